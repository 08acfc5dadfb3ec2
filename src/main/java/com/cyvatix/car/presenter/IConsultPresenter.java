/*
 * Contract for booking an appointment and sending a code, each driven by a parameter map.
 */
package com.cyvatix.car.presenter;

import java.util.Map;

public interface IConsultPresenter {
    void makeAppointment(Map<String, Object> params,int tag);
    void sendCode(Map<String, Object> params, int tag);
}
