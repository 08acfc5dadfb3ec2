/*
 * Butter Knife binding for KnowledgeDetailActivity: the constructor stores the one required web
 * view in the activity, and unbind clears it, failing on a second call.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.common.view.PingWebView;

/**
 * Binds the web view that shows the article.
 */
public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the webview id is absent or the view is not a PingWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", PingWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
