/*
 * Runs the car-wash booking screen. On start it fetches the logged-in user's default car and
 * contact and fills the car and contact panels through setdata. The user then picks a store, an
 * arrival time and a wash type, and may swap the car or contact through child screens started for
 * result. onActivityResult writes what those screens return into the shared fields carId, menId,
 * jingdu, weidu, userName and userPhone. commit checks those fields in a fixed order, and toCommit
 * posts them, then closes the screen on success.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.RushInfo;
import com.cyvatix.xygoodcar.mine.user.view.search.MDatePickerDialog;
import com.cyvatix.xygoodcar.view.card.CardView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScheduledRushActivity extends ToolBarActivity {
    @BindView(R.id.cv_choose_place)
    CardView cvChoosePlace;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.tv_dispose)
    TextView tvDispose;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.rl_choose_person)
    RelativeLayout rlChoosePerson;
    @BindView(R.id.ll_no_car)
    LinearLayout llNoCar;
    @BindView(R.id.rl_has_car)
    RelativeLayout rlHasCar;
    @BindView(R.id.tv_no_men)
    TextView tvNoMen;
    @BindView(R.id.rl_has_men)
    RelativeLayout rlHasMen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.checkbox1)
    ImageView checkbox1;
    @BindView(R.id.checkbox2)
    ImageView checkbox2;
    @BindView(R.id.tv_men_name)
    TextView tvMenName;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    //是否有人的标志
    private boolean isNoHasPerson = true;
    /**
     * Set from the default car in setdata or from the MineCarActivity result; while empty, commit
     * stops at the add-car toast, and it is sent as the integer mc_id.
     */
    private String carId;
    /**
     * Only the store picker result (request 5) sets this, so a store must be chosen on every visit
     * before commit passes; it is sent as the integer store_id.
     */
    private String menId;
    /**
     * Holds the latest detail payload even when it is null; setdata is only called for a non-null
     * payload.
     */
    private RushInfo data;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // No presenter is used: both requests go directly through HttpRequestPresenter with inline
        // callbacks.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约洗车");
        // Defaults to the first wash option with its checkbox selected, so an untouched form
        // submits services_id 1.
        rushType = 1;
        checkbox1.setSelected(true);
        checkbox2.setSelected(false);
        getList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduled_rush;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    //请求预约洗车详情
    private void getList() {
        // With no logged-in user the request is skipped silently and the panels keep their layout
        // defaults.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            HttpRequestPresenter.getInstance().postForFrom("https://api.carwash-app.example/carwash/setdetail", param, new ModelCallback<ResponseData<RushInfo>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    // A failed detail request is only logged; the form stays as it was.
                    Log.e("zzl", t.getMessage() + "出错");
                }

                @Override
                public void onSuccess(ResponseData<RushInfo> mineCarBeanResponseData) {
                    data = mineCarBeanResponseData.getData();
                    // A null payload leaves every view and field unchanged.
                    if (data != null) {
                        setdata(data);
                    }
                }
            });
        }
    }

    private void setdata(RushInfo data) {
        // A missing default car or one with an empty id shows the no-car panel, but carId is not
        // cleared, so a car picked earlier still counts in commit.
        if (data.getDefault_car() == null || TextUtils.isEmpty(data.getDefault_car().getId())) {
            llNoCar.setVisibility(View.VISIBLE);
            rlHasCar.setVisibility(View.GONE);
        } else {
            llNoCar.setVisibility(View.GONE);
            rlHasCar.setVisibility(View.VISIBLE);
            ImageLoaderPresenter.getInstance().displayImage(this, data.getDefault_car().getPic(), ivCarIcon);
            // The name row is built as brand, then a hyphen, then type info.
            tvCarName.setText(data.getDefault_car().getBrand_name() + "-" + data.getDefault_car().getType_info());
            tvDispose.setText(data.getDefault_car().getEngine_info());
            carId = data.getDefault_car().getId();
        }
        // The contact counts as present only if its mobile is non-empty; a name without a mobile
        // still sets isNoHasPerson, which blocks commit. userName and userPhone are not cleared in
        // this branch.
        if (data.getContact_info() == null || TextUtils.isEmpty(data.getContact_info().getMobile())) {
            isNoHasPerson = true;
            etName.setText("请选择联系人");
            etPhone.setText("请选择联系人");
        } else {
            isNoHasPerson = false;
            etName.setText(data.getContact_info().getName());
            userName = data.getContact_info().getName();
            userPhone = data.getContact_info().getMobile();
            etPhone.setText(data.getContact_info().getMobile());
        }
    }

    /**
     * Every tap on the form lands here; request codes 1 to 5 passed to startActivityForResult are
     * matched again in onActivityResult.
     */
    @OnClick({R.id.ll_no_car, R.id.rl_choose_person, R.id.rl_has_car, R.id.rl_has_men, R.id.rl_rush_normal, R.id.rl_rush_jingxi,
            R.id.tv_commit, R.id.tv_no_men,R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_car:
                //未绑定爱车
                startActivityForResult(new Intent(this, BindCarActivity.class), 1);
                break;
            case R.id.rl_choose_person:
                // With no contact yet, the user is sent to add one (3); otherwise to choose from
                // the list (4).
                if (isNoHasPerson) {
                    startActivityForResult(new Intent(this, AddPersonActivity.class), 3);
                } else {
                    Intent intent1 = new Intent(this, PersonListActivity.class);
                    startActivityForResult(intent1, 4);
                }
                break;
            case R.id.rl_has_car:
                startActivityForResult(new Intent(this, MineCarActivity.class), 2);
                break;
            case R.id.rl_has_men:
            case R.id.tv_no_men:
                // Both the empty-store text and the filled store row open the same picker, whose
                // result (5) supplies menId and coordinates.
                Intent intent = new Intent(this, CarPlaceActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 5);
                break;
            case R.id.rl_rush_normal:
                // The two rows act as a radio pair: each sets rushType and flips both checkbox
                // selections.
                rushType = 1;
                checkbox1.setSelected(true);
                checkbox2.setSelected(false);
                break;
            case R.id.rl_rush_jingxi:
                rushType = 2;
                checkbox2.setSelected(true);
                checkbox1.setSelected(false);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_time:
                btnClickDateBottom();
                break;
        }
    }

    /**
     * Created on first use and then reused, so the result listener is attached only once.
     */
    private MDatePickerDialog dialog;

    private void btnClickDateBottom() {
        if (dialog == null) {
            dialog = new MDatePickerDialog.Builder(this)
                    .setCanceledTouchOutside(true)
                    .setGravity(Gravity.BOTTOM)
                    .setSupportTime(true)
                    .setTwelveHour(true)
                    .setCanceledTouchOutside(false)
                    .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                        @Override
                        public void onDateResult(long date) {
                            Calendar calendar = Calendar
                                    .getInstance();
                            calendar.setTimeInMillis(date);
                            // The picked millis are formatted in the device time zone as
                            // "yyyy-MM-dd HH:mm"; a twelve-hour pick of 2:30 PM is shown and sent
                            // as 14:30.
                            SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat
                                    .getDateInstance();
                            format.applyPattern("yyyy-MM-dd HH:mm");
                            // One string serves both as the displayed text and as arrival_time;
                            // commit requires it to be non-empty.
                            men_time = format.format(new Date(date));
                            tvTime.setText(men_time);
                        }
                    })
                    .build();
        }
        dialog.show();
    }


    /**
     * Sent unchanged as services_id.
     */
    private int rushType;//1洗车 2 精洗
    private String men_time;//预约时间
    private String userName;
    private String userPhone;
    /**
     * jingdu and weidu arrive as strings from the store picker and are parsed to doubles for the
     * longitude and latitude params.
     */
    private String jingdu;
    private String weidu;

    /**
     * Checks car, store, time, then contact, and shows only the first failure; with a car chosen
     * but neither store nor time set, only the store toast appears.
     */
    private void commit() {
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.showToastForText(this, "请添加爱车");
        } else if (TextUtils.isEmpty(menId)) {
            ToastUtils.showToastForText(this, "请选择门店");
        } else if (TextUtils.isEmpty(men_time)) {
            ToastUtils.showToastForText(this, "请选择到店时间");
        } else if (isNoHasPerson) {
            ToastUtils.showToastForText(this, "请选择联系人");
        } else {
            toCommit();
        }
    }

    //提交预约信息
    private void toCommit() {
        // Like getList, nothing is sent when no user is logged in, and the tap gives no feedback.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            // The ids picked as strings are sent as integers, and the coordinates as doubles.
            param.put("store_id", Integer.valueOf(menId));
            param.put("mc_id", Integer.valueOf(carId));
            param.put("services_id", rushType);
            param.put("arrival_time", men_time);
            param.put("name", userName);
            param.put("mobile", userPhone);
            param.put("longitude", Double.valueOf(jingdu));
            param.put("latitude", Double.valueOf(weidu));
            HttpRequestPresenter.getInstance().postForFrom("https://api.carwash-app.example/carwash/add", param, new ModelCallback<ResponseData<Object>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    Log.e("zzl", t.getMessage() + "出错");
                    // The failure toast joins the error code and message with no separator; the
                    // form stays open for a retry.
                    ToastUtils.showToastForText(ScheduledRushActivity.this, code + "" + t.getMessage());
                }

                @Override
                public void onSuccess(ResponseData mineCarBeanResponseData) {
                    ToastUtils.showToastForText(ScheduledRushActivity.this, "预约成功");
                    // Closing the screen on success returns the user to the caller.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press from a child screen, leaves the
        // form untouched.
        if (resultCode == RESULT_OK) {
            //绑定车辆返回
            if (requestCode == 1) {
                // Binding a car does not hand the car back, so the detail is fetched again to pick
                // up the new default car.
                getList();
            }
            //查看爱车返回
            else if (requestCode == 2) {
                if (data != null) {
                    // The car list returns its fields as extras; the panels are not switched,
                    // because this request is only started from the has-car panel.
                    carId = data.getStringExtra("carId");
                    String icon = data.getStringExtra("icon");
                    String name = data.getStringExtra("name");
                    String dis = data.getStringExtra("dis");
                    ImageLoaderPresenter.getInstance().displayImage(this, icon, ivCarIcon);
                    tvCarName.setText(name);
                    tvDispose.setText(dis);
                }
            }
            //添加联系人 返回
            else if (requestCode == 3) {
                // As with request 1, the new contact is read by fetching the detail again.
                getList();
            }
            //选择联系人返回
            else if (requestCode == 4) {
                if (data != null) {
                    userName = data.getStringExtra("name");
                    userPhone = data.getStringExtra("phone");
                    etName.setText(userName);
                    // A chosen contact clears the flag, so commit can pass and later taps open the
                    // list rather than the add screen.
                    isNoHasPerson = false;
                    etPhone.setText(userPhone);
                }
            }
            //选择门店返回
            else if (requestCode == 5) {
                if (data != null) {
                    menId = data.getStringExtra("menId");
                    jingdu = data.getStringExtra("jingdu");
                    weidu = data.getStringExtra("weidu");
                    String name = data.getStringExtra("name");
                    tvMenName.setText(name);
                    // The placeholder text is swapped for the filled store row.
                    tvNoMen.setVisibility(View.GONE);
                    rlHasMen.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
