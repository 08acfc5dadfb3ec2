/*
 * A presenter contract: attach a view, detach it, and read it back.
 */
package com.cyvatix.common.presenter;

public interface IBasePrensenter<T> {
    void bind(T view);
    void unBind();
    T getView();
}
