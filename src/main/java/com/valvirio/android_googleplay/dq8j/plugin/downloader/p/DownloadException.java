package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

/**
 * Exception handed to the callback when a request fails.
 *
 */
public class DownloadException extends Exception {
}
