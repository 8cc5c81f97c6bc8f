/*
 * Deprecated interstitial adapter contract: initialize takes an ad bundle and no extras, and show
 * displays the ad.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

import android.app.Activity;

@Deprecated
public interface InterstitialAdapter extends AdAdapter {

    void initialize(AdBundle adBundle, Activity activity, AdSettings adSettings,
            TargetingInfo targetingInfo, AdEventListener eventListener);

    void show();
}
