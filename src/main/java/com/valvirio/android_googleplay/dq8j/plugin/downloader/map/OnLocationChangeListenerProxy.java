/*
 * Sends onLocationChange to a remote listener: it writes the token and the location's binder,
 * issues transaction 1, and rethrows any exception the remote side reported.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

class OnLocationChangeListenerProxy
  implements OnLocationChangeListener
{
  private IBinder mRemote;
  
  OnLocationChangeListenerProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public void onLocationChange(CameraUpdate location)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnLocationChangeListener");
      // A null location is sent as a null binder instead of calling asBinder on it.
      data.writeStrongBinder(location != null ? location.asBinder() : null);
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
    }
    finally
    {
      // Recycling in finally returns both parcels to the pool even when the call throws.
      reply.recycle();
      data.recycle();
    }
  }
}
