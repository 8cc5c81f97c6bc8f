/*
 * Declares the entry calls of a remote creator. It fetches the factory delegates for camera
 * updates and bitmap descriptors, sets itself up with or without an int code, and produces map
 * view or map fragment delegates. Each call can fail with RemoteException when it crosses
 * processes.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.BitmapDescriptorFactoryDelegate;

public interface CreatorDelegate extends IInterface {

	public abstract CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

	public abstract MapViewDelegate createMapView(CameraUpdate update, GoogleMapOptions options) throws RemoteException;

	public abstract void initialize(CameraUpdate update) throws RemoteException;

	public abstract void initializeWithCode(CameraUpdate update, int code) throws RemoteException;

	public abstract MapFragmentDelegate addGroundOverlay(CameraUpdate update) throws RemoteException;

	public abstract BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException;
}
