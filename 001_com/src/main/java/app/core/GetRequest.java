/*
 * Builds a plain GET request on top of the builder that BaseRequest provides.
 */
package app.core;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 功能描述 ：Get请求包装类
 */
public class GetRequest extends BaseRequest {

	public GetRequest(int method, String url, String tag, String cookies, HashMap<String, String> headers, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout, boolean ignore) {
		super(method, url, tag, cookies, headers, connectTimeout, readTimeout, writeTimeout, callTimeout, ignore);
	}

	@Override
	public Request onRequest(RequestBody body) {
		// The passed body is ignored because a GET carries none.
		return requestBuilder.get().build();
	}

	@Override
	public RequestBody onRequestBody() {
		return null;
	}

	@Override
	public RequestBody onRequestBody(RequestBody body, ProgressListener progress) {
		// Returns the body unchanged; the progress listener is not attached.
		return body;
	}

}
