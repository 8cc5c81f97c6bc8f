/*
 * Ad settings subclass that carries an optional session key, read under the param key "mad_hac",
 * and a priority that defaults to -1.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.extras;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation.AdParam;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation.AdSettings;

public final class MediationExtras extends AdSettings {
    @AdParam(key = "mad_hac", required = false) public String sessionKey = null;

    public int priority = -1;
}
