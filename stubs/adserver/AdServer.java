package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the custom-ads server that network.ApiInterface talks to (no such server can be had
 * here). It listens on this machine only and answers POST banner/categories: the categories whose
 * cat_parent_id is the posted cat_id, for a request that names its device_type and device_token.
 */
public final class AdServer {
    private final HttpServer server;
    private final List<Map<String, String>> categories = new CopyOnWriteArrayList<>();

    /** Port 0 takes any free port; baseUrl() tells which. */
    public AdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/banner/categories", exchange -> {
            try {
                categories(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addCategory(Map<String, String> category) {
        categories.add(category);
    }

    public void stop() {
        server.stop(0);
    }

    private void categories(HttpExchange exchange) throws IOException, JSONException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            respond(exchange, 405, new JSONObject().put("status", false).put("message", "POST only"));
            return;
        }
        Map<String, String> form = form(exchange.getRequestBody());
        if (form.getOrDefault("device_type", "").isEmpty() || form.getOrDefault("device_token", "").isEmpty()) {
            respond(exchange, 400, new JSONObject().put("status", false).put("message", "device_type and device_token are required"));
            return;
        }
        JSONArray data = new JSONArray();
        for (Map<String, String> category : categories) {
            if (category.getOrDefault("cat_parent_id", "").equals(form.getOrDefault("cat_id", ""))) {
                data.put(new JSONObject(category));
            }
        }
        respond(exchange, 200, new JSONObject().put("status", true).put("data", data));
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.transferTo(bytes);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void respond(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
