/*
 * Wraps one OkHttp call around a request that a subclass builds. The constructor fills a
 * Request.Builder with the tag, url, headers and cookie, and derives a per-request client with its
 * own timeouts from the shared HttpClient one. execute first runs start, which chains
 * onRequestBody(), onRequestBody(body, listener) and onRequest into a Call and registers the tag,
 * and then enqueues the call. Every outcome, build errors included, goes through deliver, which
 * unregisters the tag just before the callback. The volatile canceled flag is set by cancel from
 * another thread and is read again at delivery time.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 功能描述 ：请求包装基类
 * Subclasses give the method and body; execute sends the request under its tag and reports the
 * end once. While it runs, HttpClient.hasTag(tag) is true; after cancelTag(tag) the only answer is
 * onFailure with HttpClient.CANCEL_MSG. With isOnMainThread the answer is posted to the main
 * looper, otherwise it comes on the OkHttp thread.
 */
public abstract class BaseRequest {

    protected String tag;
    protected Request.Builder requestBuilder;
    //请求体，json文本
    protected String params;
    protected boolean isOnMainThread;

    private final OkHttpClient client;
    private volatile boolean canceled;
    private volatile Call call;

    public BaseRequest(int method, String url, String tag, String cookies, HashMap<String, String> headers, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout, boolean isOnMainThread) {
        this.tag = tag;
        this.isOnMainThread = isOnMainThread;
        requestBuilder = new Request.Builder().tag(tag);
        try {
            // OkHttp throws on a malformed url and the builder stays without one. build() then
            // throws, start catches that, and the failure is reported instead of sent.
            requestBuilder.url(url);
        } catch (RuntimeException e) {
            // 地址无效时在execute中回调失败
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        if (!StringUtils.isStringEmpty(cookies)) {
            requestBuilder.addHeader("Cookie", cookies);
        }
        // newBuilder keeps the shared client's connection pool and dispatcher and overrides only
        // the timeouts, all in milliseconds; in OkHttp a value of 0 means no timeout.
        client = HttpClient.getInstance().getOkHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public abstract Request onRequest(RequestBody body);

    public abstract RequestBody onRequestBody();

    public abstract RequestBody onRequestBody(RequestBody body, ProgressListener progress);

    public void execute(ResponseCallback callback) {
        execute(callback, null);
    }

    public void execute(ProgressListener listener) {
        // The listener serves as both callback and progress listener, so a ProgressListener has to
        // be a ResponseCallback.
        execute(listener, listener);
    }

    private void execute(ResponseCallback callback, ProgressListener listener) {
        if (!start(listener, e -> deliver(() -> callback.onFailure(tag, e, "请求参数错误")))) {
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // An OkHttp call that is cancelled ends here with an IOException, so the canceled
                // flag turns it into CANCEL_MSG rather than the network message.
                deliver(() -> callback.onFailure(tag, e, canceled ? HttpClient.CANCEL_MSG : "网络请求失败"));
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body = null;
                IOException error = null;
                // The body is read fully on the OkHttp thread and closed by try-with-resources
                // before posting, because a closed body cannot be read later on the main looper.
                try (ResponseBody responseBody = response.body()) {
                    if (response.isSuccessful()) {
                        body = responseBody.string();
                    } else {
                        // A non-2xx reply becomes an error named by its code, for example "HTTP
                        // 404".
                        error = new IOException("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    error = e;
                }
                final String text = body;
                final IOException e = error;
                deliver(() -> {
                    // The flag is checked when the runnable runs, not when the reply arrives. A
                    // cancel made after the reply but before the main looper runs still drops the
                    // body and reports a cancel.
                    if (canceled) {
                        callback.onFailure(tag, new IOException("Canceled"), HttpClient.CANCEL_MSG);
                    } else if (e != null) {
                        callback.onFailure(tag, e, "网络请求失败");
                    } else {
                        callback.onResponse(tag, text);
                    }
                });
            }
        });
    }

    public void execute(DownloadCallback callback) {
        if (!start(null, e -> deliver(() -> callback.onFailure(tag, e, "请求地址错误")))) {
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(() -> callback.onFailure(tag, e, canceled ? HttpClient.CANCEL_MSG : "下载失败,请检查网络"));
            }

            @Override
            public void onResponse(Call c, Response response) {
                File file = null;
                IOException error = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        // A 206 reply tells saveFile to append at its start position; any other
                        // success rewrites the file from 0.
                        file = callback.saveFile(BaseRequest.this, body, response.code() == 206);
                    } else {
                        error = new IOException("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    error = e;
                }
                final File result = file;
                final IOException e = error;
                deliver(() -> {
                    if (canceled) {
                        // When saveFile stopped because of a cancel, its own "Canceled"
                        // IOException is passed on.
                        callback.onFailure(tag, e != null ? e : new IOException("Canceled"), HttpClient.CANCEL_MSG);
                    } else if (e != null) {
                        callback.onFailure(tag, e, "下载失败,请检查网络");
                    } else {
                        callback.onResponse(tag, result);
                    }
                });
            }
        });
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Marks the request cancelled and stops its call; called by HttpClient.cancelTag.
     */
    void cancel() {
        // The flag is set before call.cancel, so the failure that the cancel triggers already sees
        // canceled as true.
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Builds the call and registers the tag. A request that cannot be built is reported to
     * onError and not sent.
     */
    private boolean start(ProgressListener listener, ErrorHandler onError) {
        try {
            // Body, wrapped body and Request are built in that order. Download and plain response
            // calls pass a null listener.
            call = client.newCall(onRequest(onRequestBody(onRequestBody(), listener)));
        } catch (RuntimeException e) {
            onError.onError(e);
            return false;
        }
        // Registration happens only after the call exists. A second request with the same tag
        // replaces the first in the map, and cancelTag then reaches only the newest one.
        HttpClient.getInstance().addRequest(this);
        return true;
    }

    /**
     * The tag stays registered until the answer is delivered, so a cancel that comes while the
     * answer waits for the main looper still turns it into the cancel failure.
     */
    private void deliver(Runnable runnable) {
        Runnable end = () -> {
            // The tag is unregistered before the callback, so hasTag is already false inside it,
            // and the callback can start a new request with the same tag.
            HttpClient.getInstance().removeRequest(this);
            runnable.run();
        };
        if (isOnMainThread) {
            new Handler(Looper.getMainLooper()).post(end);
        } else {
            // Here the callback runs on the OkHttp thread, or on the caller's thread when start
            // fails.
            end.run();
        }
    }

    private interface ErrorHandler {
        void onError(Exception e);
    }
}
