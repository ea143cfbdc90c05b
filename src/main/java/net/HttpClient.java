package net;

public class HttpClient extends http.HttpClient {
}
