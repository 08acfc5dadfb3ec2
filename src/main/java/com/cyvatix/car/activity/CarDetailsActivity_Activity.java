/*
 * Copies the "id" intent extra into CarDetailsActivity.id, keeping the current value when the
 * extra is absent; view values need nothing.
 */
package com.cyvatix.car.activity;

import com.cyvatix.router_core.template.IExtra;

public class CarDetailsActivity_Activity implements IExtra {
	@Override
	public void loadIntentValue(Object target){
		CarDetailsActivity activity = (CarDetailsActivity)target;

		activity.id  = activity.getIntent().getIntExtra("id",activity.id);

	}
	@Override
	public void loadViewValue(Object target){
		CarDetailsActivity activity = (CarDetailsActivity)target;

	}
}
