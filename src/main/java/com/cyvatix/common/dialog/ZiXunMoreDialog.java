/*
 * Dialog that collects a phone number and a verification code. The constructor inflates the layout
 * and wires the get-code, submit and close taps to onClick. It also prepares a 60-second countdown
 * on the get-code button in 1-second steps. onCreate scales and sets the layout. onClick passes
 * the trimmed field text to the CommitClickListener, and only the close icon dismisses the dialog.
 */
package com.cyvatix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatix.common.R;
import com.cyvatix.common.util.TimeCountUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 咨询更多：填手机号、获取验证码、提交；提交的监听自己关闭对话框
 */
public class ZiXunMoreDialog extends Dialog implements View.OnClickListener {
    private ViewGroup viewGroup;
    private EditText et_phone;
    private EditText et_code;
    private TimeCountUtil timeCountUtil;

    public void setCommitClickListener(CommitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private CommitClickListener clickListener;

    public interface CommitClickListener {

        void getcode(String phone);

        void commit(String phone, String code);

    }

    public ZiXunMoreDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        viewGroup
                = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_zixun_more, null);
        et_phone = (EditText) viewGroup.findViewById(R.id.et_phone);
        et_code = (EditText) viewGroup.findViewById(R.id.et_code);
        TextView tv_get_code = (TextView) viewGroup.findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        viewGroup.findViewById(R.id.tv_sure)
                .setOnClickListener(this);
        viewGroup.findViewById(R.id.iv_close)
                .setOnClickListener(this);
        // 验证码按钮倒计时60秒
        timeCountUtil = new TimeCountUtil(tv_get_code, 60000, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AutoUtils.auto(viewGroup);

        setContentView(viewGroup);
    }

    /**
     * 开始验证码倒计时
     */
    public void setTimer() {
        // Tapping get-code does not start the countdown; the caller starts it here, separately
        // from the getcode callback.
        timeCountUtil.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            if (clickListener != null) {
                // The input is passed trimmed but unchecked, so an empty phone reaches the
                // listener as an empty string and validation is the listener's job.
                clickListener.getcode(et_phone.getText().toString().trim());
            }
        } else if (v.getId() == R.id.tv_sure) {
            if (clickListener != null) {
                clickListener.commit(et_phone.getText().toString().trim(), et_code.getText().toString().trim());
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
