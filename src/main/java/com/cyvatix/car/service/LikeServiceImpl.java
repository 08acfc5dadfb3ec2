/*
 * Routed like service that forwards every call to one CarDetailsPresenterImpl; callers bind a view
 * before cancelling a like and unbind it afterwards.
 */
package com.cyvatix.car.service;

import com.cyvatix.car.presenter.impl.CarDetailsPresenterImpl;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.service.ILikeService;
import com.cyvatix.router_annotation.Route;

import java.util.Map;

@Route(path = "/car/LikeServiceImpl")
public class LikeServiceImpl implements ILikeService {

    /**
     * Created along with the service, so each service instance keeps its own presenter and bound
     * view.
     */
    private CarDetailsPresenterImpl presenter = new CarDetailsPresenterImpl();

    @Override
    public void unBind() {
        presenter.unBind();
    }


    @Override
    public <T extends IShowView> void BindView(T view) {
        presenter.bind(view);
    }

    @Override
    public void cancelLike(Map<String, Object> param, int tag) {
        presenter.likeCa(param, tag);
    }
}
