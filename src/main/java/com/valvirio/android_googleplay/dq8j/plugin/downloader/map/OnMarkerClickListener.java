/*
 * Declares one marker-click callback that returns a boolean and can be called across processes
 * through Binder.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;

public abstract interface OnMarkerClickListener
  extends IInterface
{
  public abstract boolean onMarkerClick(Marker marker)
    throws RemoteException;
}
