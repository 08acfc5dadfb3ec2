/*
 * Sends three profile edits, each a post of the caller's form map through the HttpRequestPresenter
 * singleton to its own endpoint. The three methods differ only in endpoint: each passes the full
 * ResponseData wrapper, not just its payload, to the view's success, and calls failure with the
 * same tag on error. The tag lets one IShowView tell which edit replied.
 */
package com.cyvatix.xygoodcar.mine.user.presenter.impl;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.xygoodcar.mine.user.presenter.IEditDataPresenter;

import java.util.Map;

public class EditDataPresenterImpl extends BasePresenterImpl<IShowView> implements IEditDataPresenter {
    @Override
    public void editName(Map<String, Object> data, final int tag) {
        // Only editName logs its outgoing form fields, serialized to JSON with the shared Gson.
        RYLog.e(GsonUtils.getGson().toJson(data));

        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/nickname", data, new ModelCallback<ResponseData<Object>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Object> object) {
                // The wrapper itself goes to the view, so the view must read the payload from
                // ResponseData rather than expect it directly.
                getView().success(object,tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                // Error code and cause are discarded; only the tag reaches the view.
                getView().failure(tag);
            }
        });
    }

    @Override
    public void editSex(Map<String, Object> data, final int tag) {

        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/sex", data, new ModelCallback<ResponseData<Object>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Object> object) {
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
    public void editBirthday(Map<String, Object> data, final int tag) {

        HttpRequestPresenter.getInstance().postForFrom("https://api.autoapp.example/user/birthday", data, new ModelCallback<ResponseData<Object>>() {
            @BehaviorTrace
            @Override
            public void onSuccess(ResponseData<Object> object) {
                getView().success(object,tag);
            }

            @BehaviorTrace
            @Override
            public void onFailure(int code, Throwable t) {
                getView().failure(tag);
            }
        });
    }
}
