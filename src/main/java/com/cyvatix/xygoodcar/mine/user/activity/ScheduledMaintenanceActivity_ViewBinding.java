/*
 * Looks up the views of the maintenance booking form from a source view and stores them in the
 * fields of ScheduledMaintenanceActivity. Seven of those views get debounced click listeners, and
 * every listener calls the same onViewClicked, which has to tell the taps apart by the view it
 * receives. Each clickable view is also kept in a private field of its own, so unbind can detach
 * its listener after it has nulled the activity's fields. unbind may run only once.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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
 * Binds the maintenance booking form and routes taps on the car, store, time, contact and commit
 * views to onViewClicked.
 */
public class ScheduledMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private ScheduledMaintenanceActivity target;

  /**
   * Kept apart from the activity's field, so the listener can still be removed after that field
   * has been nulled.
   */
  private View llNoCarView;

  private View rlHasCarView;

  private View rlHasMenView;

  private View tvNoMenView;

  private View tvTimeView;

  private View rlChoosePersonView;

  private View tvCommitView;

  @UiThread
  public ScheduledMaintenanceActivity_ViewBinding(ScheduledMaintenanceActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduledMaintenanceActivity_ViewBinding(final ScheduledMaintenanceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast for the activity's field,
    // then given its listener.
    View view;
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvDispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'tvDispose'", TextView.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    // The description names both the field and the method, so a missing view's error says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_no_car, "field 'llNoCar' and method 'onViewClicked'");
    // castView throws if the view found for ll_no_car is not a LinearLayout.
    target.llNoCar = Utils.castView(view, R.id.ll_no_car, "field 'llNoCar'", LinearLayout.class);
    llNoCarView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Same steps as for ll_no_car: find, cast to RelativeLayout, keep for unbind, then attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_has_car, "field 'rlHasCar' and method 'onViewClicked'");
    target.rlHasCar = Utils.castView(view, R.id.rl_has_car, "field 'rlHasCar'", RelativeLayout.class);
    rlHasCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_licheng = Utils.findRequiredViewAsType(source, R.id.et_licheng, "field 'et_licheng'", EditText.class);
    target.tvMenName = Utils.findRequiredViewAsType(source, R.id.tv_men_name, "field 'tvMenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_has_men, "field 'rlHasMen' and method 'onViewClicked'");
    target.rlHasMen = Utils.castView(view, R.id.rl_has_men, "field 'rlHasMen'", RelativeLayout.class);
    rlHasMenView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_choose_person follows the same find, cast, keep and listen steps; its tap also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_choose_person, "field 'rlChoosePerson' and method 'onViewClicked'");
    target.rlChoosePerson = Utils.castView(view, R.id.rl_choose_person, "field 'rlChoosePerson'", RelativeLayout.class);
    rlChoosePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CardView here is the class from this project's view.card package, not a library class.
    target.cvChoosePlace = Utils.findRequiredViewAsType(source, R.id.cv_choose_place, "field 'cvChoosePlace'", CardView.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    // tv_commit is the last clickable view; its listener also goes to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // The class check here is TextView, so an EditText in the layout also passes, as it is a
    // TextView subclass.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduledMaintenanceActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so a second call fails the check above.
    this.target = null;

    // The fields are nulled in the order they were bound; the seven clickable ones are also held
    // below.
    target.tvCarName = null;
    target.tvDispose = null;
    target.tvAddCar = null;
    target.llNoCar = null;
    target.rlHasCar = null;
    target.et_licheng = null;
    target.tvMenName = null;
    target.rlHasMen = null;
    target.tvNoMen = null;
    target.tvTime = null;
    target.rlChoosePerson = null;
    target.cvChoosePlace = null;
    target.ivCarIcon = null;
    target.tvCommit = null;
    target.ll_parent = null;
    target.etName = null;
    target.etPhone = null;

    // Removing the listeners stops the views from calling back into the released activity.
    llNoCarView.setOnClickListener(null);
    // Nulling the held view after detaching its listener leaves this binding with no reference
    // into the layout.
    llNoCarView = null;
    rlHasCarView.setOnClickListener(null);
    rlHasCarView = null;
    rlHasMenView.setOnClickListener(null);
    rlHasMenView = null;
    tvNoMenView.setOnClickListener(null);
    tvNoMenView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rlChoosePersonView.setOnClickListener(null);
    rlChoosePersonView = null;
    tvCommitView.setOnClickListener(null);
    // After this line the binding holds no views and no target, and any further unbind throws.
    tvCommitView = null;
  }
}
