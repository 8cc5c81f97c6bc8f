/*
 * Declares the calls a map fragment makes across a binder: lifecycle callbacks that carry a Bundle
 * where needed, view creation, readiness and access to the MapDelegate. Inflaters, containers and
 * views are passed as CameraUpdate wrappers rather than Android objects.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

/**
 * MapFragmentDelegate インタフェース
 * 
 */
public interface MapFragmentDelegate extends IInterface {
	/**
	 * The inflater, the container and the returned view are all CameraUpdate wrappers.
	 */
	public CameraUpdate createView(CameraUpdate inflater, CameraUpdate container, Bundle bundle)
			throws RemoteException;

	public MapDelegate getMap() throws RemoteException;

	public boolean isReady() throws RemoteException;

	public void onCreate(Bundle bundle) throws RemoteException;

	public void onDestroy() throws RemoteException;

	public void onDestroyView() throws RemoteException;

	public void onInflate(CameraUpdate wrapper, GoogleMapOptions options, Bundle bundle)
			throws RemoteException;

	public void onLowMemory() throws RemoteException;

	public void onPause() throws RemoteException;

	public void onResume() throws RemoteException;

	public void onSaveInstanceState(Bundle bundle) throws RemoteException;
}
