package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder read from a parcel back into a Marker handle, in the manner of ObjectWrapper.
 */
public final class MarkerWrapper implements Marker {

	private final IBinder binder;

	private MarkerWrapper(IBinder binder) {
		this.binder = binder;
	}

	/**
	 * A null binder gives null and a local Marker is returned as is; any other binder gets a handle
	 * whose asBinder gives that binder back.
	 */
	public static Marker asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
		if (iface instanceof Marker) {
			return (Marker) iface;
		}
		return new MarkerWrapper(binder);
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}
}
