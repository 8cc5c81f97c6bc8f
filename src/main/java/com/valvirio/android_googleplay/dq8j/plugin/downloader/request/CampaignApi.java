/*
 * Base for HTTP requests to the campaign server, with all shared setup kept in static fields: init
 * must run before any request, because every request reads the session, build version, session
 * header value and main-looper handler it sets up. execute calls the subclass's buildRequest,
 * which calls get or post. Those add the common headers, the build version and, for signed
 * requests, a request id and a signature, then hand the request to HttpClientHelper with this
 * object as callback. onResponse parses the body and posts a ResponseTask to the handler, which
 * calls parseStatus, checkResponse and then parseResponse, handleResult or onError on the main
 * looper.
 */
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

public abstract class CampaignApi implements ResponseCallback {
  /**
   * Set only by init, so getSession returns null until init has run.
   */
  private static SdkSession session;
  /**
   * Status of the last response: resetState sets the failure defaults, parseStatus fills it in,
   * and ResponseTask reads and overwrites it from the same package.
   */
  String message;
  boolean success;
  int errorCode;
  private String resultText;
  /**
   * True from the moment a request is handed to HttpClientHelper until onResponse or resetState
   * clears it.
   */
  private boolean busy;
  static Activity activity;
  /**
   * onResponse posts every ResponseTask through this handler, so result handling runs on the main
   * looper.
   */
  static Handler handler;
  /**
   * Read by loadBrkSession during init and sent as a header by addCommonParams only when not null.
   */
  private static String brkSession = null;
  private static String version = null;
  /**
   * The ready-made key=version fragment that request appends to every GET URL.
   */
  private static String versionParam = null;
  /**
   * A fresh UUID for each signed request; checkResponse hashes it when verifying the reply, so it
   * must not change before that response is checked.
   */
  private String requestId;
  private boolean signed;
  /**
   * Transport failure passed to onResponse; ResponseTask forces success to false when it is set.
   */
  DownloadException exception;
  
  /**
   * The check looks for '?' anywhere in the URL, e.g. "/a" with "x=1" gives "/a?x=1", and adding
   * "y=2" then gives "/a?x=1&y=2".
   */
  private String appendQuery(final String url, final String part) {
    if (url.indexOf("?") > -1) {
      return url + "&" + part;
    }
    return url + "?" + part;
  }
  
  /**
   * Returns a new map on each call, filled from the session; withIds adds the hashed Android ID
   * and the UUID.
   */
  public static HashMap baseParams(final boolean withIds) {
    final HashMap<String, String> params = new HashMap<String, String>();
    params.put(DownloaderConstants.KEY_APP_TYPE, getSession().getAppType());
    params.put(DownloaderConstants.KEY_OS_VERSION, getSession().getOsVersion());
    params.put(DownloaderConstants.KEY_MODEL, getSession().getModel());
    params.put(DownloaderConstants.KEY_VERSION_CODE, getSession().getVersionCodeString());
    if (withIds) {
      params.put(DownloaderConstants.KEY_HASHED_ANDROID_ID, getSession().getHashedAndroidId());
      params.put(DownloaderConstants.KEY_UUID, getSession().getUuid());
    }
    return params;
  }
  
  public static void init(final Activity activity, final String appKey, final String appSecret, final String appName, final String appType, final String deviceKey) {
    try {
      // The session is created first because checkBuildResource loads resources through the
      // session's class.
      CampaignApi.session = SdkSession.init(new AppInfo(activity, appKey, appSecret, appName, appType, deviceKey));
      // A resource that exists with the wrong content throws inside checkBuildResource; this line
      // throws only when neither location has the resource.
      if (!checkBuildResource("/net/ixvatro/sqmk/android/lib/res/ct.inf") && !checkBuildResource("/assets/ct.inf")) {
        Log.e("net.ixvatro.lib", "Not specified buildno. Please set correct 'ct.inf' in /assets/ct.inf");
        throw new Exception("Not specified buildno. Please set correct 'ct.inf' in /assets/ct.inf");
      }
      CampaignApi.version = String.format("%s.%d", "EX.1.0.3", 1383893370L);
      CampaignApi.versionParam = String.format("%s=%s", DownloaderConstants.KEY_BUILD_VERSION, CampaignApi.version);
      CampaignApi.brkSession = loadBrkSession();
      CampaignApi.activity = activity;
      // runOnUiThread runs HandlerSetup at once if init is already on the UI thread, otherwise
      // later, so the handler may not exist yet when init returns.
      activity.runOnUiThread(new HandlerSetup());
    }
    catch (Throwable undeclared) {
      // Any failure, checked or not, reaches the caller unwrapped even though init declares no
      // exceptions.
      throw rethrow(undeclared);
    }
  }
  
