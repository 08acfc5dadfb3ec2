/*
 * Router-registered IMessageList that forwards message-list loads, view binding and unbinding to
 * one MessageListPresenterImpl it creates, so getMessageList works with the view passed to
 * BindView.
 */
package com.cyvatix.xygoodcar.service;

import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.service.IMessageList;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.MessageListPresenterImpl;

import java.util.Map;

/**
 * <p>Description:<p>  注入消息列表
 */
@Route(path = "/main/messageListService")
public class MessageListServiceImpl implements IMessageList {

    private MessageListPresenterImpl presenter=new MessageListPresenterImpl();

    @Override
    public void getMessageList(Map<String, Object> data, int tag) {
        presenter.loadMessageList(data,tag);
    }

    @Override
    public void unBind() {
        presenter.unBind();
    }

    @Override
    public <T extends IShowView> void BindView(T view) {
        presenter.bind(view);
    }
}
