/*
 * Deprecated holder that copies an ad unit ID from an external constant.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.ads;

@Deprecated
public final class AdsConfig {

    public static final String adUnitId = com.google.android.gms.ads.b.a;
}
