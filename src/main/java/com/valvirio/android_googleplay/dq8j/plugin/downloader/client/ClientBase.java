/*
 * Base for clients; reads a runner's request error code, defaulting to 9.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

public class ClientBase {

    public int getResultCode(RequestRunner r) {
        // 9 is returned when the runner or its request is null.
        int status = 9;
        if (r != null && r.request != null) {
            status = r.request.getErrorCode();
        }
        return status;
    }
}
