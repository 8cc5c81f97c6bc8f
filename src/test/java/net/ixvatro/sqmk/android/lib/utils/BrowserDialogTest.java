/*
 * Exercises BrowserDialog under Robolectric by calling its WebViewClient and JavaScript interface
 * directly rather than loading real pages. The listener records each callback as a string in
 * events, and openUrls sets what shouldOpenUrl answers. Each test then compares the ordered event
 * list with what the dialog should report. The cases cover the first load with the given user
 * agent, white-domain checks on navigation, page visibility and errors, the cookie and source
 * hand-off, cookie parsing, and closing with the back key.
 */
package net.ixvatro.sqmk.android.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserDialogTest {
	private final List<String> events = new ArrayList<String>();
	/**
	 * When this is false, a URL on a white domain is still blocked, because the listener's answer
	 * decides; no refused event is recorded in that case.
	 */
	private boolean openUrls = true;

	private final BrowserListener listener = new BrowserListener() {
		public void onCookiesReceived(BrowserDialog d, String url, List list) { events.add("cookies " + url + " " + list); }
		public void onDismissed(BrowserDialog d) { events.add("dismissed"); }
		public void onError(BrowserDialog d) { events.add("error"); }
		public void onPageLoaded(BrowserDialog d, String url) { events.add("loaded " + url); }
		public void onPageLoading(BrowserDialog d, String url) { events.add("loading " + url); }
		public void onUrlRefused(BrowserDialog d, String url) { events.add("refused " + url); }
		public boolean shouldOpenUrl(BrowserDialog d, String url) { events.add("open? " + url); return openUrls; }
	};

	/**
	 * Each call builds a fresh activity. The user agent passed here is read back from the WebView
	 * settings.
	 */
	private BrowserDialog showDialog(String url) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BrowserDialog dialog = new BrowserDialog(activity, "test-agent/1");
		dialog.show(url, listener);
		return dialog;
	}

	@Test
	public void showLoadsUrlAndShowsDialog() {
		BrowserDialog dialog = showDialog("https://www.example.com/start");
		assertEquals("https://www.example.com/start", shadowOf(dialog.getWebView()).getLastLoadedUrl());
		assertTrue(dialog.mDialog.isShowing());
		assertEquals("test-agent/1", dialog.getWebView().getSettings().getUserAgentString());
	}

	@Test
	public void pageEventsFollowWhiteDomains() {
		BrowserDialog.addWhiteDomain("example.com");
		BrowserDialog dialog = showDialog("https://www.example.com/");
		WebView web = dialog.getWebView();
		WebViewClient client = shadowOf(web).getWebViewClient();

		// a host matches a white domain on its trailing labels only
		assertFalse(client.shouldOverrideUrlLoading(web, "https://shop.example.com/a"));
		// False means the WebView loads the URL itself; a white host first asks the listener,
		// which is logged as "open?".
		assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/b"));
		// a refused url is not loaded; an address in the query is not the host
		assertTrue(client.shouldOverrideUrlLoading(web, "https://notexample.com/c"));
		// "example.com.evil.net" ends in evil.net, so it is refused. A white host that appears
		// only in the query string does not count either.
		assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com.evil.net/d"));
		assertTrue(client.shouldOverrideUrlLoading(web, "https://evil.net/f?next=http://example.com/"));
		openUrls = false;
		assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/e"));
		assertEquals(Arrays.asList("open? https://shop.example.com/a", "open? https://example.com/b",
				"refused https://notexample.com/c", "refused https://example.com.evil.net/d",
				"refused https://evil.net/f?next=http://example.com/", "open? https://www.example.com/e"), events);

		events.clear();
		client.onPageStarted(web, "https://www.example.com/p", null);
		// The page stays hidden while loading. Finishing a white page shows it and loads a
		// javascript: URL that hands document.URL and document.cookie to the jsIntf interface.
		assertEquals(View.INVISIBLE, web.getVisibility());
		client.onPageFinished(web, "https://www.example.com/p");
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("javascript:window.jsIntf.setCookie(document.URL, document.cookie);",
				shadowOf(web).getLastLoadedUrl());
		// Starting a non-white page reports refused instead of loading, and the page stays
		// invisible after it finishes.
		client.onPageStarted(web, "https://evil.net/q", null);
		client.onPageFinished(web, "https://evil.net/q");
		assertEquals(View.INVISIBLE, web.getVisibility());
		// an error on a refused url is dropped once; others reach the listener
		client.onReceivedError(web, -2, "x", "https://notexample.com/c");
		client.onReceivedError(web, -2, "x", "https://notexample.com/c");
		client.onReceivedError(web, -2, "x", "https://www.example.com/p");
		assertEquals(Arrays.asList("loading https://www.example.com/p", "loaded https://www.example.com/p",
				"refused https://evil.net/q", "error", "error"), events);
	}

	@Test
	public void javascriptInterfaceHandsCookiesAndSourceOnlyFromWhitePages() {
		BrowserDialog.addWhiteDomain("example.com");
		BrowserDialog dialog = showDialog("https://www.example.com/");
		WebView web = dialog.getWebView();
		WebViewClient client = shadowOf(web).getWebViewClient();
		BrowserDialog.InnerWebViewClient js =
				(BrowserDialog.InnerWebViewClient) shadowOf(web).getJavascriptInterface("jsIntf");

		// On a non-white page, cookies and source are both dropped: no event is recorded and
		// getSource stays null.
		client.onPageStarted(web, "https://evil.net/", null);
		js.setCookie("https://evil.net/", "a=1");
		js.setSource("<html>evil</html>");
		assertNull(dialog.getSource());

		events.clear();
		client.onPageStarted(web, "https://www.example.com/", null);
		// "a=1; b=2" is split into one entry per cookie, each ending in "; ", and reported
		// together with the page URL.
		js.setCookie("https://www.example.com/", "a=1; b=2");
		js.setSource("<html>ok</html>");
		assertEquals("<html>ok</html>", dialog.getSource());
		assertEquals(Arrays.asList("loading https://www.example.com/",
				"cookies https://www.example.com/ [a=1; , b=2; ]"), events);
	}

	@Test
	public void parseCookieKeepsQuotedSemicolonsAndAttachesAttributes() {
		// Splits only on semicolons outside quotes, and attaches expires, path, secure and domain
		// to the cookie before them. The last entry gains a trailing "; ", so "c='p;q';
		// domain=example.com" becomes "c='p;q'; domain=example.com; ".
		assertEquals(Arrays.asList("a=1; ",
				"b=\"x;y\"; expires=Thu, 01 Jan 2099 00:00:00 GMT; path=/; secure; ",
				"c='p;q'; domain=example.com; "),
				BrowserDialog.parseCookie("a=1; b=\"x;y\"; expires=Thu, 01 Jan 2099 00:00:00 GMT; path=/; secure; "
						+ "c='p;q'; domain=example.com"));
	}

	@Test
	public void backKeyFreesDialogAndCallsOnDismissed() {
		BrowserDialog dialog = showDialog("https://www.example.com/");
		// A non-back key is not consumed and leaves the dialog showing. The back key is consumed,
		// dismisses the dialog and reports dismissed exactly once.
		assertFalse(dialog.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(dialog.mDialog.isShowing());
		assertTrue(dialog.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(dialog.mDialog.isShowing());
		assertEquals(Arrays.asList("dismissed"), events);
	}
}
