/*
 * Receiving side of IProjectionDelegate and the counterpart of ProjectionDelegateProxy. onTransact
 * checks the interface token, decodes the arguments for code 1, 2 or 3, calls the matching
 * abstract method that a subclass supplies, and writes the no-exception header before the result.
 * LatLng and VisibleRegion results go out behind a 1/0 presence int, and the screen-location
 * wrapper goes out as a binder. asInterface returns a local ProjectionDelegate when the binder
 * holds one, and otherwise a new ProjectionDelegateProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

/**
 * ProjectionDelegateStub 
 *
 */
public abstract class ProjectionDelegateStub extends Binder implements ProjectionDelegate {
	/**
	 * A null binder yields null, and the proxy branch also covers a binder from another process,
	 * whose queryLocalInterface returns null.
	 */
	public static ProjectionDelegate asInterface(IBinder binder) {
		ProjectionDelegate delegate;
		
		if (binder == null) {
			delegate = null;
		} else {
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
			if ((iInterface != null) && ((iInterface instanceof ProjectionDelegate)))
				delegate = (ProjectionDelegate) iInterface;
			else {
				delegate = new ProjectionDelegateProxy(binder);
			}
		}
		return delegate;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean result = true;

		switch (code) {
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.maps.internal.IProjectionDelegate");
			break;
		case 1:
			data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
			// The incoming screen-location binder is converted with ObjectWrapper.asInterface
			// before the call.
			LatLng latLng = fromScreenLocation(ObjectWrapper.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			if (latLng != null) {
				reply.writeInt(1);
				// Flagged as a reply value.
				latLng.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
			// A zero flag means no LatLng was sent, and toScreenLocation then receives null. The
			// proxy writes that 0 when its own argument is null.
			CameraUpdate wrapper = toScreenLocation(data.readInt() != 0 ? LatLng.CREATOR.a(data) : null);
			reply.writeNoException();
			reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
			break;
		case 3:
			data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
			// Code 3 reads nothing beyond the token.
			VisibleRegion region = getVisibleRegion();
			reply.writeNoException();
			if (region != null) {
				reply.writeInt(1);
				region.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			break;
		default:
			// Unknown codes fall back to Binder.onTransact, and its result is returned.
			result = super.onTransact(code, data, reply, flags);
		}
		return result;
	}
}
