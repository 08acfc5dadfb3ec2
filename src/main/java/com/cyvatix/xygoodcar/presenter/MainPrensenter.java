/*
 * Loads home-screen data over HTTP and passes each result to the bound view's success callback,
 * together with the caller's tag. Banner, brand and news loads first replay the JSON last stored
 * in SPUtil under the request URL. They then fetch fresh data and overwrite that stored copy, so
 * one call can reach success twice. A MessageListPresenterImpl is bound and unbound together with
 * this presenter and serves getMessageState. Every load reads getView(), so a view should be bound
 * first.
 */
package com.cyvatix.xygoodcar.presenter;

import com.cyvatix.aop.annotation.BehaviorTrace;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.Version;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.Constans;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.common.util.SPUtil;
import com.cyvatix.common.util.type.TypeToken;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.MessageListPresenterImpl;
import com.cyvatix.xygoodcar.model.Banner;
import com.cyvatix.xygoodcar.model.Brand;
import com.cyvatix.xygoodcar.model.News;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPrensenter<T extends IShowView> extends BasePresenterImpl<T> implements IMainPresenter {
    /**
     * Handles message-state requests; bind and unBind are forwarded to it so that it reports to
     * the same view.
     */
    private MessageListPresenterImpl presenter = new MessageListPresenterImpl();

    @Override
    public void bind(T view) {
        super.bind(view);
        presenter.bind(view);
    }

    @Override
    public void unBind() {
        super.unBind();
        presenter.unBind();
    }

    @Override
    public void loadBanner(final int tag) {
        String res = SPUtil.getString(getView().getContext(), Constans.HttpURL.MAIN_BANNER);
        // When the stored string is empty, the cached replay is skipped and the view hears only
        // from the network.
        if (!res.equals("")) {
            // The stored JSON is decoded with a TypeToken for List<Banner>, so the view receives
            // the same type that the network callback sends.
            getView().success(GsonUtils.getGson().fromJson(res, new TypeToken<List<Banner>>() {
            }.getType()), tag);
        }
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MAIN_BANNER, null, new ModelCallback<ResponseData<List<Banner>>>() {
            @Override
            @BehaviorTrace
            public void onSuccess(ResponseData<List<Banner>> data) {
                // Saves the fresh list as JSON under the same URL key that the start of this
                // method reads; here the cache is written before the view is notified.
                SPUtil.add(getView().getContext(), Constans.HttpURL.MAIN_BANNER, GsonUtils.getGson().toJson(data.getData()));
                getView().success(data.getData(), tag);
            }

            @Override
            @BehaviorTrace
            public void onFailure(int code, Throwable throwable) {
            }
        });

    }

    @Override
    public void loadBrand(final int tag) {
        String res = SPUtil.getString(getView().getContext(), Constans.HttpURL.MAIN_BRAND);
        if (!res.equals("")) {
            getView().success(GsonUtils.getGson().fromJson(res, new TypeToken<List<Brand>>() {
            }.getType()), tag);
        }
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MAIN_BRAND, null, new ModelCallback<ResponseData<List<Brand>>>() {
            @Override
            @BehaviorTrace
            public void onSuccess(ResponseData<List<Brand>> data) {
                getView().success(data.getData(), tag);
                SPUtil.add(getView().getContext(), Constans.HttpURL.MAIN_BRAND, GsonUtils.getGson().toJson(data.getData()));
            }

            @Override
            @BehaviorTrace
            public void onFailure(int code, Throwable throwable) {
                // Brand failures are only logged; the view is not told and keeps any cached list
                // it already received.
                RYLog.e(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadNewCar(Map<String, Object> data, final int tag) {
        // The new-car list is not cached: each call goes straight to the network with the caller's
        // map as parameters.
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MAIN_NEW_CAR_LIST, data, new ModelCallback<ResponseData<NewCar>>() {
            @Override
            @BehaviorTrace
            public void onSuccess(ResponseData<NewCar> data) {
                getView().success(data.getData(), tag);
            }

            @Override
            @BehaviorTrace
            public void onFailure(int code, Throwable throwable) {
                RYLog.e(throwable.getMessage());
                // Unlike the banner, brand and news loads, a failure here also reaches the view,
                // through failure(tag).
                getView().failure(tag);
            }
        });
    }

    @Override
    public void loadNews(final int tag) {
        String res = SPUtil.getString(getView().getContext(), Constans.HttpURL.MAIN_NEWS_LIST);
        if (!res.equals("")) {
            getView().success(GsonUtils.getGson().fromJson(res, new TypeToken<List<News>>() {
            }.getType()), tag);
        }
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MAIN_NEWS_LIST, null, new ModelCallback<ResponseData<List<News>>>() {
            @Override
            @BehaviorTrace
            public void onSuccess(ResponseData<List<News>> data) {
                getView().success(data.getData(), tag);
                SPUtil.add(getView().getContext(), Constans.HttpURL.MAIN_NEWS_LIST, GsonUtils.getGson().toJson(data.getData()));
            }

            @Override
            @BehaviorTrace
            public void onFailure(int code, Throwable throwable) {
                RYLog.e(throwable.getMessage());
            }
        });
    }

    @Override
    public void check(final Map<String, Object> data, final int tag) {
        // The version check is not cached either; the Version result goes to the view, and
        // failures are only logged.
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.CHECK_VERSION, data, new ModelCallback<ResponseData<Version>>() {
            @Override
            @BehaviorTrace
            public void onSuccess(ResponseData<Version> data) {
                getView().success(data.getData(), tag);
            }

            @Override
            @BehaviorTrace
            public void onFailure(int code, Throwable throwable) {
                RYLog.e(throwable.getMessage());
            }
        });
    }

    @Override
    public void getMessageState(int tag) {
        Map<String, Object> data = new HashMap<>();
        // Only page 1 is requested; loantoken is added only when the application holds a user, and
        // otherwise the request is sent without it.
        data.put("p", 1);
        if (MyApplication.getApplication().user != null)
            data.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        // The result reaches the view through the delegate that bind attached to the same view.
        presenter.loadMessageList(data, tag);
    }

}
