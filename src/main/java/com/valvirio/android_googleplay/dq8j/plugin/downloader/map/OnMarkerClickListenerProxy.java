/*
 * Asks a listener behind a binder whether it handles a marker click. The marker travels as its
 * binder under transaction 1 of IOnMarkerClickListener, and the listener's boolean answer is
 * returned to the caller.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;

class OnMarkerClickListenerProxy
  implements OnMarkerClickListener
{
  private IBinder mRemote;
  
  OnMarkerClickListenerProxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public boolean onMarkerClick(Marker marker)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      // A null marker is sent as a null binder rather than failing on this side.
      data.writeStrongBinder(marker != null ? marker.asBinder() : null);
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      // The boolean comes back as an int after the exception header: nonzero is true.
      return reply.readInt() != 0;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
