/*
 * Presents a map that lives behind a Binder as a MapDelegate. Each method picks a fixed
 * transaction code. Calls of a common shape hand off to one of six private helpers: binder
 * argument, int argument, no argument, int result, float result or binder result. Calls with
 * several arguments or parcelable payloads build their parcels inline. Every path writes the
 * IGoogleMapDelegate token first, blocks on transact with flag 0, calls readException before
 * reading any result, and recycles both parcels. The only state is the remote binder, so no
 * per-call data carries over between calls.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.MarkerWrapper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Polygon;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.PolylineDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.TileOverlay;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

/**
 * Sending side of IGoogleMapDelegate: each call is encoded as GoogleMapDelegateStub decodes it.
 * Booleans travel as ints, nullable parcelables behind a presence int, and interfaces as their
 * binders. Returned shapes with no stub here are given back only when their binder lives in this
 * process, otherwise null.
 */
class GoogleMapDelegateProxy
    implements MapDelegate
{
    /**
     * The map's binder, assigned only by the constructor; every call below transacts on it.
     */
    private IBinder remote;

    GoogleMapDelegateProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        // Returning the wrapped binder lets this proxy be written into another parcel as the
        // remote map itself.
        return remote;
    }

    /**
     * A call whose only argument is an interface, sent as its binder (null for null).
     */
    private void sendBinder(int code, IInterface arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token goes first in every request; the helpers and the inline methods all write
            // the same descriptor.
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // A null argument becomes a null binder instead of an error, so
            // setOnMapClickListener(null) sends code 28 with a null binder.
            data.writeStrongBinder(arg != null ? arg.asBinder() : null);
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled in finally, even when transact throws, and must not be
            // touched afterwards; every method below follows the same pattern.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * A call whose only argument is one int, or a boolean sent as 1 or 0.
     */
    private void sendInt(int code, int arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Boolean setters convert before calling this, so for example setTrafficEnabled(true)
            // sends code 18 with the int 1.
            data.writeInt(arg);
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * A call with no arguments and no result.
     */
    private void send(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Only the token is written, so the code alone identifies the call: clear() is 8 and
            // resetMinMaxZoomPreference() is 14.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * A call with no arguments that answers one int, or a boolean as 1 or 0.
     */
    private int readInt(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            remote.transact(code, data, reply, 0);
            reply.readException();
            // The int is read only after readException has consumed the status that precedes it in
            // the reply.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private float readFloat(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            remote.transact(code, data, reply, 0);
            reply.readException();
            // Used only for the zoom bounds: getMaxZoomLevel is code 2 and getMinZoomLevel is code
            // 3.
            return reply.readFloat();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private IBinder readBinder(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            remote.transact(code, data, reply, 0);
            reply.readException();
            // The binder may be null or may belong to another process; each caller chooses how to
            // wrap it.
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The object a binder carries in this process under the descriptor, or null.
     */
    private static IInterface localInterface(IBinder binder, String descriptor) {
        // queryLocalInterface answers null for a binder owned by another process, which is why the
        // shape adders can return null after a successful call.
        return binder != null ? binder.queryLocalInterface(descriptor) : null;
    }

    @Override
    public CameraUpdate getViewHandle() throws RemoteException {
        // Code 34 answers a binder, which ObjectWrapper.asInterface turns into a CameraUpdate.
        return ObjectWrapper.asInterface(readBinder(34));
    }

    @Override
    public int getMapType() throws RemoteException {
        // Map type is a plain int round trip: setMapType sends code 16, getMapType reads code 15,
        // and neither checks a range.
        return readInt(15);
    }

    @Override
    public boolean isZoomGesturesEnabled() throws RemoteException {
        // Any non-zero answer counts as true, not just 1; a reply of 2 still gives true.
        return readInt(40) != 0;
    }

    @Override
    public float getMaxZoomLevel() throws RemoteException {
        return readFloat(2);
    }

    @Override
    public float getMinZoomLevel() throws RemoteException {
        return readFloat(3);
    }

    @Override
    public UiSettingsDelegate getUiSettings() throws RemoteException {
        // Code 25's binder goes to UiSettingsDelegateStub.asInterface; getProjection below does
        // the same with code 26 and its own stub.
        return UiSettingsDelegateStub.asInterface(readBinder(25));
    }

    @Override
    public ProjectionDelegate getProjection() throws RemoteException {
        return ProjectionDelegateStub.asInterface(readBinder(26));
    }

    @Override
    public boolean isTrafficEnabled() throws RemoteException {
        return readInt(17) != 0;
    }

    @Override
    public boolean isMyLocationEnabled() throws RemoteException {
        return readInt(19) != 0;
    }

    @Override
    public boolean isBuildingsEnabled() throws RemoteException {
        return readInt(21) != 0;
    }

    @Override
    public void moveCamera(CameraUpdate update) throws RemoteException {
        // moveCamera and setMyLocationSource share sendBinder with codes 4 and 5; only the code
        // tells the remote side which call was meant.
        sendBinder(4, update);
    }

    @Override
    public void clear() throws RemoteException {
        send(8);
    }

    @Override
    public void setMapType(int type) throws RemoteException {
        // The type is passed on unchecked, so any int, including a negative one, reaches the
        // remote side.
        sendInt(16, type);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        // True becomes 1 and false 0, matching how the is-methods read answers back.
        sendInt(22, enabled ? 1 : 0);
    }

    @Override
    public void setMyLocationSource(CameraUpdate source) throws RemoteException {
        sendBinder(5, source);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) throws RemoteException {
        sendInt(18, enabled ? 1 : 0);
    }

    @Override
    public void setOnPolylineClickListener(LocationSourceDelegate listener) throws RemoteException {
        sendBinder(24, listener);
    }

    @Override
    public void resetMinMaxZoomPreference() throws RemoteException {
        send(14);
    }

    @Override
    public void setOnMyLocationButtonClickListener(IInterface listener) throws RemoteException {
        // Takes any IInterface, so only its binder is sent and no listener type is checked here.
        sendBinder(37, listener);
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) throws RemoteException {
        sendBinder(28, listener);
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException {
        sendBinder(29, listener);
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException {
        sendBinder(30, listener);
    }

    @Override
    public void setOnMarkerDragListener(OnInfoWindowClickListener listener) throws RemoteException {
        sendBinder(31, listener);
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException {
        sendBinder(32, listener);
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException {
        sendBinder(33, adapter);
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException {
        sendBinder(27, listener);
    }

    @Override
    public void setOnMyLocationChangeListener(OnLocationChangeListener listener) throws RemoteException {
        sendBinder(36, listener);
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) throws RemoteException {
        // Code 41 sets the value that isBuildingsEnabled reads with code 21.
        sendInt(41, enabled ? 1 : 0);
    }

    @Override
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) throws RemoteException {
        // Code 42 is the highest code here, and every code from 1 to 42 is used by exactly one
        // method of this class, so reusing a code would reach another method's handler.
        sendBinder(42, callback);
    }

    @Override
    public CameraPosition getCameraPosition() throws RemoteException {
        // Built inline rather than with a helper because the answer is a parcelable behind a
        // presence int.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Code 1 takes no arguments; the reply holds a presence int followed, when it is
            // non-zero, by the position parcelled in place.
            remote.transact(1, data, reply, 0);
            reply.readException();
            // Presence 0 means the remote side answered null.
            return reply.readInt() != 0 ? CameraPosition.CREATOR.a(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Location getMyLocation() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Location.CREATOR reads the fields straight from reply at its current position, just
            // after the presence int.
            remote.transact(23, data, reply, 0);
            reply.readException();
            // Presence 0 means the remote side answered null.
            return reply.readInt() != 0 ? Location.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void animateCamera(CameraUpdate update, CancelableCallback callback) throws RemoteException {
        // Both binders may be null; nothing here requires an update or a callback.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // The update's binder goes first and the callback's second, as the stub reads them.
            data.writeStrongBinder(update != null ? update.asBinder() : null);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // This overload has no duration; the next one sends code 7 with the duration between
            // the two binders.
            remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            data.writeStrongBinder(update != null ? update.asBinder() : null);
            // Example: animateCamera(update, 500, null) writes the token, the update binder, the
            // int 500 and a null binder, in that order; the duration is not checked, so zero or
            // negative values are sent as given.
            data.writeInt(durationMs);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setTileOverlayProvider(InfoWindowAdapter adapter, CameraUpdate provider) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // The adapter binder goes before the provider binder; swapping them would put each
            // into the other's slot on the remote side.
            data.writeStrongBinder(adapter != null ? adapter.asBinder() : null);
            data.writeStrongBinder(provider != null ? provider.asBinder() : null);
            remote.transact(38, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            data.writeInt(enabled ? 1 : 0);
            remote.transact(20, data, reply, 0);
            reply.readException();
            // The answer is read after readException, and any non-zero value means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // The remote side can tell the four ints apart only by position: left, top, right,
            // bottom.
            data.writeInt(left);
            data.writeInt(top);
            data.writeInt(right);
            data.writeInt(bottom);
            remote.transact(39, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // A presence int comes first: 0 for null, otherwise the options follow.
            if (options != null) {
                data.writeInt(1);
                // writeToParcel appends the options' own fields right after the 1 in the same
                // parcel.
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(9, data, reply, 0);
            reply.readException();
            // Example: addPolyline(null) sends a lone 0 for the options, and the returned binder
            // still goes through the local lookup, so callers must handle null.
            IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.model.internal.IPolylineDelegate");
            return local instanceof PolylineDelegate ? (PolylineDelegate) local : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Circle addCircle(CircleOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Circles use code 35 while the other adders sit at 9 to 13; the code decides the
            // remote handler, not the order of methods.
            remote.transact(35, data, reply, 0);
            reply.readException();
            IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.model.internal.ICircleDelegate");
            return local instanceof Circle ? (Circle) local : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Polygon addPolygon(PolygonOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(10, data, reply, 0);
            reply.readException();
            IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.model.internal.IPolygonDelegate");
            return local instanceof Polygon ? (Polygon) local : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Marker addMarker(MarkerOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(11, data, reply, 0);
            reply.readException();
            // Markers are the one shape wrapped by MarkerWrapper.asInterface instead of being
            // found by local lookup.
            return MarkerWrapper.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Ground overlays use code 12, and the reply is looked up under the
            // IGroundOverlayDelegate descriptor.
            remote.transact(12, data, reply, 0);
            reply.readException();
            IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
            return local instanceof GroundOverlayDelegate ? (GroundOverlayDelegate) local : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public TileOverlay addTileOverlay(TileOverlayOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(13, data, reply, 0);
            reply.readException();
            IInterface local = localInterface(reply.readStrongBinder(), "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
            // A local object registered under this descriptor that is not a TileOverlay also gives
            // null here, not a ClassCastException.
            return local instanceof TileOverlay ? (TileOverlay) local : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
