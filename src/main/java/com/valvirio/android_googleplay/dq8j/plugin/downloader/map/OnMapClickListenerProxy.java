/*
 * Forwards a map tap to a listener behind a binder. The IOnMapClickListener token and the tapped
 * LatLng go out as transaction 1, and any exception written into the reply is rethrown here in the
 * caller's thread.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

class OnMapClickListenerProxy
  implements OnMapClickListener
{
  private IBinder mRemote;
  
  OnMapClickListenerProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public void onMapClick(LatLng latLng)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapClickListener");
      // A leading int marks presence: 0 for null, otherwise the LatLng follows.
      if (latLng != null)
      {
        data.writeInt(1);
        latLng.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      // Flags 0 makes this a two-way call, so it blocks until the receiver returns and the reply
      // can carry its exception.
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
