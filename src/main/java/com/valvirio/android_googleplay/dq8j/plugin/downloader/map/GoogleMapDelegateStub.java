/*
 * Turns incoming IGoogleMapDelegate binder transactions into calls on the abstract MapDelegate
 * methods that a subclass supplies, and gives callers a MapDelegate for any binder through
 * asInterface. Every code except INTERFACE_TRANSACTION is handled the same way: check the
 * interface token, read the arguments from data in the order the call lists them, invoke the
 * method, write the no-exception header, then write the result. Parcelable results go out behind a
 * 1/0 presence int, object results as strong binders that are null when absent, and booleans as 1
 * or 0. Codes not listed are left to Binder's own handling.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Circle;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.GroundOverlayDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Polygon;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.PolylineDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.TileOverlay;

/**
 * マップ操作用stub実装
 * 
 *
 */
public abstract class GoogleMapDelegateStub extends Binder implements MapDelegate {
    
    /**
     * Picks how a caller reaches the map. A null binder gives null. A binder whose local interface
     * under the IGoogleMapDelegate descriptor is a MapDelegate is returned as that same object, so
     * calls stay plain Java calls. Anything else is wrapped in a new GoogleMapDelegateProxy on
     * each call, including a binder from another process, for which queryLocalInterface returns
     * null.
     */
    public static MapDelegate asInterface(IBinder binder) {
        MapDelegate mapDelegate = null;
        if (binder == null) {
            mapDelegate = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface(
                    "com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (iInterface != null && iInterface instanceof MapDelegate) {
                mapDelegate = (MapDelegate) iInterface;
            } else {
                mapDelegate = new GoogleMapDelegateProxy(binder);
            }
        }
        return mapDelegate;
    }

