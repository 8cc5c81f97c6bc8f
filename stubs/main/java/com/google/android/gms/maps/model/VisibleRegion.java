package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stands in for the Google Play services map type of the same name (not to be had here): the four
 * corners of the visible map and the box that holds them, carried through a parcel by
 * writeToParcel and CREATOR.a.
 */
public final class VisibleRegion {
	public final LatLng nearLeft;
	public final LatLng nearRight;
	public final LatLng farLeft;
	public final LatLng farRight;
	public final LatLngBounds latLngBounds;

	public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
		this.nearLeft = nearLeft;
		this.nearRight = nearRight;
		this.farLeft = farLeft;
		this.farRight = farRight;
		this.latLngBounds = latLngBounds;
	}

	public void writeToParcel(Parcel out, int flags) {
		nearLeft.writeToParcel(out, flags);
		nearRight.writeToParcel(out, flags);
		farLeft.writeToParcel(out, flags);
		farRight.writeToParcel(out, flags);
		latLngBounds.writeToParcel(out, flags);
	}

	public static final Creator CREATOR = new Creator();

	public static final class Creator {
		public VisibleRegion a(Parcel in) {
			return new VisibleRegion(LatLng.CREATOR.a(in), LatLng.CREATOR.a(in), LatLng.CREATOR.a(in), LatLng.CREATOR.a(in),
					LatLngBounds.CREATOR.a(in));
		}
	}
}
