/*
 * Shows one of two agreement pages in a PingWebView. getWeb posts an empty form to the XIEYI
 * endpoint, and the response supplies both URLs. The type read in init picks which one to load: 1
 * loads the user agreement and any other value loads the privacy policy. The screen title is set
 * from the page title when the web view reports that the page has finished loading.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.Constans;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.common.view.PingWebView;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.XieYiBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议详情
 */
public class XieYiDetailActivity extends ToolBarActivity {
    @BindView(R.id.webview)
    PingWebView webview;
    private int type;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra defaults to 1, the user agreement.
        type=getIntent().getIntExtra("type",1);

        webview.setOnPageFinishedListener(new PingWebView.OnPageFinishedListener() {
            @Override
            public void pageFinished(String title, String url) {
                // No fixed title is set, so the toolbar stays without one until a page finishes
                // loading.
                setTitle(title);
            }
        });
        getWeb();
    }
    private void getWeb() {
        // The request carries no parameters, because one response holds both URLs.
        Map<String,Object>param=new HashMap<>();
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.XIEYI, param, new ModelCallback<ResponseData<XieYiBean>>() {
            @Override
            public void onSuccess(ResponseData<XieYiBean> xieYiBeanResponseData) {
                if (type==1){
                    webview.loadUrl(xieYiBeanResponseData.getData().getUseragreement());
                }else {
                    webview.loadUrl(xieYiBeanResponseData.getData().getPrivacypolicy());
                }
            }

            @Override
            public void onFailure(int code, Throwable t) {
                // The code is joined to the message with no separator, so code 500 with "timeout"
                // shows "500timeout". The screen stays open with nothing loaded.
                ToastUtils.showToastForText(XieYiDetailActivity.this,code+t.getMessage());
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
