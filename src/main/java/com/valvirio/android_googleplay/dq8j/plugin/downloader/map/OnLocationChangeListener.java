/*
 * Declares one callback that is handed the new location as a CameraUpdate and can be called across
 * processes through Binder.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public abstract interface OnLocationChangeListener
  extends IInterface
{
  public abstract void onLocationChange(CameraUpdate location)
    throws RemoteException;
}
