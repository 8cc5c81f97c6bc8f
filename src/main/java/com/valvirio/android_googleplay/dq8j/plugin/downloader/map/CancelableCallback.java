/*
 * Declares the two notifications, finish and cancel, that a cancelable operation sends across a
 * Binder boundary.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {

	public abstract void onFinish() throws RemoteException;

	public abstract void onCancel() throws RemoteException;
}
