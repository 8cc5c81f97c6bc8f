package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import java.util.Date;

/**
 * One CategoryRequest entry. Int fields are -1 and dates null when missing or malformed.
 */
public class CampaignInfoItem
{
  public String title;
  public String subtitle;
  public int priority;
  public int type;
  public int flag;
  public Date startDate;
  public Date endDate;
  public String imageUrl;
  public String linkUrl;
  public String code;
  final CategoryRequest category;
  
  public CampaignInfoItem(final CategoryRequest category) {
    this.category = category;
  }
}
