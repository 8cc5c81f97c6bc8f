/*
 * Connects a host game to a campaign SDK. The constructor initialises the SDK session, derives a
 * cookie id and creates the one RequestClient that the Start methods use. Each Start method clears
 * its completion flag and issues an asynchronous request. That request's listener later sets
 * mErrCode, the matching result holder and the flag. Callers poll the IsEnd method, then read
 * GetError and the matching Get method. The three inner classes are index-addressed wrappers over
 * the item lists the client returns.
 */
package com.valvirio.android_googleplay.dq8j.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestClient;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.SdkSession;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignApi;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignDataItem;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignDistCodeItem;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignInfoItem;
import net.ixvatro.sqmk.android.lib.utils.CryptoUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;

/**
 * The three result holders start empty and only listeners replace them on success, so after a
 * failed request the previous result is still returned.
 */
public class SQEXMarketEx {
	/** ログ出力フラグ切り替え */
	final static Boolean LOG = false;

	/** タグ(Debug用) */
	private final static String TAG = "Unity";

	/** エラー：正常動作 */
	static final int CAMPAIGN_ERROR_NONE = 0;

	/** エラー：サーバーメンテナンス中 */
	static final int CAMPAIGN_ERROR_SERVER_MAINTENACNCE = 1;

	/** エラー：ネットワークエラー */
	static final int CAMPAIGN_ERROR_NETWORK = 2;

	/** エラー：パラメータエラー */
	static final int CAMPAIGN_ERROR_PARAMETER = 3;

	/** エラー：サーバー認証エラー */
	static final int CAMPAIGN_ERROR_SERVER_VERIFICATION = 4;

	/** エラー：ダウンロードキャンセル */
	static final int CAMPAIGN_ERROR_DOWNLOAD_CANCEL = 5;

	/** エラー：メモリ不足 */
	static final int CAMPAIGN_ERROR_MEMORY_SHORTAGE = 6;

	/** エラー：キャンペーン配布予定でも、配布時点でもない */
	static final int CAMPAIGN_ERROR_DIST_ENDED = 7;

	/** エラー：キャンペーンが存在しない */
	static final int CAMPAIGN_ERROR_DIST_UNEXIST = 8;

	/** エラー：指定したキャンペーンの配布対象外 */
	static final int CAMPAIGN_ERROR_DIST_NG_MEMBER_ONLY = 9;

	/** エラー：指定キャンペーンは配布上限に達している */
	static final int CAMPAIGN_ERROR_DIST_NG_REACHEDMAX = 10;

	/** エラー：キャンペーンが非表示や終了済みもしくはシステムエラー */
	static final int CAMPAIGN_ERROR_DIST_NG = 11;

	/** エラー：パスワードが間違っている */
	static final int CAMPAIGN_ERROR_AUTH_UNMATCH = 12;

	/** エラー：認証コードが使用済み */
	static final int CAMPAIGN_ERROR_AUTH_USED = 13;

	/** エラー：配布対象適応外で配布終了しているキャンペーン */
	static final int CAMPAIGN_ERROR_AUTH_ENDED = 14;

	/** エラー：認証コードが存在しない */
	static final int CAMPAIGN_ERROR_AUTH_UNEXIST = 15;

	/** エラー：指定したキャンペーンの配布対象外 */
	static final int CAMPAIGN_ERROR_AUTH_NG_MEMBER_ONLY = 16;

	/** エラー：キャンペーンが非表示や終了済みもしくはシステムエラー */
	static final int CAMPAIGN_ERROR_AUTH_NG = 17;

	/** エラー：セーブデータ保存失敗 */
	static final int CAMPAIGN_ERROR_SAVEDATA_FAIL = 18;

	/** エラー：その他 */
	static final int CAMPAIGN_ERROR_OTHER = 19;

	/** アプリコンテキスト */
	private Context mContext;

	/** キャンペーン配布プラグイン */
	private RequestClient mAppCampaignManager;

	/** 最後に発生したエラーコード */
	int mErrCode;

	/** ＡＰＩ関数：StartGetCampaignInfo()：キャンペーン情報を取得 取得処理が完了している */
	boolean mISEndGetCampaignInfo;

	/** ＡＰＩ関数：GetCampaignInfo()：キャンペーン情報を取得 取得したキャンペーン情報 */
	CampaignInfo mCampaignInfo = new CampaignInfo(0);

