/*
 * Posts feedback form fields through the HttpRequestPresenter singleton and reports back to the
 * attached view by tag. Success passes the whole ResponseData wrapper; failure logs the
 * throwable's message, then calls failure.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.xygoodcar.mine.user.presenter.IFeedbackPresenter;

import java.util.Map;

public class FeedbackPresenterImpl extends BasePresenterImpl<IShowView> implements IFeedbackPresenter{
    @Override
    public void submit(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/feedback", data, new ModelCallback<ResponseData<Object>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Object> object) {

                // The view receives the ResponseData wrapper itself, whose payload is typed only
                // as Object.
                getView().success(object,tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                RYLog.e(t.getMessage());
                getView().failure(tag);
            }
        });
    }
}
