/*
 * Shows one paged list of the user's bookings, maintenance when type is 1 and car wash otherwise,
 * inside a pull-to-refresh layout. page and isLoadMore are shared by the refresh and load-more
 * listeners, getList and its callbacks. Each listener sets them and then calls getList, which
 * posts loantoken and page to the chosen url. Results go through setdata into mList, which the
 * adapter holds, so the list is changed in place and then redrawn. Opening a row starts the detail
 * screen, and a RESULT_OK back reloads from page 1.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyvatix.common.app.BaseFragment;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.BaoYangAdapter;
import com.cyvatix.xygoodcar.mine.user.model.RushListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoYangFragment extends BaseFragment {
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.rl_fresh)
    RecyclerView rlFresh;
    @BindView(R.id.tv_hiht)
    TextView tvHiht;
    private BaoYangAdapter adapter;
    /**
     * The 1-based page of the last request; a refresh or reload resets it to 1 and a load-more
     * raises it by one.
     */
    private int page = 1;
    /**
     * True while the current request is a load-more; it decides whether results are appended and
     * which finish call stops the spinner.
     */
    private boolean isLoadMore;
    Unbinder unbinder;
    List<RushListBean> mList = new ArrayList<>();
    private int type;
    private String url;

    public static BaoYangFragment newInstance(int type) {
        BaoYangFragment fragment = new BaoYangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected <T extends BasePresenterImpl> T getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // Without a "type" argument type is 0, which takes the car-wash url just as type 2 does.
        type = getArguments().getInt("type", 0);
        if (type == 1) {
            this.url = "https://api.autoservice.example/carmaintenance/list";
        } else {
            url = "https://api.autoservice.example/carwash/list";
        }
        // The listeners and the adapter are set up before the first request; this call to
        // initRecycleView creates the adapter, and later calls only redraw it.
        initRefreshLayout();
        initRecycleView();
        getList();
    }

    private void getList() {
        // With no logged-in user no request is made.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            param.put("page", page);
            HttpRequestPresenter.getInstance().postForFrom(url, param, new ModelCallback<ResponseData<List<RushListBean>>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    Log.e("app", t.getMessage() + "出错");
                    // A failed page is taken back, so the next load-more asks for it again: if
                    // page 3 fails, page returns to 2 and the next pull asks for 3 again. Page 1
                    // is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    if (isLoadMore) {
                        // Ends the load-more at once, marks it failed and still allows more data
                        // to be loaded.
                        slRefresh.finishLoadMore(0, false, false);
                    } else {
                        // Ends the refresh at once and marks it failed.
                        slRefresh.finishRefresh(0, false);
                    }
                }

                @Override
                public void onSuccess(ResponseData<List<RushListBean>> mineCarBeanResponseData) {
                    if (isLoadMore) {
                        slRefresh.finishLoadMore();
                    } else {
                        slRefresh.finishRefresh();
                    }
                    // An empty result shows the hint only on a refresh, and drops the old rows. On
                    // load-more the hint is hidden and the rows already loaded stay as they are.
                    if (mineCarBeanResponseData == null || mineCarBeanResponseData.getData() == null || mineCarBeanResponseData.getData().size() <= 0) {
                        if (!isLoadMore) {
                            setdata(new ArrayList<RushListBean>());
                            tvHiht.setVisibility(View.VISIBLE);
                        } else {
                            tvHiht.setVisibility(View.GONE);
                        }
                    } else {
                        tvHiht.setVisibility(View.GONE);
                        setdata(mineCarBeanResponseData.getData());
                    }
                }
            });
        }
    }

    private void setdata(List<RushListBean> list) {
        // A refresh replaces the rows and a load-more appends them; for example, 10 rows plus a
        // load-more of 10 gives 20, and a following refresh of 10 gives 10.
        if (!isLoadMore && mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        // mList is the same list the adapter was given, so after the first call only a redraw is
        // needed.
        initRecycleView();
    }


    private void initRefreshLayout() {
        slRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        slRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                page = 1;
                getList();
            }
        });
        slRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                page++;
                getList();
            }
        });

    }

    private void initRecycleView() {
        if (adapter == null) {
            // The adapter is given mList, the same instance that setdata fills.
            adapter = new BaoYangAdapter(getContext(), mList,type);
            rlFresh.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setOnclickListeners(new BaoYangAdapter.OnclickListeners() {
                @Override
                public void toDetail(String id) {
                    Intent intent = new Intent(getContext(), YuYueDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type",type);
                    // Request code 1; onActivityResult checks only resultCode, not this code.
                    startActivityForResult(intent, 1);
                }
            });
            rlFresh.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The reload starts again from page 1, as a refresh does.
            isLoadMore = false;
            page = 1;
            getList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_layout;
    }

    @Override
    protected IShowView getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

}
