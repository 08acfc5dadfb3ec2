/*
 * Butter Knife binding for OrderActivity: the constructor assigns three required views, found by
 * id in the source view, to the activity, and unbind clears them once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.common.view.HintRecyclerview;

/**
 * Binds the order list and the hint shown while it is empty.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Binds from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view is not of the
    // stated class, so the layout must hold all three.
    target.rv_order_data = Utils.findRequiredViewAsType(source, R.id.rv_order_data, "field 'rv_order_data'", HintRecyclerview.class);
    target.tv_hiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tv_hiht'", TextView.class);
    target.rl_hint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rl_hint'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order_data = null;
    target.tv_hiht = null;
    target.rl_hint = null;
  }
}
