package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of IOnMyLocationButtonClickListener. It decodes no listener call, so only the
 * descriptor query is answered; a caller holds the listener as a handle over its binder.
 */
public abstract class OnIndoorStateChangeListener
  extends Binder
  implements IInterface
{
  /**
   * Returns null for a null binder and the local listener when in process. Otherwise it returns a
   * handle whose asBinder gives the binder back.
   */
  public static IInterface asInterface(final IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    if (iInterface != null) {
      return iInterface;
    }
    return new IInterface()
    {
      public IBinder asBinder()
      {
        return binder;
      }
    };
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    if (code == IBinder.INTERFACE_TRANSACTION)
    {
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }
}
