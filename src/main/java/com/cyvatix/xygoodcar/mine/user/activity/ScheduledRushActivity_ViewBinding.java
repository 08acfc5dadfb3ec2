/*
 * Connects the booking activity to its layout through Butter Knife: the two-argument constructor
 * looks up each view by ID under source, stores it in the activity's fields, and gives nine of
 * them a debouncing listener that forwards the tapped view to target.onViewClicked. The nine views
 * with listeners are also kept in this object's own fields, because unbind needs them to detach
 * the listeners after the activity's fields are nulled. Construct it once the content view is in
 * place, and call unbind at most once; after that every bound field on the activity is null.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.view.card.CardView;

/**
 * Binds the car-wash booking form and routes taps on the car, store, service type, time, contact
 * and commit views to onViewClicked.
 */
public class ScheduledRushActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private ScheduledRushActivity target;

  /**
   * This and the eight View fields below hold the views that got click listeners, so unbind can
   * remove them; nothing else in this class reads them.
   */
  private View rlChoosePersonView;

  private View llNoCarView;

  private View rlHasCarView;

  private View tvNoMenView;

  private View rlHasMenView;

  private View tvTimeView;

  private View tvCommitView;

  /**
   * This field and rlRushJingxiView have no matching field on the activity, so they are the only
   * references to those two views here.
   */
  private View rlRushNormalView;

  private View rlRushJingxiView;

  @UiThread
  public ScheduledRushActivity_ViewBinding(ScheduledRushActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if source has no view with that ID or, for the typed calls, if the view is
   * of another class; the quoted text names the field or method in that error, so a layout without
   * any one of these IDs fails here rather than later.
   */
  @UiThread
  public ScheduledRushActivity_ViewBinding(final ScheduledRushActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast,
    // stored and given a listener.
    View view;
    target.cvChoosePlace = Utils.findRequiredViewAsType(source, R.id.cv_choose_place, "field 'cvChoosePlace'", CardView.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvDispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'tvDispose'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    // Looked up untyped first, because the plain View receives the listener and is kept for
    // unbind; castView then checks that it is a RelativeLayout before it goes into the activity
    // field.
    view = Utils.findRequiredView(source, R.id.rl_choose_person, "field 'rlChoosePerson' and method 'onViewClicked'");
    target.rlChoosePerson = Utils.castView(view, R.id.rl_choose_person, "field 'rlChoosePerson'", RelativeLayout.class);
    rlChoosePersonView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so onViewClicked has to tell the nine sources apart by
        // the view it receives, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_car, "field 'llNoCar' and method 'onViewClicked'");
    target.llNoCar = Utils.castView(view, R.id.ll_no_car, "field 'llNoCar'", LinearLayout.class);
    llNoCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_has_car, "field 'rlHasCar' and method 'onViewClicked'");
    target.rlHasCar = Utils.castView(view, R.id.rl_has_car, "field 'rlHasCar'", RelativeLayout.class);
    rlHasCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_men, "field 'tvNoMen' and method 'onViewClicked'");
    target.tvNoMen = Utils.castView(view, R.id.tv_no_men, "field 'tvNoMen'", TextView.class);
    tvNoMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_has_men, "field 'rlHasMen' and method 'onViewClicked'");
    target.rlHasMen = Utils.castView(view, R.id.rl_has_men, "field 'rlHasMen'", RelativeLayout.class);
    rlHasMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and phone views, like the checkboxes and labels below, are only stored; no listener
    // is attached to them here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.tvMenName = Utils.findRequiredViewAsType(source, R.id.tv_men_name, "field 'tvMenName'", TextView.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    // Only a click handler is bound for the two service-type rows, so the description names just
    // the method and nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.rl_rush_normal, "method 'onViewClicked'");
    rlRushNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rush_jingxi, "method 'onViewClicked'");
    rlRushJingxiView = view;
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
    // Copies the target into a local so the field can be nulled first while the activity can still
    // be reached for the clearing below.
    ScheduledRushActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor gave the activity, including the views that also
    // carry listeners.
    target.cvChoosePlace = null;
    target.ivCarIcon = null;
    target.tvDispose = null;
    target.tvCarName = null;
    target.rlChoosePerson = null;
    target.llNoCar = null;
    target.rlHasCar = null;
    target.tvNoMen = null;
    target.rlHasMen = null;
    target.tvTime = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCommit = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tvMenName = null;
    target.tvAddCar = null;

    // Removing the listeners stops the views from calling back into the released activity.
    rlChoosePersonView.setOnClickListener(null);
    rlChoosePersonView = null;
    llNoCarView.setOnClickListener(null);
    llNoCarView = null;
    rlHasCarView.setOnClickListener(null);
    rlHasCarView = null;
    tvNoMenView.setOnClickListener(null);
    tvNoMenView = null;
    rlHasMenView.setOnClickListener(null);
    rlHasMenView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    // These last two views can be detached only through these fields, because the activity never
    // held them.
    rlRushNormalView.setOnClickListener(null);
    rlRushNormalView = null;
    rlRushJingxiView.setOnClickListener(null);
    rlRushJingxiView = null;
  }
}
