/*
 * Tests each map binder stub the same way: extend it with a fake, wrap the fake with asInterface,
 * call the wrapper, then compare what the fake received or returned with what was passed. Fakes
 * append to the shared got list, so the final assert of a test checks values and their order
 * together. Binders are compared by identity, which shows that a handle arrives as the same
 * object. carried and handle build binders for types with no stub here, and the last test covers
 * the three-state boolean byte converter.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.BitmapDescriptorFactoryDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.BitmapDescriptorFactoryDelegateStub;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Circle;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.GroundOverlayDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Marker;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.MarkerWrapper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.Polygon;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.PolylineDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.TileOverlay;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.TileProviderDelegate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay.TileProviderDelegateStub;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Round trips through each Stub's binder: asInterface gives a proxy over it (the stubs attach no
 * local interface), the proxy encodes the call and the stub decodes it in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class MapBinderTest {

	/**
	 * The fakes fill this in arrival order; JUnit makes a new instance per test, so it starts
	 * empty each time.
	 */
	private final List<Object> got = new ArrayList<>();

	private static CameraUpdate handle() {
		// A bare Binder with no interface attached, wrapped as a CameraUpdate; after crossing a
		// stub it can only be matched by identity.
		return ObjectWrapper.asInterface(new Binder());
	}

	/** An object of a type with no stub here, carried in this process by its binder when descriptor is set. */
	private static <T extends IInterface> T carried(Class<T> type, String descriptor) {
		// The proxy answers every method, asBinder included, with the same Binder. attachInterface
		// lets that binder hand back the object in this process; with a null descriptor nothing is
		// attached, so the object returns as null across a stub.
		Binder binder = new Binder();
		T object = type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> binder));
		if (descriptor != null) {
			binder.attachInterface(object, descriptor);
		}
		return object;
	}

	/**
	 * Keeps settings in fields and appends the calls under test to got; the other methods do
	 * nothing or return null.
	 */
	private class FakeMap extends GoogleMapDelegateStub {
		int mapType;
		boolean traffic;
		CameraPosition camera;
		/**
		 * Every marker that addMarker returns wraps this binder, so the test can match it by
		 * identity.
		 */
		final Binder markerBinder = new Binder();
		OnMarkerClickListener markerListener;

		public IBinder asBinder() { return this; }
		public CameraPosition getCameraPosition() { return camera; }
		public float getMaxZoomLevel() { return 21f; }
		public float getMinZoomLevel() { return 2f; }
		/**
		 * Records only the update's binder, which the test compares with the handle it passed.
		 */
		public void moveCamera(CameraUpdate update) { got.add(update.asBinder()); }
		public void setMyLocationSource(CameraUpdate source) {}
		public void animateCamera(CameraUpdate update, CancelableCallback callback) {}
		public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
			// Appends the update's binder, the duration and the callback's binder, so 250 must
			// arrive between the two binders.
			got.addAll(Arrays.asList(update.asBinder(), durationMs, callback.asBinder()));
		}
		public void clear() {}
		public PolylineDelegate addPolyline(PolylineOptions options) { return null; }
		public Polygon addPolygon(PolygonOptions options) { return null; }
		public Marker addMarker(MarkerOptions options) {
			// Null options are recorded as null; otherwise position and title are joined, for
			// example "1.5,-2.5 inn".
			got.add(options == null ? null : options.position.latitude + "," + options.position.longitude + " " + options.title);
			return MarkerWrapper.asInterface(markerBinder);
		}
		public GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) { return null; }
		public TileOverlay addTileOverlay(TileOverlayOptions options) { return null; }
		public void resetMinMaxZoomPreference() {}
		public int getMapType() { return mapType; }
		public void setMapType(int type) { mapType = type; }
		public boolean isTrafficEnabled() { return traffic; }
		public void setTrafficEnabled(boolean enabled) { traffic = enabled; }
		public boolean isMyLocationEnabled() { return false; }
		/**
		 * Returns the negation of its argument, so each boolean is seen crossing back both ways.
		 */
		public boolean setIndoorEnabled(boolean enabled) { return !enabled; }
		public boolean isBuildingsEnabled() { return false; }
		public void setMyLocationEnabled(boolean enabled) {}
		public Location getMyLocation() { return null; }
		public void setOnPolylineClickListener(LocationSourceDelegate listener) {}
		public UiSettingsDelegate getUiSettings() { return null; }
		public ProjectionDelegate getProjection() { return null; }
		public void setOnCameraChangeListener(OnCameraChangeListener listener) {}
		public void setOnMapClickListener(OnMapClickListener listener) {}
		public void setOnMapLongClickListener(OnMapLongClickListener listener) {}
		/**
		 * Stores the proxy the stub builds over the test's listener, which the test then calls
		 * back through.
		 */
		public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerListener = listener; }
		public void setOnMarkerDragListener(OnInfoWindowClickListener listener) {}
		public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {}
		public void setInfoWindowAdapter(InfoWindowAdapter adapter) {}
		public CameraUpdate getViewHandle() { return null; }
		public Circle addCircle(CircleOptions options) { return null; }
		public void setOnMyLocationChangeListener(OnLocationChangeListener listener) {}
		public void setOnMyLocationButtonClickListener(IInterface listener) {}
		public void setTileOverlayProvider(InfoWindowAdapter adapter, CameraUpdate provider) {}
		public void setPadding(int left, int top, int right, int bottom) { got.add(left + " " + top + " " + right + " " + bottom); }
		public boolean isZoomGesturesEnabled() { return false; }
		public void setBuildingsEnabled(boolean enabled) {}
		public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {}
	}

	@Test
	public void googleMapDelegateCallsArriveWhole() throws Exception {
		FakeMap fake = new FakeMap();
		// Confirms the wrapper is not the fake itself; a direct call would prove nothing about
		// encoding.
		MapDelegate map = GoogleMapDelegateStub.asInterface(fake);
		assertNotSame(fake, map);

		// values
		map.setMapType(4);
		assertEquals(4, map.getMapType());
		// Compared with zero tolerance, so the float must arrive unchanged.
		assertEquals(21f, map.getMaxZoomLevel(), 0f);
		map.setPadding(1, 2, 3, 4);
		// booleans, both ways
		map.setTrafficEnabled(true);
		assertTrue(map.isTrafficEnabled());
		assertFalse(map.setIndoorEnabled(true));
		assertTrue(map.setIndoorEnabled(false));

		// a parcelable and a null one, each way
		fake.camera = new CameraPosition(new LatLng(35.5, 139.75), 12f, 30f, 90f);
		// Target, zoom, tilt and bearing must all survive the crossing back.
		CameraPosition camera = map.getCameraPosition();
		assertEquals(35.5, camera.target.latitude, 0);
		assertEquals(139.75, camera.target.longitude, 0);
		assertEquals(Arrays.asList(12f, 30f, 90f), Arrays.asList(camera.zoom, camera.tilt, camera.bearing));
		fake.camera = null;
		assertNull(map.getCameraPosition());
		// The returned marker is rebuilt on this side over fake.markerBinder, so identity holds
		// for the binder, not the wrapper.
		assertSame(fake.markerBinder, map.addMarker(new MarkerOptions(new LatLng(1.5, -2.5), "inn")).asBinder());
		// A null MarkerOptions crosses as null and is logged as null.
		map.addMarker(null);

		// binders handed on: a handle, a duration between two binders, a listener the map then calls
		CameraUpdate update = handle();
		map.moveCamera(update);
		CancelableCallbackStub callback = new CancelableCallbackStub() {
			public void onFinish() {}
			public void onCancel() {}
		};
		map.animateCamera(update, 250, callback);
		// The listener returns true, so the callback's result can be checked after it crosses
		// back.
		OnMarkerClickListenerStub listener = new OnMarkerClickListenerStub() {
			public boolean onMarkerClick(Marker marker) { return true; }
		};
		map.setOnMarkerClickListener(listener);
		// The stored listener's binder is the test's stub itself, and calling it returns the
		// stub's true.
		assertSame(listener, fake.markerListener.asBinder());
		assertTrue(fake.markerListener.onMarkerClick(null));

		// The order is padding, the marker, the null marker, moveCamera's binder, then
		// animateCamera's binder, duration and callback.
		assertEquals(Arrays.asList("1 2 3 4", "1.5,-2.5 inn", null, update.asBinder(), update.asBinder(), 250, callback),
				got);
	}

	/**
	 * Stores flags by name and logs every set and get in order; get unboxes the map value, so
	 * reading a flag that was never set throws NullPointerException.
	 */
	private static class FakeUi extends UiSettingsDelegateStub {
		final List<String> log = new ArrayList<>();
		final Map<String, Boolean> flags = new HashMap<>();

		private void set(String name, boolean enabled) {
			log.add(name + "=" + enabled);
			flags.put(name, enabled);
		}

		private boolean get(String name) {
			log.add(name + "?");
			return flags.get(name);
		}

		public IBinder asBinder() { return this; }
		public void setCompassEnabled(boolean enabled) { set("compass", enabled); }
		public void setMyLocationButtonEnabled(boolean enabled) { set("myLocation", enabled); }
		public void setRotateGesturesEnabled(boolean enabled) { set("rotate", enabled); }
		public void setAllGesturesEnabled(boolean enabled) { set("all", enabled); }
		public void setZoomControlsEnabled(boolean enabled) { set("zoomControls", enabled); }
		public void setScrollGesturesEnabled(boolean enabled) { set("scroll", enabled); }
		public void setZoomGesturesEnabled(boolean enabled) { set("zoom", enabled); }
		public void setTiltGesturesEnabled(boolean enabled) { set("tilt", enabled); }
		public boolean isCompassEnabled() { return get("compass"); }
		public boolean isMyLocationButtonEnabled() { return get("myLocation"); }
		public boolean isRotateGesturesEnabled() { return get("rotate"); }
		public boolean isTiltGesturesEnabled() { return get("tilt"); }
		public boolean isZoomControlsEnabled() { return get("zoomControls"); }
		public boolean isScrollGesturesEnabled() { return get("scroll"); }
		public boolean isZoomGesturesEnabled() { return get("zoom"); }
	}

	@Test
	public void uiSettingsEachCallReachesItsOwnMethod() throws Exception {
		FakeUi fake = new FakeUi();
		UiSettingsDelegate ui = UiSettingsDelegateStub.asInterface(fake);
		ui.setCompassEnabled(true);
		ui.setMyLocationButtonEnabled(false);
		ui.setRotateGesturesEnabled(true);
		ui.setAllGesturesEnabled(false);
		ui.setZoomControlsEnabled(true);
		ui.setScrollGesturesEnabled(false);
		ui.setZoomGesturesEnabled(true);
		ui.setTiltGesturesEnabled(false);
		// setAllGesturesEnabled(false) does not change the separate flags read here, and the list
		// has seven values because "all" has no getter.
		assertEquals(Arrays.asList(true, false, true, false, true, false, true),
				Arrays.asList(ui.isCompassEnabled(), ui.isMyLocationButtonEnabled(), ui.isRotateGesturesEnabled(),
						ui.isTiltGesturesEnabled(), ui.isZoomControlsEnabled(), ui.isScrollGesturesEnabled(),
						ui.isZoomGesturesEnabled()));
		// Each proxy call landed on exactly its own setter or getter, in the order called.
		assertEquals("[compass=true, myLocation=false, rotate=true, all=false, zoomControls=true, scroll=false,"
				+ " zoom=true, tilt=false, compass?, myLocation?, rotate?, tilt?, zoomControls?, scroll?, zoom?]",
				fake.log.toString());
	}

	@Test
	public void projectionTranslatesBothWays() throws Exception {
		Binder screenPoint = new Binder();
		// Answers only for the exact screenPoint binder and for latitude 10, so a null reply shows
		// that a different or null argument crossed.
		ProjectionDelegate projection = ProjectionDelegateStub.asInterface(new ProjectionDelegateStub() {
			public IBinder asBinder() { return this; }
			public LatLng fromScreenLocation(CameraUpdate point) {
				return point.asBinder() == screenPoint ? new LatLng(10, 20) : null;
			}
			public CameraUpdate toScreenLocation(LatLng latLng) {
				return latLng != null && latLng.latitude == 10 ? ObjectWrapper.asInterface(screenPoint) : null;
			}
			public VisibleRegion getVisibleRegion() {
				LatLng sw = new LatLng(1, 2), ne = new LatLng(3, 4);
				// Corners go in as near left (1,2), near right (1,4), far left (3,2) and far right
				// (3,4), with bounds from (1,2) to (3,4), and are read back in that order.
				return new VisibleRegion(sw, new LatLng(1, 4), new LatLng(3, 2), ne, new LatLngBounds(sw, ne));
			}
		});
		assertSame(screenPoint, projection.toScreenLocation(new LatLng(10, 20)).asBinder());
		// A null LatLng crosses as null, and the fake answers null.
		assertNull(projection.toScreenLocation(null));
		LatLng latLng = projection.fromScreenLocation(ObjectWrapper.asInterface(screenPoint));
		assertEquals(20, latLng.longitude, 0);
		// A fresh handle is a different binder, so the fake answers null.
		assertNull(projection.fromScreenLocation(handle()));
		VisibleRegion region = projection.getVisibleRegion();
		List<String> corners = new ArrayList<>();
		for (LatLng corner : Arrays.asList(region.nearLeft, region.nearRight, region.farLeft, region.farRight,
				region.latLngBounds.southwest, region.latLngBounds.northeast)) {
			corners.add(corner.latitude + "," + corner.longitude);
		}
		assertEquals("[1.0,2.0, 1.0,4.0, 3.0,2.0, 3.0,4.0, 1.0,2.0, 3.0,4.0]", corners.toString());
	}

	/**
	 * Each source logs its call to got and returns a new handle, keeping every binder in made so
	 * the returned binders can be matched one for one.
	 */
	private class FakeFactory extends BitmapDescriptorFactoryDelegateStub {
		final List<IBinder> made = new ArrayList<>();

		private CameraUpdate make(String call) {
			got.add(call);
			Binder binder = new Binder();
			made.add(binder);
			return ObjectWrapper.asInterface(binder);
		}

		public IBinder asBinder() { return this; }
		public CameraUpdate getDefaultMarker() { return make("default"); }
		public CameraUpdate getDefaultMarkerWithHue(float hue) { return make("hue " + hue); }
		public CameraUpdate fromResourceId(int resourceId) { return make("res " + resourceId); }
		public CameraUpdate fromBitmap(Bitmap bitmap) {
			// A bitmap is logged by its size, the 3x2 one as "bitmap 3x2"; a null bitmap arrives
			// as null.
			return make(bitmap == null ? "bitmap null" : "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
		}
		public CameraUpdate fromAssetPath(String assetName) { return make("asset " + assetName); }
		public CameraUpdate fromFilePath(String fileName) { return make("file " + fileName); }
		public CameraUpdate fromPathString(String path) { return make("path " + path); }
	}

	@Test
	public void bitmapDescriptorFactoryEachSourceReachesItsOwnMethod() throws Exception {
		FakeFactory fake = new FakeFactory();
		BitmapDescriptorFactoryDelegate factory = BitmapDescriptorFactoryDelegateStub.asInterface(fake);
		List<IBinder> returned = new ArrayList<>();
		// Eight calls, one per source and including a null bitmap, fix the order of both got and
		// returned.
		for (CameraUpdate update : Arrays.asList(factory.getDefaultMarker(), factory.getDefaultMarkerWithHue(120f),
				factory.fromResourceId(7), factory.fromBitmap(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)),
				factory.fromBitmap(null), factory.fromAssetPath("a.png"), factory.fromFilePath("/f.png"),
				factory.fromPathString("p"))) {
			returned.add(update.asBinder());
		}
		assertEquals(Arrays.asList("default", "hue 120.0", "res 7", "bitmap 3x2", "bitmap null", "asset a.png",
				"file /f.png", "path p"), got);
		// Each handle came back over the very binder the fake made, in the same order.
		assertEquals(fake.made, returned);
	}

	@Test
	public void tileProviderAnswersATileOrNone() throws Exception {
		TileProviderDelegate tiles = TileProviderDelegateStub.asInterface(new TileProviderDelegateStub() {
			public Tile getTile(int x, int y, int zoom) {
				// Returns null for zoom 0; otherwise a tile of width x and height y holding one
				// byte equal to zoom.
				return zoom == 0 ? null : new Tile(x, y, new byte[] {(byte) zoom});
			}
		});
		// For (256, 512, 3) the tile is 256 wide and 512 high, with data {3}.
		Tile tile = tiles.getTile(256, 512, 3);
		assertEquals(256, tile.width);
		assertEquals(512, tile.height);
		assertArrayEquals(new byte[] {3}, tile.data);
		// Zoom 0 gives null, which must come back as null rather than as an empty tile.
		assertNull(tiles.getTile(1, 2, 0));
	}

	@Test
	public void listenerCallbacksArrive() throws Exception {
		Binder markerBinder = new Binder();
		Marker marker = MarkerWrapper.asInterface(markerBinder);
		OnMarkerClickListener markerClick = OnMarkerClickListenerStub.asInterface(new OnMarkerClickListenerStub() {
			public boolean onMarkerClick(Marker m) {
				got.add(m.asBinder());
				// The first click sees got holding one entry and returns true; the second sees two
				// and returns false, so both results cross back.
				return got.size() == 1;
			}
		});
		assertTrue(markerClick.onMarkerClick(marker));
		assertFalse(markerClick.onMarkerClick(marker));

		OnMapClickListenerStub.asInterface(new OnMapClickListenerStub() {
			// Logged by latitude, so (5, 6) appears as 5.0.
			public void onMapClick(LatLng latLng) { got.add(latLng == null ? null : latLng.latitude); }
		}).onMapClick(new LatLng(5, 6));
		OnMapLongClickListenerStub.asInterface(new OnMapLongClickListenerStub() {
			// A null LatLng crosses as null and is logged as null.
			public void onMapLongClick(LatLng latLng) { got.add(latLng); }
		}).onMapLongClick(null);
		OnCameraChangeListenerStub.asInterface(new OnCameraChangeListenerStub() {
			public void onCameraChange(CameraPosition position) { got.add(position.zoom); }
		}).onCameraChange(new CameraPosition(new LatLng(0, 0), 9f, 0f, 0f));
		OnInfoWindowClickListenerStub.asInterface(new OnInfoWindowClickListenerStub() {
			public void onInfoWindowClick(Marker m) { got.add(m.asBinder()); }
		}).onInfoWindowClick(marker);
		OnMapLoadedCallbackStub.asInterface(new OnMapLoadedCallbackStub() {
			public void onMapLoaded() { got.add("loaded"); }
		}).onMapLoaded();
		CancelableCallback callback = CancelableCallbackStub.asInterface(new CancelableCallbackStub() {
			public void onFinish() { got.add("finish"); }
			public void onCancel() { got.add("cancel"); }
		});
		callback.onFinish();
		callback.onCancel();

		// The source calls back the listener it is handed, through that listener's own proxy.
		CameraUpdate location = handle();
		LocationSourceDelegate source = LocationSourceStub.asInterface(new LocationSourceStub() {
			public void activate(OnLocationChangeListener listener) throws android.os.RemoteException {
				// activate calls back the listener it received, a proxy the stub built over the
				// test's OnLocationChangeListenerStub, so the handle crosses two stubs before
				// reaching got.
				listener.onLocationChange(location);
			}
			public void deactivate() { got.add("deactivate"); }
		});
		source.activate(new OnLocationChangeListenerStub() {
			public IBinder asBinder() { return this; }
			public void onLocationChange(CameraUpdate update) { got.add(update.asBinder()); }
		});
		source.deactivate();

		// The order is two marker clicks, the map click's latitude, the null long click, the zoom,
		// the info-window marker, loaded, finish, cancel, the location handle, then deactivate.
		assertEquals(Arrays.asList(markerBinder, markerBinder, 5.0, null, 9f, markerBinder, "loaded", "finish", "cancel",
				location.asBinder(), "deactivate"), got);
	}

	@Test
	public void creatorHandsOnHandlesAndGivesBackDelegates() throws Exception {
		// These two types have no stub here, so they travel with their descriptors attached and
		// return as the same objects.
		MapViewDelegate view = carried(MapViewDelegate.class, "com.google.android.gms.maps.internal.IMapViewDelegate");
		MapFragmentDelegate fragment = carried(MapFragmentDelegate.class,
				"com.google.android.gms.maps.internal.IMapFragmentDelegate");
		FakeFactory factory = new FakeFactory();
		CreatorDelegate creator = CreatorStub.asInterface(new CreatorStub() {
			public IBinder asBinder() { return this; }
			public void initialize(CameraUpdate update) { got.add(update.asBinder()); }
			public void initializeWithCode(CameraUpdate update, int code) { got.addAll(Arrays.asList(update.asBinder(), code)); }
			public MapViewDelegate createMapView(CameraUpdate update, GoogleMapOptions options) {
				// A null update or null options are recorded as null; GoogleMapOptions(2) is
				// recorded by its map type.
				got.addAll(Arrays.asList(update == null ? null : update.asBinder(), options == null ? null : options.mapType));
				return view;
			}
			public MapFragmentDelegate addGroundOverlay(CameraUpdate update) { return fragment; }
			// Returns an object with no descriptor attached, so it cannot be found again across
			// the stub.
			public CameraUpdateFactoryDelegate getCameraUpdateFactory() {
				return carried(CameraUpdateFactoryDelegate.class, null);
			}
			public BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() { return factory; }
		});
		CameraUpdate update = handle();
		creator.initialize(update);
		creator.initializeWithCode(update, 7);
		assertSame(view, creator.createMapView(update, new GoogleMapOptions(2)));
		creator.createMapView(null, null);
		// The order is initialize's binder; initializeWithCode's binder and 7; the first
		// createMapView's binder and type 2; then the two nulls.
		assertEquals(Arrays.asList(update.asBinder(), update.asBinder(), 7, update.asBinder(), 2, null, null), got);
		assertSame(fragment, creator.addGroundOverlay(update));
		// A delegate with no stub here whose binder carries nothing in this process comes back null.
		assertNull(creator.getCameraUpdateFactory());
		// The factory has a stub, so it returns as a proxy whose binder is the fake itself.
		assertSame(factory, creator.getBitmapDescriptorFactory().asBinder());
	}

	@Test
	public void booleanByteConverterKeepsThreeStates() {
		// True, false and null become 1, 0 and -1; going back, 1 and 0 give true and false, while
		// -1 and 5 both give null.
		assertEquals(Arrays.asList((byte) 1, (byte) 0, (byte) -1), Arrays.asList(BooleanByteConverter.toByte(true),
				BooleanByteConverter.toByte(false), BooleanByteConverter.toByte(null)));
		assertEquals(Arrays.asList(true, false, null, null), Arrays.asList(BooleanByteConverter.toBoolean((byte) 1),
				BooleanByteConverter.toBoolean((byte) 0), BooleanByteConverter.toBoolean((byte) -1),
				BooleanByteConverter.toBoolean((byte) 5)));
	}
}
