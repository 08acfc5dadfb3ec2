/*
 * Shows a booking-confirmation screen whose single button does three things. It opens the route
 * "/user/Appointment_LikeActivity" with activityType 0, posts the application's current user
 * object on the default EventBus, and closes this screen. The activity makes no presenter
 * requests, so the success and failure callbacks are empty and getPresenter returns null.
 */
package com.cyvatix.car.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.car.R;

import org.greenrobot.eventbus.EventBus;

public class SuccessActivity extends ToolBarActivity {


    /**
     * ButterKnife injects this field from the view with id btn_look in the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.btn_look)
    TextView btn_look;


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约成功");

        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is navigate, then post the user, then finish, so the next screen is
                // requested while this activity can still serve as the navigation context.
                GTJHRouter.getInstance()
                        .build("/user/Appointment_LikeActivity")
                        .withInt("activityType",0)
                        .navigation(SuccessActivity.this);
                // The event posted is the user object itself, so any EventBus subscriber that
                // accepts that object's type receives it.
                EventBus.getDefault().post(MyApplication.getApplication().user);
                finish();
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T data, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }
}
