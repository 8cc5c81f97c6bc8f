/*
 * Dispatches IOnMarkerClickListener calls: code 1 wraps the marker binder with
 * MarkerWrapper.asInterface, calls onMarkerClick, and writes its boolean result back. asInterface
 * returns the local listener or an OnMarkerClickListenerProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.MarkerWrapper;

public abstract class OnMarkerClickListenerStub
  extends Binder
  implements OnMarkerClickListener
{
  public static OnMarkerClickListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    if ((iInterface != null) && ((iInterface instanceof OnMarkerClickListener))) {
      return (OnMarkerClickListener)iInterface;
    }
    return new OnMarkerClickListenerProxy(binder);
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
      // Unknown codes go to Binder, whose result is returned.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      boolean result = onMarkerClick(MarkerWrapper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      // The boolean goes out as int 1 for true and 0 for false, after the no-exception marker that
      // the caller's readException consumes first.
      reply.writeInt(result ? 1 : 0);
      break;
    }
    return handled;
  }
}
