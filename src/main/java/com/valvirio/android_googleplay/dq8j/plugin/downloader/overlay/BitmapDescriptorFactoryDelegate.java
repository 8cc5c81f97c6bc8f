package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

/**
 * Factory for image descriptors. Every source, including the default marker, comes back as a
 * CameraUpdate handle.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {

	public abstract CameraUpdate getDefaultMarker() throws RemoteException;

	public abstract CameraUpdate getDefaultMarkerWithHue(float hue) throws RemoteException;

	public abstract CameraUpdate fromResourceId(int resourceId) throws RemoteException;

	public abstract CameraUpdate fromBitmap(Bitmap bitmap) throws RemoteException;

	public abstract CameraUpdate fromAssetPath(String assetName) throws RemoteException;

	public abstract CameraUpdate fromFilePath(String fileName) throws RemoteException;

	public abstract CameraUpdate fromPathString(String path) throws RemoteException;
}
