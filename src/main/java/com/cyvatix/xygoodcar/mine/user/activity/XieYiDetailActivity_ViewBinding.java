package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.common.view.PingWebView;

/**
 * Binds the web view that shows the agreement; the layout is shared with
 * KnowledgeDetailActivity.
 */
public class XieYiDetailActivity_ViewBinding implements Unbinder {
  private XieYiDetailActivity target;

  @UiThread
  public XieYiDetailActivity_ViewBinding(XieYiDetailActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiDetailActivity_ViewBinding(XieYiDetailActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", PingWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
