/*
 * Dispatches IOnMapLongClickListener calls: for code 1 it rebuilds the pressed LatLng from the
 * parcel, calls onMapLongClick, and writes an empty success reply. asInterface returns the local
 * listener or an OnMapLongClickListenerProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickListenerStub
  extends Binder
  implements OnMapLongClickListener
{
  public static OnMapLongClickListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    if ((iInterface != null) && ((iInterface instanceof OnMapLongClickListener))) {
      return (OnMapLongClickListener)iInterface;
    }
    return new OnMapLongClickListenerProxy(binder);
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    default: 
      // Unknown codes fall back to Binder's handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IOnMapLongClickListener");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMapLongClickListener");
      // A leading 0 means no point was sent, so onMapLongClick receives null; any other value
      // passes the parcel to the LatLng CREATOR.
      LatLng latLng = data.readInt() != 0 ? LatLng.CREATOR.a(data) : null;
      onMapLongClick(latLng);
      reply.writeNoException();
      break;
    }
    return handled;
  }
}
