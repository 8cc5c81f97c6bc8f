package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.os.IInterface;

/**
 * Handle to a marker held by the remote side. Only its binder is handed around here.
 */
public interface Marker extends IInterface {
}
