/*
 * Butter Knife binding for AddPersonActivity: the constructor looks up each required view by id in
 * the source view and stores it in the activity's fields, and unbind later clears those fields and
 * the click listener. Binding must happen after the activity's content view is set, and unbind
 * must run at most once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

/**
 * Binds the contact form and routes taps on tv_sub to onViewClicked.
 */
public class AddPersonActivity_ViewBinding implements Unbinder {
  private AddPersonActivity target;

  private View tvSubView;

  /**
   * Binds against the window's decor view, so the layout must already be set; otherwise the
   * lookups find nothing and throw.
   */
  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonActivity_ViewBinding(final AddPersonActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_sub, "field 'tvCommit'", TextView.class);
    // Kept here because unbind nulls target.tvCommit but still needs the view to remove its
    // listener.
    tvSubView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap runs
    // onViewClicked once.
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
    AddPersonActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvCommit = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
