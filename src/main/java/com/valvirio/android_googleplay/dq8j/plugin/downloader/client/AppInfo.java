/*
 * Holds one app's settings for requests: the context, app key, secret, name and type, plus a
 * device key and the installed version code, both derived in the constructor. The device key is
 * passed through NativeBridge.callNative and then stripped of hyphens. The version code is read
 * from the package manager for the app's own package. SdkSession reads these values through its
 * getters.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.ixvatro.sqmk.android.lib.utils.NativeBridge;

public class AppInfo {

    private Context context;

    private String appKey, appSecret, appName, appType, deviceKey;
    private int versionCode;

    public AppInfo(Context context, String appKey, String appSecret, String appName,
            String appType, String deviceKey) {
        this.context = context;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.appName = appName;
        this.appType = appType;
        // The stored key is the callNative result with every "-" removed, not the argument as
        // given.
        this.deviceKey = NativeBridge.callNative(deviceKey).replace("-", "");

        ApplicationInfo target = context.getApplicationInfo();
        String packageName = target.packageName;
        try {
            // Only versionCode is read from the result, so the GET_INSTRUMENTATION flag has no
            // effect on what is stored.
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_INSTRUMENTATION);
            this.versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // バージョンコードは 0 のまま
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDeviceKey() {
        return deviceKey;
    }
}