	/** ＡＰＩ関数：StartGetCampaignDistCode()：キャンペーン配布予定コードを取得 取得処理が完了している */
	boolean mIsEndGetCampaignDistCode;

	/** ＡＰＩ関数：GetCampaignDistCode()：キャンペーン配布予定コードを取得 取得したキャンペーン配布予定コード */
	CampaignDistCode mCampaignDistCode = new CampaignDistCode(0);

	/** ＡＰＩ関数：StartAuthCode()：認証コードからキャンペーンを取得 取得処理が完了している */
	boolean mIsEndAuthCode;

	/** ＡＰＩ関数：GetAuthCode()：認証コードからキャンペーンを取得 正常に取得したキャンペーン情報 */
	CampaignData mCampaignData = new CampaignData(0);

	// コンストラクタ　//////////////////////////////////////////////////////////////////////////
	/**
	 * コンストラクタ
	 *
	 */
	public SQEXMarketEx( Activity activity, String gameId) {
		// ActivityとContextの保持
		if(LOG) Log.i("SQEXMK", activity.getIntent().toString());

		// Only the application context is kept. CallBrowser later uses it.
		mContext = activity.getApplicationContext();

		// Any exception during SDK setup or hashing is printed and swallowed. Construction then
		// goes on, and the client is still created, but the cookie id may be left unset.
		try {
			// 配布プラグイン初期化
			if (LOG)
				Log.d(TAG, "ApiBase.init() call");
			// After this call the constructor spins until SdkSession reports it is initialised,
			// which blocks the calling thread until then.
			CampaignApi.init(activity, gameId, "dq8", "gpapp", "common", "YOUR_APP_PRIVATE_KEY");

			// ハンドル取得
			SdkSession metaData = SdkSession.getInstance();

			// 配布プラグインコンテキスト設定完了待ち
			while (!metaData.isInitialized()) {
				// 待つよ。
				if (LOG)
					Log.i(TAG, "NotInitialized!");
			}

			// ID忍法
			byte[] xc = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

			// The hash input is the device's Android id followed by the hex text that GetHexString
			// makes from xc.
			String xcstr = metaData.getAndroidId() + GetHexString(xc);
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest depends on how the id text
			// encodes.
			md.update(xcstr.getBytes());
			// The 16-byte MD5 digest goes through GetHexString too, so each digest byte is offset
			// by 0x42 plus its index before it becomes the session cookie id.
			metaData.setCookieId(GetHexString(md.digest()));

			if (LOG)
				Log.i(TAG, "xc : " + metaData.getCookieIdValue());

			} catch (Exception e) {
				e.printStackTrace();
			}

			// クライアントの生成
			mAppCampaignManager = new RequestClient();

			// 生成で失敗するとどうしようもないよ。
			if(mAppCampaignManager==null) {
				mErrCode = CAMPAIGN_ERROR_MEMORY_SHORTAGE;
			}

	}

