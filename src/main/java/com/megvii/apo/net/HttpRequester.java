/*
 * Sends a POST with a JSON content type over HttpURLConnection and returns the response body as a
 * string, optionally decrypted with a key. post builds and configures a connection, writes the
 * body, reads the full response through readStream, and in its finally block closes the stream and
 * disconnects whatever is non-null. The connection and read buffer are instance fields shared by
 * every call on the same instance. isSuccessCode is a static check on a JSON response string.
 */
package com.megvii.apo.net;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.apo.util.CipherUtil;
import com.megvii.apo.util.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

@NBSInstrumented
public final class HttpRequester {
	private String url;
	private String method;// Post OR Get
	private HttpURLConnection connection;
	private Context context;
	/**
	 * Read buffer reused by readStream; each read fills at most 8192 bytes.
	 */
	byte[] buffer = new byte[8192];

	/**
	 * Both timeouts are in milliseconds, so each is two minutes.
	 */
	private int connectTimeout = 120000;
	private int readTimeout = 120000;

	public HttpRequester(Context context) {
		// Keeps the application context rather than the caller's context.
		this.context = context.getApplicationContext();
	}

	public final String post(String url, String content,
			Map<String, String> requestMap, String key) throws IOException {
		String result = null;
		InputStream in = null;
		try {
			this.method = "POST";
			this.url = url;

			connection = null;
			// method was just set to POST, so in practice this depends on url: an empty url leaves
			// connection null and post returns null.
			if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(this.url)) {
				if (!method.equals("GET") && !method.equals("POST")) {
					method = "POST";
				}
				URL requestUrl = new URL(this.url);
				connection = (HttpURLConnection) NBSInstrumentation.openConnection(requestUrl.openConnection());

				// A url starting with https gives an HttpsURLConnection, which is set to the
				// platform default socket factory and hostname verifier.
				if (this.url.startsWith("https")) {
					HttpsURLConnection connection = (HttpsURLConnection) this.connection;
					connection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
					connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
				}
				connection.setRequestMethod(method);
				connection.setDoInput(true);
				if ("POST".equals(method)) {
					connection.setDoOutput(true);
				}
				connection.setInstanceFollowRedirects(true);
				connection.setConnectTimeout(this.connectTimeout);
				connection.setReadTimeout(this.readTimeout);
				connection.setRequestProperty("Pragma", "no-cache");
				connection.setRequestProperty("Accept", "*/*");
				connection.setRequestProperty("Content-Type",
						"application/json");
				// Caller headers are applied after the defaults, so a map entry such as
				// Content-Type replaces the JSON default.
				if (requestMap != null && !requestMap.isEmpty()) {
					for (String k : requestMap.keySet()) {
						connection.setRequestProperty(k, requestMap.get(k));
					}
				}
			}

			HttpURLConnection c = connection;
			if (c == null) {
				return null;
			}

			// With null content nothing is written and the response is read at once; otherwise the
			// body is written in the platform default charset and the stream closed before the
			// response code is logged.
			if (content == null) {
				in = c.getInputStream();
			} else {
				BufferedOutputStream out = new BufferedOutputStream(
						c.getOutputStream());
				out.write(content.getBytes());
				out.flush();
				out.close();
				LogUtil.debug("net code : " + c.getResponseCode());
				in = c.getInputStream();
			}
			if (in == null) {
				return null;
			}

			if (in != null) {
				byte[] readStream = readStream(in);
				if (readStream != null) {
					// With a non-empty key the raw bytes are decrypted by CipherUtil using the
					// key's bytes; otherwise they are used as they are. Both are decoded with the
					// default charset.
					if (!TextUtils.isEmpty(key)) {
						byte[] b = CipherUtil.decrypt(readStream, key.getBytes());
						result = new String(b);
					} else {
						result = new String(readStream);
					}
				}
			}
		} finally {
			// Cleanup errors are only logged, so an IOException from the request itself still
			// propagates, and connection is reset to null for the next call.
			try {
				if (in != null) {
					in.close();
				}

				if (connection != null) {
					connection.disconnect();
					connection = null;
				}
			} catch (Throwable e2) {
				LogUtil.error(e2);
			}
		}
		return result;
	}

	/**
	 * Copies the stream until end of input; an empty response yields an empty array.
	 */
	private byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outstream.write(buffer, 0, len);
		}
		byte[] data = outstream.toByteArray();
		outstream.close();
		return data;
	}

	/**
	 * True only when content parses as JSON with a code field whose string value is "200";
	 * malformed or null input, a missing code or any other value returns false, and parse errors
	 * are logged.
	 */
	public static boolean isSuccessCode(String content) {
		try {
			if (NBSJSONObjectInstrumentation.init(content).getString("code").equals("200")) {
				return true;
			}
		} catch (Throwable e2) {
			LogUtil.error(e2);
		}
		return false;
	}
}
