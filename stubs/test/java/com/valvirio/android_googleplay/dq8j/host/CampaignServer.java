package com.valvirio.android_googleplay.dq8j.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.DownloaderConstants;
import com.valvirio.android_googleplay.dq8j.plugin.downloader.uri.UriBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.ixvatro.sqmk.android.lib.utils.CryptoUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the game's campaign server (a game's server, not rebuilt here): HTTPS on loopback,
 * port chosen at run time, with a self-signed certificate for localhost that keytool makes at run
 * time and the run trusts through javax.net.ssl.trustStore. It answers the three paths UriBuilder
 * builds from the campaign data a run puts in {@link #lists}, as JSON keyed by the project's
 * DownloaderConstants names with KEY_STATUS in every reply. It checks the signature of signed
 * requests as CampaignApi.addSignature makes it and signs their replies as
 * CampaignApi.checkResponse verifies them, with {@link #deviceKey}.
 */
public class CampaignServer implements HttpHandler {
	private static final char[] PASSWORD = "changeit".toCharArray();
	private static File keyStore;

	/** The device key, the same that SQEXMarketEx hands to CampaignApi.init. */
	public String deviceKey;

	/** KEY_STATUS of every reply to a well-signed request. */
	public int status;

	/** Campaign data: the entries for a category id, a campaign id (detail) or an auth code (item list). */
	public final Map<String, JSONArray> lists = new ConcurrentHashMap<>();

	/** The query and form parameters of the last request. */
	public final Map<String, String> received = new ConcurrentHashMap<>();

	private final HttpsServer server;

	public CampaignServer(String deviceKey) throws Exception {
		this.deviceKey = deviceKey;
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore())) {
			ks.load(in, PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this);
		server.start();
	}

	private static synchronized File keyStore() throws Exception {
		if (keyStore == null) {
			File file = new File(Files.createTempDirectory("campaign").toFile(), "localhost.p12");
			file.getParentFile().deleteOnExit();
			file.deleteOnExit();
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-alias", "localhost",
					"-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2")
					.redirectErrorStream(true).start();
			keytool.getInputStream().readAllBytes();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
			System.setProperty("javax.net.ssl.trustStore", file.getPath());
			System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
			keyStore = file;
		}
		return keyStore;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String query = exchange.getRequestURI().getQuery();
		received.clear();
		for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				received.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		// The path is the endpoint, app secret and app name joined by UriBuilder's separator.
		String path = exchange.getRequestURI().getPath();
		String endpoint = path.substring(1).split(Pattern.quote(UriBuilder.PATH_SEPARATOR))[0];
		String id, listKey = DownloaderConstants.KEY_LIST;
		if (endpoint.equals(UriBuilder.PATH_CATEGORY)) {
			id = received.get(DownloaderConstants.KEY_CATEGORY_ID);
		} else if (endpoint.equals(UriBuilder.PATH_DETAIL) || endpoint.equals(UriBuilder.ITEM_LIST_PATH)) {
			id = received.get(DownloaderConstants.KEY_APP_ID);
			listKey = endpoint.equals(UriBuilder.ITEM_LIST_PATH) ? DownloaderConstants.KEY_ITEMS : listKey;
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		// POSTs are signed: path|query|form body|first half of the device key.
		boolean signed = "POST".equals(exchange.getRequestMethod());
		String half = deviceKey.substring(0, deviceKey.length() / 2);
		boolean ok = !signed || CryptoUtils.sha256(path + "|" + query + "|" + body + "|" + half)
				.equals(exchange.getRequestHeaders().getFirst(UriBuilder.HEADER_SIGNATURE));
		String json;
		try {
			JSONObject reply = new JSONObject().put(DownloaderConstants.KEY_STATUS, ok ? status : 9);
			json = reply.put(listKey, lists.containsKey(id) ? lists.get(id) : new JSONArray()).toString();
		} catch (JSONException e) {
			throw new IOException(e);
		}
		if (signed && ok) {
			// requestId|body|second half of the device key.
			exchange.getResponseHeaders().add(UriBuilder.HEADER_RESPONSE_SIGNATURE, CryptoUtils.sha256(
					received.get(DownloaderConstants.KEY_REQUEST_ID) + "|" + json + "|" + deviceKey.substring(deviceKey.length() / 2)));
		}
		// The client URL-decodes the body before it reads the JSON.
		byte[] out = URLEncoder.encode(json, "UTF-8").getBytes(StandardCharsets.ISO_8859_1);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
