/*
 * Contract for the home screen presenter: banner, brand, new-car, news, version-check and
 * message-state loads, each taking an int tag.
 */
package com.cyvatix.xygoodcar.presenter;

import java.util.Map;

public interface IMainPresenter {

    void loadBanner(int tag);

    void loadBrand(int tag);

    void loadNewCar(Map<String, Object> data, int tag);

    void loadNews(int tag);

    void check(Map<String, Object> data, int tag);

    /**
     * 主页面获取消息状态
     */
    void getMessageState(int tag);
}
