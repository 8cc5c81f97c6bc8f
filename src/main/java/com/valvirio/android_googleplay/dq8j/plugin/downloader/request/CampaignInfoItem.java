/*
 * Holds one campaign entry parsed by CategoryRequest, with a reference back to that request; the
 * int fields are -1 when missing or invalid.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import java.util.Date;

public class CampaignInfoItem
{
  public String campaignName;
  public String msg1;
  public int memberType;
  public int campaignType;
  public int status;
  public Date startDate;
  public Date endDate;
  public String msg2;
  public String msg3;
  public String campaignId;
  final CategoryRequest category;
  
  public CampaignInfoItem(final CategoryRequest category) {
    this.category = category;
  }
}
