// Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams (the real library is not used
// here): the body parameters of a request, text values and files, in the order they were added.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	final List<String[]> bodyParams = new ArrayList<String[]>();
	final List<Object[]> fileParams = new ArrayList<Object[]>();

	public RequestParams() {
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	public void addBodyParameter(String key, File file) {
		fileParams.add(new Object[] { key, file });
	}

	public List<String[]> getBodyParams() {
		return bodyParams;
	}

	public List<Object[]> getFileParams() {
		return fileParams;
	}
}
