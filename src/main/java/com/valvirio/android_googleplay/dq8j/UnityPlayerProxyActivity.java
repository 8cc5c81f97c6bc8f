/*
 * Entry activity that copies older preferences into the package-named file on first run. It then
 * launches the native player on API 9 or higher, or UnityPlayerActivity on older releases,
 * forwarding any extras and finishing itself.
 */
package com.valvirio.android_googleplay.dq8j;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

public class UnityPlayerProxyActivity extends Activity {

	/**
	 * Copies nothing once the target file holds any entry. Sources are merged in array order, so
	 * for a shared key the last file wins.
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

						// Only Integer, Float and String values are carried over, matched by exact
						// class. Booleans, longs and string sets are skipped.
						if (v.getClass() == Integer.class) {
							ae.putInt(key, ((Integer) v).intValue());
						} else if (v.getClass() == Float.class) {
							ae.putFloat(key, ((Float) v).floatValue());
						} else if (v.getClass() == String.class) {
							ae.putString(key, (String) v);
						}
					}
					// Each source file's entries are committed before the next file is read.
					ae.commit();
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String[] names = new String[] {"com.valvirio.android_googleplay.dq8j.UnityPlayerActivity", "com.valvirio.android_googleplay.dq8j.UnityPlayerNativeActivity"};

		copyPreferences( this, names );

		try {
			int apiLevel = android.os.Build.VERSION.SDK_INT;
			boolean useNativeActivity = apiLevel >= 9;

			// For example, SDK_INT 9 resolves names[1], the native activity, while SDK_INT 8
			// resolves names[0].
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
			// The proxy always finishes, even when the class cannot be found, so it never stays on
			// the back stack.
			finish();
		}
	}
}
