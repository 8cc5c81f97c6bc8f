/*
 * Declares one callback that receives the LatLng of a map click and can be called across
 * processes.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract interface OnMapClickListener
  extends IInterface
{
  public abstract void onMapClick(LatLng latLng)
    throws RemoteException;
}
