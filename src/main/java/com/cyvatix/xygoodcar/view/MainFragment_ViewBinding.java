/*
 * Fills seven view fields of MainFragment by id from the given view, each checked against its
 * expected type. unbind nulls the same seven fields, so the fragment keeps no views afterwards.
 */
package com.cyvatix.xygoodcar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvatix.common.view.AutoGridView;
import com.cyvatix.xygoodcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * This is the only constructor; source is the tree that is searched, so it must already contain
   * every id below.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.agv_brand = Utils.findRequiredViewAsType(source, R.id.agv_brand, "field 'agv_brand'", AutoGridView.class);
    target.tv_all_car = Utils.findRequiredViewAsType(source, R.id.tv_all_car, "field 'tv_all_car'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Here the field name and the id differ: refreshLayout is looked up by sl_car_service.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_car_service, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // target is nulled below, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ll_content = null;
    target.iv_message = null;
    target.agv_brand = null;
    target.tv_all_car = null;
    target.et_search = null;
    target.refreshLayout = null;
  }
}
