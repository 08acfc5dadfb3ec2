/*
 * Three independent requests, for car details, a buying plan and an attention action, each post
 * the caller's parameter map to their own endpoint and relay the result to the bound view. Success
 * passes the response's data with the tag; failure passes only the tag. Since all three report
 * through the same success/failure pair, the tag is what tells responses apart. No state is shared
 * between the calls.
 */
package com.cyvatix.car.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.car.model.CarDetails;
import com.cyvatix.car.model.Plan;
import com.cyvatix.car.presenter.ICarDetailsPresenter;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;

import java.util.Map;

public class CarDetailsPresenterImpl extends BasePresenterImpl<IShowView> implements ICarDetailsPresenter {
    @Override
    public void loadDetails(Map<String, Object> params, final int tag) {
        // The body is decoded as CarDetails, and the params map is sent exactly as the caller
        // built it.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/carinfo", params, new ModelCallback<ResponseData<CarDetails>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<CarDetails> object) {
                // The view receives a CarDetails under this tag, not the wrapper.
                getView().success(object.getData(), tag);
            }


            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }

    @Override
    public void loadBuyCarPlan(Map<String, Object> params, final int tag) {
        // Same flow as loadDetails, but the payload type is Plan.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/carplan", params, new ModelCallback<ResponseData<Plan>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Plan> object) {
                getView().success(object.getData(), tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }

    @Override
    public void likeCa(Map<String, Object> params, final int tag) {
        // The payload is declared as Object, so whatever the body decodes to is passed through
        // untyped.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/user/attention", params, new ModelCallback<ResponseData<Object>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Object> object) {
                getView().success(object.getData(), tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                // Errors are not logged here; the code and throwable are discarded.
                getView().failure(tag);
            }
        });
    }
}
