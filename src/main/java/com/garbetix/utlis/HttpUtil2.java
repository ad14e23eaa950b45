/*
 * Sends HTTP GET, form POST and multipart POST requests and returns the response body as a string
 * on HTTP 200, or "err" on a non-200 status or a caught exception. Callers first store the target
 * and parameters in the instance with setRequestParams or setMultipartParams, then call doGet,
 * doPost or doPostFile, which read those fields. Each request method builds its own
 * DefaultHttpClient with 20-second timeouts and records the outcome in statusCode. getAsync and
 * postJsonAsync start a new thread running a task that is handed this instance, so url, params and
 * statusCode are shared with that thread.
 */
package com.garbetix.utlis;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpUtil2 {

	public static final String METHOD_GET = "GET";
	public static final String METHOD_POST = "POST";
	public static final String METHOD_POST_FILE = "POSTFILE";
	/**
	 * 20 * 1000 = 20000 ms. Each request method applies this and SOCKET_TIMEOUT to the client it
	 * builds.
	 */
	private static final int CONNECT_TIMEOUT = 20 * 1000; // 链接超时
	private static final int SOCKET_TIMEOUT = 20 * 1000; // 读取超时
	HttpCallback listener;
	/**
	 * doPostFile stores its request here and aborts it in its finally block.
	 */
	public HttpPost httpPost = null;

	/**
	 * Reset to 0 at the start of each request. Set to 200 on success or to the server's code
	 * otherwise, and left at 0 when an exception is caught before any response arrives.
	 */
	public int statusCode = 0;
	private String url = "";

	/**
	 * 把要发送的参数以键值对的形式保存在下面
	 */
	private Map<String, String> params = null;
	/**
	 * Used both to encode the form body and to decode every response body. Only setRequestParams
	 * overwrites it.
	 */
	private String charset = "UTF-8";

	/**
	 * 用FileBody方式传文件参数需要用下面的参数
	 */
	private Map<String, String> fileParams = null;
	/**
	 * Looked up by part name in doPostFile, for file parts and for plain string parts alike.
	 */
	private Map<String, String> fileContentTypes = null;

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setListener(HttpCallback listener) {
		this.listener = listener;
	}

	/**
	 * 设置post或者get的参数
	 * 
	 * @param mUrl
	 * @param params
	 * @param charset
	 *            设置编码,例如"UTF-8"
	 */
	public void setRequestParams(String mUrl, Map<String, String> params,
			String charset) {
		// Leaves fileParams and fileContentTypes as they were, so a later doPostFile still sees
		// the maps from an earlier setMultipartParams.
		this.url = mUrl;
		this.params = params;
		this.charset = charset;
	}

	/**
	 * 使用 FILE方式上传文件等
	 * 
	 * @param mUrl
	 * @param filePatams
	 * @param params
	 * @param fileContentTypes
	 *            每一个文件都有自己的ContentType内容类型，需要把所有文件的ContentType包装成一个map
	 */
	public void setMultipartParams(String mUrl,
			Map<String, String> filePatams, Map<String, String> params,
			Map<String, String> fileContentTypes) {
		// Leaves charset unchanged. doPostFile still decodes its response with the last charset
		// that setRequestParams set, or UTF-8.
		this.url = mUrl;
		this.fileParams = filePatams;
		this.params = params;
		this.fileContentTypes = fileContentTypes;
	}

	/**
	 * 调用异步请求http
	 * 
	 * @param furl
	 */
	public void getAsync(String furl) {
		// Each call starts a new thread, and nothing here joins or cancels it.
		Runnable getThread = new HttpRequestTask(this, furl);
		new Thread(getThread).start();
	}

	/**
	 * get请求
	 * 
	 * @return 请求回来的字符串
	 */
	final String doGet() {
		String queryStr = "";

		if (params != null) {
			for (Iterator iterator = params.keySet().iterator(); iterator
					.hasNext();) {
				String key = iterator.next().toString();
				queryStr = queryStr + "&" + key + "=" + params.get(key);
			}
		}
		String strResult = "";

		// 创建一个HttpClient对象
		HttpParams httpParameters = new BasicHttpParams();

		// 设置连接超时和 Socket 超时的参数
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);

		ToastUtil.log("get http", "get http==" + url + queryStr);
		// Reset before the try, so a caught exception leaves 0 rather than the previous request's
		// code.
		statusCode = 0;
		try {
			// HttpGet(String) throws IllegalArgumentException for a malformed URI, which is why
			// that exception is caught below.
			HttpGet httppost = new HttpGet(url + queryStr);
			// 此函数会发出get请求，并返回一个HttpResponse包装对象
			HttpResponse httpResponse = httpClient.execute(httppost);
			// 只有返回200（也就是请求数据成功时才进行解析）
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// 获取返回对象rsp中的数据，比如字符串数据
				strResult = EntityUtils.toString(httpResponse.getEntity(),
						charset);
				statusCode = 200;
			} else {
				// On a non-200 status the body is not read, and the caller sees only "err" and
				// statusCode.
				strResult = "err";
				if (httpResponse != null) {
					statusCode = httpResponse.getStatusLine().getStatusCode();
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			strResult = "err";
		} catch (IOException e) {
			e.printStackTrace();
			strResult = "err";
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			strResult = "err";
		}
		ToastUtil.log("get http" + url, "result==" + strResult);
		return strResult;
	}

	/**
	 * post请求
	 * 
	 * @return 请求返回的字符串
	 */
	final String doPost() {
		// 参数
		List<NameValuePair> nop = new ArrayList<NameValuePair>();
		// With null params the list stays empty, and an empty form body is sent.
		if (params != null) {
			for (Iterator iterator = params.keySet().iterator(); iterator
					.hasNext();) {
				String key = iterator.next().toString();
				nop.add(new BasicNameValuePair(key, params.get(key)));

				ToastUtil.log("post http", "post http params " + key + "=="
						+ params.get(key));
			}
		}
		String strResult = "";

		// 创建一个HttpClient对象
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);

		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);

		ToastUtil.log("post http", "post http mUrl==" + url);
		// Built outside the try, so an IllegalArgumentException from a malformed url reaches the
		// caller instead of becoming "err".
		HttpPost httppost = new HttpPost(url);
		statusCode = 0;
		try {
			// 设置字符集
			HttpEntity entity = new UrlEncodedFormEntity(nop, charset);
			httppost.setEntity(entity);

			// 此函数会发出post请求，并返回一个HttpResponse包装对象
			HttpResponse httpResponse = httpclient.execute(httppost);
			// 只有返回200（也就是请求数据成功时才进行解析）
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// 获取返回对象rsp中的数据，比如字符串数据
				strResult = EntityUtils.toString(httpResponse.getEntity(),
						charset);
				statusCode = 200;
			} else {
				strResult = "err";
				if (httpResponse != null) {
					statusCode = httpResponse.getStatusLine().getStatusCode();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			strResult = "err";
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			strResult = "err";
		} catch (IOException e) {
			e.printStackTrace();
			strResult = "err";
		}

		ToastUtil.log("post http==" + url, "HttpStatusCode==" + statusCode);
		ToastUtil.log("post http==" + url, "result==" + strResult);

		return strResult;
	}

	/**
	 * 使用MultipartEntity方式上传文件用的方法
	 * 
	 * @return 请求返回的字符串
	 */
	@SuppressWarnings("deprecation")
	final String doPostFile() {

		// 创建一个HttpClient对象
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);

		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpPost = new HttpPost(url);

		statusCode = 0;
		MultipartEntity entity = new MultipartEntity();

		// fileParams is read without a null check, so setMultipartParams must have supplied it.
		for (Iterator iterator = fileParams.keySet().iterator(); iterator
				.hasNext();) {
			String key = iterator.next().toString();

			// The value "none" marks a part with no file. The literal text "null" is sent under
			// that name instead.
			if (fileParams.get(key).equals("none")) {
				Log.e("none", "none");
				try {
					entity.addPart(key, new StringBody("null"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

			} else {
				Log.e("not none", key);
				File file = new File(fileParams.get(key));
				// Returns before the try, so no request is sent and statusCode stays 0.
				if (!file.exists()) {
					return "err";
				}
				entity.addPart(key, new FileBody(file, fileContentTypes
						.get(key)));
			}

		}
		try {
			if (null != params) {
				for (Iterator iterator = params.keySet().iterator(); iterator
						.hasNext();) {
					String key = iterator.next().toString();
					// String parts take their MIME type from fileContentTypes under the same key,
					// and use the platform default charset, not the charset field.
					entity.addPart(
							key,
							new StringBody(params.get(key), fileContentTypes
									.get(key), Charset.defaultCharset()));
				}
			}

			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				statusCode = 200;
				// The body is read before the finally block runs, so the abort below does not cut
				// it off.
				return EntityUtils.toString(httpResponse.getEntity(), charset);
			} else {
				if (httpResponse != null) {
					statusCode = httpResponse.getStatusLine().getStatusCode();
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (httpPost != null) {
				httpPost.abort();
			}
		}

		// Reached on a non-200 status and after any caught exception.
		return "err";
	}

	/**
	 * 把post的请求参数格式化成json形式
	 * 
	 * @param url
	 * @param jsonObject
	 */
	public void postJsonAsync(String url, JSONObject jsonObject) {
		new Thread(new JsonPostTask(this, url, jsonObject)).start();
	}

	public interface HttpCallback {
		/** 接收到Http响应的回调 */
		void onResult(int step, String result);

		/** 接收到状态码的回调 */
		void onStatusCode(int step);
	}

	/**
	 * Copies the stream to its end in 1024-byte chunks, then closes both streams and returns every
	 * byte read.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		byte[] data = outSteam.toByteArray();// 网页的二进制数据
		outSteam.close();
		inStream.close();
		return data;

	}

}
