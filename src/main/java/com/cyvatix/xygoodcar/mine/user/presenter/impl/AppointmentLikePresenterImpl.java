/*
 * Sends the liked-car and appointment-car requests as form posts through the HttpRequestPresenter
 * singleton and hands each list payload to the attached IShowView. Both echo the caller's tag in
 * success and failure, so one view can tell the two replies apart.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.xygoodcar.mine.user.presenter.IAppointmentLikePresenter;

import java.util.List;
import java.util.Map;

public class AppointmentLikePresenterImpl extends BasePresenterImpl<IShowView> implements IAppointmentLikePresenter {
    /**
     * The tag is final because the anonymous callback captures it and reads it when the reply
     * comes back.
     */
    @Override
    public void loadLikeCar(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/cars", data, new ModelCallback<ResponseData<List<NewCar.NewCarInfo>>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<NewCar.NewCarInfo>> object) {
                // Only the list inside the response is passed on, so the view receives
                // List<NewCar.NewCarInfo>, not the ResponseData wrapper.
                getView().success(object.getData(),tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                // The status code and throwable are dropped; the view learns only which tag
                // failed.
                getView().failure(tag);
            }
        });
    }

    @Override
    public void loadappointmentCar(Map<String, Object> data, final int tag) {
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/reservations", data, new ModelCallback<ResponseData<List<NewCar.NewCarInfo>>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<List<NewCar.NewCarInfo>> object) {

                // Logs the whole response as JSON with the shared Gson before handing its list to
                // the view.
                RYLog.e(GsonUtils.getGson().toJson(object));

                getView().success(object.getData(),tag);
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
