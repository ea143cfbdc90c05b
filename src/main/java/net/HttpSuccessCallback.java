package net;

public interface HttpSuccessCallback extends callback.HttpSuccessCallback {
}
