/*
 * Shows a WebView inside an AlertDialog and limits navigation to a static whitelist of domains
 * shared by every dialog. The inner client checks each URL against that list and switches between
 * the progress view and the page. After each whitelisted page finishes, it injects JavaScript that
 * calls back through the "jsIntf" bridge with the page HTML and cookies. parseCookie splits the
 * cookies into one string per cookie for the BrowserListener. show stores the listener before
 * loading, and most client callbacks use it without a null check, so it must be set before any
 * page loads.
 */
package net.ixvatro.sqmk.android.lib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.HttpClientHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BrowserDialog implements DialogInterface.OnKeyListener {
	/**
	 * Its constructor registers it as the "jsIntf" bridge on mWebView, so mWebView must already
	 * exist when it is created.
	 */
	class InnerWebViewClient extends WebViewClient {
		/**
		 * Written on the UI thread in onPageStarted and read by bridge calls, which arrive on
		 * another thread.
		 */
		private volatile String mPageUrl;

		/**
		 * Bridge calls are honoured only while the page most recently started is whitelisted.
		 * Before any page has started, the URL is null and every call is refused.
		 */
		private boolean isPageWhite() {
			String pageUrl = mPageUrl;
			return pageUrl != null && checkWhiteDomain(pageUrl);
		}

		@JavascriptInterface
		public void openExternalBrowser(String url) {
			if (!isPageWhite()) {
				return;
			}
			CryptoUtils.launchUrl(mDialog.getContext().getApplicationContext(), url);
		}

		@JavascriptInterface
		public void setCookie(String url, String cookie) {
			if (!isPageWhite()) {
				return;
			}
			mListener.onCookiesReceived(BrowserDialog.this, url, parseCookie(cookie));
		}

		@JavascriptInterface
		public void setSource(String source) {
			if (!isPageWhite()) {
				return;
			}
			mSource = source;
		}

		private void callSetCookie() {
			// クッキー取得、DocumentのプロパティにあるクッキーをParamとして渡す
			String javascript = "javascript:window.jsIntf.setCookie(document.URL, document.cookie);";
			mWebView.loadUrl(javascript);
		}

		private boolean checkWhiteDomain(String url) {
			boolean isWhite = false;
			
			// check domain
			int pos = url.indexOf("http:");
			// only an address with no host of its own is unwrapped
			if (pos > 0 && Uri.parse(url).getAuthority() == null) {
				url = url.substring(pos);
			}
			String host = Uri.parse(url).getAuthority();
	
			if (host != null) {
				String[] domain = host.split("\\.");
				
				for (int i = 0 ; i < BrowserDialog.sWhiteList.size() ; i ++) {
					String[] dom = ((String)BrowserDialog.sWhiteList.get(i)).split("\\.");
					
					// An entry with more labels than the host can never match it.
					if (dom.length <= domain.length) {
						int j = domain.length;
						int k = dom.length - 1;
						
						for (; k > -1 ; k --) {
							j --;
							
							if (!dom[k].equals(domain[j])) {
								break;
							}
						}
						// every label of the white domain matched the host's tail
						if (k <= -1) {
							isWhite = true;
							break;
						}
					}
				}
			} else {
				// URLs without an authority count as whitelisted.
				isWhite = true;
			}
			return isWhite;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// A non-whitelisted page is blanked, and the listener is not told it loaded.
			if (!checkWhiteDomain(url)) {
				mWebView.clearView();
				return;
			}
			
			// jsからjavaを呼びます。
			mWebView.loadUrl("javascript:window.jsIntf.setSource(document.documentElement.outerHTML);");
			callSetCookie();
			
			mProgress.setVisibility(View.GONE);
			mTextView.setVisibility(View.GONE);
			mDummy.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			mWebView.requestFocus(View.FOCUS_DOWN);
			
			mListener.onPageLoaded(mBrowserDialog, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Recorded first so that bridge calls from this page are checked against its own URL.
			mPageUrl = url;
			mSource = null;
			
			mProgress.setVisibility(View.VISIBLE);
			mTextView.setVisibility(View.VISIBLE);
			mDummy.setVisibility(View.GONE);
			mWebView.setVisibility(View.INVISIBLE);
			mWebView.clearView();
			
			if (checkWhiteDomain(url)) {
				mListener.onPageLoading(mBrowserDialog, url);
			} else {
				mListener.onUrlRefused(mBrowserDialog, url);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			mProgress.setVisibility(View.GONE);
			mTextView.setVisibility(View.GONE);
			
			// URLs recorded by shouldOverrideUrlLoading have one error swallowed, and the URL is
			// then removed from the list. Any other failing URL reports onError.
			if (mRefusedUrls.indexOf(failingUrl) < 0) {
				mListener.onError(mBrowserDialog);
			} else {
				mRefusedUrls.remove(failingUrl);
			}
		}

		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// Every SSL error cancels the load.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL. A non-whitelisted URL is
			// always recorded, reported and blocked. A whitelisted one is blocked only if a
			// listener is set and refuses it; otherwise it is recorded.
			boolean blocked = false;
			
			if (checkWhiteDomain(url)) {
				if (mListener != null) {
					blocked = !mListener.shouldOpenUrl(mBrowserDialog, url);
				}
				
				if (!blocked) {
					if (mRefusedUrls.indexOf(url) < 0) {
						mRefusedUrls.add(url);
					}
				}
			} else {
				if (mRefusedUrls.indexOf(url) < 0) {
					mRefusedUrls.add(url);
				}
				
				mListener.onUrlRefused(mBrowserDialog, url);
				blocked = true;
			}
			
			return blocked;
		}

		private BrowserDialog mBrowserDialog;

		/**
		 * Runs only the whitelist check and listener notifications. The result is discarded, so
		 * nothing is loaded.
		 */
		public void startLoading(String url) {
			shouldOverrideUrlLoading(mWebView, url);
		}

		private ArrayList mRefusedUrls;

		public InnerWebViewClient(BrowserDialog bd) {
			mRefusedUrls = new ArrayList();

			mBrowserDialog = bd;
			
			// JavascriptInterfaceをセット
			mWebView.addJavascriptInterface(this, "jsIntf");
		}
	}

	/**
	 * Filled only through addWhiteDomain. While it is empty, only URLs without an authority pass.
	 */
	private static List sWhiteList;

	private static final String CHAR_ENCODE = "ISO-8859-1";

	private String mDefaultUserAgent;


	/**
	 * Zero means not yet set; parseCookie fills these on its first call.
	 */
	private static char sDoubleQuote = 0;
	private static char sSingleQuote = 0;
	private static char sSemicolon = 0;

	BrowserListener mListener;
	AlertDialog mDialog;
	WebView mWebView;
	ProgressBar mProgress;
	TextView mTextView;
	EditText mDummy;

	String mSource;

	/**
	 * Groups the "; "-separated pairs into one string per cookie, with expires, domain, path and
	 * secure attached to the cookie before them. For example, "a=1; path=/; b=2" gives ["a=1;
	 * path=/; ", "b=2; "]. A bare flag that is not one of these four, such as "HttpOnly", closes
	 * the current cookie and is dropped.
	 */
	public static List parseCookie(String cookie) {
		ArrayList list = new ArrayList();
		ByteArrayOutputStream os = null;
		String[] paramsPref = new String[] {
				"expires",
				"domain",
				"path",
				"secure"
		};
		StringBuilder sb = new StringBuilder();
		String cookieStr;

		// ;" や ;' が含まれていたら置換する
		try {
			if (sDoubleQuote == 0) {
				sDoubleQuote = '"';
				sSingleQuote = '\'';
				sSemicolon = ';';
			}
			boolean doubQuote = false;
			boolean singQuote = false;

			if (cookie.indexOf("\"") > -1 || cookie.indexOf("'") > -1) {
				os = new ByteArrayOutputStream();
				char c;
				for (int i = 0 ; i < cookie.length() ; i ++) {
					c = cookie.charAt(i);
					
					if (c == sDoubleQuote) {
						doubQuote = !doubQuote;
					}
					if (c == sSingleQuote) {
						singQuote = !singQuote;
					}
					if (c == sSemicolon && (doubQuote || singQuote)) {
						os.write('\t');
					} else {
						os.write(c);
					}
				}
				cookie = os.toString(CHAR_ENCODE);
			}
		} catch (Exception e) {
		}

        String [] params = cookie.split(";");
		String paramKey = null;
		boolean hasPref = false;
		
		for (int i = 0 ; i < params.length ; i ++) {
			// Only the text between the first and second "=" is kept as the value, so a value that
			// itself contains "=" is cut short.
			String [] dat = params[i].replace("\t", ";").trim().split("=");

			// A segment that is just "=" splits into an empty array.
			if (dat.length < 1) {
				continue;
			}
			paramKey = dat[0].trim();
			
			cookieStr = paramKey + "; ";

			if (dat.length > 1) {
				cookieStr = String.format(
						"%s=%s; ",
						paramKey,
						dat[1].trim());
			}

			hasPref = false;
			for (int j = 0 ; j < paramsPref.length ; j ++) {
				if (paramsPref[j].equals(paramKey)) {
					hasPref = true;
					break;
				}
			}
			if (hasPref) {
				sb.append(cookieStr);
				
			} else {
				if (sb.length() > 0) {
					list.add(sb.toString());
				}
				sb = new StringBuilder();
				
				if (dat.length > 1) {
					sb.append(cookieStr);
				}
			}
		}
		
		if (sb.length() > 0) {
			list.add(sb.toString());
		}
		return list;
	}
	
	/**
	 * Duplicates are dropped by exact string. Entries are compared by labels against hosts, so
	 * they must be bare domains, not URLs.
	 */
	public static void addWhiteDomain(String url) {
		int index = sWhiteList.indexOf(url);
		
		if (index < 0) {
			sWhiteList.add(url);
		}
	}
	
	public BrowserDialog(Context context, String userAgent) {
		// Sync starts here and is stopped in free.
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();

		mWebView = new WebView(context);
		// The client is created after mWebView is assigned, because its constructor adds the
		// bridge to mWebView.
		mWebView.setWebViewClient(new InnerWebViewClient(this));
		mWebView.setVisibility(View.INVISIBLE);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginsEnabled(true);
		mWebView.getSettings().setSavePassword(true);

		// The default agent is captured before any override so setDefaultUserAgent can restore it.
		// A null agent keeps the default.
		mDefaultUserAgent = mWebView.getSettings().getUserAgentString();
		setUserAgent(userAgent);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		params.setMargins(8, 0, 8, 0);
		mWebView.setLayoutParams(params);

		mProgress = new ProgressBar(context);
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mProgress.setLayoutParams(params);
		mProgress.setId(1);
		
		mTextView = new TextView(context);
		mTextView.setText(" サイトに接続しています......");
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.setMargins(8, 0, 8, 0);
		mTextView.setLayoutParams(params);

		mDummy = new EditText(context);
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mDummy.setLayoutParams(params);
		mDummy.setVisibility(View.GONE);

		RelativeLayout rl = new RelativeLayout(context);
		rl.addView(mWebView);
		rl.addView(mProgress);
		rl.addView(mTextView);
		rl.addView(mDummy);

		mDialog = new AlertDialog.Builder(context).create();
		mDialog.setView(rl);
		mDialog.setTitle("インフォーメーション");
		mDialog.setOnKeyListener(this);
	}

	public void addCookie(Context context, String url, String cookieString) {
		HttpClientHelper.getCookieManager(context).setCookie(url, cookieString);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Stops the cookie sync that the constructor started.
	 */
	public void free() {
		mDialog.hide();
		mDialog.dismiss();
		CookieSyncManager.getInstance().stopSync();
	}

	public String getSource() {
		return mSource;
	}

	public WebView getWebView() {
		return mWebView;
	}

	public void load(String url) {
		mWebView.loadUrl(url);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		boolean blocked = false;
		// Back dismisses the dialog and is consumed. Other keys pass through.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			blocked = true;
			free();
			if (mListener != null) {
				mListener.onDismissed(this);
			}
		}
		return blocked;
	}

	public void setDefaultUserAgent() {
		setUserAgent(mDefaultUserAgent);
	}

	public void setUserAgent(String newAgent) {
		if (newAgent != null) {
			mWebView.getSettings().setUserAgentString(newAgent);
		}
	}

	public void show(String url, BrowserListener listener) {
		mListener = listener;
		load(url);
		mDialog.show();
	}

	static {
		sWhiteList = new ArrayList();
	}
}
