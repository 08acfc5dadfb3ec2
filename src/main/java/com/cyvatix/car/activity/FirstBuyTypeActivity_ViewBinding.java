/*
 * Binds FirstBuyTypeActivity's two option rows as ViewGroups, whose child at index 1 the activity
 * uses as a marker. unbind nulls them and throws if it is called twice.
 */
package com.cyvatix.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.car.R;

public class FirstBuyTypeActivity_ViewBinding implements Unbinder {
   private FirstBuyTypeActivity target;

   @UiThread
   public FirstBuyTypeActivity_ViewBinding(FirstBuyTypeActivity target) {
      // Looks the rows up under the window's decor view, so the layout must already be set.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public FirstBuyTypeActivity_ViewBinding(FirstBuyTypeActivity target, View source) {
      this.target = target;

      target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", ViewGroup.class);
      target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", ViewGroup.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FirstBuyTypeActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rl_1 = null;
      target.rl_2 = null;
   }
}
