package com.cyvatix.car;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvatix.AppTest;
import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.car.adapter.NewCarAdapter;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.MainActivity;

import org.greenrobot.eventbus.EventBus;

/** Steps the car tests share: the cars tab and its list. */
abstract class CarTest extends AppTest {

    MainActivity main;
    View cars;

    /** Opens the cars tab and waits for its first page. */
    void openCars() {
        EventBus.getDefault().removeAllStickyEvents();          // a home page choice left by another test
        main = open(MainActivity.class);
        main.switchViewById(1);
        idle();
        cars = main.getSupportFragmentManager().findFragmentByTag("car").getView();
        waitFor("first page", () -> rows().getAdapter().getItemCount() == 10);
    }

    RecyclerView rows() {
        return cars.findViewById(R.id.rv_data);
    }

    /** The ids of the cars the list shows, e.g. "2,1,10". */
    String ids() {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter<?> a = rows().getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(((NewCarAdapter) a).getItem(i).getId());
        }
        return sb.toString();
    }

    /** Opens the details of a car and waits for its data. */
    CarDetailsActivity details(int id) {
        Intent intent = new Intent(MyApplication.getApplication(), CarDetailsActivity.class).putExtra("id", id);
        CarDetailsActivity d = open(CarDetailsActivity.class, intent);
        waitFor("car " + id, () -> ((TextView) d.findViewById(R.id.tv_car_all_name)).getText().length() > 0);
        return d;
    }

    /** Clicks a row of a list as a finger does (the list is laid out first). */
    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
