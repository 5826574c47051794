package app.core;

/**
 * 功能描述 ：http请求回调
 * onResponse gets the reply text of an HTTP 2xx answer; anything else ends in onFailure. A
 * cancelled request ends in onFailure with HttpClient.CANCEL_MSG.
 */
public interface ResponseCallback {

    void onResponse(String tag, String response);

    void onFailure(String tag, Exception e, String errorMsg);
}
