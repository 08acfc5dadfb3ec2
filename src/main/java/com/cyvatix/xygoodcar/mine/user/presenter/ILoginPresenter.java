/*
 * Declares a login request and a code request, each with form fields and a tag.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface ILoginPresenter {

    void login(Map<String,Object> data,int tag);

    void getCode(Map<String,Object> data,int tag);
}
