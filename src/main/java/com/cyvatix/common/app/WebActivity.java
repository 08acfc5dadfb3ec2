/*
 * Web screen without a presenter: getPresenter returns null, so BaseActivity binds nothing, and
 * success and failure stay empty. init runs once the toolbar layout is in place. It then sets the
 * title and loads the URL into the PingWebView.
 */
package com.cyvatix.common.app;

import android.os.Bundle;

import com.cyvatix.common.R;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.view.PingWebView;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends ToolBarActivity {

    private PingWebView wv_web;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        wv_web = (PingWebView) findViewById(R.id.wv_web);
        wv_web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }
}
