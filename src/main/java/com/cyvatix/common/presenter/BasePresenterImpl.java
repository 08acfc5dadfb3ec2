/*
 * Keeps the bound view behind a SoftReference, so getView returns null after unBind or once the
 * view has been collected.
 */
package com.cyvatix.common.presenter;

import com.cyvatix.common.interactive.IShowView;

import java.lang.ref.SoftReference;

public class BasePresenterImpl<T extends IShowView> implements IBasePrensenter<T> {

    private SoftReference<T> sf;

    @Override
    public void bind(T view) {
        sf = new SoftReference<T>(view);
    }

    @Override
    public void unBind() {
        // sf stays null until bind runs, so unBind must come after bind.
        sf.clear();
    }
    @Override
    public T getView() {
        return sf.get();
    }

}
