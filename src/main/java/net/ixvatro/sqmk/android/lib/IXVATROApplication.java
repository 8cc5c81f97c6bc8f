/*
 * Application subclass that, on construction, configures the library under a fixed name with
 * debugging off, and that deletes the downloader's temporary files when the process terminates.
 */
package net.ixvatro.sqmk.android.lib;

import android.app.Application;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.TempFileCleaner;

import java.util.HashMap;
import java.util.Map;

import net.ixvatro.sqmk.android.lib.utils.LibConfig;

public  class IXVATROApplication extends Application {
	private Map cache;

	@Override
	public void onTerminate() {
		TempFileCleaner.deleteTempFiles();
	}

	public static void logError(Object object, Exception e) {
	}

	public IXVATROApplication() {
		LibConfig.configure("net.ixvatro.lib", false);
		cache = new HashMap();
	}
}
