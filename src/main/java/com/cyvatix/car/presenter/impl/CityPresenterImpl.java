/*
 * Fetches every city group with a body-less post and relays the list to the bound view under the
 * caller's tag. Failure reports only the tag, with no logging.
 */
package com.cyvatix.car.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.car.model.City;
import com.cyvatix.car.presenter.ICityPresenter;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;

import java.util.List;

public class CityPresenterImpl extends BasePresenterImpl<IShowView> implements ICityPresenter {

    @Override
    public void getAllCity(final int tag) {
        // Null params: the city list takes no request fields.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/index/city", null, new ModelCallback<ResponseData<List<City>>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<City>> object) {
                // The view gets a List of City groups; each group holds its own list of CityInfo.
                getView().success(object.getData(), tag);
            }


            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                // The failure code and throwable are dropped, so the view sees only the tag.
                getView().failure(tag);
            }
        });
    }
}
