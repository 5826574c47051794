/*
 * Holds one shared OkHttpClient and a concurrent map from tag to the request in flight. The static
 * factories return a RequestBuilder for one of the four kinds in the int constants. BaseRequest
 * adds itself once its call is built and removes itself just before its callback. cancelTag
 * removes the entry and cancels the request. Null tags are never stored, so such requests cannot
 * be found or cancelled.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * 功能描述 ：http请求入口
 * One OkHttp client for every request. A request is known by its tag from execute until its
 * answer is delivered; cancelTag stops it and its callback then fails with CANCEL_MSG.
 */
public class HttpClient {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int DOWNLOAD = 2;
    public static final int UPLOAD = 3;
    //取消请求时回调的失败信息
    public static final String CANCEL_MSG = "连接取消";

    private static final HttpClient instance = new HttpClient();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final ConcurrentHashMap<String, BaseRequest> requests = new ConcurrentHashMap<>();

    public static HttpClient getInstance() {
        return instance;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(GET);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(POST);
    }

    public static RequestBuilder downFile() {
        return new RequestBuilder(DOWNLOAD);
    }

    public static RequestBuilder uploadFile() {
        return new RequestBuilder(UPLOAD);
    }

    OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void cancelTag(String tag) {
        // The entry is removed before the cancel, and ConcurrentHashMap rejects null keys, hence
        // the null check.
        BaseRequest request = tag == null ? null : requests.remove(tag);
        if (request != null) {
            request.cancel();
        }
    }

    public boolean hasTag(String tag) {
        return tag != null && requests.containsKey(tag);
    }

    void addRequest(BaseRequest request) {
        if (request.tag != null) {
            requests.put(request.tag, request);
        }
    }

    void removeRequest(BaseRequest request) {
        if (request.tag != null) {
            // The two-argument remove deletes the entry only while it still maps to this request,
            // so an older request that finishes cannot drop a newer one with the same tag.
            requests.remove(request.tag, request);
        }
    }
}
