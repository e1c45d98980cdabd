package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * What the areas' routes share: values of stored rows, the rows of the signed-in staff member's
 * company, one page of a list with its counts, the order of lists and the time stamps.
 */
public final class Rows {
    private Rows() {
    }

    /** The time stamp the server writes: "yyyy-MM-dd HH:mm:ss", now. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean same(JsonObject a, String keyA, JsonObject b, String keyB) {
        String value = Store.str(a, keyA);
        return value != null && value.equals(Store.str(b, keyB));
    }

    public static boolean contains(JsonObject row, String key, String text) {
        String value = Store.str(row, key);
        return value != null && value.contains(text);
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The number stored under the key; 0 when it is missing or no number. */
    public static double number(JsonObject row, String key) {
        String value = Store.str(row, key);
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number stored under the key; the fallback when it is missing or no number. */
    public static int intOf(JsonObject row, String key, int fallback) {
        String value = Store.str(row, key);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int intOf(JsonObject row, String key) {
        return intOf(row, key, 0);
    }

    public static long longOf(JsonObject row, String key) {
        return (long) number(row, key);
    }

    /** A stored id (text) as the number the app's beans read. */
    public static long num(JsonObject row, String key) {
        return Long.parseLong(Store.str(row, key));
    }

    /** Rows in the order of their text under the key (e.g. a time "yyyy-MM-dd HH:mm:ss"), then of their ids. */
    public static Comparator<JsonObject> by(String key) {
        return Comparator.comparing((JsonObject row) -> String.valueOf(Store.str(row, key))).thenComparing(Rows.BY_ID);
    }

    /** Rows in the order they were stored. */
    public static final Comparator<JsonObject> BY_ID = Comparator.comparing((JsonObject row) -> num(row, "id"));

    /** The rows of the table that belong to the staff member's company and pass the filter. */
    public static List<JsonObject> ofCompany(Store store, String table, JsonObject staff, Predicate<JsonObject> filter) {
        return store.find(table, row -> same(row, "companyId", staff, "companyId") && filter.test(row));
    }

    public static List<JsonObject> ofCompany(Store store, String table, JsonObject staff) {
        return ofCompany(store, table, staff, row -> true);
    }

    /** The row of the staff member's company with this id; refused with the message when there is none. */
    public static JsonObject own(Store store, String table, JsonObject staff, String id, String missing) {
        return ownWhere(store, table, staff, "id", id, missing);
    }

    /** The row of the staff member's company whose key has this value; refused with the message when there is none. */
    public static JsonObject ownWhere(Store store, String table, JsonObject staff, String key, String value, String missing) {
        JsonObject row = value == null ? null
                : store.first(table, r -> value.equals(Store.str(r, key)) && same(r, "companyId", staff, "companyId"));
        if (row == null) {
            throw new ApiServer.ApiError(1, missing);
        }
        return row;
    }

    /** A new row of the staff member's company: companyId, createUserId (the staff member's user), createTime. */
    public static JsonObject newRow(JsonObject staff) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", Store.str(staff, "companyId"));
        row.addProperty("createUserId", Store.str(staff, "userId"));
        row.addProperty("createTime", now());
        return row;
    }

    /** The name a staff member is shown with: its own, else its user's. */
    public static String staffName(Store store, JsonObject staff) {
        String name = Store.str(staff, "name");
        return blank(name) ? Store.str(store.byId("users", Store.str(staff, "userId")), "name") : name;
    }

    /** The rows of the requested page (pageNum from 1, pageSize 20 unless asked otherwise). */
    public static List<JsonObject> slice(ApiServer.Request r, List<JsonObject> rows) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (pageNum - 1) * pageSize), Math.min(rows.size(), pageNum * pageSize)));
    }

    /**
     * The requested page of the rows, each as the item function makes it, with its counts, in the
     * app's paged list shape: {pageNum, pageSize, total, pages, isLastPage, list}.
     */
    public static JsonObject page(ApiServer.Request r, List<JsonObject> rows, Function<JsonObject, ? extends JsonElement> item) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (JsonObject row : slice(r, rows)) {
            list.add(item.apply(row));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", rows.size());
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        page.addProperty("isLastPage", pageNum * pageSize >= rows.size());
        page.add("list", list);
        return page;
    }
}
