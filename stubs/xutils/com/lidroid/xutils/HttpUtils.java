// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils (the real library is not used here).
// send() makes the real HTTP request with HttpURLConnection on a background thread: the body
// params go form-urlencoded, or as multipart/form-data when a file param is present. The
// callback's onStart, then onSuccess (2xx, body as a UTF-8 string) or onFailure, run on the
// main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class HttpUtils {

	private static final String CHARSET = "UTF-8";
	private static final int TIMEOUT = 15 * 1000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public HttpUtils() {
	}

	public <T> void send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onStart();
					}
				});
				try {
					final String body = request(method, url, params);
					mainHandler.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<T>((T) body));
						}
					});
				} catch (final HttpException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, e.getMessage());
						}
					});
				}
			}
		}, "HttpUtils");
		thread.setDaemon(true);
		thread.start();
	}

	private static String request(HttpRequest.HttpMethod method, String url, RequestParams params)
			throws HttpException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method.name());
			if (params != null) {
				conn.setDoOutput(true);
				if (params.getFileParams().isEmpty()) {
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=" + CHARSET);
					byte[] form = formBody(params.getBodyParams());
					conn.setFixedLengthStreamingMode(form.length);
					OutputStream out = conn.getOutputStream();
					out.write(form);
					out.close();
				} else {
					String boundary = "----HttpUtilsBoundary" + System.nanoTime();
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					ByteArrayOutputStream multipart = new ByteArrayOutputStream();
					writeMultipart(multipart, boundary, params);
					conn.setFixedLengthStreamingMode(multipart.size());
					OutputStream out = conn.getOutputStream();
					multipart.writeTo(out);
					out.close();
				}
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new HttpException(code, conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			String body = new String(readAll(in), CHARSET);
			in.close();
			return body;
		} catch (IOException e) {
			throw new HttpException(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static byte[] formBody(List<String[]> bodyParams) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String[] pair : bodyParams) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(pair[0], CHARSET));
			if (pair[1] != null) {
				sb.append('=').append(URLEncoder.encode(pair[1], CHARSET));
			}
		}
		return sb.toString().getBytes(CHARSET);
	}

	private static void writeMultipart(OutputStream out, String boundary, RequestParams params)
			throws IOException {
		for (String[] pair : params.getBodyParams()) {
			out.write(("--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + pair[0] + "\"\r\n\r\n"
					+ (pair[1] == null ? "" : pair[1]) + "\r\n").getBytes(CHARSET));
		}
		for (Object[] pair : params.getFileParams()) {
			File file = (File) pair[1];
			out.write(("--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + pair[0] + "\"; filename=\""
					+ file.getName() + "\"\r\n"
					+ "Content-Type: application/octet-stream\r\n\r\n").getBytes(CHARSET));
			InputStream in = new FileInputStream(file);
			out.write(readAll(in));
			in.close();
			out.write("\r\n".getBytes(CHARSET));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		int n;
		while ((n = in.read(chunk)) != -1) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
