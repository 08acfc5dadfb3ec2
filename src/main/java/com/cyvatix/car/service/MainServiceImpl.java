/*
 * Routed main service that hands out the car module's screen, building a fresh CarFragment on
 * every getFragment call.
 */
package com.cyvatix.car.service;

import android.support.v4.app.Fragment;

import com.cyvatix.car.CarFragment;
import com.cyvatix.common.service.IMainService;
import com.cyvatix.router_annotation.Route;

@Route(path = "/car/mainService")
public class MainServiceImpl implements IMainService {


    @Override
    public Fragment getFragment() {
        return new CarFragment();
    }

}
