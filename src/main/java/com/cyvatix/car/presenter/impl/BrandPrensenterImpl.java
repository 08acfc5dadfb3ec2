/*
 * Fetches the brand list and hands the list of brand groups to the bound view under the caller's
 * tag. Success logs the whole response and passes only its data on. Failure logs the error message
 * and reports just the tag. Both callbacks read the view through getView() when they run, not when
 * the request is made.
 */
package com.cyvatix.car.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.car.model.Brand;
import com.cyvatix.car.presenter.IBrandPresenter;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;

import java.util.List;

public class BrandPrensenterImpl extends BasePresenterImpl<IShowView> implements IBrandPresenter {
    @Override
    public void loadBrands(final int tag) {
        // Params are null because the brand list takes no request fields.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/brandlist", null, new ModelCallback<ResponseData<List<Brand>>>() {

            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<Brand>> object) {

                // The response is serialized back to JSON only so it can be logged.
                RYLog.e(GsonUtils.getGson().toJson(object));

                // Only the data payload is passed on; the ResponseData wrapper is dropped.
                getView().success(object.getData(), tag);
            }


            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {

                RYLog.e(t.getMessage());

                // The code and throwable are not forwarded, so the view learns only which tag
                // failed.
                getView().failure(tag);
            }
        });
    }
}
