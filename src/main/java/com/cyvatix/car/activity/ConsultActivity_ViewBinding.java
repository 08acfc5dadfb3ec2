/*
 * Binds ConsultActivity's fifteen view fields to the views with matching ids under a root view,
 * and nulls them again in unbind. The activity's listeners and text updates all go through these
 * fields, so they must be bound before init runs and must not be used after unbind.
 */
package com.cyvatix.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.car.R;

public class ConsultActivity_ViewBinding implements Unbinder {
   private ConsultActivity target;

   @UiThread
   public ConsultActivity_ViewBinding(ConsultActivity target) {
      // Uses the window's decor view as the root, so the activity's layout must already be set or
      // the lookups below fail.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is missing from the layout or the view has
      // another type, and the quoted field name appears in that error.
      target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
      target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
      target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
      target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextView.class);
      target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
      // rl_city and rl_pay_type are plain View fields, so only their presence is checked, not
      // their type.
      target.rl_city = Utils.findRequiredView(source, R.id.rl_city, "field 'rl_city'");
      target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
      target.rl_pay_type = Utils.findRequiredView(source, R.id.rl_pay_type, "field 'rl_pay_type'");
      target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
      target.rl_mendian = Utils.findRequiredViewAsType(source, R.id.rl_mendian, "field 'rl_mendian'", RelativeLayout.class);
      target.tv_mendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tv_mendian'", TextView.class);
      target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
      target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
      target.btn_confim = Utils.findRequiredViewAsType(source, R.id.btn_confim, "field 'btn_confim'", TextView.class);
      target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ConsultActivity target = this.target;
      // Can run only once: target is cleared first, so a second call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each field drops the activity's references to views of the released layout.
      target.tv_change = null;
      target.rl_code = null;
      target.et_name = null;
      target.et_code = null;
      target.et_phone = null;
      target.rl_city = null;
      target.tv_city = null;
      target.rl_pay_type = null;
      target.tv_type = null;
      target.rl_mendian = null;
      target.tv_mendian = null;
      target.tv_car_name = null;
      target.iv_img = null;
      target.btn_confim = null;
      target.tv_send_code = null;
   }
}
