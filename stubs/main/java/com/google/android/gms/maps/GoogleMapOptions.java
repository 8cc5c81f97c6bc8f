package com.google.android.gms.maps;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): the map
 * type a new map starts with, carried through a parcel by writeToParcel and CREATOR.a.
 */
public final class GoogleMapOptions {
	public final int mapType;

	public GoogleMapOptions(int mapType) {
		this.mapType = mapType;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(mapType);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public GoogleMapOptions a(Parcel in) {
			return new GoogleMapOptions(in.readInt());
		}
	}
}
