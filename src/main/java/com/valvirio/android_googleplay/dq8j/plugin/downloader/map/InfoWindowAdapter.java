/*
 * Declares two callbacks that supply an info window, or only its contents, for a marker; each
 * returns a CameraUpdate and may throw RemoteException.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public abstract interface InfoWindowAdapter
  extends IInterface
{
  public abstract CameraUpdate getInfoWindow(Marker marker)
    throws RemoteException;
  
  public abstract CameraUpdate getInfoContents(Marker marker)
    throws RemoteException;
}
