/**
 * Stand-in for the game box server: answers the app's 31 POST requests (base URL + request name,
 * JSON body, reply envelope {code, message, data}) from per-user state in memory and the catalogue
 * in catalog.json, and serves the game APKs (apk/&lt;gameId&gt;.apk, with Range) and placeholder
 * images (img/&lt;name&gt;.png). URLs in replies are built from the Host header of the request.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** A failed request: answered with HTTP 200 and this code and message in the envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<Integer> PORTS = new HashSet<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static Catalog catalog;
    private static Users users;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18686;
        start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    /** Starts the server on this port once per JVM; later calls for a started port do nothing. */
    public static synchronized void start(int port) {
        if (PORTS.contains(port)) {
            return;
        }
        if (catalog == null) {
            String json = new String(resource("catalog.json"), StandardCharsets.UTF_8);
            catalog = new Catalog(GSON.fromJson(json, JsonObject.class));
            users = new Users(catalog);
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the dispatcher thread it makes is a daemon too and
            // does not keep a test JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            PORTS.add(port);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("port " + port + " not available", e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(1);
            if (path.matches("/(apk|img)/[A-Za-z0-9_.-]+")) {
                serveFile(ex, name);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = "http://"
                        + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                byte[] reply = GSON.toJson(answer(name, body, base)).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", reply);
            }
        } finally {
            ex.close();
        }
    }

    /** The reply envelope: code "0" with the data, or a failure's code and message. */
    private static Map<String, Object> answer(String name, String body, String base) {
        try {
            JsonElement req = JsonParser.parseString(body);
            if (!req.isJsonObject()) {
                throw new Fail("400", "请求参数错误");
            }
            Object data;
            synchronized (users) {
                data = call(name, req.getAsJsonObject(), base);
            }
            return obj("code", "0", "message", "成功", "data", data);
        } catch (Fail f) {
            return obj("code", f.code, "message", f.getMessage());
        } catch (JsonParseException e) {
            return obj("code", "400", "message", "请求参数错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return obj("code", "500", "message", "服务器开小差了,请稍后再试");
        }
    }

    /** Answers one request; every request but guestLogin needs a known apiToken. */
    private static Object call(String name, JsonObject req, String base) {
        if (name.equals("guestLogin")) {
            return users.guestLogin(req, base);
        }
        Users.User u = users.byToken(str(req, "apiToken"));
        switch (name) {
            case "getGameConfig": return catalog.config();
            case "appCheckUpdate": return catalog.checkUpdate(req, base);
            case "getHomeGameData": return catalog.homeGames(req, base);
            case "getGameSortData": return catalog.sortData(base);
            case "getTypeGameListData": return catalog.typeGames(req, base);
            case "getAlbumPageData": return catalog.albums(req, base);
            case "getAlbumDetailData": return catalog.albumDetail(req, base);
            case "getGameDetailData": return catalog.detail(str(req, "gameId"), base);
            case "getSearchPageData": return catalog.searchPage(base);
            case "searchKeyData": return catalog.search(req, base);
            case "getUserInfo": return users.userInfo(u, base);
            case "bindWxInfo": return users.bindWx(u, req);
            case "getWalletInfo": return users.wallet(u);
            case "goldConvert": return users.goldConvert(u);
            case "withdraw": return users.withdraw(u, str(req, "amount"));
            case "getWithdrawHistory": return page(u.withdrawals, req, "withdrawHistory");
            case "getIncomeHistory": return users.incomeHistory(u, req);
            case "reportAdInfo": return users.reportAd(u, str(req, "adType"));
            case "getBroadcastInfo": return users.broadcast();
            case "getHomeTopData": return users.homeTop(u);
            case "getAwardInfo": return users.awardInfo(u, req);
            case "quickAward": return users.quickAward(u, str(req, "awardId"), str(req, "quickType"));
            case "getTaskListData": return users.taskList(u);
            case "submitTask": return users.submitTask(u, str(req, "taskId"));
            case "getUserSignData": return users.signData(u);
            case "userSignAction": return users.signAction(u, str(req, "isDouble"));
            case "getTampEggData": return users.eggData(u, base);
            case "getTampEggAwardData": return users.eggRound(u, base);
            case "tampEggAction": return users.eggAction(u, str(req, "awardId"), base);
            case "drawEggAward": return users.drawEgg(u, str(req, "awardId"));
            default: throw new Fail("404", "未知请求");
        }
    }

    /** Sends a file, from byte N on for "Range: bytes=N-" (206 with Content-Range). */
    private static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = resource(name);
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = data.length - 1;
        int status = 200;
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] parts = range.substring(6).split("-", -1);
            from = Integer.parseInt(parts[0]);
            if (!parts[1].isEmpty()) {
                to = Math.min(to, Integer.parseInt(parts[1]));
            }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        byte[] part = new byte[to - from + 1];
        System.arraycopy(data, from, part, 0, part.length);
        send(ex, status, type, part);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A file of this module's resources (catalog.json, apk/..., img/...), or null. */
    static byte[] resource(String name) {
        return FILES.computeIfAbsent(name, n -> {
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(n)) {
                return in == null ? null : readAll(in);
            } catch (IOException e) {
                return null;
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers shared by the reply builders ----

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A request field as a string, "" when absent. */
    static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * One page of a list: "page" from 1, page size from "offset" or "pageSize" (default 20);
     * hasNext "0" when more pages follow, "1" on the last page.
     */
    static Map<String, Object> page(List<?> all, JsonObject req, String listKey) {
        int page = Math.max(1, num(str(req, "page"), 1));
        int size = num(str(req, "offset"), num(str(req, "pageSize"), 20));
        if (size <= 0) {
            size = 20;
        }
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return obj("hasNext", to < all.size() ? "0" : "1", listKey, new ArrayList<>(all.subList(from, to)));
    }
}
