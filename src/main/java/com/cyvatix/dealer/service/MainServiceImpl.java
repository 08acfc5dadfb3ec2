/*
 * Registered under the route path /dealer/mainService, it implements IMainService by returning a
 * new DealerFragment on every getFragment call.
 */
package com.cyvatix.dealer.service;

import android.support.v4.app.Fragment;

import com.cyvatix.common.service.IMainService;
import com.cyvatix.dealer.DealerFragment;
import com.cyvatix.router_annotation.Route;

@Route(path = "/dealer/mainService")
public class MainServiceImpl implements IMainService {
    @Override
    public Fragment getFragment() {
        return new DealerFragment();
    }
}
