/*
 * Declares one callback run when a marker's info window is clicked, with the marker passed as an
 * interface that may be remote.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;

public abstract interface OnInfoWindowClickListener
  extends IInterface
{
  public abstract void onInfoWindowClick(Marker marker)
    throws RemoteException;
}
