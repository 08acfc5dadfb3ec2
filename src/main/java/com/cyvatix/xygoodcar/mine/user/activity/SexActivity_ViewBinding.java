/*
 * Binds SexActivity's rl_man and rl_woman to the views with those ids and fails if either is
 * missing or is not a ViewGroup; unbind sets both fields back to null.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // This form searches the window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(SexActivity target, View source) {
    this.target = target;

    target.rl_man = Utils.findRequiredViewAsType(source, R.id.rl_man, "field 'rl_man'", ViewGroup.class);
    target.rl_woman = Utils.findRequiredViewAsType(source, R.id.rl_woman, "field 'rl_woman'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_man = null;
    target.rl_woman = null;
  }
}
