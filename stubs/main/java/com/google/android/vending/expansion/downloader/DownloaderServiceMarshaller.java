// Stands in for the APK expansion downloader library (com.google.android.vending.expansion.downloader),
// which no registry here serves: only the members the project calls.
package com.google.android.vending.expansion.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Service side: the proxy a client talks to the download service through, and the download
 * itself, in-process on the main looper. The file comes from Google Play's download and licence
 * servers, which are not rebuilt: the download reports its first chunk, then the licence server
 * stand-in refuses, as it always does.
 */
public class DownloaderServiceMarshaller {
	private static final int MSG_SET_DOWNLOAD_FLAGS = 1;
	private static final int MSG_REQUEST_CLIENT_UPDATE = 2;

	// Download states as the client reads them.
	private static final int STATE_DOWNLOADING = 4;
	private static final int STATE_FAILED_UNLICENSED = 15;

	// The stand-in's expansion file: its size and the chunk reported before the refusal.
	private static final long FILE_SIZE = 1 << 20;
	private static final long CHUNK_SIZE = 1 << 16;

	/** The messenger of the download last started, which client stubs connect to. */
	static Messenger sService;

	static void startDownload() {
		sService = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Flags matter only to a real transfer, which is not made here.
				if (msg.what != MSG_REQUEST_CLIENT_UPDATE) {
					return;
				}
				Messenger client = (Messenger) msg.obj;
				send(client, Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED,
						STATE_DOWNLOADING, 0));
				send(client, Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADPROGRESS,
						new DownloadProgressInfo(FILE_SIZE, CHUNK_SIZE)));
				// The licence server stand-in always refuses.
				send(client, Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED,
						STATE_FAILED_UNLICENSED, 0));
			}
		});
	}

	public static IDownloaderService CreateProxy(final Messenger msg) {
		return new IDownloaderService() {
			@Override
			public void setDownloadFlags(int flags) {
				send(msg, Message.obtain(null, MSG_SET_DOWNLOAD_FLAGS, flags, 0));
			}

			@Override
			public void onClientUpdated(Messenger clientMessenger) {
				send(msg, Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE, clientMessenger));
			}
		};
	}

	private static void send(Messenger to, Message m) {
		try {
			to.send(m);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
