/*
 * Tells a listener behind a binder that the map has loaded, as transaction 1 of
 * IOnMapLoadedCallback. Only the token is sent, with no arguments. The call waits for the reply,
 * so an exception from the receiver surfaces here.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnMapLoadedCallbackProxy
  implements OnMapLoadedCallback
{
  private IBinder mRemote;
  
  OnMapLoadedCallbackProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public void onMapLoaded()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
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
