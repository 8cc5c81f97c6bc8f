/*
 * Receives finish and cancel calls over Binder and turns each transaction code into a call on the
 * subclass's onFinish or onCancel. asInterface gives callers the local object when one is
 * registered in this process, and otherwise wraps the binder in a proxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends Binder implements CancelableCallback {

	public static CancelableCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		} else {
			IInterface iface = obj.queryLocalInterface("com.google.android.gms.maps.internal.ICancelableCallback");
			// A local binder registered under the descriptor is returned directly, so calls skip
			// parceling; any other binder goes through CancelableCallbackProxy.
			return (iface != null && iface instanceof CancelableCallback) ? (CancelableCallback) iface : new CancelableCallbackProxy(obj);
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean result = true;
		switch (code) {
		// Codes 1 and 2 carry no arguments; the descriptor check rejects a parcel written for
		// another interface before the handler runs.
		case 1:
			data.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
			onFinish();
			reply.writeNoException();
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
			onCancel();
			reply.writeNoException();
			break;
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.maps.internal.ICancelableCallback");
			break;
		default:
			// Codes not handled here go to Binder's default handling, and its result is returned.
			result = super.onTransact(code, data, reply, flags);
			break;
		}
		return result;
	}
}
