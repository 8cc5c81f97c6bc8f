/*
 * Receives IOnCameraChangeListener calls over Binder: code 1 rebuilds the camera position from the
 * parcel, hands it to onCameraChange, and then writes an empty success reply. asInterface returns
 * the local listener or wraps the binder in OnCameraChangeListenerProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class OnCameraChangeListenerStub
  extends Binder
  implements OnCameraChangeListener
{
  public static OnCameraChangeListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    if ((iInterface != null) && ((iInterface instanceof OnCameraChangeListener))) {
      return (OnCameraChangeListener)iInterface;
    }
    return new OnCameraChangeListenerProxy(binder);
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
      // Other codes go to Binder's handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.IOnCameraChangeListener");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IOnCameraChangeListener");
      // The int flag tells whether a position follows: 0 gives null, so onCameraChange must accept
      // a null position; any other value passes the parcel to the CameraPosition CREATOR.
      CameraPosition position = data.readInt() != 0 ? CameraPosition.CREATOR.a(data) : null;
      onCameraChange(position);
      reply.writeNoException();
      break;
    }
    return handled;
  }
}
