/*
 * Checks the booking form that a car's details open, once for a guest and once for a logged-in
 * user. book grants location and follows the details button to the form. choose opens a picker
 * row, lets a lambda act in the picker, then returns its result code and intent to the form as the
 * system would. confirm waits until the form starts the success screen. A guest must prove the
 * phone with an SMS code, while a logged-in user's phone is filled in and the code row is hidden.
 */
package com.cyvatix.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.car.activity.CityActivity;
import com.cyvatix.car.activity.ConsultActivity;
import com.cyvatix.car.activity.FirstBuyTypeActivity;
import com.cyvatix.car.activity.SuccessActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.mine.user.activity.Appointment_LikeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarPlaceActivity;

import org.junit.Test;

public class ConsultTest extends CarTest {

    /** Grants location and opens the booking form of a car from its details, as a user does. */
    private ConsultActivity book(int car) {
        // Location is granted before the details open, so the form can locate the user when it
        // picks a store.
        shadowOf(MyApplication.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        CarDetailsActivity d = details(car);
        d.findViewById(R.id.btn_phone).performClick();
        return follow(d, ConsultActivity.class);
    }

    /** Opens the picker the form started, lets the user choose, and hands its result back. */
    private <T extends Activity> void choose(Activity form, int row, Class<T> picker, java.util.function.Consumer<T> pick) {
        form.findViewById(row).performClick();
        // Peek leaves the intent queued for follow while keeping it for receiveResult.
        Intent started = shadowOf(form).peekNextStartedActivity();
        T p = follow(form, picker);
        pick.accept(p);
        // Choosing must finish the picker; its result is then delivered to the form.
        assertTrue(p.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle();
    }

    private static String submit(Activity form) {
        form.findViewById(R.id.btn_confim).performClick();
        idle();
        return lastToast();
    }

    private SuccessActivity confirm(Activity form) {
        form.findViewById(R.id.btn_confim).performClick();
        // Booking is asynchronous; the success screen being started is the sign that it went
        // through.
        waitFor("booked", () -> shadowOf(form).peekNextStartedActivity() != null);
        return follow(form, SuccessActivity.class);
    }

    @Test
    public void guestBooksWithAnotherPhoneAfterEachMissingFieldIsNamed() {
        ConsultActivity form = book(1);
        assertEquals("奥迪A4L 2023款 40 TFSI 时尚动感型", text(form, R.id.tv_car_name));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_code).getVisibility());
        // Each submit names the first field still missing, in this order: name, phone, code, city,
        // down-payment type, store.
        assertEquals("姓名不能为空", submit(form));
        type(form, R.id.et_name, "张三");
        assertEquals("手机号不能为空", submit(form));
        type(form, R.id.et_phone, "13904100003");
        assertEquals("验证码不能为空", submit(form));
        form.findViewById(R.id.tv_send_code).performClick();
        waitFor("sms", () -> server.lastCode("13904100003") != null);
        type(form, R.id.et_code, server.lastCode("13904100003"));
        assertEquals("必须选择上牌城市", submit(form));
        choose(form, R.id.rl_city, CityActivity.class, city -> {
            RecyclerView list = city.findViewById(R.id.rv_city);
            waitFor("cities", () -> list.getAdapter().getItemCount() > 0);
            // Cities are grouped under letter headers, so row 1 is the first city under B.
            assertTrue(texts(list), texts(list).startsWith("B|北京|保定|C|"));
            tap(list, 1);
        });
        assertEquals("北京", text(form, R.id.tv_city));
        assertEquals("必须选择首付类型", submit(form));
        choose(form, R.id.rl_pay_type, FirstBuyTypeActivity.class, t -> {
            // Confirming with no type chosen only shows a toast; rl_2 then picks the second type.
            t.findViewById(R.id.tv_tool_right).performClick();
            assertEquals("请选择", lastToast());
            t.findViewById(R.id.rl_2).performClick();
            t.findViewById(R.id.tv_tool_right).performClick();
        });
        assertEquals("轻松购", text(form, R.id.tv_type));
        assertEquals("必须选择门店", submit(form));
        choose(form, R.id.rl_mendian, CarPlaceActivity.class, place -> {
            // The location is set inside the picker, and the list then begins with the store
            // matching it; row 1 is the next store.
            locate(116.4600, 39.9090);                            // 国贸
            RecyclerView list = place.findViewById(R.id.rl_car_service);
            waitFor("stores", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertTrue(texts(list), texts(list).startsWith("骏途汽车国贸店|"));
            tap(list, 1);
        });
        // The store label is the store's name followed by a bracketed distance.
        assertTrue(text(form, R.id.tv_mendian), text(form, R.id.tv_mendian).startsWith("骏途汽车东直门店("));
        SuccessActivity done = confirm(form);
        // A guest booking leaves the app's user with the phone used and one reservation.
        assertEquals("13904100003", MyApplication.getApplication().user.getPhone());
        assertEquals(1, MyApplication.getApplication().user.getReservations());
        done.findViewById(R.id.btn_look).performClick();
        Appointment_LikeActivity list = follow(done, Appointment_LikeActivity.class);
        waitFor("booked car", () -> shown(list).contains("奥迪A4L 2023款 40 TFSI 时尚动感型"));
    }

    @Test
    public void userBooksWithOwnPhoneAtTheNearestStore() {
        // Logging in first fills the phone and hides the code row. Setting the location before the
        // form opens lets it preselect the store at those coordinates, 0.00km away.
        login("13904100004");
        locate(116.4810, 39.9970);                                // 望京
        ConsultActivity form = book(8);
        assertEquals("13904100004", text(form, R.id.et_phone));
        assertEquals(View.GONE, form.findViewById(R.id.rl_code).getVisibility());
        waitFor("nearest store", () -> text(form, R.id.tv_mendian).equals("骏途汽车望京店(0.00km)"));
        type(form, R.id.et_name, "李四");
        choose(form, R.id.rl_city, CityActivity.class, city -> {
            RecyclerView list = city.findViewById(R.id.rv_city);
            waitFor("cities", () -> list.getAdapter().getItemCount() > 0);
            // Row 2 is the second city under B.
            tap(list, 2);
        });
        choose(form, R.id.rl_pay_type, FirstBuyTypeActivity.class, t -> {
            t.findViewById(R.id.rl_1).performClick();
            t.findViewById(R.id.tv_tool_right).performClick();
        });
        assertEquals("保定", text(form, R.id.tv_city));
        assertEquals("一成购", text(form, R.id.tv_type));
        confirm(form);
        assertEquals(1, MyApplication.getApplication().user.getReservations());
        // The form finishes after booking.
        assertTrue(form.isFinishing());
    }
}
