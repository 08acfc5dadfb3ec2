/*
 * Binds SuccessActivity's btn_look field to the TextView with id btn_look, then clears it again.
 * The one-argument constructor searches the window's decor view. unbind may run only once: it
 * nulls the target, so a second call throws IllegalStateException.
 */
package com.cyvatix.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.car.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    target.btn_look = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn_look'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_look = null;
  }
}
