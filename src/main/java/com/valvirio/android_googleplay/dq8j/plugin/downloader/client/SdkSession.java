/*
 * Process-wide session that holds the app configuration and the device identifiers sent with
 * requests. init builds the single instance once; getInstance returns null until then. The
 * constructor sets the user agent and URI authority, clears cookies when the stored library
 * version differs, reads the Android ID and hashes it with a salt, and loads or creates a
 * persisted UUID. It then derives prefixed IDs for the hashed Android ID, the UUID and the cookie.
 * ItemListRequest and other requests read these values through the getters.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.Locale;
import java.util.UUID;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.HttpClientHelper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.UriBuilder;

import net.ixvatro.sqmk.android.lib.IXVATROApplication;
import net.ixvatro.sqmk.android.lib.utils.CryptoUtils;
import net.ixvatro.sqmk.android.lib.utils.LibConfig;

/**
 * 現在の利用状態.
 */
public class SdkSession {

    /**
     * Created by the first init call and kept for the life of the process.
     */
    private static SdkSession instance = null;
    private Context context;
    private boolean initialized = false;

    private AppInfo config;

    // android ID
    private String androidId;
    private String hashedAndroidId;
    private String encodedAndroidId;
    // uuid
    private String uuid;
    private String rawUuid;
    private String packageName;
    // cookie ID
    private String cookieId;
    private boolean isBusy;
    private boolean isReady;

    /**
     * setConfig runs first so the user agent is set from config before any request is built.
     */
    private SdkSession(AppInfo config) {
        LibConfig.configure("net.ixvatro.lib", false);
        this.initialized = false;
        this.setConfig(config);
        this.context = config.getContext();
        UriBuilder.setAuthority(config.getAppKey());
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this.context);
        // A missing stored version (first run) counts as a mismatch, so cookies are cleared then
        // as well.
        boolean versionMatch = false;
        if (prefs != null) {
            versionMatch = "EX.1.0.3".equals(prefs
                    .getString("__ixvatro_lib_version", null));
        }
        if (!versionMatch) {
            HttpClientHelper.clearCookies(context);
        }
        // The current version is written back, so the next start with the same version keeps its
        // cookies.
        prefs.edit()
                .putString("__ixvatro_lib_version",
                        "EX.1.0.3")
                .commit();
        this.packageName = this.context.getApplicationInfo().packageName;
        try {
            this.androidId = Settings.Secure.getString(
                    this.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // If the lookup throws, the null Android ID is still passed to encodeId, which then
            // yields "" if hashing fails.
            this.androidId = null;
        }
        encodedAndroidId = encodeId(androidId);
        // When encodeId gives "", hashedAndroidId ends up as just "xa" after the prefixing below.
        hashedAndroidId = encodedAndroidId != null ? encodedAndroidId : "";
        // UUID を読み込み、無ければ生成して保存
        this.uuid = prefs.getString("__ixvatro_lib_uuid", null);
        if (this.uuid == null) {
            this.uuid = UUID.randomUUID().toString();
            if (prefs != null) {
                prefs.edit()
                        .putString("__ixvatro_lib_uuid", uuid)
                        .commit();
            }
        }
        // Keeps the unprefixed UUID, since uuid is overwritten with its prefixed form below.
        rawUuid = uuid;
        // 種別ごとのプレフィックスを付与
        hashedAndroidId = "xa" + hashedAndroidId;
        uuid = "xu" + uuid;
        cookieId = "xc" + rawUuid;

        this.isBusy = false;
        this.isReady = false;
        this.initialized = true;
    }

    public static SdkSession getInstance() {
        return instance;
    }

    /**
     * Only the first config is used; later calls ignore their argument and return the existing
     * instance.
     */
    public static SdkSession init(AppInfo config) {
        if (instance == null) {
            instance = new SdkSession(config);
        }
        return instance;
    }

    /**
     * 識別子からIDを生成.
     *
     * <p>受け取ったID文字列をもとに識別子を生成します。
     *
     * @param source
     *            ID文字列
     * @return 生成したID（失敗時は空文字）
     */
    private String encodeId(String source) {
        // Any exception leaves the result as "" after logging, so callers get an empty string
        // instead of an exception.
        String result = "";
        try {
            result = CryptoUtils.md5(UriBuilder.joinPath(source,
                    UriBuilder.ID_SALT));
        } catch (Exception e) {
            // 例外ログの出力
            IXVATROApplication.logError(this, e);
        }
        return result;
    }

    /**
     * cookie_idの上書き。
     *
     * @param id
     *            cookie ID
     */
    public void setCookieId(String id) {
        // Replaces the "xc"-prefixed default from the constructor; the new value is sent as the
        // cookie ID by later item list requests.
        this.cookieId = id;
    }

    /**
     * ユーザーエージェントを取得.
     *
     * @return ユーザーエージェント文字列
     */
    public String getUserAgent() {
        // The seven placeholders become "sqmk", the app secret, the app name, device model, OS
        // release, the fixed version string and the default locale.
        return String.format("SQSM-APP fv01 (%s/%s/%s; %s; %s; %s; %s)",
                "sqmk", config.getAppSecret(),
                config.getAppName(),
                Build.MODEL,
                Build.VERSION.RELEASE, "EX.1.0.3", Locale
                        .getDefault().toString());
    }

    /**
     * アプリ設定の変更.
     *
     * <p>
     * アプリの設定情報を変更し、ユーザーエージェントを更新します。
     *
     * @param config
     *            アプリ設定
     */
    public void setConfig(AppInfo config) {
        this.config = config;
        // Updates the shared HTTP helper at once, so changing the config changes the user agent on
        // later requests.
        HttpClientHelper.setUserAgent(getUserAgent());
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * コンテキストを返します.
     *
     * @return コンテキスト
     */
    public Context getContext() {
        return context;
    }

    /**
     * アプリ秘密IDを返します.
     *
     * @return アプリ秘密ID
     */
    public String getAppSecret() {
        return config.getAppSecret();
    }

    /**
     * アプリ名を返します.
     *
     * @return アプリ名
     */
    public String getAppName() {
        return config.getAppName();
    }

    /**
     * アプリ種別を返します.
     *
     * @return アプリ種別
     */
    public String getAppType() {
        return config.getAppType();
    }

    /**
     * バージョンコードを文字列で返します.
     *
     * @return バージョンコード
     */
    public String getVersionCodeString() {
        // A version code that could not be read stays 0 and is sent as "0".
        return String.valueOf(config.getVersionCode());
    }

    /**
     * システム.端末モデル名
     *
     * @return システム.端末モデル名
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * システム.OSのバージョン
     *
     * @return システム.OSのバージョン
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Android ID＊加工無し
     *
     * @return Android ID＊加工無し
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     * Android ID＊加工あり.
     *
     * @return Android ID＊加工あり
     */
    public String getHashedAndroidId() {
        return hashedAndroidId;
    }

    /**
     * プレフィックス付きのUUIDを返します.
     *
     * @return UUID
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Cookie ID取得.
     *
     * @return Cookie ID
     */
    public String getCookieIdValue() {
        return cookieId;
    }

    /**
     * デバイスキー取得.
     *
     * @return デバイスキー
     */
    public String getDeviceKey() {
        return config.getDeviceKey();
    }

}
