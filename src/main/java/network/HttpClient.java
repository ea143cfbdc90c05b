package network;

public class HttpClient extends http.HttpClient {
}
