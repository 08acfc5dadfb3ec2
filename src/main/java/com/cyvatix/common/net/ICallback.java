package com.cyvatix.common.net;

/**
 * onSuccess receives the raw response text. onFailure gets the HTTP status, or 0 for a network error;
 * ModelCallback reports its own parse failures with code 0.
 */
public interface ICallback {
    void onSuccess(String result);
    void onFailure(int code,Throwable error);
}
