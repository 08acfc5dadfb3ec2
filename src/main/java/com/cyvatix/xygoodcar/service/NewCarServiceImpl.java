/*
 * Router-registered INewCarService that exposes only the new-car load of a private MainPrensenter.
 * Binding through BindView also binds that presenter's message-list delegate, and unBind releases
 * both.
 */
package com.cyvatix.xygoodcar.service;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.service.INewCarService;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.presenter.MainPrensenter;

import java.util.Map;

/**
 * <p>Description:<p> 新车注入
 */
@Route(path = "/main/newCarService")
public class NewCarServiceImpl implements INewCarService {

    /**
     * Typed with IShowView, so any view accepted by BindView can be bound to it.
     */
    private MainPrensenter<IShowView> prensenter=new MainPrensenter<>();
    @Override
    public void loadNewCar(Map<String, Object> data, int tag) {
        prensenter.loadNewCar(data,tag);
    }

    @Override
    public <T extends IShowView> void BindView(T view) {
        prensenter.bind(view);
    }

    @Override
    public void unBind() {
        prensenter.unBind();
    }
}
