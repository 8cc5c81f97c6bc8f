/*
 * Declares every operation a caller can run on a map through Binder; GoogleMapDelegateProxy
 * implements it by sending one transaction per method. Getters return plain values, parcelables
 * such as CameraPosition and Location, or further delegates for UI settings, projection and added
 * shapes. Setters pass ints, booleans or listener interfaces. Extending IInterface gives each
 * implementation asBinder, so a map can be written into a parcel.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Circle;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.GroundOverlayDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Polygon;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.PolylineDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.TileOverlay;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

/**
 * The map itself, reached through Binder: camera, map state, shapes and listeners. Every call may
 * throw RemoteException.
 */
public interface MapDelegate extends IInterface {

	/**
	 * In GoogleMapDelegateProxy this returns null when the remote side answers a presence int of
	 * 0.
	 */
	public CameraPosition getCameraPosition() throws RemoteException;

	public float getMaxZoomLevel() throws RemoteException;

	public float getMinZoomLevel() throws RemoteException;

	public void moveCamera(CameraUpdate update) throws RemoteException;

	public void setMyLocationSource(CameraUpdate source) throws RemoteException;

	/**
	 * Either argument may be null; the two overloads differ only by the int duration placed
	 * between the update and the callback.
	 */
	public void animateCamera(CameraUpdate update, CancelableCallback callback) throws RemoteException;

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) throws RemoteException;

	public void clear() throws RemoteException;

	/**
	 * Each add method accepts null options and returns a handle to the new shape; in
	 * GoogleMapDelegateProxy that handle is null unless its binder is local, markers excepted.
	 */
	public PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

	public Polygon addPolygon(PolygonOptions options) throws RemoteException;

	public Marker addMarker(MarkerOptions options) throws RemoteException;

	public GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

	public TileOverlay addTileOverlay(TileOverlayOptions options) throws RemoteException;

	public void resetMinMaxZoomPreference() throws RemoteException;

	/**
	 * Map type is a raw int with no range enforced at this level.
	 */
	public int getMapType() throws RemoteException;

	public void setMapType(int type) throws RemoteException;

	public boolean isTrafficEnabled() throws RemoteException;

	public void setTrafficEnabled(boolean enabled) throws RemoteException;

	public boolean isMyLocationEnabled() throws RemoteException;

	/**
	 * Unlike the other setters, it answers with a boolean.
	 */
	public boolean setIndoorEnabled(boolean enabled) throws RemoteException;

	public boolean isBuildingsEnabled() throws RemoteException;

	public void setMyLocationEnabled(boolean enabled) throws RemoteException;

	/**
	 * Null when the remote side reports no location.
	 */
	public Location getMyLocation() throws RemoteException;

	public void setOnPolylineClickListener(LocationSourceDelegate listener) throws RemoteException;

	/**
	 * GoogleMapDelegateProxy obtains this and getProjection through their stubs' asInterface
	 * rather than through a local lookup.
	 */
	public UiSettingsDelegate getUiSettings() throws RemoteException;

	public ProjectionDelegate getProjection() throws RemoteException;

	public void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

	public void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

	public void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException;

	public void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

	public void setOnMarkerDragListener(OnInfoWindowClickListener listener) throws RemoteException;

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;

	/**
	 * Returns an ObjectWrapper view of a binder, typed as CameraUpdate.
	 */
	public CameraUpdate getViewHandle() throws RemoteException;

	public Circle addCircle(CircleOptions options) throws RemoteException;

	public void setOnMyLocationChangeListener(OnLocationChangeListener listener) throws RemoteException;

	/**
	 * Accepts any IInterface, so no listener type is enforced.
	 */
	public void setOnMyLocationButtonClickListener(IInterface listener) throws RemoteException;

	public void setTileOverlayProvider(InfoWindowAdapter adapter, CameraUpdate provider) throws RemoteException;

	/**
	 * Values are sent in left, top, right, bottom order with no checks.
	 */
	public void setPadding(int left, int top, int right, int bottom) throws RemoteException;

	public boolean isZoomGesturesEnabled() throws RemoteException;

	public void setBuildingsEnabled(boolean enabled) throws RemoteException;

	/**
	 * Set like any listener: its binder is sent, and null is allowed.
	 */
	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) throws RemoteException;
}
