// Stand-in for the app's own API server and resource hosts (api.prayer-times.example and the audio hosts),
// which can't be had here: a small HTTP server on 127.0.0.1 from the JDK that answers the app's requests
// from the data files in stubs/data. The start command and the tests start it and point AppConfig.baseUrl at it.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {

    /** One request as the routes see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body as a JSON object; an empty object when there is none. */
        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public interface Route {
        /** Returns the answer's text (JSON or HTML); null answers 404. */
        String answer(StubServer server, Request request) throws Exception;
    }

    /** The data folder: stubs/data under the project's folder. */
    public static final File DATA = new File(System.getProperty("stubs.data", "stubs/data"));

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with every route of the app's API. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        Routes.register(server);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, with its trailing slash, as AppConfig.baseUrl takes it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers requests to path (without the leading slash); a path ending in "*" answers every path with that prefix. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String query = exchange.getRequestURI().getRawQuery();
            Request request = new Request(exchange.getRequestMethod(), path, query == null ? "" : query,
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Route route = routes.get(path);
            for (Map.Entry<String, Route> prefix : routes.entrySet()) {
                String key = prefix.getKey();
                if (route == null && key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                    route = prefix.getValue();
                }
            }
            if (route != null) {
                String text = route.answer(this, request);
                if (text == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, text.startsWith("<") ? "text/html; charset=utf-8"
                            : "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            // Anything else is a file of the data folder (audio, images), fetched as it is.
            File file = new File(DATA, path);
            if (path.contains("..") || !file.isFile()) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
