/*
 * Copies the launching intent's "extraIntent" string extra into LoginActivity's className field;
 * loadViewValue only casts its target and binds nothing.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import com.cyvatix.router_core.template.IExtra;

public class LoginActivity_Activity implements IExtra {


    @Override
    public void loadIntentValue(Object target) {
        LoginActivity t = (LoginActivity) target;
            t.className = t.getIntent().getStringExtra("extraIntent");
    }


    @Override
    public void loadViewValue(Object target) {
        LoginActivity activity = (LoginActivity) target;
    }
}
