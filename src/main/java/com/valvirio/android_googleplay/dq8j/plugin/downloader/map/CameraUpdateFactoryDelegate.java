/*
 * Declares the calls that build CameraUpdate objects for zooming in, out, to a level or around a
 * focus point, scrolling by pixels, and moving the camera to a position, a point, or a bounds with
 * padding. Because it extends IInterface, an implementation can be handed over Binder through
 * asBinder, so every method may throw RemoteException when the other side fails.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public abstract interface CameraUpdateFactoryDelegate
  extends IInterface
{
  public abstract CameraUpdate zoomIn()
    throws RemoteException;
  
  public abstract CameraUpdate zoomTo(float zoom)
    throws RemoteException;
  
  public abstract CameraUpdate scrollBy(float xPixel, float yPixel)
    throws RemoteException;
  
  /**
   * Takes the focus as integer pixel coordinates, while scrollBy takes float pixel offsets.
   */
  public abstract CameraUpdate zoomByAt(float amount, int focusX, int focusY)
    throws RemoteException;
  
  public abstract CameraUpdate newCameraPosition(CameraPosition position)
    throws RemoteException;
  
  public abstract CameraUpdate newLatLng(LatLng latLng)
    throws RemoteException;
  
  public abstract CameraUpdate newLatLngZoom(LatLng latLng, float zoom)
    throws RemoteException;
  
  public abstract CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding)
    throws RemoteException;
  
  /**
   * Differs from newLatLngBounds by also taking an explicit width and height besides the padding.
   */
  public abstract CameraUpdate newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding)
    throws RemoteException;
  
  public abstract CameraUpdate zoomOut()
    throws RemoteException;
  
  public abstract CameraUpdate zoomBy(float amount)
    throws RemoteException;
}
