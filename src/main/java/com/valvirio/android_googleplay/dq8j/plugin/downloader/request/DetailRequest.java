/*
 * Sends a signed POST with the app ID, app type, version code and cookie ID, and turns each
 * element of the returned list into a CampaignDistCodeItem. Parsing and callbacks follow the same
 * pattern as CategoryRequest: bad elements are skipped, and the listener fires from parseResponse
 * for any non-null JSON and from onError only when there is none.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.DownloaderConstants;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.UriBuilder;

public class DetailRequest extends CampaignApi {
  private List items;
  private String appId;
  private ResponseListener listener;
  
  public DetailRequest(final String appId, final boolean autoExec, final ResponseListener listener) throws RequestException {
    this.items = new ArrayList();
    this.appId = appId;
    this.listener = listener;
    if (autoExec) {
      this.execute();
    }
  }
  
  @Override
  protected void buildRequest() {
    // Built fresh rather than from baseParams, so the device model and OS version are not sent.
    final HashMap<String, String> params = new HashMap<String, String>();
    params.put(DownloaderConstants.KEY_APP_ID, this.appId);
    params.put(DownloaderConstants.KEY_APP_TYPE, getSession().getAppType());
    params.put(DownloaderConstants.KEY_VERSION_CODE, getSession().getVersionCodeString());
    params.put(DownloaderConstants.KEY_OPTION, "1");
    params.put(DownloaderConstants.KEY_COOKIE_ID, getSession().getCookieIdValue());
    // The parameters travel in the POST body, where post adds the build version and request id and
    // signs them together.
    this.post(UriBuilder.buildUri(UriBuilder.BASE_URL, this.buildPathList(UriBuilder.PATH_DETAIL), null), null, params);
  }
  
  @Override
  protected boolean parseResponse(final JSONObject jsonObject) {
    this.items.clear();
    boolean complete = false;
    if (jsonObject != null) {
      try {
        final JSONArray jsonArray = jsonObject.getJSONArray(DownloaderConstants.KEY_LIST);
        for (int n = 0; n < jsonArray.length(); ++n) {
          try {
            final CampaignDistCodeItem campaignDistCodeItem = new CampaignDistCodeItem(this);
            final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
            // campaignId comes from the title key.
            campaignDistCodeItem.campaignId = getStringField(jsonObject2, DownloaderConstants.KEY_TITLE);
            campaignDistCodeItem.distCampaignId = getStringField(jsonObject2, DownloaderConstants.KEY_NAME);
            // -1 when the field is missing or not numeric.
            campaignDistCodeItem.status = getIntField(jsonObject2, DownloaderConstants.KEY_NUMBER);
            campaignDistCodeItem.returnCode = getStringField(jsonObject2, DownloaderConstants.KEY_DETAIL);
            this.items.add(campaignDistCodeItem);
          }
          catch (JSONException ex) {
          }
        }
      }
      catch (JSONException ex2) {
      }
      if (this.listener != null) {
        this.listener.onComplete(this);
      }
      complete = true;
    }
    return complete;
  }
  
  @Override
  protected void onError(final JSONObject jsonObject) {
    // Only a null object notifies the listener; a failed status reported through handleResult
    // clears the items silently.
    this.items.clear();
    if (this.listener != null && jsonObject == null) {
      this.listener.onComplete(this);
    }
  }
  
  public List getItems() {
    return this.items;
  }
}
