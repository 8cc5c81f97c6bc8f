/*
 * Drives SQEXMarketEx's three campaign requests against a CampaignServer on loopback. Each test
 * fills the server's reply lists keyed by request, starts a request, polls its end flag while
 * idling the main looper, then compares the error code and the parsed result. listenerRules maps
 * item and server statuses to error codes and shows that a failed request leaves the last good
 * result in place. setUp gives every test a fresh server, activity and session, and tearDown stops
 * the server. The last tests call the request client, the HTTP helper and the TLS socket factory
 * directly.
 */
package com.valvirio.android_googleplay.dq8j.plugin;

import static com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.DownloaderConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.webkit.CookieManager;

import com.valvirio.android_googleplay.dq8j.host.CampaignServer;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.RequestClient;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.SdkSession;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.HttpClientHelper;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.p.DefaultTrustSSLSocketFactory;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.request.CampaignApi;

import java.net.Socket;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SQEXMarketExTest {
	/**
	 * The server and the market both use this key, and replies are signed with it, so changing it
	 * on one side fails the signed requests, as listenerRules shows.
	 */
	private static final String KEY = "YOUR_APP_PRIVATE_KEY";
	private CampaignServer server;
	private Activity activity;
	private SQEXMarketEx market;

	@Before
	public void setUp() throws Exception {
		// The server must exist before newMarket, which is given its port.
		server = new CampaignServer(KEY);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		market = newMarket();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A new session, as on a new start of the game (the session is kept for the process). */
	private SQEXMarketEx newMarket() {
		// Without clearing this static field, the previous test's session would be reused.
		ReflectionHelpers.setStaticField(SdkSession.class, "instance", null);
		return new SQEXMarketEx(activity, "localhost:" + server.getPort());
	}

	/**
	 * Pairs alternating arguments into one object: item("a", 1, "b", "x") gives {"a":1,"b":"x"}.
	 * An odd count throws at the last key, and a non-String key fails the cast.
	 */
	private static JSONObject item(Object... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	/**
	 * Polls up to 1000 rounds with a 10 ms sleep, about ten seconds plus idling time, running
	 * main-looper tasks each round; the final assert fails the test if the flag never turned true.
	 */
	private static void await(BooleanSupplier end) throws InterruptedException {
		for (int i = 0; i < 1000 && !end.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertTrue(end.getAsBoolean());
	}

	/**
	 * info, dist and auth each assert that the request started, wait for its end flag and return
	 * GetError, so tests compare error codes directly.
	 */
	private int info() throws Exception {
		assertTrue(market.StartGetCampaignInfo());
		await(market::IsEndGetCampaignInfo);
		return market.GetError();
	}

	private int dist(String campaignId) throws Exception {
		assertTrue(market.StartGetCampaignDistCode(campaignId));
		await(market::IsEndGetCampaignDistCode);
		return market.GetError();
	}

	private int auth(String code, String password) throws Exception {
		assertTrue(market.StartAuthCode(code, password));
		await(market::IsEndAuthCode);
		return market.GetError();
	}

	@Test
	public void campaignInfo() throws Exception {
		server.lists.put("0", new JSONArray()
				.put(item(KEY_CODE, "C1", KEY_TITLE, "Slime", KEY_SUBTITLE, "line1<br>line2", KEY_NUMBER, 1,
						KEY_TYPE, 2, KEY_FLAG, 3, KEY_START_DATE, "2013/11/01 10:00:00",
						KEY_END_DATE, "2013/12/01 09:30:00", KEY_IMAGE_URL, "null", KEY_LINK_URL, "https://a/b?c=d+e"))
				.put(item(KEY_CODE, "C2", KEY_TITLE, "Dragon", KEY_NUMBER, 4, KEY_TYPE, 5, KEY_FLAG, 6)));
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_NONE, info());
		SQEXMarketEx.CampaignInfo info = market.GetCampaignInfo();
		assertEquals(2, info.GetCount());
		SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// The expected string shows the mapping. The <br> in the subtitle becomes a newline in
		// GetMsg1, and number, type and flag become member type, campaign type and status. The
		// text "null" stays a string, and the + in the link is not turned into a space.
		assertEquals("C1 Slime line1\nline2 1 2 3 2013/11/01 10:00:00 2013/12/01 09:30:00 null https://a/b?c=d+e",
				info.GetCampaignId(0) + " " + info.GetCampaignName(0) + " " + info.GetMsg1(0) + " "
						+ info.GetMemberType(0) + " " + info.GetCampaignType(0) + " " + info.GetStatus(0) + " "
						+ date.format(info.GetStartDate(0)) + " " + date.format(info.GetEndDate(0)) + " "
						+ info.GetMsg2(0) + " " + info.GetMsg3(0));
		// The second item omits the optional keys, and its subtitle and start date come back null.
		assertEquals("C2 Dragon null 4 5 6 null", info.GetCampaignId(1) + " " + info.GetCampaignName(1) + " "
				+ info.GetMsg1(1) + " " + info.GetMemberType(1) + " " + info.GetCampaignType(1) + " "
				+ info.GetStatus(1) + " " + info.GetStartDate(1));
		assertEquals("EX.1.0.3.1383893370", market.GetLibVersion());
	}

	@Test
	public void campaignDistCode() throws Exception {
		server.lists.put("C1", new JSONArray()
				.put(item(KEY_TITLE, "C1", KEY_NAME, "D1", KEY_NUMBER, 1, KEY_DETAIL, "R1"))
				.put(item(KEY_TITLE, "C1", KEY_NAME, "D2", KEY_NUMBER, 1, KEY_DETAIL, "R2")));
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_NONE, dist("C1"));
		SQEXMarketEx.CampaignDistCode codes = market.GetCampaignDistCode();
		assertEquals(2, codes.GetCount());
		assertEquals("C1 D1 1 R1 / C1 D2 1 R2",
				codes.GetCampaignId(0) + " " + codes.GetDistCampaignId(0) + " " + codes.GetStatus(0) + " "
						+ codes.GetReturnCode(0) + " / " + codes.GetCampaignId(1) + " " + codes.GetDistCampaignId(1)
						+ " " + codes.GetStatus(1) + " " + codes.GetReturnCode(1));
	}

	@Test
	public void authCode() throws Exception {
		server.lists.put("AUTH1", new JSONArray()
				.put(item(KEY_ID, "C1", KEY_NAME, "P1", KEY_COUNT, 2, KEY_FLAG, "F1", KEY_URL, "G1",
						KEY_IMAGE_URL, "I1", KEY_DATE, "I2", KEY_END_DATE, "I3", KEY_STATUS, 1))
				.put(item(KEY_ID, "C2", KEY_NAME, "P2", KEY_COUNT, 3, KEY_FLAG, 7, KEY_STATUS, "1")));
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_NONE, auth("AUTH1", "secret"));
		assertEquals("secret", server.received.get(PARAM_TOKEN));
		SQEXMarketEx.CampaignData data = market.GetAuthCode();
		assertEquals(2, data.GetCount());
		// The second item shows three cases: a numeric flag is read back as 7, the missing group
		// and third info come back null, and a status sent as the string "1" is accepted.
		assertEquals("C1 P1 2 F1 G1 I1 I2 I3 1 / C2 P2 3 7 null null 1",
				data.GetCampaignId(0) + " " + data.GetPasscode(0) + " " + data.GetRestype(0) + " "
						+ data.GetReturnCode(0) + " " + data.GetReturnGrp(0) + " " + data.GetReturnInfo1(0) + " "
						+ data.GetReturnInfo2(0) + " " + data.GetReturnInfo3(0) + " " + data.GetStatus(0) + " / "
						+ data.GetCampaignId(1) + " " + data.GetPasscode(1) + " " + data.GetRestype(1) + " "
						+ data.GetReturnCode(1) + " " + data.GetReturnGrp(1) + " " + data.GetReturnInfo3(1) + " "
						+ data.GetStatus(1));
	}

	@Test
	public void listenerRules() throws Exception {
		// ok carries both the dist status key (number) and the auth status key (status) set to 1,
		// so one list passes both requests.
		JSONObject ok = item(KEY_ID, "C1", KEY_TITLE, "C1", KEY_NUMBER, 1, KEY_STATUS, 1);
		server.lists.put("C1", new JSONArray().put(ok));
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_NONE, dist("C1"));
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_NONE, auth("C1", "p"));
		// These results come from the successful calls above; every failure below must leave these
		// same objects in place.
		SQEXMarketEx.CampaignDistCode codes = market.GetCampaignDistCode();
		SQEXMarketEx.CampaignData data = market.GetAuthCode();
		// An item's status maps to its error; the first error ends the list and nothing is stored.
		int[][] distStatuses = {{5, 8}, {4, 7}, {22, 10}, {10, 9}, {2, 11}};
		for (int[] s : distStatuses) {
			server.lists.put("C1", new JSONArray().put(ok).put(item(KEY_NUMBER, s[0])).put(ok));
			assertEquals(s[1], dist("C1"));
			assertSame(codes, market.GetCampaignDistCode());
		}
		int[][] authStatuses = {{2, 12}, {3, 13}, {4, 14}, {5, 15}, {10, 16}, {22, 17}};
		for (int[] s : authStatuses) {
			server.lists.put("C1", new JSONArray().put(ok).put(item(KEY_STATUS, s[0])).put(ok));
			assertEquals(s[1], auth("C1", "p"));
			assertSame(data, market.GetAuthCode());
		}
		// Server statuses: 6 maintenance, 9 API error, 10 session error.
		int[][] serverStatuses = {{6, 1}, {9, 19}, {10, 2}};
		for (int[] s : serverStatuses) {
			server.status = s[0];
			assertEquals(s[1], info());
			assertEquals(s[1], dist("C1"));
			assertEquals(s[1], auth("C1", "p"));
		}
		// A reply signed with another second half of the key fails the signed requests only.
		server.status = 0;
		// Only the final character changes, so the key keeps its length and differs in content
		// alone.
		server.deviceKey = KEY.substring(0, KEY.length() - 1) + "X";
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_OTHER, dist("C1"));
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_NONE, info());
		assertEquals(SQEXMarketEx.CAMPAIGN_ERROR_OTHER, auth("C1", "p"));
		assertSame(data, market.GetAuthCode());
	}

	@Test
	public void sdkSession() throws Exception {
		SdkSession first = SdkSession.getInstance();
		CookieManager.getInstance().setCookie("https://localhost/", "k=v");
		market = newMarket();
		// The uuid survives both a new market and a cleared static instance, so it is kept outside
		// that field.
		assertEquals(first.getUuid(), SdkSession.getInstance().getUuid());
		assertEquals("k=v", CookieManager.getInstance().getCookie("https://localhost/"));
		// A different stored library version makes the next market clear the cookies, while the
		// uuid still carries over.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("__ixvatro_lib_version", "EX.1.0.2").commit();
		market = newMarket();
		assertNull(CookieManager.getInstance().getCookie("https://localhost/"));
		assertEquals(first.getUuid(), SdkSession.getInstance().getUuid());

		// The cookie id is the MD5 of the Android ID and a fixed suffix, each byte offset by 0x42 + index.
		String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		byte[] d = MessageDigest.getInstance("MD5").digest((androidId + "42434445464748494a4b4c4d4e4f5051").getBytes());
		String cookieId = "";
		for (int i = 0; i < d.length; i++) {
			// Each byte gets 0x42 plus its index added, keeps the low 8 bits and is appended as
			// hex without padding: byte -64 (0xC0) at index 1 gives 3, written as "3".
			cookieId += Integer.toHexString((d[i] + 0x42 + i) & 0xFF);
		}
		dist("C1");
		assertEquals(cookieId, server.received.get(KEY_COOKIE_ID));
		// Clearing here means the auth check cannot pass on the value recorded from the dist
		// request.
		server.received.clear();
		auth("A1", "p");
		assertEquals(cookieId, server.received.get(KEY_COOKIE_ID));
	}

	@Test
	public void callBrowser() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		// An empty URL schedules no alarm; a real URL is opened through an alarm's pending intent
		// rather than at once.
		market.CallBrowser("");
		assertEquals(0, alarms.getScheduledAlarms().size());
		market.CallBrowser("https://example.com/news?id=1");
		Intent intent = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news?id=1", intent.getDataString());
	}

	@Test
	public void failedCategoryLoadReportsCategoryEvent() {
		// with no session the request can't be built, so the load fails at once
		ReflectionHelpers.setStaticField(CampaignApi.class, "session", null);
		List<Object> got = new ArrayList<Object>();
		// Only the event is recorded, and a failed category-0 load must report event 3 exactly
		// once.
		new RequestClient().loadCategory(0, (client, event, runner, e) -> got.add(event));
		assertEquals(Collections.singletonList(3), got);
	}

	@Test
	public void getSendsParametersInQuery() throws Exception {
		List<String> done = new ArrayList<String>();
		HttpClientHelper.startGet("https://localhost:" + server.getPort() + "/x?k=v", null,
				Collections.singletonMap("a", "b c"), (url, response, content, e) -> done.add(url), activity);
		await(() -> !done.isEmpty());
		// The space in "b c" reaches the server intact, next to the query already in the URL, so
		// the map's entries are added to the URL's own query.
		assertEquals("v b c", server.received.get("k") + " " + server.received.get("a"));
	}

	@Test
	public void layeredSocketChecksHostName() throws Exception {
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		// The store is loaded empty, so the first handshake succeeding depends on no entry in it;
		// only the host name check decides between the two sockets.
		store.load(null, null);
		DefaultTrustSSLSocketFactory factory = new DefaultTrustSSLSocketFactory(store);
		factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		factory.createSocket(new Socket("localhost", server.getPort()), "localhost", server.getPort(), true).close();
		try {
			factory.createSocket(new Socket("localhost", server.getPort()), "127.0.0.1", server.getPort(), true);
			fail("a certificate for localhost passed for 127.0.0.1");
		} catch (SSLException expected) {
		}
	}
}
