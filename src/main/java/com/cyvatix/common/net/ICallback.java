package com.cyvatix.common.net;

/**
 * onSuccess receives the raw response text; ModelCallback always reports failures with requestCode
 * 0.
 */
public interface ICallback {
    void onSuccess(String result);
    void onFailure(int requestCode,Throwable error);
}
