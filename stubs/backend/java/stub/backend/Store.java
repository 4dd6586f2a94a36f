/*
 * Part of the backend stand-in (stub.backend.BackendServer): a generic in-memory store of
 * JSON rows by table, plus the list helpers the routes share (filter JSON in the app's
 * "alias.column" style, sort strings, limit/offset paging).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {
    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    private LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    String newId(String prefix) {
        return prefix + "-" + ids.incrementAndGet();
    }

    /** Stores the row, giving it an id (prefix-N) when it has none. */
    synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id") || row.get("id").isJsonNull()) row.addProperty("id", newId(table));
        table(table).put(row.get("id").getAsString(), row);
        return row;
    }

    synchronized JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    synchronized JsonObject remove(String table, String id) {
        return id == null ? null : table(table).remove(id);
    }

    synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (test.test(row)) out.add(row);
        return out;
    }

    synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table).values()) if (test.test(row)) return row;
        return null;
    }

    synchronized int removeWhere(String table, Predicate<JsonObject> test) {
        int before = table(table).size();
        table(table).values().removeIf(test);
        return before - table(table).size();
    }

    // ---------------------------------------------------------------- row helpers

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int dflt) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return dflt;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return dflt;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return false;
        try {
            return e.getAsBoolean();
        } catch (RuntimeException ex) {
            return false;
        }
    }

    static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    // ---------------------------------------------------------------- filter / sort / page

    /**
     * Applies a filter JSON such as {"b.category_id":{"in":[..]}, "b.catalog_title":{"ilike":"%q%"},
     * "smc.id":"x", "n.news_status":1}. Column names lose their alias and go through {@code columns}
     * (app column -> row key); unknown columns are matched against the row key of the same name.
     */
    static List<JsonObject> filter(List<JsonObject> rows, String filterJson, Map<String, String> columns) {
        if (filterJson != null && filterJson.startsWith("%7B")) filterJson = java.net.URLDecoder.decode(filterJson, java.nio.charset.StandardCharsets.UTF_8);
        if (filterJson == null || filterJson.isBlank() || !filterJson.trim().startsWith("{")) return rows;
        JsonObject filter;
        try {
            filter = JsonParser.parseString(filterJson).getAsJsonObject();
        } catch (RuntimeException e) {
            return rows;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                if (f.getKey().equals("and") && f.getValue().isJsonArray()) { // {"and": [filter, ...]}: each must hold
                    for (JsonElement part : f.getValue().getAsJsonArray())
                        if (filter(List.of(row), part.toString(), columns).isEmpty()) ok = false;
                    if (!ok) break;
                    continue;
                }
                String column = f.getKey().contains(".") ? f.getKey().substring(f.getKey().lastIndexOf('.') + 1) : f.getKey();
                String key = columns.getOrDefault(f.getKey(), columns.getOrDefault(column, column));
                if (!matches(str(row, key), f.getValue())) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(row);
        }
        return out;
    }

    private static boolean matches(String value, JsonElement cond) {
        if (cond.isJsonObject()) {
            JsonObject c = cond.getAsJsonObject();
            boolean ok = true;
            if (c.has("in")) {
                JsonArray in = c.getAsJsonArray("in");
                if (in.size() > 0) {
                    boolean any = false;
                    for (JsonElement v : in) {
                        String s = v.isJsonNull() ? null : v.getAsString();
                        if (s != null && value != null && (value.equals(s) || value.startsWith(s))) any = true;
                    }
                    ok = any;
                }
            }
            if (c.has("ilike") || c.has("like")) {
                String pattern = (c.has("ilike") ? c.get("ilike") : c.get("like")).getAsString()
                        .replace("%", "").toLowerCase(Locale.ROOT);
                ok = ok && value != null && value.toLowerCase(Locale.ROOT).contains(pattern);
            }
            if (c.has("eq")) ok = ok && value != null && value.equals(c.get("eq").getAsString());
            return ok;
        }
        if (cond.isJsonArray()) return matches(value, wrapIn(cond.getAsJsonArray()));
        if (cond.isJsonNull()) return value == null;
        if (cond.getAsString().isEmpty()) return true; // an empty value sets no constraint
        return value != null && value.equals(cond.getAsString());
    }

    private static JsonObject wrapIn(JsonArray arr) {
        JsonObject o = new JsonObject();
        o.add("in", arr);
        return o;
    }

    /** Sorts by "column" or "-column" (alias dropped, mapped through {@code columns}); numbers compare as numbers. */
    static List<JsonObject> sort(List<JsonObject> rows, String sort, Map<String, String> columns) {
        if (sort == null || sort.isBlank() || sort.trim().startsWith("{")) return rows;
        boolean desc = sort.startsWith("-");
        String column = desc ? sort.substring(1) : sort;
        String bare = column.contains(".") ? column.substring(column.lastIndexOf('.') + 1) : column;
        String key = columns.getOrDefault(column, columns.getOrDefault(bare, bare));
        Comparator<JsonObject> cmp = (a, b) -> {
            JsonElement x = a.get(key), y = b.get(key);
            if (x == null || x.isJsonNull()) return y == null || y.isJsonNull() ? 0 : 1;
            if (y == null || y.isJsonNull()) return -1;
            if (x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber() && y.isJsonPrimitive() && y.getAsJsonPrimitive().isNumber())
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            return x.getAsString().compareToIgnoreCase(y.getAsString());
        };
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }

    /** Keeps rows whose given keys contain q (case-insensitive); a blank q keeps all. */
    static List<JsonObject> search(List<JsonObject> rows, String q, String... keys) {
        if (q == null || q.isBlank()) return rows;
        String needle = q.toLowerCase(Locale.ROOT).replace("%", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String k : keys) {
                String v = str(row, k);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> rows, int limit, int offset) {
        int from = Math.max(0, Math.min(offset, rows.size()));
        int to = limit <= 0 ? rows.size() : Math.min(rows.size(), from + limit);
        return new ArrayList<>(rows.subList(from, to));
    }
}
