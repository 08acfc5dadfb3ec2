/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, and reports a
 * message's state to the server when it is tapped. init builds the adapter and a shared request
 * map, then asks the presenter for page 1. Refresh and load-more rewrite the map's page number and
 * call the same loader. Results come back through success and failure, keyed by the tag constants.
 * flag records whether the last list request was a refresh (0) or a load-more (1), so the matching
 * SmartRefreshLayout animation is finished, and each list response also pushes its unread count
 * into the MessageState singleton.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.app.WebActivity;
import com.cyvatix.common.assist.MessageState;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.view.OnItemClickLinster;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.MessageAdapter;
import com.cyvatix.xygoodcar.mine.user.model.Message;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.MessageListPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表
 */
@Route(path = "/user/MessageListActivity")
public class MessageListActivity extends ToolBarActivity {
    /**
     * Tags are passed to the presenter and handed back to success and failure, so a list load can
     * be told apart from a state update.
     */
    private static final int TAG_GET_MESSAGE_LIST = 1;
    private static final int TAG_UPDATE_MES_STATE = 2;
    private MessageAdapter adapter;
    private MessageListPresenterImpl presenter;
    /**
     * Request map shared by the first load, refresh and load-more; only its "p" entry changes
     * between pages.
     */
    private Map<String, Object> param;
    /**
     * Page to request next, starting at 1. pageNum holds the page count from the last response,
     * and the two are compared to decide when no pages remain.
     */
    private int pageIndex = 1;
    private int pageNum;
    /**
     * Row tapped last, read by updateMsgState when the state update succeeds; it is -1 until a row
     * is tapped.
     */
    private int selectPosition = -1;
    /**
     * 0 means refresh, which includes the first load because the field keeps its default; 1 means
     * load-more.
     */
    private int flag;

    @BindView(R.id.rv_message_data)
    RecyclerView rv_message_data;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public <T> void success(T result, int tag) {
        // Both tags end in showListViewStyle, so a state update also finishes whichever animation
        // flag last named.
        switch (tag) {
            case TAG_GET_MESSAGE_LIST:
                Message message = (Message) result;
                setMessageList(message);
                break;
            case TAG_UPDATE_MES_STATE:
                updateMsgState();
                break;
        }
        showListViewStyle(true);
    }

    /**
     * Sets status 1 on the tapped row's item and redraws only that row rather than the whole list.
     */
    private void updateMsgState() {
        adapter.getItem(selectPosition).setStatus(1);
        adapter.notifyItemChanged(selectPosition);
    }

    @Override
    public <T> void failure(int tag) {
        // A failed load-more gives its page back, so the next attempt asks for it again.
        if (tag == TAG_GET_MESSAGE_LIST && flag == 1) {
            pageIndex--;
        }
        showListViewStyle(false);
    }

    /**
     * On page 1 the adapter is cleared before setDatas gets the new page, so a refresh does not
     * keep old rows; later pages skip the clear.
     */
    private void setMessageList(Message data) {
        MessageState.getInstance().updateState(data.getUnread());
        pageNum = data.getPages();
        if (pageIndex == 1) {
            adapter.clearData();
        }
        adapter.setDatas(data.getDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // The presenter is kept in a field because init and the refresh listeners call it
        // directly.
        presenter = new MessageListPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息");
        initRefreshLayout();
        adapter = new MessageAdapter(null, MessageListActivity.this);
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View re) {
                // Opens the message's href in WebActivity, then sends the message id, with the
                // token when a user is present, as a state update tagged TAG_UPDATE_MES_STATE.
                Intent msgIn = new Intent(MessageListActivity.this, WebActivity.class);
                msgIn.putExtra("title", "消息详情");
                msgIn.putExtra("url", adapter.getItem(position).getHref());
                startActivity(msgIn);

                //将更新消息状态
                Map<String, Object> param = new HashMap<>();
                if (MyApplication.getApplication().user != null) {
                    param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                }
                param.put("id", adapter.getItem(position).getId());
                presenter.updateMessageState(param, TAG_UPDATE_MES_STATE);
                selectPosition = position;
            }
        });
        rv_message_data.setLayoutManager(new LinearLayoutManager(MessageListActivity.this));
        rv_message_data.setAdapter(adapter);
        // The token is added only when a user exists, so without one the list request goes out
        // without it.
        param = new HashMap<>();
        param.put("p", pageIndex);
        if (MyApplication.getApplication().user != null) {
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        }
        presenter.loadMessageList(param, TAG_GET_MESSAGE_LIST);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 and sets flag 0, so success clears the adapter
                // and the refresh header is the one finished.
                pageIndex = 1;
                flag = 0;
                param.put("p", pageIndex);
                presenter.loadMessageList(param, TAG_GET_MESSAGE_LIST);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more bumps the page before sending; failure undoes the bump.
                flag = 1;
                pageIndex++;
                param.put("p", pageIndex);
                presenter.loadMessageList(param, TAG_GET_MESSAGE_LIST);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    /**
     * Chooses how to stop the spinner, each after a 1000 ms delay. For load-more, the third
     * argument says whether all pages are in: with pageNum 3, loading page 2 leaves more, while
     * page 3 gives 3 >= 3 and marks no more data.
     */
    private void showListViewStyle(boolean isSuccess) {
        if (flag == 0) {
            refreshLayout.finishRefresh(1000, isSuccess);
        } else if (flag == 1) {
            if (pageIndex >= pageNum) {
                refreshLayout.finishLoadMore(1000, isSuccess, true);
            } else {
                refreshLayout.finishLoadMore(1000, isSuccess, false);
            }
        }
    }
}
