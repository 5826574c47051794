/*
 * Callback that receives a string result from a response handler.
 */
package app.core;

// 回调接口
public interface HandlerCallback {
    void onCallBack(String data);
}
