/*
 * Settings screen that logs the user out or sends them to log in, shows the app version and the
 * cache size, clears the cache after a confirm dialog, checks for updates and opens the two
 * agreement pages. Login state is the shared user field on MyApplication. Logging out clears that
 * field, posts a newly built User on the default EventBus and clears the "user" preferences.
 * cacheSize is shared by init, the dialog text and the confirm handler, which measures it again
 * after clearing.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.dialog.HihtDialog;
import com.cyvatix.common.dialog.linster.IDialogView;
import com.cyvatix.common.dialog.linster.OnLeftLinster;
import com.cyvatix.common.dialog.linster.OnRightLinster;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.FileUtil;
import com.cyvatix.common.util.SPUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.view.util.UpDateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends ToolBarActivity implements View.OnClickListener {
    @BindView(R.id.rl_up)
    RelativeLayout rl_up;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.rl_cache)
    RelativeLayout rl_cache;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlxieyi;
    @BindView(R.id.rl_zhence)
    RelativeLayout rlzhence;
    @BindView(R.id.tv_exit)
    public TextView tv_exit;
    private UpDateUtils upUtils;
    /**
     * Last measured cache size text; the dialog message quotes it, so it must be set before the
     * dialog can open.
     */
    private String cacheSize;



    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        // The label is chosen once here, but the click handler checks the user again, so the
        // action matches the state at click time.
        if (MyApplication.getApplication().user != null) {
            tv_exit.setText("退出账号");
        } else {
            tv_exit.setText("立即登陆");
        }
        upUtils = new UpDateUtils(this, 2);
        // Appends the version name to whatever text the layout already gives the view, such as a
        // label prefix.
        tv_version.setText(tv_version.getText() + AppUtil.getLocalVersionName(this));

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getApplication().user != null) {
                    // Order: drop the in-memory user, notify EventBus subscribers, then clear the
                    // stored preferences.
                    MyApplication.getApplication().user = null;
                    EventBus.getDefault().post(new User());
                    SPUtil.clear(SettingActivity.this, "user");
                    // RESULT_OK is sent only on logout; the login branch returns no result.
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                // Both branches close settings; on the login path LoginActivity has already been
                // started.
                finish();
            }
        });


        // rl_cache is the only view using the activity's own onClick, which is why that method
        // never checks the view id.
        rl_cache.setOnClickListener(this);
        cacheSize = FileUtil.getTotalCacheSize(this);
        tv_cache.setText(cacheSize);

        rl_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upUtils.checkUpdownd();
            }
        });
        rlxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 makes XieYiDetailActivity load the user agreement URL, and 2 (below) the
                // privacy policy URL.
                Intent intent = new Intent(SettingActivity.this,XieYiDetailActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        rlzhence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this,XieYiDetailActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap, and its message uses cacheSize from the last
        // measurement; the left button only dismisses it.
        new HihtDialog(this, R.style.dialog_style).setTitle("清除缓存").seContent("您的缓存数据大小为" + cacheSize + "，是否确定删除？").setLeftBtnText("取消")
                .setRightBtnText("确定").setLeftBtnColor(Color.BLUE).setRightBtnColor(Color.BLUE).setLeftLinster(new OnLeftLinster() {
            @Override
            public void onClick(IDialogView view) {
                HihtDialog dialog = (HihtDialog) view;
                dialog.dismiss();


            }
        }).setRightLinster(new OnRightLinster() {
            @Override
            public void onClick(IDialogView view) {
                HihtDialog dialog = (HihtDialog) view;
                FileUtil.clearAllCache(SettingActivity.this);
                ToastUtils.showToastForText(SettingActivity.this, "清除成功");
                dialog.dismiss();
                // The size is measured again rather than set to zero, so the label shows whatever
                // FileUtil still counts after clearing.
                cacheSize = FileUtil.getTotalCacheSize(SettingActivity.this);
                tv_cache.setText(cacheSize);


            }
        }).show();


    }


}
