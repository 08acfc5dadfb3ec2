/*
 * Runs the account flows of the mine tab through the app's screens: SMS-code login and logout,
 * guarded screens, the agreement and about pages, profile edits, paged messages, followed cars,
 * reservations, orders, feedback and settings. A test logs in either with AppTest's login or by
 * driving LoginActivity through signIn, which reads the code the server issued. Screens started
 * for a result are opened by hand, and their results are handed back with returnResult. Server
 * answers arrive asynchronously, so checks that depend on them poll with waitFor.
 */
package com.cyvatix.xygoodcar.mine.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.AppTest;
import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.WebActivity;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.UserFragment;
import com.cyvatix.xygoodcar.mine.user.activity.Appointment_LikeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.EditDataActivity;
import com.cyvatix.xygoodcar.mine.user.activity.EditNickNameActivity;
import com.cyvatix.xygoodcar.mine.user.activity.FeedbackActivity;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MessageListActivity;
import com.cyvatix.xygoodcar.mine.user.activity.OrderActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SettingActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SexActivity;
import com.cyvatix.xygoodcar.mine.user.activity.XieYiDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Account jobs of the mine tab (issue 5), run from the app's screens against the stand-in server. */
public class AccountTest extends AppTest {

    /** The mine tab of a started MainActivity. */
    private static UserFragment userTab(MainActivity main) {
        // Index 3 is the mine tab. Idling runs the fragment change, and the fragment is then found
        // by type among the manager's fragments.
        main.switchViewById(3);
        idle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return (UserFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    private View mine(MainActivity main) {
        return userTab(main).getView();
    }

    /** Types the phone, asks for the code, types the code read off the server and taps login. */
    private static void signIn(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        TextView getCode = login.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // The countdown suffix shows the server accepted the request, and only then does it hold a
        // code for lastCode to return.
        waitFor("sms code", () -> getCode.getText().toString().endsWith("后重新获取"));
        ((EditText) login.findViewById(R.id.et_pwd)).setText(server.lastCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        // Login counts as done once MyApplication's user field is set.
        waitFor("login", () -> MyApplication.getApplication().user != null);
    }

    /** Scrolls the list down until a row shows this text, then clicks it. */
    private static void clickRow(RecyclerView list, String label) {
        // Scrolls 100 px a step for up to ten steps, idling for layout each time. Only attached
        // rows are searched, so a row further than about 1000 px away fails with the list's
        // visible texts.
        for (int step = 0; step < 10; step++, list.scrollBy(0, 100), idle()) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(label)) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + label + " in " + texts(list));
    }

    private static int resId(ImageView view) {
        Drawable d = view.getDrawable();
        // Gives 0 when there is no drawable, otherwise the resource id it was created from, so
        // icons can be compared by id.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Returns what the child started from {@code parent} with {@code next} set as its result. */
    private static void returnResult(Activity parent, Intent next, Activity child) {
        // The child's setResult is not passed on by itself; this hands the child's result code and
        // data to the parent, matched to the intent that started the child.
        shadowOf(parent).receiveResult(next, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void mineTabEmptyLoggedOutFilledAfterLoginEmptiedByLogout() {
        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        // While logged out, the name is empty and the avatar is the default head.
        assertEquals("", text(tab, R.id.tv_name));
        assertEquals(R.drawable.boy_head, resId((ImageView) tab.findViewById(R.id.iv_user_head)));

        login("13755500001");
        // The phone number is shown masked: 13755500001 keeps its first three and last three
        // digits, with five asterisks between them.
        waitFor("mine tab", () -> text(tab, R.id.tv_phone).equals("137*****001"));
        assertEquals("用户0001", text(tab, R.id.tv_name));
        assertEquals("0", text(tab, R.id.tv_like_car_num));
        assertEquals("0", text(tab, R.id.tv_order_num));
        assertEquals("0", text(tab, R.id.tv_my_appointment_num));
        waitFor("avatar", () -> resId((ImageView) tab.findViewById(R.id.iv_user_head)) != R.drawable.boy_head);

        clickRow((RecyclerView) tab.findViewById(R.id.rv_setting), "设置");
        // The settings row starts for a result, so the recorded intent is opened by hand to get a
        // SettingActivity that can report back.
        SettingActivity settings = open(SettingActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        assertEquals("退出账号", text(settings.getWindow().getDecorView(), R.id.tv_exit));
        settings.findViewById(R.id.tv_exit).performClick();
        idle();
        // Logout sets RESULT_OK and clears user. The tab empties although no result was handed
        // back, so the change reaches it by event.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(null, MyApplication.getApplication().user);
        assertEquals("", text(tab, R.id.tv_name) + text(tab, R.id.tv_phone) + text(tab, R.id.tv_order_num));
        assertEquals(R.drawable.boy_head, resId((ImageView) tab.findViewById(R.id.iv_user_head)));

        // a closed main screen's tab no longer hears of logins and logouts
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        UserFragment closedTab = userTab(closed.get());
        closed.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(closedTab));
    }

    @Test
    public void loginChecksPhoneCountsDownRefusesWrongCodeAndReopensTarget() {
        Intent intent = new Intent(MyApplication.getApplication(), LoginActivity.class);
        // extraIntent names the screen that login opens after success, the same extra the login
        // guard sets.
        intent.putExtra("extraIntent", OrderActivity.class.getName());
        LoginActivity login = open(LoginActivity.class, intent);
        EditText phone = login.findViewById(R.id.et_phone), code = login.findViewById(R.id.et_pwd);
        TextView getCode = login.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // Asking for a code with no phone number, then with a number the app refuses, only shows a
        // toast each time.
        assertEquals("手机号不能为空", lastToast());
        phone.setText("12345678901");
        getCode.performClick();
        assertEquals("手机号不合法", lastToast());

        phone.setText("13755500002");
        getCode.performClick();
        waitFor("code sent", () -> getCode.getText().toString().endsWith("后重新获取"));
        // The code button stays disabled while the countdown runs.
        assertFalse(getCode.isEnabled());
        code.setText("abcd");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong code gets a refusal toast, and the login screen stays open.
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());

        code.setText(server.lastCode("13755500002"));
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", () -> MyApplication.getApplication().user != null);
        assertEquals("13755500002", MyApplication.getApplication().user.getPhone());
        // Success sets RESULT_OK, finishes the screen and starts the target named in extraIntent.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        follow(login, OrderActivity.class);
    }

    @Test
    public void loginButtonNeedsElevenDigitsAndFourCharacterCode() {
        LoginActivity login = open(LoginActivity.class);
        EditText phone = login.findViewById(R.id.et_phone), code = login.findViewById(R.id.et_pwd);
        View button = login.findViewById(R.id.btn_login);
        // The button needs eleven digits and a four-character code: ten digits, or three
        // characters, keep it disabled. Once enabled, its background is the red drawable.
        assertFalse(button.isEnabled());
        phone.setText("1375550000");
        code.setText("1234");
        assertFalse(button.isEnabled());
        phone.setText("13755500003");
        code.setText("123");
        assertFalse(button.isEnabled());
        code.setText("1234");
        assertTrue(button.isEnabled());
        assertEquals(R.drawable.login_bg_red, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void failedCodeRequestEnablesCodeButtonAgain() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13755500004");
        View getCode = login.findViewById(R.id.btn_get_code);
        // The button is disabled right after the click; when the refused connection fails the
        // request, it is enabled again.
        System.setProperty("api.base", "http://127.0.0.1:1"); // nothing listens there
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        waitFor("failure", getCode::isEnabled);
    }

    @Test
    public void guardedScreenOpensAfterLoginWithItsExtras() {
        MainActivity main = open(MainActivity.class);
        // While logged out, the followed-cars entry opens LoginActivity. After signIn the target
        // opens, and its title shows the followed-cars mode survived the detour.
        mine(main).findViewById(R.id.ll_like_car).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        signIn(login, "13755500005");
        Appointment_LikeActivity liked = follow(login, Appointment_LikeActivity.class);
        assertEquals("我的关注", text(liked.getWindow().getDecorView(), R.id.tv_tool_title));
    }

    @Test
    public void agreementPrivacyAndAboutUsPages() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.tv_link).performClick();
        XieYiDetailActivity agreement = follow(login, XieYiDetailActivity.class);
        WebView page = agreement.findViewById(R.id.webview);
        // The page loads asynchronously, so the loaded url is polled; String.valueOf keeps a null
        // url from breaking the check before the first load.
        waitFor("agreement", () -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/page/useragreement.html"));

        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.rl_zhence).performClick();
        WebView privacy = follow(settings, XieYiDetailActivity.class).findViewById(R.id.webview);
        waitFor("privacy", () -> String.valueOf(shadowOf(privacy).getLastLoadedUrl()).endsWith("/page/privacypolicy.html"));

        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        clickRow((RecyclerView) tab.findViewById(R.id.rv_setting), "了解我们");
        // While logged out, the about row also starts LoginActivity; once logged in, it starts
        // WebActivity with the about page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login("13755500006");
        clickRow((RecyclerView) tab.findViewById(R.id.rv_setting), "了解我们");
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于公司", about.getStringExtra("title"));
        assertEquals(server.base() + "/page/aboutus.html", about.getStringExtra("url"));
        WebView aboutPage = open(WebActivity.class, about).findViewById(R.id.wv_web);
        assertEquals(server.base() + "/page/aboutus.html", shadowOf(aboutPage).getLastLoadedUrl());
    }

    @Test
    public void profileNicknameSexAndBirthdaySavedAndShown() {
        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        login("13755500011");
        tab.findViewById(R.id.tv_name).performClick();
        EditDataActivity edit = follow(main, EditDataActivity.class);
        View screen = edit.getWindow().getDecorView();

        edit.findViewById(R.id.rl_name).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        EditNickNameActivity nick = open(EditNickNameActivity.class, next);
        // iv_del clears the current nickname before the new one is typed.
        nick.findViewById(R.id.iv_del).performClick();
        ((EditText) nick.findViewById(R.id.et_content)).setText("骏途车主");
        nick.findViewById(R.id.tv_tool_right).performClick();
        // Handing the result back makes the edit screen save the name on the server, which then
        // shows the success toast.
        returnResult(edit, next, nick);
        waitFor("nickname", () -> "修改姓名成功".equals(lastToast()));
        assertEquals("骏途车主", text(screen, R.id.tv_user_name));
        waitFor("mine tab name", () -> text(tab, R.id.tv_name).equals("骏途车主")); // read back from /user/my

        edit.findViewById(R.id.rl_sex).performClick();
        next = shadowOf(edit).getNextStartedActivity();
        SexActivity sex = open(SexActivity.class, next);
        sex.findViewById(R.id.rl_man).performClick();
        sex.findViewById(R.id.tv_tool_right).performClick();
        returnResult(edit, next, sex);
        waitFor("sex", () -> "修改性别成功".equals(lastToast()));
        assertEquals("男", text(screen, R.id.tv_user_sex));

        edit.findViewById(R.id.rl_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class)).updateDate(1991, 2, 4);
        picker.findViewById(R.id.tv_finish).performClick();
        waitFor("birthday", () -> "修改生日成功".equals(lastToast()));
        assertEquals("1991-03-04", text(screen, R.id.tv_date));

        // Clearing user and signing in again means the values shown next come from the server, not
        // from memory.
        MyApplication.getApplication().user = null;
        signIn(open(LoginActivity.class), "13755500011"); // a new login reads the profile back from the server
        View again = open(EditDataActivity.class).getWindow().getDecorView();
        assertEquals("骏途车主|男|1991-03-04", text(again, R.id.tv_user_name) + "|" + text(again, R.id.tv_user_sex) + "|" + text(again, R.id.tv_date));
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sexAndNicknameNeedAValueToSave() {
        Intent intent = new Intent(MyApplication.getApplication(), SexActivity.class);
        // A sex of -1 means none is chosen, so saving shows the prompt toast and the screen stays
        // open.
        intent.putExtra("sex", -1);
        SexActivity sex = open(SexActivity.class, intent);
        sex.findViewById(R.id.tv_tool_right).performClick();
        assertEquals("请选择", lastToast());
        assertFalse(sex.isFinishing());

        EditNickNameActivity nick = open(EditNickNameActivity.class);
        // With no nickname typed, saving keeps the screen open.
        nick.findViewById(R.id.tv_tool_right).performClick();
        assertFalse(nick.isFinishing());
    }

    @Test
    public void messagesPageRefreshLoadToLastPageAndOpenMarksRead() {
        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        login("13755500007");
        tab.findViewById(R.id.iv_message).performClick();
        MessageListActivity list = follow(main, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_message_data);
        // The first page holds ten rows, and with unread messages the mine tab shows the
        // new-message icon.
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals(R.drawable.new_message, resId((ImageView) tab.findViewById(R.id.iv_message)));

        // Opening a row starts a message page on the server and marks that row read: its dot goes
        // while the second row keeps its dot.
        clickRow(rows, "活动通知");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("消息详情", open.getStringExtra("title"));
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").startsWith(server.base() + "/page/message-"));
        waitFor("read", () -> rows.getChildAt(0).findViewById(R.id.iv_point).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_point).getVisibility());

        // a failed page is asked for again on the next pull
        System.setProperty("api.base", "http://127.0.0.1:1"); // nothing listens there
        // A long scroll asks for page 2. With no server it fails, and the footer, the refresh
        // layout's last child, shows the failure text. Each poll moves the clock 100 ms so the
        // footer can change.
        rows.scrollBy(0, 100000);
        ViewGroup layout = list.findViewById(R.id.refreshLayout);
        TextView failed = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        waitFor("page 2 failed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "加载失败".equals(failed.getText().toString());
        });
        System.setProperty("api.base", server.base());
        // Two seconds let the footer settle before the next attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A small scroll up, then loadMore to the end, asks for page 2 again: 10 rows become 20,
        // then 25. The short last page ends the paging.
        rows.scrollBy(0, -100);
        TextView footer = loadMore(list, rows, 20);
        loadMore(list, rows, 25);
        rows.scrollBy(0, 100000);
        idle();
        assertEquals("加载完成", footer.getText().toString()); // no further page is asked for

        rows.scrollToPosition(0);
        idle();
        pull(list.findViewById(R.id.refreshLayout));
        // Pull to refresh starts again from page 1, ten rows.
        waitFor("refreshed", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_point).getVisibility()); // the server kept it read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loadMore(list, rows, 20);                                // the refresh made the next pages loadable again
    }

    /** Scrolls the list to its end and waits for the next page and the footer to settle. */
    private static TextView loadMore(MessageListActivity list, RecyclerView rows, int count) {
        // A scroll far longer than the list reaches its end from any position.
        rows.scrollBy(0, 100000);
        waitFor("rows " + count, () -> rows.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup layout = list.findViewById(R.id.refreshLayout);
        return (TextView) layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void followedCarsUnfollowOpenAndEmptyReservations() {
        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        login("13755500008");
        // Follows cars 3 and 5 from their details pages. The like text gets its count suffix once
        // the car has loaded, and it changes once the follow is saved.
        for (int id : new int[]{3, 5}) {
            Intent intent = new Intent(MyApplication.getApplication(), CarDetailsActivity.class);
            intent.putExtra("id", id);
            CarDetailsActivity car = open(CarDetailsActivity.class, intent);
            TextView like = car.findViewById(R.id.tv_like_num);
            waitFor("car " + id, () -> like.getText().toString().endsWith("人关注"));
            String before = like.getText().toString();
            like.performClick();
            waitFor("followed", () -> !like.getText().toString().equals(before));
        }
        waitFor("count 2", () -> text(tab, R.id.tv_like_car_num).equals("2"));

        tab.findViewById(R.id.ll_like_car).performClick();
        Appointment_LikeActivity liked = follow(main, Appointment_LikeActivity.class);
        RecyclerView rows = liked.findViewById(R.id.rv_data);
        waitFor("followed cars", () -> rows.getChildCount() == 2);
        assertEquals("我的关注", text(liked.getWindow().getDecorView(), R.id.tv_tool_title));
        rows.getChildAt(0).findViewById(R.id.img_car).performClick();
        Intent details = shadowOf(liked).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
        int first = details.getIntExtra("id", 0);
        // Unfollowing from the list drops the row at once, and the tab's count falls to 1. Which
        // car comes first depends on the server's order, so the check only requires that it is one
        // of the two.
        rows.getChildAt(0).findViewById(R.id.iv_like).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        waitFor("count 1", () -> text(tab, R.id.tv_like_car_num).equals("1"));
        assertTrue(first == 3 || first == 5);

        tab.findViewById(R.id.ll_appointment).performClick();
        Appointment_LikeActivity booked = follow(main, Appointment_LikeActivity.class);
        View hint = booked.findViewById(R.id.rl_hint);
        // With no reservations, the hint appears. Its button starts MainActivity with index 0, the
        // home tab.
        waitFor("empty", () -> texts(hint).contains("您还没有预约爱车"));
        assertEquals("我的预约", text(booked.getWindow().getDecorView(), R.id.tv_tool_title));
        find(hint, android.widget.Button.class).performClick();
        Intent home = shadowOf(booked).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
    }

    @Test
    public void ordersWithStatusColoursAndEmptyHint() {
        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        login("13800138000");
        // This account has two orders on the server, and the tab shows the count once it arrives.
        waitFor("orders count", () -> text(tab, R.id.tv_order_num).equals("2"));
        tab.findViewById(R.id.ll_order).performClick();
        OrderActivity orders = follow(main, OrderActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv_order_data);
        waitFor("orders", () -> rows.getChildCount() == 2);
        // In row 0, tv_status1 is red and tv_status2 gray; in row 1, tv_status2 is red.
        int red = orders.getResources().getColor(R.color.red2), gray = orders.getResources().getColor(R.color.gray);
        assertEquals(red, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status1)).getCurrentTextColor());
        assertEquals(gray, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status2)).getCurrentTextColor());
        assertEquals(red, ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status2)).getCurrentTextColor());
        assertEquals(View.GONE, orders.findViewById(R.id.rl_hint).getVisibility());

        // Clearing user before login moves to an account with no orders, which shows the empty
        // hint instead.
        MyApplication.getApplication().user = null;
        login("13755500009");
        OrderActivity none = open(OrderActivity.class);
        View hint = none.findViewById(R.id.rl_hint);
        waitFor("empty", () -> texts(hint).contains("您还没有订单"));
        find(hint, android.widget.Button.class).performClick();
        assertEquals(0, shadowOf(none).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void feedbackNeedsTypeAndContentThenIsSent() {
        MainActivity main = open(MainActivity.class);
        View tab = mine(main);
        login("13755500010");
        clickRow((RecyclerView) tab.findViewById(R.id.rv_setting), "意见反馈");
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_content);
        View submit = feedback.findViewById(R.id.tv_tool_right);
        content.setText("希望增加更多车型");
        submit.performClick();
        // Both a type and content are needed: content with no type, then a type with empty
        // content, are refused with the same toast.
        assertEquals("类型跟意见不能为空", lastToast());
        clickRow((RecyclerView) feedback.findViewById(R.id.rv_tag), "意见反馈");
        content.setText("");
        submit.performClick();
        assertEquals("类型跟意见不能为空", lastToast());
        assertFalse(feedback.isFinishing());

        content.setText("希望增加更多车型");
        submit.performClick();
        // Once both are filled, the feedback is sent, the success toast shows, and the screen
        // finishes.
        waitFor("sent", () -> "提交成功".equals(lastToast()));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsVersionUpdateCacheAndLoginWhenLoggedOut() throws IOException {
        // Writes 300 KB into the cache directory, so the cache label is not 0K and clearing has
        // something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(MyApplication.getApplication().getCacheDir(), "big.tmp"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class);
        View screen = settings.getWindow().getDecorView();
        assertEquals("当前版本：1.0", text(screen, R.id.tv_version));
        settings.findViewById(R.id.rl_up).performClick();
        // The installed version matches the server's, so the update check reports the latest
        // version.
        waitFor("update check", () -> "已是最新版本".equals(lastToast()));

        assertNotEquals("0K", text(screen, R.id.tv_cache));
        settings.findViewById(R.id.rl_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("清除缓存"));
        // Confirming in the dialog clears the cache, and the size label drops to 0K.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("清除成功", lastToast());
        assertEquals("0K", text(screen, R.id.tv_cache));

        // While logged out, the exit button offers login instead and starts LoginActivity.
        assertEquals("立即登陆", text(screen, R.id.tv_exit));
        settings.findViewById(R.id.tv_exit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
