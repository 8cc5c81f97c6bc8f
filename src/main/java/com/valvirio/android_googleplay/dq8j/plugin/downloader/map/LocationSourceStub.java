/*
 * Receiving side of the ILocationSourceDelegate binder interface. After checking the interface
 * token, onTransact maps code 1 to activate, with the listener binder read from data, and code 2
 * to deactivate. asInterface returns the local LocationSourceDelegate when the binder holds one
 * under that descriptor, and otherwise wraps the binder in a new LocationSourceDelegateProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * LocationSourceDelegateStub 
 * 
 */
public abstract class LocationSourceStub extends Binder implements LocationSourceDelegate {
	public static LocationSourceDelegate asInterface(IBinder binder) {
		LocationSourceDelegate delegate;
		
		if (binder == null) {
			delegate = null;
		} else {
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ILocationSourceDelegate");
			if ((iInterface != null) && ((iInterface instanceof LocationSourceDelegate)))
				delegate = (LocationSourceDelegate) iInterface;
			else {
				delegate = new LocationSourceDelegateProxy(binder);
			}
		}
		return delegate;
	}

	/**
	 * The stub is its own binder, so whoever sends this object across a parcel sends the stub
	 * itself.
	 */
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean result = true;

		switch (code) {
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.maps.internal.ILocationSourceDelegate");
			break;
		case 1:
			data.enforceInterface("com.google.android.gms.maps.internal.ILocationSourceDelegate");
			// The listener binder is converted by OnLocationChangeListenerStub.asInterface before
			// activate receives it. Only the no-exception header is written back.
			activate(OnLocationChangeListenerStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.maps.internal.ILocationSourceDelegate");
			deactivate();
			reply.writeNoException();
			break;
		default:
			// Unknown codes go to Binder.onTransact, whose result is returned in place of true.
			result = super.onTransact(code, data, reply, flags);
		}

		return result;
	}
}
