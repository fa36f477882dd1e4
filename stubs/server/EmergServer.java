package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the services back end that the app's ServiceApi calls, which can't be had here.
 * It listens on 127.0.0.1 only and answers from its data files (data/: the app data, the
 * services, the document template) and from what is posted to it: submissions become orders with
 * their history and notifications, uploads are stored and served back. Nothing is kept on disk.
 * Run: java stubs/server/EmergServer.java [port] [data folder]   (default 8080, stubs/server/data)
 */
public final class EmergServer {
    private final Path data;
    private final HttpServer http;
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new LinkedHashMap<>();
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private int nextOrder = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        EmergServer server = start(port, data);
        System.out.println("EMERG stand-in listening on " + server.address());
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static EmergServer start(int port, Path data) throws IOException {
        return new EmergServer(port, data);
    }

    private EmergServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** The address the app's server setting takes, e.g. http://127.0.0.1:8080. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- routing

    private static final Pattern SLUG = Pattern.compile("/api/([A-Za-z0-9_-]+)(/fieldHandler|/findOne)?");

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/files/") && method.equals("GET")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (!path.startsWith("/api/")) {
                Path file = data.resolve(path.substring(1)).normalize();
                if (!file.startsWith(data) || !Files.isRegularFile(file)) throw new HttpError(404, "Not found: " + path);
                send(exchange, 200, "text/plain; charset=utf-8", Files.readAllBytes(file));
                return;
            }
            Object body = method.equals("POST") && !path.equals("/api/Documents/bucket") ? Json.parse(readBody(exchange)) : null;
            Object answer;
            Object appData = appData();
            if (inMaintenance(appData)) {
                throw new HttpError(418, "");
            } else if (path.equals("/api/misc/appData")) {
                answer = appData;
            } else if (path.equals("/api/dynamic_services/findOne")) {
                answer = findService(Json.parse(query.getOrDefault("filter", "{}")));
            } else if (path.equals("/api/Documents/createPostPolicy")) {
                answer = createPostPolicy(map(body));
            } else if (path.equals("/api/Documents/bucket")) {
                storeMultipart(exchange);
                send(exchange, 204, null, new byte[0]);
                return;
            } else if (path.equals("/api/Documents/upload")) {
                answer = uploadBase64(map(body));
            } else if (path.equals("/api/Notifications")) {
                answer = notificationsOf(exchange, true);
            } else if (path.equals("/api/Notifications/count")) {
                answer = Map.of("count", notificationsOf(exchange, false).stream().filter(n -> !Boolean.TRUE.equals(n.get("isSeen"))).count());
            } else {
                Matcher m = SLUG.matcher(path);
                if (!m.matches()) throw new HttpError(404, "Not found: " + path);
                String slug = m.group(1);
                if (m.group(2) == null && method.equals("POST")) {
                    answer = submit(slug, map(body));
                } else if ("/fieldHandler".equals(m.group(2))) {
                    answer = fieldHandler(slug, map(body));
                } else if ("/findOne".equals(m.group(2))) {
                    answer = findOrder(slug, map(Json.parse(query.getOrDefault("filter", "{}"))));
                } else {
                    throw new HttpError(404, "Not found: " + path);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (HttpError e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("statusCode", e.status);
            error.put("message", e.getMessage());
            error.put("errors", e.errors);
            send(exchange, e.status, "application/json; charset=utf-8", Json.write(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    Json.write(Map.of("statusCode", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- app data and services

    private Object appData() throws IOException {
        return Json.parse(Files.readString(data.resolve("appData.json")));
    }

    private static boolean inMaintenance(Object appData) {
        Map<String, Object> maintenance = map(map(map(appData).get("config")).get("maintenance"));
        return Boolean.TRUE.equals(maintenance.get("enabled"));
    }

    private Map<String, Object> service(String slug) throws IOException {
        Path file = data.resolve("services").resolve(slug + ".json");
        if (!slug.matches("[A-Za-z0-9_-]+") || !Files.isRegularFile(file)) throw new HttpError(404, "Unknown service " + slug);
        return map(Json.parse(Files.readString(file)));
    }

    /** filter: {"where": {"serviceSlug": "EMERG"}, ...} */
    private Object findService(Object filter) throws IOException {
        Object slug = map(map(filter).get("where")).get("serviceSlug");
        if (slug == null) throw new HttpError(400, "filter.where.serviceSlug is required");
        return service(slug.toString());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /** The fields of the service's first activity's first step, by name. */
    private static Map<String, Object> fields(Map<String, Object> service) {
        Map<String, Object> activity = list(service.get("activities")).stream().findFirst().orElse(Map.of());
        return map(list(activity.get("steps")).stream().findFirst().orElse(Map.of()).get("fieldsSchema"));
    }

    /**
     * Options of a field whose service entry "fieldHandlers" names: {"dependsOn": field,
     * "options": {value of that field: [options]}}; the request's data holds the form's values.
     */
    private Object fieldHandler(String slug, Map<String, Object> request) throws IOException {
        Object fieldId = request.get("fieldId");
        Map<String, Object> handler = map(map(service(slug).get("fieldHandlers")).get(String.valueOf(fieldId)));
        if (handler.isEmpty()) throw new HttpError(404, "No handler for field " + fieldId);
        Object parentValue = map(request.get("data")).get(String.valueOf(handler.get("dependsOn")));
        return map(handler.get("options")).getOrDefault(String.valueOf(parentValue), List.of());
    }

    // ---------------------------------------------------------------- orders

    /** The form's values become an order; its "deviceToken" is the device to notify of it. */
    private Object submit(String slug, Map<String, Object> form) throws IOException {
        Map<String, Object> service = service(slug);
        List<Map<String, Object>> errors = new ArrayList<>();
        fields(service).forEach((name, value) -> {
            Map<String, Object> field = map(value);
            Object given = form.get(name);
            boolean empty = given == null || given.toString().isBlank() || given instanceof List && ((List<?>) given).isEmpty();
            if (!Boolean.TRUE.equals(field.get("optional")) && !"label".equals(field.get("type")) && empty
                    && !Boolean.TRUE.equals(field.get("hidden"))) {
                errors.add(Map.of("name", name, "message", name + " is required"));
            }
        });
        if (!errors.isEmpty()) throw new HttpError(422, "The request is not valid", errors);
        int number = nextOrder++;
        String now = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
        Map<String, Object> activity = list(service.get("activities")).stream().findFirst().orElse(Map.of());
        Map<String, Object> order = new LinkedHashMap<>(form);
        order.put("id", UUID.randomUUID().toString());
        order.put("ID", number);
        order.put("requestRefId", String.format("%s-%06d", slug, number));
        order.put("serviceSlug", slug);
        order.put("activityId", activity.getOrDefault("activityId", ""));
        order.put("activityName", activity.getOrDefault("activityName", ""));
        order.put("status", "submitted");
        order.put("createdAt", now);
        order.put("updatedAt", now);
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(Map.of("activityId", activity.getOrDefault("activityId", ""), "activityName", activity.getOrDefault("activityName", ""),
                "status", "submitted", "time", now));
        order.put("history", history);
        order.put("documents", service.getOrDefault("documents", List.of()));
        orders.put(order.get("requestRefId").toString(), order);
        Object deviceToken = form.get("deviceToken");
        if (deviceToken != null && !deviceToken.toString().isEmpty()) notify(deviceToken.toString(), slug, order, "submitted");
        return order;
    }

    private void notify(String deviceToken, String slug, Map<String, Object> order, String status) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("serviceSlug", slug);
        meta.put("requestRefId", order.get("requestRefId"));
        meta.put("ID", order.get("ID"));
        meta.put("newStatus", status);
        meta.put("deviceToken", deviceToken);
        Map<String, Object> notification = new LinkedHashMap<>();
        notification.put("id", UUID.randomUUID().toString());
        notification.put("meta", meta);
        notification.put("type", "statusChange");
        notification.put("isRead", false);
        notification.put("isSeen", false);
        notification.put("createdAt", order.get("updatedAt"));
        notification.put("title", order.get("requestRefId"));
        notification.put("body", "طلبك رقم " + order.get("requestRefId") + ": " + status);
        notifications.add(notification);
    }

    /** filter: {"where": {"requestRefId": "..."}, "withDocuments": true} */
    private Object findOrder(String slug, Map<String, Object> filter) throws IOException {
        service(slug);
        Object refId = map(filter.get("where")).get("requestRefId");
        Map<String, Object> order = orders.get(String.valueOf(refId));
        if (order == null || !slug.equals(order.get("serviceSlug"))) throw new HttpError(404, "No order " + refId);
        return order;
    }

    /** The device's notifications for the service; listing them marks them seen. */
    private List<Map<String, Object>> notificationsOf(HttpExchange exchange, boolean markSeen) {
        String token = exchange.getRequestHeaders().getFirst("device-token");
        String slug = exchange.getRequestHeaders().getFirst("anonymous-service-slug");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> n : notifications) {
            Map<String, Object> meta = map(n.get("meta"));
            if (String.valueOf(token).equals(meta.get("deviceToken")) && String.valueOf(slug).equals(meta.get("serviceSlug"))) {
                found.add(new LinkedHashMap<>(n));
                if (markSeen) n.put("isSeen", true);
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- uploads

    private Map<String, Object> fileEntry(String key, String fileName, String fileType) {
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("url", "/files/" + key);
        file.put("fileName", fileName);
        file.put("fileType", fileType);
        return file;
    }

    /** A policy for one file: the form fields to post with it, to this server's own bucket. */
    private Object createPostPolicy(Map<String, Object> request) {
        String key = UUID.randomUUID() + "-" + request.getOrDefault("fileName", "file");
        String type = String.valueOf(request.getOrDefault("fileType", "application/octet-stream"));
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("key", key);
        fields.put("Content-Type", type);
        Map<String, Object> policy = new LinkedHashMap<>();
        Map<String, Object> file = fileEntry(key, String.valueOf(request.get("fileName")), type);
        file.put("url", address() + file.get("url"));
        policy.put("data", file);
        policy.put("fields", fields);
        policy.put("url", address() + "/api/Documents/bucket");
        return policy;
    }

    /** A multipart POST: the policy's fields, then the file; it is stored under the field "key". */
    private void storeMultipart(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (!boundary.find()) throw new HttpError(400, "Not a multipart body");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String key = null, type = "application/octet-stream";
        byte[] content = null;
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) content = value.getBytes(StandardCharsets.ISO_8859_1);
            else if (name.group(1).equals("key")) key = value;
            else if (name.group(1).equals("Content-Type")) type = value;
        }
        if (key == null || content == null) throw new HttpError(400, "key and file are required");
        files.put(key, content);
        fileTypes.put(key, type);
    }

    private Object uploadBase64(Map<String, Object> body) {
        Object encoded = body.get("encodedFile");
        if (encoded == null) throw new HttpError(400, "encodedFile is required");
        String fileName = String.valueOf(body.getOrDefault("fileName", "file"));
        String key = UUID.randomUUID() + "-" + fileName;
        files.put(key, Base64.getDecoder().decode(encoded.toString()));
        String type = String.valueOf(body.getOrDefault("fileType", "application/octet-stream"));
        fileTypes.put(key, type);
        Map<String, Object> file = fileEntry(key, fileName, type);
        file.put("url", address() + file.get("url"));
        return file;
    }

    private void serveFile(HttpExchange exchange, String key) throws IOException {
        byte[] content = files.get(URLDecoder.decode(key, StandardCharsets.UTF_8));
        if (content == null) throw new HttpError(404, "No file " + key);
        send(exchange, 200, fileTypes.get(URLDecoder.decode(key, StandardCharsets.UTF_8)), content);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class HttpError extends RuntimeException {
        final int status;
        final List<Map<String, Object>> errors;

        HttpError(int status, String message) {
            this(status, message, List.of());
        }

        HttpError(int status, String message, List<Map<String, Object>> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The little JSON the API needs: objects, arrays, strings, numbers, booleans and null. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            if (text == null || text.isBlank()) return null;
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.at != text.length()) throw new HttpError(400, "Bad JSON at " + json.at);
            return value;
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        private Object value() {
            space();
            if (at >= text.length()) throw new HttpError(400, "Bad JSON: unexpected end");
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                space();
                if (text.charAt(at) == '}') { at++; return map; }
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    map.put(key, value());
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}') throw new HttpError(400, "Bad JSON at " + at);
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                space();
                if (text.charAt(at) == ']') { at++; return list; }
                do {
                    list.add(value());
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') throw new HttpError(400, "Bad JSON at " + at);
                return list;
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            String number = text.substring(start, at);
            if (number.isEmpty()) throw new HttpError(400, "Bad JSON at " + at);
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number);
        }

        private void expect(char c) {
            if (text.charAt(at++) != c) throw new HttpError(400, "Bad JSON: expected " + c + " at " + (at - 1));
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = text.charAt(at++);
                if (c == '"') return out.toString();
                if (c != '\\') { out.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> { out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; }
                    default -> out.append(e);
                }
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                out.append(value);
            } else if (value instanceof Map<?, ?> map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List<?> list) {
                out.append('[');
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) out.append(',');
                    write(list.get(i), out);
                }
                out.append(']');
            } else {
                out.append('"');
                for (char c : value.toString().toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            }
        }
    }
}
