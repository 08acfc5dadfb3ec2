/*
 * Collects an owner name, phone number, SMS code and licence plate, then posts them as an
 * insurance request. The plate comes from mPlateView through the InputListener callbacks, which
 * keep car in step with what was typed. The other three fields are read from their EditTexts only
 * when a button is tapped. Tapping the code button validates the phone and requests an SMS,
 * starting a 60-second countdown on success; tapping submit runs the same phone checks plus
 * emptiness checks before commits sends the form. dispatchTouchEvent hides the plate input and the
 * system keyboard when a tap lands outside the focused editor.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.dialog.InsuRanceDialog;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.CommonUtil;
import com.cyvatix.common.util.TimeCountUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.view.LicensePlateView;
import com.cyvatix.xygoodcar.view.SoftKeyBroadManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买保险界面
 */
public class BuyInsuRanceActivity extends ToolBarActivity implements LicensePlateView.InputListener {

    @BindView(R.id.iv_adverse)
    ImageView ivAdverse;
    @BindView(R.id.activity_lpv)
    LicensePlateView mPlateView;
    @BindView(R.id.main_rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.rl_et)
    RelativeLayout rl_et;
    /**
     * Drives the countdown shown on tvGetCode; it is built in init and only started after the SMS
     * request succeeds.
     */
    private TimeCountUtil mTimeCountUtil;
    /**
     * Shared by both click paths: each reassigns it from etPhone before validating, so gtCode and
     * showMessage never check an old number.
     */
    private String phone;
    /**
     * Created on the first successful submit and reused after that; its commit button finishes the
     * activity.
     */
    private InsuRanceDialog cardDialog;
    /**
     * Plate number reported by mPlateView through inputComplete. It is null until the plate
     * view reports a complete entry (and again after a box is deleted), and showMessage refuses to
     * submit while it is empty.
     */
    private String car;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // No presenter is used; the requests in this screen go straight through
        // HttpRequestPresenter.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("基本信息");
        mPlateView.setKeyboardContainerLayout(mContainer);
        mPlateView.onSetTextColor(R.color.colorAccent);
        // Registering this activity is what routes inputComplete and deleteContent into the car
        // field.
        mPlateView.setInputListener(this);
        mPlateView.hideLastView();
        AutoUtils.auto(mPlateView);
        // 60000 ms in 1000 ms steps gives the code button 60 ticks once started.
        mTimeCountUtil = new TimeCountUtil(tvGetCode, 60000, 1000);
        // Watches rl_et for the soft keyboard opening, so the listener below can react to it.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(rl_et);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);

    }

    /**
     * When the system keyboard opens, the plate view's setEtVisible is called; the closed event
     * does nothing.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            mPlateView.setEtVisible();
        }

        @Override
        public void onSoftKeyboardClosed() {

        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_insurance;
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

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty phone, phone
     * rejected by CommonUtil.TestPhone, empty name, empty code, empty plate. For example, a valid
     * phone with a blank name shows only the name toast and never reaches commits.
     */
    private void showMessage(){
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastForText(this, "手机号不能为空");
        } else {
            boolean isPhone = CommonUtil.TestPhone(phone);
            if (!isPhone) {
                ToastUtils.showToastForText(this, "手机号不合法");
            } else {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showToastForText(this, "请输入车主姓名");
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showToastForText(this, "请输入验证码");
                }else if (TextUtils.isEmpty(car)) {
                    ToastUtils.showToastForText(this, "请输入车牌号");
                }else {
                    // Name and code are read and trimmed again here, so the values sent match the
                    // ones just checked.
                    commits(etName.getText().toString().trim(), phone, etCode.getText().toString().trim(), car);
                }

            }

        }
    }

    /**
     * Posts the form only when MyApplication holds a user; with no user nothing is sent and no
     * message appears. That user's loantoken goes along with mobile, name, code and number_plate.
     */
    private void commits(String name, String phone, String code,String car) {
       if(MyApplication.getApplication().user!=null){
        Map<String, Object> param = new HashMap<>();
           param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        param.put("mobile", phone);
        param.put("name", name);
        param.put("code", code);
        param.put("number_plate", car);
        HttpRequestPresenter
                .getInstance()
                .postForFrom("https://api.app.example/insurance/adinsurance", param, new ModelCallback<ResponseData<Object>>() {

                    @Override
                    @BehaviorTrace
                    public void onSuccess(ResponseData<Object> object) {
                        // The dialog is built once; later successful submits show the same
                        // instance.
                        if (cardDialog == null) {
                            cardDialog = new InsuRanceDialog(BuyInsuRanceActivity.this, R.style.dialog_style);
                            cardDialog.setCommitClickListener(new InsuRanceDialog.CommitClickListener() {

                                @Override
                                public void commit() {
                                    finish();
                                }
                            });
                        }
                        cardDialog.show();



                    }

                    @Override
                    @BehaviorTrace
                    public void onFailure(int code, Throwable t) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null to the toast.
                        ToastUtils.showToastForText(BuyInsuRanceActivity.this, "" + t.getMessage());
                    }
                });
    }

    }


    @OnClick({R.id.tv_get_code, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The phone is read here because gtCode validates the field value rather than
                // taking a parameter.
                phone = etPhone.getText().toString().trim();
                gtCode();
                break;
            case R.id.tv_sub:
                showMessage();
                break;
        }
    }

    /**
     * Applies the same two phone checks as showMessage, but sends only the mobile number to
     * request an SMS code.
     */
    private void gtCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastForText(this, "手机号不能为空");
        } else {
            boolean isPhone = CommonUtil.TestPhone(phone);
            if (!isPhone) {
                ToastUtils.showToastForText(this, "手机号不合法");
            } else {
                Map<String, Object> param = new HashMap<>();
                param.put("mobile", phone);
                HttpRequestPresenter
                        .getInstance()
                        .postForFrom("https://api.app.example/login/sendsms", param, new ModelCallback<ResponseData<Object>>() {
                            @Override
                            @BehaviorTrace
                            public void onSuccess(ResponseData<Object> object) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed send does not start it.
                                mTimeCountUtil.start();

                            }

                            @Override
                            @BehaviorTrace
                            public void onFailure(int code, Throwable t) {
                                ToastUtils.showToastForText(BuyInsuRanceActivity.this, "" + t.getMessage());
                            }
                        });
            }

        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Only ACTION_DOWN is inspected, and every event is still passed to super so normal touch
        // handling runs.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Any tap while focus is not on the plate view hides its input through
            // setEtVisible(View.GONE, x, y), passing the tap coordinates.
            if (v != mPlateView) {
                mPlateView.setEtVisible(View.GONE, me.getX(), me.getY());
            }

            // v can be null when nothing has focus; isShouldHideKeyboard returns false then, so
            // getWindowToken is never called on null.
            if (isShouldHideKeyboard(v, me)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(me);
    }


    /**
     * 根据EditTex边界判断点击时是否隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean isHideKeyBoard = false;
        if (v != null && v instanceof EditText) {
            int[] number = {0, 0};
            v.getLocationInWindow(number);
            int left = number[0], top = number[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置为EditText，不做任何操作
                isHideKeyBoard = false;
            } else {
                // 点击位置为控件外区域
                isHideKeyBoard = true;
            }
        }
        return isHideKeyBoard;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void deleteContent() {
        // Clearing car makes showMessage ask for the plate again until inputComplete reports a
        // full entry.
        car = null;
    }

    @Override
    public void inputComplete(String content) {
        // Keeps the last completed plate; deleteContent clears it.
        car=content;
    }
}
