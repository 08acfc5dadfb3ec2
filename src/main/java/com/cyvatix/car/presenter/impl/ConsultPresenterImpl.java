/*
 * Books an appointment through its own request and hands code sending to a user service looked up
 * through the router. bind and unBind forward to both this presenter's base and the service, so
 * the two report to the same view. Call bind before sendCode, so the service has a view to report
 * to.
 */
package com.cyvatix.car.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.car.presenter.IConsultPresenter;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.service.IUserService;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.router_core.GTJHRouter;

import java.util.Map;

public class ConsultPresenterImpl extends BasePresenterImpl<IShowView>
        implements IConsultPresenter {

    /**
     * Resolved once per presenter instance from a route path string and cast to IUserService.
     */
    private IUserService service = (IUserService) GTJHRouter.getInstance().build("/user/UserServiceImpl").navigation();

    @Override
    public void makeAppointment(Map<String, Object> params, final int tag) {

        // The body is decoded as ResponseData of User, and that User is what the view receives.
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoshop.example/login/reserve", params, new ModelCallback<ResponseData<User>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<User> object) {
                getView().success(object.getData(), tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                // Unlike the other presenters, failure also shows the error message as a toast
                // before notifying the view.
                ToastUtils.showToastForText(MyApplication.getApplication(), t.getMessage());
                getView().failure(tag);
            }
        });
    }

    @Override
    public void bind(IShowView iShowView) {
        super.bind(iShowView);
        // The same view is handed to the service, so the results of sendCode arrive at this view
        // with their tag.
        service.BindView(iShowView);
    }

    @Override
    public void unBind() {
        super.unBind();
        // Unbinding the service too keeps it from calling a view this presenter has released.
        service.unBind();
    }

    @Override
    public void sendCode(Map<String, Object> params, int tag) {
        // No request is made here; params and tag pass straight to the service, which reports back
        // through the view given in bind.
        service.sendCode(params, tag);
    }
}
