/*
 * Fragment built from the fragment_dealer layout; it supplies no presenter, injects itself as the
 * IShowView, and leaves init and both the success and failure result callbacks empty.
 */
package com.cyvatix.dealer;

import android.view.View;

import com.cyvatix.common.app.BaseFragment;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;

public class DealerFragment extends BaseFragment {

    private View view;

    @Override
    protected <T extends BasePresenterImpl> T getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dealer;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IShowView getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }
}
