/*
 * Launches the app under Robolectric and then walks its plug-in entry points in one test method,
 * printing each result. The launcher intent goes to DQ8ProxyActivity, and the next intent it
 * starts builds UnityPlayerNativeActivity; that one activity is then handed to every later plug-in
 * call. idle() settles work queued on the main looper, and printSent() reads back what reached the
 * player. Campaign requests are polled until their end flag turns true before any result is read.
 */
package com.valvirio.android_googleplay.dq8j;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvirio.android_googleplay.dq8j.battery.BatteryAPIAndroid;
import com.valvirio.android_googleplay.dq8j.freespace.FreeSpaceAPIAndroid;
import com.valvirio.android_googleplay.dq8j.host.CampaignServer;
import com.valvirio.android_googleplay.dq8j.languagesetting.LanguageSettingAPIAndroid;
import com.valvirio.android_googleplay.dq8j.plugin.SQEXMarketEx;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.DownloaderService;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.ObbTools;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.DownloaderConstants;
import com.valvirio.android_googleplay.dq8j.quitdialog.QuitDialog;

import java.io.File;
import java.util.List;

import net.ixvatro.sqmk.android.lib.utils.BrowserDialog;
import net.ixvatro.sqmk.android.lib.utils.BrowserListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start example (README): plays the host's part under Robolectric. It launches the app as the
 * launcher does, then calls the plug-in classes as the game's Unity scripts do, and prints what
 * they return and what the stand-in player was sent. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	/**
	 * Runs the tasks already queued on the main looper so clicks, broadcasts and posted callbacks
	 * take effect before the next read; work on other threads is not waited for.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps only "Unity" entries that start with "UnitySendMessage" and drops their first 17
	 * characters, which are the 16-letter marker and the one after it. It then resets the log so
	 * the next call shows only later messages.
	 */
	private static void printSent() {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith("UnitySendMessage")) {
				System.out.println("  player was sent: " + item.msg.substring(17));
			}
		}
		ShadowLog.reset();
	}

	@Test
	public void start() throws Exception {
		// setup() runs create, start and resume, so the proxy has already started its next
		// activity, and may be finishing, when get() returns.
		DQ8ProxyActivity proxy = Robolectric.buildActivity(DQ8ProxyActivity.class,
				new Intent(Intent.ACTION_MAIN).putExtra("example", "from the launcher")).setup().get();
		Intent next = shadowOf(proxy).getNextStartedActivity();
		System.out.println("DQ8ProxyActivity started " + next.getComponent().getShortClassName()
				+ " with extra example=" + next.getStringExtra("example") + ", finishing=" + proxy.isFinishing());
		UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class, next)
				.setup().get();
		System.out.println("UnityPlayerNativeActivity shows " + activity.unityPlayer.getClass().getName());

		// QuitDialog's calls are static, so its settings are held on the class between calls; it
		// is bound and labelled before OpenQuitDialog shows it and returns an id.
		QuitDialog.Create();
		QuitDialog.RegistActivity(activity);
		QuitDialog.SetLabel("Quit", "Quit the game?", "Yes", "No");
		QuitDialog.SetTarget("QuitDialogFlow");
		int id = QuitDialog.OpenQuitDialog();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("QuitDialog.OpenQuitDialog() = " + id + ", showing \"" + shadowOf(dialog).getMessage() + "\"");
		// Idling after the click lets anything the listener posted run before printSent reads the
		// log.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		printSent();

		// The receiver must be registered before the broadcast or it misses it; the broadcast,
		// level 72 of scale 100, is delivered once the looper is idled.
		BatteryAPIAndroid.Regist(activity);
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 72)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
		idle();
		System.out.println("Battery: level " + BatteryAPIAndroid.GetBatteryLevel() + ", status "
				+ BatteryAPIAndroid.GetBatteryStatus());
		BatteryAPIAndroid.UnRegist(activity);
		// The host's data partition: this machine's free space, in 4 KiB blocks.
		int blocks = (int) (new File(".").getUsableSpace() / 4096);
		// StatFs for the data directory now reports this machine's usable space as total, free and
		// available alike; 100 GiB usable gives 26,214,400 blocks.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
		System.out.println("Free space: " + new FreeSpaceAPIAndroid().GetAvailableFreeSpaceAndroid() + " KiB");
		System.out.println("Locale: " + LanguageSettingAPIAndroid.GetLocale());

		new StartProgressRunnable(activity.unityPlayer).run();
		// The bar is taken as the player's last child, so nothing may be added to the player
		// between StartProgressRunnable and this line; both runnables run directly on the test
		// thread.
		View bar = activity.unityPlayer.getChildAt(activity.unityPlayer.getChildCount() - 1);
		System.out.println("Progress bar shown: " + (bar.getVisibility() == View.VISIBLE));
		new HideProgressRunnable(activity.unityPlayer).run();
		System.out.println("Progress bar hidden: " + (bar.getVisibility() == View.GONE));
		System.out.println("ObbTools.useObb: " + ObbTools.useObb(activity));

		// Expansion-file download, as the game's scripts start it; the expansion file is not there yet.
		ShadowEnvironment.addExternalDir("sdcard");
		Intent download = new Intent(activity, DownloaderService.class)
				.putExtra("unityplayer.Activity", UnityPlayerNativeActivity.class.getName());
		// Under Robolectric startService only records the intent, so isEnd is still false here.
		System.out.println("DownloaderService.startService: " + DownloaderService.startService(activity, download)
				+ ", isEnd " + DownloaderService.isEnd());
		// The host runs the started service as the system would.
		Robolectric.buildService(DownloaderService.class, shadowOf(activity).getNextStartedService()).create()
				.startCommand(0, 1);
		// With no expansion file, idling lets the download run until it is refused, as in
		// DownloaderServiceTest: isEnd is true, the result is RESULT_FAILED_DOWNLOAD, and progress
		// is below the total.
		idle();
		System.out.println("DownloaderService: isEnd " + DownloaderService.isEnd() + ", result "
				+ DownloaderService.getResultCode() + " (RESULT_FAILED_DOWNLOAD is "
				+ DownloaderService.RESULT_FAILED_DOWNLOAD + "), total " + DownloaderService.getTotal()
				+ ", progress " + DownloaderService.getProgress());

		// The stand-in campaign server on loopback, with the device key that SQEXMarketEx hands CampaignApi.init.
		CampaignServer server = new CampaignServer("YOUR_APP_PRIVATE_KEY");
		// List "0" answers the campaign-info request; KEY_CODE and KEY_TITLE come back as campaign
		// id and name.
		server.lists.put("0", new JSONArray()
				.put(new JSONObject().put(DownloaderConstants.KEY_CODE, "C1").put(DownloaderConstants.KEY_TITLE, "Slime"))
				.put(new JSONObject().put(DownloaderConstants.KEY_CODE, "C2").put(DownloaderConstants.KEY_TITLE, "Dragon")));
		// List "C1" answers the dist-code request for C1; KEY_NUMBER is the status, and 1 is not
		// among the statuses SQEXMarketExTest maps to an error.
		server.lists.put("C1", new JSONArray()
				.put(new JSONObject().put(DownloaderConstants.KEY_NAME, "D1").put(DownloaderConstants.KEY_NUMBER, 1))
				.put(new JSONObject().put(DownloaderConstants.KEY_NAME, "D2").put(DownloaderConstants.KEY_NUMBER, 1)));
		server.lists.put("AUTH1", new JSONArray()
				.put(new JSONObject().put(DownloaderConstants.KEY_ID, "C1").put(DownloaderConstants.KEY_NAME, "P1")
						.put(DownloaderConstants.KEY_STATUS, 1))
				.put(new JSONObject().put(DownloaderConstants.KEY_ID, "C2").put(DownloaderConstants.KEY_NAME, "P2")
						.put(DownloaderConstants.KEY_STATUS, 1)));
		// The requests complete off the test thread, so each Start call is followed by a loop that
		// idles the looper and sleeps until the matching IsEnd flag turns true; unlike
		// SQEXMarketExTest.await, these loops have no upper bound.
		SQEXMarketEx market = new SQEXMarketEx(activity, "localhost:" + server.getPort());
		market.StartGetCampaignInfo();
		while (!market.IsEndGetCampaignInfo()) {
			idle();
			Thread.sleep(10);
		}
		SQEXMarketEx.CampaignInfo info = market.GetCampaignInfo();
		// Indices 0 and 1 are read without checking GetCount, which holds because list "0" has two
		// items.
		System.out.println("CampaignInfo: error " + market.GetError() + ", " + info.GetCount() + " campaigns: "
				+ info.GetCampaignId(0) + " " + info.GetCampaignName(0) + ", " + info.GetCampaignId(1) + " "
				+ info.GetCampaignName(1));
		market.StartGetCampaignDistCode("C1");
		while (!market.IsEndGetCampaignDistCode()) {
			idle();
			Thread.sleep(10);
		}
		SQEXMarketEx.CampaignDistCode codes = market.GetCampaignDistCode();
		System.out.println("CampaignDistCode C1: error " + market.GetError() + ", " + codes.GetCount() + " codes: "
				+ codes.GetDistCampaignId(0) + ", " + codes.GetDistCampaignId(1));
		// The password travels as the token parameter, as SQEXMarketExTest.authCode checks.
		market.StartAuthCode("AUTH1", "password");
		while (!market.IsEndAuthCode()) {
			idle();
			Thread.sleep(10);
		}
		SQEXMarketEx.CampaignData data = market.GetAuthCode();
		System.out.println("AuthCode AUTH1: error " + market.GetError() + ", " + data.GetCount() + " items: "
				+ data.GetCampaignId(0) + " " + data.GetPasscode(0) + ", " + data.GetCampaignId(1) + " "
				+ data.GetPasscode(1));
		System.out.println("LibVersion: " + market.GetLibVersion());
		server.stop();

		// BrowserDialog on a white-listed domain. Robolectric's WebView loads nothing, so the host plays the
		// page events through the dialog's own client.
		BrowserDialog.addWhiteDomain("example.com");
		BrowserDialog browser = new BrowserDialog(activity, null);
		// shouldOpenUrl returns true for every URL, so the listener itself refuses nothing.
		browser.show("https://www.example.com/news", new BrowserListener() {
			public void onCookiesReceived(BrowserDialog d, String url, List cookies) {
				System.out.println("  browser: cookies " + cookies);
			}

			public void onDismissed(BrowserDialog d) {
				System.out.println("  browser: dismissed");
			}

			public void onError(BrowserDialog d) {
				System.out.println("  browser: error");
			}

			public void onPageLoaded(BrowserDialog d, String url) {
				System.out.println("  browser: loaded " + url);
			}

			public void onPageLoading(BrowserDialog d, String url) {
				System.out.println("  browser: loading " + url);
			}

			public void onUrlRefused(BrowserDialog d, String url) {
				System.out.println("  browser: refused " + url);
			}

			public boolean shouldOpenUrl(BrowserDialog d, String url) {
				return true;
			}
		});
		WebView web = browser.getWebView();
		System.out.println("BrowserDialog loads " + shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Page events are played in order: start, then finish, then a link to example.net, a
		// domain never passed to addWhiteDomain.
		client.onPageStarted(web, "https://www.example.com/news", null);
		client.onPageFinished(web, "https://www.example.com/news");
		client.shouldOverrideUrlLoading(web, "https://example.net/");
		// The quoted value holds a semicolon, so the result shows whether the quotes keep it from
		// being split.
		System.out.println("BrowserDialog.parseCookie: " + BrowserDialog.parseCookie("sid=\"a;b\"; path=/; lang=ja"));
		browser.onKey(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
