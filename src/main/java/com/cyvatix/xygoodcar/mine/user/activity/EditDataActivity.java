/*
 * Shows the signed-in user's profile from the application-wide user object and lets the user
 * change nickname, sex and birthday. Nickname and sex are chosen in child activities started for
 * result, and birthday in a date picker built during init. Each choice is kept in a pending field
 * and sent with the login token to the presenter under a tag. The presenter answers through
 * success or failure with that tag; success copies the pending value into the shared user,
 * refreshes the label and posts the user on EventBus.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.DateUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.router_annotation.ActivityHook;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.EditDataPresenterImpl;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@ActivityHook
public class EditDataActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * Tags handed to the presenter and echoed back to success and failure, so each callback knows
     * which edit it answers.
     */
    private final static int TAG_EDIT_BRITHDAY = 1;
    private final static int TAG_EDIT_SEX = 2;
    private final static int TAG_EDIT_NAME = 3;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.rl_name)
    public View rl_name;
    @BindView(R.id.rl_phone)
    public View rl_phone;
    @BindView(R.id.rl_birthday)
    public View rl_birthday;
    @BindView(R.id.rl_sex)
    public View rl_sex;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    /**
     * Created in getPresenter and used by onActivityResult and the date picker callback to send
     * edits.
     */
    private EditDataPresenterImpl presenter;
    /**
     * brithday, sex and name hold the value last sent for that field; success reads them back, so
     * each must be set before its request goes out.
     */
    private String brithday;
    private int sex;
    private String name;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they are numbered
     * apart from the TAG_ constants, so CODE_SEX and TAG_EDIT_BRITHDAY both being 1 does not
     * clash.
     */
    private final static int CODE_SEX = 1;
    private final static int CODE_NAME = 2;

    /**
     * The birthday label was already set when the date was picked, so that case updates only the
     * shared user.
     */
    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_EDIT_BRITHDAY:
                MyApplication.getApplication().user.setBirthday(brithday);
                ToastUtils.showToastForText(this, "修改生日成功");
                break;
            case TAG_EDIT_SEX:
                MyApplication.getApplication().user.setSex(sex);
                // onActivityResult never sends -1, so only 1 (男) or anything else (女) can arrive
                // here; 保密 appears only in initUserData.
                if (sex == 1) {
                    tv_user_sex.setText("男");
                } else {
                    tv_user_sex.setText("女");
                }
                ToastUtils.showToastForText(this, "修改性别成功");
                break;
            case TAG_EDIT_NAME:
                MyApplication.getApplication().user.setNickname(name);
                tv_user_name.setText(name);
                ToastUtils.showToastForText(this, "修改姓名成功");
                break;
        }
        // Runs after every tag, including an unknown one, so subscribers get the current shared
        // user to refresh their own views.
        EventBus.getDefault().post(MyApplication.getApplication().user);
    }

    /**
     * Only a toast; the shared user and the name and sex labels keep their old values.
     */
    @Override
    public <T> void failure(int tag) {
        switch (tag) {
            case TAG_EDIT_BRITHDAY:
                ToastUtils.showToastForText(this, "修改生日失败");
                break;
            case TAG_EDIT_SEX:
                ToastUtils.showToastForText(this, "修改性别失败");
                break;
            case TAG_EDIT_NAME:
                ToastUtils.showToastForText(this, "修改姓名失败");
                break;
        }
    }


    /**
     * The presenter is also kept in a field so the result handlers and the picker can call its
     * edit methods; the cast to T is unchecked.
     */
    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        presenter = new EditDataPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child returns another result code and changes nothing; on RESULT_OK the
        // returned intent is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_SEX:
                    // -1 is the default when the child sent no "sex" extra, and then no request is
                    // made.
                    sex = data.getIntExtra("sex", -1);
                    if (sex != -1) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                        param.put("sex", sex);
                        presenter.editSex(param, TAG_EDIT_SEX);
                    }
                    break;
                case CODE_NAME:
                    // A null name means the child sent no "name" extra; EditNickNameActivity
                    // returns only non-empty text.
                    name = data.getStringExtra("name");
                    if (name != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                        param.put("nickname", name);
                        presenter.editName(param, TAG_EDIT_NAME);
                    }
                    break;


            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Wires the four rows to onClick, fills the labels, then builds the picker. A
        // ParseException from the stored birthday is only printed, which leaves pvCustomTime null.
        setTitle("编辑资料");
        rl_birthday.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_name.setOnClickListener(this);
        initUserData();
        try {
            initDateView();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the stored birthday as yyyy-MM-dd to choose the picker's start day; for example
     * "1990-05-20" opens the wheels on 20 May 1990.
     */
    private void initDateView() throws ParseException {
        Calendar data = Calendar.getInstance();
        data.setTime(DateUtil.parseDate(MyApplication.getApplication().user.getBirthday(), "yyyy-MM-dd"));
        // Year-month-day wheels that wrap around, start on the parsed birthday, close on a tap
        // outside, and draw their own finish and cancel buttons.
        pvCustomTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Kept in brithday so success can copy the same text into the shared user;
                        // the request sends the same yyyy-MM-dd string.
                        brithday = DateUtil.toString(date, "yyyy-MM-dd");
                        tv_date.setText(brithday);
                        Map<String, Object> param = new HashMap<>();
                        param.put("birthday", DateUtil.toString(date, "yyyy-MM-dd"));
                        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                        presenter.editBirthday(param, TAG_EDIT_BRITHDAY);
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        AutoUtils.auto(v);
                        // returnData on the finish button triggers onTimeSelect above, which sends
                        // the request; cancel only dismisses, so nothing is sent.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(true)
                .setOutSideCancelable(true).setDate(data).setDividerColor(getResources().getColor(R.color.gray)).setDividerColor(Color.RED).isCyclic(true)
                .build();
    }

    /**
     * Sex -1 shows 保密, 1 shows 男 and any other value shows 女; the avatar is loaded as a circle
     * from the user's photo.
     */
    private void initUserData() {
        tv_user_name.setText(MyApplication.getApplication().user.getNickname());
        tv_user_phone.setText(MyApplication.getApplication().user.getPhone());
        if (MyApplication.getApplication().user.getSex() == -1) {
            tv_user_sex.setText("保密");
        } else if (MyApplication.getApplication().user.getSex() == 1) {
            tv_user_sex.setText("男");
        } else {
            tv_user_sex.setText("女");
        }
        tv_date.setText(MyApplication.getApplication().user.getBirthday());
        ImageLoaderPresenter.getInstance().loadCircle(this, MyApplication.getApplication().user.getPhoto(), iv_head);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    /**
     * Null until initDateView builds it, and it stays null when the stored birthday cannot be
     * parsed.
     */
    TimePickerView pvCustomTime;

    /**
     * The name and sex rows pass the current value to the child as the "name" or "sex" extra and
     * start it for result, so the answer returns through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_name) {
            Intent intent = new Intent(this, EditNickNameActivity.class);
            intent.putExtra("name", MyApplication.getApplication().user.getNickname());
            startActivityForResult(intent, CODE_NAME);
        } else if (v.getId() == R.id.rl_phone) {
            // the phone number is not editable here
        } else if (v.getId() == R.id.rl_sex) {
            Intent intent = new Intent(this, SexActivity.class);
            intent.putExtra("sex", MyApplication.getApplication().user.getSex());
            startActivityForResult(intent, CODE_SEX);
        } else if (v.getId() == R.id.rl_birthday) {
            // the picker is missing when the stored birthday could not be parsed
            if (pvCustomTime != null) {
                pvCustomTime.show();
            }
        }
    }
}
