/*
 * Holds one process-wide IHttpRequest set by init and forwards form posts to it. init must run
 * before getInstance, which returns null until then, and a later init replaces the instance.
 */
package com.cyvatix.common.net;

import java.util.Map;

/**
 * 网络请求入口，实际请求交给初始化时传入的IHttpRequest
 */
public class HttpRequestPresenter {

    private static HttpRequestPresenter instance;

    private IHttpRequest httpRequest;

    private HttpRequestPresenter(IHttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public static void init(IHttpRequest httpRequest) {
        instance = new HttpRequestPresenter(httpRequest);
    }

    public static HttpRequestPresenter getInstance() {
        return instance;
    }

    public void postForFrom(String url, Map<String, Object> params, ICallback callback) {
        httpRequest.postForFrom(url, params, callback);
    }
}