  /**
   * headers maps each name to a list of values, so each header is wrapped in a one-element list.
   */
  public static void addCommonParams(final Map headers) {
    if (CampaignApi.brkSession != null) {
      final ArrayList<String> sessionValues = new ArrayList<String>();
      sessionValues.add(CampaignApi.brkSession);
      headers.put(UriBuilder.HEADER_BRK_SESSION, sessionValues);
    }
    final ArrayList<String> localeValues = new ArrayList<String>();
    localeValues.add(Locale.getDefault().toString());
    headers.put(UriBuilder.HEADER_LOCALE, localeValues);
  }
  
  // Signs path, query, body parameters and the first half of the device key.
  private void addSignature(final Map headers, final String url, final Map body) {
    // For a GET, body is null, so the body part of the hash input is empty.
    String bodyText = "";
    if (body != null) {
      for (final Map.Entry entry : (Set<Map.Entry>) body.entrySet()) {
        // Each key and value is URL-encoded and prefixed with '&', and the leading '&' is cut
        // below, e.g. {a=1, b="x y"} gives "a=1&b=x+y", in the map's iteration order.
        bodyText = bodyText + "&" + URLEncoder.encode((String)entry.getKey()) + "=" + URLEncoder.encode((String)entry.getValue());
      }
      if (bodyText.length() > 0) {
        bodyText = bodyText.substring(1);
      }
    }
    final Uri uri = Uri.parse(url);
    final String query = uri.getQuery();
    final String path = uri.getPath();
    final String deviceKey = deviceKey();
    // For an odd-length key the request signature uses the shorter half, e.g. a 5-character key
    // signs with its first 2 characters while checkResponse uses the last 3.
    final String signKey = deviceKey.substring(0, deviceKey.length() / 2);
    // The parts are joined with '|', e.g. "/p|a=1|b=2|key"; a URL with no query puts the text
    // "null" in the second part, as Java string concatenation does with null.
    final String sha256 = CryptoUtils.sha256(path + "|" + query + "|" + bodyText + "|" + signKey);
    // If hashing yields null, the request is still sent, just without a signature header.
    if (sha256 != null) {
      final ArrayList<String> signatures = new ArrayList<String>();
      signatures.add(sha256);
      headers.put(UriBuilder.HEADER_SIGNATURE, signatures);
    }
  }
  
  // Verifies the signature header of a successful response to a signed request.
  boolean checkResponse(final String body, final HttpResponse httpResponse) {
    boolean valid = false;
    // Unsigned requests and responses with a non-zero status skip verification.
    if (!this.signed) {
      valid = true;
    }
    else if (this.errorCode != 0) {
      valid = true;
    }
    else if (httpResponse != null) {
      final Header[] headers = httpResponse.getHeaders(UriBuilder.HEADER_RESPONSE_SIGNATURE);
      // A response with no signature header leaves valid false.
      if (headers.length > 0) {
        final String signature = headers[0].getValue();
        final String deviceKey = this.deviceKey();
        // Uses the second half of the device key, the half addSignature does not use.
        final String checkKey = deviceKey.substring(deviceKey.length() / 2);
        final String signed = this.requestId + "|" + body + "|" + checkKey;
        valid = signature.equals(CryptoUtils.sha256(signed));
        if (!valid) {
          // If the first hash does not match, sha256ShiftJis over the same text is tried.
          valid = signature.equals(CryptoUtils.sha256ShiftJis(signed));
        }
      }
    }
    return valid;
  }
  
