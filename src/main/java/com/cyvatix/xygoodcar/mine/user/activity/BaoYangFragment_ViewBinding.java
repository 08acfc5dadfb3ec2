/*
 * Binds three views of a BaoYangFragment from a given root view into its fields and clears them
 * again on unbind. The root must contain all three ids with matching view types. Each binding can
 * be unbound only once, because unbind nulls its own target.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaoYangFragment_ViewBinding implements Unbinder {
  private BaoYangFragment target;

  @UiThread
  public BaoYangFragment_ViewBinding(BaoYangFragment target, View source) {
    this.target = target;

    target.rlFresh = Utils.findRequiredViewAsType(source, R.id.rl_fresh, "field 'rlFresh'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.tvHiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tvHiht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail with
    // IllegalStateException instead of touching a released fragment.
    BaoYangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFresh = null;
    target.slRefresh = null;
    target.tvHiht = null;
  }
}
