package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in server's state: named tables of JSON records, each with a string "id". Kept in
 * memory, and written to the data file after every change when one was given at start.
 */
public class Store {
    private final File file;
    private JsonObject root = new JsonObject();

    public Store(File file) throws IOException {
        this.file = file;
        if (file != null && file.exists()) {
            root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            // what only the billing host sells (the cloud classroom, contract shares) is not read from
            // the file: only a test's own call stores it
            for (String paid : new String[]{"purchases", "contractStocks", "contractStockRecords"}) {
                root.remove(paid);
            }
        }
        if (!root.has("seq")) {
            root.addProperty("seq", 1000);
        }
    }

    /** Forgets everything stored (tests start each case from an empty server). */
    public synchronized void reset() {
        root = new JsonObject();
        root.addProperty("seq", 1000);
        flush();
    }

    public synchronized String nextId() {
        long next = root.get("seq").getAsLong() + 1;
        root.addProperty("seq", next);
        return String.valueOf(next);
    }

    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    public List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = find(table, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, String id) {
        return id == null ? null : first(table, r -> id.equals(str(r, "id")));
    }

    /** Adds the record (given a new id when it has none) or replaces the stored one with its id. */
    public JsonObject save(String table, JsonObject record) {
        String id = str(record, "id");
        if (id == null || id.isEmpty() || "null".equals(id)) {
            record.addProperty("id", nextId());
            table(table).add(record);
        } else {
            JsonObject old = byId(table, id);
            if (old == null) {
                table(table).add(record);
            } else {
                for (String key : record.keySet()) {
                    old.add(key, record.get(key));
                }
                record = old;
            }
        }
        flush();
        return record;
    }

    public boolean delete(String table, String id) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (id != null && id.equals(str(rows.get(i).getAsJsonObject(), "id"))) {
                rows.remove(i);
                flush();
                return true;
            }
        }
        return false;
    }

    public void flush() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), ApiServer.GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
