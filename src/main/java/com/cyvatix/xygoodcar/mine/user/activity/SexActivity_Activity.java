/*
 * Copies the "sex" int extra from SexActivity's intent into its sex field, keeping the field's
 * current value when the extra is absent.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import com.cyvatix.router_core.template.IExtra;

public class SexActivity_Activity implements IExtra {
	@SuppressWarnings("all")
	@Override
    public void loadIntentValue(Object target) {
        SexActivity t1 = (SexActivity) target;
		t1.sex = t1.getIntent().getIntExtra("sex", t1.sex);

    }

    @SuppressWarnings("all")
	@Override
    public void loadViewValue(Object target) {
        SexActivity t1 = (SexActivity) target;
    }
}
