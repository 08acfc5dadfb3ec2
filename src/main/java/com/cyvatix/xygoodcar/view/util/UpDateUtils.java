/*
 * Sends the local version to the update endpoint. An answer with status 1 leads to a dialog
 * offering the newer version, whose update button opens this package's page in the market app. For
 * any other status, only type 2 shows a toast that the app is current. Failures are only logged.
 * checkUpdownd is the entry point, and showUpdate runs from its success callback.
 */
package com.cyvatix.xygoodcar.view.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.dialog.HihtDialog;
import com.cyvatix.common.dialog.linster.IDialogView;
import com.cyvatix.common.dialog.linster.OnLeftLinster;
import com.cyvatix.common.dialog.linster.OnRightLinster;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.Version;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.Constans;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server whether a newer version exists. type 2 is the check started from the settings
 * page, which also tells the user when the app is up to date.
 */
public class UpDateUtils {

    private Activity activity;

    private int type;

    public UpDateUtils(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void checkUpdownd() {
        Map<String, Object> param = new HashMap<>();
        param.put("version", AppUtil.getLocalVersion(activity));
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.UPDATE_APK, param, new ModelCallback<ResponseData<Version>>() {
            @Override
            @BehaviorTrace
            public void onSuccess(ResponseData<Version> data) {
                Version version = data.getData();
                // Status 1 opens the dialog for any type. Another status with a type other than 2
                // ends without telling the user anything.
                if (version.getStatus() == 1) {
                    showUpdate(version);
                } else if (type == 2) {
                    ToastUtils.showToastForText(activity, "已是最新版本");
                }
            }

            @Override
            @BehaviorTrace
            public void onFailure(int code, Throwable throwable) {
                // Nothing is shown to the user on failure, even for the settings check.
                RYLog.e(throwable.getMessage());
            }
        });
    }

    /**
     * The right button opens the app's page in the market app.
     */
    private void showUpdate(Version version) {
        // The dialog is built on activity, so activity must still be showing when the server's
        // answer arrives.
        new HihtDialog(activity, R.style.dialog_style).setTitle("发现新版本").seContent("发现版本" + version.getVersion() + "，是否前往应用市场更新？").setLeftBtnText("取消")
                .setRightBtnText("更新").setLeftBtnColor(Color.BLUE).setRightBtnColor(Color.BLUE).setLeftLinster(new OnLeftLinster() {
            @Override
            public void onClick(IDialogView view) {
                ((HihtDialog) view).dismiss();
            }
        }).setRightLinster(new OnRightLinster() {
            @Override
            public void onClick(IDialogView view) {
                ((HihtDialog) view).dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                activity.startActivity(intent);
            }
        }).show();
    }
}
