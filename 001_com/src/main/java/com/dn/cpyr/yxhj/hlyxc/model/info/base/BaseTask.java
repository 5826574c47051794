/*
 * Sends one JSON POST as a side effect of construction, so the constructor is the only call. It
 * turns the reply into a typed object or an error for the caller's InfoDataCallback. Both network
 * callbacks first release the presenter's tag through end() and only then parse or report, so a
 * callback that throws can't leave the tag registered. Envelope is the fixed parse target, and
 * data is parsed a second time into the class chosen for each request.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.google.gson.JsonElement;

import app.core.BasePresenter;
import app.core.GsonUtils;
import app.core.HttpClient;
import app.core.ResponseCallback;

/**
 * 类说明：
 * 一次服务器请求：构造时发出，结果在主线程回调
 * POSTs request.toJsonStr() to the manifest's SERVER_URL + requestName. The reply envelope
 * {"code","message","data"} is unwrapped: code "0" parses data (missing counts as {}) into
 * replyClass for onResponse, any other code goes to onFailure(code, message), and a network or
 * parse failure to onFailure("-1", ...). The request carries the presenter's http tag, so the
 * presenter's onDestory cancels it, and a cancelled request never calls back.
 */
public class BaseTask<T> {

    /**
     * Sent with code "-1", the same code a parse error gets, so a caller can only tell the two
     * apart by the message.
     */
    private static final String NET_ERROR = "网络连接失败,请检查网络";
    private static final String PARSE_ERROR = "数据解析失败";

    /**
     * request and callback are dereferenced without checks, so neither may be null. The JSON
     * carries the values the request's constructor read from DataCenter, not values read at send
     * time.
     */
    public BaseTask(BasePresenter presenter, String requestName, BaseReqDataInfo request, Class<T> replyClass, InfoDataCallback<T> callback) {
        // The two strings are joined with no separator, so requestName must fit the end of the
        // SERVER_URL value exactly.
        String url = AppUtils.getMetaData(DataCenter.getInstance().getContext(), "SERVER_URL") + requestName;
        // With no presenter the tag comes from HttpManager, and end() does nothing with it, so
        // nothing in this class can cancel that request.
        String tag = presenter != null ? presenter.addHttpTag() : HttpManager.createTag(url);
        String json = request.toJsonStr();
        LogUtils.d("请求:" + url + " " + json);
        HttpClient.post()
                .url(url)
                .tag(tag)
                .isOnMainThread(true)
                .json(json)
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(String tag, String response) {
                        end(presenter, tag);
                        LogUtils.d("返回:" + requestName + " " + response);
                        // A null envelope is treated below as a parse failure.
                        Envelope envelope = GsonUtils.parseJsonWithGson(response, Envelope.class);
                        T info = null;
                        if (envelope != null && "0".equals(envelope.code)) {
                            // A missing data key or a JSON null is parsed as "{}". For example,
                            // {"code":"0","message":"ok"} still reaches onResponse, with an object
                            // whose fields are all null.
                            boolean noData = envelope.data == null || envelope.data.isJsonNull();
                            info = GsonUtils.parseJsonWithGson(noData ? "{}" : envelope.data.toString(), replyClass);
                        }
                        // && binds tighter than ||, so this fails when the envelope is unreadable,
                        // or when the code is "0" but data didn't parse.
                        if (envelope == null || "0".equals(envelope.code) && info == null) {
                            callback.onFailure("-1", PARSE_ERROR);
                            return;
                        }
                        // info can only be non-null on code "0". Any other code, null included,
                        // goes to onFailure with the server's code and message, and either may be
                        // null.
                        if (info != null) {
                            callback.onResponse(requestName, info);
                        } else {
                            callback.onFailure(envelope.code, envelope.message);
                        }
                    }

                    @Override
                    public void onFailure(String tag, Exception e, String errorMsg) {
                        end(presenter, tag);
                        LogUtils.d("请求失败:" + requestName + " " + errorMsg);
                        // A cancelled request is dropped silently, so tearing down a presenter
                        // never reports a network error.
                        if (!HttpClient.CANCEL_MSG.equals(errorMsg)) {
                            callback.onFailure("-1", NET_ERROR);
                        }
                    }
                });
    }

    /**
     * Removes the tag the constructor registered, so the presenter no longer tracks a request that
     * has finished.
     */
    private static void end(BasePresenter presenter, String tag) {
        if (presenter != null) {
            presenter.removeHttpTag(tag);
        }
    }

    /**
     * 服务器返回的外层结构
     */
    private static class Envelope {
        private String code;
        private String message;
        /**
         * Kept as a raw JsonElement so it can be written back to text and parsed into replyClass,
         * which differs for each request.
         */
        private JsonElement data;
    }
}
