package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

/**
 * 一覧データロード完了通知のコールバック.
 */
public interface ListCallback {

    /**
     * 一覧情報のロードが完了した時に呼び出されます.
     *
     * @param request
     *            一覧情報を取得したリクエスト
     */
    void onComplete(ItemListRequest request);
}
