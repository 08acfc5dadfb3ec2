/*
 * Contract for fetching four price-option lists (first payment, monthly payment, type, price) and
 * for loading new cars from chosen parameters.
 */
package com.cyvatix.car.presenter;

import java.util.Map;

public interface INewCarPrensenter {
    void getFirstPayTag(int tag);
    void getMonthPayTag(int tag);
    void getCarTypeTag(int tag);
    void getCarPriceTag(int tag);
    void loadNewCar(Map<String, Object> params, int tag);
}
