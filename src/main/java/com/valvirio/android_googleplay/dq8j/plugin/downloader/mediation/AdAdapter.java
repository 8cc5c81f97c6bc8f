/*
 * Deprecated base contract for ad adapters: release resources and report their extras and adapter
 * classes.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

@Deprecated
public interface AdAdapter {

    void destroy();

    Class getExtrasClass();

    Class getAdapterClass();
}
