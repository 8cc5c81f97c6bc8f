package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): a
 * marker's position and title, carried through a parcel by writeToParcel and CREATOR.a.
 */
public final class MarkerOptions {
	public final LatLng position;
	public final String title;

	public MarkerOptions(LatLng position, String title) {
		this.position = position;
		this.title = title;
	}

	public void writeToParcel(Parcel out, int flags) {
		position.writeToParcel(out, flags);
		out.writeString(title);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public MarkerOptions a(Parcel in) {
			return new MarkerOptions(LatLng.CREATOR.a(in), in.readString());
		}
	}
}
