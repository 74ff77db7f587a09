// Stand-in for the lectures API server, used by tests and the start; not part of the app.
package com.raldanix.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the lectures API from a catalogue JSON object with keys "shmuz", "parsha", "boi"
 * (arrays of posts), "series" (array of {id, title, artwork, posts}), "ad" (text) and
 * "videos" (object: video id -> video object). Every reply is computed from the current catalogue.
 */
public final class LecturesApi {
    private static final Pattern SECTION = Pattern.compile("/api/app/(shmuz|parsha|boi)/?");
    private static final Pattern SERIES = Pattern.compile("/api/app/series/?");
    private static final Pattern VIDEO = Pattern.compile("/videos/([^/]+)/?");

    private final HttpServer server;
    private volatile JsonObject catalogue;

    private LecturesApi(HttpServer server, String catalogueJson) {
        this.server = server;
        setCatalogue(catalogueJson);
    }

    /** Starts a server on 127.0.0.1 at an ephemeral port, serving the given catalogue. */
    public static LecturesApi start(String catalogueJson) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LecturesApi api = new LecturesApi(server, catalogueJson);
        server.createContext("/", api::handle);
        server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces the catalogue; later requests are answered from the new one. */
    public void setCatalogue(String json) {
        catalogue = JsonParser.parseString(json).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex, catalogue, ex.getRequestURI().getPath());
        } catch (RuntimeException e) { // a catalogue of the wrong shape
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, JsonObject cat, String path) throws IOException {
        Matcher m;
        if (!"GET".equals(ex.getRequestMethod())) {
            notFound(ex);
        } else if ((m = SECTION.matcher(path)).matches()) {
            JsonElement posts = cat.get(m.group(1));
            if (posts == null || !posts.isJsonArray()) notFound(ex);
            else json(ex, 200, wrap("posts", posts));
        } else if (SERIES.matcher(path).matches()) {
            JsonArray all = cat.has("series") ? cat.getAsJsonArray("series") : new JsonArray();
            String ids = param(ex.getRequestURI().getRawQuery(), "ids");
            if (ids == null) {
                JsonArray list = new JsonArray();
                for (JsonElement e : all) {
                    JsonObject s = e.getAsJsonObject(), item = new JsonObject();
                    for (String key : new String[] {"id", "title", "artwork"}) item.add(key, s.get(key));
                    list.add(item);
                }
                json(ex, 200, wrap("series", list));
                return;
            }
            for (JsonElement e : all) {
                JsonObject s = e.getAsJsonObject();
                if (s.has("id") && ids.equals(s.get("id").getAsString())) {
                    json(ex, 200, wrap("posts", s.has("posts") ? s.get("posts") : new JsonArray()));
                    return;
                }
            }
            notFound(ex);
        } else if (path.equals("/app/ad.txt") && cat.has("ad")) {
            send(ex, 200, "text/plain; charset=utf-8", cat.get("ad").getAsString());
        } else if ((m = VIDEO.matcher(path)).matches()) {
            JsonObject videos = cat.has("videos") ? cat.getAsJsonObject("videos") : new JsonObject();
            // Only the presence of an Authorization header is checked, so any token passes here,
            // whereas the Vimeo API answers 401 to a token it does not accept.
            if (ex.getRequestHeaders().getFirst("Authorization") == null) {
                send(ex, 401, "text/plain", "no Authorization header");
            } else if (!videos.has(m.group(1))) {
                notFound(ex);
            } else {
                json(ex, 200, videos.get(m.group(1)));
            }
        } else {
            notFound(ex);
        }
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            }
        }
        return null;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString());
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
