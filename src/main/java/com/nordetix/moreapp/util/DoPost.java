/*
 * Sends one JSON body with HttpURLConnection and returns the whole reply decoded as UTF-8. The
 * call blocks while it connects, writes and reads.
 */
package com.nordetix.moreapp.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DoPost {

	/**
	 * POSTs the JSON text to the URL and returns the response body. Any failure, an error status
	 * included, throws.
	 */
	public static String doPost(String url, String json) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Each timeout is 20 s, one for connecting and one for each wait for data while
			// reading. When one runs out, a SocketTimeoutException is thrown.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// read returns -1 at the end of the stream. The bytes are gathered first and decoded
			// once, so a multi-byte character that spans two reads still decodes correctly.
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// This runs even when writing or reading throws.
			connection.disconnect();
		}
	}
}
