/*
 * Tests HttpManager against a local com.sun HttpServer on a free port. The server records each
 * request's method, URI and body in heard and replies "pong". Each test makes one call, waits
 * until heard has two entries (the server's record and the callback's), and stops the server in
 * finally so it closes even when an assertion fails. heard is a CopyOnWriteArrayList because the
 * server's thread and the main looper both add to it.
 */
package com.dn.cpyr.yxhj.hlyxc.model.net;

import android.content.Context;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ProgressListener;
import app.core.ResponseCallback;
import okio.BufferedSource;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The server adds its record before it replies, so that record is entry 0 and the callback's
     * entry comes second.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private static byte[] readAll(InputStream in) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            return source.readByteArray();
        }
    }

    /** A tiny endpoint that records each request and answers "pong". */
    private HttpServer endpoint() throws IOException {
        // Port 0 lets the system choose a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            heard.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            byte[] reply = "pong".getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count, so the response is sent with a fixed length.
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void getSendsItsParamsInTheQueryAndAnswersOnTheMainThread() throws IOException {
        HttpServer server = endpoint();
        try {
            HashMap<String, String> params = new HashMap<>();
            // The value has non-ASCII characters and a space, to check how the query encodes them.
            params.put("name", "游戏 1");
            HttpManager.get(params, "http://127.0.0.1:" + server.getAddress().getPort() + "/list", new ResponseCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    heard.add(response + " " + (Looper.myLooper() == Looper.getMainLooper()));
                }

                @Override
                public void onFailure(String tag, Exception e, String errorMsg) {
                    heard.add(errorMsg);
                }
            });
            TestEnv.waitFor(() -> heard.size() == 2);
            // The query is percent-encoded UTF-8 with the space as %20, the GET body is empty, and
            // the callback gets "pong" on the main looper.
            assertEquals("[GET /list?name=%E6%B8%B8%E6%88%8F%201 , pong true]", heard.toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void uploadFileSendsTheFormFieldsAndTheFile() throws IOException {
        HttpServer server = endpoint();
        try {
            File file = new File(app.getFilesDir(), "note.txt");
            // Writes the file to upload; close flushes the buffer to disk.
            Okio.buffer(Okio.sink(file)).writeUtf8("hello upload").close();
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", "7");
            HttpManager.uploadFile("note.txt", file.getPath(), "http://127.0.0.1:" + server.getAddress().getPort() + "/up", params, new ProgressListener() {
                @Override
                public void onResponse(String tag, String response) {
                    heard.add(response);
                }

                @Override
                public void onFailure(String tag, Exception e, String errorMsg) {
                    heard.add(errorMsg);
                }
            });
            TestEnv.waitFor(() -> heard.size() == 2);
            String body = heard.get(0);
            assertTrue(body, body.startsWith("POST /up "));
            // Each form field is its own multipart part: the name header, a blank line, then the
            // value and CRLF.
            assertTrue(body, body.matches("(?s).*name=\"userId\".*\r\n\r\n7\r\n.*"));
            // The file part is named "file", keeps the given file name, and has a text/plain
            // content type before its contents.
            assertTrue(body, body.matches("(?s).*name=\"file\"; filename=\"note.txt\"\r\nContent-Type: text/plain.*\r\n\r\nhello upload\r\n.*"));
            // The ProgressListener receives the reply body as its response.
            assertEquals("pong", heard.get(1));
        } finally {
            server.stop(0);
        }
    }
}
