/*
 * Declares GET, form POST and JSON POST calls that take a URL and a parameter map and report
 * through an ICallback.
 */
package com.cyvatix.common.net;

import java.util.Map;

public interface IHttpRequest {


    void get(String url ,Map<String,Object> params,ICallback callback);

    void postForFrom(String url ,Map<String,Object> params,ICallback callback);

    void postForJson(String url,Map<String,Object> params,ICallback callback);

}
