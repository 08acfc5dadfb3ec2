/*
 * Checks the car details screen: what it shows for a car opened from the list, the follow toggle
 * that first sends a guest to login, the confirmed call to the seller, and the quick consult
 * dialog with its phone checks and SMS code. A car is opened either by tapping a list row and
 * following the started activity, or directly by id through details. The follow test opens the
 * mine tab first so its counter can be checked as following changes.
 */
package com.cyvatix.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.car.activity.CarPeiZhiActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class CarDetailsTest extends CarTest {

    /**
     * Reads the top compound drawable of the follow label and reports the resource it was created
     * from, or 0 when none is set, so the icon can be compared with R.drawable ids.
     */
    private static int likeIcon(CarDetailsActivity d) {
        Drawable top = ((TextView) d.findViewById(R.id.tv_like_num)).getCompoundDrawables()[1];
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }

    /**
     * Depth-first search for any ImageView under v that has a drawable; it returns true as soon as
     * one is found.
     */
    private static boolean pictureShown(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (pictureShown(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void detailsFromAListRowShowTheCarAndMoreOpensTheConfiguration() {
        openCars();
        // Row 0 in the default order is car 1.
        tap(rows(), 0);
        CarDetailsActivity d = follow(main, CarDetailsActivity.class);
        waitFor("details", () -> text(d, R.id.tv_car_all_name).equals("奥迪A4L"));
        assertEquals("奥迪A4L 2023款 40 TFSI 时尚动感型", text(d, R.id.tv_type));
        assertEquals("厂家指导价32.18万", text(d, R.id.tv_price));
        assertEquals("购置税28478元", text(d, R.id.tv_gouzhishui));
        assertEquals("已售860台", text(d, R.id.tv_fire));
        assertTrue(text(d, R.id.tv_pay).startsWith("一成购：首付3.22万，月供9010元，共36期\n\n轻松购"));
        // The banner counter starts at 1/3 and moves to 2/3 after three seconds of main-looper
        // time, once the first picture has loaded.
        assertEquals("1/3", text(d, R.id.tv_num));
        waitFor("banner picture", () -> pictureShown(d.banner));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("2/3", text(d, R.id.tv_num));
        String pay = texts(d.findViewById(R.id.rv)), params = texts(d.findViewById(R.id.ll_perizhi_parent));
        assertTrue(pay, pay.contains("一成购") && pay.contains("轻松购"));
        assertTrue(params, params.startsWith("厂商|奥迪|级别|轿车|厂商指导价|32.18万|发动机|2.0T 190马力 L4|"));
        // The purchase plan reaches the WebView asynchronously; the shadow keeps the last loadData
        // call, which stays null until then.
        waitFor("plan", () -> shadowOf(d.wb_2).getLastLoadData() != null);
        assertTrue(shadowOf(d.wb_2).getLastLoadData().data.contains("奥迪A4L 2023款 40 TFSI 时尚动感型 购车方案"));
        d.findViewById(R.id.btn_look_more).performClick();
        CarPeiZhiActivity more = follow(d, CarPeiZhiActivity.class);
        RecyclerView list = more.findViewById(R.id.rl_peizhi);
        // The configuration screen lists eight parameter rows for this car.
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(shown(more), shown(more).contains("综合油耗(L/100km)|6.4|"));
    }

    @Test
    public void followAsksForLoginFirstThenFollowsAndUnfollows() {
        main = open(MainActivity.class);
        main.switchViewById(3);                                  // the mine tab counts the followed cars
        idle();
        TextView followed = main.findViewById(R.id.tv_like_car_num);
        CarDetailsActivity d = details(3);
        // The label is a count followed by a fixed suffix, and after is that count plus one: a
        // count of 12 gives 13 with the same suffix.
        String before = text(d, R.id.tv_like_num), after = (Integer.parseInt(before.replace("人关注", "")) + 1) + "人关注";
        d.findViewById(R.id.tv_like_num).performClick();
        // A guest's tap starts login for a result. Peek leaves the intent queued so it can be
        // handed back in receiveResult, and getNextStartedActivity below then clears it.
        Intent toLogin = shadowOf(d).peekNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        shadowOf(d).getNextStartedActivity();
        LoginActivity login = login("13904100001");
        assertTrue(login.isFinishing());
        // Returning RESULT_OK to the details screen lets the follow go ahead now that the user is
        // logged in.
        shadowOf(d).receiveResult(toLogin, Activity.RESULT_OK, null);
        waitFor("followed", () -> after.equals(text(d, R.id.tv_like_num)));
        assertEquals("关注成功", lastToast());
        assertEquals(R.drawable.like, likeIcon(d));
        waitFor("mine tab: 1 followed", () -> "1".equals(followed.getText().toString()));
        // A second tap unfollows, which restores the earlier count, the empty icon and 0 on the
        // mine tab.
        d.findViewById(R.id.tv_like_num).performClick();
        waitFor("unfollowed", () -> before.equals(text(d, R.id.tv_like_num)));
        assertEquals("取消关注成功", lastToast());
        assertEquals(R.drawable.like_icon, likeIcon(d));
        waitFor("mine tab: 0 followed", () -> "0".equals(followed.getText().toString()));
    }

    @Test
    public void callTheSellerAfterConfirming() {
        // The CALL_PHONE grant is given up front, so the confirm button leads straight to the
        // ACTION_CALL intent checked below.
        shadowOf(MyApplication.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CarDetailsActivity d = details(1);
        d.findViewById(R.id.tv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定拨打电话：400-800-1234吗？"));
        // tv_right is the dialog's confirming button.
        dialog.findViewById(R.id.tv_right).performClick();
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void quickConsultChecksThePhoneSendsACodeAndSubmits() {
        CarDetailsActivity d = details(1);
        d.findViewById(R.id.tv_zixun_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);
        // The code button checks the phone first, for empty and then malformed input; only a valid
        // number makes the server record a code.
        dialog.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号不能为空", lastToast());
        phone.setText("12345");
        dialog.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号不合法", lastToast());
        phone.setText("13904100002");
        dialog.findViewById(R.id.tv_get_code).performClick();
        waitFor("sms", () -> server.lastCode("13904100002") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.lastCode("13904100002"));
        // Pointing api.base at port 1 makes the submit fail to connect, which must end in the
        // failure toast; the base is restored right after.
        System.setProperty("api.base", "http://127.0.0.1:1"); // nothing listens there
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor("failure", () -> "提交失败".equals(lastToast()));
        System.setProperty("api.base", server.base());
        // The dialog is shown again, and the same Dialog reference, still holding phone and code,
        // is submitted; success closes it.
        d.findViewById(R.id.tv_zixun_more).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor("submitted", () -> !dialog.isShowing());
        assertEquals("提交成功", lastToast());
    }
}
