/*
 * Server side of IInfoWindowAdapter: onTransact reads a marker binder, wraps it with
 * MarkerWrapper.asInterface, calls getInfoWindow for code 1 or getInfoContents for code 2, and
 * writes the returned object's binder back. asInterface gives callers either the local object or
 * an InfoWindowAdapterProxy, so the same interface works within one process and across processes.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.MarkerWrapper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public abstract class InfoWindowAdapterStub
  extends Binder
  implements InfoWindowAdapter
{
  public static InfoWindowAdapter asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    if ((iInterface != null) && ((iInterface instanceof InfoWindowAdapter))) {
      return (InfoWindowAdapter)iInterface;
    }
    return new InfoWindowAdapterProxy(binder);
  }
  
  public IBinder asBinder()
  {
    // The stub is itself the Binder that remote callers talk to.
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    default: 
      // Unknown codes fall back to Binder, whose result is returned.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      CameraUpdate window = getInfoWindow(MarkerWrapper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      // A null result is sent as a null binder rather than failing on asBinder.
      reply.writeStrongBinder(window != null ? window.asBinder() : null);
      break;
    case 2: 
      data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      CameraUpdate contents = getInfoContents(MarkerWrapper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeStrongBinder(contents != null ? contents.asBinder() : null);
      break;
    }
    return handled;
  }
}
