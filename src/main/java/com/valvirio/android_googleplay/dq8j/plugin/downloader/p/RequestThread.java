/*
 * Runs one HTTP request off the caller's thread and reports its outcome to the callback exactly
 * once. On success the callback gets the response and its content stream. On failure it gets nulls
 * and a DownloadException whose cause is the original error. The client's connection manager is
 * shut down in a finally block after the callback returns.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

import android.content.Context;

import java.util.Map;

import net.ixvatro.sqmk.android.lib.IXVATROApplication;

final class RequestThread extends Thread {

    /**
     * startRequest sets these four fields after construction and before start().
     */
    public String url;
    public Map headers;
    public Map params;
    public ResponseCallback callback;
    final static int METHOD_GET = 0;
    final static int METHOD_POST = 1;
    private final int method;
    private final boolean saveCookies;
    private final Context context;

    RequestThread(int method, boolean saveCookies, Context context) {
        this.method = method;
        this.saveCookies = saveCookies;
        this.context = context;
    }

    @Override
    public void run() {
        DownloadException ex = null;
        HttpResult result = null;
        try {
            try {
                result = HttpClientHelper.executeRequest(method, url,
                        headers, params, saveCookies, context);
            } catch (Exception e) {
                // Any exception from building or running the request ends up here, wrapped so the
                // callback sees one exception type.
                ex = new DownloadException();
                ex.initCause(e);
                IXVATROApplication.logError(this, e);
                result = null;
            }

            if (result == null) {
                callback.onResponse(url, null, null, ex);
            } else {
                callback.onResponse(url,
                        result.getResponse(), result.getContent(), ex);
            }
        } finally {
            // This runs after onResponse returns, so the callback must finish reading
            // contentStream inside onResponse, because shutdown closes the connection behind it.
            if (result != null) {
                try {
                    result.getClient().getConnectionManager().shutdown();
                } catch (Exception e) {
                    IXVATROApplication.logError(this, e);
                }
            }
        }
    }
}
