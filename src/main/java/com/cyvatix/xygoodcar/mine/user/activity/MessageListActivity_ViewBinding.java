/*
 * Butter Knife binding for MessageListActivity: the constructor stores two required views, found
 * by id in the source view, in the activity, and unbind nulls both, which is allowed once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the message list and the refresh layout around it.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The decor view is the lookup root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.rv_message_data = Utils.findRequiredViewAsType(source, R.id.rv_message_data, "field 'rv_message_data'", RecyclerView.class);
    // Fails with IllegalStateException if refreshLayout is missing or is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both lets the list and refresh views be released while the activity still exists.
    target.rv_message_data = null;
    target.refreshLayout = null;
  }
}
