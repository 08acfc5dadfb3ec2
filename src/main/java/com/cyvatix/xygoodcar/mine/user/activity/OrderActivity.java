/*
 * Fetches the user's orders through OrderPresenterImpl and shows them in a HintRecyclerview, with
 * rl_hint registered as its empty view. tv_hiht starts with a waiting text. It is switched to a
 * no-orders text on success or a load-failed text on failure, so the hint matches the outcome.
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
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.router_annotation.ActivityHook;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.OrderAdapter;
import com.cyvatix.xygoodcar.mine.user.model.CarOrder;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.OrderPresenterImpl;
import com.cyvatix.common.view.HintRecyclerview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityHook
public class OrderActivity extends ToolBarActivity {
    private static final int TAG_GET_ORDER = 1;
    private OrderAdapter adapter;
    private OrderPresenterImpl presenter;
    @BindView(R.id.rv_order_data)
    HintRecyclerview rv_order_data;
    @BindView(R.id.tv_hiht)
    TextView tv_hiht;
    @BindView(R.id.rl_hint)
    RelativeLayout rl_hint;

    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_GET_ORDER:
                // For this tag the presenter's result is cast to List<CarOrder> without a check.
                List<CarOrder> orders = (List<CarOrder>) result;
                showOrder(orders);
                break;
        }
    }

    private void showOrder(List<CarOrder> orders) {
        adapter.setDatas(orders);
        adapter.notifyDataSetChanged();
        // Set after every successful load, so an empty list no longer shows the waiting text.
        tv_hiht.setText("您还没有订单");
    }

    @Override
    public <T> void failure(int tag) {
        tv_hiht.setText("加载失败");
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        presenter = new OrderPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的订单");
        tv_hiht.setText("等待中...");
        rv_order_data.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(null, this);
        rv_order_data.setAdapter(adapter);
        rv_order_data.setEmptyView(rl_hint);
        Map<String, Object> param = new HashMap<>();
        // This screen expects a logged-in user: the token is read without a null check.
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        presenter.getOrder(param, TAG_GET_ORDER);
    }

    /**
     * Navigates through GTJHRouter to /main/MainActivity with index 0.
     */
    public void goMian(View re) {
        GTJHRouter.getInstance().build("/main/MainActivity").withInt("index", 0).navigation(OrderActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }
}
