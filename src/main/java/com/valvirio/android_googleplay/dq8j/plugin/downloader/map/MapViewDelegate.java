/*
 * Declares the map view's lifecycle calls, getMap for reaching the MapDelegate, and getView, which
 * returns the view as a CameraUpdate wrapper. Each call may throw RemoteException.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

/**
 * MapViewDelegate インタフェース
 * 
 *
 */
public interface MapViewDelegate extends IInterface {
	public CameraUpdate getView() throws RemoteException;

	public MapDelegate getMap() throws RemoteException;

	public void onCreate(Bundle bundle) throws RemoteException;

	public void onDestroy() throws RemoteException;

	public void onLowMemory() throws RemoteException;

	public void onPause() throws RemoteException;

	public void onResume() throws RemoteException;

	public void onSaveInstanceState(Bundle bundle) throws RemoteException;
}
