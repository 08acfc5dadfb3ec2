/*
 * Declares a user data request and an HTML request; only the first takes fields.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface IUserPresenter {

    void getData(Map<String, Object> data, int tag);

    void getHtml(int tag);
}
