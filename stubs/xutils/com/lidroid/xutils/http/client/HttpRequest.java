// Stand-in for xUtils 2's com.lidroid.xutils.http.client.HttpRequest (the real library is not
// used here): only the request method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
