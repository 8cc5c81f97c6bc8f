/*
 * Callback that receives a finished DetailRequest so its items can be read.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

public interface ResponseListener
{
  void onComplete(final DetailRequest request);
}
