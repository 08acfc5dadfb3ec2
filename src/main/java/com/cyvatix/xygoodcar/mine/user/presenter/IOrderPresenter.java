/*
 * Declares one order request taking form fields and a tag for the reply.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface IOrderPresenter {
    void getOrder(Map<String,Object> data, int tag);
}
