package com.dn.cpyr.yxhj.hlyxc.model.data;

/**
 * Answer of one server request, always on the main thread. onResponse gets the request name and
 * a non-null reply; onFailure gets the error code and a message that can be shown as it is.
 */
public interface InfoDataCallback<T> {

    void onResponse(String url, T info);

    void onFailure(String errorCode, String errorMessage);
}
