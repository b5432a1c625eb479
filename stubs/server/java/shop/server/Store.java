/*
 * Part of the shop server stand-in: its whole state, seeded from shop-data.json (one JSON object
 * of named arrays: users, goods, ...) and changed by the routes. Routes run one at a time.
 */
package shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Store {
    private JsonObject data;
    private int nextId;

    /** Back to the seed data. */
    public synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/shop-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json", e);
        }
        nextId = 1000;
    }

    /** The named array of the data, made empty on first use. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The named object of the data (settings and the like), made empty on first use. */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first element of the array whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    /** The last SMS code sent to the phone (LoginRoutes' sms/send), "" when none. */
    public String smsCode(String mobile) {
        JsonObject sms = object("sms");
        return sms.has(mobile) ? sms.get(mobile).getAsString() : "";
    }

    public JsonObject goods(String id) {
        return find("goods", "id", id);
    }

    /** A new id, unique within this run. */
    public int nextId() {
        return ++nextId;
    }

    /** A list holding the one object (many answers' data is such a list). */
    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The field as a string, "" when absent or null. */
    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The field as a number, 0 when absent or not a number. */
    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Elements page (1-based) of size from the array. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
