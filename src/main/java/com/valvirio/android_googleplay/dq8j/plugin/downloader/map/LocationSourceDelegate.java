/*
 * Declares a location source's two calls: activate receives an OnLocationChangeListener and
 * deactivate takes nothing. Either may throw RemoteException when called across a binder.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationSourceDelegate extends IInterface {
	public void activate(OnLocationChangeListener listener) throws RemoteException;

	public void deactivate() throws RemoteException;
}
