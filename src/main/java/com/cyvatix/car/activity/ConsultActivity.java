/*
 * Collects a car appointment request (name, phone, an optional SMS code, registration city,
 * down-payment type and store) and submits it through the presenter. The city and down-payment
 * type come back from CityActivity and FirstBuyTypeActivity through onActivityResult. The store
 * comes from a routed picker opened with request code 3, or is preselected by getList after the
 * first usable location fix. The flag field switches between the logged-in user's phone and
 * another number confirmed by code, and decides the type and code that are sent. Presenter results
 * arrive in success and failure keyed by tag; a successful appointment updates the application
 * user, posts it on EventBus and closes the screen.
 */
package com.cyvatix.car.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvatix.car.R;
import com.cyvatix.car.R2;
import com.cyvatix.car.presenter.impl.ConsultPresenterImpl;
import com.cyvatix.xygoodcar.view.util.GPSUtils;
import com.cyvatix.xygoodcar.mine.user.model.PlaceListBean;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.IUser;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.CommonUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.router_annotation.Extra;
import com.cyvatix.router_core.GTJHRouter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConsultActivity extends ToolBarActivity implements View.OnClickListener {
    @BindView(R2.id.tv_change)
    TextView tv_change;
    @BindView(R2.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R2.id.et_name)
    TextView et_name;
    @BindView(R2.id.et_code)
    TextView et_code;
    @BindView(R2.id.et_phone)
    TextView et_phone;
    @BindView(R2.id.rl_city)
    View rl_city;
    @BindView(R2.id.tv_city)
    TextView tv_city;
    @BindView(R2.id.rl_pay_type)
    View rl_pay_type;
    @BindView(R2.id.tv_type)
    TextView tv_type;
    @BindView(R2.id.rl_mendian)
    RelativeLayout rl_mendian;
    @BindView(R2.id.tv_mendian)
    TextView tv_mendian;
    @BindView(R2.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R2.id.iv_img)
    ImageView iv_img;
    @BindView(R2.id.btn_confim)
    TextView btn_confim;
    @BindView(R2.id.tv_send_code)
    TextView tv_send_code;

    /**
     * false means submit uses the phone shown in et_phone with type 1 and no code. true means the
     * code row is shown and submit requires et_code and sends type 2. Only switchState flips it.
     */
    private boolean flag;

    private ConsultPresenterImpl presenter;
    /**
     * Tags route presenter results into success and failure. Only TAG_CONSULT is acted on there,
     * so send-code results change nothing on screen.
     */
    private static final int TAG_CONSULT = 1;
    private static final int TAG_SEND_CODE = 2;
    private double latitude = 0;//纬度
    private double longitude = 0;//经度
    /**
     * Cleared by the first fix with positive coordinates, so getList runs once per screen while
     * location updates keep arriving.
     */
    private boolean isFirst = true;// 是否第一次定位
    private int page = 1;
    private String menId;
    private String menName;
    /**
     * Request codes for startActivityForResult. The store picker uses the literal 3 instead, and
     * onActivityResult matches it as case 3.
     */
    private static final int CODE_GET_CITY_LIST = 0x01;
    private static final int CODE_PAY_TYPE = 0x02;

    /**
     * -1 means not chosen yet, and submit refuses while either is -1. onActivityResult overwrites
     * both from the returned extras and falls back to -1 when an extra is missing.
     */
    private int cityId = -1;
    private int firstBuyType = -1;


    /**
     * Filled from the launching intent by ConsultActivity_Activity before init reads them for the
     * image and car name.
     */
    @Extra
    int carId;
    @Extra
    String name;
    @Extra
    String imageUrl;

    @Override
    public <T> void success(T result, int tag) {
        // When nobody is logged in, the result is taken as the new user and given the phone typed
        // here. The reservation count is then increased on whichever user is current, that user is
        // posted on EventBus, and the activity finishes after starting SuccessActivity.
        switch (tag) {
            case TAG_CONSULT:
                if (MyApplication.getApplication().user == null) {
                    MyApplication.getApplication().user = (IUser) result;
                    MyApplication.getApplication().user.setPhone(et_phone.getText().toString());
                }
                Intent intent = new Intent(this, SuccessActivity.class);
                startActivity(intent);
                MyApplication.getApplication().user.setReservations(MyApplication.getApplication().user.getReservations() + 1);
                EventBus.getDefault().post(MyApplication.getApplication().user);
                finish();
                break;
        }
    }

    @Override
    public <T> void failure(int tag) {
        switch (tag) {
            // Re-enables the submit button that onClick disabled, so the user can retry after a
            // failed appointment.
            case TAG_CONSULT:
                btn_confim.setEnabled(true);
                break;
        }
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // The instance is kept in presenter so onClick can call makeAppointment and sendCode on
        // it.
        presenter = new ConsultPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约");
        getGps();
        tv_change.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_pay_type.setOnClickListener(this);
        btn_confim.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        rl_mendian.setOnClickListener(this);
        ImageLoaderPresenter.getInstance().displayImage(this, imageUrl, iv_img);
        tv_car_name.setText(name);
        // Logged-in users start in default-phone mode with their stored number. Otherwise
        // switchState runs once with flag false, which shows the code row and sets flag to true,
        // so anonymous users must verify by SMS.
        if (MyApplication.getApplication().user != null) {
            et_phone.setText(MyApplication.getApplication().user.getPhone());
        }else {
            switchState();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change) {
            switchState();
        } else if (v.getId() == R.id.rl_city) {
            Intent intent = new Intent(this, CityActivity.class);
            startActivityForResult(intent, CODE_GET_CITY_LIST);
        } else if (v.getId() == R.id.rl_pay_type) {
            Intent intent = new Intent(this, FirstBuyTypeActivity.class);
            intent.putExtra("type", firstBuyType);
            startActivityForResult(intent, CODE_PAY_TYPE);
        } else if (v.getId() == R.id.btn_confim) {
            String name = et_name.getText().toString();
            String phone = et_phone.getText().toString();
            String code = et_code.getText().toString();

            // The checks run in order, and the first one that fails shows its toast and sends
            // nothing. The code is required only when flag is true.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastForText(this, "姓名不能为空");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastForText(this, "手机号不能为空");
            } else
                if (flag && TextUtils.isEmpty(code)) {
                    ToastUtils.showToastForText(this, "验证码不能为空");
                } else if (cityId == -1) {
                    ToastUtils.showToastForText(this, "必须选择上牌城市");
                } else if (firstBuyType == -1) {
                    ToastUtils.showToastForText(this, "必须选择首付类型");
                } else if (TextUtils.isEmpty(menId)) {
                    ToastUtils.showToastForText(this, "必须选择门店");
                } else {
                    Map<String, Object> param = new HashMap<>();
                    param.put("id", carId);
                    param.put("city", cityId);
                    param.put("downpaytype", firstBuyType);
                    param.put("name", name);
                    param.put("mobile", phone);
                    param.put("version", AppUtil.getLocalVersionName(this));
                    param.put("apptype", "android");
                    param.put("store_id", menId);
                    // type 1 trusts the default phone; type 2 sends the SMS code for the server to
                    // check against mobile.
                    if (!flag) {
                        param.put("type", 1);
                    } else {
                        param.put("type", 2);
                        param.put("code", code);
                    }
                    // loantoken is added only for a logged-in user, while imei is always sent.
                    if (MyApplication.getApplication().user != null) {
                        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                    }
                    param.put("imei", AppUtil.getPesudoUniqueID());
                    presenter.makeAppointment(param, TAG_CONSULT);
                    // The button stays disabled until failure re-enables it; success finishes the
                    // activity instead.
                    v.setEnabled(false);
                }


        } else if (v.getId() == R.id.tv_send_code) {
            String phone = et_phone.getText().toString();
            // A code is requested only for a number CommonUtil.TestPhone accepts. The button is
            // disabled before the request and re-enabled by the updateTime countdown, not by the
            // presenter result.
            boolean isPhone = CommonUtil.TestPhone(phone);
            if (!isPhone) {
                ToastUtils.showToastForText(this, "手机号不合法");
            } else {
                tv_send_code.setEnabled(false);
                Map<String, Object> param = new HashMap<>();
                param.put("mobile", phone);
                presenter.sendCode(param, TAG_SEND_CODE);
                updateTime();
            }
        } else if (v.getId() == R.id.rl_mendian) {
            // Opens the store picker with request code 3. Its menId, name and jingdu extras are
            // read in onActivityResult.
            GTJHRouter.getInstance().build("/init/CarPlaceActivity")
                    .withInt("type", 1).navigation(this, 3);
        }
    }


    /**
     * Going to the other-number mode clears et_phone and focuses it. Going back requires a
     * logged-in user and restores their phone. Without one, it shows a toast and returns before
     * flag changes, so the other-number mode stays active.
     */
    private void switchState() {
        if (!flag) {
            rl_code.setVisibility(View.VISIBLE);
            et_phone.setFocusable(true);
            et_phone.setEnabled(true);
            et_phone.requestFocus();
            et_phone.setFocusableInTouchMode(true);
            et_phone.requestFocusFromTouch();
            et_phone.setText("");
            tv_change.setText("使用默认手机号预约");
        } else {
            if(MyApplication.getApplication().user==null){
                ToastUtils.showToastForText(this,"您没有登陆过");
                return;
            }
            tv_change.setText("使用其他手机号预约");
            rl_code.setVisibility(View.GONE);
            et_phone.setFocusable(false);
            et_phone.setText(MyApplication.getApplication().user.getPhone());
        }
        flag = !flag;
    }


    /**
     * The first tick comes 1 s after the click and shows "60秒", then one tick per second counts
     * down. The tick that shows 0 drops time to -1 and at once restores the label and enables the
     * button, so the reset lands about 61 s after the click.
     */
    private void updateTime() {
        tv_send_code.postDelayed(new Runnable() {
            int time = 60;

            @Override
            public void run() {
                tv_send_code.setText(time + "秒");
                time--;
                if (time >= 0) {
                    tv_send_code.postDelayed(this, 1000);
                } else {
                    tv_send_code.setText("获取验证码");
                    tv_send_code.setEnabled(true);
                }
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves the earlier selections as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_GET_CITY_LIST:
                    cityId = data.getIntExtra("id", -1);
                    String name = data.getStringExtra("cityName");
                    tv_city.setText(name);

                    break;
                case CODE_PAY_TYPE:
                    firstBuyType = data.getIntExtra("type", -1);
                    // Only 1 and 2 have labels. Any other value is still stored in firstBuyType,
                    // but tv_type is left unchanged.
                    if (firstBuyType == 1) {
                        tv_type.setText("一成购");
                    } else if (firstBuyType == 2) {
                        tv_type.setText("轻松购");
                    }
                    break;
                case 3:
                    // The store label is the returned name followed by jingdu in parentheses.
                    if (data != null) {
                        menId = data.getStringExtra("menId");
                        String jingdu = data.getStringExtra("jingdu");
                        menName = data.getStringExtra("name");
                        tv_mendian.setText(menName + "(" + jingdu + ")");
                    }
                    break;
            }
        }
    }


    /**
     * On API 23 and up, both location permissions must be granted before getSpace runs; otherwise
     * they are requested with code 1, which onRequestPermissionsResult handles. Below API 23,
     * getSpace runs directly.
     */
    private void getGps() {
        if (showCheckPermissions()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getSpace();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        } else {
            getSpace();
        }
    }

    private void getSpace() {
        GPSUtils.getInstance(this).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // A fix with a zero or negative latitude or longitude, such as the 0 defaults,
                // never triggers getList, and isFirst stays true for a later fix.
                if (isFirst && latitude > 0 && longitude > 0) {
                    isFirst = false;
                    getList();
                }
            }

            @Override
            public void OnLocationChange(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (isFirst && latitude > 0 && longitude > 0) {
                    isFirst = false;
                    getList();
                }
            }
        });
    }


    private void getList() {
        Map<String, Object> param = new HashMap<>();
        // loantoken is sent only when a user exists and the token is non-empty.
        if (MyApplication.getApplication().user != null && !TextUtils.isEmpty(MyApplication.getApplication().user.getLoantoken())) {
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        }
        param.put("page", 1);
        param.put("store_type", 1);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        // Posts the query as a form for the first page of stores near the current coordinates. A
        // failure is only logged, so the user then has to pick a store by hand.
        HttpRequestPresenter.getInstance().postForFrom("https://api.carshop.example/store/list", param, new ModelCallback<ResponseData<PlaceListBean>>() {
            @Override
            public void onFailure(int code, Throwable t) {
                Log.e("zzl", t.getMessage() + "出错");
            }

            @Override
            public void onSuccess(ResponseData<PlaceListBean> mineCarBeanResponseData) {
                PlaceListBean data = mineCarBeanResponseData.getData();
                // An empty or missing list leaves menId unset, so submit asks for a store. A store
                // the user picked already is kept.
                if (TextUtils.isEmpty(menId) && data != null && data.getList() != null && data.getList().size() > 0) {
                    menId = data.getList().get(0).getId();
                    tv_mendian.setText(data.getList().get(0).getName() + "(" + data.getList().get(0).getDistance() + "km)");
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Indexes 0 and 1 follow the order the permissions were requested in getGps, and
                // both must be granted for location to be fetched.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getSpace();
                } else {
                    // The settings toast shows when either permission reports no rationale, which
                    // includes the case where the user chose not to be asked again. Location is
                    // then not fetched, and no store is preselected.
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        Toast.makeText(this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * True from Android 6.0 (API 23), where location permissions are granted at runtime.
     */
    public boolean showCheckPermissions() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }


}
