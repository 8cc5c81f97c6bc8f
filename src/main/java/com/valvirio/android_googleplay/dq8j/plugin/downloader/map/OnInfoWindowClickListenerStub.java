/*
 * Dispatches IOnInfoWindowClickListener calls: code 1 reads a marker binder, wraps it through
 * MarkerWrapper.asInterface, calls onInfoWindowClick, and then writes a success reply with no
 * result. asInterface picks the local listener when one matches and otherwise an
 * OnInfoWindowClickListenerProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.MarkerWrapper;

public abstract class OnInfoWindowClickListenerStub
  extends Binder
  implements OnInfoWindowClickListener
{
  public static OnInfoWindowClickListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface only finds an object when the binder lives in this process, which lets
    // local calls skip parceling.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    if ((iInterface != null) && ((iInterface instanceof OnInfoWindowClickListener))) {
      return (OnInfoWindowClickListener)iInterface;
    }
    return new OnInfoWindowClickListenerProxy(binder);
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
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
      onInfoWindowClick(MarkerWrapper.asInterface(data.readStrongBinder()));
      // Written even though nothing is returned, so the caller's readException sees that no
      // exception occurred.
      reply.writeNoException();
      break;
    }
    return handled;
  }
}
