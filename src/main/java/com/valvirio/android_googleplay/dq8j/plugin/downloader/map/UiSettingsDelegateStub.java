/*
 * Unpacks Binder transactions for map UI settings and forwards each one to the matching abstract
 * setter or getter that a subclass implements. Codes 1 to 8 each read one int flag and call a
 * setter. Codes 9 to 15 call a getter and write its result back as an int. Every handled code
 * checks the interface token first, and unknown codes fall through to Binder's default handling.
 * asInterface is the caller-side entry that picks a local object or a proxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UiSettingsDelegateStub extends Binder implements UiSettingsDelegate {

	public static UiSettingsDelegate asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		} else {
			// When the binder lives in this process and was registered under this descriptor, the
			// local object is returned and calls skip parceling; otherwise UiSettingsDelegateProxy
			// marshals them.
			IInterface iface = obj.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			return (iface != null && iface instanceof UiSettingsDelegate) ? (UiSettingsDelegate) iface : new UiSettingsDelegateProxy(obj);
		}
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Shared across cases: it holds the decoded argument for setters and the returned value
		// for getters.
		boolean isEnabled;
		boolean result = true;
		switch (code) {
		case 1:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			// Any nonzero int counts as true, so a sender writing 1 or -1 enables the setting
			// either way; only 0 disables it.
			isEnabled = data.readInt() != 0;
			setCompassEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			setMyLocationButtonEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 3:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			setRotateGesturesEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 4:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			// Sets every gesture flag through one call; none of codes 9 to 15 reads this combined
			// flag back.
			setAllGesturesEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 5:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			setZoomControlsEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 6:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			setScrollGesturesEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 7:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			setZoomGesturesEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 8:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = data.readInt() != 0;
			setTiltGesturesEnabled(isEnabled);
			reply.writeNoException();
			break;
		case 9:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isCompassEnabled();
			reply.writeNoException();
			// writeNoException comes before the value, which follows the standard Binder reply
			// layout where the status is read before any result; true goes out as 1 and false as
			// 0.
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		case 10:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isMyLocationButtonEnabled();
			reply.writeNoException();
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		case 11:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isRotateGesturesEnabled();
			reply.writeNoException();
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		case 12:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isTiltGesturesEnabled();
			reply.writeNoException();
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		case 13:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isZoomControlsEnabled();
			reply.writeNoException();
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		case 14:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isScrollGesturesEnabled();
			reply.writeNoException();
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		case 15:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			isEnabled = isZoomGesturesEnabled();
			reply.writeNoException();
			reply.writeInt(isEnabled ? 1 : 0);
			break;
		// Replies with the descriptor string only and reads nothing from data.
		case IBinder.INTERFACE_TRANSACTION:
			// No token is enforced here, so any caller can learn the descriptor this stub answers
			// to.
			reply.writeString("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			break;
		default:
			result = super.onTransact(code, data, reply, flags);
			break;
		}
		return result;
	}
}
