/*
 * Binds MineCarActivity's recycler view, add button and hint text from a source view, and routes
 * add-button clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * the click listener, and a second call throws.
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

public class MineCarActivity_ViewBinding implements Unbinder {
  private MineCarActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvAddCarView;

  @UiThread
  public MineCarActivity_ViewBinding(MineCarActivity target) {
    // With no source view given, the views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCarActivity_ViewBinding(final MineCarActivity target, View source) {
    this.target = target;

    View view;
    target.rlMineCar = Utils.findRequiredViewAsType(source, R.id.rl_mine_car, "field 'rlMineCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tvHiht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCarActivity target = this.target;
    // target is nulled by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMineCar = null;
    target.tvAddCar = null;
    target.tvHiht = null;

    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
