/*
 * Deprecated empty interface that both adapter kinds receive as their event listener.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

@Deprecated
public interface AdEventListener {
}
