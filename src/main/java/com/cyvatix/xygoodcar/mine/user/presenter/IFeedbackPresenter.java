/*
 * Declares one call that submits feedback form fields along with a tag.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface IFeedbackPresenter {

    void submit(Map<String, Object> data, int tag);
}