    /**
     * For a remote caller this runs on a binder pool thread, so every abstract method it calls is
     * entered from that thread and not from the caller's.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply,
            int flags) throws RemoteException {
        boolean result;
        // result stays true for every handled code; only the default branch can change it.
        result = true;
        // Shared by codes 34, 4 and 7, each of which assigns it before use.
        CameraUpdate  wrapper;
        switch (code) {
        // Answered with the descriptor and no token check, because the caller is asking which
        // interface this binder implements.
        case IBinder.INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            break;
        case 34:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            wrapper = getViewHandle();
            reply.writeNoException();
            // getViewHandle's result goes back as its binder, and a null handle becomes a null
            // strong binder, so the reader must expect null.
            reply.writeStrongBinder((wrapper != null) ? wrapper.asBinder() : null);
            break;
        case 1:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            CameraPosition camera = getCameraPosition();
            reply.writeNoException();
            // The 1/0 int tells the reader whether a CameraPosition follows. After a 0 nothing
            // else is written, so the reader must check the flag before reading a CameraPosition.
            if (camera != null) {
                reply.writeInt(1);
                camera.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            break;
        case 15:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            int mapType = getMapType();
            reply.writeNoException();
            reply.writeInt(mapType);
            break;
            
        case 40:
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            boolean enabled = isZoomGesturesEnabled();
            reply.writeNoException();
            // Booleans travel as ints, 1 for true and 0 for false. Codes 17, 19, 21 and 20 use the
            // same encoding.
            reply.writeInt(enabled ? 1 : 0);
            break;
            
        case 23:
            
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            Location location = getMyLocation();
            reply.writeNoException();
            // Location uses the same presence-flag scheme as CameraPosition in code 1, so a null
            // location costs only the 0 int.
            if (location != null) {
                reply.writeInt(1);
                location.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            break;
        case 2:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            float maxZoomValue = getMaxZoomLevel();
            reply.writeNoException();
            // Zoom limits are primitives and go out as raw floats with no presence flag.
            reply.writeFloat(maxZoomValue);
            break;
            
        case 3:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            float minZoomValue = getMinZoomLevel();
            reply.writeNoException();
            reply.writeFloat(minZoomValue);
            break;
            
        case 25:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            UiSettingsDelegate ui = getUiSettings();
            reply.writeNoException();
            // The UI settings and projection objects are sent as binders, so the caller receives a
            // reference it can call through rather than a copied value. A null object becomes a
            // null binder.
            reply.writeStrongBinder( ui != null ? ui.asBinder() : null);
            break;
            
        case 26:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            ProjectionDelegate  projectionDelegate = getProjection();
            reply.writeNoException();
            reply.writeStrongBinder( projectionDelegate != null ? projectionDelegate.asBinder() : null);
            break;
            
        case 17:
            
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            boolean trafficEnabled = isTrafficEnabled();
            reply.writeNoException();
            reply.writeInt(trafficEnabled ? 1 : 0);
            break;
            
        case 19:
            
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            boolean myLocationEnabled = isMyLocationEnabled();
            reply.writeNoException();
            reply.writeInt(myLocationEnabled ? 1 : 0);
            break;
            
        case 21:
            
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            boolean buildingsEnabled = isBuildingsEnabled();
            reply.writeNoException();
            reply.writeInt(buildingsEnabled ? 1 : 0);
            break;
        case 4:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // The camera argument arrives as a strong binder and ObjectWrapper.asInterface turns
            // it into a CameraUpdate before moveCamera runs. No reply value follows the header.
            wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
            moveCamera(wrapper);
            reply.writeNoException();
            break;

        case 6:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Both binders are read inside the argument list, which Java evaluates left to right.
            // The first binder in the parcel therefore becomes the camera update and the second
            // the callback, so the caller must write them in that order.
            animateCamera(ObjectWrapper.asInterface(data.readStrongBinder()),
                    CancelableCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;

        case 7:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
            // The order here is camera binder, then an int, then callback binder. The camera is
            // read on the line above, and the other two are read left to right in the argument
            // list, matching the layout the caller writes.
            animateCamera(wrapper, data.readInt(),
                    CancelableCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;

        case 8:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            clear();
            reply.writeNoException();
            break;

        case 16:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setMapType(data.readInt());
            reply.writeNoException();
            break;

        case 22:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Any nonzero int counts as true, not only 1. Codes 18, 20 and 41 read their flags the
            // same way.
            setMyLocationEnabled(data.readInt() != 0);
            reply.writeNoException();
            break;

        case 5:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setMyLocationSource(ObjectWrapper.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;

        case 18:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setTrafficEnabled(data.readInt() != 0);
            reply.writeNoException();
            break;

        case 9:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // A nonzero int means PolylineOptions follow and are read from the same parcel; a zero
            // means no options were sent, and addPolyline receives null. The new object is
            // returned as its binder. Codes 35, 10, 11, 12 and 13 use the same flag-then-options
            // request and binder reply for circles, polygons, markers, ground overlays and tile
            // overlays.
            PolylineDelegate polyline = addPolyline(data.readInt() != 0 ? PolylineOptions.CREATOR
                    .a(data) : null);
            reply.writeNoException();
            reply
                    .writeStrongBinder((polyline != null) ? polyline.asBinder() : null);
            break;

        case 35:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            Circle circle = addCircle(data.readInt() != 0 ? CircleOptions.CREATOR
                    .a(data) : null);
            reply.writeNoException();
            reply
                    .writeStrongBinder((circle != null) ? circle.asBinder() : null);
            break;

        case 10:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            Polygon polygon = addPolygon(data.readInt() != 0 ? PolygonOptions.CREATOR
                    .a(data) : null);
            reply.writeNoException();
            reply
                    .writeStrongBinder((polygon != null) ? polygon.asBinder() : null);
            break;

        case 11:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            Marker marker = addMarker(data.readInt() != 0 ? MarkerOptions.CREATOR
                    .a(data) : null);
            reply.writeNoException();
            reply
                    .writeStrongBinder((marker != null) ? marker.asBinder() : null);
            break;

        case 24:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnPolylineClickListener(LocationSourceStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;

        case 12:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            GroundOverlayDelegate groundOverlay = addGroundOverlay(data
                    .readInt() != 0 ? GroundOverlayOptions.CREATOR.a(data) : null);
            reply.writeNoException();
            reply.writeStrongBinder((groundOverlay != null) ? groundOverlay.asBinder()
                    : null);
            break;

        case 13:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            TileOverlay tileOverlay = addTileOverlay(data
                    .readInt() != 0 ? TileOverlayOptions.CREATOR.a(data) : null);
            reply.writeNoException();
            reply.writeStrongBinder((tileOverlay != null) ? tileOverlay
                    .asBinder() : null);
            break;

        case 14:
            data
                    .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            resetMinMaxZoomPreference();
            reply.writeNoException();
            break;
            
        case 37:
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnMyLocationButtonClickListener(OnIndoorStateChangeListener.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
            
        case 38:
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Two binders are read in argument order: InfoWindowAdapterStub.asInterface converts
            // the first and ObjectWrapper.asInterface the second.
            setTileOverlayProvider(InfoWindowAdapterStub.asInterface(
                    data.readStrongBinder()), ObjectWrapper.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
            
        case 20:
            data
            .enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // This is the only setter here that writes a value back: the boolean that
            // setIndoorEnabled returns, sent as 1 or 0 after the header.
            boolean indoorEnabled = setIndoorEnabled(data.readInt() != 0);
            reply.writeNoException();
            reply.writeInt(indoorEnabled ? 1 : 0);
            break;
        case 28:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // From here to code 42, every case except 39 and 41 reads one strong binder, converts
            // it with a Stub.asInterface helper and hands the result to a setter. Only the
            // no-exception header is written back.
            setOnMapClickListener(OnMapClickListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
            
        case 29:
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnMapLongClickListener(OnMapLongClickListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 30:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnMarkerClickListener(OnMarkerClickListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 31:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnMarkerDragListener(OnInfoWindowClickListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 32:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnInfoWindowClickListener(OnInfoWindowClickListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 33:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setInfoWindowAdapter(InfoWindowAdapterStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
            
        case 27:

            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnCameraChangeListener(OnCameraChangeListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
            
        case 36:

            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnMyLocationChangeListener(OnLocationChangeListenerStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 39:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // The four ints are read left to right into setPadding's parameters, so the caller
            // must write them in parameter order. For example, writing 10, 20, 30, 40 delivers 10
            // as the first argument and 40 as the last.
            setPadding(data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            break;
        case 41:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setBuildingsEnabled(data.readInt() != 0);
            reply.writeNoException();
            break;
        case 42:
            
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            setOnMapLoadedCallback(OnMapLoadedCallbackStub.asInterface(
                    data.readStrongBinder()));
            reply.writeNoException();
            break;
        
        // Unlisted codes go to Binder.onTransact, and its result replaces true. It handles the
        // framework's own codes and returns false for any other, which the caller's transact call
        // then reports.
        default:
            result = super.onTransact(code, data, reply, flags);
            break;

        }
        return result;
    }
    
    
    
}
