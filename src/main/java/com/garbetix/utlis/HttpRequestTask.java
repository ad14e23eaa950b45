package com.garbetix.utlis;

final class HttpRequestTask implements Runnable {
	final HttpUtil2 httpRequest;
	private final String method;

	HttpRequestTask(HttpUtil2 httpRequest, String method){
		this.httpRequest = httpRequest;
		this.method = method;
	}

	@Override
	public void run() {
		String response = "";

		// These are exact, case-sensitive names. Anything else sends no request and leaves the
		// response empty.
		if (method.equals("GET")) {
			response = httpRequest.doGet();
		} else if (method.equals("POST")) {
			response = httpRequest.doPost();
		} else if (method.equals("POSTFILE")) {
			response = httpRequest.doPostFile();
		}

		if (httpRequest.listener != null) {
			// Only exactly 200 reaches onResult. Every other code goes to onStatusCode with no
			// body.
			if (httpRequest.statusCode == 200) {
				httpRequest.listener.onResult(httpRequest.statusCode, response);
			} else {
				httpRequest.listener.onStatusCode (httpRequest.statusCode);
			}
		}
	}

}
