/*
 * Butter Knife binding that assigns seven views from the settings layout to the activity's fields
 * and, on unbind, sets those fields back to null; it attaches no listeners. Construct it after the
 * content view is set and unbind at most once.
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

/**
 * Binds the settings rows and texts. Their listeners are set by the activity itself.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there relies on this.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is missing under source or if the view is not of the given class,
   * and names the field from the quoted text.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.rl_up = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rl_up'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rl_cache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rl_cache'", RelativeLayout.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.rlxieyi = Utils.findRequiredViewAsType(source, R.id.rl_xieyi, "field 'rlxieyi'", RelativeLayout.class);
    target.rlzhence = Utils.findRequiredViewAsType(source, R.id.rl_zhence, "field 'rlzhence'", RelativeLayout.class);
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the activity fields are cleared, so the check above rejects any later call.
    this.target = null;

    target.rl_up = null;
    target.tv_version = null;
    target.rl_cache = null;
    target.tv_cache = null;
    target.rlxieyi = null;
    target.rlzhence = null;
    target.tv_exit = null;
  }
}
