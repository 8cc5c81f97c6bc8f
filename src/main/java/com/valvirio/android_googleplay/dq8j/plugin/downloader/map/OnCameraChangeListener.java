/*
 * Declares one callback that takes the new CameraPosition and can be called from another process.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public abstract interface OnCameraChangeListener
  extends IInterface
{
  public abstract void onCameraChange(CameraPosition position)
    throws RemoteException;
}
