/*
 * Lets a location source that lives behind a Binder be started and stopped. activate passes the
 * listener along as its binder, and deactivate sends only the token. Both block until the reply
 * and rethrow any remote exception.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the location source: activate is code 1 and hands on the listener's binder,
 * deactivate is code 2.
 */
class LocationSourceDelegateProxy implements LocationSourceDelegate {
	private IBinder remote;

	LocationSourceDelegateProxy(IBinder obj) {
		remote = obj;
	}

	@Override
	public void activate(OnLocationChangeListener listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.ILocationSourceDelegate");
			// A null listener is sent as a null binder rather than rejected here.
			data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			remote.transact(1, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void deactivate() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.ILocationSourceDelegate");
			remote.transact(2, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		// The same binder given to the constructor, so the proxy can be sent onward as the remote
		// object.
		return remote;
	}
}
