/*
 * A date picker dialog, optionally with a time picker, configured through Builder and created only
 * by build(), since the constructor is private. The dialog keeps the builder and reads it in
 * onCreate and again on each confirm tap. On confirm the picked values become epoch milliseconds,
 * the dialog is dismissed, and the listener, if one is set, receives the result.
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.cyvatix.xygoodcar.R;

import java.util.Calendar;

/**
 * 日期（可带时分）选择弹窗，点 "确定" 时以毫秒回调所选时间
 */
public class MDatePickerDialog extends Dialog {

    private Builder builder;
    private DatePicker dp_date;
    private TimePicker tp_time;

    private MDatePickerDialog(Builder builder) {
        // Uses the platform's light dialog theme without an action bar.
        super(builder.context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        // Full width with wrapped height, placed by the builder's gravity; gravity is 0, meaning
        // no gravity, if setGravity was never called.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(builder.gravity);
        setCanceledOnTouchOutside(builder.canceledTouchOutside);

        dp_date = (DatePicker) findViewById(R.id.dp_date);
        tp_time = (TimePicker) findViewById(R.id.tp_time);
        // type 1：只能选今天及以前的日期（如上路时间）
        if (builder.type == 1) {
            dp_date.setMaxDate(System.currentTimeMillis());
        }
        // With supportTime off, the time picker keeps the visibility the layout gives it and its
        // values are ignored on confirm.
        if (builder.supportTime) {
            tp_time.setVisibility(View.VISIBLE);
            // twelveHour is false by default, which gives a 24-hour picker.
            tp_time.setIs24HourView(!builder.twelveHour);
        }
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar's, so getMonth passes straight
                // through; hour, minute and second are zeroed, so without time the result is local
                // midnight of the picked day.
                calendar.set(dp_date.getYear(), dp_date.getMonth(), dp_date.getDayOfMonth(), 0, 0, 0);
                if (builder.supportTime) {
                    // getCurrentHour returns 0 to 23 even in 12-hour view, so it can go straight
                    // into HOUR_OF_DAY.
                    calendar.set(Calendar.HOUR_OF_DAY, tp_time.getCurrentHour());
                    calendar.set(Calendar.MINUTE, tp_time.getCurrentMinute());
                }
                // Calendar.getInstance carries the current milliseconds; clearing them makes the
                // result a whole second.
                calendar.set(Calendar.MILLISECOND, 0);
                // Dismissed before the listener runs; with no listener set, the picked value is
                // dropped.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onDateResult(calendar.getTimeInMillis());
                }
            }
        });
    }

    /**
     * Defaults: not cancelable by an outside touch, gravity 0, no time picker, type 0 with no date
     * limit, 24-hour view, and no listener.
     */
    public static class Builder {
        private Context context;
        private boolean canceledTouchOutside;
        private int gravity;
        private boolean supportTime;
        private int type;
        private boolean twelveHour;
        private OnDateResultListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCanceledTouchOutside(boolean canceledTouchOutside) {
            this.canceledTouchOutside = canceledTouchOutside;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setSupportTime(boolean supportTime) {
            this.supportTime = supportTime;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTwelveHour(boolean twelveHour) {
            this.twelveHour = twelveHour;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this builder, so setter calls made later also
         * change what that dialog's confirm handler reads.
         */
        public MDatePickerDialog build() {
            return new MDatePickerDialog(this);
        }
    }

    /**
     * Receives the picked moment as milliseconds since the epoch, built from fields read in the
     * device's default time zone.
     */
    public interface OnDateResultListener {
        void onDateResult(long date);
    }
}
