/*
 * Assigns the twelve views of the mine tab from a root view into the UserFragment's fields, and
 * clears those fields again in unbind. The constructor must be given the fragment's inflated view
 * as source. unbind must be called at most once.
 */
package com.cyvatix.xygoodcar.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

/**
 * Binds the mine tab's views from the fragment's root view. Every lookup is required, so a
 * missing id or a view of another class throws while binding.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the lookup fails.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_my_appointment_num = Utils.findRequiredViewAsType(source, R.id.tv_my_appointment_num, "field 'tv_my_appointment_num'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rv_setting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rv_setting'", RecyclerView.class);
    target.tv_like_car_num = Utils.findRequiredViewAsType(source, R.id.tv_like_car_num, "field 'tv_like_car_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    // The three ll_ rows use findRequiredView, so only their presence is checked, not their class.
    target.ll_like_car = Utils.findRequiredView(source, R.id.ll_like_car, "field 'll_like_car'");
    target.ll_appointment = Utils.findRequiredView(source, R.id.ll_appointment, "field 'll_appointment'");
    target.ll_order = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.rl_middle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rl_middle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.tv_name = null;
    target.iv_user_head = null;
    target.tv_my_appointment_num = null;
    target.tv_phone = null;
    target.rv_setting = null;
    target.tv_like_car_num = null;
    target.tv_order_num = null;
    target.iv_message = null;
    target.ll_like_car = null;
    target.ll_appointment = null;
    target.ll_order = null;
    target.rl_middle = null;
  }
}
