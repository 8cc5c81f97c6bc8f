/*
 * Shows a spinner over the player. It reads the ProgressBar in the player's private field J by
 * reflection, or creates a small, centred, indeterminate one and adds it to the player. It then
 * writes the bar back into J, makes it visible and brings it to the front. Reflection failures are
 * printed and stop the rest of the steps.
 */
package com.valvirio.android_googleplay.dq8j;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

public class StartProgressRunnable implements Runnable {
	UnityPlayer unityPlayer;

	public StartProgressRunnable(UnityPlayer player) {
		Log.d("Unity", "DQ8StartProgress");
		unityPlayer = player;
	}

	@Override
	public void run() {
		try {
			Class cls = unityPlayer.getClass();
			// 名前を明示的に指定してフィールドを取得している
			Field f = cls.getDeclaredField("J");// プログレスバーを示すフィールド
			f.setAccessible(true);
			Object o = f.get(unityPlayer);
			ProgressBar pb = null;
			if (o != null && o instanceof ProgressBar) {
				pb = (ProgressBar) o;
			}

			Log.d("Unity", (pb != null) ? "pb != null" : "pb == null");
			// 新規作成する必要があれば作る
			if (pb == null) {
				// Uses UnityPlayer.currentActivity as the context for the new bar.
				pb = new ProgressBar(UnityPlayer.currentActivity, null,
						android.R.attr.progressBarStyleSmall);
				pb.setIndeterminate(true);
				FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
				pb.setLayoutParams(fl);

				unityPlayer.addView(pb);
			}
			// Storing the bar in J lets a later run reuse it instead of adding a second one, and
			// lets HideProgressRunnable find it.
			f.set(unityPlayer, pb);
			pb.setVisibility(View.VISIBLE);

			// 前に持ってくる
			unityPlayer.bringChildToFront(pb);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
