package com.cyvatix.xygoodcar.mine.user.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyvatix.AppTest;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.AddPersonActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarPlaceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MineCarActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Scanner;

/** Steps shared by the owner-service tests (issue 6). */
public abstract class ServiceTest extends AppTest {

    /** Posts a form to the stand-in as the logged-in user (setup of data other jobs made). */
    protected String post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("loantoken=" + MyApplication.getApplication().user.getLoantoken());
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    protected void addCar(String brandId, String type) throws Exception {
        post("/mycar/add", "brand_id", brandId, "engine_info", "1.6T", "production_year", "2020", "type_info", type,
                "driven_distance", "12000", "time_road", "2020-05-01");
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is lifted by a posted task). */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the (clickable ancestor of the) view showing exactly this text. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The row at a position of a list, scrolled into view (an empty view while the list has none). */
    protected static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480, h = rv.getHeight() > 0 ? rv.getHeight() : 800;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        return holder == null ? new View(rv.getContext()) : holder.itemView;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Returns the result an activity finished with to the one that started it. */
    protected static void answer(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Picks a date (a year from today, or today) in the open MDatePickerDialog and confirms it. */
    protected static void pickDate(boolean nextYear) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        ((DatePicker) d.findViewById(R.id.dp_date)).updateDate(c.get(Calendar.YEAR) + (nextYear ? 1 : 0), c.get(Calendar.MONTH), 1);
        click(d.findViewById(R.id.tv_sure));
        idle();
    }

    /** Opens the store list the booking started, waits for its first page and picks row pos. */
    protected CarPlaceActivity pickStore(Activity booking, int pos) {
        CarPlaceActivity place = follow(booking, CarPlaceActivity.class);
        RecyclerView list = place.findViewById(R.id.rl_car_service);
        waitFor("stores", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(row(list, pos));
        answer(booking, place);
        return place;
    }

    /** Fills a booking form: a new contact, a car from my cars, a store, a time a year ahead. */
    protected void fillBooking(Activity b, int carRow, int storeRow) {
        // the contact first: adding one reloads the form (and with it the default car)
        click(b.findViewById(R.id.rl_choose_person));
        AddPersonActivity add = follow(b, AddPersonActivity.class);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13906019999");
        click(add.findViewById(R.id.tv_sub));
        waitFor("contact saved", add::isFinishing);
        answer(b, add);
        waitFor("contact shown", () -> texts(root(b)).contains("13906019999"));
        click(b.findViewById(R.id.rl_has_car));
        MineCarActivity cars = follow(b, MineCarActivity.class);
        RecyclerView rv = cars.findViewById(R.id.rl_mine_car);
        waitFor("my cars", () -> rv.getAdapter().getItemCount() == 2);
        click(row(rv, carRow));
        answer(b, cars);
        click(b.findViewById(R.id.tv_no_men));
        pickStore(b, storeRow);
        click(b.findViewById(R.id.tv_time));
        pickDate(true);
    }
}
