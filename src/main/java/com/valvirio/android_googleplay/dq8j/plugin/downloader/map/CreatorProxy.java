/*
 * Turns each CreatorDelegate call into one blocking Binder transaction on the wrapped binder.
 * Every request starts with the ICreator interface token and then writes the arguments in a fixed
 * order. The reply is checked for a remote exception before any result is read. Nullable
 * interfaces travel as their binders, and map view options travel behind a presence int. Codes 1
 * to 6 are each used by one method, so changing a code here sends the call to a different remote
 * method.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.BitmapDescriptorFactoryDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.BitmapDescriptorFactoryDelegateStub;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

/**
 * Sending side of ICreator, encoding each call as CreatorStub decodes it. Returned delegates with
 * no stub here are given back only when their binder lives in this process, otherwise null.
 */
class CreatorProxy
  implements CreatorDelegate
{
  /**
   * The ICreator binder, assigned only by the constructor; asBinder returns it unchanged.
   */
  private IBinder mRemote;
  
  CreatorProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public void initialize(CameraUpdate update)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      // A null update becomes a null binder instead of an error, so the remote side receives null.
      data.writeStrongBinder(update != null ? update.asBinder() : null);
      this.mRemote.transact(1, data, reply, 0);
      // readException reads the status the remote side wrote ahead of any result, so it must come
      // before every other read of reply.
      reply.readException();
    }
    finally
    {
      // Recycling in finally returns both parcels to the pool even when transact or readException
      // throws; neither may be used afterwards.
      reply.recycle();
      data.recycle();
    }
  }
  
  public void initializeWithCode(CameraUpdate update, int code)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      data.writeStrongBinder(update != null ? update.asBinder() : null);
      // The int follows the binder, and this pair is sent with code 6 instead of code 1.
      data.writeInt(code);
      this.mRemote.transact(6, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public MapFragmentDelegate addGroundOverlay(CameraUpdate update)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      data.writeStrongBinder(update != null ? update.asBinder() : null);
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      // Example: if the answer is a binder owned by another process, queryLocalInterface yields
      // null, so the method returns null even though the transaction succeeded.
      IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.internal.IMapFragmentDelegate");
      return local instanceof MapFragmentDelegate ? (MapFragmentDelegate)local : null;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public MapViewDelegate createMapView(CameraUpdate update, GoogleMapOptions options)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      data.writeStrongBinder(update != null ? update.asBinder() : null);
      // A leading int marks presence: 0 for null, otherwise the options follow.
      if (options != null)
      {
        data.writeInt(1);
        options.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.internal.IMapViewDelegate");
      return local instanceof MapViewDelegate ? (MapViewDelegate)local : null;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public CameraUpdateFactoryDelegate getCameraUpdateFactory()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      this.mRemote.transact(4, data, reply, 0);
      reply.readException();
      IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
      return local instanceof CameraUpdateFactoryDelegate ? (CameraUpdateFactoryDelegate)local : null;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      this.mRemote.transact(5, data, reply, 0);
      reply.readException();
      // Unlike the other getters here, the binder goes to
      // BitmapDescriptorFactoryDelegateStub.asInterface rather than to the local lookup.
      return BitmapDescriptorFactoryDelegateStub.asInterface(reply.readStrongBinder());
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * The object a binder carries in this process under the descriptor, or null.
   */
  private static IInterface localInterface(IBinder binder, String descriptor)
  {
    // A null binder, as sent for a null answer, maps to null instead of throwing.
    return binder != null ? binder.queryLocalInterface(descriptor) : null;
  }
}
