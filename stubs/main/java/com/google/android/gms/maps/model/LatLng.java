package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): a
 * latitude and longitude in degrees, carried through a parcel by writeToParcel and CREATOR.a.
 */
public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeDouble(latitude);
		out.writeDouble(longitude);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public LatLng a(Parcel in) {
			return new LatLng(in.readDouble(), in.readDouble());
		}
	}
}
