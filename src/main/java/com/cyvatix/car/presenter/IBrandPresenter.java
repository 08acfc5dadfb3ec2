/*
 * Contract for requesting the brand list; the tag comes back in the view's callbacks.
 */
package com.cyvatix.car.presenter;

public interface IBrandPresenter {
    void loadBrands(int tag);
}
