/*
 * Declares one callback with no arguments, invoked when the map reports that it has loaded.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface OnMapLoadedCallback
  extends IInterface
{
  public abstract void onMapLoaded()
    throws RemoteException;
}
