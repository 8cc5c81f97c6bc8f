/*
 * Robolectric tests of the small plugin APIs: battery level and status from broadcasts, free space
 * in KiB, the locale string, and the useObb check on a settings asset.
 */
package com.valvirio.android_googleplay.dq8j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

import com.valvirio.android_googleplay.dq8j.battery.BatteryAPIAndroid;
import com.valvirio.android_googleplay.dq8j.freespace.FreeSpaceAPIAndroid;
import com.valvirio.android_googleplay.dq8j.languagesetting.LanguageSettingAPIAndroid;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.ObbTools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PluginApiTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void batteryFollowsTheBroadcasts() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BatteryAPIAndroid.Regist(activity);
		// Level 45 out of scale 50 gives 45 / 50 = 0.9.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
				.putExtra(BatteryManager.EXTRA_SCALE, 50)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		ShadowLooper.idleMainLooper();
		assertEquals(0.9f, BatteryAPIAndroid.GetBatteryLevel(), 0.0001f);
		assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, BatteryAPIAndroid.GetBatteryStatus());

		// After UnRegist, a later broadcast with level 10 must leave the stored 0.9 unchanged.
		BatteryAPIAndroid.UnRegist(activity);
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
		ShadowLooper.idleMainLooper();
		assertEquals(0.9f, BatteryAPIAndroid.GetBatteryLevel(), 0.0001f);
	}

	@Test
	public void freeSpaceIsTheDataDirectorysAvailableKiB() {
		// Stats for the data directory are 5000 blocks, 1200 free and 1000 available. The API must
		// report the available bytes divided by 1024.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 5000, 1200, 1000);
		StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
		assertEquals(stat.getAvailableBytes() / 1024, new FreeSpaceAPIAndroid().GetAvailableFreeSpaceAndroid());
	}

	@Test
	public void localeIsLanguageAndCountry() {
		Locale.setDefault(Locale.JAPAN);
		// Language and country are joined with an underscore.
		assertEquals("ja_JP", LanguageSettingAPIAndroid.GetLocale());
	}

	@Test
	public void useObbNeedsBothWordsOnOneLine() throws Exception {
		// The default application's assets must give true. The same two words split across two
		// lines give false, and a missing settings file gives false.
		assertTrue(ObbTools.useObb(RuntimeEnvironment.getApplication()));
		assertFalse(ObbTools.useObb(withSettings("<bool name=\"useObb\">\nTrue</bool>\n")));
		assertFalse(ObbTools.useObb(withSettings(null)));
	}

	/** A context whose assets hold the given settings file, or none. */
	private Context withSettings(String settings) throws Exception {
		File apk = folder.newFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			// With null settings, a different asset is written, so the zip is valid but holds no
			// settings.xml.
			zip.putNextEntry(new ZipEntry(settings == null ? "assets/other.txt" : "assets/bin/Data/settings.xml"));
			zip.write(settings == null ? new byte[0] : settings.getBytes("UTF-8"));
		}
		// An empty AssetManager gets the zip added through addAssetPath by reflection, so these
		// resources see the entries written above.
		AssetManager assets = AssetManager.class.newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		Resources base = RuntimeEnvironment.getApplication().getResources();
		final Resources resources = new Resources(assets, base.getDisplayMetrics(), base.getConfiguration());
		// Only getResources is overridden; every other call goes to the application context.
		return new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}
}
