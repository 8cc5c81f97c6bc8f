/*
 * Thrown by execute when buildRequest fails, and keeps the request that failed.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

public class RequestException extends Exception {
  private CampaignApi api;
  
  public RequestException(final CampaignApi api) {
    this.api = api;
  }
}
