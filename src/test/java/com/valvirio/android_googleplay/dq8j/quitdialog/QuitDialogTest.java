/*
 * Drives the quit dialog through its static calls under Robolectric. It builds an activity, resets
 * and registers the dialog, sets the labels and a target name, then opens four dialogs and closes
 * each one a different way. Each open returns a running id. The positive, negative and back-key
 * closes show up as logged "UnitySendMessage" lines naming the target, the callback and the id.
 * Reflection reads the private singleton to confirm no dialog stays recorded, and a Destroy/Create
 * cycle restarts the ids at 1.
 */
package com.valvirio.android_googleplay.dq8j.quitdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {

	/**
	 * Checks the id that OpenQuitDialog returns, then takes the last dialog Robolectric saw shown;
	 * in the test the ids run 1, 2, 3, 4.
	 */
	private static AlertDialog open(int expectedId) {
		assertEquals(expectedId, QuitDialog.OpenQuitDialog());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static List<String> sent() {
		// Idles the main looper first so that messages posted by the click handlers are logged
		// before the log is read; only Unity-tag lines that start with UnitySendMessage count.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith("UnitySendMessage")) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	@Test
	public void buttonsBackKeyAndCloseReachTheTarget() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Destroy before Create drops any instance left over from an earlier test, so the first
		// open returns 1.
		QuitDialog.Destroy();
		QuitDialog.Create();
		QuitDialog.RegistActivity(activity);
		QuitDialog.SetLabel("Quit?", "Leave the game", "Quit", "Stay");
		QuitDialog.SetTarget("Flow");

		AlertDialog dialog = open(1);
		assertEquals("Quit?", shadowOf(dialog).getTitle());
		assertEquals("Leave the game", shadowOf(dialog).getMessage());
		assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Stay", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted dismissal before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		open(2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		open(3).onBackPressed();
		dialog = open(4);
		// Closing by id hides the dialog but logs no message, which is why the expected list stops
		// at id 3.
		QuitDialog.CloseQuitDialog(4);
		assertFalse(dialog.isShowing());
		assertEquals(List.of("UnitySendMessage Flow.OnPositive(1)", "UnitySendMessage Flow.OnNegative(2)",
				"UnitySendMessage Flow.OnCancel(3)"), sent());
		java.lang.reflect.Field instance = QuitDialog.class.getDeclaredField("quitDialogInstance");
		instance.setAccessible(true);
		// An empty dialogMap shows that every dialog was removed from the map, whichever way it
		// was closed.
		assertEquals(0, ((QuitDialog) instance.get(null)).dialogMap.size());

		// A fresh instance counts ids from 1 again, so this open returns 1, not 5.
		QuitDialog.Destroy();
		QuitDialog.Create();
		QuitDialog.RegistActivity(activity);
		assertEquals(1, QuitDialog.OpenQuitDialog());
	}
}
