// Stands in for the APK expansion downloader library (com.google.android.vending.expansion.downloader),
// which no registry here serves: only the members the project calls.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * What a client asks of the download service, through the proxy of DownloaderServiceMarshaller.
 */
public interface IDownloaderService {
	int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

	void setDownloadFlags(int flags);

	/** Registers the client's messenger, to which the service reports progress and states. */
	void onClientUpdated(Messenger clientMessenger);
}
