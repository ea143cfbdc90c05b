package json;

public class JsonReader {

    public JsonObjectWrapper parse(String json) {
        return new JsonObjectWrapper(new com.google.gson.JsonParser().parse(json));
    }
}
