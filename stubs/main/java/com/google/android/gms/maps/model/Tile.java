package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): a tile's
 * width and height in pixels and its image bytes, carried through a parcel by writeToParcel and
 * CREATOR.a.
 */
public final class Tile {
	public final int width;
	public final int height;
	public final byte[] data;

	public Tile(int width, int height, byte[] data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(width);
		out.writeInt(height);
		out.writeByteArray(data);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public Tile a(Parcel in) {
			return new Tile(in.readInt(), in.readInt(), in.createByteArray());
		}
	}
}
