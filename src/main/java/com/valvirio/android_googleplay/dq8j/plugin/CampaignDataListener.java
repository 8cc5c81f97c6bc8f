/*
 * Handles the reply to an auth-code lookup and writes its outcome into the SQEXMarketEx that
 * created it. On success it walks the items and stops at the first one whose status is not 1. It
 * maps that status to an error code and publishes the collected items only if none failed.
 * Server-level failures map to network, maintenance or generic codes. The completion flag is set
 * after the code and data, so a caller polling IsEndAuthCode reads final values.
 */
package com.valvirio.android_googleplay.dq8j.plugin;

import android.util.Log;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestRunner;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestClient;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.ResultListener;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignDataItem;

import java.util.List;

class CampaignDataListener implements ResultListener {
	/** キャンペーン配布プラグイン */
	final SQEXMarketEx marketEx;

	CampaignDataListener(SQEXMarketEx market) {
		marketEx = market;
	}

	@Override
	public void onResult(RequestClient client, int command, RequestRunner handle, Exception e) {
		// Result codes other than 0, 6, 9 and 10 change only the completion flag and leave
		// mErrCode as it was.
		switch(client.getResultCode(handle)) {
		case 0: // 成功
			List list = client.getItems(handle);
			SQEXMarketEx.CampaignData campaignData = marketEx.new CampaignData(list.size());

			for(Object obj: list) {
				CampaignDataItem item = (CampaignDataItem)obj;

				// Status 1 keeps the item and clears the error. Each other status becomes an auth
				// error code, and any unlisted status falls to the generic one.
				switch (item.status) {
				case 1: // 正常
					campaignData.AddData(item);
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_NONE;

					if(SQEXMarketEx.LOG) {
						Log.d("Unity", "returnInfo1 = " + (item.returnInfo1!=null?item.returnInfo1:"null"));
						Log.d("Unity", "returnInfo2 = " + (item.returnInfo2!=null?item.returnInfo2:"null"));
						Log.d("Unity", "returnInfo3 = " + (item.returnInfo3!=null?item.returnInfo3:"null"));
					}
					break;

				case 3:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_AUTH_USED;
					break;

				case 4:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_AUTH_ENDED;
					break;

				case 5:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_AUTH_UNEXIST;
					break;

				case 10:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_AUTH_NG_MEMBER_ONLY;
					break;

				case 2:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_AUTH_UNMATCH;
					break;

				default:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_AUTH_NG;
					break;
				}

				// 一個でもエラーがあるなら終了
				if(marketEx.mErrCode!=SQEXMarketEx.CAMPAIGN_ERROR_NONE) break;
			}

			// With an empty item list the loop never runs, so mErrCode keeps its earlier value and
			// decides whether the empty holder is published. On failure, items gathered before the
			// bad one are dropped and the previous mCampaignData stays.
			if(marketEx.mErrCode!=SQEXMarketEx.CAMPAIGN_ERROR_NONE) break;
			marketEx.mCampaignData = campaignData;
			break;

		case 10: // RESULT_SESSION_NG
			if(SQEXMarketEx.LOG) Log.w("Unity", "iAppCampaignManager.getResponceCode(iHandle) = RESULT_SESSION_NG");
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_NETWORK;
			break;

		case 6: // RESULT_MAINTENANCE
			if(SQEXMarketEx.LOG) Log.w("Unity", "iAppCampaignManager.getResponceCode(iHandle) = RESULT_MAINTENANCE");
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_SERVER_MAINTENACNCE;
			break;

		case 9: // RESULT_NG
			if(SQEXMarketEx.LOG) Log.w("Unity", "iAppCampaignManager.getResponceCode(iHandle) = RESULT_NG");
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_OTHER;
			break;
		}

		// 取得処理の完了を記録しておく
		marketEx.mIsEndAuthCode = true;
	}
}
