/*
 * Lists the user's followed cars or booked cars, chosen by the routed extra activityType: 1 means
 * followed and any other value means booked. init gets a like-service through the router, builds a
 * form map with the loantoken, asks the presenter for the matching list under its tag, and sets up
 * the adapter. success then passes the list to the adapter according to that tag. The same service
 * is given to the adapter, bound to this activity in onCreate and unbound in onDestroy.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.service.ILikeService;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.router_annotation.ActivityHook;
import com.cyvatix.router_annotation.Extra;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.LikeCarAdapter;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.AppointmentLikePresenterImpl;
import com.cyvatix.common.view.HintRecyclerview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/Appointment_LikeActivity")
@ActivityHook
public class Appointment_LikeActivity extends ToolBarActivity {
    @BindView(R.id.rv_data)
    HintRecyclerview rv_data;
    @BindView(R.id.rl_hint)
    RelativeLayout rl_hint;
    @BindView(R.id.tv_hiht)
    TextView tv_hiht;

    @Extra(name = "activityType")
    public int activityType;
    private LikeCarAdapter adapter;
    /**
     * Each tag links a request made in init to its branch in success.
     */
    private static final int TAG_LIKE_CAR = 0x1;
    private static final int TAG_APPOINTMENT_CAR = 0x2;
    private AppointmentLikePresenterImpl presenter;
    private Map<String, Object> param;
    private ILikeService service;

    @Override
    public <T> void success(T result, int tag) {

        // Any other tag posts the current user on EventBus.
        switch (tag) {
            case TAG_LIKE_CAR:
                // The cast is unchecked, so a result of any other type fails only when the adapter
                // uses the list.
                showLikeCar((List<NewCar.NewCarInfo>) result);
                break;
            case TAG_APPOINTMENT_CAR:
                showAppointmentCar((List<NewCar.NewCarInfo>) result);
                break;
            default:
                EventBus.getDefault().post(MyApplication.getApplication().user);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        service.unBind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化,绑定观察者
        service.BindView(this);
    }
    private void showLikeCar(List<NewCar.NewCarInfo> likeCar){
        adapter.setDatas(likeCar);
        adapter.notifyDataSetChanged();
        // Only the text changes here; whether rl_hint shows is left to the empty view set on the
        // list in initData.
        tv_hiht.setText("您还没有关注爱车");
    }

    private void showAppointmentCar(List<NewCar.NewCarInfo> AppointmentCar){
        adapter.setDatas(AppointmentCar);
        adapter.notifyDataSetChanged();
        tv_hiht.setText("您还没有预约爱车");
    }

    @Override
    public <T> void failure(int tag) {
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // The presenter is kept in the field so that init can call its load methods.
        presenter = new AppointmentLikePresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        service = (ILikeService) GTJHRouter.getInstance().build("/car/LikeServiceImpl").navigation();
        param = new HashMap<>();
        // The user is read without a null check, so a logged-in user is a precondition for opening
        // this screen.
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        RYLog.e(GsonUtils.getGson().toJson(param));
        // Placeholder text until a list arrives, when it is replaced by the mode's empty-state
        // text.
        tv_hiht.setText("等待中...");
        if (activityType == 1) {
            setTitle("我的关注");
            presenter.loadLikeCar(param, TAG_LIKE_CAR);
        } else {
            setTitle("我的预约");
            presenter.loadappointmentCar(param, TAG_APPOINTMENT_CAR);
        }
        initData();
    }

    private void initData() {
        // The adapter starts with no data and is filled by setDatas in showLikeCar or
        // showAppointmentCar; activityType and service are passed on to it.
        adapter = new LikeCarAdapter(null, this,activityType,service);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        rv_data.setAdapter(adapter);
        rv_data.setEmptyView(rl_hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_like;
    }

    /**
     * Routes to /main/MainActivity with index 0; it takes a View so it can serve as a click
     * handler.
     */
    public void goMian(View v) {
        GTJHRouter.getInstance().build("/main/MainActivity")
                .withInt("index", 0)
                .navigation(this);
    }


    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

}
