/**
 * The server stand-in's catalogue, read from catalog.json: games with their types and albums,
 * search words, the app's update and its config. Package names, icons, screenshots and APK files
 * follow the game id: com.gamebox.demo.g&lt;id&gt;, img/icon_&lt;id&gt;.png, the type's shots,
 * apk/&lt;id&gt;.apk.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static server.StubServer.obj;
import static server.StubServer.page;
import static server.StubServer.str;

final class Catalog {
    private final JsonObject data;
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, JsonObject> types = new LinkedHashMap<>();
    private final Map<String, JsonObject> albums = new LinkedHashMap<>();

    Catalog(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("games")) {
            games.put(str(e.getAsJsonObject(), "gameId"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("types")) {
            types.put(str(e.getAsJsonObject(), "typeId"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("albums")) {
            albums.put(str(e.getAsJsonObject(), "albumId"), e.getAsJsonObject());
        }
    }

    String image(String base, String key) {
        return img(base, str(data.getAsJsonObject("images"), key));
    }

    private static String img(String base, String name) {
        return base + "img/" + name + ".png";
    }

    Object config() {
        return data.getAsJsonObject("config");
    }

    /** isNeedUpdate "1" when the request's appVerCode is below the data file's. */
    Map<String, Object> checkUpdate(JsonObject req, String base) {
        JsonObject up = data.getAsJsonObject("update");
        if (StubServer.num(str(req, "appVerCode"), 0) >= StubServer.num(str(up, "appVerCode"), 0)) {
            return obj("isNeedUpdate", "0");
        }
        return obj("isNeedUpdate", "1", "updateData", obj("updateDesc", str(up, "updateDesc"),
                "isMust", str(up, "isMust"), "appDownloadUrl", base + "apk/" + str(up, "apk") + ".apk"));
    }

    /** 20 games a page (of one type when typeId is given); page 1 also carries the type and album rows. */
    Map<String, Object> homeGames(JsonObject req, String base) {
        String typeId = str(req, "typeId");
        boolean all = typeId.isEmpty() || typeId.equals("0");
        Map<String, Object> m = page(gamesOfType(all ? null : typeId, g -> brief(g, base)), req, "gameList");
        if (StubServer.num(str(req, "page"), 1) <= 1) {
            List<Object> typeRow = new ArrayList<>();
            for (JsonObject t : types.values()) {
                typeRow.add(typeInfo(t, base));
            }
            m.put("gameTypes", typeRow);
            m.put("albumList", albumRow(base));
        }
        return m;
    }

    Map<String, Object> sortData(String base) {
        List<Object> sorts = new ArrayList<>();
        for (JsonObject t : types.values()) {
            List<Object> list = gamesOfType(str(t, "typeId"), g -> brief(g, base));
            sorts.add(obj("typeId", str(t, "typeId"), "typeName", str(t, "typeName"), "gameList", list));
        }
        return obj("searchText", str(data, "searchText"), "sortListData", sorts);
    }

    Map<String, Object> typeGames(JsonObject req, String base) {
        String type = str(req, "type");
        if (!types.containsKey(type)) {
            throw new StubServer.Fail("1020", "该分类不存在");
        }
        return page(gamesOfType(type, g -> item(g, base)), req, "gameList");
    }

    Map<String, Object> albums(JsonObject req, String base) {
        return page(albumRow(base), req, "albumList");
    }

    /** The games of this type (all games for null), each mapped to its reply shape. */
    private List<Object> gamesOfType(String typeId, Function<JsonObject, Object> shape) {
        List<Object> list = new ArrayList<>();
        for (JsonObject g : games.values()) {
            if (typeId == null || typeId.equals(str(g, "typeId"))) {
                list.add(shape.apply(g));
            }
        }
        return list;
    }

    private List<Object> albumRow(String base) {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : albums.values()) {
            list.add(albumInfo(a, base));
        }
        return list;
    }

    Map<String, Object> albumDetail(JsonObject req, String base) {
        JsonObject a = albums.get(str(req, "albumId"));
        if (a == null) {
            throw new StubServer.Fail("1021", "该专辑不存在");
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement id : a.getAsJsonArray("games")) {
            list.add(item(games.get(id.getAsString()), base));
        }
        Map<String, Object> m = page(list, req, "gameList");
        m.put("albumName", str(a, "albumName"));
        m.put("albumDesc", str(a, "albumDesc"));
        m.put("albumIconUrl", img(base, str(a, "albumIcon")));
        return m;
    }

    /** The GameDetailData shape (also the bundled game's gameInfo in the app's apk.properties). */
    Map<String, Object> detail(String gameId, String base) {
        JsonObject g = games.get(gameId);
        if (g == null) {
            throw new StubServer.Fail("1019", "该游戏不存在");
        }
        List<String> shots = new ArrayList<>();
        for (JsonElement s : types.get(str(g, "typeId")).getAsJsonArray("shots")) {
            shots.add(img(base, s.getAsString()));
        }
        Map<String, Object> m = item(g, base);
        m.put("appDetailDesc", str(g, "appDetailDesc"));
        m.put("appDetailUrl", shots);
        m.put("appVerCode", str(g, "verCode"));
        m.put("appVerName", str(g, "verName"));
        m.put("appType", str(g, "typeId"));
        m.put("downloadUrl", base + "apk/" + gameId + ".apk");
        m.put("installDesktop", g.has("installDesktop") ? str(g, "installDesktop") : "0");
        if (g.has("task")) {
            m.put("taskInfo", g.getAsJsonObject("task"));
        }
        return m;
    }

    Map<String, Object> searchPage(String base) {
        List<Object> hotTypes = new ArrayList<>();
        for (JsonElement id : data.getAsJsonArray("hotTypes")) {
            hotTypes.add(typeInfo(types.get(id.getAsString()), base));
        }
        return obj("searchText", str(data, "searchText"), "hotTextList", data.getAsJsonArray("hotKeys"),
                "hotSortList", hotTypes);
    }

    /** Games whose name, short name or descriptions contain the keyword, paged. */
    Map<String, Object> search(JsonObject req, String base) {
        String key = str(req, "keyword").toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            throw new StubServer.Fail("1022", "搜索内容不能为空!");
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject g : games.values()) {
            String text = str(g, "appName") + "\n" + str(g, "abbreviatedName") + "\n" + str(g, "appDesc")
                    + "\n" + str(g, "appDetailDesc");
            if (text.toLowerCase(Locale.ROOT).contains(key)) {
                list.add(item(g, base));
            }
        }
        return page(list, req, "gameList");
    }

    /** ItemGameInfo: the grid cells of the home and sort pages. */
    private Map<String, Object> brief(JsonObject g, String base) {
        return obj("gameId", str(g, "gameId"), "appName", str(g, "appName"),
                "iconUrl", img(base, "icon_" + str(g, "gameId")));
    }

    /** ItemTypeGameInfo: the list rows of type, album and search pages. */
    private Map<String, Object> item(JsonObject g, String base) {
        String id = str(g, "gameId");
        return obj("gameId", id, "typeId", str(g, "typeId"), "pkgName", "com.gamebox.demo.g" + id,
                "appName", str(g, "appName"), "appDesc", str(g, "appDesc"),
                "iconUrl", img(base, "icon_" + id), "playNumInfo", str(g, "playNum") + "人在玩",
                "apkSize", apkSize(id), "abbreviatedName", str(g, "abbreviatedName"));
    }

    private Map<String, Object> typeInfo(JsonObject t, String base) {
        return obj("typeId", str(t, "typeId"), "typeName", str(t, "typeName"),
                "typeIcon", img(base, str(t, "typeIcon")));
    }

    private Map<String, Object> albumInfo(JsonObject a, String base) {
        return obj("albumId", str(a, "albumId"), "albumName", str(a, "albumName"),
                "albumIconUrl", img(base, str(a, "albumIcon")));
    }

    /** The APK file's size in MB, four decimals, never "0". */
    private static String apkSize(String gameId) {
        byte[] apk = StubServer.resource("apk/" + gameId + ".apk");
        BigDecimal mb = BigDecimal.valueOf(apk == null ? 0 : apk.length)
                .divide(BigDecimal.valueOf(1048576), 4, RoundingMode.HALF_UP);
        return mb.signum() == 0 ? "0.0001" : mb.toPlainString();
    }
}
