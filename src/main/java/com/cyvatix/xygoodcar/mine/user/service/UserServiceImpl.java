/*
 * Router-registered IUserService that forwards each call to one LoginPresenterImpl it owns:
 * BindView goes to bind, unBind to unBind, and sendCode to the presenter's getCode with the same
 * map and tag.
 */
package com.cyvatix.xygoodcar.mine.user.service;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.service.IUserService;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.LoginPresenterImpl;

import java.util.Map;

@Route(path = "/user/UserServiceImpl")
public class UserServiceImpl implements IUserService {

    /**
     * Created with the service and never replaced, so the view bound here is the one later
     * sendCode calls work with.
     */
    LoginPresenterImpl presenter=new LoginPresenterImpl();
    @Override
    public void unBind() {
        presenter.unBind();
    }

    @Override
    public <T extends IShowView> void BindView(T view) {
        presenter.bind(view);
    }

    @Override
    public void sendCode(Map<String, Object> param, int tag) {
        presenter.getCode(param,tag);
    }
}
