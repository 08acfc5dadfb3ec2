/*
 * Finds the list, the empty-hint layout and the hint text of an Appointment_LikeActivity by id and
 * assigns them to its fields, then sets them to null on unbind. The one-argument form searches the
 * window's decor view, and each lookup fails if the view is missing or has another type.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.common.view.HintRecyclerview;

public class Appointment_LikeActivity_ViewBinding implements Unbinder {
  private Appointment_LikeActivity target;

  @UiThread
  public Appointment_LikeActivity_ViewBinding(Appointment_LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Appointment_LikeActivity_ViewBinding(Appointment_LikeActivity target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", HintRecyclerview.class);
    target.rl_hint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rl_hint'", RelativeLayout.class);
    target.tv_hiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tv_hiht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Appointment_LikeActivity target = this.target;
    // Unbinding twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.rl_hint = null;
    target.tv_hiht = null;
  }
}
