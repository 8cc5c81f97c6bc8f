/*
 * Declares the remote operations on one ground overlay. It can be removed, placed by position or
 * bounds, and sized by width alone or by width and height. Its bearing, z-index, transparency,
 * visibility and image can be set, and all but the image can also be read back. equalsRemote and
 * hashCodeRemote let equality and hashing be decided on the remote side, and getId returns its
 * identifier string. Each call can throw RemoteException.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public interface GroundOverlayDelegate extends IInterface {

	public abstract void remove() throws RemoteException;

	public abstract void setPosition(LatLng position) throws RemoteException;

	public abstract void setBounds(LatLngBounds bounds) throws RemoteException;

	public abstract void setVisible(boolean visible) throws RemoteException;

	/**
	 * The image is passed as a CameraUpdate, the same type that the bitmap descriptor factory
	 * returns.
	 */
	public abstract void setImage(CameraUpdate image) throws RemoteException;

	public abstract void setWidth(float width) throws RemoteException;

	/**
	 * Sets width and height together, whereas setWidth changes only the width.
	 */
	public abstract void setDimensions(float width, float height) throws RemoteException;

	public abstract boolean equalsRemote(GroundOverlayDelegate other) throws RemoteException;

	public abstract String getId() throws RemoteException;

	public abstract void setBearing(float bearing) throws RemoteException;

	public abstract LatLng getPosition() throws RemoteException;

	public abstract void setZIndex(float zIndex) throws RemoteException;

	public abstract float getBearing() throws RemoteException;

	public abstract void setTransparency(float transparency) throws RemoteException;

	public abstract float getWidth() throws RemoteException;

	public abstract LatLngBounds getBounds() throws RemoteException;

	public abstract float getHeight() throws RemoteException;

	public abstract float getZIndex() throws RemoteException;

	public abstract boolean isVisible() throws RemoteException;

	public abstract float getTransparency() throws RemoteException;

	public abstract int hashCodeRemote() throws RemoteException;
}
