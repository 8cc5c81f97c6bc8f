// Stands in for the APK expansion downloader library (com.google.android.vending.expansion.downloader),
// which no registry here serves: only the members the project calls.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * The callbacks a download client gets, on the main looper, through the Messenger of its stub.
 */
public interface IDownloaderClient {
	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
