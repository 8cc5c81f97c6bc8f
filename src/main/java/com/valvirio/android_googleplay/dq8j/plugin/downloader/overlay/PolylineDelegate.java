/*
 * Declares the remote operations on one polyline. Its points, width, color, z-index, visibility
 * and geodesic flag can be set and read, it can be removed, and it can be compared or hashed on
 * the remote side. Points are passed as a raw List, so the element type is not checked here.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PolylineDelegate extends IInterface {

	public abstract void remove() throws RemoteException;

	public abstract void setPoints(List points) throws RemoteException;

	public abstract void setWidth(float width) throws RemoteException;

	public abstract void setColor(int color) throws RemoteException;

	public abstract void setVisible(boolean visible) throws RemoteException;

	public abstract boolean equalsRemote(PolylineDelegate other) throws RemoteException;

	public abstract String getId() throws RemoteException;

	public abstract void setZIndex(float zIndex) throws RemoteException;

	public abstract void setGeodesic(boolean geodesic) throws RemoteException;

	public abstract List getPoints() throws RemoteException;

	public abstract float getWidth() throws RemoteException;

	public abstract int getColor() throws RemoteException;

	public abstract float getZIndex() throws RemoteException;

	public abstract boolean isVisible() throws RemoteException;

	public abstract boolean isGeodesic() throws RemoteException;

	public abstract int hashCodeRemote() throws RemoteException;
}
