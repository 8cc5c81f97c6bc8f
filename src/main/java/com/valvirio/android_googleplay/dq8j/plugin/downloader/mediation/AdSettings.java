package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

/**
 * Base of the settings handed to an adapter's initialize, such as MediationExtras; it has no
 * members of its own.
 */
public class AdSettings {
}
