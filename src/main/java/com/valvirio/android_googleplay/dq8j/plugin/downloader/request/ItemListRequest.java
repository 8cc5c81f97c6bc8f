/*
 * Requests the item list for an app and token and parses each returned item into a
 * CampaignDataItem held in a reused list. buildRequest posts the app ID, token, app type, version
 * code and cookie ID, taking the last three from SdkSession. parseResponse rebuilds the list and
 * notifies the ListCallback whenever a response is present; onError clears the list and notifies
 * only when no error object is given.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.DownloaderConstants;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.UriBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一覧取得リクエスト.
 */
public class ItemListRequest extends CampaignApi {

    /**
     * Reused across responses and cleared at the start of each parse or error, so a list from
     * getItems changes when the request runs again.
     */
    private List items = new ArrayList();

    private String appId, token;
    private ListCallback listener;

    /**
     * コンストラクタ.
     *
     * <p>autoExec に {@code true} を指定することで、
     * execute() の呼び出しが不要となります。
     *
     * @param appId
     *            アプリのID
     * @param token
     *            リクエストに付与するトークン
     * @param autoExec
     *            リクエストの実行方式
     *            {@code true} の場合は即時にリクエストします。
     * @param listener
     *            ロード完了の通知先
     */
    public ItemListRequest(String appId, String token, boolean autoExec,
            ListCallback listener) throws RequestException {
        super();
        this.appId = appId;
        this.token = token;
        this.listener = listener;

        // With autoExec true the request runs from the constructor; RequestClient passes false and
        // runs it through RequestRunner instead.
        if (autoExec) {
            execute();
        }
    }

    @Override
    protected void buildRequest() {
        HashMap params = new HashMap();
        params.put(DownloaderConstants.KEY_APP_ID, appId);
        params.put(DownloaderConstants.PARAM_TOKEN, token);
        params.put(DownloaderConstants.KEY_APP_TYPE, getSession().getAppType());
        params.put(DownloaderConstants.KEY_VERSION_CODE, getSession().getVersionCodeString());
        params.put(DownloaderConstants.KEY_COOKIE_ID, getSession().getCookieIdValue());
        post(UriBuilder.buildUri(
                UriBuilder.BASE_URL,
                buildPathList(UriBuilder.ITEM_LIST_PATH), null), null, params);
    }

    @Override
    protected boolean parseResponse(JSONObject response) {
        // Becomes true as soon as a response object exists, even if the items array is missing;
        // for example, {} gives true with an empty list.
        boolean complete = false;
        items.clear();
        if (response != null) {
            try {
                complete = true;
                JSONArray array = response.getJSONArray(DownloaderConstants.KEY_ITEMS);
                for (int i = 0; i < array.length(); i++) {
                    // Each entry has its own try, so one malformed entry is skipped and the rest
                    // are still added.
                    try {
                        CampaignDataItem item = new CampaignDataItem(this);
                        JSONObject obj = array.getJSONObject(i);
                        item.passcode = getStringField(obj,
                                DownloaderConstants.KEY_NAME);
                        item.returnGrp = getStringField(obj, DownloaderConstants.KEY_URL);
                        item.restype = getIntField(obj, DownloaderConstants.KEY_COUNT);
                        item.returnCode = getStringField(obj, DownloaderConstants.KEY_FLAG);
                        item.returnInfo1 = getStringField(obj, DownloaderConstants.KEY_IMAGE_URL);
                        item.campaignId = getStringField(obj, DownloaderConstants.KEY_ID);
                        item.returnInfo2 = getStringField(obj, DownloaderConstants.KEY_DATE);
                        item.returnInfo3 = getStringField(obj, DownloaderConstants.KEY_END_DATE);
                        item.status = getIntField(obj, DownloaderConstants.KEY_STATUS);
                        items.add(item);
                    } catch (JSONException e) {
                        // 無視のみ
                    }
                }
            } catch (JSONException e) {
                // 無視のみ
            }
            // The callback runs for any non-null response, including one whose items array failed
            // to parse.
            if (listener != null) {
                listener.onComplete(this);
            }
        }
        return complete;
    }

    @Override
    protected void onError(JSONObject error) {
        items.clear();
        // A non-null error object clears the items but sends no callback from here; only a null
        // error notifies the listener.
        if (listener != null && error == null) {
            listener.onComplete(this);
        }
    }

    /**
     * 一覧データを返します.
     *
     * @return 一覧データ
     */
    public List getItems() {
        // Returns the live list, not a copy.
        return items;
    }
}
