/*
 * Caller-side proxy that turns getTile into a Binder transaction on the wrapped remote binder and
 * decodes the reply.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

class TileProviderDelegateProxy implements TileProviderDelegate {
	private IBinder remote;

	TileProviderDelegateProxy(IBinder obj) {
		remote = obj;
	}

	@Override
	public Tile getTile(int x, int y, int zoom) throws RemoteException {
		Tile t = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			data.writeInt(x);
			data.writeInt(y);
			data.writeInt(zoom);
			// Code 1 and the argument order x, y, zoom must match what the stub reads; flags of 0
			// make the call wait for the reply.
			remote.transact(1, data, reply, 0);
			reply.readException();
			// A zero presence flag means the remote side had no tile, so t stays null and nothing
			// more is read.
			if (reply.readInt() != 0) {
				t = Tile.CREATOR.a(reply);
			}

		} finally {
			// Both parcels are recycled even when transact or readException throws, which returns
			// them to the pool.
			reply.recycle();
			data.recycle();
		}

		return t;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
