/*
 * Drives the car-owner service screens end to end under Robolectric. Each test logs in with its
 * own number, seeds cars by posting forms to the server, opens activities, taps views and follows
 * the activities they start, then checks rows, toasts and server lists. The inherited row lays a
 * list out so that a position has a view, click and tap run the main looper after each tap, and
 * answer hands a finished child's result to the parent that started it. Steps must follow the
 * screens' order, because each answer consumes the parent's next activity started for a result.
 */
package com.cyvatix.xygoodcar.mine.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.AppointmentRecordActivity;
import com.cyvatix.xygoodcar.mine.user.activity.BindCarActivity;
import com.cyvatix.xygoodcar.mine.user.activity.BrandCarActivity;
import com.cyvatix.xygoodcar.mine.user.activity.BuyInsuRanceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarKnowledgeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarPlaceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarServiceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.KnowledgeDetailActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MineCarActivity;
import com.cyvatix.xygoodcar.mine.user.activity.ScheduledMaintenanceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.ScheduledRushActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SearchViolationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Owner-service jobs (issue 6) about cars and bookings, run from the app's screens against the stand-in server. */
public class CarServiceTest extends ServiceTest {

    @Test
    public void hubFromMineTabShowsDefaultCarShortcutsKnowledgeAndRecords() throws Exception {
        // The counts checked below, such as a single car, assume that the account holds only the
        // cars this test adds.
        login("13906010001");
        // addCar always posts engine "1.6T", which is why the hub card is expected to show that
        // value next to the brand for id "1".
        addCar("1", "A4L 豪华型");
        MainActivity main = open(MainActivity.class);
        // Index 3 selects the tab that shows "车主服务", and idle runs the queued main-looper work so
        // that the tab's views exist before the text search.
        main.switchViewById(3);
        idle();
        tap(root(main), "车主服务");
        CarServiceActivity hub = follow(main, CarServiceActivity.class);
        RecyclerView rv = hub.findViewById(R.id.rl_car_service);
        // The car card fills in after a response, so the test waits for the brand before it reads
        // the engine value.
        waitFor("my car", () -> texts(row(rv, 0)).contains("奥迪"));
        assertTrue(texts(row(rv, 0)).contains("1.6T"));

        // screens[i] pairs with ids[i], and each call to getNextStartedActivity removes that start
        // so the next iteration sees only its own.
        Class<?>[] screens = {BuyInsuRanceActivity.class, ScheduledMaintenanceActivity.class, ScheduledRushActivity.class, SearchViolationActivity.class};
        int[] ids = {R.id.ll_insurance, R.id.ll_maintain, R.id.ll_rush_car, R.id.ll_rule};
        for (int i = 0; i < ids.length; i++) {
            click(row(rv, 1).findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // These two shortcuts only show a toast; the null next started activity proves that
        // nothing was opened.
        for (int id : new int[]{R.id.ll_pell_oil, R.id.ll_road_save}) {
            click(row(rv, 1).findViewById(id));
            assertEquals("即将开放，敬请期待！", lastToast());
            assertEquals(null, shadowOf(hub).getNextStartedActivity());
        }
        // Row 2 opens the knowledge list and row 5 a single article, so the adapter must keep this
        // row order.
        click(row(rv, 2));
        assertEquals(CarKnowledgeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(row(rv, 5));
        assertEquals(KnowledgeDetailActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        tap(root(hub), "预约记录");
        follow(hub, AppointmentRecordActivity.class);
        // the car card opens my cars; picking one shows it
        click(row(rv, 0).findViewById(R.id.cl_bind_car));
        MineCarActivity cars = follow(hub, MineCarActivity.class);
        waitFor("car list", () -> ((RecyclerView) cars.findViewById(R.id.rl_mine_car)).getAdapter().getItemCount() == 1);
        click(row(cars.findViewById(R.id.rl_mine_car), 0));
        // The car picked in MineCarActivity comes back as its result, and the hub card then shows
        // that car's type instead of the engine-only view.
        answer(hub, cars);
        assertTrue(texts(row(rv, 0)).contains("A4L 豪华型"));
    }

    @Test
    public void hubWithoutCarOffersAddingOne() {
        login("13906010002");
        CarServiceActivity hub = open(CarServiceActivity.class);
        RecyclerView rv = hub.findViewById(R.id.rl_car_service);
        // The adapter is null until the first response arrives, so the check guards it before row
        // is called.
        waitFor("add car", () -> rv.getAdapter() != null && texts(row(rv, 0)).contains("+ 添加爱车"));
        click(row(rv, 0).findViewById(R.id.ll_add_car));
        follow(hub, BindCarActivity.class);
    }

    @Test
    public void addCarWithBrandPickerAndDateThenDeleteAndSetDefault() throws Exception {
        login("13906010003");
        addCar("2", "思域");
        MineCarActivity cars = open(MineCarActivity.class);
        RecyclerView rv = cars.findViewById(R.id.rl_mine_car);
        waitFor("one car", () -> rv.getAdapter().getItemCount() == 1);
        click(cars.findViewById(R.id.tv_add_car));
        BindCarActivity bind = follow(cars, BindCarActivity.class);
        // The bind screen opens with a dialog, and its confirm button must be tapped before the
        // form is used.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(bind.findViewById(R.id.ll_car_brand));
        BrandCarActivity brands = follow(bind, BrandCarActivity.class);
        RecyclerView list = brands.findViewById(R.id.main_recycler);
        waitFor("brands", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // the letter bar scrolls to the first brand of the letter (D: 大众, the third)
        View bar = brands.findViewById(R.id.main_side_bar);
        bar.layout(0, 0, 30, 540); // 27 letters of 20 px
        // With 20 px per letter, y = 70 falls in slot 3 (60 to 80 px), which is D when the bar
        // starts at A.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 70, 0));
        // A 60 px height lets only a few rows fit, so the first visible position reveals where the
        // letter scrolled: 大众 is third, at position 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 60);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The search matches pinyin as well as characters, and each query narrows the five brands
        // to one.
        type(brands, R.id.main_search, "dazhong");
        assertEquals(1, list.getAdapter().getItemCount());
        type(brands, R.id.main_search, "大");
        assertEquals(1, list.getAdapter().getItemCount());
        // After the filter, row 0 is the only brand left; choosing it finishes the brand screen
        // with its result.
        click(row(list, 0).findViewById(R.id.rl_car));
        answer(bind, brands);
        assertEquals("大众", ((TextView) bind.findViewById(R.id.tv_car_name)).getText().toString());
        type(bind, R.id.tv_car_pailiang, "1.4T");
        type(bind, R.id.tv_car_year, "2021");
        type(bind, R.id.tv_car_kuanxing, "朗逸 舒适版");
        type(bind, R.id.tv_car_licheng, "8000");
        click(bind.findViewById(R.id.tv_car_time));
        // pickDate(false) sets today's year and month with day 1, so the field must end in "-01".
        pickDate(false);
        assertTrue(((TextView) bind.findViewById(R.id.tv_car_time)).getText().toString().matches("\\d{4}-\\d{2}-01"));
        click(bind.findViewById(R.id.iv_commit));
        // The form finishes only after the server accepts the car, so the test waits for that
        // before it passes the result back.
        waitFor("added", bind::isFinishing);
        answer(cars, bind);
        waitFor("two cars", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 1)).contains("朗逸 舒适版"));

        // Making row 1 the default moves it to position 0 and shows the default icon on that row
        // only.
        click(row(rv, 1).findViewById(R.id.tv_set));
        waitFor("new default first", () -> texts(row(rv, 0)).contains("朗逸 舒适版"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_is_normal).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.iv_is_normal).getVisibility());
        // Row 1 is now the car seeded first, so deleting it leaves only the new default.
        click(row(rv, 1).findViewById(R.id.tv_delected));
        waitFor("deleted", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rv, 0)).contains("朗逸 舒适版"));
    }

