/*
 * Feedback form in which the user picks one of three categories in a three-column grid, writes
 * text and an optional contact, and taps 提交 on the toolbar. A category and text are required
 * before FeedbackPresenterImpl.submit is called with TAG_SUBMIT. Success shows a toast and closes
 * the screen; failure shows a toast and leaves the form as typed, so it can be sent again.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.common.view.OnItemClickLinster;
import com.cyvatix.router_annotation.ActivityHook;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.TagAdapter;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.FeedbackPresenterImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@ActivityHook
public class FeedbackActivity extends ToolBarActivity {
    private final static int TAG_SUBMIT = 1;
    @BindView(R.id.rv_tag)
    public RecyclerView rv_tag;
    @BindView(R.id.et_content)
    public EditText et_content;
    /**
     * The order sets the type sent to the server: position plus one, so 功能建议 is 1, 意见反馈 is 2 and
     * 其他 is 3.
     */
    private String[] tags = {"功能建议", "意见反馈", "其他"};
    private TagAdapter adapter;
    private FeedbackPresenterImpl presenter;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_SUBMIT:
                ToastUtils.showToastForText(this, "提交成功");
                finish();
                break;
        }
    }

    @Override
    public <T> void failure(int tag) {
        switch (tag) {
            case TAG_SUBMIT:
                ToastUtils.showToastForText(this, "提交失败");

        }
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        presenter = new FeedbackPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("意见反馈");
        Build build = new Build();
        // Both checks run on each tap; the adapter reports -1 while no category has been chosen,
        // and the contact phone is not checked and may be empty.
        build.setTextSize(30).setText("提交").setTextColor(getResources().getColor(R.color.area_color)).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString();
                if (adapter.getSelectCurrentPosition() == -1||TextUtils.isEmpty(content)){
                    ToastUtils.showToastForText(FeedbackActivity.this,"类型跟意见不能为空");
                }else {
                    Map<String, Object> param = new HashMap<>();
                    param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                    // Turns the zero-based grid position into the one-based type, e.g. position 2
                    // is sent as 3.
                    param.put("type", adapter.getSelectCurrentPosition() + 1);
                    param.put("content", content);
                    // Sends the device identifier from AppUtil along with the loan token so the
                    // feedback carries both the account and the device.
                    param.put("imei", AppUtil.getPesudoUniqueID());
                    String phone = et_phone.getText().toString();
                    param.put("contact", phone);
                    presenter.submit(param, TAG_SUBMIT);
                }

            }
        });
        setRight(build);
        adapter = new TagAdapter(Arrays.asList(tags), this);
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                // Redraws the old selection first so it shows as unselected, then stores and
                // redraws the new one; tapping the chosen item again keeps it selected.
                adapter.notifyItemChanged(adapter.getSelectCurrentPosition());
                adapter.setSelectCurrentPosition(position);
                adapter.notifyItemChanged(adapter.getSelectCurrentPosition());
            }
        });
        // Three columns fit all three categories on one row.
        rv_tag.setLayoutManager(new GridLayoutManager(this, 3));
        rv_tag.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }
}
