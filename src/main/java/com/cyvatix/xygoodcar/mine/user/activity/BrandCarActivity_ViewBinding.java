/*
 * Finds the search box, brand list and letter side bar of BrandCarActivity, stores them in its
 * fields, and clears them again on unbind. No click listeners are attached here, because the
 * activity wires its own listeners in bindView.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.view.search.WaveSideBarView;

public class BrandCarActivity_ViewBinding implements Unbinder {
  private BrandCarActivity target;

  @UiThread
  public BrandCarActivity_ViewBinding(BrandCarActivity target) {
    // With only the activity given, lookups search its window decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCarActivity_ViewBinding(BrandCarActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mSearchEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.main_side_bar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCarActivity target = this.target;
    // Unbind works only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mRecyclerView = null;
    target.mWaveSideBarView = null;
  }
}
