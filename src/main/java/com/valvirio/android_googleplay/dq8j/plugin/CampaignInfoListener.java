/*
 * Handles the reply to a campaign list request and fills the SQEXMarketEx that created it. A
 * successful reply replaces the stored campaign list with all returned items and clears the error.
 * Server-level failures set a network, maintenance or generic code. The completion flag is set
 * last in every case.
 */
package com.valvirio.android_googleplay.dq8j.plugin;

import android.util.Log;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestRunner;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestClient;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.ResultListener;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignInfoItem;

import java.util.List;

class CampaignInfoListener implements ResultListener {
	/** キャンペーン配布プラグイン */
	final SQEXMarketEx marketEx;

	CampaignInfoListener(SQEXMarketEx market) {
		marketEx = market;
	}

	@Override
	public void onResult(RequestClient client, int command, RequestRunner handle, Exception e) {
		// Result codes other than 0, 6, 9 and 10 leave both the list and mErrCode unchanged.
		switch(client.getResultCode(handle)) {
		case 0: // 成功
			List list = client.getCategoryItems(handle);
			if(SQEXMarketEx.LOG) Log.i("Unity", "StartGetCampaignInfo() size = " + String.valueOf(list.size()));

			// A fresh holder replaces mCampaignInfo before the items are added. Item statuses are
			// not checked here, so every returned item is kept, in the order received.
			marketEx.mCampaignInfo = marketEx.new CampaignInfo(list.size());
			for (Object obj : list) {
				CampaignInfoItem item = (CampaignInfoItem)obj;
				marketEx.mCampaignInfo.AddData(item);
			}
			marketEx.mErrCode = SQEXMarketEx.CAMPAIGN_ERROR_NONE;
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
		marketEx.mISEndGetCampaignInfo = true;
	}
}
