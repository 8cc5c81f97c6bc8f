/*
 * Client side of IProjectionDelegate. Each method writes the interface token and its arguments
 * into a pooled Parcel, sends them to the remote binder with a fixed code (1 fromScreenLocation, 2
 * toScreenLocation, 3 getVisibleRegion), rethrows any exception the other side reported, and then
 * reads the result. LatLng and VisibleRegion results arrive behind a 1/0 presence int, while the
 * screen location arrives as a binder.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

/**
 * ProjectionDelegateProxy 
 * 
 *
 */
class ProjectionDelegateProxy 
	implements ProjectionDelegate
{
    ProjectionDelegateProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public LatLng fromScreenLocation(CameraUpdate wrapper)
            throws RemoteException {
    	LatLng latLng = null;
        
        // Parcel.obtain takes Parcels from a shared pool, so each must be recycled exactly once
        // and not used afterwards.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        try {
        	// The token must come first, because the stub's enforceInterface checks it before
        	// reading anything else.
        	data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
            CameraUpdate val = wrapper;
            // A null wrapper is sent as a null strong binder, and the stub passes the
            // ObjectWrapper.asInterface result for it on to fromScreenLocation.
            IBinder binder = val == null ? null : val.asBinder();
            data.writeStrongBinder(binder);
            // Flags 0 makes this a two-way call that waits for the reply.
            remote.transact(1, data, reply, 0);
            
            // readException must come first. It consumes the header written by writeNoException
            // and throws if the stub reported an exception, so the presence int is read only from
            // a successful reply.
            reply.readException();
            if (0 != reply.readInt()) {
                latLng = LatLng.CREATOR.a(reply);
            }
            
        } finally {
            // Recycling in finally returns both Parcels to the pool even when transact or
            // readException throws. In that case the exception propagates, so null is returned
            // only when the reply's flag is 0.
            reply.recycle();
            data.recycle();
        }
        return latLng;
    }

    @Override
    public VisibleRegion getVisibleRegion()
            throws RemoteException {
    	VisibleRegion region = null;
        
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        try {
        	data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
            remote.transact(3, data, reply, 0);
            reply.readException();
            if (0 != reply.readInt()) {
                region = VisibleRegion.CREATOR.a(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return region;
    }

    @Override
    public CameraUpdate toScreenLocation(LatLng latlng)
            throws RemoteException {
    	CameraUpdate wrapper = null;
        
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
            // A null latlng is sent as a 0 flag with no body, which the stub turns back into a
            // null argument for toScreenLocation.
            if (null != latlng) {
                data.writeInt(1);
                latlng.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            
            remote.transact(2, data, reply, 0);
            
            reply.readException();
            // No presence int precedes this result. A null binder is how the stub sends back a
            // null wrapper.
            wrapper = ObjectWrapper.asInterface(reply.readStrongBinder());
            
        } finally {
            reply.recycle();
            data.recycle();
        }
        return wrapper;
    }

    /**
     * Binder of the remote IProjectionDelegate, set once in the constructor and used for every
     * transact.
     */
    private IBinder remote;
}
