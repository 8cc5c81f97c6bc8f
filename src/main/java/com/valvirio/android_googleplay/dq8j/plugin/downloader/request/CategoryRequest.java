/*
 * Fetches the campaigns of one category with an unsigned GET whose parameters are built into the
 * URL, and turns each element of the returned list into a CampaignInfoItem. The constructor can
 * start the request at once. The listener is told when the response has been handled, and getInfos
 * then holds the entries. Elements that fail to parse are skipped, and a missing list key leaves
 * the list empty but still counts as complete.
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

public class CategoryRequest extends CampaignApi {
  private List infos;
  private int categoryId;
  private ProgressListener listener;
  
  /**
   * With autoExec the request starts inside the constructor, so the fields are assigned before
   * execute runs.
   */
  public CategoryRequest(final int categoryId, final boolean autoExec, final ProgressListener listener) throws RequestException {
    this.infos = new ArrayList();
    this.categoryId = categoryId;
    this.listener = listener;
    if (autoExec) {
      this.execute();
    }
  }
  
  @Override
  protected void buildRequest() {
    // false leaves the hashed Android ID and the UUID out of the parameters.
    final HashMap params = CampaignApi.baseParams(false);
    params.put(DownloaderConstants.KEY_CATEGORY_ID, String.valueOf(this.categoryId));
    params.put(DownloaderConstants.KEY_MODE, DownloaderConstants.MODE_VALUE);
    // The parameters are built into the URL by UriBuilder.buildUri instead of being passed to get,
    // so get adds only the build version.
    this.get(UriBuilder.buildUri(UriBuilder.BASE_URL, this.buildPathList(UriBuilder.PATH_CATEGORY), params), null, null);
  }
  
  @Override
  protected boolean parseResponse(final JSONObject jsonObject) {
    // Cleared first so a reused request never mixes old and new entries.
    this.infos.clear();
    boolean complete = false;
    if (jsonObject != null) {
      try {
        final JSONArray jsonArray = jsonObject.getJSONArray(DownloaderConstants.KEY_LIST);
        for (int n = 0; n < jsonArray.length(); ++n) {
          // A bad element is skipped without stopping the loop.
          try {
            final CampaignInfoItem campaignInfoItem = new CampaignInfoItem(this);
            final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
            campaignInfoItem.campaignName = getStringField(jsonObject2, DownloaderConstants.KEY_TITLE);
            campaignInfoItem.msg1 = getStringField(jsonObject2, DownloaderConstants.KEY_SUBTITLE);
            // memberType, campaignType and status are -1 when missing or non-numeric.
            campaignInfoItem.memberType = getIntField(jsonObject2, DownloaderConstants.KEY_NUMBER);
            campaignInfoItem.campaignType = getIntField(jsonObject2, DownloaderConstants.KEY_TYPE);
            campaignInfoItem.status = getIntField(jsonObject2, DownloaderConstants.KEY_FLAG);
            campaignInfoItem.startDate = getDateField(jsonObject2, DownloaderConstants.KEY_START_DATE);
            campaignInfoItem.endDate = getDateField(jsonObject2, DownloaderConstants.KEY_END_DATE);
            campaignInfoItem.msg2 = getStringField(jsonObject2, DownloaderConstants.KEY_IMAGE_URL);
            campaignInfoItem.msg3 = getStringField(jsonObject2, DownloaderConstants.KEY_LINK_URL);
            campaignInfoItem.campaignId = getStringField(jsonObject2, DownloaderConstants.KEY_CODE);
            this.infos.add(campaignInfoItem);
          }
          catch (JSONException ex) {
          }
        }
      }
      catch (JSONException ex2) {
      }
      // The listener fires for any non-null JSON object, even when the list key was missing.
      if (this.listener != null) {
        this.listener.onComplete(this);
      }
      complete = true;
    }
    return complete;
  }
  
  @Override
  protected void onError(final JSONObject jsonObject) {
    this.infos.clear();
    // Only a null object notifies the listener; when handleResult calls this with a parsed object
    // for a failed status, the list is cleared without a callback.
    if (this.listener != null && jsonObject == null) {
      this.listener.onComplete(this);
    }
  }
  
  public List getInfos() {
    return this.infos;
  }
}
