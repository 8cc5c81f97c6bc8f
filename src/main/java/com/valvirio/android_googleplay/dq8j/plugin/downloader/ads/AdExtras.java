/*
 * Declares an empty interface with no members, so it serves only as a type tag.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.ads;

public interface AdExtras {
}
