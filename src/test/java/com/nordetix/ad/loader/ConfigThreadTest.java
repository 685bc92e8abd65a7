/*
 * Runs the ad-control refresh in ConfigThread against a local HttpServer that is reached through
 * the http.proxyPort system property. It checks how the answer is split into per-type AdConfig
 * entries and the exit ad property. Each test sets the static answer before a refresh, and the
 * handler records each request's URI and body. The second test drives AdLoader, which posts
 * what=1000 messages carrying an AdConfig to a main-looper handler, and checks when the loader
 * reuses the stored config and the static configThread instead of refreshing.
 */
package com.nordetix.ad.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordetix.ad.AdFixtures;
import com.nordetix.ad.adapter.AdConfig;
import com.nordetix.ad.adapter.AdType;
import com.nordetix.ad.storage.ExitAdPropertyReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The ad-control refresh against a server whose answer each test sets, reached the way the app
 * reaches its servers (the JVM's proxy settings).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigThreadTest {

	/**
	 * Status 0 with exactly seven comma-separated numbers; the first test reads these back as 2 to
	 * 6 for five ad types and 7 for the exit ad property.
	 */
	private static final String GOOD = "{\"status\":0,\"advertising\":\"2,3,4,5,6,7,0\"}";
	private static HttpServer server;
	/**
	 * volatile because the server's handler thread reads it while the test thread writes it.
	 */
	static volatile String answer;
	/**
	 * Written on the server thread, so adds are synchronized on the list itself.
	 */
	static final List<String> requests = new ArrayList<String>();
	private String proxyPort;
	private Context context;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which setUp reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				// The whole request body is drained before answering, so it can be recorded next
				// to the URI.
				for (int b = in.read(); b != -1; b = in.read()) {
					body.write(b);
				}
				synchronized (requests) {
					requests.add(exchange.getRequestURI() + " " + body.toString("UTF-8"));
				}
				byte[] bytes = answer.getBytes("UTF-8");
				// For an empty answer, -1 tells HttpServer that no body follows; a length of 0
				// would mean a chunked body of unknown length.
				exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void setUp() throws Exception {
		AdFixtures.reset();
		context = RuntimeEnvironment.getApplication();
		proxyPort = System.getProperty("http.proxyPort");
		// With the proxy port pointed at this server, requests arrive in proxy form with an
		// absolute URI, which is why the recorded entries start with the full URL.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		requests.clear();
	}

	@After
	public void tearDown() throws Exception {
		System.setProperty("http.proxyPort", proxyPort);
		AdFixtures.reset();
	}

	@Test
	public void refreshSavesEntriesPerTypeAndFailsOnBadAnswers() throws Exception {
		answer = GOOD;
		// refresh() returns which listener callback fired: true for onConfigReady, false for
		// onConfigFailed.
		assertTrue(refresh());
		assertTrue(requests.contains("http://adcontrol.example/api/getAdvControl.do {\"app_id\":101}"));
		// Only a good refresh stamps lastLoadTime.
		assertTrue(AdLoader.lastLoadTime > 0);
		// Entries 0 and 1 map crosswise; entry 5 is the exit ad property.
		assertConfig(AdType.CUSTOM_POPUP, true, 2);
		assertConfig(AdType.INTERSTITIAL, true, 3);
		assertConfig(AdType.FACEBOOK_NATIVE_HOME, true, 4);
		assertConfig(AdType.FACEBOOK_NATIVE_SHARE, true, 5);
		assertConfig(AdType.CUSTOM_NATIVE, true, 6);
		assertEquals(7, ExitAdPropertyReader.getExitAdProperty(context));
		// FACEBOOK_FULL_SCREEN gets none of the seven entries and reads back as off, with 0 show
		// times and threshold 0.
		assertConfig(AdType.FACEBOOK_FULL_SCREEN, false, 0);
		assertEquals(0, AdType.FACEBOOK_FULL_SCREEN.getWrapper().readConfig(context).getThreshold());

		// Cleared so the failing answers below can be shown to leave the stamp untouched.
		AdLoader.lastLoadTime = 0;
		// Five failing answers: a nonzero status, a missing status, six entries instead of seven,
		// a non-numeric entry, and an empty body.
		String[] bad = {"{\"status\":1,\"advertising\":\"9,9,9,9,9,9,9\"}",
				"{\"advertising\":\"9,9,9,9,9,9,9\"}", "{\"status\":0,\"advertising\":\"9,9,9,9,9,9\"}",
				"{\"status\":0,\"advertising\":\"9,9,9,9,9,9,x\"}", ""};
		for (String text : bad) {
			answer = text;
			assertFalse(text, refresh());
		}
		// Failed refreshes keep the stamp at 0 and leave the entries saved from the good answer in
		// place.
		assertEquals(0, AdLoader.lastLoadTime);
		assertConfig(AdType.CUSTOM_POPUP, true, 2);
		assertConfig(AdType.INTERSTITIAL, true, 3);
	}

	@Test
	public void loaderDeliversStoredConfigOrDefaultWhenRefreshFails() throws Exception {
		final List<AdConfig> delivered = new ArrayList<AdConfig>();
		// Only what=1000 messages are collected; any other message is ignored.
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				if (msg.what == 1000) {
					delivered.add((AdConfig) msg.obj);
				}
			}
		};
		// A failing refresh with nothing stored yet delivers the default config: shown, 3 times.
		answer = "{\"status\":1}";
		new AdLoader(handler, AdType.CUSTOM_POPUP).load(context);
		await(delivered, 1);
		assertTrue(delivered.get(0).isWillShow());
		assertEquals(3, delivered.get(0).getMaxShowTimes());

		AdConfig stored = new AdConfig();
		stored.setWillShow(false);
		stored.setMaxShowTimes(5);
		// Once a config is saved, a failed refresh delivers the stored one (off, 5 times) instead
		// of the default.
		AdType.CUSTOM_POPUP.getWrapper().saveConfig(context, stored);
		new AdLoader(handler, AdType.CUSTOM_POPUP).load(context);
		await(delivered, 2);
		assertFalse(delivered.get(1).isWillShow());
		assertEquals(5, delivered.get(1).getMaxShowTimes());

		// Within twelve hours of a good refresh the stored config comes without a refresh.
		Object last = AdFixtures.getStatic(AdLoader.class, "configThread");
		// A stamp one minute old is inside the period, and the same configThread object afterwards
		// shows that no new refresh thread was started.
		AdLoader.lastLoadTime = System.currentTimeMillis() - 60000;
		new AdLoader(handler, AdType.CUSTOM_POPUP).load(context);
		await(delivered, 3);
		assertEquals(5, delivered.get(2).getMaxShowTimes());
		assertSame(last, AdFixtures.getStatic(AdLoader.class, "configThread"));

		// After that a good refresh delivers what the server sent.
		AdLoader.lastLoadTime = System.currentTimeMillis() - 43300000L;
		answer = GOOD;
		// The stamp is 43,300,000 ms old, which is 100,000 ms past twelve hours (43,200,000 ms),
		// so this load refreshes and delivers entry 2 from GOOD as the max show times.
		new AdLoader(handler, AdType.CUSTOM_POPUP).load(context);
		await(delivered, 4);
		assertTrue(delivered.get(3).isWillShow());
		assertEquals(2, delivered.get(3).getMaxShowTimes());
	}

	private boolean refresh() throws Exception {
		final Boolean[] outcome = new Boolean[1];
		// run() is called directly on the test thread, so the listener has fired by the time it
		// returns and outcome[0] is set.
		ConfigThread thread = new ConfigThread(context);
		thread.addListener(new AdLoadListener() {
			public void onConfigReady(Context c) {
				outcome[0] = Boolean.TRUE;
			}

			public void onConfigFailed() {
				outcome[0] = Boolean.FALSE;
			}
		});
		thread.run();
		return outcome[0].booleanValue();
	}

	private void assertConfig(AdType type, boolean willShow, int maxShowTimes) throws Exception {
		AdConfig config = type.getWrapper().readConfig(context);
		assertEquals(type.name(), willShow, config.isWillShow());
		assertEquals(type.name(), maxShowTimes, config.getMaxShowTimes());
	}

	private static void await(List<AdConfig> delivered, int count) throws InterruptedException {
		// Idles the main looper in rounds until count messages have arrived or five seconds pass;
		// the assertion then reports any shortfall.
		for (long end = AdFixtures.deadline(); delivered.size() < count && System.currentTimeMillis() < end; ) {
			AdFixtures.idle();
		}
		assertEquals(count, delivered.size());
	}
}
