package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): a ground
 * overlay's position and its width and height in meters, carried through a parcel by writeToParcel
 * and CREATOR.a.
 */
public final class GroundOverlayOptions {
	public final LatLng position;
	public final float width;
	public final float height;

	public GroundOverlayOptions(LatLng position, float width, float height) {
		this.position = position;
		this.width = width;
		this.height = height;
	}

	public void writeToParcel(Parcel out, int flags) {
		position.writeToParcel(out, flags);
		out.writeFloat(width);
		out.writeFloat(height);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public GroundOverlayOptions a(Parcel in) {
			return new GroundOverlayOptions(LatLng.CREATOR.a(in), in.readFloat(), in.readFloat());
		}
	}
}
