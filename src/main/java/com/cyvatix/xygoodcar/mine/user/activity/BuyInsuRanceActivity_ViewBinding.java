/*
 * Butter Knife binding for BuyInsuRanceActivity: the constructor fills nine activity fields from
 * views found by id in the source view and attaches debounced click listeners to the get-code and
 * submit views. Both listeners call the same onViewClicked, which must tell them apart by the view
 * it receives. unbind clears every field and both listeners, and it may run only once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.view.LicensePlateView;

/**
 * Binds the insurance form and routes taps on the get-code and submit views to onViewClicked.
 */
public class BuyInsuRanceActivity_ViewBinding implements Unbinder {
  private BuyInsuRanceActivity target;

  private View tvGetCodeView;

  private View tvSubView;

  @UiThread
  public BuyInsuRanceActivity_ViewBinding(BuyInsuRanceActivity target) {
    // Uses the window's decor view as the root, so this constructor works only after the
    // activity's content view is set; a missing id makes Butter Knife throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInsuRanceActivity_ViewBinding(final BuyInsuRanceActivity target, View source) {
    this.target = target;

    View view;
    target.ivAdverse = Utils.findRequiredViewAsType(source, R.id.iv_adverse, "field 'ivAdverse'", ImageView.class);
    target.mPlateView = Utils.findRequiredViewAsType(source, R.id.activity_lpv, "field 'mPlateView'", LicensePlateView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_rl_container, "field 'mContainer'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the method, so an error for a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the submit view; tvGetCodeView already holds the first view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last but cleared like the rest; the lookups do not depend on one another, so their
    // order does not matter.
    target.rl_et = Utils.findRequiredViewAsType(source, R.id.rl_et, "field 'rl_et'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyInsuRanceActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdverse = null;
    target.mPlateView = null;
    target.mContainer = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSub = null;
    target.rl_et = null;

    // Both listeners are removed because each one captures the activity; after the fields are
    // nulled, the saved views are the only references left to reach them.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
