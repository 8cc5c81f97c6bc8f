/*
 * Declares conversion between a screen location, held in a CameraUpdate wrapper, and a LatLng,
 * plus getVisibleRegion. ProjectionDelegateProxy and ProjectionDelegateStub carry these calls over
 * a binder as codes 1 to 3.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public interface ProjectionDelegate extends IInterface {
	public LatLng fromScreenLocation(CameraUpdate wrapper) throws RemoteException;

	public VisibleRegion getVisibleRegion() throws RemoteException;

	public CameraUpdate toScreenLocation(LatLng latLng) throws RemoteException;
}
