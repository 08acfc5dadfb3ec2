/*
 * Fetches orders by posting the caller's form fields through the HttpRequestPresenter singleton.
 * On success the attached view gets the List<CarOrder> payload with the caller's tag; on failure
 * it gets only the tag, with the error code and throwable dropped.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.mine.user.model.CarOrder;
import com.cyvatix.xygoodcar.mine.user.presenter.IOrderPresenter;

import java.util.List;
import java.util.Map;

public class OrderPresenterImpl extends BasePresenterImpl<IShowView> implements IOrderPresenter {

    /**
     * The tag is final so the anonymous callback can capture it and return it with the reply.
     */
    @Override
    public void getOrder(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/orders", data, new ModelCallback<ResponseData<List<CarOrder>>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<CarOrder>> object) {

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
