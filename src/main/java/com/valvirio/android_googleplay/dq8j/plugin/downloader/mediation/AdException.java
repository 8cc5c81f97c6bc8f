/*
 * Checked exception for ad failures that carries only a message string.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

public final class AdException extends Exception {

    public AdException(String message) {
        super(message);
    }
}
