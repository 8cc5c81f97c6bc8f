package com.valvirio.android_googleplay.dq8j.plugin.downloader.request;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.ixvatro.sqmk.android.lib.IXVATROApplication;
import net.ixvatro.sqmk.android.lib.utils.CryptoUtils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.AppInfo;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.SdkSession;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.DownloadException;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.HttpClientHelper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.ResponseCallback;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.DownloaderConstants;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.UriBuilder;

/**
 * Base for one server call. execute builds and sends the request. onResponse decodes the reply off
 * the main thread, then ResponseTask checks and parses it on the main thread. init must run first,
 * because the session, version and handler are static and are set only there.
 */
public abstract class CampaignApi implements ResponseCallback {
  private static SdkSession session;
  String message;
  boolean success;
  int errorCode;
  private String resultText;
  private boolean busy;
  static Activity activity;
  static Handler handler;
  private static String brkSession = null;
  private static String version = null;
  private static String versionParam = null;
  private String requestId;
  private boolean signed;
  DownloadException callback;
  
  /**
   * Example: "a" becomes "a?x", and "a?x" becomes "a?x&y". Parts are added as given, without
   * encoding.
   */
  private String appendQuery(final String s, final String s2) {
    if (s.indexOf("?") > -1) {
      return String.valueOf(s) + "&" + s2;
    }
    return String.valueOf(s) + "?" + s2;
  }
  
  /**
   * Passing true adds the hashed device id and the UUID. CategoryRequest passes false.
   */
  public static HashMap baseParams(final boolean b) {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put(DownloaderConstants.KEY_APP_TYPE, getSession().getAppType());
    hashMap.put(DownloaderConstants.KEY_OS_VERSION, getSession().getOsVersion());
    hashMap.put(DownloaderConstants.KEY_MODEL, getSession().getModel());
    hashMap.put(DownloaderConstants.KEY_VERSION_CODE, getSession().getVersionCodeString());
    if (b) {
      hashMap.put(DownloaderConstants.KEY_HASHED_ANDROID_ID, getSession().getHashedAndroidId());
      hashMap.put(DownloaderConstants.KEY_UUID, getSession().getUuid());
    }
    return hashMap;
  }
  
