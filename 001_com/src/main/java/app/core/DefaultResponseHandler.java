/*
 * Fallback handler that ignores its input and replies with a fixed string when a callback is
 * supplied.
 */
package app.core;

public class DefaultResponseHandler implements ResponseHandler {
    String tag = "DefaultHandler";

    @Override
    public void handler(String data, HandlerCallback callback) {
        // 默认回调的逻辑
        if (callback != null) {
            callback.onCallBack("DefaultHandler response data");
        }
    }
}
