package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

/**
 * One entry from DetailRequest. count is -1 when the field was missing or invalid.
 */
public class CampaignDistCodeItem
{
  public String code;
  public String name;
  public int count;
  public String detail;
  final DetailRequest request;
  
  public CampaignDistCodeItem(final DetailRequest request) {
    this.request = request;
  }
}
