/*
 * Butter Knife binding for SearchViolationResultActivity: the constructor stores two required
 * views, found by id in the source view, in the activity, and unbind nulls them, at most once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

/**
 * Binds the result list and the no-data view.
 */
public class SearchViolationResultActivity_ViewBinding implements Unbinder {
  private SearchViolationResultActivity target;

  @UiThread
  public SearchViolationResultActivity_ViewBinding(SearchViolationResultActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViolationResultActivity_ViewBinding(SearchViolationResultActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViolationResultActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so code that runs later must not touch them.
    target.recycleview = null;
    target.rlNoData = null;
  }
}
