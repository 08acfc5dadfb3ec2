/*
 * Collects a car's brand, engine displacement, production year, model type, mileage and first-road
 * date, validates them and posts them as a form to the add-car endpoint. The brand id and name
 * come back from BrandCarActivity through onActivityResult under request code 1. The road date
 * comes from a bottom date picker and is stored in roadTime. The commit button runs commits, which
 * checks each field in order and hands trimmed values to toCommit. A successful post returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.dialog.AddCarDialog;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ClickChecker;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.view.search.MDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BindCarActivity extends ToolBarActivity {
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_pailiang)
    EditText tvCarPailiang;
    @BindView(R.id.tv_car_year)
    EditText tvCarYear;
    @BindView(R.id.tv_car_kuanxing)
    EditText tvCarKuanxing;
    @BindView(R.id.tv_car_licheng)
    EditText tvCarLicheng;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;

    /**
     * Built on the first tap of the time field and reused afterwards, so its listener keeps
     * writing into roadTime.
     */
    private MDatePickerDialog timeDialog;
    /**
     * Stays null until a date is picked; commits treats null or empty as not chosen.
     */
    private String roadTime;


    /**
     * Set only from the "id" extra returned by BrandCarActivity; commits uses its emptiness to
     * decide whether a brand was picked.
     */
    private String carId;
    private String carName;

    @BindView(R.id.cl_parent)
    LinearLayout clParent;

    @BindView(R.id.iv_commit)
    ImageView iv_commit;

    @BindView(R.id.ll_car_brand)
    LinearLayout ll_car_brand;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // Returning null leaves the screen without a presenter; the upload in toCommit calls
        // HttpRequestPresenter directly.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("添加爱车");
        // The dialog is created once with a listener that only dismisses it; later calls to init
        // just show the existing instance.
        if (addCarDialog == null) {
            addCarDialog = new AddCarDialog(BindCarActivity.this, R.style.dialog_style);
            addCarDialog.setCommitClickListener(new AddCarDialog.CommitClickListener() {
                @Override
                public void commit() {
                    addCarDialog.dismiss();
                }
            });
            addCarDialog.show();
        } else {
            addCarDialog.show();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car;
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

    @OnClick({R.id.ll_car_brand,R.id.iv_commit, R.id.tv_car_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_brand:
                //选择品牌
                Intent intent = new Intent(this, BrandCarActivity.class);
                // Request code 1 must match the check in onActivityResult, which reads the "id"
                // and "name" extras that BrandCarActivity puts on its result.
                startActivityForResult(intent, 1);

                break;
            case R.id.iv_commit:
                // Taps that ClickChecker judges to be double clicks are dropped, so one press
                // sends one request.
                if (!ClickChecker.isDoubleClick(view)) {
                    commits();
                }
                break;
            case R.id.tv_car_time:
                //选择时间
                btnClickDateBottom();
                break;
        }
    }

    private void btnClickDateBottom() {
        if (timeDialog == null) {

            timeDialog = new MDatePickerDialog.Builder(this)
                    .setCanceledTouchOutside(true)
                    .setGravity(Gravity.BOTTOM)
                    .setSupportTime(false)
                    .setType(1)
                    .setTwelveHour(true)// 是否12小时制
                    .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                        @Override
                        public void onDateResult(long date) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(date);
                            // The locale's default date instance is used only to get a
                            // SimpleDateFormat; its pattern is then overridden, so the text is
                            // always zero-padded year-month-day.
                            SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();// 获取当前语言环境的默认日期格式
                            format.applyPattern("yyyy-MM-dd");
                            roadTime = format.format(new Date(date));  //按照格式化格式将date输出

                            tvCarTime.setText(roadTime);
                        }
                    })
                    .build();
        }
        timeDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a picker closed without a result, leave carId and carName
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                carId = data.getStringExtra("id");
                carName = data.getStringExtra("name");
                tvCarName.setText(carName);
            }

        }
    }
    /**
     * Shown from init and kept in a field so that a later init reuses the same dialog.
     */
    private AddCarDialog addCarDialog;

    private void commits() {
        // Checks run in screen order and stop at the first missing value, showing a toast for that
        // field only; a text field counts as missing when it is blank after trimming.
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.showToastForText(BindCarActivity.this, "请选择品牌");
        } else if (TextUtils.isEmpty(tvCarPailiang.getText().toString().trim())) {
            ToastUtils.showToastForText(BindCarActivity.this, "请输入发动机排量");
        } else if (TextUtils.isEmpty(tvCarYear.getText().toString().trim())) {
            ToastUtils.showToastForText(BindCarActivity.this, "请输入生产年份");
        } else if (TextUtils.isEmpty(tvCarKuanxing.getText().toString().trim())) {
            ToastUtils.showToastForText(BindCarActivity.this, "请输入具体款型");
        } else if (TextUtils.isEmpty(tvCarLicheng.getText().toString().trim())) {
            ToastUtils.showToastForText(BindCarActivity.this, "请输入行驶里程");
        } else if (TextUtils.isEmpty(roadTime)) {
            ToastUtils.showToastForText(BindCarActivity.this, "请选择上路时间");
        } else {
            String pailiang = tvCarPailiang.getText().toString().trim();
            String year = tvCarYear.getText().toString().trim();
            String kuanxing = tvCarKuanxing.getText().toString().trim();
            String licheng = tvCarLicheng.getText().toString().trim();
            toCommit(carId, pailiang, year, kuanxing, licheng, roadTime);
        }
    }

    /**
     * When no user is held by MyApplication, nothing is sent and no message is shown.
     */
    private void toCommit(String carId, String pailiang, String year, String kuanxing, String licheng, String roadTime) {
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            param.put("brand_id", carId);
            param.put("engine_info", pailiang);
            param.put("production_year", year);
            param.put("type_info", kuanxing);
            // Mileage is sent as a number, so Double.valueOf throws NumberFormatException for text
            // that is not a decimal, such as a value with a unit suffix.
            param.put("driven_distance", Double.valueOf(licheng));
            param.put("time_road", roadTime);

            HttpRequestPresenter.getInstance().postForFrom("https://api.autoservice.example/mycar/add", param, new ModelCallback<ResponseData<Object>>() {

                @Override
                public void onFailure(int code, Throwable t) {
                    // The code and message are joined with no separator, so code 500 with message
                    // "timeout" shows "500timeout".
                    ToastUtils.showToastForText(BindCarActivity.this, code + t.getMessage());
                }

                @Override
                public void onSuccess(ResponseData mineCarBeanResponseData) {
                    // RESULT_OK tells the screen that started this one that a car was added.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
