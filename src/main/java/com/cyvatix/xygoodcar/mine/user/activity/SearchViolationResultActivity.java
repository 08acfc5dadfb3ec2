/*
 * Shows the list of results for a three-field search: init reads the three query strings from the
 * starting intent, and getList posts them with the logged-in user's token to the WEIZHANG
 * endpoint. A non-empty list goes into a RecyclerView through SearchResultAdapter, and anything
 * else shows the rl_no_data panel instead. init must set the layout manager before getList runs,
 * since the adapter is attached from the response callback. A failed request toasts the error and
 * closes the screen.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.Constans;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.SearchResultAdapter;
import com.cyvatix.xygoodcar.mine.user.model.WeiZhangBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页
 */
public class SearchViolationResultActivity  extends ToolBarActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private String chepaihao;
    private String fadongjihao;
    private String shibiehao;

    /**
     * No presenter is used; the request goes straight through the HttpRequestPresenter singleton.
     */
    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("查询结果");

        // The extras are matched by position, not by meaning: type2 feeds shibiehao (sent as
        // classno) and type3 feeds fadongjihao (sent as engineno), so a caller that swaps them
        // sends each value under the other key.
        chepaihao = getIntent().getStringExtra("type1");
        shibiehao = getIntent().getStringExtra("type2");
        fadongjihao = getIntent().getStringExtra("type3");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        getList();
    }
    private void getList() {
        // Without a logged-in user nothing is requested, and both views keep whatever visibility
        // the layout gives them.
        if (MyApplication.getApplication().user == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        param.put("hphm", chepaihao);
        param.put("engineno", fadongjihao);
        param.put("classno", shibiehao);
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.WEIZHANG, param, new ModelCallback<ResponseData<WeiZhangBean>>() {
            @Override
            public void onFailure(int code, Throwable t) {
                // Any failure both toasts the throwable's message and finishes the activity, so
                // the user goes back rather than seeing an empty list.
                ToastUtils.showToastForText(SearchViolationResultActivity.this, t.getMessage());
                finish();
            }

            @Override
            public void onSuccess(ResponseData<WeiZhangBean> mineCarBeanResponseData) {
                // Each link is null-checked, so a null response, null data, null list or a list of
                // size 0 all fall to the no-data branch.
                if (mineCarBeanResponseData != null && mineCarBeanResponseData.getData() != null && mineCarBeanResponseData.getData().getLists() != null && mineCarBeanResponseData.getData().getLists().size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    // RESULT_OK is set only when at least one record came back, so the caller sees
                    // a result only for a search with hits.
                    setResult(RESULT_OK);
                    recycleview.setVisibility(View.VISIBLE);
                    setData(mineCarBeanResponseData.getData().getLists());
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                }
            }
        });
    }





    private void setData(List<WeiZhangBean.DataBean> lists) {
        // A new adapter is built on each call instead of updating an existing one.
        recycleview.setAdapter(new SearchResultAdapter(this,lists));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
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
