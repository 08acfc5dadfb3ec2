/*
 * Binds CarPeiZhiActivity's single RecyclerView field to R.id.rl_peizhi and clears it on unbind.
 * When only the activity is given, the lookup root is its window's decor view.
 */
package com.cyvatix.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.car.R;

public class CarPeiZhiActivity_ViewBinding implements Unbinder {
  private CarPeiZhiActivity target;

  @UiThread
  public CarPeiZhiActivity_ViewBinding(CarPeiZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPeiZhiActivity_ViewBinding(CarPeiZhiActivity target, View source) {
    this.target = target;

    // Throws if rl_peizhi is missing from source or is not a RecyclerView.
    target.rl_peizhi = Utils.findRequiredViewAsType(source, R.id.rl_peizhi, "field 'rl_peizhi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPeiZhiActivity target = this.target;
    // Stops a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_peizhi = null;
  }
}
