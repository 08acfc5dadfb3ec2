/*
 * Screen for booking a car maintenance appointment. On init it inflates four fixed service cards
 * into ll_parent and posts the user's loantoken to fetch the default car and contact, which fill
 * either the no-car or has-car panel and the contact fields. Taps open pickers for car, contact
 * and store under distinct request codes, and onActivityResult stores the returned ids,
 * coordinates and names in fields. The date dialog sets men_time, and commit() checks car,
 * mileage, store, time and contact in that order before toCommit() posts them all and finishes on
 * success.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.cyvatix.common.view.RoundImageView;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.BaoYangInfo;
import com.cyvatix.xygoodcar.mine.user.view.search.MDatePickerDialog;
import com.cyvatix.xygoodcar.view.card.CardView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScheduledMaintenanceActivity extends ToolBarActivity {


    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_dispose)
    TextView tvDispose;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.ll_no_car)
    LinearLayout llNoCar;
    @BindView(R.id.rl_has_car)
    RelativeLayout rlHasCar;
    @BindView(R.id.et_licheng)
    EditText et_licheng;
    @BindView(R.id.tv_men_name)
    TextView tvMenName;
    @BindView(R.id.rl_has_men)
    RelativeLayout rlHasMen;
    @BindView(R.id.tv_no_men)
    TextView tvNoMen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_choose_person)
    RelativeLayout rlChoosePerson;
    @BindView(R.id.cv_choose_place)
    CardView cvChoosePlace;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_phone)
    TextView etPhone;
    /**
     * Built on the first time tap and then reused, so later taps show the same dialog with the
     * same result listener.
     */
    private MDatePickerDialog dialog;
    private BaoYangInfo data;
    /**
     * menId, jingdu and weidu are only set by the store picker result (request 5); commit() checks
     * menId, and toCommit parses all three as numbers.
     */
    private String menId;
    private String carId;
    private String userName, userPhone;
    private String jingdu, weidu, men_time,distance;
    /**
     * Starts true, so until the server or the contact list supplies a contact, the contact row
     * opens AddPersonActivity and commit() refuses to send.
     */
    private boolean isNoHasPerson=true;
    /**
     * No presenter is used; requests go straight through HttpRequestPresenter, so the success and
     * failure callbacks below stay empty.
     */
    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduled_maintenance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约保养");
        // Builds four service cards from one item layout; the index picks the icon and texts, so
        // index 3 takes the final else branch.
        for (int i = 0; i < 4; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_baoyang, null);
            RoundImageView ivBaoyangIcon = v.findViewById(R.id.iv_baoyang_icon);
            TextView tvBaoyangName = v.findViewById(R.id.tv_baoyang_name);
            TextView tvBaoyangDes = v.findViewById(R.id.tv_baoyang_des);
            TextView tvBaoyangContent = v.findViewById(R.id.tv_baoyang_content);
            if (i == 0) {
                ivBaoyangIcon.setImageResource(R.mipmap.baoyang_icons1);
                tvBaoyangName.setText("小保养服务");
                tvBaoyangDes.setText("5000km或6个月/次");
                tvBaoyangContent.setText("更换机油和机油滤芯，保护发动机正常工作");
            } else if (i == 1) {
                ivBaoyangIcon.setImageResource(R.mipmap.baoyang_icons2);
                tvBaoyangName.setText("大保养服务");
                tvBaoyangDes.setText("5000km或6个月/次");
                tvBaoyangContent.setText("更换机油和机滤，空气滤，燃油滤");
            } else if (i == 2) {
                ivBaoyangIcon.setImageResource(R.mipmap.baoyang_icons3);
                tvBaoyangName.setText("刹车油");
                tvBaoyangDes.setText("5000km或6个月/次");
                tvBaoyangContent.setText("制动液，用于液压制动系统传递自动压力");
            } else {
                ivBaoyangIcon.setImageResource(R.mipmap.baoyang_icons4);
                tvBaoyangName.setText("刹车片");
                tvBaoyangDes.setText("5000km或6个月/次");
                tvBaoyangContent.setText("刹车片，在刹车盘/鼓上产生摩擦制动效果");
            }
            ll_parent.addView(v);
        }
        // The fetch runs after the cards are added, and it returns without a request when no user
        // is logged in.
        getList();
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    private void getList() {
        // Without a user there is no loantoken to send, so nothing is requested and the views keep
        // their initial state.
        if (MyApplication.getApplication().user == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        HttpRequestPresenter.getInstance().postForFrom("https://api.carservice.example/carmaintenance/setdetail", param, new ModelCallback<ResponseData<BaoYangInfo>>() {
            @Override
            public void onFailure(int code, Throwable t) {
                Log.e("zzl", t.getMessage() + "出错");
            }

            @Override
            public void onSuccess(ResponseData<BaoYangInfo> mineCarBeanResponseData) {
                // A null payload leaves the screen unchanged; otherwise both the car panel and the
                // contact fields are refreshed.
                data = mineCarBeanResponseData.getData();
                if (data != null) {
                    setdata(data);
                }
            }
        });
    }

    private void setdata(BaoYangInfo data) {
        // A missing default car and one with an empty id both count as no car: the add-car prompt
        // shows and carId keeps whatever it held before.
        if (data.getDefault_car() == null || TextUtils.isEmpty(data.getDefault_car().getId())) {
            llNoCar.setVisibility(View.VISIBLE);
            rlHasCar.setVisibility(View.GONE);
        } else {
            llNoCar.setVisibility(View.GONE);
            rlHasCar.setVisibility(View.VISIBLE);
            ImageLoaderPresenter.getInstance().displayImage(this, data.getDefault_car().getPic(), ivCarIcon);
            tvCarName.setText(data.getDefault_car().getBrand_name() + "-" + data.getDefault_car().getType_info());
            tvDispose.setText(data.getDefault_car().getEngine_info());
            // carId is the first value commit() checks, and toCommit sends it as mc_id.
            carId=data.getDefault_car().getId();
        }
        // A contact counts as present only if its mobile is non-empty; a contact with a name but
        // an empty mobile still sets isNoHasPerson to true and shows the prompt text in both
        // fields.
        if (data.getContact_info()==null||TextUtils.isEmpty(data.getContact_info().getMobile())){
            isNoHasPerson=true;
            etName.setText("请选择联系人");
            etPhone.setText("请选择联系人");
        }else {
            isNoHasPerson=false;
            etName.setText(data.getContact_info().getName());
            userName=data.getContact_info().getName();
            userPhone=data.getContact_info().getMobile();
            etPhone.setText(data.getContact_info().getMobile());
        }
    }

    @OnClick({R.id.tv_commit,R.id.ll_no_car,R.id.rl_has_car,R.id.tv_time, R.id.rl_choose_person,R.id.rl_has_men,R.id.tv_no_men})
    public void onViewClicked(View view) {
        // Each request code ties a launch to its branch in onActivityResult: 1 bind car, 2 pick
        // car, 3 add contact, 4 pick contact, 5 pick store.
        switch (view.getId()) {
            case R.id.ll_no_car:
                startActivityForResult(new Intent(this, BindCarActivity.class),1);
                break;
            case R.id.rl_has_car:
                startActivityForResult(new Intent(this, MineCarActivity.class),2);
                break;
            case R.id.rl_has_men:
            case R.id.tv_no_men:
                // Both store rows open the same picker, with type 2 passed as an extra.
                Intent intent=new Intent(this,CarPlaceActivity.class);
                intent.putExtra("type",2);
                startActivityForResult(intent,5);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_time:
                btnClickDateBottom();
                break;
            case R.id.rl_choose_person:
                // With no contact yet, adding one (request 3) leads to a refetch; otherwise the
                // list returns the name and phone directly (request 4).
                if (isNoHasPerson){
                    startActivityForResult(new Intent(this,AddPersonActivity.class),3);
                }else {
                    startActivityForResult(new Intent(this,PersonListActivity.class),4);
                }
                break;
            default:
                break;
        }
    }

    private void btnClickDateBottom() {
        if (dialog == null) {
            dialog = new MDatePickerDialog.Builder(this)
                    .setCanceledTouchOutside(true)
                    //从底部弹出
                    .setGravity(Gravity.BOTTOM)
                    //显示日期和时分
                    .setSupportTime(true)
                    .setTwelveHour(true)
                    //不允许触摸外部消失
                    .setCanceledTouchOutside(false)
                    .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                        @Override
                        public void onDateResult(long time) {
                            Calendar c = Calendar.getInstance();
                            c.setTimeInMillis(time);
                            SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                            // HH gives 24-hour time even though the picker is set to twelve-hour
                            // display, so a pick at half past two in the afternoon yields a time
                            // part of 14:30; this string is later sent as arrival_time.
                            sdf.applyPattern("yyyy-MM-dd HH:mm");
                            men_time = sdf.format(new Date(time));
                            tvTime.setText(men_time);
                        }
                    })
                    .build();
        }
        // A reused dialog is shown again without being rebuilt.
        dialog.show();
    }

    private void commit(){
        // Checks stop at the first missing value and show its prompt; mileage made only of spaces
        // counts as empty because it is trimmed first.
        if (TextUtils.isEmpty(carId)){
            ToastUtils.showToastForText(this,"请添加爱车");
        }else if (TextUtils.isEmpty(et_licheng.getText().toString().trim())){
            ToastUtils.showToastForText(this,"请输入行驶里程");
        }else if (TextUtils.isEmpty(menId)){
            ToastUtils.showToastForText(this,"请选择门店");
        }else if (TextUtils.isEmpty(men_time)){
            ToastUtils.showToastForText(this,"请选择到店时间");
        }else if (isNoHasPerson){
            ToastUtils.showToastForText(this,"请选择联系人");
        }else {
            toCommit();
        }
    }
    private void toCommit(){
        // Same logged-in guard as getList, so with no user the tap sends nothing.
        if (MyApplication.getApplication().user == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        // store_id and mc_id go through Integer.valueOf, which throws NumberFormatException for a
        // non-numeric id; longitude and latitude go through Double.valueOf in the same way.
        param.put("store_id", Integer.valueOf(menId));
        param.put("mc_id", Integer.valueOf(carId));
        // Mileage is sent as the trimmed text rather than as a parsed number.
        param.put("driven_distance", et_licheng.getText().toString().trim());
        param.put("arrival_time", men_time);
        param.put("name", userName);
        param.put("mobile", userPhone);
        param.put("longitude", Double.valueOf(jingdu));
        param.put("latitude", Double.valueOf(weidu));
        HttpRequestPresenter.getInstance().postForFrom("https://api.carservice.example/carmaintenance/add", param, new ModelCallback<ResponseData<Object>>() {
            @Override
            public void onFailure(int code, Throwable t) {
                Log.e("zzl", t.getMessage() + "出错");
                // The toast joins the code and message with no separator, so code 500 with message
                // timeout shows as 500timeout.
                ToastUtils.showToastForText(ScheduledMaintenanceActivity.this,code+""+t.getMessage());
            }

            @Override
            public void onSuccess(ResponseData mineCarBeanResponseData) {
                ToastUtils.showToastForText(ScheduledMaintenanceActivity.this,"预约成功");
                // The screen closes only on success, so after a failure the filled form stays open
                // and the user can tap commit again.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise non-OK result leaves every field unchanged.
        if (resultCode==RESULT_OK){
            if (requestCode==1){
                // After binding a car, the default car is fetched again from the server instead of
                // being read from extras.
                getList();
            }else if (requestCode==2){
                if (data!=null){
                    // The picked car replaces carId and the shown icon, name and engine text
                    // without a new fetch.
                    carId = data.getStringExtra("carId");
                    String icon = data.getStringExtra("icon");
                    String name = data.getStringExtra("name");
                    String dis=data.getStringExtra("dis");
                    ImageLoaderPresenter.getInstance().displayImage(this, icon, ivCarIcon);
                    tvCarName.setText(name);
                    tvDispose.setText(dis);
                }
            }else if (requestCode==3){
                // A newly added contact is read back through the fetch, which also updates
                // isNoHasPerson.
                getList();
            }else if (requestCode==4){
                if (data!=null){
                    userName=data.getStringExtra("name");
                    userPhone=data.getStringExtra("phone");
                    etName.setText(userName);
                    // Marks a contact as chosen, so commit() passes its last check and the contact
                    // row now opens the list.
                    isNoHasPerson=false;
                    etPhone.setText(userPhone);
                }
            }else if (requestCode==5){
                if (data!=null){
                    menId=data.getStringExtra("menId");
                    jingdu=data.getStringExtra("jingdu");
                    weidu=data.getStringExtra("weidu");
                    String name=data.getStringExtra("name");
                    tvMenName.setText(name);
                    // Hides the no-store prompt and shows the store row with the returned name.
                    tvNoMen.setVisibility(View.GONE);
                    rlHasMen.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
