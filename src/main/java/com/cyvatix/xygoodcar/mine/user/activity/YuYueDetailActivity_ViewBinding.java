/*
 * Binds YuYueDetailActivity's views and click handler in the Butter Knife style. The constructor
 * finds rl_fresh as rlCarService and tv_sub as tvSub, throwing if either is missing or has the
 * wrong type. It routes tv_sub clicks to onViewClicked through a debouncing listener. unbind
 * clears both fields and the click listener, and it may run only once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

public class YuYueDetailActivity_ViewBinding implements Unbinder {
  private YuYueDetailActivity target;

  private View tvSubView;

  @UiThread
  public YuYueDetailActivity_ViewBinding(YuYueDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueDetailActivity_ViewBinding(final YuYueDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlCarService = Utils.findRequiredViewAsType(source, R.id.rl_fresh, "field 'rlCarService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    // Kept only so unbind can remove the click listener.
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCarService = null;
    target.tvSub = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
