/*
 * Launcher that fills the package-named preferences on first run and then starts the player
 * activity. It picks the native activity on API 9 or higher and the other class otherwise, passes
 * on its extras and finishes itself.
 */
package com.valvirio.android_googleplay.dq8j;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

public class DQ8ProxyActivity extends Activity {

	/**
	 * Runs only while the package-named file is empty, which in practice means the first launch.
	 * Files are read in array order through one editor, so a key in a later file overwrites the
	 * same key from an earlier file.
	 */
	protected static void copyPreferences(Context context, String[] names) {
		SharedPreferences tp = context.getSharedPreferences(context.getPackageName(),
				MODE_PRIVATE);
		Map<String, ?> ap = tp.getAll();

		if (ap.isEmpty()) {
			SharedPreferences.Editor ae = tp.edit();
			for (String name : names) {
				Map<String, ?> cp = context.getSharedPreferences(name,
						MODE_PRIVATE).getAll();
				if (!cp.isEmpty()) {
					for (Map.Entry<String, ?> entry : cp.entrySet()) {
						Object v = entry.getValue();
						String key = entry.getKey();

						// Uses exact class checks, so Boolean, Long and string-set values match no
						// branch and are dropped.
						if (v.getClass() == Integer.class) {
							ae.putInt(key, ((Integer) v).intValue());
						} else if (v.getClass() == Float.class) {
							ae.putFloat(key, ((Float) v).floatValue());
						} else if (v.getClass() == String.class) {
							ae.putString(key, (String) v);
						}
					}
					// Commits once per non-empty source file, so the entries of each file are
					// saved before the next file is read.
					ae.commit();
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String[] names = new String[] {"com.unity3d.player.UnityPlayerActivity", "com.valvirio.android_googleplay.dq8j.UnityPlayerNativeActivity"};

		copyPreferences( this, names );

		try {
			int apiLevel = android.os.Build.VERSION.SDK_INT;
			boolean useNativeActivity = apiLevel >= 9;

			// For example, SDK_INT 8 picks names[0], and SDK_INT 9 or higher picks names[1].
			Class nextActivity = Class.forName( names[ useNativeActivity ? 1 : 0 ] );
			Intent intent = new Intent( this, nextActivity );
			intent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
			Bundle extra = getIntent().getExtras();
			if ( extra != null ) {
				intent.putExtras( extra );
			}
			startActivity( intent );
		} catch ( ClassNotFoundException e ) {
			e.printStackTrace();
		} finally {
			// Calls finish in finally, so this proxy closes even when the class lookup fails and
			// nothing is started.
			finish();
		}
	}
}