  /**
   * Returns false when the resource is absent and true when its text equals the build number; if
   * it exists with any other text, it throws.
   */
  private static boolean checkBuildResource(final String path) {
    try {
      boolean found = false;
      final Long buildno = 1383893370L;
      final InputStream resourceAsStream = CampaignApi.session.getClass().getResourceAsStream(path);
      if (resourceAsStream != null) {
        if (!CryptoUtils.readStream(resourceAsStream, "ISO-8859-1").equals(buildno.toString())) {
          final String message = "Unmatch Lib Buildno. Please set correct 'ct.inf' in " + path;
          Log.e("net.ixvatro.lib", message);
          throw new Exception(message);
        }
        found = true;
      }
      return found;
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public static Context getContext() {
    return getSession().getContext();
  }
  
  final void parseStatus(final JSONObject jsonObject) {
    // Starts from the failure defaults, so a null object leaves success false and errorCode 9.
    this.resetState();
    if (jsonObject != null) {
      try {
        // A missing or non-numeric status throws JSONException, which the catch below maps to
        // errorCode 9 with an invalid-response message.
        this.errorCode = jsonObject.getInt(DownloaderConstants.KEY_STATUS);
        this.resultText = this.getStringField(jsonObject, DownloaderConstants.KEY_RESULT_TEXT);
        // Only status 0 sets success; codes not listed keep the default failure message from
        // resetState.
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
            // Status 6 shows the server's result text, and a fixed message only when that text is
            // absent.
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
  
  /**
   * Reads a value from another installed package's shared preferences; if that package is missing
   * or the read fails, the error is logged and null is returned, so no session header is sent.
   */
  private static String loadBrkSession() {
    String brkSession = null;
    try {
      brkSession = getSession().getContext().createPackageContext("com.ixvatro.internal.sqmkbrkapp", Context.CONTEXT_RESTRICTED).getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("brksession", "00000000000000000000000000000000");
    }
    catch (Exception ex) {
      IXVATROApplication.logError(null, ex);
    }
    return brkSession;
  }
  
  private String newRequestId() {
    this.requestId = UUID.randomUUID().toString();
    return this.requestId;
  }
  
  private String deviceKey() {
    return SdkSession.getInstance().getDeviceKey();
  }
  
  /**
   * Default state before each request and each parse: failure, errorCode 9, a default failure
   * message, and not busy.
   */
  private void resetState() {
    this.message = "通信に失敗しました";
    this.success = false;
    this.errorCode = 9;
    this.busy = false;
  }
  
  // A literal "null" counts as missing; <br> tags become line breaks.
  public String getStringField(final JSONObject jsonObject, final String key) {
    String value = null;
    try {
      String raw = null;
      if (jsonObject != null) {
        // getString throws when the key is missing, and the empty catch below turns that into
        // null.
        raw = jsonObject.getString(key);
      }
      if (raw != null) {
        if (!"null".equals(raw)) {
          value = raw.replaceAll("<[Bb][Rr]>", "\n");
        }
      }
      else {
        value = raw;
      }
    }
    catch (JSONException ex) {
    }
    return value;
  }
  
  /**
   * Segments in order: endpoint, app secret, app name; subclasses pass the list to
   * UriBuilder.buildUri.
   */
  protected List buildPathList(final String endpoint) {
    final ArrayList<String> paths = new ArrayList<String>();
    paths.add(endpoint);
    paths.add(getSession().getAppSecret());
    paths.add(getSession().getAppName());
    return paths;
  }
  
  /**
   * Resets the status, then lets the subclass build and send its request; any exception from
   * buildRequest is logged and rethrown as a RequestException with the original as its cause.
   * Results come back later through onResponse.
   */
  public void execute() throws RequestException {
    try {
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
  
  protected void onStatusError(final int code, final String message) {
  }
  
  /**
   * method == 0 sends a GET. Any other value sends a POST. headers holds the headers and params
   * holds the query or body parameters.
   */
  protected void request(final int method, final String url, Map headers, Map params, final boolean signed) {
    this.signed = signed;
    if (headers == null) {
      headers = new HashMap();
    }
    // The common headers are added before addExtraParams, so a subclass can overwrite them.
    addCommonParams(headers);
    this.addExtraParams(headers);
    if (method == 0) {
      // Order in the URL: build version, then the entries of params without encoding, then the
      // request id. The signature must be computed last because it covers the whole query.
      String getUrl = this.appendQuery(url, CampaignApi.versionParam);
      if (params != null) {
        for (final Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
          getUrl = this.appendQuery(getUrl, (String)entry.getKey() + "=" + (String)entry.getValue());
        }
      }
      if (this.signed) {
        getUrl = this.appendQuery(getUrl, DownloaderConstants.KEY_REQUEST_ID + "=" + this.newRequestId());
        this.addSignature(headers, getUrl, null);
      }
      HttpClientHelper.startGet(getUrl, headers, null, this, getContext());
    }
    else {
      if (params == null) {
        params = new HashMap();
      }
      // For a POST the build version and request id go into the body, so addSignature hashes them
      // as the body part while the query part is the URL's own query.
      params.put(DownloaderConstants.KEY_BUILD_VERSION, CampaignApi.version);
      if (this.signed) {
        params.put(DownloaderConstants.KEY_REQUEST_ID, this.newRequestId());
        this.addSignature(headers, url, params);
      }
      HttpClientHelper.startPost(url, headers, params, this, getContext());
    }
    this.busy = true;
  }
  
  /**
   * Always an unsigned GET.
   */
  protected void get(final String url, final Map headers, final Map params) {
    this.request(0, url, headers, params, false);
  }
  
  @Override
  public void onResponse(final String requestURL, final HttpResponse httpResponse, final InputStream contentStream, final DownloadException ex) {
    this.busy = false;
    this.exception = ex;
    String body = CryptoUtils.readStream(contentStream, "UTF-8");
    String decoded;
    try {
      // The task's body keeps carriage returns, because that is the text checkResponse hashes; the
      // JSON is parsed from the copy with carriage returns removed.
      body = URLDecoder.decode(body, "UTF-8");
      final String stripped = body.replace("\r", "");
      decoded = body;
      body = stripped;
    }
    catch (UnsupportedEncodingException e) {
      // If decoding fails, the raw text is used both for the signature check and for parsing.
      decoded = body;
      IXVATROApplication.logError(this, e);
    }
    JSONObject json = null;
    try {
      json = new JSONObject(body);
    }
    catch (JSONException e) {
      // A second attempt also removes newlines; if that fails too, json stays null, which
      // parseStatus treats as a failed request.
      final String joined = body.replace("\n", "");
      try {
        json = new JSONObject(joined);
      }
      catch (JSONException ex2) {
        json = null;
      }
    }
    final ResponseTask responseTask = new ResponseTask(this);
    responseTask.json = json;
    responseTask.response = httpResponse;
    responseTask.body = decoded;
    CampaignApi.handler.post(responseTask);
  }
  
  public DownloadException getException() {
    return this.exception;
  }
  
  public int getErrorCode() {
    return this.errorCode;
  }
  
  /**
   * With success set, calls onStatusError with the parsed code and message; otherwise calls
   * onError. Returns success either way.
   */
  protected boolean handleResult(final JSONObject jsonObject) {
    if (this.success) {
      this.onStatusError(this.errorCode, this.message);
    }
    else {
      this.onError(jsonObject);
    }
    return this.success;
  }
  
  /**
   * Returns -1 when the field is missing, the literal "null", or not an integer, since parseInt
   * throws on null and on bad text; "12" gives 12.
   */
  public int getIntField(final JSONObject jsonObject, final String key) {
    try {
      return Integer.parseInt(this.getStringField(jsonObject, key));
    }
    catch (Exception ex) {
      return -1;
    }
  }
  
  /**
   * Always a signed POST.
   */
  protected void post(final String url, final Map headers, final Map params) {
    this.request(1, url, headers, params, true);
  }
  
  protected void addExtraParams(final Map headers) {
  }
  
  /**
   * Parses the yyyy/MM/dd HH:mm:ss pattern in the default time zone; a missing field or bad text
   * gives null.
   */
  public Date getDateField(final JSONObject jsonObject, final String key) {
    try {
      return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(this.getStringField(jsonObject, key));
    }
    catch (Exception ex) {
      return null;
    }
  }
  
  /**
   * Must call get or post to send the request; execute wraps any exception it throws.
   */
  protected abstract void buildRequest();
  
  /**
   * Called on the main looper with the parsed JSON, which may be null; true leads to handleResult,
   * false to onError.
   */
  protected abstract boolean parseResponse(final JSONObject json);
  
  /**
   * Called with null when signature verification fails, with the JSON that parseResponse rejected,
   * or from handleResult when the status is not a success.
   */
  protected abstract void onError(final JSONObject json);
  
  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
