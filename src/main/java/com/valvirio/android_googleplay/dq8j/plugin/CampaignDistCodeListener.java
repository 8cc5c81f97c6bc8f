/*
 * Handles the reply to a campaign detail request and writes its outcome into the SQEXMarketEx that
 * created it. Successful replies are screened item by item: the first status other than 1 sets a
 * distribution error code and stops the scan, and the holder is published only when every item
 * passed. Server-level failures map to maintenance, generic or network codes. The completion flag
 * is set last, so IsEndGetCampaignDistCode turns true only after the results are in place.
 */
package com.valvirio.android_googleplay.dq8j.plugin;

import android.util.Log;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestRunner;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestClient;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.ResultListener;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignDistCodeItem;

import java.util.List;

class CampaignDistCodeListener implements ResultListener {
	/** キャンペーン配布プラグイン */
	final SQEXMarketEx marketEx;

	/**
	 * 
	 * @param market
	 */
	 CampaignDistCodeListener(SQEXMarketEx market) {
		marketEx = market;
	}

	@Override
	public void onResult(RequestClient client, int command, RequestRunner handle, Exception e) {
		// Result codes other than 0, 6, 9 and 10 set only the completion flag, leaving mErrCode
		// unchanged.
		switch (client.getResultCode(handle)) {
		case 0: // 成功
			List list = client.getDetailItems(handle);
			SQEXMarketEx.CampaignDistCode campaignDistCode = marketEx.new CampaignDistCode(list.size());

			for(Object obj: list) {
				CampaignDistCodeItem item = (CampaignDistCodeItem)obj;

				// Any status not listed below, including unknown ones, maps to the generic
				// distribution error.
				switch (item.status) {
				case 1: // 正常
					campaignDistCode.AddData(item);
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_NONE;
					break;

				case 5:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_DIST_UNEXIST;
					break;

				case 4:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_DIST_ENDED;
					break;

				case 22:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_DIST_NG_REACHEDMAX;
					break;

				case 10:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_DIST_NG_MEMBER_ONLY;
					break;

				default:
					marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_DIST_NG;
					break;
				}

				// 一個でもエラーがあるなら終了
				if(marketEx.mErrCode != SQEXMarketEx.CAMPAIGN_ERROR_NONE) break;
			}

			// An empty list leaves mErrCode at its earlier value, which then decides whether the
			// empty holder replaces the old one. After a failure the previous mCampaignDistCode
			// stays readable.
			if (marketEx.mErrCode != SQEXMarketEx.CAMPAIGN_ERROR_NONE) break;
			marketEx.mCampaignDistCode = campaignDistCode;
			break;

		case 6: // RESULT_MAINTENANCE
			if(SQEXMarketEx.LOG) Log.w("Unity", "iAppCampaignManager.getResponceCode() = RESULT_MAINTENANCE");
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_SERVER_MAINTENACNCE;
			break;

		case 9: // RESULT_NG
			if(SQEXMarketEx.LOG) Log.w("Unity", "iAppCampaignManager.getResponceCode() = RESULT_NG");
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_OTHER;
			break;

		case 10: // RESULT_SESSION_NG
			if(SQEXMarketEx.LOG) Log.w("Unity", "iAppCampaignManager.getResponceCode() = RESULT_SESSION_NG");
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_NETWORK;
			break;
		}

		// 取得処理の完了を記録しておく
		marketEx.mIsEndGetCampaignDistCode = true;
	}
}
