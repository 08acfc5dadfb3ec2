/*
 * Loads a message list and posts message-state updates through the HttpRequestPresenter singleton,
 * reporting to the attached view by tag. The list load passes the Message payload on success and
 * calls failure on error. The update passes null as its data, so a view handling that tag gets no
 * payload to read.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.mine.user.model.Message;
import com.cyvatix.xygoodcar.mine.user.presenter.IMessageListPresenter;

import java.util.List;
import java.util.Map;

public class MessageListPresenterImpl extends BasePresenterImpl<IShowView> implements IMessageListPresenter{

    @Override
    public void loadMessageList(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/message", data, new ModelCallback<ResponseData<Message>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Message> object) {
                // The payload passed on is a single Message, as typed by ResponseData<Message>.
                getView().success(object.getData(),tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }

    @Override
    public void updateMessageState(Map<String, Object> data, final int tag) {

        // The response is typed as a raw List, but its content is never read.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/editmsg", data, new ModelCallback<ResponseData<List>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List> object) {
                getView().success(null,tag);
            }

            // the view is notified the same way whether the update succeeded or not
            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().success(null,tag);
            }
        });
    }
}
