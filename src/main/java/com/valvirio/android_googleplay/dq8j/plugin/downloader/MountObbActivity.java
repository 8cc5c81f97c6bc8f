/*
 * Activity that shows nothing: it calls finish in onCreate, so it closes as soon as it launches.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader;

import android.app.Activity;
import android.os.Bundle;

public class MountObbActivity extends Activity {
	public MountObbActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
