/*
 * Stand-in for the maker's HTTP module (solnelor.com.asyhttp): JSON through the served Gson.
 */
package solnelor.com.asyhttp;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String object2JSON(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T json2Object(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
