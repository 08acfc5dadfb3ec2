/*
 * Lets the user pick one of two options and returns it to the caller as the int extra "sex", 1 for
 * rl_man or 2 for rl_woman, when the toolbar save button is pressed. The current choice is held
 * only in the visibility of each group's second child: init sets it from the injected sex field,
 * the click handler toggles it, and save reads it back.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.router_annotation.Extra;
import com.cyvatix.xygoodcar.R;

/**
 * 性别
 */
public class SexActivity extends ToolBarActivity implements View.OnClickListener {
    @BindView(R.id.rl_man)
    public ViewGroup rl_man;
    @BindView(R.id.rl_woman)
    public ViewGroup rl_woman;
    /**
     * Filled by SexActivity_Activity from the intent's "sex" extra; when the extra is missing the
     * field stays 0 and no option is marked.
     */
    @Extra(name = "sex")
    public int sex;

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        rl_man.setOnClickListener(this);
        rl_woman.setOnClickListener(this);
        // Child index 1 of each group is the selection mark, so the layout must keep it at that
        // position.
        if (sex == 1) {
            rl_man.getChildAt(1).setVisibility(View.VISIBLE);
        } else if (sex == 2) {
            rl_woman.getChildAt(1).setVisibility(View.VISIBLE);
        }
        setTitle("性别");
        ToolBarActivity.Build build = new ToolBarActivity.Build();
        build.setText("保存").setTextColor(getResources().getColor(R.color.area_color)).setTextSize(30).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read back from the views; rl_man is tested first, so if both
                // marks were visible, 1 would win.
                int manVisibility = rl_man.getChildAt(1).getVisibility();
                int womanVisibility = rl_woman.getChildAt(1).getVisibility();

                Intent intent = new Intent();

                if (manVisibility == View.VISIBLE) {
                    intent.putExtra("sex", 1);
                } else if (womanVisibility == View.VISIBLE) {
                    intent.putExtra("sex", 2);
                } else {
                    // With nothing marked the screen stays open and no result is set.
                    ToastUtils.showToastForText(SexActivity.this, "请选择");
                    return;
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setRight(build);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_man) {
            rl_man.getChildAt(1).setVisibility(View.VISIBLE);
            // Hiding the other mark keeps at most one visible after any tap.
            rl_woman.getChildAt(1).setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_woman) {
            rl_woman.getChildAt(1).setVisibility(View.VISIBLE);
            rl_man.getChildAt(1).setVisibility(View.GONE);
        }
    }
}
