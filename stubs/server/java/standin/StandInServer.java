/*
 * Stand-in for the maker's servers, which can't be had: it answers the app's ad-control request,
 * its app-list request and its click reports, and serves the images that the app list names. The
 * app keeps its URLs (http://adcontrol.example/...); the JVM's http.proxyHost/http.proxyPort
 * aimed at this server make it receive them as absolute-URI requests, e.g.
 * "POST http://adcontrol.example/api/getAdvControl.do". Each answer is computed from the request
 * and the data file (data.json beside the images/ folder), read at start.
 *
 *   POST /api/getAdvControl.do  {"app_id":N} -> {"status":0,"advertising":"a,b,c,d,e,f,g"}
 *   POST /api/getAppList.do     {"app_id":N} -> {"status":0,"apps":[{...}]}
 *   POST /api/appClick.do       {"app_id":N,"click_app_id":M,"type":T} -> {"status":0}
 *   GET  /images/NAME           the file images/NAME
 * An app id without an entry in "advertising", or a click on an app not in the list, gets
 * {"status":1,...}; a body that is not JSON gets HTTP 400.
 *
 * Start: java stubs/server/java/standin/StandInServer.java PORT [DATA_DIR]
 * (DATA_DIR defaults to the system property standin.dir, else stubs/server).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

	/** Bodies of the click reports taken so far, oldest first. */
	private static final List<String> clickReports = new ArrayList<String>();

	private StandInServer() {
	}

	/**
	 * Starts the server on the port (0 = any free port; getAddress().getPort() tells which) with the
	 * data directory named by the system property standin.dir, else stubs/server.
	 */
	public static HttpServer start(int port) throws IOException {
		return start(port, new File(System.getProperty("standin.dir", "stubs/server")));
	}

	public static HttpServer start(int port, File dataDir) throws IOException {
		final Map data = (Map) Json.parse(new String(
				Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8));
		final File imageDir = new File(dataDir, "images");
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/api/getAdvControl.do", new JsonHandler() {
			Map answer(Map request) {
				String advertising = (String) ((Map) data.get("advertising")).get(String.valueOf(request.get("app_id")));
				if (advertising == null) {
					return status(1, "unknown app id");
				}
				Map result = status(0, null);
				result.put("advertising", advertising);
				return result;
			}
		});
		server.createContext("/api/getAppList.do", new JsonHandler() {
			Map answer(Map request) {
				if (!((Map) data.get("advertising")).containsKey(String.valueOf(request.get("app_id")))) {
					return status(1, "unknown app id");
				}
				Map result = status(0, null);
				result.put("apps", data.get("apps"));
				return result;
			}
		});
		server.createContext("/api/appClick.do", new JsonHandler() {
			Map answer(Map request) {
				if (!((Map) data.get("advertising")).containsKey(String.valueOf(request.get("app_id")))) {
					return status(1, "unknown app id");
				}
				boolean listed = false;
				for (Iterator it = ((List) data.get("apps")).iterator(); it.hasNext();) {
					if (String.valueOf(((Map) it.next()).get("app_id")).equals(String.valueOf(request.get("click_app_id")))) {
						listed = true;
					}
				}
				if (!listed) {
					return status(1, "unknown click_app_id");
				}
				synchronized (clickReports) {
					clickReports.add(Json.write(request));
				}
				System.out.println("StandInServer: click " + Json.write(request));
				return status(0, null);
			}
		});
		server.createContext("/images/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// Only a plain name inside images/ is served.
				String path = exchange.getRequestURI().getPath();
				File file = new File(imageDir, new File(path).getName());
				if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
				}
			}
		});
		server.start();
		return server;
	}

	/** A copy of the click reports' bodies taken so far. */
	public static List<String> clickReports() {
		synchronized (clickReports) {
			return new ArrayList<String>(clickReports);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		HttpServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
		System.out.println("StandInServer: listening on port " + server.getAddress().getPort());
	}

	static Map status(int status, String message) {
		Map result = new LinkedHashMap();
		result.put("status", Long.valueOf(status));
		if (message != null) {
			result.put("message", message);
		}
		return result;
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** POST with a JSON object body -> the JSON object that answer() makes of it. */
	abstract static class JsonHandler implements HttpHandler {

		abstract Map answer(Map request);

		public void handle(HttpExchange exchange) throws IOException {
			if (!"POST".equals(exchange.getRequestMethod())) {
				send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
				return;
			}
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			Map request;
			try {
				request = (Map) Json.parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
			} catch (RuntimeException e) {
				send(exchange, 400, "text/plain", ("bad JSON: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
				return;
			}
			System.out.println("StandInServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
			send(exchange, 200, "application/json; charset=utf-8",
					Json.write(answer(request)).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Just enough JSON for the data file and the requests: objects (LinkedHashMap), arrays
	 * (ArrayList), strings, numbers (Long, or Double with a fraction or exponent), true, false,
	 * null.
	 */
	static final class Json {
		private final String text;
		private int pos;

		private Json(String text) {
			this.text = text;
		}

		static Object parse(String text) {
			Json json = new Json(text);
			Object value = json.value();
			json.skipSpace();
			if (json.pos != text.length()) {
				throw json.error("trailing text");
			}
			return value;
		}

		private RuntimeException error(String what) {
			return new IllegalArgumentException(what + " at " + pos);
		}

		private void skipSpace() {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
		}

		private char next() {
			skipSpace();
			if (pos >= text.length()) {
				throw error("unexpected end");
			}
			return text.charAt(pos);
		}

		private void expect(char c) {
			if (next() != c) {
				throw error("expected '" + c + "'");
			}
			pos++;
		}

		private Object value() {
			char c = next();
			if (c == '{') {
				pos++;
				Map map = new LinkedHashMap();
				if (next() == '}') {
					pos++;
					return map;
				}
				while (true) {
					if (next() != '"') {
						throw error("expected a key");
					}
					String key = string();
					expect(':');
					map.put(key, value());
					if (next() == ',') {
						pos++;
					} else {
						expect('}');
						return map;
					}
				}
			}
			if (c == '[') {
				pos++;
				List list = new ArrayList();
				if (next() == ']') {
					pos++;
					return list;
				}
				while (true) {
					list.add(value());
					if (next() == ',') {
						pos++;
					} else {
						expect(']');
						return list;
					}
				}
			}
			if (c == '"') {
				return string();
			}
			if (text.startsWith("true", pos)) {
				pos += 4;
				return Boolean.TRUE;
			}
			if (text.startsWith("false", pos)) {
				pos += 5;
				return Boolean.FALSE;
			}
			if (text.startsWith("null", pos)) {
				pos += 4;
				return null;
			}
			int start = pos;
			while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
				pos++;
			}
			String number = text.substring(start, pos);
			try {
				if (number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0) {
					return Double.valueOf(number);
				}
				return Long.valueOf(number);
			} catch (NumberFormatException e) {
				pos = start;
				throw error("bad value");
			}
		}

		private String string() {
			pos++;
			StringBuilder sb = new StringBuilder();
			while (true) {
				if (pos >= text.length()) {
					throw error("unterminated string");
				}
				char c = text.charAt(pos++);
				if (c == '"') {
					return sb.toString();
				}
				if (c != '\\') {
					sb.append(c);
					continue;
				}
				if (pos >= text.length()) {
					throw error("unterminated string");
				}
				char e = text.charAt(pos++);
				switch (e) {
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case 'n': sb.append('\n'); break;
				case 'r': sb.append('\r'); break;
				case 't': sb.append('\t'); break;
				case 'u':
					if (pos + 4 > text.length()) {
						throw error("bad escape");
					}
					sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
					pos += 4;
					break;
				default: sb.append(e); break;
				}
			}
		}

		static String write(Object value) {
			StringBuilder sb = new StringBuilder();
			write(value, sb);
			return sb.toString();
		}

		private static void write(Object value, StringBuilder sb) {
			if (value instanceof Map) {
				sb.append('{');
				boolean first = true;
				for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					if (!first) {
						sb.append(',');
					}
					first = false;
					write(String.valueOf(entry.getKey()), sb);
					sb.append(':');
					write(entry.getValue(), sb);
				}
				sb.append('}');
			} else if (value instanceof List) {
				sb.append('[');
				for (int i = 0; i < ((List) value).size(); i++) {
					if (i > 0) {
						sb.append(',');
					}
					write(((List) value).get(i), sb);
				}
				sb.append(']');
			} else if (value instanceof String) {
				String s = (String) value;
				sb.append('"');
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					if (c == '"' || c == '\\') {
						sb.append('\\').append(c);
					} else if (c < 0x20) {
						sb.append(String.format("\\u%04x", Integer.valueOf(c)));
					} else {
						sb.append(c);
					}
				}
				sb.append('"');
			} else {
				// Numbers, booleans and null print as Java prints them.
				sb.append(String.valueOf(value));
			}
		}
	}
}
