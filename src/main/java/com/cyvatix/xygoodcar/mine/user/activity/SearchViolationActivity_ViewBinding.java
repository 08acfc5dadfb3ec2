/*
 * Connects SearchViolationActivity's annotated fields to the views with matching ids under a root
 * view. The two help icons and the submit view are wired to onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls the activity's view fields and removes the three
 * listeners, and it may be called only once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.view.LicensePlateView;

public class SearchViolationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private SearchViolationActivity target;

  /**
   * These click views are kept so unbind can detach their listeners; tv_sub has no field on the
   * activity and is held only here.
   */
  private View viewIvDaihao;

  private View viewIvFadongji;

  private View viewTvSub;

  @UiThread
  public SearchViolationActivity_ViewBinding(SearchViolationActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViolationActivity_ViewBinding(final SearchViolationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, and the quoted text
    // names the field or method in that error.
    target.mPlateView = Utils.findRequiredViewAsType(source, R.id.activity_lpv, "field 'mPlateView'", LicensePlateView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_rl_container, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_daihao, "field 'ivDaihao' and method 'onViewClicked'");
    target.ivDaihao = Utils.castView(view, R.id.iv_daihao, "field 'ivDaihao'", ImageView.class);
    viewIvDaihao = view;
    // Rapid repeat clicks are filtered out before the click is forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDaihao = Utils.findRequiredViewAsType(source, R.id.et_daihao, "field 'etDaihao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fadongji, "field 'ivFadongji' and method 'onViewClicked'");
    target.ivFadongji = Utils.castView(view, R.id.iv_fadongji, "field 'ivFadongji'", ImageView.class);
    viewIvFadongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etFadongji = Utils.findRequiredViewAsType(source, R.id.et_fadongji, "field 'etFadongji'", EditText.class);
    target.rl_et = Utils.findRequiredViewAsType(source, R.id.rl_et, "field 'rl_et'", RelativeLayout.class);
    // Only a click handler is bound for tv_sub; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViolationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlateView = null;
    target.mContainer = null;
    target.ivDaihao = null;
    target.etDaihao = null;
    target.ivFadongji = null;
    target.etFadongji = null;
    target.rl_et = null;

    // Removing the listeners stops the views from holding the activity through the captured target
    // after unbinding.
    viewIvDaihao.setOnClickListener(null);
    viewIvDaihao = null;
    viewIvFadongji.setOnClickListener(null);
    viewIvFadongji = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
  }
}
