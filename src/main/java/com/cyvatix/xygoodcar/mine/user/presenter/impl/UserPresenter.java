/*
 * Loads the user profile and an Html payload through the HttpRequestPresenter singleton and passes
 * each payload to the attached view with the caller's tag. getData checks getView() for null
 * before each callback, so a reply that arrives when no view is attached is dropped. getHtml posts
 * with a null form map and calls the view without that check.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.mine.user.model.Html;
import com.cyvatix.xygoodcar.mine.user.presenter.IUserPresenter;

import java.util.Map;

public class UserPresenter extends BasePresenterImpl<IShowView> implements IUserPresenter {

    @Override
    public void getData(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/my", data, new ModelCallback<ResponseData<User>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<User> object) {
                // Skips the view when getView() returns null, so the reply is discarded rather
                // than delivered.
                if (getView() != null) {
                    getView().success(object.getData(), tag);
                }
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                if (getView() != null) {
                    getView().failure(tag);
                }
            }
        });
    }

    @Override
    public void getHtml(final int tag) {
        // The request takes no caller fields, so only the tag is carried through to the callbacks.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/index/introduce", null, new ModelCallback<ResponseData<Html>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Html> object) {
                getView().success(object.getData(), tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }
}
