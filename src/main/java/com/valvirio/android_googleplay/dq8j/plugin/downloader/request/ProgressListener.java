/*
 * Callback that receives a finished CategoryRequest so its entries can be read.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

public interface ProgressListener
{
  void onComplete(final CategoryRequest request);
}
