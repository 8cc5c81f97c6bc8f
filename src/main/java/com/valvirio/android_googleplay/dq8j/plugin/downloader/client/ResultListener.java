package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

/**
 * リクエスト処理結果の通知先.
 */
public interface ResultListener {

    /**
     * リクエスト処理の終了を通知します.
     *
     * @param client
     *            関連したクライアント
     * @param event
     *            イベント種別
     * @param result
     *            リクエストの実体
     * @param e
     *            発生した例外（発生しない場合は {@code null}）
     */
    void onResult(RequestClient client, int event, RequestRunner result, Exception e);

}
