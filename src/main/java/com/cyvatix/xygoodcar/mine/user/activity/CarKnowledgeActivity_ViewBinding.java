/*
 * Binds CarKnowledgeActivity's two view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity's decor view, while the two-argument one searches any root it
 * is given.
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

public class CarKnowledgeActivity_ViewBinding implements Unbinder {
  private CarKnowledgeActivity target;

  @UiThread
  public CarKnowledgeActivity_ViewBinding(CarKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarKnowledgeActivity_ViewBinding(CarKnowledgeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has another type.
    target.rlCarService = Utils.findRequiredViewAsType(source, R.id.rl_car_service, "field 'rlCarService'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_car_service, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarKnowledgeActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCarService = null;
    target.refreshLayout = null;
  }
}