	/**
	 * 各バイトに0x42と位置を加算し、16進文字列に変換
	 *
	 * @param src
	 * @return
	 */
	private String GetHexString(byte[] src) {
		// Each byte is offset by 0x42 plus its index, kept to 8 bits and written in hex without
		// padding. For example, {0x10, 0xFF} gives 0x10+0x42=0x52 and -1+0x42+1=0x42, so "5242". A
		// result below 0x10 gives a single digit, so the output length varies.
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < src.length; i++) {
			ret.append(Integer.toHexString((src[i] + 0x42 + i) & 0xFF));
		}
		return ret.toString();
	}
	/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * ＡＰＩ関数：CallBrowser()：ブラウザ起動
	 *
	 * @param url
	 */
	public void CallBrowser(String url) {
		// Opening the URL is left to CryptoUtils with the stored application context.
		CryptoUtils.launchUrl(mContext, url);
	}

	/**
	 * ＡＰＩ関数：GetAuthCode()：認証コードからキャンペーンを取得
	 *
	 * @return CampaignData
	 */
	public CampaignData GetAuthCode() {
		if(LOG) Log.w(TAG, "GetAuthCode()");
		// Returns the holder published by the last successful auth-code reply. It is empty before
		// any success, so check IsEndAuthCode and GetError first.
		return mCampaignData;
	}

	/**
	 * ＡＰＩ関数：GetCampaignDistCode()：キャンペーン配布予定コードを取得
	 *
	 * @return CampaignDistCode
	 */
	public CampaignDistCode GetCampaignDistCode() {
		if(LOG) Log.w(TAG, "GetCampaignDistCode()");
		// Returns the holder from the last successful detail reply, or the initial empty one.
		return mCampaignDistCode;
	}

	/**
	 * ＡＰＩ関数：GetCampaignInfo()：キャンペーン情報を取得
	 *
	 * @return CampaignInfo
	 */
	public CampaignInfo GetCampaignInfo() {
		if(LOG) Log.w(TAG, "GetCampaignInfo()");
		// Returns the list from the last successful campaign list reply, or the initial empty one.
		return mCampaignInfo;
	}

	/**
	 * ＡＰＩ関数：GetError()：エラーコードの取得
	 *
	 * @return int
	 */
	public int GetError() {
		// Holds whatever a listener or Start method wrote last. The Start methods do not reset it,
		// so read it only after the matching IsEnd flag turns true.
		return mErrCode;
	}

	/**
	 * ＡＰＩ関数：GetLibVersion()：バージョン取得
	 *
	 * @return String
	 */
	public String GetLibVersion() {
		// Uses a fixed placeholder when the SDK reports no build version. getBuildVersion is
		// called twice.
		return CampaignApi.getBuildVersion()!=null ? CampaignApi.getBuildVersion():"Dummy String";
	}

	/**
	 * ＡＰＩ関数：IsEndAuthCode()：取得完了待ち
	 *
	 * @return boolean
	 */
	public boolean IsEndAuthCode() {
		if(LOG) Log.w(TAG, "IsEndAuthCode() = " + (mIsEndAuthCode?"true":"false"));
		// StartAuthCode clears this flag, and CampaignDataListener sets it once the reply has been
		// handled.
		return mIsEndAuthCode;
	}

	/**
	 * ＡＰＩ関数：IsEndGetCampaignDistCode()：取得完了待ち
	 *
	 * @return boolean
	 */
	public boolean IsEndGetCampaignDistCode() {
		if(LOG) Log.w(TAG, "IsEndGetCampaignDistCode() = " + (mIsEndGetCampaignDistCode?"true":"false"));
		// StartGetCampaignDistCode clears this flag, and CampaignDistCodeListener sets it after
		// handling the reply.
		return mIsEndGetCampaignDistCode;
	}

	/**
	 * ＡＰＩ関数：IsEndGetCampaignInfo()：取得完了待ち
	 *
	 * @return boolean
	 */
	public boolean IsEndGetCampaignInfo() {
		if(LOG) Log.w(TAG, "IsEndGetCampaignInfo()" + (mISEndGetCampaignInfo?"true":"false"));
		// StartGetCampaignInfo clears this flag, and CampaignInfoListener sets it after handling
		// the reply.
		return mISEndGetCampaignInfo;
	}

	/**
	 * ＡＰＩ関数：StartAuthCode()：認証コードからキャンペーンを取得取得リクエスト
	 *
	 * @param authcode
	 * @param password
	 * @return boolean
	 */
	public boolean StartAuthCode(String authcode, String password) {
		// 初期化
		mIsEndAuthCode = false;

		// When this returns false the flag stays false and no listener will set it, so callers
		// must check the return value before polling.
		if(mAppCampaignManager==null) {
			mErrCode = CAMPAIGN_ERROR_MEMORY_SHORTAGE;
			return false;
		}

		// The request runs asynchronously, and a new listener is bound to this instance each time.
		// Overlapping auth requests therefore write the same fields.
		mAppCampaignManager.loadItems(authcode, password, new CampaignDataListener(this));
		return true;
	}

	/**
	 * ＡＰＩ関数：StartGetCampaignDistCode()：キャンペーン配布情報取得リクエスト
	 *
	 * @param campaignid
	 * @return boolean
	 */
	public boolean StartGetCampaignDistCode(String campaignid) {
		// 初期化
		mIsEndGetCampaignDistCode = false;

		// On false no request is sent, so IsEndGetCampaignDistCode stays false.
		if(mAppCampaignManager==null) {
			mErrCode = CAMPAIGN_ERROR_MEMORY_SHORTAGE;
			return false;
		}

		// The campaign id is passed through unchanged. CampaignDistCodeListener later fills
		// mCampaignDistCode and the flag.
		mAppCampaignManager.loadDetail(campaignid, new CampaignDistCodeListener(this));
		return true;
	}

	/**
	 * ＡＰＩ関数：StartGetCampaignInfo()：キャンペーン情報取得リクエスト.
	 *
	 * @return boolean
	 */
	public boolean StartGetCampaignInfo() {
		// 初期化
		mISEndGetCampaignInfo = false;

		// On false no request is sent, so IsEndGetCampaignInfo stays false.
		if(mAppCampaignManager==null) {
			mErrCode = CAMPAIGN_ERROR_MEMORY_SHORTAGE;
			return false;
		}

		// Requests category 0. On success CampaignInfoListener replaces mCampaignInfo.
		mAppCampaignManager.loadCategory(0, new CampaignInfoListener(this));
		return true;
	}

	/**
	 * ＡＰＩ関数：GetAuthCode()：認証コードからキャンペーンを取得
	 *
	 */
	public class CampaignData {
		/** 取得したデータを保持 */
		private ArrayList list;

		/**
		 * #### コンストラクタ ####
		 *
		 * @param initialCapacity
		 */
		public CampaignData(int initialCapacity) {
			// The capacity is only a size hint, and every holder starts empty.
			list = new ArrayList(initialCapacity);
		}

		/**
		 *　追加
		 *
		 * @param item
		 */
		public void AddData(CampaignDataItem item) {
			// Items are appended in arrival order with no null or duplicate checks.
			list.add(item);
		}

		/**
		 * ＡＰＩ関数：CampaignData::getCampaignId()：キャンペーンIDの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetCampaignId(int index) {
			// Each indexed getter needs 0 <= index < GetCount(), or the list throws
			// IndexOutOfBoundsException.
			return ((CampaignDataItem)list.get(index)).campaignId;
		}

		/**
		 * ＡＰＩ関数：GetCount()：キャンペーン情報を取得（キャンペーン数）
		 *
		 * @return int
		 */
		public int GetCount() {
			// The listener adds only status-1 items, so this counts only the accepted items of a
			// published reply.
			return list.size();
		}

		/**
		 * ＡＰＩ関数：CampaignData::getPasscode()：パスコードの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetPasscode(int index) {
			return ((CampaignDataItem)list.get(index)).passcode;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getRestype()：レスタイプの取得
		 *
		 * @param index
		 * @return int
		 */
		public int GetRestype(int index) {
			return ((CampaignDataItem)list.get(index)).restype;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getReturnCode()：リターンコードの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetReturnCode(int index) {
			return ((CampaignDataItem)list.get(index)).returnCode;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getReturnGrp()：リターングループの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetReturnGrp(int index) {
			return ((CampaignDataItem)list.get(index)).returnGrp;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getReturnInfo1()：リターン情報１の取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetReturnInfo1(int index) {
			return ((CampaignDataItem)list.get(index)).returnInfo1;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getReturnInfo2()：リターン情報２の取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetReturnInfo2(int index) {
			return ((CampaignDataItem)list.get(index)).returnInfo2;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getReturnInfo3()：リターン情報３の取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetReturnInfo3(int index) {
			return ((CampaignDataItem)list.get(index)).returnInfo3;
		}

		/**
		 * ＡＰＩ関数：CampaignData::getStatus()：ステータスの取得
		 *
		 * @param index
		 * @return int
		 */
		public int GetStatus(int index) {
			return ((CampaignDataItem)list.get(index)).status;
		}
	}

	/**
	 * ＡＰＩ関数：GetCampaignDistCode()：キャンペーン配布予定コードを取得
	 *
	 */
	public class CampaignDistCode {
		/** 取得したデータを保持 */
		private ArrayList list;

		/**
		 * ####　コンストラクタ ####
		 *
		 * @param initialCapacity
		 */
		public CampaignDistCode(int initialCapacity) {
			// Starts empty, and the capacity is only a hint.
			list = new ArrayList(initialCapacity);
		}

		/**
		 * 追加
		 *
		 * @param item
		 */
		public void AddData(CampaignDistCodeItem item) {
			list.add(item);
		}

		/**
		 * ＡＰＩ関数：CampaignDistCode::getCampaignId()：キャンペーンIDの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetCampaignId(int index) {
			// The index must be below GetCount(), or the list throws.
			return ((CampaignDistCodeItem)list.get(index)).campaignId;
		}

		/**
		 * ＡＰＩ関数：GetCampaignDistCode()：キャンペーン情報を取得（キャンペーン数）
		 *
		 * @return int
		 */
		public int GetCount() {
			return list.size();
		}

		/**
		 * ＡＰＩ関数：CampaignDistCode::getDistCampiagnId()：配布予定キャンペーンＩＤの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetDistCampaignId(int index) {
			return ((CampaignDistCodeItem)list.get(index)).distCampaignId;
		}

		/**
		 * ＡＰＩ関数：CampaignDistCode::getReturnCode()：リターンコードの取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetReturnCode(int index)	{
			return ((CampaignDistCodeItem)list.get(index)).returnCode;
		}

		/**
		 * ＡＰＩ関数：CampaignDistCode::getStatus()：配布ステータスの取得
		 *
		 * @param index
		 * @return int
		 */
		public int GetStatus(int index) {
			return ((CampaignDistCodeItem) list.get(index)).status;
		}
	}

	/**
	 * ＡＰＩ関数：GetCampaignInfo()：キャンペーン情報を取得
	 *
	 */
	public class CampaignInfo {
		// 取得したデータを保持
		private ArrayList list;

		/**
		 * ＃＃＃＃　コンストラクタ　＃＃＃＃
		 * 
		 * @param initialCapacity
		 */
		public CampaignInfo(int initialCapacity ) {
			// Starts empty. CampaignInfoListener sizes it to the reply length.
			list = new ArrayList(initialCapacity);
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::AddData()：追加
		 * 
		 * @param item
		 */
		public void AddData(CampaignInfoItem item) {
			list.add(item);
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getCampaignId()：キャンペーンIDの取得
		 * 
		 * @param index
		 * @return String
		 */
		public String GetCampaignId(int index) {
			// The index must be in range 0 to GetCount()-1.
			return ((CampaignInfoItem)list.get(index)).campaignId;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getCampaignName()：キャンペーン名の取得
		 * 
		 * @param index
		 * @return String
		 */
		public String GetCampaignName(int index) {
			return ((CampaignInfoItem)list.get(index)).campaignName;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getCampaignType()：キャンペーン種別の取得
		 * 
		 * @param index
		 * @return int
		 */
		public int GetCampaignType(int index) {
			return ((CampaignInfoItem)list.get(index)).campaignType;
		}
		/**
		 * ＡＰＩ関数：GetCampaignInfo()：キャンペーン情報を取得（キャンペーン数）
		 * 
		 * @return int
		 */
		public int GetCount() {
			return list.size();
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getEndDate()：終了日付の取得
		 * 
		 * @param index
		 * @return Date
		 */
		public Date GetEndDate(int index) {
			// Returns the item's own Date reference.
			return ((CampaignInfoItem)list.get(index)).endDate;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getMemberType()：会員種別の取得
		 * 
		 * @param index
		 * @return int
		 */
		public int GetMemberType(int index) {
			return ((CampaignInfoItem)list.get(index)).memberType;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getMsg1()：キャンペーンメッセージ１の取得
		 * 
		 * @param index
		 * @return String
		 */
		public String GetMsg1(int index) {
			return ((CampaignInfoItem)list.get(index)).msg1;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getMsg2()：キャンペーンメッセージ２の取得
		 *
		 * @param index
		 * @return String
		 */
		public String GetMsg2(int index) {
			return ((CampaignInfoItem)list.get(index)).msg2;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getMsg3()：キャンペーンメッセージ３の取得
		 * 
		 * @param index
		 * @return String
		 */
		public String GetMsg3(int index) {
			return ((CampaignInfoItem)list.get(index)).msg3;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getStartDate()：開始日付の取得
		 * 
		 * @param index
		 * @return Date
		 */
		public Date GetStartDate(int index) {
			return ((CampaignInfoItem)list.get(index)).startDate;
		}

		/**
		 * ＡＰＩ関数：CampaignInfo::getStatus()：日程ステータスの取得
		 * 
		 * @param index
		 * @return int
		 */
		public int GetStatus(int index) {
			return ((CampaignInfoItem)list.get(index)).status;
		}
	}
}
