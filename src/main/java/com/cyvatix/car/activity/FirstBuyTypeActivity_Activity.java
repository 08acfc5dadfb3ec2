/*
 * Fills FirstBuyTypeActivity.type from the intent's type extra, keeping the field's current value
 * when that extra is absent.
 */
package com.cyvatix.car.activity;

import com.cyvatix.router_core.template.IExtra;

public class FirstBuyTypeActivity_Activity implements IExtra {

    @Override
    public  void loadIntentValue(Object target) {
        FirstBuyTypeActivity t = (FirstBuyTypeActivity) target;
        t.type = t.getIntent().getIntExtra("type",t.type);
    }

    @Override
    public void loadViewValue(Object target) {
        FirstBuyTypeActivity activity = (FirstBuyTypeActivity) target;
    }
}
