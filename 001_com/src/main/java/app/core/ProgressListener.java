package app.core;

/**
 * 功能描述 ：文件上传回调
 * Handed to onRequestBody(body, listener) of the request, which may wrap the body to watch the
 * upload; the result comes back through the ResponseCallback methods.
 */
public interface ProgressListener extends ResponseCallback {
}
