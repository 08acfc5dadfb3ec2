/*
 * Binds CityActivity's city RecyclerView and letter bar to their ids, and nulls both on unbind,
 * which throws if called a second time. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.cyvatix.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.car.R;
import com.cyvatix.car.view.QuickLocationBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
    // ql_char must be a QuickLocationBar in the layout, or this lookup throws after rv_city has
    // already been set.
    target.ql_char = Utils.findRequiredViewAsType(source, R.id.ql_char, "field 'ql_char'", QuickLocationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_city = null;
    target.ql_char = null;
  }
}
