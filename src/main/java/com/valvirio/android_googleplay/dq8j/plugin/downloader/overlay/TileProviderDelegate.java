/*
 * Declares a single remote call that returns the Tile at grid column x, row y and the given zoom
 * level.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate extends IInterface {

	public abstract Tile getTile(int x, int y, int zoom) throws RemoteException;
}
