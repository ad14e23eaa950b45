package com.garbetix.utlis;

import android.os.Handler;

import java.util.Map;

/**
 * Entry point for JSON requests. Each call builds a new HttpUtil2 with UTF-8 parameters and
 * attaches a callback that turns the reply into a Message. Results go through Handler.sendMessage,
 * so they are handled on that Handler's thread.
 */
public class HttpRequestManager {

	private static final byte[] lock = new byte[0];
	private static HttpRequestManager instance;
	/**
	 * Static and replaced on every call, so it refers only to the latest request.
	 */
	private static HttpUtil2 task;
	private static String charset = "UTF-8";

	private HttpRequestManager() {

	}

	/**
	 * The inner null check stops two threads that both passed the outer check from creating two
	 * instances.
	 */
	public static HttpRequestManager getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new HttpRequestManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 实体对象的网络请求，post请求
	 * 
	 * @param url
	 * @param params
	 * @param handler
	 * @param isStringData string型数据是否需要解析，如果是则需要解析，如果是null,true,False等需要在activity处理，此处传false
	 * @param clazz
	 */
	public void postObject(String url, Map<String, String> params, Handler handler,
			final boolean isStringData, final Class<?> clazz) {
		// With isStringData false, a blank instance of clazz is delivered instead of parsed data.
		// clazz therefore needs a no-arg constructor.
		task = new HttpUtil2();
		task.setRequestParams(url, params, charset);
		task.setListener(new PostObjectHandler(this, handler, clazz, isStringData));
		task.getAsync("POST");
	}

	/**
	 * list请求，服务器返回data内容为List型
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            所传递过来的所有参数的合集
	 * @param handler
	 * @param clazz
	 */
	public void postList(String url, Map<String, String> params, Handler handler,
			final Class<?> clazz) {
		task = new HttpUtil2();
		task.setRequestParams(url, params, charset);
		task.setListener(new PostListHandler(this, handler, clazz));
		task.getAsync("POST");
	}

	/**
	 * get请求，服务器返回data内容为List型
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            所传递过来的所有参数的合集
	 * @param handler
	 * @param clazz
	 */
	public void getList(String url, Map<String, String> params, Handler handler,
			final Class<?> clazz) {
		// Same as postList but sent as GET.
		task = new HttpUtil2();
		task.setRequestParams(url, params, charset);
		task.setListener(new GetListHandler(this, handler, clazz));
		task.getAsync("GET");
	}

	/**
	 * list请求，服务器返回message内容为List型
	 * get请求
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            所传递过来的所有参数的合集
	 * @param handler
	 * @param clazz
	 */
	public void getMessageList(String url, Map<String,String> params, Handler handler,final Class<?> clazz) {
		// The list is read from the message field, not from data.
		task = new HttpUtil2();
		task.setRequestParams(url, params, charset);
		task.setListener(new GetMessageListHandler(this, handler, clazz));
		task.getAsync("GET");
	}
	
	/**
	 * list请求，服务器返回message内容为List型
	 * post请求
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            所传递过来的所有参数的合集
	 * @param handler
	 * @param clazz
	 */
	public void postMessageList(String url,Map<String,String> params, Handler handler,final Class<?> clazz) {
		task = new HttpUtil2();
		task.setRequestParams(url, params, charset);
		task.setListener(new PostMessageListHandler(this, handler, clazz));
		task.getAsync("POST");
	}

	/**
	 * object请求，服务器返回message内容为对象
	 * post请求
	 *
	 * @param url
	 *            请求地址
	 * @param params
	 *            所传递过来的所有参数的合集
	 * @param handler
	 * @param clazz
	 */
	public void postMessageObject(String url, Map<String, String> params, Handler handler,
	                       final boolean isStringData, final Class<?> clazz) {
		// The object is read from the message field. A message that doesn't parse as clazz is
		// delivered as text with what 10086.
		task = new HttpUtil2();
		task.setRequestParams(url, params, charset);
		task.setListener(new PostMessageObjectHandler(this, handler, clazz, isStringData));
		task.getAsync("POST");
	}
}
