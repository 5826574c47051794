/*
 * Collects a request's URL, tag, headers, params, JSON text and files through chained setters,
 * then build() turns them into one request object chosen by the method code fixed at construction.
 * Every request gets the same connect and read/write limits; only the call limit depends on the
 * method. Each build uses only the fields its request type needs: POST takes json and ignores
 * params and files, upload takes files and params, and every other method puts params in the query
 * and ignores json and files.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 功能描述 ：请求构建类
 * Made by HttpClient.get/post/downFile/uploadFile; the setters may come in any order. build()
 * gives a GetRequest (get, downFile: params go into the query), a JsonPostRequest (post: json is
 * the body) or a MultipartRequest (uploadFile: params are form fields).
 */
public class RequestBuilder {

    /**
     * Handed to every request: the first as the connect limit, the second as both the read and the
     * write limit, the third as the call limit except for DOWNLOAD and UPLOAD, which get 0.
     */
    private static final long CONNECT_TIMEOUT = 10000;
    private static final long READ_WRITE_TIMEOUT = 30000;
    private static final long CALL_TIMEOUT = 60000;

    /**
     * Fixed at construction; any code other than POST or UPLOAD falls to the default branch and
     * builds a GetRequest.
     */
    private final int method;
    private String url;
    private String tag;
    private String json;
    private boolean isOnMainThread;
    /**
     * Adding the same header name twice keeps only the last value.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    private final HashMap<String, String> params = new HashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    RequestBuilder(int method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder isOnMainThread(boolean isOnMainThread) {
        this.isOnMainThread = isOnMainThread;
        return this;
    }

    /**
     * Maps merge across calls, a later value replacing an earlier one for the same key; a null map
     * is ignored.
     */
    public RequestBuilder addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestBuilder json(String json) {
        this.json = json;
        return this;
    }

    /**
     * The file goes in the form field "file" under the given file name.
     */
    public RequestBuilder addFile(String fileName, String filePath) {
        // Every part uses the field name "file", so several calls give several parts under the
        // same name; the path is not checked here.
        files.add(new FilePart("file", fileName, new File(filePath)));
        return this;
    }

    public BaseRequest build() {
        // Downloads and uploads have no overall time limit.
        long callTimeout = method == HttpClient.DOWNLOAD || method == HttpClient.UPLOAD ? 0 : CALL_TIMEOUT;
        switch (method) {
            case HttpClient.POST:
                // The constructor gets null params and the json text is put into the params field
                // afterwards, so the JSON becomes the POST body.
                JsonPostRequest request = new JsonPostRequest(method, url, tag, null, headers, CONNECT_TIMEOUT, READ_WRITE_TIMEOUT, READ_WRITE_TIMEOUT, callTimeout, isOnMainThread);
                request.params = json;
                return request;
            case HttpClient.UPLOAD:
                return new MultipartRequest(method, url, tag, null, headers, CONNECT_TIMEOUT, READ_WRITE_TIMEOUT, READ_WRITE_TIMEOUT, callTimeout, isOnMainThread, files, params);
            default:
                return new GetRequest(method, queryUrl(), tag, null, headers, CONNECT_TIMEOUT, READ_WRITE_TIMEOUT, READ_WRITE_TIMEOUT, callTimeout, isOnMainThread);
        }
    }

    private String queryUrl() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * 上传的文件
     */
    public static class FilePart {
        //表单字段名
        public final String name;
        //文件名
        public final String fileName;
        public final File file;

        public FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
