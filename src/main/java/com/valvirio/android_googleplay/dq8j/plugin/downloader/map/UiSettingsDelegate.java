/*
 * Declares read and write access to the map's UI options: the compass, the my-location button, the
 * zoom controls, and the rotate, scroll, tilt and zoom gestures. Each option has one is/set pair,
 * and every call may throw RemoteException when it crosses a binder.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
	public boolean isCompassEnabled() throws RemoteException;

	public boolean isMyLocationButtonEnabled() throws RemoteException;

	public boolean isRotateGesturesEnabled() throws RemoteException;

	public boolean isScrollGesturesEnabled() throws RemoteException;

	public boolean isTiltGesturesEnabled() throws RemoteException;

	public boolean isZoomControlsEnabled() throws RemoteException;

	public boolean isZoomGesturesEnabled() throws RemoteException;

	/**
	 * setAllGesturesEnabled is the one setter without a matching getter, so the state of each
	 * gesture is read back through its own getter.
	 */
	public void setAllGesturesEnabled(boolean enabled) throws RemoteException;

	public void setCompassEnabled(boolean enabled) throws RemoteException;

	public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

	public void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

	public void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

	public void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

	public void setZoomControlsEnabled(boolean enabled) throws RemoteException;

	public void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
