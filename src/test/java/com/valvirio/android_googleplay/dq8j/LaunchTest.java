/*
 * Robolectric tests for the launch path. Both proxy activities must forward their intent to
 * UnityPlayerNativeActivity, finish, and copy a source preferences file into the package's own
 * preferences on first launch only. The native activity must drive its UnityPlayer through the
 * lifecycle, and the progress-bar runnables must reuse one bar.
 */
package com.valvirio.android_googleplay.dq8j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void dq8ProxyCopiesPreferencesOnceAndStartsNativeActivity() {
		checkProxy(DQ8ProxyActivity.class, "com.unity3d.player.UnityPlayerActivity");
	}

	@Test
	public void unityProxyCopiesPreferencesOnceAndStartsNativeActivity() {
		checkProxy(UnityPlayerProxyActivity.class, "com.valvirio.android_googleplay.dq8j.UnityPlayerActivity");
	}

	/**
	 * source is the name of the preferences file the proxy copies from. The values written first
	 * use four types so each kind is checked, and the boolean is expected not to be copied.
	 */
	private void checkProxy(Class<? extends Activity> proxy, String source) {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences(source, Context.MODE_PRIVATE).edit().putInt("level", 3)
				.putFloat("volume", 0.5f).putString("name", "hero").putBoolean("skipped", true).commit();

		Activity activity = Robolectric.buildActivity(proxy, new Intent().putExtra("arg", "x")).setup().get();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(UnityPlayerNativeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("x", next.getStringExtra("arg"));
		assertTrue(activity.isFinishing());

		// Level changes to 9 before a second launch, yet the copy must still read 3, which shows
		// the copy happens only once.
		context.getSharedPreferences(source, Context.MODE_PRIVATE).edit().putInt("level", 9).commit();
		Robolectric.buildActivity(proxy).setup();
		SharedPreferences copied = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		assertEquals(3, copied.getInt("level", 0));
		assertEquals(0.5f, copied.getFloat("volume", 0), 0);
		assertEquals("hero", copied.getString("name", null));
		// Booleans are not carried over: skipped was true in the source but is absent from the
		// copy.
		assertFalse(copied.contains("skipped"));
	}

	@Test
	public void nativeActivityRunsThePlayer() {
		ActivityController<UnityPlayerNativeActivity> controller =
				Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		UnityPlayerNativeActivity activity = controller.get();
		assertSame(activity, UnityPlayer.currentActivity);
		assertSame(activity.unityPlayer, shadowOf(activity).getContentView());
		// After setup, UnityPlayer.currentActivity must be this activity, its content view the
		// player, and its window fullscreen.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		controller.pause().resume().windowFocusChanged(true);
		Configuration config = new Configuration();
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		activity.onConfigurationChanged(config);
		// An ACTION_MULTIPLE event for key A with repeat count 3. The log entry below expects key
		// code 29 and count 3.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3)));
		controller.pause().stop().destroy();
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			calls.add(item.msg);
		}
		// Expected log order: setup logs init 1 and resume. Then come the explicit pause and
		// resume, the focus change, the landscape change logged as 2, and the key event. Teardown
		// logs pause then quit; stop itself logs nothing.
		assertEquals(List.of("init 1", "resume", "pause", "resume", "windowFocusChanged true",
				"configurationChanged 2", "onKeyMultiple 29 3", "pause", "quit"), calls);
	}

	@Test
	public void progressBarIsCreatedOnceShownAndHidden() throws Exception {
		UnityPlayer player = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get().unityPlayer;
		new StartProgressRunnable(player).run();
		ProgressBar bar = (ProgressBar) player.getChildAt(player.getChildCount() - 1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		new HideProgressRunnable(player).run();
		assertEquals(View.GONE, bar.getVisibility());

		new StartProgressRunnable(player).run();
		// A second start must reuse the hidden bar rather than add another child, so the child
		// count stays at 1.
		assertEquals(1, player.getChildCount());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The bar is expected in UnityPlayer's private field J, which is read by reflection.
		java.lang.reflect.Field field = UnityPlayer.class.getDeclaredField("J");
		field.setAccessible(true);
		assertSame(bar, field.get(player));
	}
}
