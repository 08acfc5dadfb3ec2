/*
 * Drives the home screen of the app. The splash FirstActivity hands over to MainActivity, whose
 * "main" fragment fills a banner, a brand grid, two car sections and news from the server. The
 * tests cover cached answers when the server can't be reached, the version toast, the
 * unread-message icon, clicks that open web pages, car details and messages, brand and search
 * actions that move to the cars tab with a filter chip, and routing to a tab. The helpers look
 * fragments up by the tags "main", "car" and "user" and gather TextView texts recursively. loaded
 * is the usual wait condition for the home's server data.
 */
package com.cyvatix.xygoodcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.AppTest;
import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.WebActivity;
import com.cyvatix.common.assist.MessageState;
import com.cyvatix.common.view.AutoGridView;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.mine.user.activity.MessageListActivity;
import com.cyvatix.xygoodcar.view.FirstActivity;
import com.cyvatix.xygoodcar.view.MainFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class HomeTest extends AppTest {

    @After
    public void noUnreadMessages() {
        // the icon state is process-wide
        MessageState.getInstance().updateState(false);
    }

    @Test
    public void startOpensMainWithTabsAndHomeFilledFromServer() {
        FirstActivity first = open(FirstActivity.class);
        // idleFor moves the main looper's clock three seconds ahead, so the splash's pending work
        // runs: it starts MainActivity and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = follow(first, MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitFor("home page", () -> loaded(main));
        String shown = texts(root);
        for (String tab : new String[]{"首页", "车辆", "经销商", "我的"}) assertTrue(tab, shown.contains(tab));
        assertTrue(first.isFinishing());

        MainFragment home = home(main);
        assertEquals(3, pages(home).getAdapter().getCount());
        // Brand names come in the order the server sends them, read from every tv_brand TextView
        // in the grid.
        assertEquals("[奥迪, 本田, 大众, 丰田, 吉利]", all(home.agv_brand, R.id.tv_brand).toString());
        // recommended, then best-selling (the first 5 of each that the server sends)
        assertEquals("[奥迪A4L, 本田雅阁, 大众朗逸, 大众途观L, 丰田RAV4荣放, 奥迪Q5L, 本田雅阁, 本田CR-V, 大众朗逸, 丰田卡罗拉]",
                all(home.getView(), R.id.tv_car_name).toString());
        assertTrue(shown.contains("新手买车指南：一成购与轻松购怎么选") && shown.contains("新能源补贴政策解读"));
    }

    @Test
    public void cachedAnswersShowFirstAndPullToRefreshReloads() {
        openHome();
        // Nothing accepts connections on port 1 of loopback, so every request fails, and only
        // answers saved during the first openHome can fill this second MainActivity.
        System.setProperty("api.base", "http://127.0.0.1:1"); // no server: only the cache answers
        MainActivity again = open(MainActivity.class);
        View home = home(again).getView();
        String shown = texts(home);
        assertTrue(shown.contains("吉利") && shown.contains("新能源补贴政策解读"));
        assertEquals(3, pages(home(again)).getAdapter().getCount());
        assertFalse("cars are not cached", shown.contains("丰田卡罗拉"));

        // The real base is restored before the pull, so the refresh reaches the server again;
        // loaded then needs both car sections to be filled.
        System.setProperty("api.base", server.base());
        pull(home.findViewById(R.id.sl_car_service));
        waitFor("cars after refresh", () -> loaded(again));
    }

    @Test
    public void versionToastOnlyWhenTheServerHasANewerVersion() {
        openHome();
        // Setting the installed versionCode to 0 makes the server's version newer. The first
        // openHome, run with the real versionCode, showed no toast, so exactly one toast is
        // counted.
        shadowOf(MyApplication.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(MyApplication.getApplication().getPackageName()).versionCode = 0;
        openHome();
        waitFor("version toast", () -> lastToast() != null);
        assertEquals("发现版本1.0,请前往应用市场更新！", lastToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void messageIconShowsUnreadOnlyForAUserWithUnreadMessages() {
        // The icon state is shared across the process, so it is cleared before the guest check as
        // well as after the test.
        MessageState.getInstance().updateState(false);
        ImageView guest = (ImageView) home(openHome()).getView().findViewById(R.id.iv_message);
        assertEquals(R.drawable.message_default, shadowOf(guest.getDrawable()).getCreatedFromResId());

        login("13800000002");
        ImageView user = (ImageView) home(openHome()).getView().findViewById(R.id.iv_message);
        // The icon changes when the server's answer arrives, so the drawable is polled instead of
        // asserted once.
        waitFor("unread icon", () -> shadowOf(user.getDrawable()).getCreatedFromResId() == R.drawable.new_message);
    }

    @Test
    public void clicksOpenWebPagesCarDetailsAndMessages() {
        MainActivity main = openHome();
        MainFragment home = home(main);
        ViewPager pages = pages(home);
        // Moving to item 1 without animation and then idling lays out the pager's children. Each
        // child's click starts a WebActivity, and web turns it into "title url". The TreeSet
        // counts distinct banners whatever the child order, and first() is the smallest entry.
        pages.setCurrentItem(1, false);
        idle();
        TreeSet<String> banners = new TreeSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            banners.add(web(main));
        }
        assertEquals(3, banners.size());
        assertEquals("一成首付，新车开回家 " + server.base() + "/page/banner1.html", banners.first());

        ((ViewGroup) home.getView().findViewById(R.id.rv_data)).getChildAt(0).performClick();
        WebActivity news = follow(main, WebActivity.class);
        assertTrue(texts(news.getWindow().getDecorView()).contains("新手买车指南：一成购与轻松购怎么选"));
        assertEquals(server.base() + "/page/news-1.html", shadowOf((WebView) news.findViewById(R.id.wv_web)).getLastLoadedUrl());

        ((ViewGroup) home.getView().findViewById(R.id.rl_car_data)).getChildAt(0).performClick();
        // The first car row starts CarDetailsActivity with id 1 in the "id" extra.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("id", 0));

        home.getView().findViewById(R.id.iv_message).performClick();
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seeAllBrandAndSearchSwitchToTheCarsTabWithTheirChip() {
        MainActivity main = openHome();
        MainFragment home = home(main);
        AutoGridView brands = home.agv_brand;
        // Clicking position 3 picks the fourth brand. The cars tab then shows that brand as a
        // chip, followed by the reset chip.
        brands.performItemClick(brands.getChildAt(3), 3, 3);
        assertEquals("[丰田, 重置]", chips(main).toString());

        // Each step goes back to the home tab first, because chips asserts that the cars tab is
        // showing and the home is hidden.
        main.switchViewById(0);
        // Child 4 of ll_content is the best-selling section; its tv_right link opens the cars tab
        // with the best-selling chip.
        ViewGroup hot = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.ll_content)).getChildAt(4);
        hot.findViewById(R.id.tv_right).performClick();
        assertEquals("[热销, 重置]", chips(main).toString());

        main.switchViewById(0);
        EditText search = (EditText) home.getView().findViewById(R.id.et_search);
        search.setText("卡罗拉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[卡罗拉, 重置]", chips(main).toString());

        main.switchViewById(0);
        // tv_all_car keeps the chip from the search before it instead of clearing the filter.
        home.getView().findViewById(R.id.tv_all_car).performClick();
        assertEquals("[卡罗拉, 重置]", chips(main).toString());
    }

    @Test
    public void mainRouteWithAnIndexSwitchesTheRunningMainsTab() {
        MainActivity main = open(MainActivity.class);
        main.switchViewById(3);
        GTJHRouter.getInstance().build("/main/MainActivity").withInt("index", 0).navigation(main);
        // MainActivity is singleTask: the running one gets the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(main).getNextStartedActivity());
        // After the new intent with index 0, the home fragment is shown and the "user" fragment is
        // hidden.
        idle();
        assertTrue(home(main).isVisible() && main.getSupportFragmentManager().findFragmentByTag("user").isHidden());
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity openHome() {
        // Opens MainActivity and blocks until every home section has its server data.
        MainActivity main = open(MainActivity.class);
        waitFor("home page", () -> loaded(main));
        return main;
    }

    private static MainFragment home(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().findFragmentByTag("main");
    }

    private static ViewPager pages(MainFragment home) {
        return (ViewPager) home.banner.getChildAt(0);
    }

    /** Banner, brands, both car sections and the news have arrived. */
    private static boolean loaded(MainActivity main) {
        MainFragment home = home(main);
        // The fragment, its view and the banner pager's adapter must all exist first; this also
        // keeps texts from being called on a null view.
        if (home == null || home.getView() == null || pages(home).getAdapter() == null) return false;
        String shown = texts(home.getView());
        // One marker text for each source (a brand, a recommended car, a best-selling car and a
        // news title), so the check passes only once every request has answered.
        return shown.contains("吉利") && shown.contains("丰田RAV4荣放") && shown.contains("丰田卡罗拉")
                && shown.contains("新能源补贴政策解读");
    }

    /** Title and url of the web page the activity started last. */
    private static String web(MainActivity main) {
        // Takes the next recorded start and fails if it is not WebActivity.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("title") + " " + web.getStringExtra("url");
    }

    /** The cars tab is shown (the home hidden) and these are its filter chips. */
    private static List<String> chips(MainActivity main) {
        // Idles first so the pending fragment changes from the tab switch have run before
        // visibility is checked; the ids come from the car module's R.
        idle();
        Fragment cars = main.getSupportFragmentManager().findFragmentByTag("car");
        assertTrue(cars.isVisible() && home(main).isHidden());
        return all(cars.getView().findViewById(com.cyvatix.car.R.id.rv_tag), com.cyvatix.car.R.id.tv_tag_name);
    }

    /** Texts of the TextViews with this id under view, in order. */
    private static List<String> all(View view, int id) {
        List<String> out = new ArrayList<>();
        // Visits a view before its children, depth first, so the texts come out in layout order.
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

}
