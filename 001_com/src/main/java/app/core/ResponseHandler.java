/*
 * Processes incoming data and reports the outcome through a callback.
 */
package app.core;

public interface ResponseHandler {
    void handler(String data, HandlerCallback callback);
}
