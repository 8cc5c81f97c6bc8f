package com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper;

import android.os.IInterface;

/**
 * Opaque handle over a binder. It declares nothing beyond asBinder; the binder is what crosses the
 * boundary.
 */
public interface CameraUpdate extends IInterface {
}
