/*
 * Starts the three request kinds (category, detail and item list) and reports each outcome to one
 * ResultListener with an event code: 1 for item list, 2 for detail, 3 for category. A load method
 * stores the listener, wraps a new request in a RequestRunner and executes it. The request calls
 * back into onComplete, which wraps it in a fresh runner tagged with its class. The accessor
 * methods unwrap that runner by class, so a runner only yields data through the accessors for its
 * own event.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CategoryRequest;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.DetailRequest;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.ItemListRequest;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.ListCallback;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.ProgressListener;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.RequestException;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import net.ixvatro.sqmk.android.lib.IXVATROApplication;

/**
 * リクエストの基点.
 */
public class RequestClient extends ClientBase implements ProgressListener, ResponseListener, ListCallback {
    /**
     * Single slot shared by all loads: each load call replaces it, so with overlapping loads the
     * listener stored last receives every result.
     */
    private ResultListener listener;

    /**
     * Without a stored listener, results and errors are dropped silently.
     */
    private void notifyListener(int event, RequestRunner result, Exception e) {
        if (listener != null) {
            listener.onResult(this, event, result, e);
        }
    }

    /**
     * カテゴリを取得.
     *
     * @param categoryId
     *            カテゴリID
     * @param onResult
     *            処理完了時のコールバック
     */
    public void loadCategory(int categoryId, ResultListener onResult) {
        listener = onResult;
        try {
            // The request is built with autoExec false, so nothing is sent until runner.execute()
            // runs.
            RequestRunner runner = new RequestRunner(this, new CategoryRequest(
                    categoryId, false, this),
                    CategoryRequest.class);
            runner.execute();
        } catch (RequestException e) {
            IXVATROApplication.logError(this, e);
            // On failure the listener gets the same event code as on success, but with a null
            // runner and the exception set.
            notifyListener(3, null, e);
        }
    }

    @Override
    public void onComplete(DetailRequest request) {
        // A new runner is made here rather than reusing the one from loadDetail; its class tag is
        // what getDetailRequest checks.
        notifyListener(2, new RequestRunner(
                this, request, DetailRequest.class), request.getException());

    }

    @Override
    public void onComplete(CategoryRequest request) {
        notifyListener(3, new RequestRunner(
                this, request, CategoryRequest.class), request.getException());
    }

    @Override
    public void onComplete(ItemListRequest request) {
        notifyListener(1, new RequestRunner(
                this, request, ItemListRequest.class), request.getException());
    }

    /**
     * 商品情報の取得.
     *
     * @param itemId
     *            商品ID
     * @param onResult
     *            処理完了時のコールバック
     */
    public void loadDetail(String itemId, ResultListener onResult) {
        listener = onResult;
        try {
            RequestRunner runner = new RequestRunner(this, new DetailRequest(
                    itemId, false, this), ItemListRequest.class);
            runner.execute();
        } catch (RequestException e) {
            IXVATROApplication.logError(this, e);
            notifyListener(2, null, e);
        }
    }

    /**
     * 商品概要リストを取得.
     *
     * @param appId
     *            アプリのID
     * @param token
     *            リクエストに付与するトークン
     * @param onResult
     *            リクエスト完了時の処理
     */
    public void loadItems(String appId, String token, ResultListener onResult) {
        listener = onResult;
        try {
            RequestRunner runner = new RequestRunner(this,
                    new ItemListRequest(appId, token, false, this), ItemListRequest.class);
            runner.execute();
        } catch (RequestException e) {
            IXVATROApplication.logError(this, e);
            notifyListener(1, null, e);
        }
    }

    // DL結果アクセッサ
    /**
     * イベント 1 のコールバックで渡される結果を取得します。
     *
     * @param r
     *            リクエストの実体
     * @return 応答内容を格納したリクエスト
     */
    public ItemListRequest getListRequest(RequestRunner r) {
        // Returns null when the runner was tagged with another request class, for example a runner
        // delivered with event 3.
        return (ItemListRequest) r.getRequest(ItemListRequest.class);
    }

    /**
     * イベント 1 のコールバックで渡される結果を取得します。
     *
     * @param r
     *            リクエストの実体
     * @return 一覧データ（該当しない場合は空のリスト）
     */
    public List getItems(RequestRunner r) {
        ItemListRequest request = getListRequest(r);
        // A type mismatch gives a new empty list instead of null; for example, passing an event 3
        // runner here returns an empty list.
        return request == null ? new ArrayList()
                : request.getItems();
    }

    /**
     * イベント 2 のコールバックで渡される結果を取得します。
     *
     * @param r
     *            リクエストの実体
     * @return 応答内容を格納したリクエスト
     */
    public DetailRequest getDetailRequest(RequestRunner r) {
        return (DetailRequest) r.getRequest(DetailRequest.class);
    }

    /**
     * イベント 2 のコールバックで渡される結果を取得します。
     *
     * @param r
     *            リクエストの実体
     * @return 商品情報の一覧（該当しない場合は空のリスト）
     */
    public List getDetailItems(RequestRunner r) {
        // Same pattern as getItems: a runner not tagged DetailRequest yields an empty list.
        DetailRequest request = getDetailRequest(r);
        return request == null ? new ArrayList()
                : request.getItems();
    }

    /**
     * イベント 3 のコールバックで渡される結果を取得します。
     *
     * @param r
     *            リクエストの実体
     * @return 応答内容を格納したリクエスト
     */
    public CategoryRequest getCategoryRequest(RequestRunner r) {
        return (CategoryRequest) r.getRequest(CategoryRequest.class);
    }

    /**
     * イベント 3 のコールバックで渡される結果を取得します。
     *
     * @param r
     *            リクエストの実体
     * @return カテゴリ一覧情報（該当しない場合は空のリスト）
     */
    public List getCategoryItems(RequestRunner r) {
        // Category data comes from getInfos, not getItems, on the request.
        CategoryRequest request = getCategoryRequest(r);
        return request == null ? new ArrayList()
                : request.getInfos();
    }
}
