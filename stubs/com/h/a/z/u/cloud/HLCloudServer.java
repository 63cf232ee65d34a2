/*
 * Stand-in for the game's HL cloud server, which cannot be had here. It runs on this machine
 * (localhost:PORT) for tests and examples, answering the /cloud/<action> calls of the SDK from
 * the data file hlcloud.json plus state kept in memory.
 */
package com.h.a.z.u.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HLCloudServer {
    public static final int PORT = 18573;
    private static HLCloudServer instance;

    private final JSONObject data, titles;
    private final Map<String, String> accounts = new HashMap<>(); // account -> uid
    private final Map<String, String> names = new HashMap<>(); // uid -> name
    private final Map<String, Map<String, Entry>> boards = new HashMap<>(); // board -> uid -> best
    private final Map<String, Set<String>> verified = new HashMap<>(); // uid -> mail ids
    private final List<String[]> feedbacks = new ArrayList<>();
    private int counter;

    private static class Entry {
        final String uid, extra;
        final long score;

        Entry(String uid, long score, String extra) {
            this.uid = uid;
            this.score = score;
            this.extra = extra;
        }
    }

    public static synchronized HLCloudServer start() {
        try {
            return instance != null ? instance : (instance = new HLCloudServer());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private HLCloudServer() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/com/h/a/z/u/cloud/hlcloud.json")), UTF_8));
        titles = data.optJSONObject("titles");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("HLCloudServer listening on localhost:" + PORT);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), body;
        int code = 200;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            body = route(path, p);
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e);
        }
        if (body == null) {
            code = 404;
            body = "";
        }
        byte[] b = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (path.startsWith("/cloud/") ? "text/plain" : "text/html") + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private synchronized String route(String path, Map<String, String> p) throws JSONException {
        if (path.startsWith("/cloud/")) return action(path.substring(7), p);
        if (path.equals("/rank")) return rankPage(p.get("board"));
        return path.equals("/more") ? "<html><body><h1>More games</h1><p>Nothing here yet.</p></body></html>" : null;
    }

    private String action(String a, Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", ""), board = p.get("board"), lang = p.get("lang");
        boolean known = accounts.containsValue(uid);
        switch (a) {
        case "signin": {
            String account = p.get("account");
            if (empty(account)) return "";
            if (!accounts.containsKey(account)) accounts.put(account, "u" + (++counter));
            return new JSONObject().put("uid", accounts.get(account)).toString();
        }
        case "submitscore": {
            long score = num(p.get("score"), Long.MIN_VALUE);
            if (!known || empty(board) || score == Long.MIN_VALUE) return "0";
            Map<String, Entry> b = boards.computeIfAbsent(board, k -> new LinkedHashMap<>());
            Entry old = b.get(uid);
            if (old != null && score <= old.score) return "-1";
            b.remove(uid); // re-insert so that ties keep the order in which they were reached
            b.put(uid, new Entry(uid, score, p.getOrDefault("extra", "")));
            return "1";
        }
        case "rank":
            return page(board, p).toString();
        case "allrank": {
            JSONObject o = new JSONObject();
            for (String id : boardIds()) o.put(id, page(id, p));
            return o.toString();
        }
        case "rankcount":
            return String.valueOf(sorted(board).size());
        case "ranktitle":
            return title(titles, board, lang, board);
        case "alltitles": {
            JSONObject o = new JSONObject();
            for (String id : keys(titles)) o.put(id, title(titles, id, lang, id));
            return o.toString();
        }
        case "feedback":
            if (empty(p.get("msg"))) return "0";
            feedbacks.add(new String[] {p.get("type"), p.get("contact"), p.get("msg")});
            return "1";
        case "mail": {
            if (!known) return "";
            JSONArray mails = array("mails"), out = new JSONArray();
            int[] w = window(p, mails.length());
            for (int i = w[0]; i < w[1]; i++) {
                JSONObject m = new JSONObject(mails.getJSONObject(i).toString());
                out.put(m.put("read", read(uid).contains(m.optString("id"))));
            }
            return out.toString();
        }
        case "hasnewmail":
            return read(uid).containsAll(strings("mails", "id")) ? "0" : "1";
        case "verifymail":
            return strings("mails", "id").contains(p.get("id")) && read(uid).add(p.get("id")) ? "1" : "0";
        case "notice":
            return array("notice").toString();
        case "sales": {
            JSONObject s = data.optJSONObject("sales");
            JSONArray items = s == null ? null : s.optJSONArray(p.getOrDefault("type", "0")), out = new JSONArray();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject it = items.getJSONObject(i);
                out.put(new JSONObject().put("id", it.optInt("id")).put("title", title(it, "title", lang, ""))
                        .put("price", it.opt("price")));
            }
            return out.toString();
        }
        case "time":
            return String.valueOf(System.currentTimeMillis());
        case "extra": {
            JSONObject extras = data.optJSONObject("extras");
            Object o = extras == null ? null : extras.opt(p.getOrDefault("type", ""));
            return o == null ? "" : o.toString();
        }
        case "name":
            return known ? names.getOrDefault(uid, uid) : "";
        case "submitname": {
            String name = p.get("name");
            if (empty(name) || !known) return "0";
            if (names.containsValue(name) && !name.equals(names.get(uid))) return "-1";
            names.put(uid, name);
            return "1";
        }
        case "verifycode":
            return strings("codes", null).contains(p.get("code")) ? "1" : "0";
        default:
            return null;
        }
    }

    private String rankPage(String board) {
        StringBuilder sb = new StringBuilder("<html><body>");
        for (String id : empty(board) ? boardIds() : Collections.singleton(board)) {
            sb.append("<h2>").append(esc(title(titles, id, "en", id))).append("</h2><table>");
            List<Entry> l = sorted(id);
            for (int i = 0; i < l.size(); i++) {
                sb.append("<tr><td>").append(i + 1).append("</td><td>").append(esc(names.getOrDefault(l.get(i).uid, "")))
                        .append("</td><td>").append(l.get(i).score).append("</td></tr>");
            }
            sb.append("</table>");
        }
        return sb.append("</body></html>").toString();
    }

    private JSONArray page(String board, Map<String, String> p) throws JSONException {
        List<Entry> l = sorted(board);
        JSONArray a = new JSONArray();
        int[] w = window(p, l.size());
        for (int i = w[0]; i < w[1]; i++) {
            Entry e = l.get(i);
            a.put(new JSONObject().put("rank", i + 1).put("uid", e.uid).put("name", names.getOrDefault(e.uid, ""))
                    .put("score", e.score).put("extra", e.extra));
        }
        return a;
    }

    private List<Entry> sorted(String board) {
        List<Entry> l = new ArrayList<>(boards.getOrDefault(board, Collections.emptyMap()).values());
        l.sort((x, y) -> Long.compare(y.score, x.score));
        return l;
    }

    // Boards that have scores or titles, sorted by id.
    private Set<String> boardIds() {
        Set<String> ids = keys(titles);
        ids.addAll(boards.keySet());
        return ids;
    }

    private static Set<String> keys(JSONObject o) {
        Set<String> s = new TreeSet<>();
        if (o != null) o.keys().forEachRemaining(s::add);
        return s;
    }

    // The strings of the data file's array key, or the field of each of its objects.
    private List<String> strings(String key, String field) {
        List<String> l = new ArrayList<>();
        JSONArray a = array(key);
        for (int i = 0; i < a.length(); i++) l.add(field == null ? a.optString(i) : a.optJSONObject(i).optString(field));
        return l;
    }

    private JSONArray array(String key) {
        JSONArray a = data.optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private Set<String> read(String uid) {
        return verified.computeIfAbsent(uid, k -> new HashSet<>());
    }

    // The entry key of parent in lang, else in "en", else fallback; a plain string is used as is.
    private static String title(JSONObject parent, String key, String lang, String fallback) {
        Object o = parent == null || key == null ? null : parent.opt(key);
        if (o instanceof JSONObject) {
            JSONObject t = (JSONObject) o;
            return lang != null && t.has(lang) ? t.optString(lang) : t.optString("en", fallback);
        }
        return o == null ? fallback : o.toString();
    }

    // {from, to} indexes of the requested page (0-based "page", "size" defaulting to 10).
    private static int[] window(Map<String, String> p, int n) {
        int size = (int) Math.max(num(p.get("size"), 10), 0), from = (int) Math.max(num(p.get("page"), 0), 0) * size;
        return new int[] {Math.min(from, n), Math.min(from + size, n)};
    }

    private static long num(String s, long def) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void parse(String s, Map<String, String> p) {
        if (empty(s)) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), URLDecoder.decode(i < 0 ? "" : kv.substring(i + 1), UTF_8));
        }
    }
}