    @Test
    public void addCarAsksForEachMissingFieldInOrder() throws Exception {
        login("13906010004");
        BindCarActivity bind = open(BindCarActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        // Each step holds the expected toast, the view id to type into ("0" when the value is
        // picked rather than typed), and the text to enter. The date is never picked, so the last
        // commit also fails.
        String[][] steps = {{"请选择品牌", "0", ""}, {"请输入发动机排量", "" + R.id.tv_car_pailiang, "2.0"},
                {"请输入生产年份", "" + R.id.tv_car_year, "2019"}, {"请输入具体款型", "" + R.id.tv_car_kuanxing, "A6L"},
                {"请输入行驶里程", "" + R.id.tv_car_licheng, "100"}, {"请选择上路时间", "0", ""}};
        // The brand list is opened once before the loop; the brand step later picks from it and
        // answers the form.
        click(bind.findViewById(R.id.ll_car_brand));
        BrandCarActivity brands = follow(bind, BrandCarActivity.class);
        RecyclerView list = brands.findViewById(R.id.main_recycler);
        waitFor("brands", () -> list.getAdapter() != null);
        for (String[] step : steps) {
            Thread.sleep(710); // ClickChecker ignores a second tap within 700 ms
            click(bind.findViewById(R.id.iv_commit));
            assertEquals(step[0], lastToast());
            // Each commit stops at the first empty field, so filling exactly that field moves the
            // next commit on to the following toast.
            if (step[0].equals("请选择品牌")) {
                click(row(list, 0).findViewById(R.id.rl_car));
                answer(bind, brands);
            } else if (!step[1].equals("0")) {
                type(bind, Integer.parseInt(step[1]), step[2]);
            }
        }
        // The last commit stops at the missing road date, so the form stays open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void bookMaintenanceWithPickedCarStoreTimeAndNewContact() throws Exception {
        login("13906010005");
        addCar("1", "A4L");
        addCar("4", "卡罗拉");
        locate(116.4800, 39.9960); // at 望京
        ScheduledMaintenanceActivity b = open(ScheduledMaintenanceActivity.class);
        waitFor("default car", () -> texts(root(b)).contains("奥迪-A4L"));
        // Car row 1 is the second seeded car, replacing the default, and store row 0 is the
        // nearest store to the located point.
        fillBooking(b, 1, 0);
        assertTrue(texts(root(b)).contains("卡罗拉"));
        assertTrue(texts(root(b)).contains("骏途汽车望京店"));
        type(b, R.id.et_licheng, "15000");
        click(b.findViewById(R.id.tv_commit));
        waitFor("booked", b::isFinishing);
        assertEquals("预约成功", lastToast());
        // The booking is read back through the server's list, whose status must be "1".
        String list = post("/carmaintenance/list", "page", "1");
        assertTrue(list, list.contains("\"status\":\"1\""));
        // The greedy pattern keeps the last id in the response; for example, a body containing
        // "id":"12" yields "12", which is enough because this account booked once.
        String detail = post("/carmaintenance/detail", "id", list.replaceAll(".*\"id\":\"(\\d+)\".*", "$1"));
        assertTrue(detail, detail.contains("卡罗拉") && detail.contains("骏途汽车望京店"));
    }

    @Test
    public void bookCarWashWithServiceType() throws Exception {
        login("13906010006");
        addCar("3", "朗逸");
        addCar("5", "帝豪");
        locate(116.3380, 39.9920); // at 五道口
        ScheduledRushActivity b = open(ScheduledRushActivity.class);
        waitFor("default car", () -> texts(root(b)).contains("大众-朗逸"));
        // Tapping the fine-wash row selects checkbox2 and clears checkbox1, so only one service
        // type is set at a time.
        click(b.findViewById(R.id.rl_rush_jingxi));
        assertTrue(b.findViewById(R.id.checkbox2).isSelected());
        assertFalse(b.findViewById(R.id.checkbox1).isSelected());
        fillBooking(b, 0, 0);
        assertTrue(texts(root(b)).contains("骏途洗车五道口店"));
        click(b.findViewById(R.id.tv_commit));
        waitFor("booked", b::isFinishing);
        assertEquals("预约成功", lastToast());
        String list = post("/carwash/list", "page", "1");
        String detail = post("/carwash/detail", "id", list.replaceAll(".*\"id\":\"(\\d+)\".*", "$1"));
        // The detail must name the chosen service type as well as the car and the store.
        assertTrue(detail, detail.contains("朗逸") && detail.contains("骏途洗车五道口店") && detail.contains("精致洗车"));
    }

    @Test
    public void bookingAsksForEachMissingFieldInOrder() throws Exception {
        login("13906010007");
        ScheduledMaintenanceActivity none = open(ScheduledMaintenanceActivity.class);
        // Without a car the no-car panel shows, and commit stops at once with a request to add a
        // car.
        waitFor("no car", () -> none.findViewById(R.id.ll_no_car).getVisibility() == View.VISIBLE);
        click(none.findViewById(R.id.tv_commit));
        assertEquals("请添加爱车", lastToast());

        addCar("2", "雅阁");
        locate(116.4330, 39.8660);
        ScheduledMaintenanceActivity b = open(ScheduledMaintenanceActivity.class);
        waitFor("car", () -> texts(root(b)).contains("本田-雅阁"));
        // Commit checks mileage, store, time and contact in that order, and each tap reports only
        // the first field still missing.
        click(b.findViewById(R.id.tv_commit));
        assertEquals("请输入行驶里程", lastToast());
        type(b, R.id.et_licheng, "3000");
        click(b.findViewById(R.id.tv_commit));
        assertEquals("请选择门店", lastToast());
        click(b.findViewById(R.id.tv_no_men));
        pickStore(b, 0);
        click(b.findViewById(R.id.tv_commit));
        assertEquals("请选择到店时间", lastToast());
        click(b.findViewById(R.id.tv_time));
        pickDate(true);
        click(b.findViewById(R.id.tv_commit));
        assertEquals("请选择联系人", lastToast());
        assertFalse(b.isFinishing());

        // the car wash asks the same, without the mileage
        ScheduledRushActivity w = open(ScheduledRushActivity.class);
        waitFor("car", () -> texts(root(w)).contains("本田-雅阁"));
        click(w.findViewById(R.id.tv_commit));
        // The car wash has no mileage field, so its first complaint is the missing store.
        assertEquals("请选择门店", lastToast());
    }

    @Test
    public void storesComeNearestFirstPageByPageAndReturnTheChoice() {
        locate(116.4330, 39.8660); // at 方庄
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The permissions are denied first so that the activity has to ask for them and waits
        // before loading.
        shadowOf(MyApplication.getApplication()).denyPermissions(location);
        Intent intent = new Intent(MyApplication.getApplication(), CarPlaceActivity.class).putExtra("type", 2);
        CarPlaceActivity place = open(CarPlaceActivity.class, intent);
        RecyclerView list = place.findViewById(R.id.rl_car_service);
        // asked for the location first; the list loads once it is granted
        assertEquals(1, shadowOf(place).getLastRequestedPermission().requestCode);
        shadowOf(MyApplication.getApplication()).grantPermissions(location);
        // The grant is delivered by calling the callback directly with request code 1, the code
        // that was asserted just above.
        place.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The first page holds 10 rows.
        waitFor("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(texts(row(list, 0)).contains("骏途汽车方庄店"));
        // Each distance reads as "x.xxkm"; stripping "km" and parsing must give values that never
        // decrease down the page.
        double last = 0;
        for (int i = 0; i < 10; i++) {
            String km = ((TextView) row(list, i).findViewById(R.id.tv_news_juli)).getText().toString();
            double d = Double.parseDouble(km.replace("km", ""));
            assertTrue(km, d >= last);
            last = d;
        }
        // Laying the list out first lets scrollBy move it; scrolling far past the end triggers the
        // next page.
        row(list, 0);
        list.scrollBy(0, 100000);
        // Page 2 adds one row, making 11 in all.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(texts(row(list, 10)).contains("骏途汽车中关村店")); // the farthest sales store
        // The clock is advanced a second, and the list scrolled up and then to the end again, so a
        // further end-of-list load starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        ViewGroup layout = place.findViewById(R.id.sl_car_service);
        TextView footer = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("加载中...", footer.getText().toString());  // page 3 is asked for
        waitFor("page 3 answered", () -> {                       // an empty page: the rows stay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "加载完成".equals(footer.getText().toString());
        });
        // The empty page 3 leaves the 11 rows in place.
        assertEquals(11, list.getAdapter().getItemCount());
        click(row(list, 0));
        // Tapping a row sets the activity result: the store name, its id, and its coordinates as
        // strings, so 116.4330 comes back as "116.433".
        Intent result = shadowOf(place).getResultIntent();
        assertEquals("骏途汽车方庄店", result.getStringExtra("name"));
        assertEquals("9", result.getStringExtra("menId"));
        assertEquals("116.433", result.getStringExtra("jingdu"));
        assertEquals("39.866", result.getStringExtra("weidu"));

        // type 1 returns the distance; type 3 lists the car-wash stores
        CarPlaceActivity sales = open(CarPlaceActivity.class, new Intent(intent).putExtra("type", 1));
        RecyclerView l1 = sales.findViewById(R.id.rl_car_service);
        waitFor("sales stores", () -> l1.getAdapter() != null);
        click(row(l1, 0));
        // For type 1 the "jingdu" extra holds a distance, and the nearest sales store is 0.00 km
        // from the located point.
        assertEquals("0.00km", shadowOf(sales).getResultIntent().getStringExtra("jingdu"));
        CarPlaceActivity wash = open(CarPlaceActivity.class, new Intent(intent).putExtra("type", 3));
        RecyclerView l3 = wash.findViewById(R.id.rl_car_service);
        waitFor("wash stores", () -> l3.getAdapter() != null);
        // The car-wash list has 5 stores in all, starting from the nearest one.
        assertEquals(5, l3.getAdapter().getItemCount());
        assertTrue(texts(row(l3, 0)).contains("骏途洗车崇文门店"));
    }
}
