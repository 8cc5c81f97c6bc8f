/*
 * Deprecated banner adapter contract: initialize receives an ad context, activity, settings,
 * extras, targeting info and listener, and getBannerView returns the banner view; destroy and the
 * class getters come from AdAdapter.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

import android.app.Activity;
import android.view.View;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.ads.AdExtras;

@Deprecated
public interface BannerAdapter extends AdAdapter {

    void initialize(AdContext adContext, Activity activity, AdSettings adSettings, AdExtras extras,
            TargetingInfo targetingInfo, AdEventListener eventListener);

    /**
     * Returns the view of the banner.
     */
    View getBannerView();
}
