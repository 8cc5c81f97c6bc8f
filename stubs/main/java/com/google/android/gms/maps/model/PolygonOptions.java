package com.google.android.gms.maps.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): the
 * points of a polygon, carried through a parcel by writeToParcel and CREATOR.a.
 */
public final class PolygonOptions {
	public final List<LatLng> points;

	public PolygonOptions(List<LatLng> points) {
		this.points = points;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(points.size());
		for (LatLng point : points) {
			point.writeToParcel(out, flags);
		}
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public PolygonOptions a(Parcel in) {
			int size = in.readInt();
			List<LatLng> points = new ArrayList<LatLng>(size);
			for (int i = 0; i < size; i++) {
				points.add(LatLng.CREATOR.a(in));
			}
			return new PolygonOptions(points);
		}
	}
}
