package json;

import com.google.gson.JsonElement;

/**
 * A Gson element read as an object or a string.
 */
public class JsonObjectWrapper {

    private final JsonElement element;

    public JsonObjectWrapper(JsonElement element) {
        this.element = element;
    }

    public JsonObjectWrapper asObject() {
        return this;
    }

    public JsonObjectWrapper get(String name) {
        return new JsonObjectWrapper(element.getAsJsonObject().get(name));
    }

    public JsonObjectWrapper getObject(String name) {
        return get(name);
    }

    public String asString() {
        return element.getAsString();
    }
}
