/*
 * Switches map UI controls and gestures on and off through a remote settings object. Each public
 * method maps to one transaction code and goes through one of two helpers. That keeps the token,
 * the parcel handling and the exception check in one place.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the UI settings. Setters are codes 1 to 8 and send one int flag; getters are
 * codes 9 to 15 and read one int back. The codes follow UiSettingsDelegateStub.
 */
class UiSettingsDelegateProxy implements UiSettingsDelegate {
	/**
	 * The binder that every transaction goes to; asBinder hands back this same object.
	 */
	private IBinder remote;

	UiSettingsDelegateProxy(IBinder obj) {
		remote = obj;
	}

	/**
	 * Writes the token and 1 or 0 for the flag, sends the code and waits. Nothing is read from the
	 * reply beyond the exception check.
	 */
	private void setFlag(int code, boolean enabled) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			data.writeInt(enabled ? 1 : 0);
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Sends only the token, then reads one int from the reply after the exception check. Any
	 * nonzero value counts as true, so a reply of 2 would also give true.
	 */
	private boolean getFlag(int code) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void setCompassEnabled(boolean enabled) throws RemoteException {
		setFlag(1, enabled);
	}

	@Override
	public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
		setFlag(2, enabled);
	}

	@Override
	public void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
		setFlag(3, enabled);
	}

	/**
	 * Code 4 has no matching getter among codes 9 to 15.
	 */
	@Override
	public void setAllGesturesEnabled(boolean enabled) throws RemoteException {
		setFlag(4, enabled);
	}

	@Override
	public void setZoomControlsEnabled(boolean enabled) throws RemoteException {
		setFlag(5, enabled);
	}

	@Override
	public void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
		setFlag(6, enabled);
	}

	@Override
	public void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
		setFlag(7, enabled);
	}

	@Override
	public void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
		setFlag(8, enabled);
	}

	@Override
	public boolean isCompassEnabled() throws RemoteException {
		return getFlag(9);
	}

	@Override
	public boolean isMyLocationButtonEnabled() throws RemoteException {
		return getFlag(10);
	}

	@Override
	public boolean isRotateGesturesEnabled() throws RemoteException {
		return getFlag(11);
	}

	/**
	 * Getter codes do not mirror the setter order: tilt is set with 8 but read with 12, and zoom
	 * controls are set with 5 but read with 13.
	 */
	@Override
	public boolean isTiltGesturesEnabled() throws RemoteException {
		return getFlag(12);
	}

	@Override
	public boolean isZoomControlsEnabled() throws RemoteException {
		return getFlag(13);
	}

	@Override
	public boolean isScrollGesturesEnabled() throws RemoteException {
		return getFlag(14);
	}

	@Override
	public boolean isZoomGesturesEnabled() throws RemoteException {
		return getFlag(15);
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
