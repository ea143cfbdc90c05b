/*
 * Wraps one shared Gson instance. Malformed JSON throws a runtime exception there, which parse
 * turns into null, so callers check the result for null.
 */
package json;

import com.google.gson.Gson;

/**
 * Gson parsing; a reply that does not parse gives null.
 */
public class JsonParser<T> {

    private static final Gson GSON = new Gson();

    public T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
