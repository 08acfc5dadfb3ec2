/*
 * Bottom dialog offering the baidu, gaode and cancel choices. The constructor inflates the layout
 * and routes all three taps to onClick. onCreate scales the layout with AutoUtils, sets it as
 * content and pins the window to the bottom at full width. Every tap dismisses the dialog first;
 * the two map choices then call the CommitClickListener.
 */
package com.cyvatix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyvatix.common.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 底部弹出的导航方式选择：百度地图、高德地图、取消
 */
public class DaoHangDialog extends Dialog implements View.OnClickListener {
    private ViewGroup viewGroup;

    public void setCommitClickListener(CommitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private CommitClickListener clickListener;

    public interface CommitClickListener {

        void baidu();

        void gaode();

    }

    public DaoHangDialog(Context context, int theme) {
        super(context, theme);
        // A window feature must be requested before any content is set, and onCreate sets the
        // content later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        viewGroup
                = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_dao_hang, null);
        viewGroup.findViewById(R.id.tv_baidu)
                .setOnClickListener(this);
        viewGroup.findViewById(R.id.tv_gaode)
                .setOnClickListener(this);
        viewGroup.findViewById(R.id.tv_cancel)
                .setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scaling runs on the detached tree before it becomes the content view.
        AutoUtils.auto(viewGroup);

        setContentView(viewGroup);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // 选了地图就关闭，再交给监听打开地图
        dismiss();
        if (clickListener == null) {
            return;
        }
        // Cancel matches neither id, so it only dismisses.
        if (v.getId() == R.id.tv_baidu) {
            clickListener.baidu();
        } else if (v.getId() == R.id.tv_gaode) {
            clickListener.gaode();
        }
    }
}
