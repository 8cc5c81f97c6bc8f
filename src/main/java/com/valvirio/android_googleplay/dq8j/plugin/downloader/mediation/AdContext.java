/*
 * Deprecated empty interface that is passed to banner adapters when they initialize.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

@Deprecated
public interface AdContext {
}
