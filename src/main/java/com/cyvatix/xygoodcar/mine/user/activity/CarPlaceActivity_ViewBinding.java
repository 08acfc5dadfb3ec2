/*
 * Looks up the store list and its refresh layout by id under a root view and assigns them to the
 * activity's fields. unbind clears the same fields.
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

public class CarPlaceActivity_ViewBinding implements Unbinder {
  private CarPlaceActivity target;

  @UiThread
  public CarPlaceActivity_ViewBinding(CarPlaceActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPlaceActivity_ViewBinding(CarPlaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.rlCarService = Utils.findRequiredViewAsType(source, R.id.rl_car_service, "field 'rlCarService'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_car_service, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPlaceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCarService = null;
    target.refreshLayout = null;
  }
}
