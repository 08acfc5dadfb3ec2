/*
 * Wires a PersonListActivity's views to its fields and click handler. The constructor finds the
 * submit text view, the parent linear layout and the hint text view under the given root and
 * assigns them to the activity, and unbind() later clears them. The submit view is also kept in
 * its own field so unbind can detach its click listener after the target reference has been
 * dropped.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

public class PersonListActivity_ViewBinding implements Unbinder {
  private PersonListActivity target;

  private View tvSubView;

  @UiThread
  public PersonListActivity_ViewBinding(PersonListActivity target) {
    // With no explicit root, every lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonListActivity_ViewBinding(final PersonListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_sub, "field 'tvCommit'", TextView.class);
    tvSubView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity's click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvHiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tvHiht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.llParent = null;
    target.tvHiht = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
