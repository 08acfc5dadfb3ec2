/*
 * Shows a car's detail screen. On init it sends the car-details and purchase-plan requests with
 * one shared parameter map, and the presenter answers through success with a tag that routes each
 * result to showInfo, showPlan or showLikeState. showInfo fills the banner, texts, payment list
 * and parameter rows, and stores the phone, parameter list and details that the later click
 * handlers need. Scrolling the MyScrollView shows the top bar and a tab indicator, and moves the
 * highlight under the tab for the section in view. Clicks follow or unfollow the car (logging in
 * first and retrying on return), call the seller after a permission check and a confirmation, and
 * open the parameter and consult screens.
 */
package com.cyvatix.car.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.car.R;
import com.cyvatix.car.R2;
import com.cyvatix.car.adapter.PayDataAdapter;
import com.cyvatix.car.model.CarDetails;
import com.cyvatix.car.model.Plan;
import com.cyvatix.car.presenter.impl.CarDetailsPresenterImpl;
import com.cyvatix.car.view.ImageViewHolder;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.dialog.HihtDialog;
import com.cyvatix.common.dialog.ZiXunMoreDialog;
import com.cyvatix.common.dialog.linster.IDialogView;
import com.cyvatix.common.dialog.linster.OnLeftLinster;
import com.cyvatix.common.dialog.linster.OnRightLinster;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.CommonUtil;
import com.cyvatix.common.util.PermissionUtil;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.common.util.ViewHelp;
import com.cyvatix.common.view.MyScrollView;
import com.cyvatix.router_annotation.Extra;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.router_core.GTJHRouter;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Route(path = "/car/CarDetailsActivity")
public class CarDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.banner)
    public ConvenientBanner<String> banner;
    /**
     * Filled from the "id" intent extra by CarDetailsActivity_Activity; if the extra is missing
     * the field keeps its default of 0. It is sent as "id" in the details, plan and like requests.
     */
    @Extra(name = "id")
    public int id;
    @BindView(R2.id.wb_2)
    public WebView wb_2;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.tv_like_num)
    public TextView tv_like_num;
    @BindView(R2.id.zixun_more)
    RelativeLayout zixun_more;
    @BindView(R2.id.tv_pay)
    TextView tv_pay;
    @BindView(R2.id.ll_top)
    LinearLayout ll_top;
    @BindView(R2.id.btn_phone)
    TextView btn_phone;
    @BindView(R2.id.iv_bg)
    ImageView iv_bg;
    @BindView(R2.id.ns_view)
    MyScrollView ns_view;
    @BindView(R2.id.wb_1)
    LinearLayout wb_1;
    @BindView(R2.id.ll_1)
    LinearLayout ll_1;
    @BindView(R2.id.ll_2)
    LinearLayout ll_2;
    @BindView(R2.id.ll_3)
    LinearLayout ll_3;
    @BindView(R2.id.tv_zixun_more)
    TextView tv_zixun_more;
    @BindView(R2.id.tv_car_all_name)
    TextView tv_car_all_name;
    @BindView(R2.id.tv_gouzhishui)
    TextView tv_gouzhishui;
    @BindView(R2.id.tv_fire)
    TextView tv_fire;
    @BindView(R2.id.btn_look_more)
    Button btn_look_more;
    @BindView(R2.id.ll_perizhi_parent)
    LinearLayout ll_perizhi_parent;
    @BindView(R2.id.tv_num)
    TextView tv_num;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.indictor)
    LinearLayout indictor;
    @BindView(R2.id.tv_type)
    TextView tv_type;
    @BindView(R2.id.tv_price)
    TextView tv_price;
    @BindView(R2.id.ll_back)
    LinearLayout ll_back;
    /**
     * Request tags passed to the presenter; success switches on them to tell which response it
     * received.
     */
    private static final int TAG_CARINFO = 1;
    private static final int TAG_BUY_CAR_PLAY = 2;
    private static final int TAG_LIKE_CAR = 3;
    /**
     * Request code for the login screen; onActivityResult retries the like request when login
     * returns RESULT_OK.
     */
    private static final int CODE_LIKE = 1;
    /**
     * Request code for the CALL_PHONE permission, matched in onRequestPermissionsResult.
     */
    private static final int CODE_permission = 2;
    private CarDetailsPresenterImpl presenter;
    /**
     * Full parameter list from the details response; the "look more" button hands it to
     * CarPeiZhiActivity, and does nothing while it is null or empty.
     */
    private List<CarDetails.CarPeiZhiDetail> html;
    private ZiXunMoreDialog zixunDialog;
    /**
     * Also sent as the "type" value of the like request, so the server is told whether to follow
     * or unfollow.
     */
    private int likeType;//1:下次点击关注 -1:下次点击取消关注
    private int likeNum;
    private String phone;
    /**
     * Null until the details response arrives; the consult button does nothing before then.
     */
    private CarDetails details;

    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_CARINFO:
                showInfo((CarDetails) result);
                break;
            case TAG_BUY_CAR_PLAY:
                showPlan((Plan) result);
                break;
            case TAG_LIKE_CAR:
                showLikeState();
                break;
        }
    }

    /**
     * Runs only after a successful like request, so it flips likeType for the next click and moves
     * the count the same way. Example: likeType 1 with 12 followers becomes likeType -1, the
     * filled icon and "13人关注".
     */
    private void showLikeState() {
        if (likeType == 1) {
            likeType = -1;
            ViewHelp.getInstance().setImgForViewTop(tv_like_num, getResources().getDrawable(R.drawable.like));
            ToastUtils.showToastForText(this, "关注成功");
            likeNum++;
        } else {
            likeType = 1;
            ViewHelp.getInstance().setImgForViewTop(tv_like_num, getResources().getDrawable(R.drawable.like_icon));
            ToastUtils.showToastForText(this, "取消关注成功");
            likeNum--;
        }
        tv_like_num.setText(likeNum + "人关注");
        // Posts the current user object on the default EventBus after every change.
        EventBus.getDefault().post(MyApplication.getApplication().user);
    }

    private void showPlan(Plan plan) {
        // Images in the plan HTML are first resized by getNewContent so they fit the WebView
        // width.
        wb_2.loadData(getNewContent(plan.getData()), "text/html; charset=UTF-8", null);
    }

    private void showInfo(CarDetails details) {
        this.details = details;
        // Starts the follower count from the server's number; showLikeState then adjusts it
        // locally on each toggle.
        likeNum = details.getNumber();
        phone = details.getTel();
        html = details.getParameter();
        // initBanner removes the first picture from this list, so the list held by details changes
        // too.
        initBanner(details.getPic());
        tv_like_num.setText(likeNum + "人关注");
        tv_car_all_name.setText(details.getName());
        tv_gouzhishui.setText("购置税" + details.getTax() + "元");
        StringBuffer sb = new StringBuffer();
        tv_fire.setText("已售" + details.getSalesvolume() + "台");
        tv_type.setText(details.getAllname());

        // Joins the instruction lines with a blank line between them and no trailing separator,
        // e.g. ["a","b","c"] gives "a\n\nb\n\nc".
        for (int i = 0; i < details.getInstru().size(); i++) {
            sb.append(details.getInstru().get(i));
            if (i != details.getInstru().size() - 1) {
                sb.append("\n\n");
            }
        }
        tv_pay.setText(sb.toString());
        tv_price.setText("厂家指导价" + details.getPrice() + "万");
        // Creates one row per comma-separated down-payment option, e.g. "10,20,30" gives three
        // rows, each with access to the whole details object.
        PayDataAdapter adapter = new PayDataAdapter(Arrays.asList(details.getDownpaytype().split(",")), this, details);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        // Attention 1 means the user already follows the car, so the icon shows as followed and
        // the next click must unfollow.
        if (details.getAttention() == 1) {
            ViewHelp.getInstance().setImgForViewTop(tv_like_num, getResources().getDrawable(R.drawable.like));
            likeType = -1;
        } else {
            likeType = 1;
        }
        if (details.getBasicparameters() != null && details.getBasicparameters().size() > 0) {
            // Clears rows from an earlier response so that a repeated load does not duplicate the
            // parameter list.
            if (ll_perizhi_parent != null && ll_perizhi_parent.getChildCount() > 0) {
                ll_perizhi_parent.removeAllViews();
            }
            for (int i = 0; i < details.getBasicparameters().size(); i++) {
                CarDetails.CarPeiZhi bean = details.getBasicparameters().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.peizhi_item, null);
                AutoUtils.auto(view);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_name.setText(bean.getName());
                tv_value.setText(bean.getValue());
                ll_perizhi_parent.addView(view);
            }
        }
    }

    @Override
    public <T> void failure(int tag) {
        switch (tag) {

        }
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // init calls presenter directly, so this field must already be set when init runs.
        presenter = new CarDetailsPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both requests share this map. The login token is added only for a logged-in user, and
        // the device id is always sent.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        if (MyApplication.getApplication().user != null) {
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        }
        param.put("imei", AppUtil.getPesudoUniqueID());
        presenter.loadDetails(param, TAG_CARINFO);
        presenter.loadBuyCarPlan(param, TAG_BUY_CAR_PLAY);
        initWebView(wb_2);
        tv_like_num.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        btn_look_more.setOnClickListener(this);
        // The phone-and-code form is offered only when there is no user or the user has no phone
        // number.
        if (MyApplication.getApplication().user != null && !TextUtils.isEmpty(MyApplication.getApplication().user.getPhone())) {
            zixun_more.setVisibility(View.GONE);
        } else {
            zixun_more.setVisibility(View.VISIBLE);
            tv_zixun_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initZiXunDialog();
                }
            });
        }
        ns_view.setOnScrollListener(new MyScrollView.OnScrollListener() {
                    @Override
                    public void onScroll(int scrollY) {
                        // The top bar hides only at exactly zero scroll and appears once the
                        // scroll passes its own height; between those values it keeps its previous
                        // visibility.
                        if (scrollY == 0) {
                            ll_top.setVisibility(View.GONE);
                        } else {
                            if (scrollY > ll_top.getHeight()) {
                                ll_top.setVisibility(View.VISIBLE);
                            }
                        }
                        RYLog.e("y---" + scrollY + "web1---" + wb_1.getBottom() + "--" + ll_top.getHeight() + "--" + ll_top.getMeasuredHeight());
                        // Section thresholds are the content positions minus the top bar and
                        // indicator heights that cover them. Example: rv top 800, bar 100,
                        // indicator 50 gives 650, so scrollY 650 up to rv bottom highlights ll_1.
                        // From rv bottom up to wb_1 bottom minus 150 it highlights ll_2. From wb_1
                        // bottom minus 200 it highlights ll_3. Where the last two ranges overlap,
                        // ll_2 wins because it is tested first.
                        if (scrollY >= rv.getTop() - ll_top.getHeight() - indictor.getHeight()) {
                            indictor.setVisibility(View.VISIBLE);
                            if (scrollY >= rv.getTop() - ll_top.getHeight() - indictor.getHeight() && scrollY < rv.getBottom()) {
                                switchByView(ll_1);
                            } else if (scrollY >= rv.getBottom() && scrollY < wb_1.getBottom() - ll_top.getHeight() - indictor.getHeight()) {
                                switchByView(ll_2);
                            } else if (scrollY >= wb_1.getBottom() - ll_top.getHeight() - indictor.getHeight() - indictor.getHeight()) {
                                switchByView(ll_3);
                            }
                        } else {
                            indictor.setVisibility(View.GONE);
                        }

                    }
                }

        );
    }

    private void initZiXunDialog() {
        // The dialog is built once and reused, so its listener always reaches this activity's
        // getCodes and toCommit.
        if (zixunDialog == null) {
            zixunDialog = new ZiXunMoreDialog(this, R.style.dialog);
            zixunDialog.setCommitClickListener(new ZiXunMoreDialog.CommitClickListener() {
                @Override
                public void getcode(String phone) {
                    getCodes(phone);
                }

                @Override
                public void commit(String phone, String code) {
                    toCommit(phone, code);
                }
            });

        }
        zixunDialog.show();
    }

    private void toCommit(String phone, String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("code", code);
        param.put("version", AppUtil.getLocalVersion(this));
        param.put("type", "android");
        param.put("imei", AppUtil.getPesudoUniqueID());
        // The returned user is not used. Success and failure both just close the dialog and show a
        // toast, and neither runs if the dialog was never created.
        HttpRequestPresenter.getInstance().postForFrom("https://api.carshop.example/login/index", param, new ModelCallback<ResponseData<User>>() {
            @Override
            @BehaviorTrace

            public void onSuccess(ResponseData<User> object) {
                if (zixunDialog != null) {
                    zixunDialog.dismiss();
                    ToastUtils.showToastForText(CarDetailsActivity.this, "提交成功");
                }
            }

            @Override
            @BehaviorTrace

            public void onFailure(int code, Throwable t) {
                if (zixunDialog != null) {
                    zixunDialog.dismiss();
                    ToastUtils.showToastForText(CarDetailsActivity.this, "提交失败");
                }
            }
        });
    }

    /**
     * Checks that the number is non-empty, then that CommonUtil.TestPhone accepts it, before any
     * request is sent.
     */
    private void getCodes(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastForText(this, "手机号不能为空");
        } else {
            boolean isPhone = CommonUtil.TestPhone(phone);
            if (!isPhone) {
                ToastUtils.showToastForText(this, "手机号不合法");
            } else {
                Map<String, Object> param = new HashMap<>();
                param.put("mobile", phone);
                HttpRequestPresenter.getInstance().postForFrom("https://api.carshop.example/login/sendsms", param, new ModelCallback<ResponseData<Object>>() {
                    @Override
                    @BehaviorTrace

                    public void onSuccess(ResponseData<Object> object) {

                    }

                    @Override
                    @BehaviorTrace
                    public void onFailure(int code, Throwable t) {
                        if (CarDetailsActivity.this != null) {
                            ToastUtils.showToastForText(CarDetailsActivity.this, "" + t.getMessage());
                        }
                    }
                });
                // The dialog's timer starts as soon as the request is posted, without waiting for
                // the response.
                if (zixunDialog != null)
                    zixunDialog.setTimer();
            }
        }

    }

    //把指示背景移到选中标签下
    private void switchByView(View view) {
        // Since l + ll - l equals ll, the highlight's new left edge is the tab's first child
        // position in the indicator, and its width is unchanged. Example: highlight 10..60, tab at
        // 200 whose child is at 5 gives 205..255.
        int l = iv_bg.getLeft(), r = iv_bg.getRight();
        int ll = ((ViewGroup) view).getChildAt(0).getLeft() + view.getLeft();
        iv_bg.layout(l + ll - l, iv_bg.getTop(), r + ll - l, iv_bg.getBottom());
    }

    /**
     * Scroll targets follow the section thresholds in the scroll listener, so the listener then
     * highlights the matching tab. Ids other than the three tabs are ignored.
     */
    public void switchHeadById(View view) {
        if (view.getId() == R.id.ll_1) {
            ns_view.scrollTo(0, rv.getTop() - ll_top.getHeight() - indictor.getHeight());
        } else if (view.getId() == R.id.ll_2) {
            ns_view.scrollTo(0, rv.getBottom());
        } else if (view.getId() == R.id.ll_3) {
            ns_view.scrollTo(0, wb_1.getBottom() - ll_top.getHeight());
        }
    }

    /**
     * Configures the WebView that shows the plan HTML: JavaScript on, wide viewport with overview
     * mode so the page is fitted to the view width, no zoom buttons or scrollbars, and UTF-8 text.
     */
    private void initWebView(WebView wb) {
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setBlockNetworkImage(false);
    }

    /**
     * Forces every img tag to width 100% and height auto so images scale to the view width. If
     * parsing or serializing throws, the original text is returned unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_details;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    protected void initTopBar() {

    }

    public void initBanner(List<String> banners) {
        // Expects at least one picture, because the first entry is removed before the rest become
        // banner pages that rotate every 3000 ms.
        banners.remove(0);
        banner.setPages(new CBViewHolderCreator<ImageViewHolder<String>>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder(banners);
            }
        }, banners).startTurning(3000);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index is zero-based, so page 0 of 4 shows "1/4".
                tv_num.setText(i + 1 + "/" + banners.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tv_num.setText(1 + "/" + banners.size());
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onClick(View v) {
        // Following needs a logged-in user. Otherwise the login screen opens for a result, and a
        // RESULT_OK return sends the like request.
        if (v.getId() == R.id.tv_like_num) {
            if (MyApplication.getApplication().user != null) {
                like();
            } else {
                GTJHRouter.getInstance().build("/init/loginActivity").navigation(CarDetailsActivity.this, CODE_LIKE);
            }
        } else if (v.getId() == R.id.tv_phone) {
            if (phone != null && !"".equals(phone)) {
                // The confirmation dialog appears only when the permission is already granted.
                // Otherwise the request goes out, and after a grant the user must tap again to
                // call.
                if (PermissionUtil.getInstance().checkAndRequestPermissions(new String[]{Manifest.permission.CALL_PHONE}, this, CODE_permission)) {
                    new HihtDialog(this, R.style.dialog_style).setTitle("提示").seContent("确定拨打电话：" + phone + "吗？").setLeftBtnText("取消").setRightBtnText("确定").setLeftBtnColor(Color.BLUE).setRightBtnColor(Color.BLUE).
                            setLeftLinster(new OnLeftLinster() {
                                @Override
                                public void onClick(IDialogView view) {
                                    HihtDialog dialog = (HihtDialog) view;
                                    dialog.dismiss();
                                }
                            }).setRightLinster(new OnRightLinster() {
                        @Override
                        public void onClick(IDialogView view) {
                            HihtDialog dialog = (HihtDialog) view;
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }).show();
                }

            }

        } else if (v.getId() == R.id.btn_look_more) {
            if (html != null && html.size() > 0) {
                Intent intent = new Intent(this, CarPeiZhiActivity.class);
                // The cast requires the list returned by the details model to be Serializable; a
                // non-serializable list would throw here.
                intent.putExtra("html", (Serializable) html);
                startActivity(intent);
                return;
            }
        } else if (v.getId() == R.id.btn_phone) {
            if (details != null) {
                Intent intent = new Intent(this, ConsultActivity.class);
                intent.putExtra("name", details.getAllname());
                intent.putExtra("imageUrl", details.getCover());
                intent.putExtra("carId", details.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * Must run only with a logged-in user, because it reads the user's login token directly.
     */
    private void like() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("type", likeType);
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        param.put("imei", AppUtil.getPesudoUniqueID());
        presenter.likeCa(param, TAG_LIKE_CAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_LIKE:
                    like();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CODE_permission:
                boolean re_request = false;
                // Shows one toast per result. Any denied result raises a dialog that can request
                // CALL_PHONE again with the same request code.
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToastForText(this, "授权成功");
                    } else {
                        ToastUtils.showToastForText(this, "授权失败，不能拨打电话");
                        re_request = true;
                    }
                }
                if (re_request) {
                    new HihtDialog(this, R.style.dialog_style).setTitle("权限申请").
                            seContent("请授予相关权限，否则程序无法运行。\n\n点击确定，重新授予权限")
                            .setLeftBtnText("取消").setRightBtnText("确定").setLeftBtnColor(Color.BLUE).setRightBtnColor(Color.BLUE).
                            setLeftLinster(new OnLeftLinster() {
                                @Override
                                public void onClick(IDialogView view) {
                                    HihtDialog dialog = (HihtDialog) view;
                                    dialog.dismiss();

                                }
                            }).
                            setRightLinster(new OnRightLinster() {
                                @Override
                                public void onClick(IDialogView view) {
                                    HihtDialog dialog = (HihtDialog) view;
                                    dialog.dismiss();
                                    PermissionUtil.getInstance().checkAndRequestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CarDetailsActivity.this, CODE_permission);
                                }
                            }).show();
                }
                break;
        }
    }


}
