/*
 * Fetches four option lists from separate endpoints and relays each to the bound view under the
 * caller's tag. Loading new cars is not requested here but delegated to an INewCarService. bind
 * and unBind forward to that service so it reports to the same view. The view type is generic, so
 * any IShowView subtype can be bound.
 */
package com.cyvatix.car.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.car.model.Price;
import com.cyvatix.car.presenter.INewCarPrensenter;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.service.INewCarService;

import java.util.List;
import java.util.Map;

public class NewCarPresenter<T extends IShowView> extends BasePresenterImpl<T> implements INewCarPrensenter {

    /**
     * Set only by the one-argument constructor; loadNewCar, bind and unBind all call through it.
     */
    private INewCarService service;

    public NewCarPresenter(INewCarService service) {
        this.service = service;
    }

    /**
     * Leaves service unassigned.
     */
    public NewCarPresenter() {
    }

    @Override
    public void getFirstPayTag(final int tag) {
        // Each of the four option requests below has the same shape: null params, a List of Price
        // on success, and only the tag on failure.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/downpaymentlist", null, new ModelCallback<ResponseData<List<Price>>>() {

            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<Price>> object) {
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
    public void getMonthPayTag(final int tag) {
        // Monthly repayment options, decoded as the same Price type as the first-payment list.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/monthlyrepayment", null, new ModelCallback<ResponseData<List<Price>>>() {

            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<Price>> object) {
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
    public void getCarTypeTag(final int tag) {
        // Car model options also arrive as Price items.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/carmodel", null, new ModelCallback<ResponseData<List<Price>>>() {

            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<Price>> object) {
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
    public void getCarPriceTag(final int tag) {
        // Price range options, the last of the four Price lists.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/car/pricemodel", null, new ModelCallback<ResponseData<List<Price>>>() {

            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<Price>> object) {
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
    public void loadNewCar(Map<String, Object> params, int tag) {
        // Delegated entirely; the service posts the params and reports back under this tag.
        service.loadNewCar(params, tag);
    }

    @Override
    public void bind(T t) {
        super.bind(t);
        // Runs after super.bind, so getView() is read once the base presenter has handled the new
        // view.
        service.BindView(getView());
    }

    @Override
    public void unBind() {
        super.unBind();
        // The service is released after the base, mirroring the order in bind.
        service.unBind();
    }
}
