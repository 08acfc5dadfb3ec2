/*
 * Builds OkHttp requests for query, form and JSON calls and hands each to enqueue, which runs it
 * asynchronously. When the api.base system property is set, toUrl first rewrites the request's
 * scheme, host and port. Results arrive on OkHttp's background thread and are posted to the main
 * looper, so every ICallback method runs on the UI thread. Success means a 2xx status with the
 * body read as a string; anything else goes to onFailure.
 */
package com.cyvatix.common.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.cyvatix.common.net.ICallback;
import com.cyvatix.common.net.IHttpRequest;
import com.cyvatix.common.util.GsonUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp实现，回调在主线程执行
 */
public class OkHttpRequest implements IHttpRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread OkHttp
     * calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void get(String url, Map<String, Object> params, ICallback callback) {
        HttpUrl.Builder builder = toUrl(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null" instead of skipping the
                // parameter.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    @Override
    public void postForFrom(String url, Map<String, Object> params, ICallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(toUrl(url)).post(builder.build()).build(), callback);
    }

    @Override
    public void postForJson(String url, Map<String, Object> params, ICallback callback) {
        // The whole map becomes one JSON object body through the shared Gson instance.
        RequestBody body = RequestBody.create(JSON, GsonUtils.getGson().toJson(params));
        enqueue(new Request.Builder().url(toUrl(url)).post(body).build(), callback);
    }

    /**
     * 设置了api.base时，请求发往它的scheme、host、port，路径不变
     */
    public static HttpUrl toUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String base = System.getProperty("api.base");
        // Only the scheme, host and port come from the base, so a path such as /x/y?id=1 keeps its
        // path and query after the swap. If the base names no port, HttpUrl reports the scheme
        // default, such as 443 for https.
        if (base != null) {
            HttpUrl baseUrl = HttpUrl.parse(base);
            httpUrl = httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
        }
        return httpUrl;
    }

    private void enqueue(Request request, final ICallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 marks that no HTTP response arrived, unlike the status codes
                        // passed below.
                        callback.onFailure(0, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code, e);
                        }
                    });
                    return;
                } finally {
                    // Runs on both paths, so the response is released whether reading succeeded or
                    // failed; body is already a plain string afterwards.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 2xx counts as success; a 404 with a readable body reaches
                        // onFailure(404, Exception "HTTP 404"), and the body text is dropped.
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(code, new Exception("HTTP " + code));
                        }
                    }
                });
            }
        });
    }
}
