/*
 * Drives the owner-service screens end to end under Robolectric against a local test server
 * reached through the api.base system property. Each test seeds data with direct posts, opens an
 * activity, clicks its views and then checks toasts, dialogs, started intents and list rows.
 * Helpers such as login, open, follow, waitFor, texts and lastToast come from the ServiceTest base
 * class. Each logged-in test uses its own phone number. The one test that points api.base
 * elsewhere sets it back to server.base() before it sends more requests.
 */
package com.cyvatix.xygoodcar.mine.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.AddPersonActivity;
import com.cyvatix.xygoodcar.mine.user.activity.AppointmentRecordActivity;
import com.cyvatix.xygoodcar.mine.user.activity.BuyInsuRanceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarKnowledgeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarPartnerActivity;
import com.cyvatix.xygoodcar.mine.user.activity.KnowledgeDetailActivity;
import com.cyvatix.xygoodcar.mine.user.activity.PersonListActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SearchViolationActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SearchViolationResultActivity;
import com.cyvatix.xygoodcar.mine.user.activity.YuYueDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** Owner-service jobs (issue 6): records, contacts, insurance, violations, knowledge, poster. */
public class ServiceToolsTest extends ServiceTest {

    /** Books a store for the logged-in user straight on the server, in (+) or before (-) a year. */
    private void book(String kind, int years) throws Exception {
        // The slot is one calendar year ahead for a positive count and behind for a negative one,
        // at a fixed 10:00, so a past booking comes back as a completed record.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        // %tF formats the calendar as year-month-day, and the fixed hour is appended after a
        // space.
        String at = String.format(Locale.ROOT, "%tF 10:00", c);
        // The lazy prefix stops at the first "id":"digits" pair, so the whole reply collapses to
        // the id of the first car in the list; a reply without such a pair comes back unchanged.
        String car = post("/mycar/list").replaceAll(".*?\"id\":\"(\\d+)\".*", "$1");
        // Car-wash bookings go to store 12 and all other kinds to store 1. The detail checks below
        // expect the matching store names.
        post("/" + kind + "/add", "store_id", kind.equals("carwash") ? "12" : "1", "mc_id", car, "driven_distance", "100",
                "services_id", "1", "arrival_time", at, "name", "张三", "mobile", "13900000000", "longitude", "116.4", "latitude", "39.9");
    }

    /** Types a plate on the plate view's own key panel (inside the screen's container). */
    private static void plate(Activity a, String... keys) {
        // Tapping the plate view is what brings up the key panel, so the panel must be visible
        // before any key is looked up.
        click(a.findViewById(R.id.activity_lpv));
        GridView panel = keyPanel(a);
        assertEquals(View.VISIBLE, panel.getVisibility());
        for (String key : keys) {
            // The adapter is read again for each key because its items change after the province
            // key. A later call starts again at the province keys once the plate has been cleared
            // back.
            ListAdapter adapter = panel.getAdapter();
            // The key is found by its label rather than a fixed index, which keeps calls
            // independent of the panel's layout.
            int pos = 0;
            while (!key.equals(adapter.getItem(pos))) pos++;
            // No item view is passed, and the position doubles as the item id.
            panel.performItemClick(null, pos, pos);
        }
    }

