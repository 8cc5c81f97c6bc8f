/*
 * Declares one callback that receives the LatLng of a long press on the map and can be called
 * across processes.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract interface OnMapLongClickListener
  extends IInterface
{
  public abstract void onMapLongClick(LatLng latLng)
    throws RemoteException;
}
