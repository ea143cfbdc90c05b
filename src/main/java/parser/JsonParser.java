package parser;

public class JsonParser<T> extends json.JsonParser<T> {
}
