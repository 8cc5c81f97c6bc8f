package com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder read from a parcel back into a CameraUpdate handle.
 */
public final class ObjectWrapper implements CameraUpdate {

	private final IBinder binder;

	private ObjectWrapper(IBinder binder) {
		this.binder = binder;
	}

	/**
	 * A null binder gives null and a local CameraUpdate is returned as is; any other binder gets a
	 * handle whose asBinder gives that binder back.
	 */
	public static CameraUpdate asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
		if (iface instanceof CameraUpdate) {
			return (CameraUpdate) iface;
		}
		return new ObjectWrapper(binder);
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}
}
