/*
 * Runs as a started service that checks whether the app's expansion files must be downloaded, and
 * reports the outcome through static fields that callers poll through the getters. startService
 * clears the done flag and starts the service. onStartCommand builds a PendingIntent that
 * relaunches the activity class named in the intent, then asks DownloaderClientMarshaller to start
 * UnityDownloaderService if needed; when a download is needed it connects a client stub. Library
 * callbacks then copy progress into the static fields and turn each final download state into a
 * RESULT_ code, set the done flag and stop the service. onDestroy disconnects the stub.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.unity3d.plugin.downloader.UnityDownloaderService;

public class DownloaderService extends Service implements IDownloaderClient {
	public DownloaderService() {
	}

	/**
	 * These are this class's own outcome codes as returned by getResultCode, not the library's
	 * download state numbers.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAILED_DOWNLOAD = 1;
	public static final int RESULT_FAILED_CONNECTION = 2;
	public static final int RESULT_FAILED_SDCARD_FULL = 3;
	public static final int RESULT_FAILED_SDCARD_MOUNT = 4;
	public static final int RESULT_FAILED_SDCARD_WRITE = 5;
	public static final int RESULT_FAILED_MEMORY_FULL = 6;

	private IDownloaderService mRemoteService;
	private IStub mDownloaderClientStub;

	/**
	 * Last download state passed to onDownloadStateChanged; it is written through setState and
	 * never read elsewhere in this class.
	 */
	private int mState;

	/**
	 * Static so a poller can read progress without a reference to the running instance; values
	 * stay from one run to the next until overwritten.
	 */
	private static long mTotal;
	private static long mProgress;
	private static boolean mIsDone;
	/**
	 * Only meaningful once isEnd returns true; startService does not reset it, so before then it
	 * can still hold the code from a previous run.
	 */
	private static int mResultCode;

	// Getter
	public static long getTotal() {
		return mTotal;
	}

	public static long getProgress() {
		return mProgress;
	}

	public static boolean isEnd() {
		return mIsDone;
	}

	public static int getResultCode() {
		return mResultCode;
	}

	private void setState(int newState) {

		if (mState != newState) {
			mState = newState;
		}
	}

	/**
	 * Clears the done flag first so a poller does not take the previous run's completion for this
	 * one; returns false when the platform reports no such service.
	 */
	public static boolean startService(Activity activity, Intent intent) {
		mIsDone = false;
		return (activity.startService(intent) != null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so binding yields no interface.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// The extra names the activity to reopen from the download notification; an unknown
			// class name ends in ClassNotFoundException and RESULT_FAILED_DOWNLOAD.
			Class<?> clazz = Class.forName(intent.getStringExtra("unityplayer.Activity"));
			Intent launchIntent = new Intent(this, clazz);
			// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK; MAIN and
			// LAUNCHER make the launch behave like a start from the home screen.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			launchIntent.setAction(Intent.ACTION_MAIN);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			int startResult;
			// NO_DOWNLOAD_REQUIRED means the expansion files are already present; any other result
			// means the download service was started, and a NameNotFoundException from this call
			// is caught below.
			startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent,
					UnityDownloaderService.class);

			if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
				// The stub receives callbacks from UnityDownloaderService; connecting it leads to
				// onServiceConnected, which registers this client with the service.
				mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this,
						UnityDownloaderService.class);
				if (mDownloaderClientStub != null) {
					mDownloaderClientStub.connect(this);
				}
				// Return without setting done or stopping, because completion is reported later by
				// onDownloadStateChanged.
				mIsDone = false;
				return START_NOT_STICKY;
			} else {
				mResultCode = RESULT_SUCCESS;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			mResultCode = RESULT_FAILED_DOWNLOAD;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			mResultCode = RESULT_FAILED_DOWNLOAD;
		}
		// Reached when no download is needed or a lookup failed, so there is nothing to wait for
		// and the service stops at once.
		mIsDone = true;
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {
		// These overall figures span every expansion file; for example, progress 250 of total 1000
		// lets a poller show 25 percent.
		mTotal = progress.mOverallTotal;
		mProgress = progress.mOverallProgress;
	}

	@Override
	public void onDownloadStateChanged(int newState) {
		setState(newState);
		// States 1 to 4 mean the download is still running
		switch (newState) {
		case 1:
		case 2:
		case 3:
		case 4:
			// Returning here skips the done flag and stopSelf, so the service keeps listening for
			// later states.
			return;

		case 5:
			mResultCode = RESULT_SUCCESS;
			break;

		case 6:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 16:
			mResultCode = RESULT_FAILED_CONNECTION;
			break;

		case 7:
		case 15:
		case 18:
		case 19:
			mResultCode = RESULT_FAILED_DOWNLOAD;
			break;

		case 14:
			// Storage mounted read-only is reported as a write failure; any other storage state
			// counts as a mount failure.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				mResultCode = RESULT_FAILED_SDCARD_WRITE;
			} else {
				mResultCode = RESULT_FAILED_SDCARD_MOUNT;
			}
			break;
		case 17:
			// If storage is mounted normally the failure is read as a full card; otherwise it
			// counts as a mount failure.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				mResultCode = RESULT_FAILED_SDCARD_FULL;
			} else {
				mResultCode = RESULT_FAILED_SDCARD_MOUNT;
			}
			break;
		// An unlisted state keeps the previous result code but still marks the run done and stops
		// the service.
		default:
			break;
		}

		mIsDone = true;
		stopSelf();
	}

	@Override
	public void onServiceConnected(Messenger m) {
		// The stub is non-null here because only a connected stub leads to this callback; cellular
		// downloads are allowed before this client's messenger is registered for updates.
		mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
		mRemoteService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
		mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
	}

	@Override
	public void onDestroy() {
		// Null when no download was needed or the stub could not be created.
		if (mDownloaderClientStub != null) {
			mDownloaderClientStub.disconnect(this);
		}
	}
}
