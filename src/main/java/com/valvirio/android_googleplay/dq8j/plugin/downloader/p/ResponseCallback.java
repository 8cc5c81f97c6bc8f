package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

import java.io.InputStream;

import org.apache.http.HttpResponse;

/**
 * Callback for HTTP client library.
 *
 */
public interface ResponseCallback {
    /**
     * Callback of HTTP response & exception catch.
     *
     * @param requestURL the requested url.
     * @param response HTTP response.
     * @param contentStream the response content.
     * @param ex the exception when HTTP get/post.
     */
    public void onResponse(String requestURL, HttpResponse response, InputStream contentStream, DownloadException ex);
}
