/*
 * Read-only holder of one response; the fields have no setters, so they are only filled from
 * outside.
 */
package com.cyvatix.common.entity;

/**
 * 接口返回的统一结构：{code, message, data}
 */
public class ResponseData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
