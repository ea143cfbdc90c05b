/*
 * Sends one form POST or query GET per instance with OkHttp and delivers the outcome on the main
 * thread. Fluent setters collect the url, the non-null params and the callbacks; execute or get
 * then resolves the url and enqueues the call. OkHttp's callback thread stores the status in code
 * and body and posts this object as a Runnable, so run() chooses the callbacks on the main thread.
 * Each instance serves one request, because code and body are shared between its send and its
 * delivery.
 */
package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quarato.chatassistant.model.BaseBean;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.EmptyCallback;
import callback.ErrorCallback;
import callback.HttpSuccessCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request builder: every getInstance() call gives a new one. Relative urls resolve
 * against the base url; the star-sign API goes to base + "showapi/". Callbacks run on the main
 * thread: success on HTTP 2xx, error otherwise (and on an I/O error without a failure callback),
 * then complete/finish.
 */
public class HttpClient implements Callback, Runnable {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read once at class load from the chatassistant.api system property, falling back to the
     * localhost default.
     */
    private static String baseUrl = System.getProperty("chatassistant.api", "http://localhost:8090/");

    private String url;
    /**
     * Insertion order is kept, so parameters go out in the order they were added; a repeated key
     * keeps its last value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private HttpSuccessCallback success;
    private ErrorCallback error;
    private EmptyCallback empty;
    private EmptyCallback failure;
    private EmptyCallback complete;
    private int code;
    private String body;

    /** The base url must end with "/". */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static HttpClient getInstance() {
        return new HttpClient();
    }

    public HttpClient url(String url) {
        this.url = url;
        return this;
    }

    public HttpClient param(String key, Object value) {
        // Null values are dropped rather than sent as "null".
        if (value != null) params.put(key, value);
        return this;
    }

    public HttpClient params(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) param(e.getKey(), e.getValue());
        return this;
    }

    public HttpClient attach(Context context) {
        return this;
    }

    public HttpClient success(HttpSuccessCallback cb) {
        success = cb;
        return this;
    }

    public HttpClient error(ErrorCallback cb) {
        error = cb;
        return this;
    }

    /** On an error, an http.EmptyCallback gets onEmpty(), any other EmptyCallback onFailure(). */
    public HttpClient error(EmptyCallback cb) {
        empty = cb;
        return this;
    }

    public HttpClient failure(EmptyCallback cb) {
        failure = cb;
        return this;
    }

    public HttpClient onComplete(EmptyCallback cb) {
        complete = cb;
        return this;
    }

    public HttpClient build() {
        return this;
    }

    public void execute() {
        send(false);
    }

    public void get() {
        send(true);
    }

    private static HttpUrl resolve(String url) {
        HttpUrl u = HttpUrl.parse(url);
        // HttpUrl.parse gives null for text without a scheme, so a relative path such as
        // "word/list" becomes baseUrl + "word/list".
        if (u == null) return HttpUrl.parse(baseUrl + url);
        if (u.host().equals("route.showapi.com")) return HttpUrl.parse(baseUrl + "showapi" + u.encodedPath());
        return u;
    }

    private void send(boolean get) {
        HttpUrl u = url == null ? null : resolve(url);
        if (u == null) {
            // Code 0 is outside 2xx and is not -1, so run() reports it through error and empty.
            code = 0;
            body = "请求地址无效";
            MAIN.post(this);
            return;
        }
        Request.Builder request = new Request.Builder();
        if (get) {
            HttpUrl.Builder query = u.newBuilder();
            // Values go through String.valueOf, so numbers and booleans are sent as their text.
            for (Map.Entry<String, Object> e : params.entrySet()) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            request.url(query.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            request.url(u).post(form.build());
        }
        CLIENT.newCall(request.build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // -1 marks a transport failure, so run() can route it to the failure callback when one is
        // set.
        code = -1;
        body = "网络连接失败";
        MAIN.post(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        code = response.code();
        try {
            body = response.body().string();
        } catch (IOException e) {
            // A body that cannot be read counts as a transport failure.
            onFailure(call, e);
            return;
        }
        if (!response.isSuccessful()) {
            // A refusal carries the server's message in the usual envelope
            BaseBean refusal = new json.JsonParser<BaseBean>().parse(body, BaseBean.class);
            // Example: a 500 whose body is not the usual JSON envelope, or has no message,
            // delivers "请求失败：500".
            body = refusal != null && refusal.message != null ? refusal.message : "请求失败：" + code;
        }
        MAIN.post(this);
    }

    @Override
    public void run() {
        if (code >= 200 && code < 300) {
            if (success != null) success.onSuccess(body);
        } else if (code == -1 && failure != null) {
            failure.onFailure();
        } else {
            if (error != null) error.onError(code, body);
            if (empty instanceof http.EmptyCallback) ((http.EmptyCallback) empty).onEmpty();
            else if (empty != null) empty.onFailure();
        }
        // onComplete and then onFinish run after every outcome, including an invalid url.
        if (complete != null) {
            complete.onComplete();
            complete.onFinish();
        }
    }
}
