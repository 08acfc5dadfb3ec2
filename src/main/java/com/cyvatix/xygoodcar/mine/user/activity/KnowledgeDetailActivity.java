/*
 * Loads a fixed web page into a PingWebView and puts the page title on the toolbar once loading
 * finishes. No presenter is used, so the callbacks are empty.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.view.PingWebView;
import com.cyvatix.xygoodcar.R;

public class KnowledgeDetailActivity extends ToolBarActivity {
    @BindView(R.id.webview)
    PingWebView webview;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        webview.loadUrl("http://www.baidu.com");
        // The title comes from the loaded page, so the toolbar has no title of its own until the
        // listener first reports one.
        webview.setOnPageFinishedListener(new PingWebView.OnPageFinishedListener() {
            @Override
            public void pageFinished(String title, String url) {
                setTitle(title);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_detail;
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
