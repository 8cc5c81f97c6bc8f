package com.valvirio.android_googleplay.dq8j;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.valvirio.android_googleplay.dq8j.battery.BatteryAPIAndroid;
import com.valvirio.android_googleplay.dq8j.freespace.FreeSpaceAPIAndroid;
import com.valvirio.android_googleplay.dq8j.languagesetting.LanguageSettingAPIAndroid;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.ObbTools;
import com.valvirio.android_googleplay.dq8j.quitdialog.QuitDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start example (README): plays the host's part under Robolectric. It launches the app as the
 * launcher does, then calls the plug-in classes as the game's Unity scripts do, and prints what
 * they return and what the stand-in player was sent. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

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
		DQ8ProxyActivity proxy = Robolectric.buildActivity(DQ8ProxyActivity.class,
				new Intent(Intent.ACTION_MAIN).putExtra("example", "from the launcher")).setup().get();
		Intent next = shadowOf(proxy).getNextStartedActivity();
		System.out.println("DQ8ProxyActivity started " + next.getComponent().getShortClassName()
				+ " with extra example=" + next.getStringExtra("example") + ", finishing=" + proxy.isFinishing());
		UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class, next)
				.setup().get();
		System.out.println("UnityPlayerNativeActivity shows " + activity.unityPlayer.getClass().getName());

		QuitDialog.Create();
		QuitDialog.RegistActivity(activity);
		QuitDialog.SetLabel("Quit", "Quit the game?", "Yes", "No");
		QuitDialog.SetTarget("QuitDialogFlow");
		int id = QuitDialog.OpenQuitDialog();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("QuitDialog.OpenQuitDialog() = " + id + ", showing \"" + shadowOf(dialog).getMessage() + "\"");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		printSent();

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
		ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
		System.out.println("Free space: " + new FreeSpaceAPIAndroid().GetAvailableFreeSpaceAndroid() + " KiB");
		System.out.println("Locale: " + LanguageSettingAPIAndroid.GetLocale());

		new StartProgressRunnable(activity.unityPlayer).run();
		View bar = activity.unityPlayer.getChildAt(activity.unityPlayer.getChildCount() - 1);
		System.out.println("Progress bar shown: " + (bar.getVisibility() == View.VISIBLE));
		new HideProgressRunnable(activity.unityPlayer).run();
		System.out.println("Progress bar hidden: " + (bar.getVisibility() == View.GONE));
		System.out.println("ObbTools.useObb: " + ObbTools.useObb(activity));
	}
}
