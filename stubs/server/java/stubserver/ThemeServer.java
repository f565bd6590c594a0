/*
 * Stand-in for the theme's servers, which cannot be reached from here: api.example and
 * themecdn.example (settings, hyperpush), cdn.example (pictures) and harvester.example (download
 * and experiment events). It answers the methods of api/Api that the app calls on 127.0.0.1 from
 * the files in stubs/server/data, with "{base}" in them replaced by its own base URL so that
 * picture URLs point back at it, and serves the pictures in the sibling folder stubs/server/img
 * under /img/. Every tracked call is counted, kept and logged.
 *
 * Run from the project root: java stubs/server/java/stubserver/ThemeServer.java [port]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeServer {

    private final HttpServer server;
    private final Path dataDir;
    private final Path imgDir;
    private final Map<String, Integer> counts = new HashMap<>();
    private final List<String> recorded = new ArrayList<>();

    private ThemeServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.imgDir = dataDir.toAbsolutePath().normalize().resolveSibling("img");
    }

    /**
     * Starts serving on 127.0.0.1; port 0 takes any free port.
     */
    public static ThemeServer start(int port, Path dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ThemeServer themeServer = new ThemeServer(httpServer, dataDir);
        httpServer.createContext("/", themeServer::handle);
        httpServer.start();
        return themeServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * How many requests to this path were answered with success.
     */
    public synchronized int count(String path) {
        return counts.getOrDefault(path, 0);
    }

    /**
     * The tracked calls, each as path?parameters, oldest first.
     */
    public synchronized List<String> recorded() {
        return new ArrayList<>(recorded);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String params = exchange.getRequestURI().getRawQuery();
            Map<String, String> fields = parse(params);

            if (path.startsWith("/img/")) {
                servePicture(exchange, path.substring("/img/".length()));
                return;
            }
            switch (path) {
                case "/api/theme/settings":
                    if (knownTheme(exchange, "settings/", fields.get("t"))) {
                        serveData(exchange, path, dataDir.resolve("settings/" + fields.get("t") + ".json"));
                    }
                    break;
                case "/api/theme/hyperpush":
                    if (knownTheme(exchange, "hyperpush/", fields.get("t"))) {
                        serveData(exchange, path, dataDir.resolve("hyperpush/" + fields.get("t") + ".json"));
                    }
                    break;
                case "/download":
                    if (knownTheme(exchange, "settings/", fields.get("t"))) {
                        record(exchange, path, params);
                    }
                    break;
                case "/experiments/event":
                    record(exchange, path, params);
                    break;
                default:
                    sendJson(exchange, 404, "{\"error\":\"no such endpoint\"}");
                    break;
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * True when data/{folder}{theme}.json is stored; otherwise answers 400 for a missing or
     * malformed theme id and 404 for an unknown theme.
     */
    private boolean knownTheme(HttpExchange exchange, String folder, String theme) throws IOException {
        if (theme == null || !theme.matches("\\d+")) {
            sendJson(exchange, 400, "{\"error\":\"t must name a theme\"}");
            return false;
        } else if (!Files.isRegularFile(dataDir.resolve(folder + theme + ".json"))) {
            sendJson(exchange, 404, "{\"error\":\"unknown theme " + theme + "\"}");
            return false;
        }
        return true;
    }

    private void serveData(HttpExchange exchange, String path, Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        synchronized (this) {
            counts.merge(path, 1, Integer::sum);
        }
        sendJson(exchange, 200, json.replace("{base}", baseUrl()));
    }

    private void servePicture(HttpExchange exchange, String name) throws IOException {
        Path file = imgDir.resolve(name).normalize();
        if (!file.startsWith(imgDir) || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, "{\"error\":\"no such picture\"}");
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private void record(HttpExchange exchange, String path, String params) throws IOException {
        int count;
        String call = path + "?" + (params == null ? "" : params);
        synchronized (this) {
            count = counts.merge(path, 1, Integer::sum);
            recorded.add(call);
        }
        System.out.println("recorded #" + count + " " + call);
        sendJson(exchange, 200, "{\"status\":\"ok\",\"count\":" + count + "}");
    }

    /**
     * Splits a query string into its decoded fields.
     */
    private static Map<String, String> parse(String params) {
        Map<String, String> fields = new HashMap<>();
        if (params != null && !params.isEmpty()) {
            for (String pair : params.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ThemeServer themeServer = start(port, Paths.get("stubs/server/data"));
        System.out.println(themeServer.baseUrl());
    }
}
