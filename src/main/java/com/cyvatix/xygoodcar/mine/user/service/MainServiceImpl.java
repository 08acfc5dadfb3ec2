/*
 * Router-registered IMainService whose getFragment builds a new UserFragment on every call, so no
 * two callers ever receive the same fragment instance.
 */
package com.cyvatix.xygoodcar.mine.user.service;

import android.support.v4.app.Fragment;

import com.cyvatix.common.service.IMainService;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.mine.user.UserFragment;

/**
 * <p>Description:<p>  主功能注入
 */
@Route(path = "/user/mainService")
public class MainServiceImpl implements IMainService {
    @Override
    public Fragment getFragment() {
        return new UserFragment();
    }
}
