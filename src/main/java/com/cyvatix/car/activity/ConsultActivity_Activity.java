/*
 * Copies the launching intent's imageUrl, name and carId extras into the matching ConsultActivity
 * fields, which init uses for the car image and title.
 */
package com.cyvatix.car.activity;

import com.cyvatix.router_core.template.IExtra;

public class ConsultActivity_Activity implements IExtra {

    @Override
    public  void loadIntentValue(Object target) {
        ConsultActivity t = (ConsultActivity) target;
        t.imageUrl = t.getIntent().getStringExtra("imageUrl");
        t.name = t.getIntent().getStringExtra("name");
        // A missing carId extra keeps the field's current value (0 for an unset int); missing
        // strings become null.
        t.carId = t.getIntent().getIntExtra("carId",t.carId);
    }

    @Override
    public void loadViewValue(Object target) {
        ConsultActivity activity = (ConsultActivity) target;
    }
}
