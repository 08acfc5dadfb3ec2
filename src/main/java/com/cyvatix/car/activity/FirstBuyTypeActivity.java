/*
 * Lets the user pick one of two down-payment options and returns the choice to the caller. The
 * child at index 1 of each option row works as its selection marker. onClick shows one marker and
 * hides the other, init preselects from the type extra, and the toolbar save button reads both
 * markers' visibility to build the result.
 */
package com.cyvatix.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyvatix.car.R;
import com.cyvatix.car.R2;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.router_annotation.Extra;

public class FirstBuyTypeActivity extends ToolBarActivity implements View.OnClickListener {

    @Extra(name = "type")
    public int type;

    @BindView(R2.id.rl_1)
    public ViewGroup rl_1;
    @BindView(R2.id.rl_2)
    public ViewGroup rl_2;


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
        setTitle("首付");
        // Any type other than 1 or 2, such as the -1 ConsultActivity sends before a choice,
        // preselects nothing.
        if (type == 1) {
            rl_1.getChildAt(1).setVisibility(View.VISIBLE);
        } else if (type == 2) {
            rl_2.getChildAt(1).setVisibility(View.VISIBLE);
        }
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        Build build = new Build();
        build.setText("保存").setTextColor(getResources().getColor(R.color.area_color)).setTextSize(30).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 1 is checked first, so it wins if both markers are visible. With neither
                // visible, a toast is shown and the screen stays open.
                int visibility = rl_1.getChildAt(1).getVisibility();
                int visibility1 = rl_2.getChildAt(1).getVisibility();
                Intent intent = new Intent();
                if (visibility == View.VISIBLE) {
                    intent.putExtra("type", 1);
                } else if (visibility1 == View.VISIBLE) {
                    intent.putExtra("type", 2);
                } else {
                    ToastUtils.showToastForText(FirstBuyTypeActivity.this, "请选择");
                    return;
                }
                // Returns RESULT_OK with a type extra of 1 or 2, which ConsultActivity reads under
                // CODE_PAY_TYPE.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        setRight(build);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_buy_type;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Showing one marker and hiding the other keeps at most one option selected.
        if (v.getId() == R.id.rl_1) {
            rl_1.getChildAt(1).setVisibility(View.VISIBLE);
            rl_2.getChildAt(1).setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_2) {
            rl_2.getChildAt(1).setVisibility(View.VISIBLE);
            rl_1.getChildAt(1).setVisibility(View.GONE);
        }
    }
}
