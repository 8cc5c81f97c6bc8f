package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): a
 * circle's center and radius in meters, carried through a parcel by writeToParcel and CREATOR.a.
 */
public final class CircleOptions {
	public final LatLng center;
	public final double radius;

	public CircleOptions(LatLng center, double radius) {
		this.center = center;
		this.radius = radius;
	}

	public void writeToParcel(Parcel out, int flags) {
		center.writeToParcel(out, flags);
		out.writeDouble(radius);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public CircleOptions a(Parcel in) {
			return new CircleOptions(LatLng.CREATOR.a(in), in.readDouble());
		}
	}
}
