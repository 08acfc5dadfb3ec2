/*
 * Base fragment with the same setup order as BaseActivity. onCreateView inflates the layout, binds
 * views, binds the presenter to getInjectObject and runs init before returning the root. The
 * presenter is unbound in onDestroy, not when the view goes away. The loading dialog is built
 * once, on the host activity.
 */
package com.cyvatix.common.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;

import butterknife.ButterKnife;

/**
 * The layout is inflated, bound and given its presenter before init() runs.
 */
public abstract class BaseFragment extends Fragment implements IShowView {

    private View rootView;

    private BasePresenterImpl presenter;

    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves adding the view to the container to the fragment manager.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.bind(getInjectObject());
        }
        init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unBind();
        }
    }

    /**
     * Looks in this fragment's own layout; works inside init(), before getView() is set.
     */
    public View findViewById(int id) {
        // rootView is null until onCreateView runs, so calling this earlier throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    protected abstract <T extends BasePresenterImpl> T getPresenter();

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract IShowView getInjectObject();

    @Override
    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    @Override
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
