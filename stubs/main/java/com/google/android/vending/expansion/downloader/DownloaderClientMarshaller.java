// Stands in for the APK expansion downloader library (com.google.android.vending.expansion.downloader),
// which no registry here serves: only the members the project calls.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;

/**
 * Client side: decides whether the expansion file must be downloaded, and makes the stub through
 * which the download service's messages reach the client's callbacks on the main looper.
 */
public class DownloaderClientMarshaller {
	public static final int NO_DOWNLOAD_REQUIRED = 0;
	static final int DOWNLOAD_REQUIRED = 2;

	static final int MSG_ONSERVICECONNECTED = 1;
	static final int MSG_ONDOWNLOADSTATE_CHANGED = 2;
	static final int MSG_ONDOWNLOADPROGRESS = 3;

	/**
	 * No download is needed when the app's main expansion file, main.<versionCode>.<package>.obb,
	 * is in its OBB folder; otherwise the download starts. The download service runs in-process
	 * (see DownloaderServiceMarshaller), so serviceClass is not started, and it shows no
	 * notification, so notificationClient is not used.
	 */
	public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
			Class<?> serviceClass) throws PackageManager.NameNotFoundException {
		int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		String mainFile = "main." + versionCode + "." + context.getPackageName() + ".obb";
		if (new File(context.getObbDir(), mainFile).exists()) {
			return NO_DOWNLOAD_REQUIRED;
		}
		DownloaderServiceMarshaller.startDownload();
		return DOWNLOAD_REQUIRED;
	}

	public static IStub CreateStub(final IDownloaderClient client, Class<?> downloaderService) {
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_ONSERVICECONNECTED:
					client.onServiceConnected((Messenger) msg.obj);
					break;
				case MSG_ONDOWNLOADSTATE_CHANGED:
					client.onDownloadStateChanged(msg.arg1);
					break;
				case MSG_ONDOWNLOADPROGRESS:
					client.onDownloadProgress((DownloadProgressInfo) msg.obj);
					break;
				}
			}
		};
		final Messenger messenger = new Messenger(handler);
		return new IStub() {
			@Override
			public Messenger getMessenger() {
				return messenger;
			}

			/** Hands the client the messenger of the started download. */
			@Override
			public void connect(Context c) {
				try {
					messenger.send(Message.obtain(null, MSG_ONSERVICECONNECTED,
							DownloaderServiceMarshaller.sService));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

			/** Messages not yet handed to the client are dropped. */
			@Override
			public void disconnect(Context c) {
				handler.removeCallbacksAndMessages(null);
			}
		};
	}
}
