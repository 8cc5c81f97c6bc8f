/*
 * Sends a camera-change event to a listener that lives behind a binder. onCameraChange packs the
 * IOnCameraChangeListener token and the position into a fresh parcel, makes transaction 1, and
 * lets readException rethrow any error the receiver reported.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

class OnCameraChangeListenerProxy
  implements OnCameraChangeListener
{
  private IBinder mRemote;
  
  OnCameraChangeListenerProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public void onCameraChange(CameraPosition position)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnCameraChangeListener");
      // The presence int is 1 followed by the parcelled position, or 0 with nothing after it when
      // the position is null.
      if (position != null)
      {
        data.writeInt(1);
        position.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
