package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): the
 * southwest and northeast corners of a box, carried through a parcel by writeToParcel and
 * CREATOR.a.
 */
public final class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public void writeToParcel(Parcel out, int flags) {
		southwest.writeToParcel(out, flags);
		northeast.writeToParcel(out, flags);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public LatLngBounds a(Parcel in) {
			return new LatLngBounds(LatLng.CREATOR.a(in), LatLng.CREATOR.a(in));
		}
	}
}
