package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

/**
 * One entry from DetailRequest. status is -1 when the field was missing or invalid.
 */
public class CampaignDistCodeItem
{
  public String campaignId;
  public String distCampaignId;
  public int status;
  public String returnCode;
  final DetailRequest request;
  
  public CampaignDistCodeItem(final DetailRequest request) {
    this.request = request;
  }
}
