package com.garbetix.utlis;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

final class JsonPostTask implements Runnable {
	final HttpUtil2 httpRequest;
	private final String url;
	private final JSONObject json;

	JsonPostTask(HttpUtil2 httpRequest, String url, JSONObject json){
		this.httpRequest = httpRequest;
		this.url = url;
		this.json = json;
	}

	@Override
	public void run() {
		String response = null;

		try {
			// Reset so that a failure before a response code is read reports 0 instead of the
			// previous request's code.
			httpRequest.statusCode = 0;
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			// This bounds only connecting, in milliseconds; reads keep the connection's default
			// timeout.
			conn.setConnectTimeout(20000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.connect();
			// 取得输出流
			DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
			// 传入参数
			outStream.write(json.toString().getBytes());
			outStream.flush();
			outStream.close();
			httpRequest.statusCode = conn.getResponseCode();
			InputStream is = conn.getInputStream();
			byte[] data = HttpUtil2.readStream(is);
			response = new String(data, "utf-8");
			ToastUtil.log("conn.getResponseCode()", "conn.getResponseCode()==" + httpRequest.statusCode);
			ToastUtil.log("result", "result==" + response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listener runs on this task's thread. A 200 whose body read then fails still reaches
		// onResult, with a null response.
		if (httpRequest.listener != null) {
			if (httpRequest.statusCode == 200) {
				httpRequest.listener.onResult(httpRequest.statusCode, response);
			} else {
				httpRequest.listener.onStatusCode (httpRequest.statusCode);
			}
		}
	}

}
