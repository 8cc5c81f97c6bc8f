/*
 * Hides the player's progress bar. It reads the private field J of the player by reflection and
 * sets it to GONE only if it holds a ProgressBar. Any reflection failure is ignored without a
 * trace.
 */
package com.valvirio.android_googleplay.dq8j;

import android.view.View;
import android.widget.ProgressBar;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

public class HideProgressRunnable implements Runnable {
	UnityPlayer unityPlayer;

	public HideProgressRunnable(UnityPlayer player) {
		unityPlayer = player;
	}

	@Override
	public void run() {
		try {
			Class cls = unityPlayer.getClass();
			// 名前を明示的に指定してフィールドを取得している
			Field f = cls.getDeclaredField("J");
			f.setAccessible(true);
			Object o = f.get(unityPlayer);
			ProgressBar pb = null;
			if (o != null && o instanceof ProgressBar) {
				pb = (ProgressBar) o;
				pb.setVisibility(View.GONE);
			}
		} catch (SecurityException e) {
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}
}
