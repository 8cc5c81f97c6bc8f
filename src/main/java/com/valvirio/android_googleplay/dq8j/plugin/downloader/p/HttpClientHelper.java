package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Class for HTTP access utils.
 * 
 */
public class HttpClientHelper {

    /**
     * Sync & Get cookies.
     * @return CookieManager
     */
    public final static CookieManager getCookieManager(Context context) {
        // getInstance throws until createInstance has run, so the first call lands in the catch.
        // The singleton is built from the application context so it does not hold an activity.
        try {
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            CookieSyncManager.createInstance(context.getApplicationContext());
            CookieSyncManager.getInstance().sync();
        }

        // acceptCookie only reports the setting; it does not turn cookies on, and its result is
        // ignored.
        CookieManager.getInstance().acceptCookie();
        CookieManager.getInstance().removeExpiredCookie();
        return CookieManager.getInstance();
    }

    /**
     * Start send & receive HTTP request/response. Callback in another thread.
     * @param method 0 for GET, otherwise POST.
     * @param url request url.
     * @param reqHeaders the header parameters.
     * @param reqParams the additional parameters.
     * @param callback the callback when received HTTP response.
     * @param saveCookies this HTTP is save cookies or not.
     * @param context for cookies.
     */
    public final static void startRequest(int method, String url, Map reqHeaders, Map reqParams,
            final ResponseCallback callback, boolean saveCookies, Context context) {
        // The fields are set before start(), so run() sees them without further locking. Any
        // method other than METHOD_GET gives a POST.
        RequestThread thread = new RequestThread(method, saveCookies, context);
        thread.url = url;
        thread.headers = reqHeaders;
        thread.params = reqParams;
        thread.callback = callback;
        thread.start();
    }
    /**
     * Shared by every later request. Null means no User-Agent header is added.
     */
    private static String userAgent = null;

    /**
     * Set global user-agent.
     *
     * @param ua user agent
     */
    public static void setUserAgent(String ua) {
        userAgent = ua;
    }

    /**
     * Start get HTTP request/response. Callback in another thread. See also startPost.
     * @param url request url.
     * @param reqHeaders the header parameters.
     * @param reqParams the additional parameters.
     * @param callback the callback when received HTTP response.
     * @param context for cookies.
     */
    public final static void startGet(String url, Map reqHeaders, Map reqParams, final ResponseCallback callback, Context context) {
        // GET and POST started this way always save cookies.
        startRequest(RequestThread.METHOD_GET, url, reqHeaders, reqParams, callback, true, context);
    }

    /**
     * Execute HTTP request, and returns response.
     *
     * @param method 0 for GET, otherwise POST.
     * @param url request url.
     * @param reqHeaders the header parameters.
     * @param reqParams the additional parameters.
     * @param saveCookies this HTTP is save cookies or not.
     * @param context for cookies.
     * @return HTTP server response. The object holds HTTP connection.
     */
    final static HttpResult executeRequest(int method, String url, Map reqHeaders, Map reqParams, boolean saveCookies,
            Context context) throws Exception {
        // A malformed URL throws MalformedURLException to the caller.
        URL u = new URL(url);
        try {
            url = (new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(),
                    u.getQuery(), u.getRef())).toURL().toString();
        } catch (URISyntaxException ex) {
        }
        HttpGet get = null;
        HttpPost post = null;

        // load(null, null) creates an empty store. A KeyStore must be loaded before use, or it
        // throws KeyStoreException.
        KeyStore kStore = KeyStore.getInstance(KeyStore.getDefaultType());
        kStore.load(null, null);

        SSLSocketFactory factory
                = new DefaultTrustSSLSocketFactory(kStore);
        // Hostname checking stays on, with browser-style wildcard matching.
        factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        // Replaces this client's https scheme. Port 443 is used when the URL gives none.
        Scheme customSslScheme = new Scheme("https", factory, 443);

        // A new client for each request. The caller must shut down its connection manager, as
        // RequestThread does.
        DefaultHttpClient httpClient = new DefaultHttpClient();

        httpClient.getConnectionManager().getSchemeRegistry().register(customSslScheme);

        String charset = "UTF-8";
        HttpContext httpContext = new BasicHttpContext();
        httpContext.setAttribute("http.protocol.version", HttpVersion.HTTP_1_1);
        httpContext.setAttribute("http.protocol.expect-continue", false);
        httpContext.setAttribute("http.protocol.content-charset", charset);

