/*
 * Receives IOnLocationChangeListener calls: code 1 reads one binder, converts it with
 * ObjectWrapper.asInterface, passes it to onLocationChange, and then writes a success reply.
 * asInterface returns a local listener when the binder belongs to this process and an
 * OnLocationChangeListenerProxy otherwise.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

public abstract class OnLocationChangeListenerStub
  extends Binder
  implements OnLocationChangeListener
{
  /**
   * A null binder yields null, so callers must check the result before use.
   */
  public static OnLocationChangeListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
    if ((iInterface != null) && ((iInterface instanceof OnLocationChangeListener))) {
      return (OnLocationChangeListener)iInterface;
    }
    return new OnLocationChangeListenerProxy(binder);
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
      reply.writeString("com.google.android.gms.maps.internal.IOnLocationChangeListener");
      break;
    case 1: 
      // Rejects a call whose interface token names another descriptor before the binder is read.
      data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
      onLocationChange(ObjectWrapper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    }
    return handled;
  }
}