  public static void init(final Activity activity, final String s, final String s2, final String s3, final String s4, final String s5) {
    try {
      // The session must be set before checkBuildResource, which loads resources through the
      // session's class.
      CampaignApi.session = SdkSession.init(new AppInfo(activity, s, s2, s3, s4, s5));
      // Either resource path may match. A file that is present but holds another build number
      // throws at once, so the second path is not tried.
      if (!checkBuildResource("/net/ixvatro/sqmk/android/lib/res/ct.inf") && !checkBuildResource("/assets/ct.inf")) {
        Log.e("net.ixvatro.lib", "Not specified buildno. Please set correct 'ct.inf' in /assets/ct.inf");
        throw new Exception("Not specified buildno. Please set correct 'ct.inf' in /assets/ct.inf");
      }
      CampaignApi.version = String.format("%s.%d", "EX.1.0.3", Long.valueOf(1383893370L));
      CampaignApi.versionParam = String.format("%s=%s", DownloaderConstants.KEY_BUILD_VERSION, CampaignApi.version);
      CampaignApi.brkSession = loadBrkSession();
      (CampaignApi.activity = activity).runOnUiThread((Runnable)new HandlerSetup());
    }
    catch (Throwable undeclared) {
      // Lets checked exceptions escape although init declares none.
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Header values are lists of strings. The session header is sent only when loadBrkSession
   * returned a value. The locale header is always sent, for example "en_US".
   */
  public static void addCommonParams(final Map map) {
    if (CampaignApi.brkSession != null) {
      final ArrayList<String> list = new ArrayList<String>();
      list.add(CampaignApi.brkSession);
      map.put(UriBuilder.HEADER_BRK_SESSION, list);
    }
    final ArrayList<String> list2 = new ArrayList<String>();
    list2.add(Locale.getDefault().toString());
    map.put(UriBuilder.HEADER_LOCALE, list2);
  }
  
  // Signs path, query, body parameters and the first half of the device key.
  private void addSignature(final Map map, final String s, final Map map2) {
    // For a GET, map2 is null, so the body part of the hash input is empty.
    String string = "";
    if (map2 != null) {
      for (final Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
        string = String.valueOf(string) + "&" + URLEncoder.encode((String)entry.getKey()) + "=" + URLEncoder.encode((String)entry.getValue());
      }
      if (string.length() > 0) {
        // Drops the leading "&" left by the loop. An empty map stays "".
        string = string.substring(1);
      }
    }
    final Uri parse = Uri.parse(s);
    final String query = parse.getQuery();
    final String path = parse.getPath();
    final String deviceKey = deviceKey();
    // Requests are signed with the first half of the key and replies are checked with the second.
    // With a 5-character key, characters 0 to 1 sign and 2 to 4 verify.
    final String substring = deviceKey.substring(0, deviceKey.length() / 2);
    // With no query, Java string concatenation puts "null" into the hash input, as in
    // "path|null|body|key".
    final String sha256 = CryptoUtils.sha256(String.valueOf(path) + "|" + query + "|" + string + "|" + substring);
    if (sha256 != null) {
      final ArrayList<String> list = new ArrayList<String>();
      list.add(sha256);
      map.put(UriBuilder.HEADER_SIGNATURE, list);
    }
  }
  
  // Verifies the signature header of a successful response to a signed request.
  boolean checkResponse(final String s, final HttpResponse httpResponse) {
    boolean b = false;
    // Unsigned requests and non-zero status replies pass without a signature. A signed success
    // with no signature header fails.
    if (!this.signed) {
      b = true;
    }
    else if (this.errorCode != 0) {
      b = true;
    }
    else if (httpResponse != null) {
      final Header[] headers = httpResponse.getHeaders(UriBuilder.HEADER_RESPONSE_SIGNATURE);
      if (headers.length > 0) {
        final String value = headers[0].getValue();
        final String deviceKey = this.deviceKey();
        final String substring = deviceKey.substring(deviceKey.length() / 2);
        final String string = String.valueOf(this.requestId) + "|" + s + "|" + substring;
        // The reply hash covers the request id, the decoded body with any carriage returns kept,
        // and the second key half. Both UTF-8 and Shift_JIS hashes are accepted.
        b = value.equals(CryptoUtils.sha256(string));
        if (!b) {
          b = value.equals(CryptoUtils.sha256ShiftJis(string));
        }
      }
    }
    return b;
  }
  
  private static boolean checkBuildResource(final String s) {
    try {
      boolean b = false;
      final Long buildno = 1383893370L;
      // Returns false only when the resource is absent.
      final InputStream resourceAsStream = CampaignApi.session.getClass().getResourceAsStream(s);
      if (resourceAsStream != null) {
        if (!CryptoUtils.readStream(resourceAsStream, "ISO-8859-1").equals(buildno.toString())) {
          final String string = "Unmatch Lib Buildno. Please set correct 'ct.inf' in " + s;
          Log.e("net.ixvatro.lib", string);
          throw new Exception(string);
        }
        b = true;
      }
      return b;
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public static Context getContext() {
    return getSession().getContext();
  }
  
  final void parseStatus(final JSONObject jsonObject) {
    // Reset first, so a null JSON object leaves the failure defaults: success false, code 9.
    this.resetState();
    if (jsonObject != null) {
      try {
        this.errorCode = jsonObject.getInt(DownloaderConstants.KEY_STATUS);
        this.resultText = this.getStringField(jsonObject, DownloaderConstants.KEY_RESULT_TEXT);
        // Only status 0 sets success. Unknown codes keep the default failure message.
        switch (this.errorCode) {
          case -1: {
            this.message = "エラーです";
            break;
          }
          case 0: {
            this.success = true;
            this.message = "";
            break;
          }
          case 6: {
            // Status 6 shows the server's text, or a fixed message when the field is missing.
            this.message = this.resultText;
            if (this.message == null) {
              this.message = "メンテナンス中です\nしばらくしてからもう一度お試しください";
            }
            break;
          }
          case 9: {
            this.message = "API エラーです";
            break;
          }
          case 10: {
            this.message = "セッションエラーです";
            break;
          }
          default: {
            break;
          }
        }
      }
      catch (JSONException ex) {
        this.message = "不正な戻り値です";
        this.success = false;
        this.errorCode = 9;
      }
    }
  }
  
  public static SdkSession getSession() {
    return CampaignApi.session;
  }
  
  public static String getBuildVersion() {
    return CampaignApi.version;
  }
  
  private static String loadBrkSession() {
    String s = null;
    try {
      // Any failure, such as the package not being installed, yields null, and the session header
      // is then left out.
      s = getSession().getContext().createPackageContext("com.ixvatro.internal.sqmkbrkapp", 4).getSharedPreferences("Settings", 0).getString("brksession", "00000000000000000000000000000000");
    }
    catch (Exception ex) {
      IXVATROApplication.logError(null, ex);
    }
    return s;
  }
  
  private String newRequestId() {
    // Saved so that checkResponse can include this id in the reply hash.
    this.requestId = UUID.randomUUID().toString();
    return this.requestId;
  }
  
  private String deviceKey() {
    return SdkSession.getInstance().getDeviceKey();
  }
  
  private void resetState() {
    this.message = "通信に失敗しました";
    this.success = false;
    this.errorCode = 9;
    this.busy = false;
  }
  
  // A literal "null" counts as missing; <br> tags become line breaks.
  public String getStringField(final JSONObject jsonObject, final String s) {
    // Returns null for a missing key, a non-object input or the literal "null".
    String s2 = null;
    try {
      String string = null;
      if (jsonObject != null) {
        string = jsonObject.getString(s);
      }
      if (string != null) {
        if (!"null".equals(string)) {
          s2 = string.replaceAll("<[Bb][Rr]>", "\n");
        }
      }
      else {
        s2 = string;
      }
    }
    catch (JSONException ex) {
    }
    return s2;
  }
  
  /**
   * Path segments in this order: endpoint, app secret, app name.
   */
  protected List buildPathList(final String s) {
    final ArrayList<String> list = new ArrayList<String>();
    list.add(s);
    list.add(getSession().getAppSecret());
    list.add(getSession().getAppName());
    return list;
  }
  
  public void execute() throws RequestException {
    try {
      // Clears the previous result before sending. An exception from buildRequest is logged and
      // rethrown as RequestException with the original as its cause.
      this.resetState();
      try {
        this.buildRequest();
      }
      catch (Exception ex) {
        IXVATROApplication.logError(this, ex);
        final RequestException requestException = new RequestException(this);
        requestException.initCause(ex);
        throw requestException;
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Hook for subclasses. It is empty by default.
   */
  protected void onStatusError(final int n, final String s) {
  }
  
  /**
   * n == 0 sends a GET. Any other value sends a POST. hashMap holds the headers and map holds the
   * query or body parameters.
   */
  protected void request(final int n, final String s, Map hashMap, Map map, final boolean signed) {
    this.signed = signed;
    if (hashMap == null) {
      hashMap = new HashMap();
    }
    addCommonParams(hashMap);
    this.addExtraParams(hashMap);
    if (n == 0) {
      // Order in the URL: build version, then the entries of map without encoding, then the
      // request id. The signature must be computed last because it covers the whole query.
      String appendQuery = this.appendQuery(s, CampaignApi.versionParam);
      if (map != null) {
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          appendQuery = this.appendQuery(appendQuery, String.valueOf((String)entry.getKey()) + "=" + (String)entry.getValue());
        }
      }
      if (this.signed) {
        appendQuery = this.appendQuery(appendQuery, String.valueOf(DownloaderConstants.KEY_REQUEST_ID) + "=" + this.newRequestId());
        this.addSignature(hashMap, appendQuery, null);
      }
      HttpClientHelper.startGet(appendQuery, hashMap, null, this, getContext());
    }
    else {
      if (map == null) {
        map = new HashMap();
      }
      map.put(DownloaderConstants.KEY_BUILD_VERSION, CampaignApi.version);
      if (this.signed) {
        // The request id goes into the body before signing, because the signature covers the body.
        map.put(DownloaderConstants.KEY_REQUEST_ID, this.newRequestId());
        this.addSignature(hashMap, s, map);
      }
      HttpClientHelper.startPost(s, hashMap, map, this, getContext());
    }
    this.busy = true;
  }
  
  protected void get(final String s, final Map map, final Map map2) {
    // GETs are never signed.
    this.request(0, s, map, map2, false);
  }
  
  @Override
  public void onResponse(final String s, final HttpResponse httpResponse, final InputStream inputStream, final DownloadException callback) {
    this.busy = false;
    this.callback = callback;
    // Runs on the HTTP callback thread. Parsing waits for the main-thread handler.
    String readStream = CryptoUtils.readStream(inputStream, "UTF-8");
    String decoded;
    try {
      readStream = URLDecoder.decode(readStream, "UTF-8");
      final String stripped = readStream.replace("\r", "");
      // The signature is checked against the decoded body before carriage returns are stripped.
      decoded = readStream;
      readStream = stripped;
    }
    catch (UnsupportedEncodingException ex) {
      decoded = readStream;
      IXVATROApplication.logError(this, ex);
    }
    JSONObject json = null;
    try {
      json = new JSONObject(readStream);
    }
    catch (JSONException ex) {
      // The second attempt also removes newlines. If both attempts fail, json stays null and
      // parseStatus reports code 9.
      final String replace2 = readStream.replace("\n", "");
      try {
        json = new JSONObject(replace2);
      }
      catch (JSONException ex2) {
        json = null;
      }
    }
    final ResponseTask responseTask = new ResponseTask(this);
    responseTask.json = json;
    responseTask.response = httpResponse;
    responseTask.body = decoded;
    CampaignApi.handler.post((Runnable)responseTask);
  }
  
  public DownloadException getCallback() {
    return this.callback;
  }
  
  public int getErrorCode() {
    return this.errorCode;
  }
  
  protected boolean handleResult(final JSONObject jsonObject) {
    if (this.success) {
      this.onStatusError(this.errorCode, this.message);
    }
    else {
      this.onError(jsonObject);
    }
    return this.success;
  }
  
  public int getIntField(final JSONObject jsonObject, final String s) {
    // Returns -1 for a missing or non-numeric field, which cannot be told apart from a real -1.
    int int1 = -1;
    try {
      int1 = Integer.parseInt(this.getStringField(jsonObject, s));
      return int1;
    }
    catch (Exception ex) {
      int1 = -1;
      return int1;
    }
  }
  
  protected void post(final String s, final Map map, final Map map2) {
    // POSTs are always signed.
    this.request(1, s, map, map2, true);
  }
  
  protected void addExtraParams(final Map map) {
  }
  
  public Date getDateField(final JSONObject jsonObject, final String s) {
    Date parse = null;
    try {
      // Pattern yyyy/MM/dd HH:mm:ss in the default time zone. Returns null if the field is missing
      // or does not match.
      parse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(this.getStringField(jsonObject, s));
      return parse;
    }
    catch (Exception ex) {
      parse = null;
      return parse;
    }
  }
  
  protected abstract void buildRequest();
  
  protected abstract boolean parseResponse(final JSONObject p0);
  
  protected abstract void onError(final JSONObject p0);
  
  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
