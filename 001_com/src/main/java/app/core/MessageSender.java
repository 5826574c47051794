/*
 * Sends a page name, optionally with a callback for the reply.
 */
package app.core;

public interface MessageSender {
    void send(String pageName);

    void send(String pageName, HandlerCallback callback);
}
