package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the Unity engine's player (the engine can't be had here): a plain FrameLayout with
 * just the members the project calls. It renders nothing; UnitySendMessage and each call log
 * what they are sent (tag "Unity"), so that a run can read them.
 */
public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;

	/** The loading bar, which StartProgressRunnable and HideProgressRunnable reach under this name. */
	private ProgressBar J;

	private final Bundle settings = new Bundle();

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}

	public Bundle getSettings() {
		return settings;
	}

	public void init(int glesMode, boolean trueColor) {
		Log.i("Unity", "init " + glesMode);
	}

	public View getView() {
		return this;
	}

	public void quit() {
		Log.i("Unity", "quit");
	}

	public void pause() {
		Log.i("Unity", "pause");
	}

	public void resume() {
		Log.i("Unity", "resume");
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i("Unity", "windowFocusChanged " + hasFocus);
	}

	public void configurationChanged(Configuration newConfig) {
		Log.i("Unity", "configurationChanged " + newConfig.orientation);
	}

	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		Log.i("Unity", "onKeyMultiple " + keyCode + " " + repeatCount);
		return true;
	}
}
