/*
 * Loads the user's contacts and lists them as inflated rows, so a name and phone number can be
 * picked and returned to the caller. Tapping a row returns that contact at once. The edit icon
 * opens AddPersonActivity with type 1 and the contact's data under request code 1, and the submit
 * button opens it with type 2 under request code 2. onActivityResult reloads the list after an
 * edit and relays a newly added contact straight back to the caller. There is no presenter, so the
 * request goes through HttpRequestPresenter and is handled in its own callback.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.PersonListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonListActivity extends ToolBarActivity {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_hiht)
    TextView tvHiht;
    @BindView(R.id.tv_sub)
    TextView tvCommit;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("完善信息");
        getList();
    }

    /**
     * Skips the request when no user is present. A failure is only logged, leaving the current
     * rows and hint as they are.
     */
    private void getList() {
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            HttpRequestPresenter.getInstance().postForFrom("https://api.autoservice.example/contactinfos/list", param, new ModelCallback<ResponseData<List<PersonListBean>>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    Log.e("PersonListActivity", t.getMessage() + "出错");
                }

                @Override
                public void onSuccess(ResponseData<List<PersonListBean>> mineCarBeanResponseData) {
                    // A null response, null data or an empty list all show the hint instead of
                    // rows.
                    if (mineCarBeanResponseData != null && mineCarBeanResponseData.getData() != null && mineCarBeanResponseData.getData().size() > 0) {
                        tvHiht.setVisibility(View.GONE);
                        setdata(mineCarBeanResponseData.getData());
                    } else {
                        tvHiht.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void setdata(List<PersonListBean> list) {
        // Old rows are removed first, so reloading after an edit does not duplicate entries.
        if (llParent.getChildCount() > 0) {
            llParent.removeAllViews();
        }
        for (PersonListBean bean : list
                ) {
            // Inflated with no parent, so the layout's root layout params are not applied and are
            // set by hand below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_person, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_phone = view.findViewById(R.id.tv_phone);
            TextView tv_moren = view.findViewById(R.id.tv_moren);
            tv_name.setText(bean.getName());
            tv_phone.setText(bean.getMobile());
            // The default badge shows only when is_default equals the string "1".
            if (TextUtils.equals("1", bean.getIs_default())) {
                tv_moren.setVisibility(View.VISIBLE);
            } else {
                tv_moren.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns this contact's name and phone with RESULT_OK and closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("phone", bean.getMobile());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            view.findViewById(R.id.iv_edit_person).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 and the id tell AddPersonActivity to edit this contact; request code
                    // 1 leads to a reload on return.
                    Intent intent = new Intent(PersonListActivity.this, AddPersonActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("phone", bean.getMobile());
                    intent.putExtra("id", bean.getId());
                    startActivityForResult(intent, 1);

                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Full width, content height and a top margin of 20 on each row; the params are set
            // before AutoUtils.auto processes the view.
            params.topMargin = 20;
            view.setLayoutParams(params);
            AutoUtils.auto(view);
            llParent.addView(view);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_person_list;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Request 1 is an edit, so the list is refreshed. Request 2 is an add, and its name
            // and phone are passed on to this screen's caller before it closes.
            if (requestCode == 1) {
                getList();

            } else if (requestCode == 2) {
                Intent intent = new Intent();
                intent.putExtra("name", data.getStringExtra("name"));
                intent.putExtra("phone", data.getStringExtra("phone"));
                setResult(RESULT_OK, intent);
                finish();

            }

        }
    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // Type 2 opens AddPersonActivity for a new contact.
                Intent intent = new Intent(this, AddPersonActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);

                break;
        }
    }
}
