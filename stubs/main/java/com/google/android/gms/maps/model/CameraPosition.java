package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): the point
 * the camera looks at, with its zoom, tilt and bearing, carried through a parcel by writeToParcel
 * and CREATOR.a.
 */
public final class CameraPosition {
	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public void writeToParcel(Parcel out, int flags) {
		target.writeToParcel(out, flags);
		out.writeFloat(zoom);
		out.writeFloat(tilt);
		out.writeFloat(bearing);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public CameraPosition a(Parcel in) {
			return new CameraPosition(LatLng.CREATOR.a(in), in.readFloat(), in.readFloat(), in.readFloat());
		}
	}
}
