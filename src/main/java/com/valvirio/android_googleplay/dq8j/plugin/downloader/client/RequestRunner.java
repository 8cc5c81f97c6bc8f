/*
 * Pairs a request with its owning client and a class tag that callers must match to get the
 * request back. execute runs the request and turns any other exception into a RequestException
 * with the original set as its cause, so callers only need to catch one type.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignApi;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.RequestException;

/**
 * リクエストの実体.
 */
public class RequestRunner {

    /**
     * Tag set by the creator; getRequest compares against it with equals, so a subclass class
     * object does not match.
     */
    private Class requestType;
    final ClientBase client;
    CampaignApi request;

    RequestRunner(ClientBase client, CampaignApi request, Class type) {
        this.client = client;
        this.request = request;
        this.requestType = type;
    }

    CampaignApi getRequest(Class type) {
        // Returns null on mismatch instead of throwing, letting accessors fall back to empty
        // results.
        return requestType.equals(type) ? request : null;
    }

    void execute() throws RequestException {
        try {
            request.execute();
        } catch (RequestException e) {
            throw e;
        } catch (Exception e) {
            // The wrapper gets a null argument, so its details come only from the cause set on the
            // next line.
            RequestException r = new RequestException(null);
            r.initCause(e);
            throw r;
        }
    }

}
