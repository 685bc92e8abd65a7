package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/**
 * Test helper: starts the stand-in server once and points the app's URLs at it through the JVM's
 * proxy settings, as the start command does.
 */
public final class StandIn {
	private static HttpServer server;

	public static synchronized HttpServer start() throws IOException {
		if (server == null) {
			server = StandInServer.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
		return server;
	}
}
