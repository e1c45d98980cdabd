package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for the app's API server (https://api.example/), a small program of our own written
 * from what the app sends and reads. It keeps what the app saves in a {@link Store} (in memory, or
 * in a JSON file given at start) and answers every call from that state in the app's BaseBean
 * shape: {"code":0,"message":"...","success":true,"data":...}.
 *
 * Start it for a person with: mvn -q exec:java@server [-Dserver.port=8089] [-Dserver.data=state.json]
 * Tests start it in-process with {@link #start(int, File)}.
 */
public class ApiServer {
    public static final Logger LOG = Logger.getLogger("stubs.server");
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: answers a request from the store, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A failed call: answered as BaseBean with this code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What the app sent: path, query and form parameters, JSON body, headers and uploaded files. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final List<Part> files = new ArrayList<>();
        public JsonElement json;
        /** The body as sent (e.g. a file PUT as application/octet-stream). */
        public byte[] raw;
        public ApiServer server;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null && json != null && json.isJsonObject()) {
                JsonElement element = json.getAsJsonObject().get(name);
                if (element != null && !element.isJsonNull()) {
                    value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
                }
            }
            return value;
        }

        public String require(String name, String message) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(1, message);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** One uploaded file of a multipart request. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final Store store;
    public final File filesDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public ApiServer(File dataFile) throws IOException {
        this.store = new Store(dataFile);
        this.filesDir = Files.createTempDirectory("stub-files").toFile();
        Sessions.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        CustomerRoutes.register(this);
        HousekeeperRoutes.register(this);
        RemarkRoutes.register(this);
        ContractRoutes.register(this);
        WebRoutes.register(this);
        MineRoutes.register(this);
    }

    /** Registers an endpoint under its path after the host, e.g. "belreria-hr/v1/customer/save". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The address that the app's "https://api.example/" is mapped to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static ApiServer shared;

    /** The one in-process server of a test JVM, which the tests of every Robolectric sandbox share. */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = start(0, null);
        }
        return shared;
    }

    public static ApiServer start(int port, File dataFile) throws IOException {
        ApiServer server = new ApiServer(dataFile);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        LOG.info("API stand-in listening on " + server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] answer;
        String type = "application/json;charset=utf-8";
        try {
            if (path.startsWith("files/")) {
                File file = new File(filesDir, path.substring(6));
                answer = Files.readAllBytes(file.toPath());
                type = "application/octet-stream";
            } else {
                Request request = read(exchange, path);
                Handler handler = routes.get(path);
                Object data;
                int code = 0;
                String message = "success";
                if (handler == null) {
                    code = 404;
                    message = "no such endpoint: " + path;
                    data = null;
                    LOG.warning(message);
                } else {
                    try {
                        synchronized (store) {
                            data = handler.handle(request);
                        }
                    } catch (ApiError e) {
                        code = e.code;
                        message = e.getMessage();
                        data = null;
                    }
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("code", code);
                bean.addProperty("message", message);
                bean.addProperty("success", code == 0);
                bean.add("data", GSON.toJsonTree(data));
                answer = GSON.toJson(bean).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, answer.length);
        } catch (Exception e) {
            LOG.warning("failed " + path + ": " + e);
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, answer.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Request read(HttpExchange exchange, String path) throws IOException {
        Request request = new Request(path);
        request.server = this;
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        request.raw = body;
        String contentType = String.valueOf(request.header("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else if (contentType.contains("json") && body.length > 0) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0 && !contentType.startsWith("application/octet-stream")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + boundary)) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = section.substring(0, split);
            String content = section.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.add(new Part(name, fileName, data));
            } else if (name != null) {
                request.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int start = head.indexOf(" " + name + "=\"");
        if (start < 0) {
            start = head.indexOf(";" + name + "=\"");
        }
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Keeps an uploaded file and returns the address that serves it back. */
    public String saveFile(Part part) throws IOException {
        String name = store.nextId() + "-" + new File(part.fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(filesDir, name).toPath(), part.data);
        return baseUrl() + "files/" + name;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("server.port", 8089);
        String data = System.getProperty("server.data");
        start(port, data == null ? null : new File(data));
    }
}
