/*
 * Asks a remote factory for bitmap descriptors from several sources: default marker, hued marker,
 * resource id, bitmap, asset, file and path. Every method has the same shape: token, at most one
 * argument, transact and exception check. The returned binder is then wrapped through
 * ObjectWrapper.asInterface. Codes are not in method order: resource 1, asset 2, file 3, default
 * 4, hue 5, bitmap 6, path 7.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.ObjectWrapper;

/**
 * Client side of the bitmap descriptor factory, sending the codes that
 * BitmapDescriptorFactoryDelegateStub decodes. Each result comes back as a binder, rebuilt into a
 * CameraUpdate handle.
 */
class BitmapDescriptorFactoryDelegateProxy implements BitmapDescriptorFactoryDelegate {
	/**
	 * The target of every transaction, and the binder that asBinder returns.
	 */
	private IBinder remote;

	BitmapDescriptorFactoryDelegateProxy(IBinder obj) {
		remote = obj;
	}

	@Override
	public CameraUpdate getDefaultMarker() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// Code 4 carries only the token, with no argument.
			remote.transact(4, data, reply, 0);
			reply.readException();
			// A null binder in the reply gives a null result rather than a handle.
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public CameraUpdate getDefaultMarkerWithHue(float hue) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// The hue is sent as written; no range is checked on this side.
			data.writeFloat(hue);
			remote.transact(5, data, reply, 0);
			reply.readException();
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public CameraUpdate fromResourceId(int resourceId) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// The id goes out unchecked as a raw int under code 1.
			data.writeInt(resourceId);
			remote.transact(1, data, reply, 0);
			reply.readException();
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public CameraUpdate fromBitmap(Bitmap bitmap) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// A presence int comes first: 0 for null, otherwise the parcelled bitmap follows.
			if (bitmap != null) {
				data.writeInt(1);
				bitmap.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			// The bitmap's pixel data travels inside the parcel, so the parcel's size grows with
			// the bitmap.
			remote.transact(6, data, reply, 0);
			reply.readException();
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public CameraUpdate fromAssetPath(String assetName) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// writeString accepts null, and the receiver reads it back as null. The name itself is
			// not checked here.
			data.writeString(assetName);
			remote.transact(2, data, reply, 0);
			reply.readException();
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public CameraUpdate fromFilePath(String fileName) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// Same layout as the asset call, but sent with code 3.
			data.writeString(fileName);
			remote.transact(3, data, reply, 0);
			reply.readException();
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public CameraUpdate fromPathString(String path) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// Code 7 sends the path string the same way as codes 2 and 3.
			data.writeString(path);
			remote.transact(7, data, reply, 0);
			reply.readException();
			return ObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Returns the remote binder, not this proxy, so passing the proxy on hands over the original
	 * target.
	 */
	@Override
	public IBinder asBinder() {
		return remote;
	}
}
