package net;

public interface ErrorCallback extends callback.ErrorCallback {
}
