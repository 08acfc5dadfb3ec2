/*
 * Copies the launching intent's "name" string extra into EditNickNameActivity's name field;
 * loadViewValue only casts its target and binds nothing.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import com.cyvatix.router_core.template.IExtra;

public class EditNickNameActivity_Activity implements IExtra {


    @Override
    public void loadIntentValue(Object target) {
        EditNickNameActivity t = (EditNickNameActivity) target;
            t.name = t.getIntent().getStringExtra("name");
    }


    @Override
    public void loadViewValue(Object target) {
        EditNickNameActivity activity = (EditNickNameActivity) target;
    }
}
