/*
 * Runs DownloaderService the way the game starts it: startService records the intent, the test
 * builds the service from that intent and calls onStartCommand, then reads the static end flag,
 * result code and progress. A fresh external folder for each test keeps earlier expansion files
 * out. The last test maps download states to storage errors according to the storage state.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloaderServiceTest {
	private static final String ACTIVITY = "com.valvirio.android_googleplay.dq8j.UnityPlayerNativeActivity";

	/** Gives the app external storage, where its OBB folder is; Robolectric keeps these folders across tests. */
	@Before
	public void addStorage() {
		// The nanoTime suffix makes each folder new, so no earlier test's OBB file is found.
		ShadowEnvironment.addExternalDir("sdcard-" + System.nanoTime());
	}

	/** Starts the service as the game's scripts do, then runs the started intent through onStartCommand. */
	private static DownloaderService start(String activityName) {
		// The activity is built but not created; it only serves as the context that starts the
		// service.
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		Intent intent = new Intent(activity, DownloaderService.class).putExtra("unityplayer.Activity", activityName);
		assertTrue(DownloaderService.startService(activity, intent));
		assertFalse(DownloaderService.isEnd());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// startCommand(0, 1) passes no flags and start id 1.
		return Robolectric.buildService(DownloaderService.class, started).create().startCommand(0, 1).get();
	}

	/** Puts the app's main expansion file in its OBB folder. */
	private static void putMainObb() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Uses version 1 in the main.<version>.<package>.obb pattern; createNewFile fails the
		// assert if the file already exists.
		assertTrue(new File(app.getObbDir(), "main.1." + app.getPackageName() + ".obb").createNewFile());
	}

	@Test
	public void expansionFilePresentEndsWithSuccess() throws Exception {
		putMainObb();
		DownloaderService service = start(ACTIVITY);
		assertTrue(DownloaderService.isEnd());
		assertEquals(DownloaderService.RESULT_SUCCESS, DownloaderService.getResultCode());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void expansionFileAbsentIsDownloadedUntilRefused() {
		DownloaderService service = start(ACTIVITY);
		// Idling runs the download's queued work: it makes some progress, stops short of the
		// total, then fails.
		ShadowLooper.idleMainLooper();
		assertTrue(DownloaderService.getProgress() > 0);
		assertTrue(DownloaderService.getTotal() > DownloaderService.getProgress());
		assertTrue(DownloaderService.isEnd());
		assertEquals(DownloaderService.RESULT_FAILED_DOWNLOAD, DownloaderService.getResultCode());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void unknownActivityFailsDownload() throws Exception {
		// With the expansion file there, only the unknown name makes the run fail.
		putMainObb();
		start("com.valvirio.android_googleplay.dq8j.NoSuchActivity");
		assertTrue(DownloaderService.isEnd());
		assertEquals(DownloaderService.RESULT_FAILED_DOWNLOAD, DownloaderService.getResultCode());
	}

	@Test
	public void storageStatesDependOnStorage() {
		// The service is created but never started, so only onDownloadStateChanged sets the result
		// code.
		DownloaderService service = Robolectric.buildService(DownloaderService.class).create().get();
		// The same state maps differently by storage state: 14 gives SDCARD_WRITE when storage is
		// read-only but SDCARD_MOUNT when mounted, and 17 gives SDCARD_MOUNT or SDCARD_FULL.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		service.onDownloadStateChanged(14);
		assertEquals(DownloaderService.RESULT_FAILED_SDCARD_WRITE, DownloaderService.getResultCode());
		service.onDownloadStateChanged(17);
		assertEquals(DownloaderService.RESULT_FAILED_SDCARD_MOUNT, DownloaderService.getResultCode());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		service.onDownloadStateChanged(14);
		assertEquals(DownloaderService.RESULT_FAILED_SDCARD_MOUNT, DownloaderService.getResultCode());
		service.onDownloadStateChanged(17);
		assertEquals(DownloaderService.RESULT_FAILED_SDCARD_FULL, DownloaderService.getResultCode());
	}
}
