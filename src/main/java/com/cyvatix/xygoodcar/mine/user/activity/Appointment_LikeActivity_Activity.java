/*
 * Copies the activityType intent extra into an Appointment_LikeActivity, keeping the field's
 * current value when the extra is absent; loadViewValue casts the target but sets nothing.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import com.cyvatix.router_core.template.IExtra;

public class Appointment_LikeActivity_Activity implements IExtra {
    @Override
    public void loadIntentValue(Object target) {
        Appointment_LikeActivity t = (Appointment_LikeActivity) target;
        t.activityType = t.getIntent().getIntExtra("activityType",t.activityType);
    }

    @Override
    public void loadViewValue(Object target) {
        Appointment_LikeActivity t = (Appointment_LikeActivity) target;
    }
}
