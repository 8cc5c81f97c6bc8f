// Stands in for the Unity engine's expansion-file download service, which can't be had here. The
// download it would run is made in-process by the stand-in expansion downloader library, so this
// plain service only names it (DownloaderClientMarshaller takes its class).
package com.unity3d.plugin.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UnityDownloaderService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
