/*
 * Declares loading of liked cars and of appointment cars, each with a caller's tag.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface IAppointmentLikePresenter {

    void loadLikeCar(Map<String,Object> data,int tag);

    void loadappointmentCar(Map<String,Object> data,int tag);

}
