/*
 * Dispatches IOnMapClickListener calls: for code 1 it rebuilds the clicked LatLng from the parcel,
 * calls onMapClick, and writes an empty success reply. asInterface returns the local listener or
 * an OnMapClickListenerProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapClickListenerStub
  extends Binder
  implements OnMapClickListener
{
  public static OnMapClickListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
    if ((iInterface != null) && ((iInterface instanceof OnMapClickListener))) {
      return (OnMapClickListener)iInterface;
    }
    return new OnMapClickListenerProxy(binder);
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
      // Unknown codes go to Binder, whose result becomes the return value.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IOnMapClickListener");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
      // A leading 0 means no point was sent, so onMapClick gets null; any other value hands the
      // parcel to the LatLng CREATOR.
      LatLng latLng = data.readInt() != 0 ? LatLng.CREATOR.a(data) : null;
      onMapClick(latLng);
      reply.writeNoException();
      break;
    }
    return handled;
  }
}
