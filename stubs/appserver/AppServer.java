package appserver;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own servers, which can't be had: the community/user/shop/order API of the
 * api.base.url client (and the vendor hosts its clients name in full, which HttpClientModule sends
 * here with the host as the first path segment, dropped below), and the diagnosis cloud. One
 * com.sun.net.httpserver server on this machine; what a user stores is kept in memory (Store) and
 * comes back in the lists and details that ask for it. Payment is not rebuilt: an order stays unpaid
 * unless a test calls markPaid. Verify codes are "sent" by printing them (and verifyCode(account)).
 */
public class AppServer {
    /** An answer other than 200: the error body the app's clients read ("message", "msg", "code"). */
    public static class Fail extends RuntimeException {
        final int status;
        final int code;

        public Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Handler> actions = new LinkedHashMap<>();
    final Store store = new Store();
    /** Where the store is kept between runs (the start command's server), or null. */
    private java.nio.file.Path file;
    /** The catalogue the jobs need (stubs/appserver/catalogue.json): countries and states, sold products, soft list, tags. */
    final JsonObject catalogue;

    public AppServer(int port) throws IOException {
        catalogue = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/appserver/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        }));
        Accounts accounts = new Accounts(this);
        accounts.register();
        Content content = new Content(this, accounts);
        content.register();
        new Community(this, accounts, content).register();
        new Posts(this, accounts, content).register();
        Shop shop = new Shop(this);
        shop.register();
        new Cloud(this, shop).register();
        new Information(this, shop).register();
        new Feedback(this).register();
        new Help(this).register();
        new Addresses(this).register();
        new Wallet(this).register();
        new Settings(this).register();
        new Firmware(this).register();
        on("POST", "/", r -> {
            Handler action = actions.get(r.get("action"));
            if (action == null) throw new Fail(404, 404, "No such action.");
            return action.handle(r);
        });
        http.start();
    }

    /**
     * The start command's server: one on the port of [baseUrl] (this machine), unless something listens there; null then.
     * What it keeps is in [file] (read back when the next start makes a server), so that accounts and what users stored
     * outlive one run of the app.
     */
    public static AppServer startAt(String baseUrl, java.nio.file.Path file) throws IOException {
        int port = java.net.URI.create(baseUrl).getPort();
        try (java.net.Socket probe = new java.net.Socket("127.0.0.1", port < 0 ? 80 : port)) {
            return null;
        } catch (IOException nothingListens) {
            AppServer server = new AppServer(port < 0 ? 80 : port);
            if (java.nio.file.Files.exists(file)) server.store.load(file);
            server.file = file;
            return server;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verify code issued for an e-mail or phone (what the user would read in the mail). */
    public String verifyCode(String account) {
        return store.codes.get(account);
    }

    /** What the server keeps of a kind ("feedback", "orders", "devices", ...), oldest first. */
    public List<JsonObject> stored(String kind) {
        return store.list(kind);
    }

    /** Points the app's diagnosis cloud address settings (PreferenceHelper) at the server of [baseUrl]. */
    public static void pointSettings(android.content.Context context, String baseUrl) {
        Cloud.pointSettings(context, baseUrl);
    }

    /** A test's own payment: the order becomes paid. */
    public void markPaid(String orderNo) {
        store.paid.add(orderNo);
    }

    /** Adds a call of the passport service: a POST to "/" whose "action" field names it. */
    void onAction(String action, Handler handler) {
        actions.put(action, handler);
    }

    /** Adds a route; in the path, {x} matches one segment, read back with req.path("x"). */
    void on(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        Pattern pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
        routes.add(new Object[]{method, pattern, names, handler});
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] pack = null; // a package's bytes (Cloud's soft downloads)
        try {
            Req req = new Req(exchange, store);
            Object reply = null;
            boolean found = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(req.path);
                if (!m.matches() || !(route[0].equals("*") || route[0].equals(req.method))) continue;
                List<String> names = (List<String>) route[2];
                for (int i = 0; i < names.size(); i++) req.params.put(names.get(i), m.group(i + 1));
                reply = ((Handler) route[3]).handle(req);
                found = true;
                break;
            }
            if (!found) {
                System.out.println("appserver: no such path: " + req.method + " " + req.path);
                throw new Fail(404, 404, "no such path: " + req.path);
            }
            if (reply instanceof byte[]) pack = (byte[]) reply;
            body = reply instanceof String ? (String) reply : pack != null ? "" : GSON.toJson(reply);
        } catch (Fail f) {
            status = f.status;
            exchange.getResponseHeaders().set("code", String.valueOf(f.code));
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("message", f.getMessage());
            error.addProperty("msg", f.getMessage());
            body = error.toString();
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"code\":500,\"message\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        if (file != null) store.save(file);
        byte[] bytes = pack != null ? pack : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", pack != null ? "application/zip"
                : (body.startsWith("<") ? "text/xml" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The envelope of BaseResult replies: code 0, msg, data. */
    static JsonObject ok(Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "success");
        result.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return result;
    }

    static JsonElement tree(Object o) {
        return GSON.toJsonTree(o);
    }

    /** One request: method, path (the vendor host segment dropped), query and form/JSON fields, the signed-in user. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final String token;
        /** The request's body as text (a SOAP call's envelope). */
        final String body;
        /** The request's headers (the T-Box account's "sign"). */
        final com.sun.net.httpserver.Headers headers;
        private final Store store;

        Req(HttpExchange exchange, Store store) throws IOException {
            this.store = store;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/[\\w.-]+\\.example/", "/");
            parse(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            body = text;
            headers = exchange.getRequestHeaders();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(text);
            } else if (type.startsWith("application/json") && !text.isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else if (type.startsWith("multipart/form-data")) {
                multipart(text, type.substring(type.indexOf("boundary=") + 9));
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : params.get("token");
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        /** The text parts of a multipart body (a file part keeps its file name). */
        private void multipart(String text, String boundary) {
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (!name.find() || start < 0) continue;
                String value = name.group(3) != null ? name.group(3) : part.substring(start + 4).replaceAll("\r\n$", "");
                params.put(name.group(1), value);
            }
        }

        String get(String name) {
            return params.get(name);
        }

        String get(String name, String otherwise) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? otherwise : v;
        }

        int num(String name, int otherwise) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        long id(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (RuntimeException e) {
                throw new Fail(404, 404, "no such id: " + params.get(name));
            }
        }

        /** The signed-in user, or null for a guest. */
        Store.User userOrNull() {
            return token == null ? null : store.sessions.get(token);
        }

        /** The signed-in user; a guest gets 401, as the server refuses a call that needs an account. */
        Store.User user() {
            Store.User user = userOrNull();
            if (user == null) throw new Fail(401, 401, "Unauthenticated.");
            return user;
        }
    }
}