        HttpParams p = null;
        if (method == RequestThread.METHOD_GET) {
            get = new HttpGet(url);
            p = httpClient.getParams();
            // 30000 ms = 30 s, for connecting and for each wait on a read. Only GET sets these;
            // POST keeps the client defaults.
            HttpConnectionParams.setConnectionTimeout(p, 30000); // milliseconds
            HttpConnectionParams.setSoTimeout(p, 30000); // io timeout.

            // Browser-compatible cookie policy.
            p.setParameter("http.protocol.cookie-policy", "compatibility");

            if (reqParams != null) {
                // For GET the parameters are added to the query string, encoded with charset.
                Iterator i = reqParams.entrySet().iterator();
                List params = new ArrayList();
                while (i.hasNext()) {
                    Entry entry = (Entry) i.next();
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    params.add(new BasicNameValuePair(key, (String) value));
                }
                get.setURI(URI.create(url + (url.indexOf('?') < 0 ? "?" : "&") + URLEncodedUtils.format(params, charset)));
            }
        } else {
            post = new HttpPost(url);

            HttpEntity requestEntity;
            List params = new ArrayList();
            // Null reqParams gives an empty form body. Keys and values must be Strings, or the
            // casts throw ClassCastException.
            if (reqParams != null) {
                // For POST the parameters are sent as a form body.
                Iterator i = reqParams.entrySet().iterator();
                while (i.hasNext()) {
                    Entry e = (Entry) i.next();
                    params.add(new BasicNameValuePair((String) e.getKey(), (String) e.getValue()));
                }
            }
            // Encodes with charset, e.g. key "a" with value "b c" becomes a=b+c.
            requestEntity = new UrlEncodedFormEntity(params, charset);
            post.setEntity(requestEntity);
        }

        if (method == RequestThread.METHOD_GET) {
            // Locale.toString uses an underscore, e.g. "ja_JP".
            get.addHeader("Accept-Language", Locale.getDefault().toString());
            if (userAgent != null) {
                get.addHeader("User-Agent", userAgent);
            }
            // Each value must be a List of Strings. Every element adds a separate header with the
            // same name, and an empty list adds none.
            if (reqHeaders != null) {
                Iterator i = reqHeaders.entrySet().iterator();
                while (i.hasNext()) {
                    Entry entry = (Entry) i.next();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    for (int n = 0; n < value.size(); n++) {
                        get.addHeader(key, (String) value.get(n));
                    }
                }
            }
        } else {
            post.addHeader("Accept-Language", Locale.getDefault().toString());
            if (userAgent != null) {
                post.addHeader("User-Agent", userAgent);
            }
            if (reqHeaders != null) {
                Iterator i = reqHeaders.entrySet().iterator();
                while (i.hasNext()) {
                    Entry entry = (Entry) i.next();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    for (int n = 0; n < value.size(); n++) {
                        post.addHeader(key, (String) value.get(n));
                    }
                }
            }
        }

        HttpResponse response;
        if (method == RequestThread.METHOD_GET) {
            response = httpClient.execute(get, httpContext);
        } else {
            response = httpClient.execute(post, httpContext);
        }

        // Each Set-Cookie header is stored separately under the rewritten url.
        if (saveCookies) {
            // get cookies.
            Header[] hs = response.getHeaders("SET-COOKIE");
            CookieManager cm = getCookieManager(context);
            for (int i = 0; i < hs.length; i++) {
                cm.setCookie(url, hs[i].getValue());
            }
            // delete expired cookies.
            cm.removeExpiredCookie();
            CookieSyncManager.getInstance().sync();
        }
        // the client is returned so its connection manager can be shut down later.
        return new HttpResult(response, httpClient, response.getEntity().getContent());
    }

    /**
     * Clear all cookies.
     * @param context for cookies.
     */
    public final static void clearCookies(Context context) {
        // getCookieManager makes sure the sync manager exists before the sync below.
        CookieManager cookieManager = getCookieManager(context);
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Start post HTTP request/response. Callback in another thread. See also startGet.
     *
     * @param url request url.
     * @param reqHeaders the header parameters.
     * @param reqParams the additional parameters.
     * @param callback the callback when received HTTP response.
     * @param context for cookies.
     */
    public final static void startPost(String url, Map reqHeaders, Map reqParams, final ResponseCallback callback, Context context) {

        startRequest(RequestThread.METHOD_POST, url, reqHeaders, reqParams, callback, true, context);
    }

}