    /**
     * The panel is not found by an id. It is taken as the first GridView child of the screen's
     * container, and the test fails with an AssertionError when there is none.
     */
    private static GridView keyPanel(Activity a) {
        ViewGroup container = a.findViewById(R.id.main_rl_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof GridView) return (GridView) container.getChildAt(i);
        }
        throw new AssertionError("no key panel");
    }

    @Test
    public void recordsPageBothTabsAndDetailNavigatesAndCancels() throws Exception {
        login("13906020001");
        addCar("1", "A4L");
        // Eleven future bookings are one more than the ten rows the first page shows, so the list
        // must load a second page to reach 11.
        for (int i = 0; i < 11; i++) book("carmaintenance", 1);
        // A single wash booking dated a year back, which the wash tab later shows as completed.
        book("carwash", -1);
        AppointmentRecordActivity records = open(AppointmentRecordActivity.class);
        ViewPager pager = records.findViewById(R.id.vp_ap);
        RecyclerView maint = pager.getChildAt(0).findViewById(R.id.rl_fresh);
        waitFor("maintenance page 1", () -> maint.getAdapter() != null && maint.getAdapter().getItemCount() == 10);
        assertTrue(texts(row(maint, 0)).contains("汽车保养") && texts(row(maint, 0)).contains("预约中"));
        // Scrolling far past the end leaves the list unable to scroll further down, which is what
        // starts load-more in the refresh layout.
        maint.scrollBy(0, 100000);
        waitFor("maintenance page 2", () -> maint.getAdapter().getItemCount() == 11);

        // a booked record: navigation and cancelling
        click(row(maint, 0));
        // The started intent is kept so the result of the detail screen can later be delivered for
        // this same request.
        Intent started = shadowOf(records).getNextStartedActivity();
        YuYueDetailActivity detail = open(YuYueDetailActivity.class, started);
        RecyclerView rows = detail.findViewById(R.id.rl_fresh);
        waitFor("detail", () -> rows.getAdapter() != null && texts(row(rows, 0)).contains("骏途汽车望京店"));
        assertTrue(texts(row(rows, 0)).contains("A4L"));
        click(row(rows, 0).findViewById(R.id.tv_tag));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu));
        // With no Baidu Maps installed, choosing it shows this toast and sends the user to the
        // store page for that package.
        assertEquals("您尚未安装百度地图", lastToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(detail).getNextStartedActivity().getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the Amap package in the shadow package manager makes the Gaode choice launch
        // that app instead of the store.
        shadowOf(detail.getPackageManager()).installPackage(amap);
        Thread.sleep(710); // the navigation row ignores a second tap within 700 ms
        click(row(rows, 0).findViewById(R.id.tv_tag));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan/") && nav.getDataString().contains("slon=116.481"));
        click(detail.findViewById(R.id.tv_sub));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming the cancel dialog makes the detail screen finish once the server has accepted
        // the cancel.
        waitFor("cancelled", detail::isFinishing);
        assertEquals("已取消预约", lastToast());
        // Feeding RESULT_OK back to the records screen is what makes it reload its list.
        shadowOf(records).receiveResult(started, Activity.RESULT_OK, null);
        waitFor("row cancelled", () -> texts(row(maint, 0)).contains("取消预约")); // reloaded from page 1
        // All 11 records still exist, but the reload starts over from the first page and therefore
        // shows only ten.
        assertEquals(10, maint.getAdapter().getItemCount());

        tap(root(records), "预约洗车");
        // Tapping the tab label switches the pager to its second page, which holds the wash
        // records.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView wash = pager.getChildAt(1).findViewById(R.id.rl_fresh);
        waitFor("wash list", () -> wash.getAdapter() != null && wash.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(wash, 0)).contains("预约洗车") && texts(row(wash, 0)).contains("服务完成"));
        click(row(wash, 0));
        YuYueDetailActivity done = open(YuYueDetailActivity.class, shadowOf(records).getNextStartedActivity());
        waitFor("wash detail", () -> texts(root(done)).contains("骏途洗车三里屯店"));
        // A completed record offers no cancel button.
        assertEquals(View.GONE, done.findViewById(R.id.tv_sub).getVisibility());

        // a failed refresh closes its header; a refresh that finds no records empties the list
        ViewGroup washLayout = pager.getChildAt(1).findViewById(R.id.sl_refresh);
        System.setProperty("api.base", "http://127.0.0.1:1"); // nothing listens there
        pull(washLayout);
        waitFor("refresh failed", () -> texts(washLayout).contains("刷新失败"));
        // The real base is restored before the next pull, so only the refresh above fails.
        System.setProperty("api.base", server.base());
        // The failed refresh keeps its state until the finish text has shown for 300 ms. A pull
        // made before that is ignored by the refresh layout, so the clock is run on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This user has no bookings, so the next refresh returns an empty list.
        login("13906020007");
        pull(washLayout);
        waitFor("no records", () -> wash.getAdapter().getItemCount() == 0);
        // When the list is empty, the hint view is shown in place of the rows.
        assertEquals(View.VISIBLE, pager.getChildAt(1).findViewById(R.id.tv_hiht).getVisibility());
    }

    @Test
    public void contactsAddEditAndPick() throws Exception {
        login("13906020002");
        // One contact is seeded straight on the server. As the only contact, it carries the
        // default badge checked below.
        post("/contactinfos/add", "name", "张三", "mobile", "13906020010");
        PersonListActivity list = open(PersonListActivity.class);
        LinearLayout rows = list.findViewById(R.id.ll_parent);
        waitFor("contacts", () -> rows.getChildCount() == 1);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_moren).getVisibility());

        click(rows.getChildAt(0).findViewById(R.id.iv_edit_person));
        AddPersonActivity edit = follow(list, AddPersonActivity.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "张三丰");
        click(edit.findViewById(R.id.tv_sub));
        waitFor("edited", edit::isFinishing);
        answer(list, edit);
        // The list reloads after the edit screen's result reaches it, so the new name appears in
        // the same row.
        waitFor("list reloaded", () -> texts(rows).contains("张三丰"));

        click(list.findViewById(R.id.tv_sub));
        AddPersonActivity add = follow(list, AddPersonActivity.class);
        // Empty fields are reported one at a time, name before phone.
        click(add.findViewById(R.id.tv_sub));
        assertEquals("请输入联系人姓名", lastToast());
        type(add, R.id.et_name, "李四");
        click(add.findViewById(R.id.tv_sub));
        assertEquals("请输入联系人手机号", lastToast());
        type(add, R.id.et_phone, "13906020011");
        click(add.findViewById(R.id.tv_sub));
        waitFor("added", add::isFinishing);
        answer(list, add);
        // "保存并使用": the new contact goes straight back to the booking
        assertTrue(list.isFinishing());
        assertEquals("李四", shadowOf(list).getResultIntent().getStringExtra("name"));
        assertEquals("13906020011", shadowOf(list).getResultIntent().getStringExtra("phone"));

        PersonListActivity pick = open(PersonListActivity.class);
        LinearLayout all = pick.findViewById(R.id.ll_parent);
        waitFor("two contacts", () -> all.getChildCount() == 2);
        // A fresh list now holds two contacts. Picking the first returns the edited name together
        // with its original phone number.
        click(all.getChildAt(0));
        assertEquals("13906020010", shadowOf(pick).getResultIntent().getStringExtra("phone"));
        assertEquals("张三丰", shadowOf(pick).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void insuranceAsksInOrderSendsCodeAndPlateAndConfirms() {
        login("13906020003");
        BuyInsuRanceActivity a = open(BuyInsuRanceActivity.class);
        click(a.findViewById(R.id.tv_sub));
        assertEquals("手机号不能为空", lastToast());
        // A seven-digit number fails the mobile check; the get-code button applies the same check
        // at 199.
        type(a, R.id.et_phone, "1390602");
        click(a.findViewById(R.id.tv_sub));
        assertEquals("手机号不合法", lastToast());
        click(a.findViewById(R.id.tv_get_code));
        assertEquals("手机号不合法", lastToast());
        type(a, R.id.et_phone, "13906020004");
        click(a.findViewById(R.id.tv_sub));
        // The fields are checked in a fixed order: phone, owner name, code, then plate.
        assertEquals("请输入车主姓名", lastToast());
        type(a, R.id.et_name, "赵六");
        click(a.findViewById(R.id.tv_sub));
        assertEquals("请输入验证码", lastToast());
        click(a.findViewById(R.id.tv_get_code));
        // The test server records the SMS code it sends, and the test reads it back to type it in.
        waitFor("sms", () -> server.lastCode("13906020004") != null);
        // Once the code is sent, the button stays disabled while its countdown runs.
        waitFor("countdown", () -> !a.findViewById(R.id.tv_get_code).isEnabled());
        type(a, R.id.et_code, server.lastCode("13906020004"));
        click(a.findViewById(R.id.tv_sub));
        assertEquals("请输入车牌号", lastToast());
        plate(a, "沪", "B", "8", "8", "8", "8", "8");
        assertEquals("沪B88888", texts(a.findViewById(R.id.activity_lpv)).replace("|", ""));
        click(a.findViewById(R.id.tv_sub));
        // A complete form is submitted, and a confirmation dialog appears once the server answers.
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("提交成功"));
        // Confirming the dialog closes the whole screen.
        click(d.findViewById(R.id.tv_sure));
        assertTrue(a.isFinishing());
    }

    @Test
    public void plateKeysProvinceFirstThenLettersDeleteAndHide() {
        login("13906020004");
        SearchViolationActivity a = open(SearchViolationActivity.class);
        GridView panel = keyPanel(a);
        // The key panel stays hidden until the plate view is tapped.
        assertEquals(View.GONE, panel.getVisibility());
        plate(a, "京");
        assertEquals("A", panel.getAdapter().getItem(18)); // letters and digits after the province
        assertEquals(35, panel.getAdapter().getCount());
        plate(a, "删除");
        assertEquals("京", panel.getAdapter().getItem(0)); // back at the province
        plate(a, "京", "A", "1", "2", "3", "4", "5");
        plate(a, "6"); // a full 7-box plate takes no more
        assertEquals("京A12345", texts(a.findViewById(R.id.activity_lpv)).replace("|", ""));
        // Deleting the last character leaves six of the seven boxes filled.
        plate(a, "删除");
        type(a, R.id.et_daihao, "LSVAU2180N2123456");
        type(a, R.id.et_fadongji, "123456");
        click(a.findViewById(R.id.tv_sub));
        assertEquals("请输入车牌号", lastToast()); // the plate is incomplete again
        // a touch outside the plate and the panel closes the panel
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void violationsHelpThenEachMissingFieldThenResultsOrNoData() {
        login("13906020005");
        SearchViolationActivity a = open(SearchViolationActivity.class);
        // Both help icons open the same kind of dialog, which mentions the vehicle licence and
        // closes on its confirm button.
        for (int id : new int[]{R.id.iv_daihao, R.id.iv_fadongji}) {
            click(a.findViewById(id));
            Dialog help = ShadowDialog.getLatestDialog();
            assertTrue(help.isShowing() && texts(help.getWindow().getDecorView()).contains("行驶证"));
            click(help.findViewById(R.id.tv_sure));
            assertFalse(help.isShowing());
        }
        // Missing fields are reported in the order plate, identification number, then engine
        // number.
        click(a.findViewById(R.id.tv_sub));
        assertEquals("请输入车牌号", lastToast());
        plate(a, "京", "A", "1", "2", "3", "4", "5");
        click(a.findViewById(R.id.tv_sub));
        assertEquals("请输入车辆识别代号", lastToast());
        type(a, R.id.et_daihao, "LSVAU2180N2123456");
        click(a.findViewById(R.id.tv_sub));
        assertEquals("请输入发动机后6位", lastToast());
        type(a, R.id.et_fadongji, "123456");
        click(a.findViewById(R.id.tv_sub));
        SearchViolationResultActivity result = follow(a, SearchViolationResultActivity.class);
        RecyclerView rv = result.findViewById(R.id.recycleview);
        // The server holds three violations for this identification number.
        waitFor("violations", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rv, 0)).contains("东三环北路国贸桥北向南"));
        // The result screen sets RESULT_OK for its caller as soon as it opens.
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        // The results screen is opened directly with the three search values as extras. This
        // identification number has no violations on the server.
        Intent other = new Intent(a, SearchViolationResultActivity.class).putExtra("type1", "京A12345")
                .putExtra("type2", "LSVAU2180N2999999").putExtra("type3", "123456");
        SearchViolationResultActivity none = open(SearchViolationResultActivity.class, other);
        waitFor("no data", () -> none.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        // With no data, the list is hidden and the no-data view is shown in its place.
        assertEquals(View.GONE, none.findViewById(R.id.recycleview).getVisibility());
    }

    @Test
    public void knowledgeListOpensTheArticle() {
        // No login is needed here. The eight entries are in place as soon as the screen opens, so
        // nothing is awaited before counting them.
        CarKnowledgeActivity k = open(CarKnowledgeActivity.class);
        RecyclerView rv = k.findViewById(R.id.rl_car_service);
        assertEquals(8, rv.getAdapter().getItemCount());
        click(row(rv, 7));
        KnowledgeDetailActivity detail = follow(k, KnowledgeDetailActivity.class);
        assertEquals("http://www.baidu.com", shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void partnerPosterFromMineTabSavesOnLongPressOncePermitted() {
        login("13906020006");
        MainActivity main = open(MainActivity.class);
        // Index 3 selects the Mine tab, and idling lets the tab's views settle before its entry is
        // tapped.
        main.switchViewById(3);
        idle();
        tap(root(main), "成为骏途伙伴");
        CarPartnerActivity p = follow(main, CarPartnerActivity.class);
        ImageView poster = p.findViewById(R.id.iv_pic), qr = p.findViewById(R.id.iv_erweima);
        // The poster and the QR code load asynchronously, so the test waits until both images have
        // drawables.
        waitFor("poster and QR code", () -> poster.getDrawable() != null && qr.getDrawable() != null);
        View save = p.findViewById(R.id.rl_save);
        save.performLongClick();
        // Confirming the save dialog is what triggers the storage permission request asserted
        // next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertNotNull(shadowOf(p).getLastRequestedPermission());
        // A denial is delivered by hand, and it only produces a toast.
        p.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请先开启读写权限", lastToast());
        // The permissions are granted in the shadow application before the grant is reported, so
        // the saving code finds them held.
        shadowOf(MyApplication.getApplication()).grantPermissions(storage);
        p.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("图片保存成功", lastToast());
        // The poster is written into the erweima16 folder on external storage. Exactly one
        // non-empty .jpg must appear there.
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "erweima16").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertFalse(saved[0].getName(), saved[0].getName().contains(":")); // shared storage refuses colons
    }
}
