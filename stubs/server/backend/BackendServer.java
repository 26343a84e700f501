/*
 * Serves an in-memory HTTP API on localhost for the tests, built from backend/data.json, which
 * start parses with Gson into one State before binding the port. Paths under covers/ or pages/ are
 * answered with the class-path resource of that path, or 404 when it is missing, contains ".." or
 * ends in "/". Every other request is routed by its method and path, as in "GET topic/list",
 * inside Call.run while holding the lock on state. Call reads query and form-encoded body
 * parameters and finds the signed-in member from the token header through state.tokens. It builds
 * cover and page URLs from the request's Host header. A route's result is sent with HTTP 200
 * inside a JSON body of code, message, current_time and data. An ApiError thrown by a route sets
 * that code and message, and any other RuntimeException gives code 500 with the exception's text.
 * List routes return a window of their items starting at the numeric cursor or offset parameter,
 * together with the next cursor and a has_more flag.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server (not the real service): a small in-memory HTTP API for the
 * Robolectric tests.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    private final HttpServer server;

    private BackendServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** Binds localhost:port, loads backend/data.json from the class path and returns once listening. */
    public static BackendServer start(int port) throws IOException {
        State state;
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("backend/data.json is not on the class path");
            }
            state = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        BackendServer backend = new BackendServer(server, state);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("covers/") || path.startsWith("pages/")) {
                boolean bad = path.contains("..") || path.endsWith("/");
                InputStream in = bad ? null : BackendServer.class.getResourceAsStream(path);
                if (in == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    try (InputStream i = in) {
                        send(ex, 200, path.startsWith("covers/") ? "image/png" : "text/html; charset=utf-8", readAll(i));
                    }
                }
                return;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            Object data = null;
            int code = 0;
            String message = "ok";
            try {
                Call call = new Call(ex);
                synchronized (state) {
                    data = call.run(ex.getRequestMethod() + " " + path);
                }
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
            } catch (RuntimeException e) {
                code = 500;
                message = String.valueOf(e);
            }
            body.put("code", code);
            body.put("message", message);
            body.put("current_time", System.currentTimeMillis() / 1000);
            body.put("data", data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A JSON object; null values are left out. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> s = map.get(key);
        if (s == null) {
            map.put(key, s = new LinkedHashSet<>());
        }
        return s;
    }

    private static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API request: its parameters, host and signed-in member (viewer, null if none). */
    private class Call {
        final Map<String, String> params = new HashMap<>();
        final String host;
        final String token;
        String viewer;

        Call(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "localhost:" + server.getAddress().getPort();
            token = ex.getRequestHeaders().getFirst("token");
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String need(String name) {
            String v = param(name);
            if (v.isEmpty()) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return v;
        }

        String viewer() {
            if (viewer == null) {
                throw new ApiError(401, "请先登录");
            }
            return viewer;
        }

        State.Member member(String id) {
            State.Member m = state.members.get(id);
            if (m == null) {
                throw new ApiError(404, "用户不存在");
            }
            return m;
        }

        /** member_id parameter, or the viewer when it is empty. */
        String memberOrViewer() {
            String id = param("member_id");
            if (id.isEmpty()) {
                return viewer();
            }
            member(id);
            return id;
        }

        String topic() {
            String id = need("topic_id");
            if (!state.topics.containsKey(id)) {
                throw new ApiError(404, "话题不存在");
            }
            return id;
        }

        String url(String dir, String file) {
            return "http://" + host + "/" + dir + "/" + file;
        }

        boolean follows(String who, String whom) {
            return who != null && state.follows.containsKey(who) && state.follows.get(who).contains(whom);
        }

        <T> Map<String, Object> page(List<T> items, String cursorName, int size, String listName, Function<T, Object> row) {
            String c = param(cursorName);
            int from;
            try {
                from = c.isEmpty() ? 0 : Integer.parseInt(c);
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0) {
                throw new ApiError(400, "参数错误 " + cursorName);
            }
            int to = Math.min(items.size(), from + size);
            List<Object> out = new ArrayList<>();
            for (int i = from; i < to; i++) {
                out.add(row.apply(items.get(i)));
            }
            return obj(listName, out, cursorName, String.valueOf(Math.max(from, to)), "has_more", to < items.size());
        }

        Map<String, Object> feeds(List<State.Feed> list) {
            return page(list, "cursor", 6, "feeds", f -> {
                State.Member m = member(f.member_id);
                return obj("feed_id", f.feed_id, "title", f.title, "cover", url("covers", f.cover), "scene", f.scene,
                        "topic_id", f.topic_id, "member", obj("member_id", Long.parseLong(f.member_id),
                                "nickname", m.nickname, "avatar", url("covers", m.avatar)),
                        "follow_status", follows(viewer, f.member_id) ? 1 : 0);
            });
        }

        Map<String, Object> memberRow(String id, boolean withRelation) {
            State.Member m = member(id);
            return obj("member_id", id, "nickname", m.nickname, "avatar", url("covers", m.avatar),
                    "relation_to_visitor", withRelation && viewer != null ? obj("following", follows(viewer, id)) : null);
        }

        Object run(String route) {
            viewer = token == null ? null : state.tokens.get(token);
            List<State.Feed> feeds = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            switch (route) {
                case "GET feed/list": {
                    String m = memberOrViewer(), scene = need("scene");
                    for (State.Feed f : state.feeds) {
                        if (m.equals(f.member_id) && scene.equals(f.scene)) {
                            feeds.add(f);
                        }
                    }
                    return feeds(feeds);
                }
                case "GET topic/feeds": {
                    String t = topic();
                    for (State.Feed f : state.feeds) {
                        if (t.equals(f.topic_id)) {
                            feeds.add(f);
                        }
                    }
                    return feeds(feeds);
                }
                case "GET topic/list": {
                    boolean all = need("scene").equals("discover");
                    for (String t : all ? state.topics.keySet() : set(state.topic_follows, memberOrViewer())) {
                        if (state.topics.containsKey(t)) {
                            ids.add(t);
                        }
                    }
                    return page(ids, "cursor", 5, "topics", id -> {
                        State.Topic t = state.topics.get(id);
                        return obj("id", id, "name", t.title, "cover", url("covers", t.cover),
                                "participate_num", t.participate_num, "view_num", t.view_num);
                    });
                }
                case "GET topic/detail": {
                    String id = topic();
                    State.Topic t = state.topics.get(id);
                    return obj("id", id, "title", t.title, "cover", url("covers", t.cover), "desc", t.desc,
                            "participate_num", t.participate_num, "view_num", t.view_num,
                            "is_following", viewer != null && set(state.topic_follows, viewer).contains(id));
                }
                case "POST topic/follow":
                case "POST topic/unfollow": {
                    Set<String> s = set(state.topic_follows, viewer());
                    String t = topic();
                    boolean on = route.endsWith("/follow");
                    if (on) {
                        s.add(t);
                    } else {
                        s.remove(t);
                    }
                    return obj("topic_id", t, "is_following", on);
                }
                case "GET member/follows":
                case "GET member/fans": {
                    String m = memberOrViewer();
                    if (route.endsWith("follows")) {
                        ids.addAll(set(state.follows, m));
                    } else {
                        for (Map.Entry<String, Set<String>> e : state.follows.entrySet()) {
                            if (e.getValue() != null && e.getValue().contains(m)) {
                                ids.add(e.getKey());
                            }
                        }
                    }
                    return page(ids, "offset", 5, "list", id -> memberRow(id, true));
                }
                case "POST member/follow":
                case "POST member/unfollow": {
                    String v = viewer(), m = need("member_id");
                    member(m);
                    if (m.equals(v)) {
                        throw new ApiError(400, "不能关注自己");
                    }
                    boolean on = route.endsWith("/follow");
                    if (on) {
                        set(state.follows, v).add(m);
                    } else {
                        set(state.follows, v).remove(m);
                    }
                    return obj("member_id", m, "follow_status", on ? 1 : 0);
                }
                case "GET member/blacklist": {
                    List<Object> out = new ArrayList<>();
                    for (String id : state.blacklist) {
                        out.add(memberRow(id, false));
                    }
                    return out;
                }
                case "POST member/login": {
                    String id = state.login_member, token = UUID.randomUUID().toString().replace("-", "");
                    State.Member m = member(id);
                    state.tokens.put(token, id);
                    return obj("member_id", id, "nickname", m.nickname, "avatar", url("covers", m.avatar),
                            "sex", m.sex, "token", token);
                }
                case "GET member/config": {
                    State.Member m = viewer == null ? null : state.members.get(viewer);
                    return obj("is_kol", m != null && m.is_kol, "upload_forbidden", m != null && m.upload_forbidden,
                            "kol_apply_url", url("pages", state.kol_apply_page), "upload_url", url("pages", state.upload_page));
                }
                default:
                    throw new ApiError(404, "接口不存在");
            }
        }
    }
}
