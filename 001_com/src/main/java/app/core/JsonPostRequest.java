/*
 * Sends BaseRequest's params as a POST body with a JSON content type.
 */
package app.core;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 功能描述 ：Json请求包装类
 */
public class JsonPostRequest extends BaseRequest {

	public JsonPostRequest(int method, String url, String tag, String cookies, HashMap<String, String> headers, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout, boolean ignore) {
		super(method, url, tag, cookies, headers, connectTimeout, readTimeout, writeTimeout, callTimeout, ignore);
	}

	@Override
	public Request onRequest(RequestBody body) {
		return requestBuilder.post(body).build();
	}

	@Override
	public RequestBody onRequestBody() {
		if (params != null) {
			MediaType type = MediaType.parse("application/json; charset=utf-8");
			// params is sent as is; nothing here checks that it is valid JSON.
			return FormBody.create(type, params);
		}

		// A missing params is an error here, whereas GetRequest simply has no body.
		throw new IllegalArgumentException("请求参数为空");
	}

	@Override
	public RequestBody onRequestBody(RequestBody body, ProgressListener progress) {
		// Hands back the body as is, without progress tracking.
		return body;
	}

}
