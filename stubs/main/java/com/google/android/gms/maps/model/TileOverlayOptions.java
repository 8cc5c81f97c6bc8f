package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): the
 * binder of the tile provider that feeds the overlay, carried through a parcel by writeToParcel
 * and CREATOR.a.
 */
public final class TileOverlayOptions {
	public final IBinder tileProvider;

	public TileOverlayOptions(IBinder tileProvider) {
		this.tileProvider = tileProvider;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeStrongBinder(tileProvider);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public TileOverlayOptions a(Parcel in) {
			return new TileOverlayOptions(in.readStrongBinder());
		}
	}
}
