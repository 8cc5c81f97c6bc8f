/*
 * Forwards an info-window click over a binder as transaction 1 of IOnInfoWindowClickListener. The
 * marker is passed by its binder rather than by value, so the receiver gets a handle to the same
 * marker object.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;

class OnInfoWindowClickListenerProxy
  implements OnInfoWindowClickListener
{
  private IBinder mRemote;
  
  OnInfoWindowClickListenerProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public void onInfoWindowClick(Marker marker)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
      // A null marker goes out as a null binder, which the receiver reads back as null instead of
      // failing here.
      data.writeStrongBinder(marker != null ? marker.asBinder() : null);
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
