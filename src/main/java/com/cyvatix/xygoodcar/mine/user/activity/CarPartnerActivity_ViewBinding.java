/*
 * Butter Knife binding for CarPartnerActivity: the constructor copies three required views, found
 * by id in the source view, into the activity's fields, and unbind sets them back to null once. No
 * click listeners are attached here.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

/**
 * Binds the poster area and its two images.
 */
public class CarPartnerActivity_ViewBinding implements Unbinder {
  private CarPartnerActivity target;

  @UiThread
  public CarPartnerActivity_ViewBinding(CarPartnerActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPartnerActivity_ViewBinding(CarPartnerActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartnerActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.rlSave = null;
    target.ivErweima = null;
  }
}
