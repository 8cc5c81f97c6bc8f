/*
 * Receives getTile transactions, calls the subclass's getTile with the three ints from the parcel,
 * and writes the tile back behind a presence flag that TileProviderDelegateProxy reads.
 * asInterface picks the local object or a proxy for callers.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderDelegateStub extends Binder implements TileProviderDelegate {

	public static TileProviderDelegate asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		} else {
			IInterface iface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			return (iface != null && iface instanceof TileProviderDelegate) ? (TileProviderDelegate) iface : new TileProviderDelegateProxy(obj);
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean result = true;
		switch (code) {
		case 1:
			data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			// Java evaluates arguments from left to right, so the three reads yield x, y and zoom
			// in the order the proxy wrote them.
			Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
			reply.writeNoException();
			if (tile != null) {
				// The 1 tells the reader that a tile body follows; the 0 below tells it to return
				// null without reading further.
				reply.writeInt(1);
				// Marks the write as a return value.
				tile.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			break;
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			break;
		default:
			result = super.onTransact(code, data, reply, flags);
			break;
		}
		return result;
	}
}
