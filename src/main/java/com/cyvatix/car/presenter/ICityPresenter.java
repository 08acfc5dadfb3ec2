/*
 * Contract for fetching all city groups; the tag comes back in the view's callbacks.
 */
package com.cyvatix.car.presenter;

public interface ICityPresenter {
    void getAllCity(int tag);
}
