/*
 * Client side of IInfoWindowAdapter: each call writes the interface token and the marker's binder
 * into a pooled parcel, sends it to the remote object with its transaction code, rethrows any
 * remote exception, and then reads back a binder and passes it through ObjectWrapper.asInterface.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

class InfoWindowAdapterProxy
  implements InfoWindowAdapter
{
  /**
   * The binder every call is sent to; asBinder hands it out unchanged.
   */
  private IBinder mRemote;
  
  InfoWindowAdapterProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public CameraUpdate getInfoWindow(Marker marker)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      data.writeStrongBinder(marker != null ? marker.asBinder() : null);
      // Code 1 selects getInfoWindow on the stub side; flag 0 makes this a blocking two-way call
      // that fills reply.
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      return ObjectWrapper.asInterface(reply.readStrongBinder());
    }
    finally
    {
      // Runs even when transact or readException throws, so both parcels always go back to the
      // pool.
      reply.recycle();
      data.recycle();
    }
  }
  
  public CameraUpdate getInfoContents(Marker marker)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      data.writeStrongBinder(marker != null ? marker.asBinder() : null);
      // Code 2 selects getInfoContents; everything else matches getInfoWindow.
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      return ObjectWrapper.asInterface(reply.readStrongBinder());
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
