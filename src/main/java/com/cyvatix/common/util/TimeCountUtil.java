/*
 * A countdown that disables a TextView, shows the seconds left, and enables it again at the end;
 * the caller must call start(), inherited from CountDownTimer.
 */
package com.cyvatix.common.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountUtil extends CountDownTimer {


    private TextView mButton ;


    public TimeCountUtil(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setTextColor(Color.parseColor("#BBBBBB"));
        mButton.setEnabled(false);
        // Integer division truncates, so 59400 ms left shows as 59.
        String showText = millisUntilFinished /1000+"s"+"后重新获取";
        mButton.setText(showText);
    }

    @Override
    public void onFinish() {
        mButton.setTextColor(Color.parseColor("#F13955"));
        mButton.setEnabled(true);
        mButton.setText("重新获取验证码");
    }
}
