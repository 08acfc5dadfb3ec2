/*
 * Looks up the tab strip and pager of an AppointmentRecordActivity by id, stores them in its
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * whole window decor view. findRequiredViewAsType fails if a view is missing or has the wrong
 * type.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AppointmentRecordActivity_ViewBinding implements Unbinder {
  private AppointmentRecordActivity target;

  @UiThread
  public AppointmentRecordActivity_ViewBinding(AppointmentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentRecordActivity_ViewBinding(AppointmentRecordActivity target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", MagicIndicator.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_ap, "field 'vpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentRecordActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpMain = null;
  }
}
