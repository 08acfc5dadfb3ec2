/*
 * Connects CarFragment's view fields to the views inside a given root view, and disconnects them
 * later. The constructor looks up each view by its id under source and stores it in the matching
 * field of the fragment. unbind may run only once; it clears the same fields so the fragment no
 * longer holds views after its layout is gone.
 */
package com.cyvatix.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatix.common.view.HintRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private CarFragment target;

  @UiThread
  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // so a layout change must keep these ids and types.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", HintRecyclerview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_solt = Utils.findRequiredViewAsType(source, R.id.btn_solt, "field 'btn_solt'", Button.class);
    target.btn_brand = Utils.findRequiredViewAsType(source, R.id.btn_brand, "field 'btn_brand'", Button.class);
    target.btn_first_pay = Utils.findRequiredViewAsType(source, R.id.btn_first_pay, "field 'btn_first_pay'", Button.class);
    target.btn_month_pay = Utils.findRequiredViewAsType(source, R.id.btn_month_pay, "field 'btn_month_pay'", Button.class);
    target.btn_other = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btn_other'", Button.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.et_car_name = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'et_car_name'", EditText.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.tv_hiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tv_hiht'", TextView.class);
    // line only has to exist; it is stored as a plain View with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call throws.
    this.target = null;

    target.rv_data = null;
    target.refreshLayout = null;
    target.btn_solt = null;
    target.btn_brand = null;
    target.btn_first_pay = null;
    target.btn_month_pay = null;
    target.btn_other = null;
    target.iv_message = null;
    target.et_car_name = null;
    target.rv_tag = null;
    target.tv_hiht = null;
    target.line = null;
  }
}
