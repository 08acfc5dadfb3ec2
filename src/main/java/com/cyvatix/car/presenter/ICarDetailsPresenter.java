/*
 * Contract for loading a car's details, its buying plan and sending an attention request, each
 * from a parameter map.
 */
package com.cyvatix.car.presenter;

import java.util.Map;

public interface ICarDetailsPresenter {
    void loadDetails(Map<String, Object> params, int tag);
    void loadBuyCarPlan(Map<String, Object> params, int tag);
    void likeCa(Map<String, Object> params, int tag);
}
