// Stand-in for xUtils 2's com.lidroid.xutils.http.ResponseInfo (the real library is not used
// here): the body of a successful response.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
