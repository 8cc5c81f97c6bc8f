/*
 * Turns a remote binder into a CancelableCallback: onFinish and onCancel each send one blocking
 * transaction carrying only the interface token, and asBinder returns the same binder so the
 * object can be written into another parcel.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the cancelable callback: onFinish is code 1 and onCancel is code 2, with no
 * arguments.
 */
class CancelableCallbackProxy implements CancelableCallback {
	private IBinder remote;

	CancelableCallbackProxy(IBinder obj) {
		remote = obj;
	}

	@Override
	public void onFinish() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.ICancelableCallback");
			// Flag 0 makes this a two-way call, so the thread waits for the reply; readException
			// then rethrows any exception the remote side wrote back.
			remote.transact(1, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onCancel() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.ICancelableCallback");
			remote.transact(2, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
