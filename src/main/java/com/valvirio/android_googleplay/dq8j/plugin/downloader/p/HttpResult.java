package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Bundles a response with the client that owns its connection. content stays readable until that
 * client's connection manager is shut down.
 */
class HttpResult {

    private HttpResponse response;
    private DefaultHttpClient client;
    private InputStream content;

    /**
     * executeRequest passes the response entity's stream as content.
     */
    public HttpResult(HttpResponse response, DefaultHttpClient client, InputStream content) {
        this.response = response;
        this.client = client;
        this.content = content;
    }

    /**
     * Return HTTP communication raw response instance.
     *
     * @return HttpResponse
     */
    public HttpResponse getResponse() {
        return response;
    }

    /**
     * The connection manage instance for communication.
     *
     * @return DefaultHttpClient
     */
    public DefaultHttpClient getClient() {
        return client;
    }

    /**
     * Return input stream.
     *
     * @return InputStream
     */
    public InputStream getContent() {
        return content;
    }
}
