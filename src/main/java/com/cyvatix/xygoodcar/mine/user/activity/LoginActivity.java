/*
 * SMS-code login: the user enters a phone number, requests a code, enters it and logs in through
 * LoginPresenterImpl, with tags routing the answers. When the server returns code 1, the user is
 * stored in MyApplication, saved as JSON under "user" in SPUtil, posted on EventBus and returned
 * with RESULT_OK. If an "extraIntent" class name was given, that activity is then started with
 * this intent's extras. The login button is enabled only while the phone has 11 characters and the
 * code at least 4.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.CommonUtil;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.common.util.SPUtil;
import com.cyvatix.common.util.TimeCountUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.router_annotation.Extra;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.LoginPresenterImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/init/loginActivity")
public class LoginActivity extends ToolBarActivity implements TextWatcher {
    @BindView(R.id.btn_get_code)
    TextView btn_get_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    /**
     * Rebuilt by both login and getCode, so it holds only the latest request's parameters.
     */
    private Map<String, Object> param;
    @BindView(R.id.tv_link)
    TextView tv_link;
    private final static int TAG_LOGIN = 1;
    private final static int TAG_GET_CODE = 2;
    private TimeCountUtil mTimeCountUtil;
    private LoginPresenterImpl presenter;
    /**
     * Filled from the "extraIntent" extra by LoginActivity_Activity; it names the activity to open
     * after a successful login, or is null for none.
     */
    @Extra(name = "extraIntent")
    public String className;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        presenter = new LoginPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Counts down 60000 ms in 1000 ms ticks on the code button; it starts only after the code
        // request succeeds.
        mTimeCountUtil = new TimeCountUtil(btn_get_code, 60000l, 1000l);//传递按钮对象和总时长
        et_phone.addTextChangedListener(this);
        et_pwd.addTextChangedListener(this);
        setTitle("快捷登录");
        tv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, XieYiDetailActivity.class);
                // Type 1 tells XieYiDetailActivity which agreement to show.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_LOGIN:
                // The presenter's result for TAG_LOGIN is cast to ResponseData<User>; the server
                // code is checked in loginResult.
                loginResult((ResponseData<User>) result);
                break;
            case TAG_GET_CODE:
                mTimeCountUtil.start();
                break;
        }
    }

    /**
     * Each case re-enables the button that was disabled before its request, so the user can try
     * again.
     */
    @Override
    public <T> void failure(int tag) {
        switch (tag) {
            case TAG_GET_CODE:
                btn_get_code.setEnabled(true);
                break;
            case TAG_LOGIN:
                ToastUtils.showToastForText(this, "登陆失败");
                btn_login.setEnabled(true);
        }
    }

    private void loginResult(ResponseData<User> data) {
        // Code 1 marks a successful login; any other code is a failure reported by the server,
        // whose message is shown before the button is enabled again.
        if (data.getCode() == 1) {//登陆成功
            // The phone typed in is written into the returned user, which EditDataActivity later
            // shows from getPhone.
            data.getData().setPhone(et_phone.getText().toString());
            MyApplication.getApplication().user = data.getData();
            // Saved as JSON under the key "user" so the login can be reloaded later.
            SPUtil.add(this, "user", GsonUtils.getGson().toJson(data.getData()));
            EventBus.getDefault().post(MyApplication.getApplication().user);
            setResult(RESULT_OK);
            // finish() does not end this method, so the target activity below is still started.
            finish();
            if (className != null) {
                // ComponentName takes the package from this context, so className must be a fully
                // qualified class name inside this app.
                ComponentName componentName = new ComponentName(this,
                        className);
                //第二步 创建一个意图
                Intent intent = new Intent();
                //第三部 将组件名给意图
                intent.setComponent(componentName);
                // the target's own extras, kept by the login guard, go on with it
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        } else {
            ToastUtils.showToastForText(this, data.getMessage());
            btn_login.setEnabled(true);
        }
    }

    /**
     * Disables the pressed view so the login cannot be sent twice; failure or a server code other
     * than 1 enables it again.
     */
    public void login(View view) {
        param = new HashMap<>();
        String phone = et_phone.getText().toString();
        String code = et_pwd.getText().toString();
        param.put("mobile", phone);
        param.put("code", code);
        param.put("version", AppUtil.getLocalVersion(this));
        param.put("type", "android");
        param.put("imei", AppUtil.getPesudoUniqueID());
        presenter.login(param, TAG_LOGIN);
        view.setEnabled(false);
    }

    public void getCode() {
        String phone = et_phone.getText().toString();
        // Checks run in order: empty, then CommonUtil.TestPhone; only a valid number disables the
        // button and sends the request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastForText(this, "手机号不能为空");
        } else {
            boolean isPhone = CommonUtil.TestPhone(phone);
            if (!isPhone) {
                ToastUtils.showToastForText(this, "手机号不合法");
            } else {
                param = new HashMap<>();
                param.put("mobile", phone);
                btn_get_code.setEnabled(false);
                presenter.getCode(param, TAG_GET_CODE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Logs on every keystroke in either field.
        RYLog.e("onTextChanged");
    }


    /**
     * Shared by both fields and checks only lengths: an 11-character phone with code "1234" turns
     * the button red and enabled, while "123" turns it gray and disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int phoneLength = et_phone.getText().toString().length();
        int codeLength = et_pwd.getText().toString().length();
        if (phoneLength == 11 && codeLength >= 4) {
            btn_login.setEnabled(true);
            btn_login.setBackgroundResource(R.drawable.login_bg_red);
        } else {
            btn_login.setEnabled(false);
            btn_login.setBackgroundResource(R.drawable.login_bg_gray);
        }

    }


}
