/*
 * Carries one parsed response to the main looper and applies it to its request: first the status,
 * then the transport error, then the signature check, then the subclass's parsing. Any of these
 * steps can turn the result into a failure.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class ResponseTask implements Runnable {
  final CampaignApi api;
  public JSONObject json;
  public HttpResponse response;
  public String body;
  
  ResponseTask(final CampaignApi api) {
    this.api = api;
  }
  
  @Override
  public void run() {
    this.api.parseStatus(this.json);
    if (this.api.exception != null) {
      this.api.success = false;
    }
    // A failed check overrides any parsed status with errorCode 9 and calls onError with null, so
    // parseResponse is never reached.
    if (!this.api.checkResponse(this.body, this.response)) {
      this.api.success = false;
      this.api.errorCode = 9;
      this.api.message = "不正な戻り値です";
      this.api.onError(null);
    }
    else if (this.api.parseResponse(this.json)) {
      this.api.handleResult(this.json);
    }
    else {
      this.api.onError(this.json);
    }
  }
}
