/*
 * Backend stand-in for the e-library app. NOT part of the app: one in-memory HTTP server (the
 * JDK's com.sun.net.httpserver with Gson, no framework) that serves every method of
 * ApiELibraryService, ApiAuthCentralizedService and RefreshTokenService at the paths those
 * interfaces declare (the interfaces in src/main/java/com/zalvivio/ilibrarycore/api and
 * com/zalvivio/core/token are the table), seeded at start from seed.json
 * (stubs/backend/data). It does the real work: accounts, expiring access tokens and refresh,
 * borrowing and queues, reviews, comments, feeds, e-library membership, donations with a billing
 * stand-in (an invoice stays unpaid until a test calls markInvoicePaid), notifications, uploads
 * and the files (books, covers, media, uploads) under /storage/. Mail (e-mail verification and
 * password-reset links) goes to an outbox that tests read with mails(); Google's sign-in is not
 * rebuilt: the access tokens Google would hand out and their accounts are seed rows
 * (google_accounts), and a Google account new to the server signs up.
 *
 * Every base URL of AppConfig is a path prefix on this one server (v1, v2, auth, mccp,
 * storage-client, storage, web); one leading prefix is stripped before routing.
 * Tests: BackendServer.start(0) / stop(); the app: main() on the port of -Dilibrary.backend.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static stub.backend.Store.bool;
import static stub.backend.Store.eq;
import static stub.backend.Store.num;
import static stub.backend.Store.str;

public final class BackendServer {

    // ------------------------------------------------------------------ settings

    private static volatile long accessTokenLifetimeMillis = 15 * 60 * 1000L;
    /** Largest file the storage client accepts before answering "Quota capacity is exceed". */
    private static volatile long uploadQuotaBytes = 5L * 1024 * 1024;
    private static final int LOAN_DAYS = 7;
    private static final Set<String> PREFIXES = Set.of("v1", "v2", "auth", "mccp", "storage-client");

    /** Lifetime of newly issued access tokens (tests shorten it to see a refresh). */
    public static void setAccessTokenLifetimeSeconds(long seconds) {
        accessTokenLifetimeMillis = seconds * 1000L;
    }

    public static void setAccessTokenLifetimeMillis(long millis) {
        accessTokenLifetimeMillis = millis;
    }

    public static void setUploadQuotaBytes(long bytes) {
        uploadQuotaBytes = bytes;
    }

    // ------------------------------------------------------------------ state

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private volatile Store db = new Store();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> contentPasswords = new ConcurrentHashMap<>(); // DRM book file path -> content password
    private final Map<String, String[]> accessTokens = new ConcurrentHashMap<>();   // token -> {userId, expiresAtMillis}
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();   // token -> userId
    private final Set<String> revokedTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> uploadSignatures = new ConcurrentHashMap<>(); // bucket/key -> sig
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private JsonObject seed;
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
    }

    /** Starts a seeded server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.seed = loadSeed();
            s.load();
            s.registerRoutes();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.executor);
            s.http.createContext("/", s::serve);
            s.http.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        return s;
    }

    private static BackendServer shared;

    /**
     * Tests: the one server of this JVM on the given port, seeded afresh for each caller, so a test
     * starts from seed.json whatever the tests before it changed.
     */
    public static synchronized BackendServer shared(int port) {
        if (shared == null) {
            shared = start(port);
        } else {
            shared.reset();
        }
        return shared;
    }

    /** Back to seed.json: every row, file and token of the run so far is dropped. */
    public void reset() {
        synchronized (lock) {
            db = new Store();
            files.clear();
            accessTokens.clear();
            refreshTokens.clear();
            revokedTokens.clear();
            uploadSignatures.clear();
            load();
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's -Dilibrary.backend / AppConfig setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) {
        String backend = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/");
        int port = URI.create(backend).getPort();
        BackendServer s = start(port < 0 ? 80 : port);
        System.out.println("backend stand-in listening on " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    // ------------------------------------------------------------------ test hooks (not HTTP)

    /**
     * Billing stand-in: marks the invoice paid (by transaction id, transaction code or order box id),
     * adds the donated copies to the target e-libraries and records the donors. False if unknown.
     * Payment status as the app reads it: 1 waiting for payment, 2 proof under verification,
     * 3 verified (paid).
     */
    public boolean markInvoicePaid(String id) {
        synchronized (lock) {
            JsonObject trx = db.first("transactions", t -> eq(t, "id", id) || eq(t, "transaction_code", id) || eq(t, "order_box_id", id));
            if (trx == null) return false;
            if (num(trx, "payment_status", 0) == 3) return true;
            trx.addProperty("payment_status", 3);
            trx.addProperty("paid_at", now());
            JsonObject box = db.get("order_boxes", str(trx, "order_box_id"));
            box.addProperty("status", "completed");
            box.addProperty("payment_status", 3);
            for (JsonObject item : db.where("order_items", i -> eq(i, "order_box_id", box.get("id").getAsString()))) {
                JsonObject book = db.get("books", str(item, "order_type_id"));
                if (book == null) continue;
                String target = str(item, "epustaka_id");
                JsonObject copy = db.first("books", b -> eq(b, "epustaka_id", target)
                        && (eq(b, "id", str(book, "id")) || eq(b, "book_isbn", str(book, "book_isbn"))));
                if (copy == null) {
                    copy = book.deepCopy();
                    copy.addProperty("id", db.newId("b"));
                    copy.addProperty("epustaka_id", target);
                    copy.addProperty("total_qty", 0);
                    copy.addProperty("donation", false);
                    copy.addProperty("created_at", now());
                    db.insert("books", copy);
                    files.put("covers/" + str(copy, "id") + ".png", files.get("covers/" + str(book, "id") + ".png"));
                    copyBookFile(book, copy);
                }
                copy.addProperty("total_qty", num(copy, "total_qty", 0) + num(item, "number_of_copy", 1));
                db.insert("donors", obj("book_id", str(book, "id"), "target_book_id", str(copy, "id"),
                        "user_id", str(box, "user_id"), "number_of_copy", num(item, "number_of_copy", 1),
                        "epustaka_id", target, "transaction_id", str(trx, "id"), "created_at", now()));
            }
            notify(str(box, "user_id"), "Donasi berhasil", "Terima kasih, pembayaran donasi " + str(trx, "transaction_code") + " diterima",
                    "DONATION", str(trx, "id"), "SYSTEM", null);
            return true;
        }
    }

    /** Tests: the rows of a table as the server holds them now (reports, blocks ...), each as JSON text. */
    public List<String> rows(String table) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : db.all(table)) out.add(o.toString());
            return out;
        }
    }

    /** Mail stand-in: the links of the mails sent to the address so far, oldest first. */
    public List<String> mails(String email) {
        synchronized (lock) {
            List<String> links = new ArrayList<>();
            for (JsonObject m : db.where("mails", x -> email.equalsIgnoreCase(str(x, "to")))) links.add(str(m, "link"));
            return links;
        }
    }

    // ------------------------------------------------------------------ seed and files

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            Path p = Path.of("stubs/backend/data/seed.json");
            in = Files.newInputStream(p);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void load() {
        for (String table : List.of("organizations", "districts", "users", "epustaka", "categories", "books",
                "media_categories", "multimedia", "news_categories", "news", "banners", "donation_programmes", "qr_codes", "feeds")) {
            for (JsonElement e : seed.getAsJsonArray(table)) db.insert(table, e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) db.insert("follows", e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("google_accounts")) db.insert("google_accounts", e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("memberships")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("created_at", now());
            db.insert("memberships", m);
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("created_at", now());
            n.addProperty("is_read", false);
            db.insert("notifications", n);
        }
        int[] colours = {0x3366cc, 0xcc6633, 0x339966, 0x996699, 0xcc3333, 0x336666};
        int i = 0;
        for (JsonObject b : db.all("books")) {
            files.put("covers/" + str(b, "id") + ".png", MediaFiles.png(60, 90, colours[i++ % colours.length]));
            writeBookFile(b, str(b, "id"));
        }
        for (JsonObject m : db.all("multimedia")) {
            String id = str(m, "id");
            boolean audio = eq(m, "type", "audio");
            m.addProperty("media_extension", audio ? "wav" : "mp4");
            int seconds = num(m, "media_duration", 2);
            m.addProperty("media_duration", seconds);
            files.put("media/" + id + (audio ? ".wav" : ".mp4"), audio ? MediaFiles.wav(seconds, 440) : MediaFiles.mp4(seconds));
            files.put("covers/" + id + ".png", MediaFiles.png(64, 64, colours[i++ % colours.length]));
        }
        for (String t : List.of("news", "epustaka", "organizations", "banners"))
            for (JsonObject o : db.all(t)) files.put("covers/" + str(o, "id") + ".png", MediaFiles.png(64, 40, colours[i++ % colours.length]));
        for (JsonElement e : seed.getAsJsonObject("payment_methods").getAsJsonArray("bank_transfers"))
            files.put("covers/" + str(e.getAsJsonObject(), "payment_type") + ".png", MediaFiles.png(32, 32, 0x224488));
        for (JsonElement e : seed.getAsJsonObject("payment_methods").getAsJsonArray("ewallets"))
            files.put("covers/" + str(e.getAsJsonObject(), "payment_type") + ".png", MediaFiles.png(32, 32, 0x228844));
    }

    private void writeBookFile(JsonObject b, String id) {
        byte[] bytes = eq(b, "file_ext", "pdf") ? MediaFiles.pdf(str(b, "book_title"))
                : MediaFiles.epub(id, str(b, "book_title"), str(b, "book_author"), str(b, "book_description"));
        if (bool(b, "using_drm")) {
            String password = hex(16);
            contentPasswords.put(bookFilePath(b, id), password);
            bytes = MediaFiles.drm(id + "." + str(b, "file_ext"), bytes, password);
        }
        files.put(bookFilePath(b, id), bytes);
    }

    private void copyBookFile(JsonObject from, JsonObject to) {
        files.put(bookFilePath(to, str(to, "id")), files.get(bookFilePath(from, str(from, "id"))));
        String password = contentPasswords.get(bookFilePath(from, str(from, "id")));
        if (password != null) contentPasswords.put(bookFilePath(to, str(to, "id")), password);
    }

    /**
     * The borrow key handed out with a loan: for a DRM book, Base64 of an IV and the AES/CBC cipher
     * text of the file's content password under the SHA-256 of user id, book id and e-library id
     * (the app's AESCrypt.decryptPass reverses it); a random token for other books.
     */
    private String borrowKey(String userId, JsonObject book) {
        String password = contentPasswords.get(bookFilePath(book, str(book, "id")));
        if (password == null) return hex(16);
        try {
            byte[] key = java.security.MessageDigest.getInstance("SHA-256").digest(
                    (userId + str(book, "id") + str(book, "epustaka_id")).getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(MediaFiles.encrypt(key, password.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DRM-marked books are stored with a trailing ".mdrm" (the app trims the URL after it). */
    private static String bookFilePath(JsonObject b, String id) {
        return "books/" + id + "." + str(b, "file_ext") + (bool(b, "using_drm") ? ".mdrm" : "");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    interface Route {
        Object handle(Req r) throws IOException;
    }

    static final class Req {
        String method;
        String path;
        String host;
        final Map<String, String> query = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        JsonObject body = new JsonObject();
        String contentType = "";
        String authorization;
        JsonObject user;
        String token;

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int qi(String name, int dflt) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        String b(String name) {
            return str(body, name);
        }
    }

    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = read(ex);
            synchronized (lock) {
                reply = dispatch(r);
            }
        } catch (HttpError e) {
            reply = new Reply(e.status, e.body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, error(500, "server_error", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.status == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        r.path = uri.getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + port();
        String rq = uri.getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            r.query.put(k, v);
        }
        try (InputStream in = ex.getRequestBody()) {
            r.raw = in.readAllBytes();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct;
        if (r.raw.length > 0 && !r.contentType.startsWith("multipart/")) {
            try {
                JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON (an uploaded file): stays in raw
            }
        }
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        return r;
    }

    private Reply dispatch(Req r) throws IOException {
        String path = r.path;
        if (path.startsWith("storage/")) return serveFile(path.substring("storage/".length()));
        if (path.startsWith("web/") || path.equals("web")) return webPage(r, path);
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String stripped = PREFIXES.contains(first) && path.length() > first.length() ? path.substring(first.length() + 1) : path;
        for (String candidate : new String[]{stripped, path}) {
            Route route = routes.get(r.method + " " + candidate);
            if (route != null) {
                r.path = candidate;
                return toReply(route.handle(r));
            }
            String[] seg = candidate.split("/");
            if (seg.length == 2) {
                route = routes.get(r.method + " " + seg[0] + "/{id}");
                if (route != null) {
                    r.path = candidate;
                    r.query.put("{id}", URLDecoder.decode(seg[1], StandardCharsets.UTF_8));
                    return toReply(route.handle(r));
                }
            }
            if (candidate.startsWith("put/") && r.method.equals("PUT")) return putUpload(r, candidate.substring(4));
        }
        throw new HttpError(404, error(404, "not_found", "No route " + r.method + " /" + r.path));
    }

    private Reply toReply(Object o) {
        if (o instanceof Reply) return (Reply) o;
        return new Reply(200, gson.toJson((JsonElement) o).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /**
     * The search screen sends its query URL-encoded (a space as '+'): the search routes decode it
     * once more; a query sent as typed (the filtered search) is kept when it does not decode.
     */
    private static Route encodedQuery(Route route) {
        return r -> {
            String q = r.q("q");
            if (q != null) {
                try {
                    r.query.put("q", URLDecoder.decode(q, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException typed) {
                    // left as typed
                }
            }
            return route.handle(r);
        };
    }

    /** A route that needs a valid bearer token. */
    private void auth(String method, String path, Route route) {
        on(method, path, r -> {
            requireUser(r);
            return route.handle(r);
        });
    }

    // ------------------------------------------------------------------ JSON helpers

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    private JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return gson.toJsonTree(v);
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private JsonObject ok(JsonElement data) {
        return obj("data", data, "meta", obj("message", "OK"));
    }

    private JsonObject message(String text) {
        return obj("data", obj("message", text), "meta", obj("message", text));
    }

    /** The list envelope: one page of rows (already filtered) with meta.total/offset/limit. */
    private JsonObject list(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int limit = r.qi("limit", 10), offset = r.qi("offset", 0);
        List<JsonObject> page = Store.page(rows, limit, offset);
        JsonArray data = new JsonArray();
        for (JsonObject row : page) data.add(view.apply(row));
        int total = rows.size();
        return obj("data", data, "meta", obj("total", total, "offset", offset, "limit", limit,
                "page", limit > 0 ? offset / limit + 1 : 1, "total_page", limit > 0 ? (total + limit - 1) / limit : 1));
    }

    static JsonObject error(int status, String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("status", status);
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject e2 = err.deepCopy();
        e2.addProperty("title", message);
        JsonArray errors = new JsonArray();
        errors.add(e2);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", err);
        o.add("errors", errors);
        o.add("meta", meta);
        return o;
    }

    private static HttpError fail(int status, String code, String message) {
        return new HttpError(status, error(status, code, message));
    }

    private static String now() {
        return iso(Instant.now());
    }

    private static final java.time.format.DateTimeFormatter ISO =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    private static String iso(Instant t) {
        return ISO.format(t);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private String base(Req r) {
        return "http://" + r.host + "/";
    }

    private String cover(Req r, String id) {
        return files.containsKey("covers/" + id + ".png") ? base(r) + "storage/covers/" + id + ".png" : null;
    }

    private static String need(String value, String field) {
        if (value == null || value.isBlank()) throw fail(400, "bad_request", field + " is required");
        return value;
    }

    private JsonObject must(String table, String id, String what) {
        JsonObject o = db.get(table, id);
        if (o == null) throw fail(404, "not_found", what + " not found");
        return o;
    }

    // ------------------------------------------------------------------ tokens and users

    /** The mail outbox: each mail the server sends, by address, with the link it carries. */
    private void mail(String to, String link) {
        db.insert("mails", obj("to", to, "link", link, "created_at", now()));
    }

    /** An account waits for e-mail verification until the link of its latest verification mail is opened. */
    private void sendVerification(Req r, JsonObject u) {
        String token = hex(8);
        u.addProperty("verify_token", token);
        mail(str(u, "email"), base(r) + "auth/email/verify?token=" + token);
    }

    private JsonObject issueTokens(String userId) {
        String access = "at-" + hex(16);
        String refresh = "rt-" + hex(16);
        long expires = System.currentTimeMillis() + accessTokenLifetimeMillis;
        accessTokens.put(access, new String[]{userId, Long.toString(expires)});
        refreshTokens.put(refresh, userId);
        return obj("access_token", access, "refresh_token", refresh, "expired_at", iso(Instant.ofEpochMilli(expires)));
    }

    /** Resolves the bearer token; 401 (with the error bodies the app parses) when absent, unknown, revoked or expired. */
    private JsonObject requireUser(Req r) {
        if (r.user != null) return r.user;
        String h = r.authorization;
        String token = h == null ? "" : h.replaceFirst("^Bearer\\s*", "").trim();
        if (token.isEmpty()) throw fail(401, "invalid_token", "Missing bearer token");
        if (revokedTokens.contains(token)) throw fail(401, "revoked_token", "Token has been revoked");
        String[] info = accessTokens.get(token);
        if (info == null) throw fail(401, "invalid_token", "Unknown token");
        if (Long.parseLong(info[1]) < System.currentTimeMillis()) throw fail(401, "token_expired", "Token has expired");
        JsonObject user = db.get("users", info[0]);
        if (user == null) throw fail(401, "invalid_token", "Unknown user");
        r.user = user;
        r.token = token;
        return user;
    }

    private JsonObject optionalUser(Req r) {
        try {
            return r.authorization == null ? null : requireUser(r);
        } catch (HttpError e) {
            return null;
        }
    }

    private String uid(Req r) {
        return str(requireUser(r), "id");
    }

    private JsonObject userByEmail(String email) {
        return email == null ? null : db.first("users", u -> email.equalsIgnoreCase(str(u, "email")));
    }

    private boolean blocked(String a, String b) {
        return db.first("blocks", x -> (eq(x, "user_id", a) && eq(x, "blocked_id", b)) || (eq(x, "user_id", b) && eq(x, "blocked_id", a))) != null;
    }

    private JsonObject follow(String follower, String followee) {
        return db.first("follows", f -> eq(f, "follower_id", follower) && eq(f, "followee_id", followee));
    }

    private JsonObject membership(String epustakaId, String userId) {
        return db.first("memberships", m -> eq(m, "epustaka_id", epustakaId) && eq(m, "user_id", userId));
    }

    /** An approved member, of any role. */
    private boolean isMember(String epustakaId, String userId) {
        return approved(membership(epustakaId, userId));
    }

    private boolean isAdmin(String epustakaId, String userId) {
        JsonObject m = membership(epustakaId, userId);
        return approved(m) && eq(m, "role", "ADMIN");
    }

    private boolean approved(JsonObject membership) {
        return membership != null && num(membership, "status", 0) == 1;
    }

    private void notify(String userId, String title, String message, String objectType, String objectId, String senderType, String senderId) {
        if (userId == null) return;
        db.insert("notifications", obj("user_id", userId, "title", title, "message", message, "object_type", objectType,
                "object_id", objectId, "sender_type", senderType, "sender_id", senderId, "is_read", false, "created_at", now()));
    }

    // ------------------------------------------------------------------ views (the shapes callers read)

    private JsonObject orgView(Req r, String id) {
        JsonObject o = db.get("organizations", id);
        if (o == null) return null;
        return obj("id", id, "name", str(o, "organization_name"), "organization_name", str(o, "organization_name"),
                "logo_url", cover(r, id), "is_default", bool(o, "is_default"), "organization_category", str(o, "organization_category"));
    }

    private JsonObject senderView(Req r, String type, String id) {
        if ("EPUSTAKA".equals(type)) {
            JsonObject e = db.get("epustaka", id);
            return obj("id", id, "name", e == null ? null : str(e, "epustaka_name"), "avatar_url", cover(r, id), "logo_url", cover(r, id));
        }
        JsonObject u = db.get("users", id);
        return obj("id", id, "name", u == null ? null : str(u, "name"), "avatar_url", u == null ? null : str(u, "avatar_url"),
                "logo_url", null);
    }

    private JsonObject profileView(Req r, JsonObject u) {
        String id = str(u, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        JsonObject f = viewer == null ? null : follow(viewer, id);
        JsonObject org = orgView(r, str(u, "organization_id"));
        JsonArray libraries = new JsonArray();
        for (JsonObject m : db.where("memberships", m -> eq(m, "user_id", id) && num(m, "status", 0) == 1)) {
            JsonObject e = db.get("epustaka", str(m, "epustaka_id"));
            if (e != null) libraries.add(epustakaView(r, e));
        }
        JsonObject membership = r.query.containsKey("epustaka_id") ? membership(r.q("epustaka_id"), id) : null;
        return obj("id", id, "name", str(u, "name"), "email", str(u, "email"), "phone", str(u, "phone"),
                "address", str(u, "address"), "bio", str(u, "bio"), "gender", str(u, "gender"),
                "avatar_url", str(u, "avatar_url"), "district_id", str(u, "district_id"),
                "district_name", str(db.get("districts", str(u, "district_id")), "name"),
                "follower", db.where("follows", x -> eq(x, "followee_id", id)).size(),
                "following", db.where("follows", x -> eq(x, "follower_id", id)).size(),
                "followed", f != null, "is_followed", f != null, "follow_id", f == null ? null : str(f, "id"),
                "follows_you", viewer != null && follow(id, viewer) != null,
                "is_member", approved(membership),
                "is_blocked", viewer != null && db.first("blocks", x -> eq(x, "user_id", viewer) && eq(x, "blocked_id", id)) != null,
                "organization", org, "organization_id", str(u, "organization_id"),
                "organization_category", org == null ? null : str(org, "organization_category"),
                "role", obj("role_code", num(u, "role_code", 0)), "role_code", num(u, "role_code", 0),
                "grade", obj("grade_name", str(u, "grade_name")), "grade_name", str(u, "grade_name"),
                "grade_level", u.has("grade_level") ? num(u, "grade_level", 0) : null,
                "epustaka", libraries, "school", org == null ? null : obj("organization_name", str(org, "organization_name")),
                "school_name", org == null ? null : str(org, "organization_name"),
                "borrower_type", num(u, "role_code", 0) == 303 ? "STUDENT" : "MEMBER", "user_is_checked", false,
                "membership_id", membership == null ? null : str(membership, "id"), "verified", true);
    }

    private int activeLoans(String bookId) {
        String t = now();
        return db.where("loans", l -> eq(l, "book_id", bookId) && !bool(l, "returned") && str(l, "borrow_end_date").compareTo(t) > 0).size();
    }

    private JsonObject activeLoan(String bookId, String userId) {
        String t = now();
        return db.first("loans", l -> eq(l, "book_id", bookId) && eq(l, "user_id", userId) && !bool(l, "returned")
                && str(l, "borrow_end_date").compareTo(t) > 0);
    }

    private double avgRating(String bookId) {
        List<JsonObject> rs = db.where("reviews", x -> eq(x, "book_id", bookId) && str(x, "parent_id") == null);
        return rs.isEmpty() ? 0 : rs.stream().mapToInt(x -> num(x, "rating_level", 0)).average().orElse(0);
    }

    private JsonObject epustakaView(Req r, JsonObject e) {
        String id = str(e, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        List<JsonObject> books = db.where("books", b -> eq(b, "epustaka_id", id));
        int total = books.stream().mapToInt(b -> num(b, "total_qty", 0)).sum();
        int available = books.stream().mapToInt(b -> num(b, "total_qty", 0) - activeLoans(str(b, "id"))).sum();
        JsonObject m = viewer == null ? null : membership(id, viewer);
        return obj("id", id, "epustaka_name", str(e, "epustaka_name"), "name", str(e, "epustaka_name"),
                "epustaka_logo", cover(r, id), "available_qty", available, "all_qty", total, "total_qty", total,
                "has_join", m != null, "created_by", str(e, "created_by"),
                "copy_count", total, "member_count", db.where("memberships", x -> eq(x, "epustaka_id", id) && num(x, "status", 0) == 1).size(),
                "epustaka_category", str(e, "epustaka_category"), "epustaka_about", str(e, "epustaka_about"),
                "share_url", base(r) + "web/epustaka/" + id, "is_selection", false,
                "epustaka_isprivate", bool(e, "epustaka_isprivate"), "member_status", m == null ? null : num(m, "status", 0),
                "is_admin", viewer != null && isAdmin(id, viewer), "organization_id", str(e, "organization_id"),
                "collection_count", books.size(), "drm_count", (int) books.stream().filter(b -> bool(b, "using_drm")).count());
    }

    private String bookUrl(Req r, JsonObject b) {
        String path = bookFilePath(b, str(b, "id"));
        return bool(b, "using_drm") ? path : base(r) + "storage/" + path;
    }

    private JsonObject bookView(Req r, JsonObject b) {
        String id = str(b, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        int total = num(b, "total_qty", 0);
        int active = activeLoans(id);
        JsonObject e = db.get("epustaka", str(b, "epustaka_id"));
        JsonObject rating = viewer == null ? null
                : db.first("reviews", x -> eq(x, "book_id", id) && eq(x, "user_id", viewer) && str(x, "parent_id") == null);
        JsonObject progress = viewer == null ? null : db.first("progress", p -> eq(p, "book_id", id) && eq(p, "user_id", viewer));
        List<JsonObject> allLoans = db.where("loans", l -> eq(l, "book_id", id));
        byte[] file = files.get(bookFilePath(b, id));
        JsonObject org = e == null ? null : db.get("organizations", str(e, "organization_id"));
        JsonObject v = obj("id", id, "book_id", id, "book_title", str(b, "book_title"), "book_author", str(b, "book_author"),
                "authors", str(b, "book_author"), "author_name", str(b, "book_author"), "cover_url", cover(r, id),
                "category_id", str(b, "category_id"), "category_name", str(db.get("categories", str(b, "category_id")), "name"),
                "file_ext", str(b, "file_ext"), "using_drm", bool(b, "using_drm"),
                "available_qty", total - active, "total_qty", total, "all_qty", total, "active_borrow_count", active,
                "all_user_borrow_count", allLoans.stream().map(l -> str(l, "user_id")).distinct().count(),
                "citation_count", allLoans.size(), "citation_user_count", allLoans.stream().map(l -> str(l, "user_id")).distinct().count(),
                "queue_count", db.where("queues", q -> eq(q, "book_id", id)).size(),
                "price", num(b, "price", 0), "publish_date", str(b, "publish_date"), "book_isbn", str(b, "book_isbn"),
                "book_description", str(b, "book_description"), "epustaka_id", str(b, "epustaka_id"),
                "epustaka_catalog_id", id, "epustaka", e == null ? null : epustakaView(r, e),
                "catalog_info", obj("organization_name", org == null ? null : str(org, "organization_name")),
                "avg_rating", avgRating(id), "share_url", base(r) + "web/book/" + id + "/" + str(b, "epustaka_id"),
                "file_size_info", file == null ? null : String.format(Locale.ROOT, "%.1f KB", file.length / 1024.0),
                "created_at", str(b, "created_at"),
                "has_rating", rating != null, "rating_id", rating == null ? null : str(rating, "id"),
                "rating_level", rating == null ? 0 : num(rating, "rating_level", 0),
                "rating_comment", rating == null ? null : str(rating, "rating_comment"),
                "user_rating", rating == null ? null : obj("id", str(rating, "id"), "rating_id", str(rating, "id"),
                        "rating_level", num(rating, "rating_level", 0), "rating_comment", str(rating, "rating_comment")),
                "book_page", progress == null ? 0 : num(progress, "last_page", 0),
                "last_page", progress == null ? 0 : num(progress, "last_page", 0),
                "reading_progress", progress == null ? null : progressView(progress, b),
                "percentage_read", progress == null || num(progress, "total_page", 0) == 0 ? 0
                        : num(progress, "last_page", 0) * 100 / num(progress, "total_page", 1));
        return v;
    }

    private JsonObject progressView(JsonObject p, JsonObject b) {
        return obj("book_id", str(p, "book_id"), "book_title", b == null ? null : str(b, "book_title"), "user_id", str(p, "user_id"),
                "last_page", num(p, "last_page", 0), "total_page", num(p, "total_page", 0),
                "file_ext", b == null ? null : str(b, "file_ext"), "epub_read_locator", str(p, "epub_read_locator"),
                "updated_at", str(p, "updated_at"));
    }

    private JsonObject loanView(Req r, JsonObject loan) {
        JsonObject b = db.get("books", str(loan, "book_id"));
        JsonObject v = bookView(r, b);
        long left = Math.max(0, ChronoUnit.DAYS.between(Instant.now(), Instant.parse(str(loan, "borrow_end_date"))));
        v.addProperty("id", str(loan, "id"));
        v.addProperty("book_id", str(b, "id"));
        v.addProperty("borrow_key", str(loan, "borrow_key"));
        v.addProperty("borrow_date", str(loan, "borrow_start_date"));
        v.addProperty("borrow_end_date", str(loan, "borrow_end_date"));
        v.addProperty("url_file", bookUrl(r, b));
        v.addProperty("time_left", left);
        v.addProperty("returned", bool(loan, "returned"));
        return v;
    }

    private JsonObject borrowData(Req r, JsonObject loan, JsonObject book, String userId) {
        boolean before = db.first("loans", l -> eq(l, "book_id", str(book, "id")) && eq(l, "user_id", userId)) != null;
        JsonObject e = db.get("epustaka", str(book, "epustaka_id"));
        return obj("id", loan == null ? null : str(loan, "id"),
                "borrow_start_date", loan == null ? null : str(loan, "borrow_start_date"),
                "borrow_end_date", loan == null ? null : str(loan, "borrow_end_date"), "user_id", userId,
                "catalog_file_moco", null, "url_file", loan == null ? null : bookUrl(r, book),
                "catalog_id", str(book, "id"), "book_id", str(book, "id"), "epustaka_id", str(book, "epustaka_id"),
                "borrow_key", loan == null ? null : str(loan, "borrow_key"),
                "has_borrow", loan != null, "has_borrow_before", before, "epustaka", e == null ? null : epustakaView(r, e));
    }

    private JsonObject mediaView(Req r, JsonObject m, boolean detail) {
        String id = str(m, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        JsonObject h = viewer == null ? null : db.first("history", x -> eq(x, "content_id", id) && eq(x, "user_id", viewer));
        JsonObject e = db.get("epustaka", str(m, "epustaka_id"));
        JsonObject v = obj("id", id, "collection_id", id, "epustaka_collection_id", id, "epustaka_id", str(m, "epustaka_id"),
                "media_title", str(m, "media_title"), "author_name", str(m, "author_name"), "media_description", str(m, "media_description"),
                "media_duration", num(m, "media_duration", 0), "media_extension", str(m, "media_extension"),
                "media_thumbnail_url", cover(r, id), "media_file_url", base(r) + "storage/media/" + id + "." + str(m, "media_extension"),
                "type", str(m, "type"), "category_id", str(m, "category_id"),
                "category_name", str(db.get("media_categories", str(m, "category_id")), "name"),
                "has_comment", db.first("comments", c -> eq(c, "object_id", id)) != null,
                "progress", h == null ? 0 : num(h, "progress", 0), "created_at", str(m, "created_at"), "updated_at", str(m, "created_at"),
                "share_url", base(r) + "web/" + str(m, "type") + "/" + id,
                "epustaka", e == null ? null : epustakaView(r, e));
        if (detail) {
            JsonArray related = new JsonArray();
            for (JsonObject o : db.where("multimedia", x -> eq(x, "type", str(m, "type")) && !eq(x, "id", id))) related.add(mediaView(r, o, false));
            v.add("related_media", related);
        }
        return v;
    }

    private JsonObject newsView(Req r, JsonObject n, boolean detail) {
        String id = str(n, "id");
        JsonObject v = obj("id", id, "collection_id", id, "epustaka_collection_id", id, "epustaka_id", str(n, "epustaka_id"),
                "news_title", str(n, "news_title"), "news_author", str(n, "news_author"), "news_source", str(n, "news_source"),
                "news_source_link", base(r) + "web/news/" + id, "news_thumbnail_url", cover(r, id),
                "category_id", str(n, "category_id"), "category_name", str(db.get("news_categories", str(n, "category_id")), "name"),
                "news_status", num(n, "news_status", 0), "created_at", str(n, "created_at"), "updated_at", str(n, "created_at"),
                "created_by", str(n, "news_author"), "share_url", base(r) + "web/news/" + id);
        if (detail) {
            v.addProperty("news_content", str(n, "news_content"));
            JsonObject e = db.get("epustaka", str(n, "epustaka_id"));
            v.add("epustaka", e == null ? JsonNull.INSTANCE : epustakaView(r, e));
        }
        return v;
    }

    private JsonObject reviewView(Req r, JsonObject x) {
        String id = str(x, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        return obj("id", id, "book_id", str(x, "book_id"), "rating_level", num(x, "rating_level", 0),
                "rating_comment", str(x, "rating_comment"), "created_at", str(x, "created_at"), "parent_id", str(x, "parent_id"),
                "reply_count", db.where("reviews", y -> eq(y, "parent_id", id)).size(),
                "has_report", viewer != null && db.first("review_reports", y -> eq(y, "rating_id", id) && eq(y, "user_id", viewer)) != null,
                "sender", senderView(r, "USER", str(x, "user_id")));
    }

    private JsonObject commentView(Req r, JsonObject c, boolean withReplies) {
        String id = str(c, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        List<JsonObject> replies = db.where("comments", y -> eq(y, "parent_id", id));
        JsonObject v = obj("id", id, "comment", str(c, "comment"), "created_at", str(c, "created_at"), "updated_at", str(c, "updated_at"),
                "object_type", str(c, "object_type"), "object_id", str(c, "object_id"), "parent_id", str(c, "parent_id"),
                "reply_count", replies.size(),
                "has_report", viewer != null && db.first("comment_reports", y -> eq(y, "comment_id", id) && eq(y, "user_id", viewer)) != null,
                "sender_type", str(c, "sender_type"), "sender", senderView(r, str(c, "sender_type"), str(c, "sender_id")));
        JsonArray rs = new JsonArray();
        if (withReplies) for (JsonObject y : replies) rs.add(commentView(r, y, false));
        v.add("reply", rs);
        return v;
    }

    private JsonObject addCommentReply(Req r, JsonObject c) {
        JsonObject attributes = obj("comment", str(c, "comment"), "created_at", str(c, "created_at"), "updated_at", str(c, "updated_at"),
                "deleted_at", null, "flag_info", new JsonArray(), "object_id", str(c, "object_id"), "object_type", str(c, "object_type"),
                "parent_id", str(c, "parent_id"), "sender_id", str(c, "sender_id"));
        return obj("data", obj("id", str(c, "id"), "type", "comments", "attributes", attributes, "message", "Komentar tersimpan"),
                "links", obj("self", base(r) + "v2/comments/detail?id=" + str(c, "id")), "meta", obj("message", "OK"));
    }

    private JsonObject feedView(Req r, JsonObject f) {
        String id = str(f, "id");
        String viewer = r.user == null ? null : str(r.user, "id");
        JsonObject v = obj("id", id, "feed_type", str(f, "feed_type"), "sender_type", str(f, "sender_type"),
                "sender", senderView(r, str(f, "sender_type"), str(f, "sender_id")),
                // a post's row reads its activity line here and its body in post.message
                "message", eq(f, "feed_type", "POST") ? "membagikan kiriman baru" : str(f, "message"),
                "created_at", str(f, "created_at"), "action", str(f, "feed_type"),
                "has_like", viewer != null && db.first("likes", l -> eq(l, "feed_id", id) && eq(l, "user_id", viewer)) != null,
                "has_comment", viewer != null && db.first("comments", c -> eq(c, "object_id", id) && eq(c, "sender_id", viewer)) != null,
                "total_like", db.where("likes", l -> eq(l, "feed_id", id)).size(),
                "total_comment", db.where("comments", c -> eq(c, "object_id", id) && eq(c, "object_type", "FEED")).size(),
                "share_link", base(r) + "web/feed/" + id,
                "recommendation_target", f.has("recommendation_target") ? f.get("recommendation_target") : new JsonArray());
        JsonObject book = db.get("books", str(f, "book_id"));
        v.add("book", book == null ? JsonNull.INSTANCE : bookView(r, book));
        JsonObject media = db.get("multimedia", str(f, "multimedia_id"));
        v.add("multimedia", media == null ? JsonNull.INSTANCE : mediaView(r, media, false));
        JsonObject review = db.get("reviews", str(f, "review_id"));
        v.add("review", review == null ? JsonNull.INSTANCE : obj("id", str(review, "id"), "rating_level", num(review, "rating_level", 0),
                "rating_comment", str(review, "rating_comment"), "book", bookView(r, db.get("books", str(review, "book_id")))));
        v.add("post", eq(f, "feed_type", "POST") ? obj("image_url", str(f, "image_url"), "message", str(f, "message")) : JsonNull.INSTANCE);
        return v;
    }

    private JsonObject donationItemView(Req r, JsonObject item) {
        JsonObject b = db.get("books", str(item, "order_type_id"));
        JsonObject e = db.get("epustaka", str(item, "epustaka_id"));
        return obj("id", str(item, "id"), "order_type", str(item, "order_type"), "number_of_copy", num(item, "number_of_copy", 1),
                "price", num(item, "price", 0), "discount_amount", 0, "discount_percentage", 0,
                "epustaka", e == null ? null : epustakaView(r, e),
                "order_object", b == null ? null : obj("id", str(b, "id"), "book_title", str(b, "book_title"),
                        "price", num(b, "price", 0), "cover_url", cover(r, str(b, "id")), "author", str(b, "book_author")));
    }

    private JsonObject orderBoxView(JsonObject box) {
        String id = str(box, "id");
        List<JsonObject> items = db.where("order_items", i -> eq(i, "order_box_id", id));
        JsonObject trx = db.first("transactions", t -> eq(t, "order_box_id", id));
        int amount = items.stream().mapToInt(i -> num(i, "price", 0) * num(i, "number_of_copy", 1)).sum();
        return obj("id", id, "amount", amount, "buyer_type", str(box, "buyer_type"), "category", str(box, "category"),
                "created_at", str(box, "created_at"), "discount_amount", 0, "item_count", items.size(),
                "payment_status", trx == null ? 0 : num(trx, "payment_status", 0), "status", str(box, "status"),
                "service_fee_amount", trx == null ? 0 : num(trx, "service_fee_amount", 0),
                "tax_amount", trx == null ? 0 : num(trx, "tax_amount", 0),
                "total_copy", items.stream().mapToInt(i -> num(i, "number_of_copy", 1)).sum(),
                "transaction_code", trx == null ? null : str(trx, "transaction_code"));
    }

    private JsonObject userList(Req r, List<JsonObject> users) {
        String filter = r.q("filter");
        List<JsonObject> rows = Store.filter(users, filter, Map.of("users.name", "name", "u.name", "name"));
        rows = Store.search(rows, r.q("q"), "name", "email");
        rows = Store.sort(rows, r.q("sort"), Map.of());
        return list(r, rows, u -> profileView(r, u));
    }

    private static final Map<String, String> BOOK_COLUMNS = Map.of("catalog_title", "book_title", "catalog_authors", "book_author",
            "catalog_publish_date", "publish_date", "title", "book_title", "created_at", "created_at");

    private List<JsonObject> filterBooks(List<JsonObject> books, String filter, String q, String sort) {
        List<JsonObject> rows = Store.filter(books, filter, BOOK_COLUMNS);
        if (q != null && !q.trim().startsWith("{")) rows = Store.search(rows, q, "book_title", "book_author");
        if (q != null && q.trim().startsWith("{")) rows = Store.filter(rows, q, BOOK_COLUMNS);
        return Store.sort(rows, sort, BOOK_COLUMNS);
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        authRoutes();
        userRoutes();
        bookRoutes();
        borrowRoutes();
        readingRoutes();
        reviewRoutes();
        commentRoutes();
        feedRoutes();
        epustakaRoutes();
        donationRoutes();
        newsMediaRoutes();
        miscRoutes();
        fileRoutes();
    }

    private JsonObject authData(JsonObject u, JsonObject tokens, String message) {
        return obj("id", str(u, "id"), "type", "users", "access_token", str(tokens, "access_token"),
                "refresh_token", str(tokens, "refresh_token"), "name", str(u, "name"), "email", str(u, "email"),
                "roles", List.of(String.valueOf(str(u, "role_code"))), "verified", true,
                "expired_at", str(tokens, "expired_at"), "message", message, "organization_id", str(u, "organization_id"),
                "attributes", obj("accessToken", str(tokens, "access_token"), "refreshToken", str(tokens, "refresh_token"),
                        "email", str(u, "email"), "provider", "local", "verified", true));
    }

    private void authRoutes() {
        on("POST", "auth/register", r -> {
            JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : new JsonObject();
            JsonObject extras = data.has("extras") ? data.getAsJsonObject("extras") : new JsonObject();
            String email = need(str(data, "email"), "email");
            String password = need(str(data, "password"), "password");
            if (userByEmail(email) != null) throw fail(400, "email_registered", "Email sudah terdaftar");
            if (password.length() < 6) throw fail(400, "weak_password", "Kata sandi minimal 6 karakter");
            String org = str(extras, "organization_id");
            JsonObject u = db.insert("users", obj("id", db.newId("u"), "name", str(extras, "name"), "email", email, "password", password,
                    "phone", str(extras, "phone"), "address", str(extras, "address"), "district_id", str(extras, "district_id"),
                    "organization_id", org != null && db.get("organizations", org) != null ? org : null, "role_code", 301,
                    "created_at", now()));
            notify(str(u, "id"), "Selamat datang", "Akun Anda sudah aktif", "WELCOME", null, "SYSTEM", null);
            u.addProperty("verified", false);
            sendVerification(r, u);
            return obj("data", obj("id", str(u, "id"), "name", str(u, "name"), "email", email, "verified", false,
                    "roles", List.of("301"), "message", "Registrasi berhasil", "organization_id", str(u, "organization_id")));
        });
        on("POST", "auth/login", r -> {
            JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : r.body;
            JsonObject u = userByEmail(need(str(data, "email"), "email"));
            if (u == null) throw fail(404, "user_not_found", "Akun tidak ditemukan");
            if (!eq(u, "password", str(data, "password"))) throw fail(400, "invalid_credentials", "Email atau kata sandi salah");
            return obj("data", authData(u, issueTokens(str(u, "id")), "Login berhasil"));
        });
        on("POST", "auth/login/google", r -> {
            String token = need(r.b("access_token"), "access_token");
            JsonObject u = db.first("users", x -> eq(x, "google_token", token));
            JsonObject g = u != null ? null : db.first("google_accounts", x -> eq(x, "token", token));
            if (g != null) {
                u = userByEmail(str(g, "email"));
                if (u == null) u = db.insert("users", obj("id", db.newId("u"), "name", str(g, "name"), "email", str(g, "email"),
                        "organization_id", r.b("organization_id"), "role_code", 301, "created_at", now()));
                u.addProperty("google_token", token);
            }
            if (u == null) throw fail(400, "invalid_google_token", "Akun Google tidak dikenal");
            JsonObject d = authData(u, issueTokens(str(u, "id")), "Login berhasil");
            if (r.b("organization_id") != null && str(u, "organization_id") == null) d.addProperty("organization_id", r.b("organization_id"));
            return obj("data", d);
        });
        on("POST", "auth/refresh", r -> {
            String refresh = r.b("refresh_token");
            String userId = refresh == null ? null : refreshTokens.remove(refresh);
            if (userId == null || db.get("users", userId) == null) throw fail(401, "invalid_refresh_token", "Refresh token tidak valid");
            JsonObject t = issueTokens(userId);
            return obj("access_token", str(t, "access_token"), "refresh_token", str(t, "refresh_token"),
                    "expired_at", str(t, "expired_at"), "data", t);
        });
        on("POST", "auth/logout", r -> {
            JsonObject u = requireUser(r);
            revokedTokens.add(r.token);
            accessTokens.remove(r.token);
            refreshTokens.values().removeIf(v -> v.equals(str(u, "id")));
            return obj("data", obj("id", str(u, "id"), "message", "Logout berhasil"));
        });
        on("PUT", "auth/profile", r -> {
            JsonObject u = requireUser(r);
            JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : new JsonObject();
            String scope = r.b("scope");
            if ("password".equals(scope) || data.has("new_password")) {
                if (!eq(u, "password", str(data, "old_password"))) throw fail(400, "wrong_password", "Kata sandi lama salah");
                u.addProperty("password", need(str(data, "new_password"), "new_password"));
                return message("Kata sandi berhasil diubah");
            }
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                String k = e.getKey();
                if (k.equals("avatar_file_id")) {
                    JsonObject up = db.get("uploads", e.getValue().getAsString());
                    if (up == null) throw fail(400, "unknown_file", "File tidak ditemukan");
                    u.addProperty("avatar_url", str(up, "url"));
                } else if (!Set.of("id", "email", "password", "google_token").contains(k)) {
                    u.add(k, e.getValue());
                }
            }
            return message("Profil berhasil diperbarui");
        });
        on("POST", "auth/password/reset", r -> {
            JsonObject u = userByEmail(need(r.b("email"), "email"));
            if (u == null) throw fail(404, "user_not_found", "Email tidak terdaftar");
            String resetToken = hex(8);
            db.insert("password_resets", obj("user_id", str(u, "id"), "token", resetToken, "created_at", now()));
            mail(str(u, "email"), base(r) + "web/reset-password/" + resetToken);
            return message("Tautan atur ulang kata sandi telah dikirim ke " + str(u, "email"));
        });
        on("POST", "auth/email/resend", r -> {
            JsonObject u = userByEmail(need(r.b("email"), "email"));
            if (u == null) throw fail(404, "user_not_found", "Email tidak terdaftar");
            sendVerification(r, u);
            return message("Email verifikasi telah dikirim ulang");
        });
        on("GET", "auth/email/verify", r -> {
            String token = need(r.q("token"), "token");
            JsonObject u = db.first("users", x -> eq(x, "verify_token", token));
            if (u == null) throw fail(404, "not_found", "Tautan verifikasi tidak valid");
            u.addProperty("verified", true);
            u.remove("verify_token");
            return message("Email berhasil diverifikasi");
        });
        on("POST", "auth/login-switch", r -> {
            String token = need(r.b("token"), "token");
            String[] info = accessTokens.get(token);
            if (info == null || revokedTokens.contains(token)) throw fail(400, "invalid_token", "Token tidak valid");
            JsonObject t = issueTokens(info[0]);
            return obj("data", obj("user_id", info[0], "access_token", str(t, "access_token"), "refresh_token", str(t, "refresh_token"),
                    "token_type", r.b("token_type")));
        });
    }

    private void userRoutes() {
        auth("GET", "users/profile", r -> {
            String id = r.q("id");
            JsonObject u = id == null ? r.user : must("users", id, "User");
            return ok(profileView(r, u));
        });
        auth("POST", "users/block", r -> {
            String target = need(r.b("user_id"), "user_id");
            must("users", target, "User");
            String me = uid(r);
            if (me.equals(target)) throw fail(400, "bad_request", "Tidak dapat memblokir diri sendiri");
            if (db.first("blocks", x -> eq(x, "user_id", me) && eq(x, "blocked_id", target)) == null)
                db.insert("blocks", obj("user_id", me, "blocked_id", target, "created_at", now()));
            db.removeWhere("follows", f -> (eq(f, "follower_id", me) && eq(f, "followee_id", target))
                    || (eq(f, "follower_id", target) && eq(f, "followee_id", me)));
            return message("Pengguna diblokir");
        });
        auth("POST", "users/unblock", r -> {
            String me = uid(r);
            String target = need(r.b("user_id"), "user_id");
            db.removeWhere("blocks", x -> eq(x, "user_id", me) && eq(x, "blocked_id", target));
            return message("Blokir dibuka");
        });
        on("POST", "users/check-account", r -> {
            JsonObject u = userByEmail(need(r.b("email"), "email"));
            if (u == null) throw fail(404, "user_not_found", "Akun tidak ditemukan");
            boolean update = bool(u, "needs_update");
            return ok(obj("code", update ? "update_needed" : "updated",
                    "message", update ? "Akun perlu diperbarui" : "Akun sudah diperbarui"));
        });
        on("GET", "users/check-email", r -> {
            String email = need(r.q("email"), "email");
            JsonObject u = userByEmail(email);
            JsonObject attrs = obj("registered", u != null, "verified", u != null && (!u.has("verified") || bool(u, "verified")), "email", email,
                    "deactivatedAt", null, "deactivated_at", null);
            return ok(obj("id", u == null ? null : str(u, "id"), "type", "users", "attributes", attrs));
        });
        on("GET", "districts", r -> {
            List<JsonObject> rows = Store.filter(db.all("districts"), r.q("filter"), Map.of());
            return list(r, Store.sort(rows, r.q("sort"), Map.of()), d -> d);
        });
        auth("GET", "organizations", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : db.all("organizations")) a.add(orgView(r, str(o, "id")));
            return obj("data", a, "meta", obj("total", a.size(), "message", "OK"));
        });
        auth("POST", "organizations/join-requests", r -> {
            String me = uid(r);
            String org = need(r.b("organization_id"), "organization_id");
            must("organizations", org, "Organization");
            if (db.first("join_requests", j -> eq(j, "user_id", me) && eq(j, "organization_id", org) && eq(j, "status", "PENDING")) != null)
                throw fail(400, "duplicate", "Permintaan bergabung sudah dikirim");
            JsonObject j = r.body.deepCopy();
            j.addProperty("user_id", me);
            j.addProperty("status", "PENDING");
            j.addProperty("created_at", now());
            j.remove("id");
            db.insert("join_requests", j);
            return message("Permintaan bergabung terkirim");
        });
        auth("PUT", "users/fcm-token", r -> {
            JsonObject u = requireUser(r);
            String t = r.b("fcm_token") != null ? r.b("fcm_token") : r.b("token") != null ? r.b("token") : r.b("notification_token");
            u.addProperty("fcm_token", t);
            return new Reply(200, gson.toJson("FCM token updated").getBytes(StandardCharsets.UTF_8), "application/json");
        });
        auth("GET", "users/suggestions", r -> {
            String me = uid(r);
            List<JsonObject> users = db.where("users", u -> !eq(u, "id", me) && follow(me, str(u, "id")) == null && !blocked(me, str(u, "id")));
            return userList(r, users);
        });
        auth("GET", "search/users", encodedQuery(r -> {
            String me = uid(r);
            return userList(r, db.where("users", u -> !eq(u, "id", me) && !blocked(me, str(u, "id"))));
        }));
        auth("POST", "follows", r -> {
            String me = uid(r);
            String target = need(r.b("user_id"), "user_id");
            must("users", target, "User");
            if (me.equals(target)) throw fail(400, "bad_request", "Tidak dapat mengikuti diri sendiri");
            if (blocked(me, target)) throw fail(400, "blocked", "Pengguna diblokir");
            JsonObject f = follow(me, target);
            if (f == null) {
                f = db.insert("follows", obj("follower_id", me, "followee_id", target, "created_at", now()));
                notify(target, "Pengikut baru", str(r.user, "name") + " mulai mengikuti Anda", "USER", me, "USER", me);
            }
            return obj("data", obj("message", "Berhasil mengikuti", "follow_id", str(f, "id"), "id", str(f, "id")));
        });
        auth("DELETE", "follows", r -> {
            String me = uid(r);
            String id = need(r.b("id"), "id");
            int n = db.removeWhere("follows", f -> eq(f, "follower_id", me) && (eq(f, "id", id) || eq(f, "followee_id", id)));
            if (n == 0) throw fail(404, "not_found", "Follow not found");
            return message("Berhenti mengikuti");
        });
        auth("GET", "follows/followers", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject f : db.where("follows", f -> eq(f, "followee_id", user))) users.add(db.get("users", str(f, "follower_id")));
            users.removeIf(u -> u == null);
            return userList(r, users);
        });
        auth("GET", "follows/following", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject f : db.where("follows", f -> eq(f, "follower_id", user))) users.add(db.get("users", str(f, "followee_id")));
            users.removeIf(u -> u == null);
            return userList(r, users);
        });
    }

    private void bookRoutes() {
        auth("GET", "books/categories", r -> list(r, db.all("categories"), c -> c));
        auth("GET", "books/authors", r -> {
            List<JsonObject> rows = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject b : db.all("books")) if (seen.add(str(b, "book_author"))) rows.add(obj("name", str(b, "book_author"), "select", false));
            return list(r, rows, a -> a);
        });
        auth("GET", "epustaka/books", r -> {
            String e = r.q("epustaka_id");
            List<JsonObject> rows = filterBooks(db.where("books", b -> e == null || eq(b, "epustaka_id", e)), r.q("filter"), r.q("q"), r.q("sort"));
            return list(r, rows, b -> bookView(r, b));
        });
        auth("GET", "books/{id}", r -> {
            JsonObject b = must("books", r.q("{id}"), "Book");
            JsonObject v = bookView(r, b);
            JsonArray related = new JsonArray();
            for (JsonObject o : db.where("books", x -> eq(x, "category_id", str(b, "category_id")) && !eq(x, "id", str(b, "id"))))
                related.add(bookView(r, o));
            v.add("related_books", related);
            v.addProperty("message", "OK");
            return ok(v);
        });
        auth("GET", "books/landing", r -> {
            String e = r.q("epustaka_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.all("categories")) {
                List<JsonObject> books = db.where("books", b -> eq(b, "category_id", str(c, "id")) && (e == null || eq(b, "epustaka_id", e)));
                if (books.isEmpty()) continue;
                JsonArray items = new JsonArray();
                for (JsonObject b : books) items.add(bookView(r, b));
                rows.add(obj("category_id", str(c, "id"), "category_name", str(c, "name"), "count", books.size(), "items", items));
            }
            return list(r, rows, x -> x);
        });
        Route books = r -> {
            String e = r.q("epustaka_id");
            String me = uid(r);
            boolean available = "true".equals(r.q("available"));
            List<JsonObject> rows = db.where("books", b -> {
                if (e != null && !e.isEmpty() && !eq(b, "epustaka_id", e)) return false;
                JsonObject lib = db.get("epustaka", str(b, "epustaka_id"));
                boolean member = membership(str(b, "epustaka_id"), me) != null;
                if ("true".equals(r.q("is_public")) && lib != null && bool(lib, "epustaka_isprivate") && !member) return false;
                return !available || num(b, "total_qty", 0) - activeLoans(str(b, "id")) > 0;
            });
            return list(r, filterBooks(rows, r.q("filter"), r.q("q"), r.q("sort")), b -> bookView(r, b));
        };
        auth("GET", "books", books);
        auth("GET", "search/books", encodedQuery(books));
        auth("GET", "books/owners", r -> {
            JsonObject b = must("books", r.q("book_id"), "Book");
            List<JsonObject> copies = db.where("books", x -> eq(x, "id", str(b, "id")) || eq(x, "book_isbn", str(b, "book_isbn")));
            return list(r, copies, x -> {
                JsonObject lib = db.get("epustaka", str(x, "epustaka_id"));
                JsonObject v = epustakaView(r, lib);
                v.addProperty("available_qty", num(x, "total_qty", 0) - activeLoans(str(x, "id")));
                v.addProperty("total_qty", num(x, "total_qty", 0));
                v.addProperty("book_id", str(x, "id"));
                return v;
            });
        });
        auth("GET", "books/recommend", r -> {
            String me = uid(r);
            Set<String> read = new LinkedHashSet<>();
            for (JsonObject l : db.where("loans", l -> eq(l, "user_id", me))) read.add(str(db.get("books", str(l, "book_id")), "category_id"));
            List<JsonObject> rows = db.where("books", b -> activeLoan(str(b, "id"), me) == null);
            rows.sort((a, b) -> Boolean.compare(!read.contains(str(a, "category_id")), !read.contains(str(b, "category_id"))));
            // Books that people recommended to me come first, the latest recommendation first.
            Set<String> sent = new LinkedHashSet<>();
            List<JsonObject> feeds = db.where("feeds", f -> str(f, "book_id") != null && targets(f, me));
            for (int i = feeds.size() - 1; i >= 0; i--) sent.add(str(feeds.get(i), "book_id"));
            List<String> order = new ArrayList<>(sent);
            rows.sort((a, b) -> Integer.compare(order.contains(str(a, "id")) ? order.indexOf(str(a, "id")) : order.size(),
                    order.contains(str(b, "id")) ? order.indexOf(str(b, "id")) : order.size()));
            String f = r.q("filter");
            return list(r, f != null && f.trim().startsWith("{") ? Store.filter(rows, f, BOOK_COLUMNS) : Store.sort(rows, f, BOOK_COLUMNS),
                    b -> bookView(r, b));
        });
        auth("GET", "books/donors", r -> {
            String id = need(r.q("book_id"), "book_id");
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject d : db.where("donors", d -> eq(d, "book_id", id) || eq(d, "target_book_id", id))) ids.add(str(d, "user_id"));
            List<JsonObject> users = new ArrayList<>();
            for (String u : ids) users.add(db.get("users", u));
            JsonObject out = userList(r, users);
            for (JsonElement e : out.getAsJsonArray("data")) {
                String u = str(e.getAsJsonObject(), "id");
                e.getAsJsonObject().addProperty("copy", db.where("donors", d -> eq(d, "user_id", u)
                        && (eq(d, "book_id", id) || eq(d, "target_book_id", id))).stream().mapToInt(d -> num(d, "number_of_copy", 0)).sum());
            }
            return out;
        });
    }

    private void borrowRoutes() {
        // MCCP agent: no bearer is sent, the body names the user.
        on("POST", "borrows", r -> {
            JsonObject caller = optionalUser(r);
            String userId = caller != null ? str(caller, "id") : need(r.b("user_id"), "user_id");
            JsonObject user = must("users", userId, "User");
            r.user = user;
            JsonObject book = must("books", need(r.b("book_id"), "book_id"), "Book");
            String bookId = str(book, "id");
            JsonObject lib = db.get("epustaka", str(book, "epustaka_id"));
            if (lib != null && bool(lib, "epustaka_isprivate") && !isMember(str(book, "epustaka_id"), userId))
                return obj("code", "NOT_MEMBER", "message", "Anda belum menjadi anggota " + str(lib, "epustaka_name"),
                        "data", borrowData(r, null, book, userId));
            JsonObject loan = activeLoan(bookId, userId);
            if (loan != null)
                return obj("code", "SUCCESS", "message", "Buku sudah Anda pinjam", "data", borrowData(r, loan, book, userId));
            int free = num(book, "total_qty", 0) - activeLoans(bookId);
            List<JsonObject> queue = db.where("queues", q -> eq(q, "book_id", bookId));
            int position = 0;
            for (JsonObject q : queue) {
                if (eq(q, "user_id", userId)) break;
                position++;
            }
            boolean queued = position < queue.size();
            int ahead = queued ? position : queue.size();
            if (free <= ahead) {
                if (!queued) db.insert("queues", obj("book_id", bookId, "user_id", userId, "epustaka_id", str(book, "epustaka_id"), "created_at", now()));
                return obj("code", "QUEUED", "message", "Semua salinan sedang dipinjam, Anda masuk antrean",
                        "data", borrowData(r, null, book, userId));
            }
            db.removeWhere("queues", q -> eq(q, "book_id", bookId) && eq(q, "user_id", userId));
            Instant start = Instant.now();
            loan = db.insert("loans", obj("id", db.newId("loan"), "book_id", bookId, "user_id", userId, "epustaka_id", str(book, "epustaka_id"),
                    "borrow_start_date", iso(start), "borrow_end_date", iso(start.plus(LOAN_DAYS, ChronoUnit.DAYS)),
                    "borrow_key", borrowKey(userId, book), "returned", false));
            return obj("code", "SUCCESS", "message", "Peminjaman berhasil", "data", borrowData(r, loan, book, userId));
        });
        auth("GET", "borrows/status", r -> {
            JsonObject book = must("books", r.q("book_id"), "Book");
            String me = uid(r);
            JsonObject loan = activeLoan(str(book, "id"), me);
            boolean queued = db.first("queues", q -> eq(q, "book_id", str(book, "id")) && eq(q, "user_id", me)) != null;
            return obj("code", "SUCCESS", "message", loan != null ? "BORROWED" : queued ? "QUEUED" : "AVAILABLE",
                    "data", borrowData(r, loan, book, me));
        });
        auth("POST", "borrows/return", r -> {
            String me = uid(r);
            String id = need(r.b("borrow_book_id"), "borrow_book_id");
            JsonObject loan = db.first("loans", l -> (eq(l, "id", id) || eq(l, "book_id", id)) && eq(l, "user_id", me) && !bool(l, "returned"));
            if (loan == null) return obj("data", obj("error", "Peminjaman tidak ditemukan", "message", null));
            loan.addProperty("returned", true);
            loan.addProperty("returned_at", now());
            String bookId = str(loan, "book_id");
            JsonObject next = db.first("queues", q -> eq(q, "book_id", bookId));
            if (next != null) notify(str(next, "user_id"), "Buku tersedia", "\"" + str(db.get("books", bookId), "book_title")
                    + "\" sekarang bisa dipinjam", "BOOK", bookId, "SYSTEM", null);
            return obj("data", obj("error", null, "message", "Buku berhasil dikembalikan"));
        });
        auth("GET", "borrows/users", r -> {
            String bookId = r.q("book_id");
            boolean now = "true".equals(r.q("reading_now"));
            String t = now();
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject l : db.where("loans", l -> (bookId == null || eq(l, "book_id", bookId))
                    && (!now || (!bool(l, "returned") && str(l, "borrow_end_date").compareTo(t) > 0)))) ids.add(str(l, "user_id"));
            return userList(r, usersOf(ids, r.q("organization_id")));
        });
        auth("POST", "queues", r -> {
            String me = uid(r);
            JsonObject book = must("books", need(r.b("book_id"), "book_id"), "Book");
            String bookId = str(book, "id");
            if (activeLoan(bookId, me) != null) throw fail(400, "already_borrowed", "Buku sedang Anda pinjam");
            if (db.first("queues", q -> eq(q, "book_id", bookId) && eq(q, "user_id", me)) != null)
                throw fail(400, "already_queued", "Anda sudah dalam antrean");
            db.insert("queues", obj("book_id", bookId, "user_id", me, "epustaka_id", r.b("epustaka_id") != null ? r.b("epustaka_id")
                    : str(book, "epustaka_id"), "created_at", now()));
            return obj("data", obj("id", bookId, "message", "Berhasil masuk antrean"), "meta", obj("message", "OK"));
        });
        auth("DELETE", "queues", r -> {
            String me = uid(r);
            String id = need(r.q("book_id"), "book_id");
            int n = db.removeWhere("queues", q -> eq(q, "user_id", me) && (eq(q, "book_id", id) || eq(q, "id", id)));
            if (n == 0) throw fail(404, "not_found", "Antrean tidak ditemukan");
            return message("Antrean dibatalkan");
        });
        auth("GET", "queues/users", r -> {
            String bookId = r.q("book_id");
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject q : db.where("queues", q -> bookId == null || eq(q, "book_id", bookId))) ids.add(str(q, "user_id"));
            return userList(r, usersOf(ids, r.q("organization_id")));
        });
        auth("GET", "shelf/queues", r -> {
            String me = uid(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : db.where("queues", q -> eq(q, "user_id", me))) rows.add(db.get("books", str(q, "book_id")));
            return list(r, filterBooks(rows, null, r.q("q"), null), b -> bookView(r, b));
        });
        auth("GET", "shelf/loans", r -> {
            String me = uid(r);
            String t = now();
            List<JsonObject> loans = db.where("loans", l -> eq(l, "user_id", me) && !bool(l, "returned") && str(l, "borrow_end_date").compareTo(t) > 0);
            String q = r.q("q");
            if (q != null) loans.removeIf(l -> !str(db.get("books", str(l, "book_id")), "book_title").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)));
            JsonObject out = list(r, loans, l -> loanView(r, l));
            out.addProperty("status", "success");
            return out;
        });
        auth("GET", "shelf/history", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            List<JsonObject> loans = db.where("loans", l -> eq(l, "user_id", user));
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (int i = loans.size() - 1; i >= 0; i--) latest.putIfAbsent(str(loans.get(i), "book_id"), loans.get(i));
            List<JsonObject> books = new ArrayList<>();
            for (String id : latest.keySet()) books.add(db.get("books", id));
            return list(r, filterBooks(books, null, r.q("q"), null), b -> loanView(r, latest.get(str(b, "id"))));
        });
    }

    private List<JsonObject> usersOf(Set<String> ids, String organizationId) {
        List<JsonObject> users = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = db.get("users", id);
            if (u != null && (organizationId == null || eq(u, "organization_id", organizationId))) users.add(u);
        }
        return users;
    }

    private void readingRoutes() {
        auth("GET", "reading/progress", r -> {
            String me = uid(r);
            JsonObject book = must("books", r.q("book_id"), "Book");
            JsonObject p = db.first("progress", x -> eq(x, "book_id", str(book, "id")) && eq(x, "user_id", me));
            if (p == null) p = obj("book_id", str(book, "id"), "user_id", me, "last_page", 0, "total_page", 0);
            return ok(progressView(p, book));
        });
        auth("POST", "reading/progress", r -> {
            String me = uid(r);
            JsonObject book = must("books", need(r.b("book_id"), "book_id"), "Book");
            String bookId = str(book, "id");
            JsonObject p = db.first("progress", x -> eq(x, "book_id", bookId) && eq(x, "user_id", me));
            Instant nowT = Instant.now();
            if (p == null) p = db.insert("progress", obj("book_id", bookId, "user_id", me));
            else {
                long seconds = Math.min(3600, Math.max(0, ChronoUnit.SECONDS.between(Instant.parse(str(p, "updated_at")), nowT)));
                db.insert("durations", obj("book_id", bookId, "user_id", me, "page", num(p, "last_page", 0), "duration", seconds));
            }
            p.addProperty("last_page", num(r.body, "last_page", 0));
            p.addProperty("total_page", num(r.body, "total_page", 0));
            p.addProperty("platform_info", r.b("platform_info"));
            if (r.body.has("epub_read_locator")) p.add("epub_read_locator", r.body.get("epub_read_locator"));
            p.addProperty("updated_at", iso(nowT));
            return message("Progres tersimpan");
        });
        auth("GET", "reading/durations", r -> {
            String me = uid(r);
            String bookId = r.q("book_id");
            return list(r, db.where("durations", d -> eq(d, "user_id", me) && (bookId == null || eq(d, "book_id", bookId))), d -> d);
        });
        auth("POST", "reading/bookmarks", r -> saveItems(r, "bookmarks", "Penanda tersimpan"));
        auth("POST", "reading/highlights", r -> saveItems(r, "highlights", "Sorotan tersimpan"));
        auth("POST", "history/access", r -> {
            String me = uid(r);
            String content = need(r.b("epustaka_collection_id"), "epustaka_collection_id");
            recordHistory(me, content, num(r.body, "progress", 0));
            return message("Riwayat tersimpan");
        });
        auth("DELETE", "history/access", r -> {
            String me = uid(r);
            String id = need(r.b("id"), "id");
            int n = db.removeWhere("history", h -> eq(h, "user_id", me) && (eq(h, "id", id) || eq(h, "content_id", id)));
            if (n == 0) throw fail(404, "not_found", "Riwayat tidak ditemukan");
            return message("Riwayat dihapus");
        });
    }

    private JsonObject saveItems(Req r, String table, String text) {
        String me = uid(r);
        if (!r.body.has("data") || !r.body.get("data").isJsonArray()) throw fail(400, "bad_request", "data is required");
        int n = 0;
        for (JsonElement e : r.body.getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("id");
            row.addProperty("user_id", me);
            if (!row.has("book_id") && r.b("book_id") != null) row.addProperty("book_id", r.b("book_id"));
            row.addProperty("created_at", now());
            db.insert(table, row);
            n++;
        }
        return obj("data", obj("message", text, "count", n), "meta", obj("message", "OK"));
    }

    private void recordHistory(String userId, String contentId, int progress) {
        String type = db.get("multimedia", contentId) != null ? "MULTIMEDIA" : db.get("news", contentId) != null ? "NEWS"
                : db.get("books", contentId) != null ? "BOOK" : null;
        if (type == null) throw fail(404, "not_found", "Konten tidak ditemukan");
        JsonObject h = db.first("history", x -> eq(x, "user_id", userId) && eq(x, "content_id", contentId));
        if (h == null) h = db.insert("history", obj("user_id", userId, "content_id", contentId, "content_type", type));
        h.addProperty("progress", progress);
        h.addProperty("updated_at", now());
        db.remove("history", str(h, "id"));
        db.insert("history", h); // most recent last
    }

    private void reviewRoutes() {
        auth("POST", "reviews", r -> {
            String me = uid(r);
            String parent = r.b("parent_id");
            String bookId;
            if (parent != null) {
                bookId = str(must("reviews", parent, "Review"), "book_id");
            } else {
                bookId = str(must("books", need(r.b("book_id"), "book_id"), "Book"), "id");
                if (db.first("reviews", x -> eq(x, "book_id", bookId) && eq(x, "user_id", me) && str(x, "parent_id") == null) != null)
                    throw fail(400, "already_reviewed", "Anda sudah memberi ulasan untuk buku ini");
                int level = num(r.body, "rating_level", 0);
                if (level < 1 || level > 5) throw fail(400, "bad_request", "rating_level harus 1-5");
            }
            JsonObject x = db.insert("reviews", obj("id", db.newId("rv"), "book_id", bookId, "user_id", me, "parent_id", parent,
                    "rating_level", num(r.body, "rating_level", 0), "rating_comment", r.b("rating_comment"), "created_at", now()));
            if (parent == null) db.insert("feeds", obj("feed_type", "BOOK_REVIEW", "sender_type", "USER", "sender_id", me,
                    "message", r.b("rating_comment"), "review_id", str(x, "id"), "created_at", now()));
            else notify(str(db.get("reviews", parent), "user_id"), "Balasan ulasan", str(r.user, "name") + " membalas ulasan Anda",
                    "REVIEW", parent, "USER", me);
            return obj("data", obj("id", str(x, "id"), "message", "Ulasan tersimpan"), "meta", obj("message", "OK"));
        });
        auth("PUT", "reviews", r -> {
            JsonObject x = must("reviews", need(r.b("rating_id"), "rating_id"), "Review");
            if (!eq(x, "user_id", uid(r))) throw fail(400, "forbidden", "Bukan ulasan Anda");
            if (r.body.has("rating_level")) x.addProperty("rating_level", num(r.body, "rating_level", 0));
            if (r.body.has("rating_comment")) x.addProperty("rating_comment", r.b("rating_comment"));
            x.addProperty("updated_at", now());
            return message("Ulasan diperbarui");
        });
        auth("DELETE", "reviews/{id}", r -> {
            JsonObject x = must("reviews", r.q("{id}"), "Review");
            if (!eq(x, "user_id", uid(r))) throw fail(400, "forbidden", "Bukan ulasan Anda");
            String id = str(x, "id");
            db.removeWhere("reviews", y -> eq(y, "id", id) || eq(y, "parent_id", id));
            db.removeWhere("feeds", f -> eq(f, "review_id", id));
            return message("Ulasan dihapus");
        });
        auth("POST", "reviews/reports", r -> {
            String id = str(must("reviews", need(r.b("rating_id"), "rating_id"), "Review"), "id");
            db.insert("review_reports", obj("rating_id", id, "user_id", uid(r), "reason", r.b("reason"), "created_at", now()));
            return message("Laporan terkirim");
        });
        auth("GET", "reviews", r -> {
            String bookId = need(r.q("book_id"), "book_id");
            String me = uid(r);
            List<JsonObject> rows = db.where("reviews", x -> eq(x, "book_id", bookId) && str(x, "parent_id") == null);
            JsonObject out = list(r, rows, x -> reviewView(r, x));
            out.getAsJsonObject("meta").addProperty("has_rate", rows.stream().anyMatch(x -> eq(x, "user_id", me)));
            return out;
        });
        auth("GET", "reviews/detail", r -> {
            JsonObject x = must("reviews", r.q("id"), "Review");
            JsonObject v = reviewView(r, x);
            List<JsonObject> replies = db.where("reviews", y -> eq(y, "parent_id", str(x, "id")));
            JsonArray rs = new JsonArray();
            for (JsonObject y : Store.page(replies, r.qi("limit", 10), r.qi("offset", 0))) rs.add(reviewView(r, y));
            v.add("reply", rs);
            return obj("data", v, "meta", obj("total", replies.size(), "offset", r.qi("offset", 0), "limit", r.qi("limit", 10)));
        });
        auth("GET", "shelf/reviews", r -> {
            String me = uid(r);
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject x : db.where("reviews", x -> eq(x, "user_id", me) && str(x, "parent_id") == null)) books.add(db.get("books", str(x, "book_id")));
            books.removeIf(b -> b == null);
            return list(r, books, b -> bookView(r, b));
        });
    }

    private String senderId(Req r, String type) {
        String me = uid(r);
        if ("EPUSTAKA".equals(type)) {
            String id = need(r.b("sender_id"), "sender_id");
            if (!isMember(id, me)) throw fail(400, "forbidden", "Hanya anggota ePustaka");
            return id;
        }
        return me;
    }

    private boolean ownsComment(Req r, JsonObject c) {
        String me = uid(r);
        return eq(c, "sender_id", me) || ("EPUSTAKA".equals(str(c, "sender_type")) && isAdmin(str(c, "sender_id"), me));
    }

    private JsonObject addComment(Req r) {
        String type = need(r.b("object_type"), "object_type");
        String objectId = need(r.b("object_id"), "object_id");
        String owner = null;
        if (type.equals("FEED")) owner = str(must("feeds", objectId, "Feed"), "sender_id");
        else if (db.get("multimedia", objectId) == null) throw fail(404, "not_found", "Konten tidak ditemukan");
        String parent = r.b("parent_id");
        if (parent != null) must("comments", parent, "Comment");
        String senderType = r.b("sender_type") == null ? "USER" : r.b("sender_type");
        String text = need(r.b("comment"), "comment");
        JsonObject c = db.insert("comments", obj("id", db.newId("cm"), "object_type", type, "object_id", objectId, "comment", text,
                "parent_id", parent, "sender_type", senderType, "sender_id", senderId(r, senderType), "created_at", now(), "updated_at", now()));
        if (owner != null && !owner.equals(uid(r))) notify(owner, "Komentar baru", str(r.user, "name") + " mengomentari kiriman Anda",
                "FEED", objectId, "USER", uid(r));
        return addCommentReply(r, c);
    }

    private void commentRoutes() {
        auth("POST", "comments", this::addComment);
        auth("POST", "feeds/comments", this::addComment);
        auth("PUT", "comments", r -> {
            JsonObject c = must("comments", need(r.b("id"), "id"), "Comment");
            if (!ownsComment(r, c)) throw fail(400, "forbidden", "Bukan komentar Anda");
            c.addProperty("comment", need(r.b("comment"), "comment"));
            c.addProperty("updated_at", now());
            return addCommentReply(r, c);
        });
        auth("DELETE", "comments", r -> {
            JsonObject c = must("comments", need(r.b("id"), "id"), "Comment");
            if (!ownsComment(r, c)) throw fail(400, "forbidden", "Bukan komentar Anda");
            String id = str(c, "id");
            db.removeWhere("comments", y -> eq(y, "id", id) || eq(y, "parent_id", id));
            return message("Komentar dihapus");
        });
        Route commentList = r -> {
            String type = r.q("object_type"), id = need(r.q("object_id"), "object_id");
            List<JsonObject> rows = db.where("comments", c -> eq(c, "object_id", id) && (type == null || eq(c, "object_type", type))
                    && str(c, "parent_id") == null);
            return list(r, rows, c -> commentView(r, c, true));
        };
        auth("GET", "comments", commentList);
        auth("GET", "feeds/comments", commentList);
        auth("GET", "comments/detail", r -> ok(commentView(r, must("comments", r.q("id"), "Comment"), true)));
        Route report = r -> {
            String id = str(must("comments", need(r.b("comment_id"), "comment_id"), "Comment"), "id");
            db.insert("comment_reports", obj("comment_id", id, "user_id", uid(r), "reason", r.b("reason"), "created_at", now()));
            return message("Laporan terkirim");
        };
        auth("POST", "comments/reports", report);
        auth("POST", "feeds/comments/reports", report);
    }

    private void feedRoutes() {
        auth("GET", "feeds", r -> {
            String me = uid(r);
            Set<String> senders = new LinkedHashSet<>();
            senders.add(me);
            for (JsonObject f : db.where("follows", f -> eq(f, "follower_id", me))) senders.add(str(f, "followee_id"));
            for (JsonObject m : db.where("memberships", m -> eq(m, "user_id", me) && num(m, "status", 0) == 1)) senders.add(str(m, "epustaka_id"));
            List<JsonObject> rows = db.where("feeds", f -> (senders.contains(str(f, "sender_id")) || targets(f, me)) && !blocked(me, str(f, "sender_id")));
            return list(r, Store.sort(rows, "-created_at", Map.of()), f -> feedView(r, f));
        });
        auth("GET", "feeds/user", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            List<JsonObject> rows = db.where("feeds", f -> eq(f, "sender_id", user) && eq(f, "sender_type", "USER"));
            return list(r, Store.sort(rows, "-created_at", Map.of()), f -> feedView(r, f));
        });
        auth("GET", "feeds/epustaka", r -> {
            String e = need(r.q("epustaka_id"), "epustaka_id");
            List<JsonObject> rows = db.where("feeds", f -> eq(f, "sender_id", e) && eq(f, "sender_type", "EPUSTAKA"));
            return list(r, Store.sort(rows, "-created_at", Map.of()), f -> feedView(r, f));
        });
        auth("POST", "feeds", r -> {
            String type = r.b("sender_type") == null ? "USER" : r.b("sender_type");
            String text = r.b("message");
            String file = r.b("image_file_id");
            String image = null;
            if (file != null) image = str(must("uploads", file, "File"), "url");
            if ((text == null || text.isBlank()) && image == null) throw fail(400, "bad_request", "message is required");
            JsonObject f = db.insert("feeds", obj("feed_type", "POST", "sender_type", type, "sender_id", senderId(r, type),
                    "message", text, "image_url", image, "created_at", now()));
            return obj("data", obj("id", str(f, "id"), "message", "Kiriman terbit"), "meta", obj("message", "OK"));
        });
        auth("POST", "feeds/likes", r -> {
            String me = uid(r);
            JsonObject f = must("feeds", need(r.b("object_id"), "object_id"), "Feed");
            String id = str(f, "id");
            if (db.first("likes", l -> eq(l, "feed_id", id) && eq(l, "user_id", me)) == null) {
                db.insert("likes", obj("feed_id", id, "user_id", me, "created_at", now()));
                if (!eq(f, "sender_id", me)) notify(str(f, "sender_id"), "Suka baru", str(r.user, "name") + " menyukai kiriman Anda",
                        "FEED", id, "USER", me);
            }
            return message("Disukai");
        });
        auth("DELETE", "feeds/likes", r -> {
            String me = uid(r);
            String id = need(r.b("object_id"), "object_id");
            db.removeWhere("likes", l -> eq(l, "feed_id", id) && eq(l, "user_id", me));
            return message("Batal suka");
        });
        auth("POST", "recommendations", r -> {
            String me = uid(r);
            String objectId = need(r.b("object_id"), "object_id");
            boolean book = "BOOK".equals(r.b("object_type"));
            if (book) must("books", objectId, "Book");
            else must("multimedia", objectId, "Multimedia");
            JsonArray targets = r.body.has("recommendation_target") && r.body.get("recommendation_target").isJsonArray()
                    ? r.body.getAsJsonArray("recommendation_target") : new JsonArray();
            JsonObject f = db.insert("feeds", obj("feed_type", r.b("feed_type") == null ? "BOOK_RECOMMENDATION" : r.b("feed_type"),
                    "sender_type", "USER", "sender_id", me, "message", r.b("feed_message"), "book_id", book ? objectId : null,
                    "multimedia_id", book ? null : objectId, "recommendation_target", targets, "created_at", now()));
            for (JsonElement t : targets) {
                String target = t.isJsonObject() ? str(t.getAsJsonObject(), "id") : t.getAsString();
                notify(target, "Rekomendasi", str(r.user, "name") + " merekomendasikan konten untuk Anda", "FEED", str(f, "id"), "USER", me);
            }
            return message("Rekomendasi terkirim");
        });
    }

    private static boolean targets(JsonObject feed, String userId) {
        if (!feed.has("recommendation_target") || !feed.get("recommendation_target").isJsonArray()) return false;
        for (JsonElement t : feed.getAsJsonArray("recommendation_target")) {
            String id = t.isJsonObject() ? str(t.getAsJsonObject(), "id") : t.getAsString();
            if (userId.equals(id)) return true;
        }
        return false;
    }

    private void epustakaRoutes() {
        auth("GET", "epustaka", r -> {
            List<JsonObject> rows = Store.search(db.all("epustaka"), r.q("q"), "epustaka_name");
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject e : rows) views.add(epustakaView(r, e));
            String sort = r.q("sort");
            if ("copy".equals(sort)) views = Store.sort(views, "-copy_count", Map.of());
            else views = Store.sort(views, sort, Map.of("name", "epustaka_name"));
            return list(r, views, v -> v);
        });
        auth("GET", "epustaka/{id}", r -> ok(epustakaView(r, must("epustaka", r.q("{id}"), "ePustaka"))));
        auth("GET", "epustaka/available", r -> {
            String id = need(r.q("collection_id"), "collection_id");
            JsonObject content = db.get("multimedia", id) != null ? db.get("multimedia", id) : db.get("books", id) != null
                    ? db.get("books", id) : db.get("news", id);
            if (content == null) throw fail(404, "not_found", "Konten tidak ditemukan");
            return ok(epustakaView(r, must("epustaka", str(content, "epustaka_id"), "ePustaka")));
        });
        auth("GET", "epustaka/borrowable", r -> {
            JsonObject book = must("books", r.q("book_id"), "Book");
            JsonObject v = epustakaView(r, must("epustaka", str(book, "epustaka_id"), "ePustaka"));
            // the copies of this book in the e-library, which the book screen borrows or queues by
            v.addProperty("available_qty", num(book, "total_qty", 0) - activeLoans(str(book, "id")));
            v.addProperty("total_qty", num(book, "total_qty", 0));
            v.addProperty("all_qty", num(book, "total_qty", 0));
            return ok(v);
        });
        auth("GET", "epustaka/mine", r -> {
            String me = uid(r);
            List<JsonObject> rows = db.where("epustaka", e -> isAdmin(str(e, "id"), me));
            return list(r, rows, e -> epustakaView(r, e));
        });
        auth("GET", "epustaka/members", r -> {
            String e = need(r.q("epustaka_id"), "epustaka_id");
            int status = r.qi("status", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.where("memberships", m -> eq(m, "epustaka_id", e) && num(m, "status", 0) == status)) {
                JsonObject u = db.get("users", str(m, "user_id"));
                if (u == null) continue;
                JsonObject org = db.get("organizations", str(u, "organization_id"));
                rows.add(obj("id", str(u, "id"), "membership_id", str(m, "id"), "name", str(u, "name"), "avatar_url", str(u, "avatar_url"),
                        "role_code", num(u, "role_code", 0), "member_role", str(m, "role"), "grade_name", str(u, "grade_name"),
                        "school_name", org == null ? null : str(org, "organization_name"), "created_at", str(m, "created_at")));
            }
            rows = Store.filter(rows, r.q("filter"), Map.of());
            return list(r, rows, x -> x);
        });
        auth("GET", "epustaka/non-members", r -> {
            String e = need(r.q("epustaka_id"), "epustaka_id");
            List<JsonObject> users = db.where("users", u -> membership(e, str(u, "id")) == null);
            return userList(r, users);
        });
        auth("POST", "epustaka/members/join", r -> {
            String me = uid(r);
            JsonObject e = must("epustaka", need(r.b("epustaka_id"), "epustaka_id"), "ePustaka");
            String id = str(e, "id");
            List<String> users = userIds(r, me);
            for (String u : users) {
                JsonObject m = membership(id, u);
                if (m != null) throw new HttpError(409, obj("error", obj("status", 409, "message",
                        obj("error", num(m, "status", 0) == 1 ? "Sudah menjadi anggota" : "Permintaan sedang diproses"))));
            }
            boolean isPrivate = bool(e, "epustaka_isprivate");
            for (String u : users) {
                if (!u.equals(me) && !isAdmin(id, me)) throw fail(400, "forbidden", "Hanya admin yang dapat menambahkan anggota lain");
                db.insert("memberships", obj("epustaka_id", id, "user_id", u, "status", isPrivate ? 0 : 1, "role", "MEMBER", "created_at", now()));
                if (isPrivate) for (JsonObject a : db.where("memberships", a -> eq(a, "epustaka_id", id) && eq(a, "role", "ADMIN")))
                    notify(str(a, "user_id"), "Permintaan anggota", str(db.get("users", u), "name") + " ingin bergabung",
                            "EPUSTAKA_MEMBERSHIP", id, "USER", u);
            }
            String text = isPrivate ? "Permintaan bergabung terkirim" : "Berhasil bergabung";
            return obj("data", obj("message", text), "status", "success", "message", text);
        });
        auth("POST", "epustaka/members", r -> {
            String me = uid(r);
            String id = str(must("epustaka", need(r.b("epustaka_id"), "epustaka_id"), "ePustaka"), "id");
            if (!isAdmin(id, me)) throw fail(400, "forbidden", "Hanya admin ePustaka");
            for (String u : userIds(r, me)) {
                must("users", u, "User");
                JsonObject m = membership(id, u);
                if (m == null) db.insert("memberships", obj("epustaka_id", id, "user_id", u, "status", 1, "role", "MEMBER", "created_at", now()));
                else m.addProperty("status", 1);
                notify(u, "ePustaka", "Anda ditambahkan sebagai anggota " + str(db.get("epustaka", id), "epustaka_name"),
                        "EPUSTAKA", id, "EPUSTAKA", id);
            }
            return message("Anggota ditambahkan");
        });
        auth("DELETE", "epustaka/members", r -> {
            String me = uid(r);
            JsonObject m = must("memberships", need(r.b("id"), "id"), "Membership");
            if (!eq(m, "user_id", me) && !isAdmin(str(m, "epustaka_id"), me)) throw fail(400, "forbidden", "Hanya admin ePustaka");
            db.remove("memberships", str(m, "id"));
            return message("Anggota dikeluarkan");
        });
        auth("PUT", "epustaka/members/verify", r -> {
            String me = uid(r);
            JsonObject m = must("memberships", need(r.b("membership_id"), "membership_id"), "Membership");
            if (!isAdmin(str(m, "epustaka_id"), me)) throw fail(400, "forbidden", "Hanya admin ePustaka");
            int status = num(r.body, "status", 1);
            if (status == 1) {
                m.addProperty("status", 1);
                notify(str(m, "user_id"), "Keanggotaan diterima", "Permintaan bergabung ke " + str(db.get("epustaka", str(m, "epustaka_id")),
                        "epustaka_name") + " diterima", "EPUSTAKA_MEMBERSHIP", str(m, "epustaka_id"), "EPUSTAKA", str(m, "epustaka_id"));
            } else {
                db.remove("memberships", str(m, "id"));
            }
            return message("Permintaan diproses");
        });
    }

    private List<String> userIds(Req r, String me) {
        List<String> ids = new ArrayList<>();
        if (r.body.has("user_ids") && r.body.get("user_ids").isJsonArray())
            for (JsonElement e : r.body.getAsJsonArray("user_ids")) ids.add(e.getAsString());
        if (ids.isEmpty()) ids.add(me);
        return ids;
    }

    private JsonObject openBox(String userId, String category) {
        return db.first("order_boxes", b -> eq(b, "user_id", userId) && eq(b, "category", category) && eq(b, "status", "ongoing")
                && db.first("transactions", t -> eq(t, "order_box_id", str(b, "id"))) == null);
    }

    private JsonObject paymentMethod(String type) {
        JsonObject pm = seed.getAsJsonObject("payment_methods");
        for (String group : List.of("bank_transfers", "ewallets"))
            for (JsonElement e : pm.getAsJsonArray(group)) if (eq(e.getAsJsonObject(), "payment_type", type)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject invoiceView(Req r, JsonObject trx) {
        return obj("id", str(trx, "order_box_id"), "order_box_id", str(trx, "order_box_id"), "transaction_id", str(trx, "id"),
                "transaction_code", str(trx, "transaction_code"), "invoice_url", base(r) + "web/invoice/" + str(trx, "id"),
                "amount", num(trx, "amount", 0), "discount_amount", 0, "service_fee_amount", num(trx, "service_fee_amount", 0),
                "tax_amount", num(trx, "tax_amount", 0), "total_amount", num(trx, "total_amount", 0),
                "payment_status", num(trx, "payment_status", 0), "payment_type", str(trx, "payment_type"),
                "display_name", str(trx, "display_name"), "icon_url", cover(r, str(trx, "payment_type")),
                "created_at", str(trx, "created_at"), "expired_at", str(trx, "expired_at"), "proof_of_payment_url", str(trx, "proof_of_payment_url"));
    }

    private List<JsonObject> donatedBooks(String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject d : db.where("donors", d -> eq(d, "user_id", userId))) ids.add(str(d, "book_id"));
        List<JsonObject> books = new ArrayList<>();
        for (String id : ids) if (db.get("books", id) != null) books.add(db.get("books", id));
        return books;
    }

    private void donationRoutes() {
        auth("GET", "donations/books", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject p : db.where("donation_programmes", p -> eq(p, "status", "ongoing")))
                for (JsonElement e : p.getAsJsonArray("book_ids")) ids.add(e.getAsString());
            List<JsonObject> rows = db.where("books", b -> ids.contains(str(b, "id")) || bool(b, "donation"));
            return list(r, filterBooks(rows, null, r.q("q"), r.q("sort")), b -> bookView(r, b));
        });
        auth("GET", "donations/epustaka", r -> {
            List<JsonObject> rows = Store.filter(db.where("epustaka", e -> bool(e, "accepts_donation")), r.q("filter"), Map.of());
            return list(r, rows, e -> epustakaView(r, e));
        });
        auth("POST", "order-boxes", r -> {
            String me = uid(r);
            JsonObject book = must("books", need(r.b("order_type_id"), "order_type_id"), "Book");
            String epustaka = str(must("epustaka", need(r.b("epustaka_id"), "epustaka_id"), "ePustaka"), "id");
            int copies = num(r.body, "number_of_copy", 1);
            if (copies < 1) throw fail(400, "bad_request", "number_of_copy minimal 1");
            String category = r.b("category") == null ? "DONATION" : r.b("category");
            JsonObject box = openBox(me, category);
            if (box == null) box = db.insert("order_boxes", obj("id", db.newId("box"), "user_id", me, "category", category,
                    "buyer_type", r.b("buyer_type") == null ? "PERSONAL" : r.b("buyer_type"), "status", "ongoing", "created_at", now()));
            String boxId = str(box, "id");
            JsonObject item = db.first("order_items", i -> eq(i, "order_box_id", boxId) && eq(i, "order_type_id", str(book, "id"))
                    && eq(i, "epustaka_id", epustaka));
            if (item == null) db.insert("order_items", obj("order_box_id", boxId, "order_type", r.b("order_type") == null ? "BOOK" : r.b("order_type"),
                    "order_type_id", str(book, "id"), "epustaka_id", epustaka, "number_of_copy", copies, "price", num(book, "price", 0)));
            else item.addProperty("number_of_copy", copies); // the app sends the new count, adding or editing
            return obj("data", obj("message", "Ditambahkan ke kotak donasi", "order_box_id", boxId), "meta", obj("message", "OK"));
        });
        auth("DELETE", "order-boxes/items", r -> {
            String me = uid(r);
            JsonObject item = must("order_items", need(r.b("id"), "id"), "Item");
            JsonObject box = db.get("order_boxes", str(item, "order_box_id"));
            if (!eq(box, "user_id", me) || !eq(box, "status", "ongoing") || db.first("transactions", t -> eq(t, "order_box_id", str(box, "id"))) != null)
                throw fail(400, "locked", "Item tidak dapat dihapus");
            db.remove("order_items", str(item, "id"));
            return message("Item dihapus");
        });
        auth("GET", "order-boxes", r -> {
            String me = uid(r);
            String status = r.q("status"), category = r.q("category");
            List<JsonObject> rows = db.where("order_boxes", b -> eq(b, "user_id", me) && (status == null || eq(b, "status", status))
                    && (category == null || eq(b, "category", category)));
            return list(r, Store.sort(rows, "-created_at", Map.of()), this::orderBoxView);
        });
        auth("GET", "order-boxes/items", r -> {
            String me = uid(r);
            JsonObject box = must("order_boxes", r.q("order_box_id"), "Order box");
            if (!eq(box, "user_id", me)) throw fail(404, "not_found", "Order box not found");
            return list(r, db.where("order_items", i -> eq(i, "order_box_id", str(box, "id"))), i -> donationItemView(r, i));
        });
        auth("GET", "order-boxes/invoice", r -> {
            String me = uid(r);
            String id = need(r.q("order_box_id"), "order_box_id");
            JsonObject trx = db.first("transactions", t -> (eq(t, "order_box_id", id) || eq(t, "id", id)) && eq(t, "user_id", me));
            if (trx == null) throw fail(404, "not_found", "Tagihan tidak ditemukan");
            return ok(invoiceView(r, trx));
        });
        auth("POST", "donations", r -> {
            String me = uid(r);
            String category = r.b("category") == null ? "DONATION" : r.b("category");
            JsonObject box = openBox(me, category);
            if (box == null) throw fail(400, "empty_box", "Kotak donasi kosong");
            List<JsonObject> items = db.where("order_items", i -> eq(i, "order_box_id", str(box, "id")));
            if (items.isEmpty()) throw fail(400, "empty_box", "Kotak donasi kosong");
            JsonObject method = paymentMethod(r.b("payment_type"));
            if (method == null) throw fail(400, "bad_payment_type", "Metode pembayaran tidak dikenal");
            int amount = items.stream().mapToInt(i -> num(i, "price", 0) * num(i, "number_of_copy", 1)).sum();
            JsonObject fee = method.getAsJsonObject("admin_fee");
            // as the summary screen computes it: a flat fee if set, else a percentage; tax on the fee
            int service = num(fee, "val_currency", 0) != 0 ? num(fee, "val_currency", 0) : amount * num(fee, "val_percentage", 0) / 100;
            int tax = service * num(method, "tax_percentage", 0) / 100;
            Instant t = Instant.now();
            JsonObject trx = db.insert("transactions", obj("id", db.newId("trx"), "user_id", me, "order_box_id", str(box, "id"),
                    "transaction_code", "INV/" + t.toEpochMilli(), "amount", amount, "service_fee_amount", service, "tax_amount", tax,
                    "total_amount", amount + service + tax, "payment_status", 1, "payment_type", str(method, "payment_type"),
                    "display_name", str(method, "display_name"), "created_at", iso(t), "expired_at", iso(t.plus(1, ChronoUnit.DAYS))));
            JsonObject v = invoiceView(r, trx);
            v.addProperty("message", "Tagihan dibuat");
            return ok(v);
        });
        auth("GET", "payments/methods", r -> {
            JsonObject pm = seed.getAsJsonObject("payment_methods").deepCopy();
            for (String group : List.of("bank_transfers", "ewallets"))
                for (JsonElement e : pm.getAsJsonArray(group))
                    e.getAsJsonObject().addProperty("icon_url", cover(r, str(e.getAsJsonObject(), "payment_type")));
            return ok(pm);
        });
        auth("POST", "payments/proof", r -> {
            String me = uid(r);
            String id = need(r.b("transaction_id"), "transaction_id");
            JsonObject trx = db.first("transactions", t -> (eq(t, "id", id) || eq(t, "order_box_id", id)) && eq(t, "user_id", me));
            if (trx == null) throw fail(404, "not_found", "Transaksi tidak ditemukan");
            trx.addProperty("proof_of_payment_url", need(r.b("proof_of_payment_url"), "proof_of_payment_url"));
            if (num(trx, "payment_status", 0) == 1) trx.addProperty("payment_status", 2);
            return message("Bukti pembayaran diterima, menunggu verifikasi");
        });
        auth("GET", "shelf/donations", r -> list(r, filterBooks(donatedBooks(uid(r)), r.q("filter"), null, r.q("sort")), b -> bookView(r, b)));
        auth("GET", "shelf/donations/user", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            return list(r, filterBooks(donatedBooks(user), r.q("filter"), null, r.q("sort")), b -> bookView(r, b));
        });
    }

    private void newsMediaRoutes() {
        Map<String, String> newsColumns = Map.of("news_title", "news_title", "title", "news_title");
        auth("GET", "news", r -> {
            String e = r.q("epustaka_id");
            List<JsonObject> rows = db.where("news", n -> e == null || eq(n, "epustaka_id", e));
            rows = Store.filter(rows, r.q("filter"), newsColumns);
            if (r.query.get("filter") == null) rows.removeIf(n -> num(n, "news_status", 0) != 1);
            rows = Store.search(rows, r.q("q"), "news_title");
            return list(r, Store.sort(rows, "-created_at", Map.of()), n -> newsView(r, n, false));
        });
        auth("GET", "news/detail", r -> {
            JsonObject n = must("news", r.q("id"), "News");
            recordHistory(uid(r), str(n, "id"), 100);
            return ok(newsView(r, n, true));
        });
        auth("GET", "history/news", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> hs = db.where("history", h -> eq(h, "user_id", user) && eq(h, "content_type", "NEWS"));
            for (int i = hs.size() - 1; i >= 0; i--) rows.add(db.get("news", str(hs.get(i), "content_id")));
            rows.removeIf(n -> n == null);
            return list(r, Store.search(rows, r.q("q"), "news_title"), n -> newsView(r, n, false));
        });
        auth("GET", "news/categories", r -> list(r, db.all("news_categories"), c -> c));
        auth("GET", "multimedia/categories", r -> list(r, db.all("media_categories"), c -> c));
        Map<String, String> mediaColumns = Map.of("smc.id", "category_id", "title", "media_title");
        Route media = r -> {
            String type = r.q("type"), e = r.q("epustaka_id");
            List<JsonObject> rows = db.where("multimedia", m -> (type == null || eq(m, "type", type.toLowerCase(Locale.ROOT)))
                    && (e == null || eq(m, "epustaka_id", e)));
            rows = Store.filter(rows, r.q("filter"), mediaColumns);
            rows = Store.search(rows, r.q("q"), "media_title");
            return list(r, Store.sort(rows, r.q("sort"), Map.of("title", "media_title")), m -> mediaView(r, m, false));
        };
        auth("GET", "multimedia", media);
        auth("GET", "search/multimedia", encodedQuery(media));
        auth("GET", "multimedia/detail", r -> ok(mediaView(r, must("multimedia", r.q("id"), "Multimedia"), true)));
        auth("GET", "history/multimedia", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : uid(r);
            String type = r.q("type");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> hs = db.where("history", h -> eq(h, "user_id", user) && eq(h, "content_type", "MULTIMEDIA"));
            for (int i = hs.size() - 1; i >= 0; i--) {
                JsonObject m = db.get("multimedia", str(hs.get(i), "content_id"));
                if (m != null && (type == null || eq(m, "type", type.toLowerCase(Locale.ROOT)))) rows.add(m);
            }
            return list(r, Store.search(rows, r.q("q"), "media_title"), m -> mediaView(r, m, false));
        });
    }

    private void miscRoutes() {
        auth("GET", "notifications", r -> {
            String me = uid(r);
            int days = r.qi("max_age_days", 0);
            String since = days > 0 ? iso(Instant.now().minus(days, ChronoUnit.DAYS)) : "";
            List<JsonObject> rows = db.where("notifications", n -> eq(n, "user_id", me) && str(n, "created_at").compareTo(since) >= 0);
            JsonObject out = list(r, Store.sort(rows, "-created_at", Map.of()), n -> {
                JsonObject v = n.deepCopy();
                v.add("sender", n.get("sender_id") == null || n.get("sender_id").isJsonNull() ? JsonNull.INSTANCE
                        : senderView(r, str(n, "sender_type"), str(n, "sender_id")));
                if (!v.has("updated_at")) v.addProperty("updated_at", str(n, "created_at"));
                return v;
            });
            out.getAsJsonObject("meta").addProperty("unread_count", (int) rows.stream().filter(n -> !bool(n, "is_read")).count());
            return out;
        });
        auth("PUT", "notifications/read", r -> {
            String me = uid(r);
            String id = need(r.b("notification_id"), "notification_id");
            JsonObject n = db.first("notifications", x -> eq(x, "id", id) && eq(x, "user_id", me));
            if (n == null) throw fail(404, "not_found", "Notifikasi tidak ditemukan");
            n.addProperty("is_read", true);
            return message("Notifikasi dibaca");
        });
        auth("GET", "banners", r -> {
            String org = r.q("organization_id");
            List<JsonObject> rows = db.where("banners", b -> bool(b, "active") && (str(b, "school_id") == null || org == null || eq(b, "school_id", org)));
            return list(r, rows, b -> {
                JsonObject v = b.deepCopy();
                v.addProperty("image_url", cover(r, str(b, "id")));
                return v;
            });
        });
        auth("GET", "menus", r -> seed.getAsJsonObject("menu").deepCopy());
        auth("POST", "sessions", r -> {
            JsonObject s = r.body.deepCopy();
            s.remove("id");
            s.addProperty("user_id", uid(r));
            s.addProperty("started_at", now());
            db.insert("sessions", s);
            return ok(obj("id", str(s, "id"), "user_id", uid(r), "started_at", str(s, "started_at")));
        });
        auth("GET", "e-resources/perpusnas", r -> ok(obj("url", base(r) + "web/e-resources?user=" + uid(r))));
        auth("POST", "reports", r -> {
            need(r.b("object_id"), "object_id");
            need(r.b("object_type"), "object_type");
            need(r.b("flag_info"), "flag_info");
            JsonObject x = r.body.deepCopy();
            x.remove("id");
            x.addProperty("reporter_id", uid(r));
            x.addProperty("created_at", now());
            db.insert("reports", x);
            return message("Laporan terkirim");
        });
        auth("GET", "report-reasons", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("report_reasons")) a.add(obj("name", e.getAsString()));
            return obj("data", a, "meta", obj("total", a.size()));
        });
        auth("POST", "action-logs", r -> {
            JsonObject x = r.body.deepCopy();
            x.remove("id");
            x.addProperty("user_id", uid(r));
            x.addProperty("created_at", now());
            db.insert("action_logs", x);
            return message("OK");
        });
        auth("GET", "qr/status", r -> {
            String c = r.q("epustaka_collection_id"), e = r.q("epustaka_id");
            JsonObject qr = db.first("qr_codes", q -> eq(q, "epustaka_collection_id", c) && (e == null || eq(q, "epustaka_id", e)));
            if (qr == null) throw fail(404, "not_found", "Kode QR tidak ditemukan");
            return ok(obj("is_active", bool(qr, "is_active"), "id", str(qr, "id")));
        });
        auth("GET", "qr/info", r -> {
            JsonObject qr = must("qr_codes", r.q("id"), "QR");
            String type = str(qr, "collection_type");
            String kind = "AUDIO".equals(type) ? "audio" : "VIDEO".equals(type) ? "video" : "ARTICLE".equals(type) ? "article" : "book";
            JsonObject v = qr.deepCopy();
            v.addProperty("content_url", base(r) + "web/" + kind + "/" + str(qr, "collection_id") + "/" + str(qr, "epustaka_id"));
            return ok(v);
        });
    }

    private void fileRoutes() {
        auth("GET", "files/upload-url", r -> {
            String key = need(r.q("key"), "key");
            String bucket = r.q("bucket") == null ? "attachments" : r.q("bucket");
            String sig = hex(12);
            uploadSignatures.put(bucket + "/" + key, sig);
            return ok(obj("id", key, "type", "upload_url", "attributes", obj("url", base(r) + "storage-client/put/" + bucket + "/" + key + "?sig=" + sig)));
        });
        auth("GET", "files/download-url", r -> {
            String key = need(r.q("key"), "key");
            String bucket = r.q("bucket") == null ? "attachments" : r.q("bucket");
            if (!files.containsKey(bucket + "/" + key)) throw fail(404, "not_found", "File tidak ditemukan");
            return ok(obj("id", key, "type", "download_url", "attributes", obj("url", base(r) + "storage/" + bucket + "/" + key)));
        });
        // Storage client: multipart "file", no bearer (the app sends the school id).
        on("POST", "upload", r -> {
            byte[] file = multipartFile(r);
            if (file == null) return new Reply(400, gson.toJson(obj("errorMessage", "No file part")).getBytes(StandardCharsets.UTF_8), "application/json");
            if (file.length > uploadQuotaBytes)
                return new Reply(413, gson.toJson(obj("errorMessage", "Quota capacity is exceed")).getBytes(StandardCharsets.UTF_8), "application/json");
            String bucket = r.q("bucket") == null ? "uploads" : r.q("bucket");
            String id = db.newId("obj");
            String name = (r.q("object_name") == null ? id : r.q("object_name").replaceAll("[^A-Za-z0-9._-]", "_")) + "-" + id;
            files.put(bucket + "/" + name, file);
            String url = base(r) + "storage/" + bucket + "/" + name;
            db.insert("uploads", obj("id", id, "url", url, "bucket", bucket, "school_id", r.q("school_id"), "size", file.length, "created_at", now()));
            return obj("objId", id, "obj_id", id, "bucket", bucket, "object_name", name, "url", url, "size", file.length);
        });
    }

    private Reply putUpload(Req r, String bucketKey) {
        String sig = uploadSignatures.get(bucketKey);
        if (sig == null || !sig.equals(r.q("sig"))) throw fail(400, "bad_signature", "Invalid upload signature");
        files.put(bucketKey, r.raw);
        uploadSignatures.remove(bucketKey);
        return new Reply(200, new byte[0], "application/octet-stream");
    }

    /** The bytes of the part named "file" of a multipart/form-data body. */
    private static byte[] multipartFile(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = r.raw;
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(raw, delimiter, start);
            if (next < 0 || start >= raw.length) break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.matches("(?s).*name=\"file\".*")) return Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Reply serveFile(String path) {
        byte[] bytes = files.get(path);
        if (bytes == null) throw fail(404, "not_found", "File not found: " + path);
        String p = path.replaceFirst("\\.mdrm$", "");
        String type = p.endsWith(".png") ? "image/png" : p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".epub") ? "application/epub+zip"
                : p.endsWith(".wav") ? "audio/wav" : p.endsWith(".mp4") ? "video/mp4" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        return new Reply(200, bytes, type);
    }

    private Reply webPage(Req r, String path) {
        String body;
        String[] seg = path.split("/");
        if (seg.length >= 3 && seg[1].equals("invoice")) {
            JsonObject trx = db.get("transactions", seg[2]);
            if (trx == null) throw fail(404, "not_found", "Invoice not found");
            body = "<h1>Tagihan " + str(trx, "transaction_code") + "</h1><p>Total: " + num(trx, "total_amount", 0) + "</p><p>Status: "
                    + (num(trx, "payment_status", 0) == 3 ? "LUNAS" : "BELUM DIBAYAR") + "</p><p>Metode: " + str(trx, "display_name") + "</p>";
        } else if (seg.length >= 3 && seg[1].equals("book") && db.get("books", seg[2]) != null) {
            JsonObject b = db.get("books", seg[2]);
            body = "<h1>" + str(b, "book_title") + "</h1><p>" + str(b, "book_author") + "</p><p>" + str(b, "book_description") + "</p>";
        } else {
            body = "<h1>" + path.substring(Math.min(path.length(), 4)) + "</h1><p>ePustaka</p>";
        }
        return new Reply(200, ("<!doctype html><html><head><meta charset=\"utf-8\"><title>ePustaka</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
