/*
 * Connects each view field of CarDetailsActivity to the view with the matching resource id, and
 * later clears those fields. One constructor looks the views up in a given root view, and the
 * other uses the activity window's decor view as that root. unbind nulls every field and can run
 * only once per binding.
 */
package com.cyvatix.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvatix.car.R;
import com.cyvatix.common.view.MyScrollView;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CarDetailsActivity target;

  @UiThread
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted string names the field in that error. Lookups run in order, so one missing
    // view stops the binding before later fields are set.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_fire = Utils.findRequiredViewAsType(source, R.id.tv_fire, "field 'tv_fire'", TextView.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", MyScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_car_all_name = Utils.findRequiredViewAsType(source, R.id.tv_car_all_name, "field 'tv_car_all_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_gouzhishui = Utils.findRequiredViewAsType(source, R.id.tv_gouzhishui, "field 'tv_gouzhishui'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.wb_2 = Utils.findRequiredViewAsType(source, R.id.wb_2, "field 'wb_2'", WebView.class);
    // btn_phone is bound as a TextView, so any TextView subclass placed under that id in the
    // layout is accepted.
    target.btn_phone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btn_phone'", TextView.class);
    target.btn_look_more = Utils.findRequiredViewAsType(source, R.id.btn_look_more, "field 'btn_look_more'", Button.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.zixun_more = Utils.findRequiredViewAsType(source, R.id.zixun_more, "field 'zixun_more'", RelativeLayout.class);
    target.tv_zixun_more = Utils.findRequiredViewAsType(source, R.id.tv_zixun_more, "field 'tv_zixun_more'", TextView.class);
    target.ll_perizhi_parent = Utils.findRequiredViewAsType(source, R.id.ll_perizhi_parent, "field 'll_perizhi_parent'", LinearLayout.class);
    // wb_1 is bound as a LinearLayout while wb_2 is bound as a WebView, so the activity's field
    // types must match these classes.
    target.wb_1 = Utils.findRequiredViewAsType(source, R.id.wb_1, "field 'wb_1'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.indictor = Utils.findRequiredViewAsType(source, R.id.indictor, "field 'indictor'", LinearLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
  }

  /**
   * Releases the view references so the activity no longer holds them after teardown; call it at
   * most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarDetailsActivity target = this.target;
    // A second call finds target already null and throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes the check above fail on any later call,
    // while the fields are still cleared through the local copy below.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.banner = null;
    target.tv_like_num = null;
    target.tv_pay = null;
    target.tv_fire = null;
    target.ns_view = null;
    target.ll_top = null;
    target.tv_car_all_name = null;
    target.tv_type = null;
    target.tv_gouzhishui = null;
    target.tv_price = null;
    target.tv_phone = null;
    target.wb_2 = null;
    target.btn_phone = null;
    target.btn_look_more = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.rv = null;
    target.tv_num = null;
    target.zixun_more = null;
    target.tv_zixun_more = null;
    target.ll_perizhi_parent = null;
    target.wb_1 = null;
    target.iv_bg = null;
    target.indictor = null;
    target.ll_back = null;
  }
}
