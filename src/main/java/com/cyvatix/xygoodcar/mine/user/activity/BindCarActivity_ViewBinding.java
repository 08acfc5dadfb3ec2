/*
 * Finds the nine views BindCarActivity uses, stores them in its fields, and routes clicks on the
 * time field, the commit button and the brand row to onViewClicked. Each clickable view is also
 * kept here so unbind can detach its listener. Unbind clears the activity's fields, then the
 * listeners, and may run only once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  private View view2131231239;

  private View view2131230895;

  private View view2131230938;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // With only the activity given, lookups search its window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout or the view has another type, so
    // the layout and the field types must stay in step.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPailiang = Utils.findRequiredViewAsType(source, R.id.tv_car_pailiang, "field 'tvCarPailiang'", EditText.class);
    target.tvCarYear = Utils.findRequiredViewAsType(source, R.id.tv_car_year, "field 'tvCarYear'", EditText.class);
    target.tvCarKuanxing = Utils.findRequiredViewAsType(source, R.id.tv_car_kuanxing, "field 'tvCarKuanxing'", EditText.class);
    target.tvCarLicheng = Utils.findRequiredViewAsType(source, R.id.tv_car_licheng, "field 'tvCarLicheng'", EditText.class);
    // A clickable view is looked up once, cast for its field, and then given a listener, because
    // the same instance serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_car_time, "field 'tvCarTime' and method 'onViewClicked'");
    target.tvCarTime = Utils.castView(view, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    view2131231239 = view;
    // The debouncing listener ignores further clicks on these views until the main thread has
    // handled the current one; for the commit button this sits on top of ClickChecker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_commit, "field 'iv_commit' and method 'onViewClicked'");
    target.iv_commit = Utils.castView(view, R.id.iv_commit, "field 'iv_commit'", ImageView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_brand, "field 'll_car_brand' and method 'onViewClicked'");
    target.ll_car_brand = Utils.castView(view, R.id.ll_car_brand, "field 'll_car_brand'", LinearLayout.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCarActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarName = null;
    target.tvCarPailiang = null;
    target.tvCarYear = null;
    target.tvCarKuanxing = null;
    target.tvCarLicheng = null;
    target.tvCarTime = null;
    target.clParent = null;
    target.iv_commit = null;
    target.ll_car_brand = null;

    // Listeners are removed before the stored views are released, so those views stop calling back
    // into the activity.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
