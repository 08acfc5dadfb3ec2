/*
 * AlertDialog with a title, a message and left and right buttons, configured through chained
 * setters. The views are inflated in the constructor, so the setters work before show(). onCreate
 * scales the layout with AutoUtils and sets it as content. Taps go from onClick to onLeftClick or
 * onRightClick, which pass this dialog to the matching listener and leave dismissing to it.
 */
package com.cyvatix.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyvatix.common.R;
import com.cyvatix.common.dialog.linster.IDialogView;
import com.cyvatix.common.dialog.linster.OnLeftLinster;
import com.cyvatix.common.dialog.linster.OnRightLinster;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 提示对话框：标题、内容、左右两个按钮；按钮的监听自己关闭对话框
 */
public class HihtDialog extends AlertDialog implements IDialogView, View.OnClickListener {
    private ViewGroup viewGroup;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_left;
    private TextView tv_right;

    private OnLeftLinster leftLinster;
    private OnRightLinster rightLinster;

    public HihtDialog(Context context, int theme) {
        super(context, theme);
        // Requested in the constructor, before onCreate sets the content, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        viewGroup
                = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_hiht, null);
        tv_title = (TextView) viewGroup.findViewById(R.id.tv_title);
        tv_content = (TextView) viewGroup.findViewById(R.id.tv_content);
        tv_left = (TextView) viewGroup.findViewById(R.id.tv_left);
        tv_right = (TextView) viewGroup.findViewById(R.id.tv_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AutoUtils.auto(viewGroup);

        setContentView(viewGroup);
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes to the layout's own title view,
     * returning this for chaining.
     */
    public HihtDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public HihtDialog seContent(String content) {
        tv_content.setText(content);
        return this;
    }

    public HihtDialog setLeftBtnText(String text) {
        tv_left.setText(text);
        return this;
    }

    public HihtDialog setRightBtnText(String text) {
        tv_right.setText(text);
        return this;
    }

    public HihtDialog setLeftBtnColor(int color) {
        tv_left.setTextColor(color);
        return this;
    }

    public HihtDialog setRightBtnColor(int color) {
        tv_right.setTextColor(color);
        return this;
    }

    public HihtDialog setLeftLinster(OnLeftLinster leftLinster) {
        this.leftLinster = leftLinster;
        return this;
    }

    public HihtDialog setRightLinster(OnRightLinster rightLinster) {
        this.rightLinster = rightLinster;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the two buttons registered in the constructor reach here.
        if (v.getId() == R.id.tv_left) {
            onLeftClick();
        } else if (v.getId() == R.id.tv_right) {
            onRightClick();
        }
    }

    @Override
    public void onLeftClick() {
        // With no listener set, the tap does nothing and the dialog stays open, since nothing here
        // dismisses it.
        if (leftLinster != null) {
            leftLinster.onClick(this);
        }
    }

    @Override
    public void onRightClick() {
        if (rightLinster != null) {
            rightLinster.onClick(this);
        }
    }

    /**
     * 没有中间按钮
     */
    @Override
    public void onMiddleClick() {
    }
}
