/*
 * Runs the login and code requests, both as form posts through the HttpRequestPresenter singleton,
 * and reports to the attached view with the caller's tag. The two success paths differ: login
 * passes the whole ResponseData<User> wrapper, while getCode passes only the untyped payload, so
 * the view must handle each tag's object type. Failures of either carry only the tag.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.mine.user.presenter.ILoginPresenter;

import java.util.Map;

public class LoginPresenterImpl extends BasePresenterImpl<IShowView> implements ILoginPresenter{
    @Override
    public void login(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/login/index", data, new ModelCallback<ResponseData<User>>(){
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<User> object) {
                // The view gets ResponseData<User>, not the User, and must unwrap it itself.
                getView().success(object,tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }

    @Override
    public void getCode(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/login/sendsms", data, new ModelCallback<ResponseData<Object>>(){
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Object> object) {
                // Only the payload, typed as Object, goes on here.
                getView().success(object.getData(),tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }
}
