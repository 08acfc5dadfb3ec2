/*
 * Drives the user profile tab: it shows the signed-in user's name, masked phone, counts and
 * avatar, plus a five-row menu, and routes taps to other screens. init builds the menu, paints
 * whatever user the application already holds, wires the click listeners and registers with
 * EventBus. It then asks UserPresenter for fresh user data and for an Html object. success
 * receives the replies by tag: user data goes to initInfo, which also saves it as JSON under the
 * "user" key. When the application-wide user is null, the views are blanked and that saved entry
 * is cleared.
 */
package com.cyvatix.xygoodcar.mine.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseFragment;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.WebActivity;
import com.cyvatix.common.assist.MessageState;
import com.cyvatix.common.entity.IUser;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.SPUtil;
import com.cyvatix.common.view.OnItemClickLinster;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.Appointment_LikeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarPartnerActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarServiceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.EditDataActivity;
import com.cyvatix.xygoodcar.mine.user.activity.FeedbackActivity;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MessageListActivity;
import com.cyvatix.xygoodcar.mine.user.activity.OrderActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SettingActivity;
import com.cyvatix.xygoodcar.mine.user.adapter.SettingAdapter;
import com.cyvatix.xygoodcar.mine.user.model.Html;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.UserPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_user_head)
    public ImageView iv_user_head;
    @BindView(R.id.tv_my_appointment_num)
    public TextView tv_my_appointment_num;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.rv_setting)
    public RecyclerView rv_setting;
    @BindView(R.id.tv_like_car_num)
    public TextView tv_like_car_num;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.iv_message)
    ImageView iv_message;

    @BindView(R.id.ll_like_car)
    View ll_like_car;
    @BindView(R.id.ll_appointment)
    View ll_appointment;
    @BindView(R.id.ll_order)
    View ll_order;

    @BindView(R.id.rl_middle)
    RelativeLayout rl_middle;

    /**
     * Assigned only in getPresenter. init and initUserInfo call through it, so they rely on
     * getPresenter having run first, or presenter would be null.
     */
    private UserPresenter presenter;

    /**
     * Menu rows for SettingAdapter, each a map with image_left, image_right and content keys. The
     * content text is also what the click handler matches on.
     */
    private List<Map<String, Object>> settings = new ArrayList<>();

    /**
     * Each label is both the row text and the key the click handler compares against, so editing
     * one string changes both.
     */
    private static final String CARSERVICE = "车主服务";
    private static final String CARPATNER = "成为骏途伙伴";
    private static final String KNOW = "了解我们";
    private static final String FEEDBACK = "意见反馈";
    private static final String SETTING = "设置";

    /**
     * Tags sent with each presenter request and handed back to success, which uses them to tell
     * the two replies apart.
     */
    private static final int GET_DATA = 1;
    private static final int GET_HTML = 2;
    private Html html;

    /**
     * Reused for every data request. Only loantoken is put, so each call overwrites the previous
     * token.
     */
    Map<String, Object> param = new HashMap<String, Object>();

    /**
     * Builds a new UserPresenter on every call, keeps it in the field and returns it through an
     * unchecked cast.
     */
    @Override
    protected <T extends BasePresenterImpl> T getPresenter() {
        presenter = new UserPresenter();
        return (T) presenter;
    }

    @Override
    protected void init() {
        // initSettingList runs first so the list already holds its five rows when SettingAdapter
        // is built around it.
        initSettingList();

        intiSettingData();
        //获取数据
        initInfo((User) MyApplication.getApplication().user);

        tv_name.setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        ll_like_car.setOnClickListener(this);
        ll_appointment.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        rl_middle.setOnClickListener(this);
        //订阅
        EventBus.getDefault().register(this);
        //第一次进入App的时候初始化用户信息
        initUserInfo(null);
        //获取HTML5
        presenter.getHtml(GET_HTML);

        // Hands iv_message to MessageState. onDestroy releases it with unBind, so the two calls
        // stay paired.
        MessageState.getInstance().register(iv_message);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering IUser events to a destroyed fragment whose
        // views are gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MessageState.getInstance().unBind(iv_message);
    }

    /**
     * Runs on the main thread for posted IUser events and is also called directly by init. The
     * argument is ignored and the application-wide user decides the branch, so passing null works.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initUserInfo(IUser user) {
        if (MyApplication.getApplication().user != null) {
            // The logged-in user's loantoken is sent with the GET_DATA tag. The reply reaches
            // success and then initInfo.
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            presenter.getData(param, GET_DATA);
        } else {
            // For a guest the views are blanked and the "user" entry that initInfo saves is
            // cleared.
            clearUserData();
            SPUtil.clear(getActivity(), "user");
        }
    }

    public void initInfo(User user) {
        if (user != null) {
            tv_name.setText(user.getNickname());
            // Keeps characters 0 to 2 and everything from index 8 on, so "12345678901" becomes
            // "123*****901". The phone needs at least eight characters.
            tv_phone.setText(user.getPhone().substring(0, 3) + "*****" + user.getPhone().substring(8));
            tv_like_car_num.setText(String.valueOf(user.getCars()));
            tv_order_num.setText(String.valueOf(user.getOrders()));
            tv_my_appointment_num.setText(String.valueOf(user.getReservations()));
            // With no photo URL the view keeps whatever image it already shows, such as the
            // default head set by clearUserData.
            if (!TextUtils.isEmpty(user.getPhoto())) {
                ImageLoaderPresenter.getInstance().loadCircle(getActivity(), user.getPhoto(), iv_user_head);
            }
            // Saves the user as Gson JSON under "user". Both the cached user painted by init and
            // each fresh reply are written back.
            SPUtil.add(getActivity(), "user", GsonUtils.getGson().toJson(user));
        }
    }

    private void clearUserData() {
        tv_name.setText("");
        tv_like_car_num.setText("");
        tv_order_num.setText("");
        tv_my_appointment_num.setText("");
        tv_phone.setText("");
        iv_user_head.setImageResource(R.drawable.boy_head);
    }

    private void intiSettingData() {
        // Declared final so the anonymous listener can reach it. Rows are told apart by their
        // content text, not their position, so reordering initSettingList keeps clicks correct.
        final SettingAdapter adapter = new SettingAdapter(settings, getActivity());
        rv_setting.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_setting.setAdapter(adapter);
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                // String.valueOf turns a missing content value into "null", which matches no
                // label, so such a tap does nothing.
                String content = String.valueOf(adapter.getItem(position).get("content"));
                if (content.equals(SETTING)) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    // Started through the host activity, so the result for request code 2 arrives
                    // in the activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(intent, 2);
                } else if (content.equals(FEEDBACK)) {
                    Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                } else if (content.equals(KNOW) && MyApplication.getApplication().user == null) {
                    // the about-us address comes with the user, so a guest logs in first
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (content.equals(KNOW)) {
                    // Reached only when the previous branch found a logged-in user, so getAboutus
                    // is never called on null.
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "关于公司");
                    intent.putExtra("url", MyApplication.getApplication().user.getAboutus());
                    startActivity(intent);
                } else if (content.equals(CARSERVICE)) {
                    Intent intent = new Intent(getActivity(), CarServiceActivity.class);
                    startActivity(intent);
                } else if (content.equals(CARPATNER)) {
                    Intent intent = new Intent(getActivity(), CarPartnerActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Appends five rows in display order, each with a left icon, the shared right arrow and a
     * label. settings is not cleared first, so a second call would add duplicates.
     */
    private void initSettingList() {
        Map<String, Object> setting = new HashMap<String, Object>();
        setting.put("image_left", R.mipmap.car_icon1);
        setting.put("image_right", R.drawable.arrow_left);
        setting.put("content", CARSERVICE);
        settings.add(setting);

        Map<String, Object> setting1 = new HashMap<String, Object>();
        setting1.put("image_left", R.mipmap.car_icon2);
        setting1.put("image_right", R.drawable.arrow_left);
        setting1.put("content", CARPATNER);
        settings.add(setting1);

        Map<String, Object> setting2 = new HashMap<String, Object>();
        setting2.put("image_left", R.mipmap.car_icon3);
        setting2.put("image_right", R.drawable.arrow_left);
        setting2.put("content", KNOW);
        settings.add(setting2);

        Map<String, Object> setting3 = new HashMap<String, Object>();
        setting3.put("image_left", R.mipmap.car_icon5);
        setting3.put("image_right", R.drawable.arrow_left);
        setting3.put("content", FEEDBACK);
        settings.add(setting3);

        Map<String, Object> setting4 = new HashMap<String, Object>();
        setting4.put("image_left", R.mipmap.car_icon4);
        setting4.put("image_right", R.drawable.arrow_left);
        setting4.put("content", SETTING);
        settings.add(setting4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Returns the fragment itself as the IShowView the base class asks for.
     */
    @Override
    protected IShowView getInjectObject() {
        return this;
    }

    /**
     * The unchecked cast depends on the tag: a GET_DATA result must be a User and a GET_HTML
     * result an Html. Other tags are ignored.
     */
    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case GET_DATA:
                initInfo((User) result);
                break;
            case GET_HTML:
                html = (Html) result;
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void failure(int tag) {

    }

    public void startEditDataActivity() {
        Intent intent = new Intent(getActivity(), EditDataActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Four views in the profile header all lead to the edit-data screen.
        if (v.getId() == R.id.iv_user_head || v.getId() == R.id.tv_name || v.getId() == R.id.tv_phone || v.getId() == R.id.rl_middle) {
            startEditDataActivity();
        } else if (v.getId() == R.id.iv_message) {
            Intent intent = new Intent(getActivity(), MessageListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_like_car) {
            // The liked-cars and appointments entries open the same Appointment_LikeActivity, told
            // apart by activityType 1 and 0.
            Intent intent = new Intent(getActivity(), Appointment_LikeActivity.class);
            intent.putExtra("activityType", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_appointment) {
            Intent intent = new Intent(getActivity(), Appointment_LikeActivity.class);
            intent.putExtra("activityType", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_order) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            startActivity(intent);
        }
    }
}
