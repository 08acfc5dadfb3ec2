/*
 * Shows the car-care knowledge list. init sets the title, gives the SmartRefreshLayout a classic
 * header with refresh and load-more listeners, then gives the RecyclerView a linear layout and a
 * CarKnowledgeAdapter. No presenter is supplied, and the success and failure callbacks do nothing.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.CarKnowledgeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CarKnowledgeActivity extends ToolBarActivity {

    @BindView(R.id.rl_car_service)
    RecyclerView rlCarService;
    @BindView(R.id.sl_car_service)
    SmartRefreshLayout refreshLayout;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("养车知识");
        // Refresh setup runs before the list gets its adapter; both steps need only the bound
        // views.
        initRefreshLayout();
        initRecycleView();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    private void initRecycleView() {
        // A LinearLayoutManager built with just a context lays items out vertically in a single
        // column.
        rlCarService.setLayoutManager(new LinearLayoutManager(this));
        rlCarService.setAdapter(new CarKnowledgeAdapter(this));
    }

    @Override
    public int getLayoutId() {
        // The ids rl_car_service and sl_car_service must exist in this layout for the view binding
        // to succeed.
        return R.layout.activity_car_service;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }
}
