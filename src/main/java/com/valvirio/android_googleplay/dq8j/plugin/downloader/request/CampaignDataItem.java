package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

/**
 * One entry from ItemListRequest. restype and status are -1 when the field was missing or invalid.
 */
public class CampaignDataItem
{
  public String campaignId;
  public String passcode;
  public int restype;
  public String returnCode;
  public String returnGrp;
  public String returnInfo1;
  public String returnInfo2;
  public String returnInfo3;
  public int status;
  final ItemListRequest request;
  
  public CampaignDataItem(final ItemListRequest request) {
    this.request = request;
  }
}
