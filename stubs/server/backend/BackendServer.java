// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
// (plain JDK com.sun.net.httpserver with Gson) that keeps what the app sends in memory (Store) and
// answers in the app's envelope {"errorCode":1000,"errorMessage":"","data":...}. Each area of the app
// adds its endpoints in a file of its own (AuthEndpoints, ...). Start: main(port) or start(port).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int SUCCESS = 1000;
    /** Unknown or expired token: the app sends the user back to login. */
    public static final int TOKEN_INVALID = 1013;
    public static final int FAILED = 1001;
    public static final String API_ROOT = "/device";

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failed call: answered in the envelope with this code and message. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Bytes answered as they are, without the envelope. */
    public static class Raw {
        final byte[] bytes;
        final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final Store store;

        Request(String path, Store store) {
            this.path = path;
            this.store = store;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The value of a required parameter; a missing or empty one is an error. */
        public String require(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(FAILED, "缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in account that the token parameter names. */
        public Store.Account account() throws ApiError {
            Store.Account account = store.accountByToken(params.get("token"));
            if (account == null) {
                throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return account;
        }
    }

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    public BackendServer() {
        AuthEndpoints.register(this);
        WorkroomEndpoints.register(this);
        PublicAccountEndpoints.register(this);
        PatientEndpoints.register(this);
        FollowupEndpoints.register(this);
        PrescriptionEndpoints.register(this);
        InquiryEndpoints.register(this);
        DoctorEndpoints.register(this);
        MoneyEndpoints.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(API_ROOT + path, handler);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API_ROOT;
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(path, store);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request.params, request.files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }

        Handler handler = routes.get(path);
        if (handler == null) {
            if (!path.startsWith(API_ROOT + "/") || path.startsWith(API_ROOT + "/web/")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path));
            } else {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Object data;
        int code = SUCCESS;
        String message = "";
        try {
            synchronized (store) {
                data = handler.handle(request);
            }
        } catch (ApiError e) {
            data = null;
            code = e.code;
            message = e.getMessage();
        } catch (RuntimeException e) {
            data = null;
            code = FAILED;
            message = String.valueOf(e);
        }
        if (data instanceof Raw) {
            send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errorCode", code);
        envelope.addProperty("errorMessage", message);
        envelope.add("data", gson.toJsonTree(data));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** The plain page answered for the web paths that WebView screens open. */
    private static byte[] page(String path) {
        String html = "<html><head><title>" + path + "</title></head><body><p>Backend stand-in page: " + path
                + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in at " + server.rootUrl());
    }
}
