/*
 * Declares loading a message list and updating message state, each with a tag.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface IMessageListPresenter {
    void loadMessageList(Map<String,Object> data,int tag);
    void updateMessageState(Map<String,Object> data,int tag);
}
