/*
 * Creates the shared handler on the activity's main looper; init schedules it on the UI thread.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import android.os.Handler;

class HandlerSetup implements Runnable {
  @Override
  public void run() {
    CampaignApi.handler = new Handler(CampaignApi.activity.getMainLooper());
  }
}
