/*
 * A routed service contract: bind and unbind an IShowView, and load a message list from a
 * parameter map, tagged for the result.
 */
package com.cyvatix.common.service;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.router_core.template.IService;

import java.util.Map;

public interface IMessageList extends IService {

    <T extends IShowView> void BindView(T view);

    void unBind();

    void getMessageList(final Map<String,Object> map,int tag);
}
