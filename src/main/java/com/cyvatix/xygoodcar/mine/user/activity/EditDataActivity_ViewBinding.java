/*
 * Butter Knife binding for EditDataActivity: the constructor looks up nine required views by id
 * under the source view and writes them into the activity's fields. unbind nulls all nine and is
 * allowed only once. No click handling is set up here.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;

/**
 * Binds the profile rows and the texts that show the user's data. The rows are bound as plain
 * views, so their class is not checked.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Looks up views against the window's decor view, so call it only after the layout is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw IllegalStateException, with the
    // field named in the message.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    // findRequiredView returns a View, so this works whatever widget the layout uses for the row,
    // as long as the id exists.
    target.rl_name = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
    target.rl_phone = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_birthday = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday'");
    target.rl_sex = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex'");
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDataActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object lives on.
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_sex = null;
    target.rl_name = null;
    target.rl_phone = null;
    target.rl_birthday = null;
    target.rl_sex = null;
    target.tv_date = null;
  }
}
