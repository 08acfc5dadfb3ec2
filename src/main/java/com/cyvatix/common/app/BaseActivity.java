/*
 * Base activity that fixes the setup order for every screen and shows a shared loading dialog.
 * onCreate sets the layout, binds views with ButterKnife and injects router extras. It then binds
 * the presenter to the object from getInjectObject and runs initTopBar, then init. onDestroy
 * unbinds the presenter and then the views.
 */
package com.cyvatix.common.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.router_core.GTJHRouter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Layout, view binding, @Extra values and the presenter are all set up before init() runs.
 */
public abstract class BaseActivity extends AppCompatActivity implements IShowView {

    private BasePresenterImpl<IShowView> presenter;

    private Unbinder unbinder;

    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses such as ToolBarActivity override setContentView, so the layout may be wrapped
        // here; ButterKnife binds afterwards, once the final view tree exists.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        //@Extra 参数注入
        GTJHRouter.getInstance().inject(this);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.bind(getInjectObject());
        }
        initTopBar();
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unBind();
        }
        // Unbinding sets the bound view fields to null, so code running after this must not use
        // them.
        unbinder.unbind();
    }

    /**
     * May return null when the screen sends no request; called once, before init().
     */
    protected abstract <T extends BasePresenterImpl<IShowView>> T getPresenter();

    protected abstract void init(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract BaseActivity getInjectObject();

    protected void initTopBar() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // Built once and reused; hideDialog before any showDialog does nothing.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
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
