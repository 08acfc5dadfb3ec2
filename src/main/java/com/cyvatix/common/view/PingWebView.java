/*
 * A WebView whose every constructor runs init, which enables JavaScript and DOM storage and
 * installs a client that reports each finished page to the listener.
 */
package com.cyvatix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在自身中打开链接的WebView，页面加载完成时回调标题和地址
 */
public class PingWebView extends WebView {

    private OnPageFinishedListener onPageFinishedListener;

    public interface OnPageFinishedListener {
        void pageFinished(String title, String url);
    }

    public PingWebView(Context context) {
        super(context);
        init();
    }

    public PingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Installing a WebViewClient keeps link navigation inside this view instead of handing
        // links to another app.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The listener is read only when a page finishes, so it may be set after
                // construction; pages that finish before then go unreported.
                if (onPageFinishedListener != null) {
                    onPageFinishedListener.pageFinished(view.getTitle(), url);
                }
            }
        });
    }

    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener;
    }
}
