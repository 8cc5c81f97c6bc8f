/*
 * Server side of the ICreator Binder interface: asInterface turns an IBinder into a
 * CreatorDelegate, and onTransact unpacks each incoming call by its transaction code, runs the
 * matching abstract method and writes the result back. Each handled code first checks the
 * interface token, then reads arguments in the order they sit in the parcel, then writes the
 * no-exception marker before any returned binder, so the sending side must use the same layout.
 * Returned interfaces go back as their binders, or as a null binder when the implementation
 * returns null.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.BitmapDescriptorFactoryDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

public abstract class CreatorStub
  extends Binder
  implements CreatorDelegate
{
  /**
   * Returns null for a null binder and the object itself when the binder is local and implements
   * CreatorDelegate; otherwise it wraps the binder in a CreatorProxy.
   */
  public static CreatorDelegate asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
    if ((iInterface != null) && ((iInterface instanceof CreatorDelegate))) {
      return (CreatorDelegate)iInterface;
    }
    return new CreatorProxy(binder);
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    default: 
      // Codes not listed here go to Binder's own handling, and its result becomes the return
      // value.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.ICreator");
      break;
    case 1: 
      // enforceInterface throws when the caller's token names another descriptor, so a mismatched
      // client fails before any argument is read.
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      initialize(ObjectWrapper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 6: 
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      // The binder is read before the int because parcel reads are sequential and must follow the
      // write order.
      initializeWithCode(ObjectWrapper.asInterface(data.readStrongBinder()), data.readInt());
      reply.writeNoException();
      break;
    case 2: 
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      MapFragmentDelegate mapFragment = addGroundOverlay(ObjectWrapper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      // A null result is sent as a null binder instead of calling asBinder on it.
      reply.writeStrongBinder(mapFragment != null ? mapFragment.asBinder() : null);
      break;
    case 3: 
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      
      CameraUpdate wrapped = ObjectWrapper.asInterface(data.readStrongBinder());
      
      // A leading int of 0 means no options were sent and yields null; any other value hands the
      // rest of the parcel to the GoogleMapOptions CREATOR.
      GoogleMapOptions options = data.readInt() != 0 ? GoogleMapOptions.CREATOR.a(data) : null;
      MapViewDelegate mapViewDelegate = createMapView(wrapped, options);
      reply.writeNoException();
      reply.writeStrongBinder(mapViewDelegate != null ? mapViewDelegate.asBinder() : null);
      break;
    case 4: 
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      CameraUpdateFactoryDelegate cameraUpdateFactory = getCameraUpdateFactory();
      reply.writeNoException();
      reply.writeStrongBinder(cameraUpdateFactory != null ? cameraUpdateFactory.asBinder() : null);
      break;
    case 5: 
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      BitmapDescriptorFactoryDelegate bitmapDescriptorFactory = getBitmapDescriptorFactory();
      reply.writeNoException();
      reply.writeStrongBinder(bitmapDescriptorFactory != null ? bitmapDescriptorFactory.asBinder() : null);
      break;
    }
    return handled;
  }
}
