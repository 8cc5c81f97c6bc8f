/*
 * Dispatches IOnMapLoadedCallback calls: code 1 carries only the interface token, so after
 * checking it the stub calls onMapLoaded and writes a success reply. asInterface returns the local
 * callback or an OnMapLoadedCallbackProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapLoadedCallbackStub
  extends Binder
  implements OnMapLoadedCallback
{
  public static OnMapLoadedCallback asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    // Matching this descriptor lets a callback in the same process be called directly, without
    // parceling.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    if ((iInterface != null) && ((iInterface instanceof OnMapLoadedCallback))) {
      return (OnMapLoadedCallback)iInterface;
    }
    return new OnMapLoadedCallbackProxy(binder);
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
      reply.writeString("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
      break;
    case 1: 
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
      // If onMapLoaded throws, writeNoException is skipped and the exception leaves onTransact.
      onMapLoaded();
      reply.writeNoException();
      break;
    }
    return handled;
  }
}
