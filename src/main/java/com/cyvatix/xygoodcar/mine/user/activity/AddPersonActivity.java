/*
 * Collects a contact's name and mobile number and posts them, with the logged-in user's loantoken,
 * to either an edit or an add endpoint. init reads the intent extra "type" once and sets url,
 * title and button text, and when editing it also fills in the fields and id. onViewClicked checks
 * both fields, stores the trimmed values in userName and userPhone, then calls commit. After a
 * successful post the activity returns RESULT_OK with the name and phone to its caller and
 * finishes.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加或编辑联系人
 */
public class AddPersonActivity extends ToolBarActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sub)
    TextView tvCommit;
    private String userName;
    private String userPhone;
    private String id;
    private String url;
    private int type;


    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra falls back to 2, so a launch without type, or with any value other than
        // 1, takes the add branch; for example, type 3 posts to the add url.
        type = getIntent().getIntExtra("type", 2);//1是编辑 其他为新增
        if (type == 1) {
            setTitle("完善信息");
            url = "https://api.autoservice.example/contactinfos/edit";
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("phone"));
            tvCommit.setText("保存");
            // id is used only by the edit request; if it is null or empty, commit leaves it out of
            // the form.
            id = getIntent().getStringExtra("id");
        } else {
            setTitle("添加联系人");
            url = "https://api.autoservice.example/contactinfos/add";
            tvCommit.setText("保存并使用");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_person;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {
    }

    private void commit() {
        // With no logged-in user nothing is sent and no message is shown, so the screen stays open
        // as it is.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            param.put("name", userName);
            param.put("mobile", userPhone);
            if (type == 1 && !TextUtils.isEmpty(id)) {
                param.put("id", id);
            }
            HttpRequestPresenter.getInstance().postForFrom(url, param, new ModelCallback<ResponseData<Object>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    // A failed post is only logged; the activity stays open with the entered text,
                    // so the user can tap the button again.
                    Log.e("app", t.getMessage() + "出错");
                }

                @Override
                public void onSuccess(ResponseData mineCarBeanResponseData) {
                    // The caller gets the trimmed name and phone exactly as they were sent, under
                    // the extra keys "name" and "phone".
                    Intent intent = new Intent();
                    intent.putExtra("name", userName);
                    intent.putExtra("phone", userPhone);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public <T> void failure(int tag) {

    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showToastForText(this, "请输入联系人姓名");
                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showToastForText(this, "请输入联系人手机号");
                } else {
                    // The fields are read again after the checks and trimmed, so surrounding
                    // spaces never reach the request or the result intent.
                    userName = etName.getText().toString().trim();
                    userPhone = etPhone.getText().toString().trim();
                    commit();
                }
                break;
        }
    }

}
