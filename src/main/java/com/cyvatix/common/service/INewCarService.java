/*
 * A routed service contract: bind and unbind an IShowView, and load new cars from parameters with
 * a result tag.
 */
package com.cyvatix.common.service;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.router_core.template.IService;

import java.util.Map;

public interface INewCarService extends IService {

    <T extends IShowView> void BindView(T view);

    void unBind();

    void loadNewCar(Map<String ,Object> data ,int tag);

}
