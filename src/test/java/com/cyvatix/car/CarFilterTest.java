/*
 * Checks the sort popup and the tag popups of the cars tab against the ids the list shows. popup
 * opens a toolbar button's popup and returns the latest popup window Robolectric recorded. pick
 * taps rows in a tag popup and confirms. chips reads the chip row, whose last chip is the reset
 * chip.
 */
package com.cyvatix.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class CarFilterTest extends CarTest {

    private PopupWindow popup(int button) {
        cars.findViewById(button).performClick();
        idle();
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        return pw;
    }

    /** Picks the tag rows of a tag popup and confirms. */
    private void pick(int button, int list, int... positions) {
        View pw = popup(button).getContentView();
        waitFor("tags", () -> ((RecyclerView) pw.findViewById(list)).getAdapter().getItemCount() > 0);
        for (int p : positions) tap(pw.findViewById(list), p);
        pw.findViewById(R.id.btn_confim).performClick();
        idle();
    }

    private String chips() {
        return texts(cars.findViewById(R.id.rv_tag));
    }

    private void tapChip(int position) {
        tap(cars.findViewById(R.id.rv_tag), position);
    }

    @Test
    public void sortPopupOrdersTheListSixWays() {
        openCars();
        rows().scrollBy(0, 100000);                              // on page 2, a new order starts again at page 1
        // Page 2 brings the list from 10 rows to 13.
        waitFor("page 2", () -> rows().getAdapter().getItemCount() == 13);
        // rows, names and orders are parallel by index: the sort row to click, the label the
        // button and chip then show, and the first ten ids expected.
        int[] rows = {R.id.rl_car_price_max, R.id.rl_car_price_min, R.id.rl_first_pay_min, R.id.rl_sales_max,
                R.id.rl_month_pay_min, R.id.rl_default};
        String[] names = {"车价最高", "车价最低", "首付最低", "销量最高", "月供最低", "默认排序"};
        String[] orders = {"2,1,10,5,7,4,3,9,11,12", "13,6,8,12,11,9,3,4,7,5", "13,6,8,12,11,9,3,4,7,1",
                "6,8,3,13,4,7,12,9,2,11", "13,6,8,12,11,9,3,4,5,7", "1,2,3,4,5,6,7,8,9,10"};
        for (int i = 0; i < rows.length; i++) {
            PopupWindow pw = popup(R.id.btn_solt);
            pw.getContentView().findViewById(rows[i]).performClick();
            String order = orders[i];
            // Each expected order holds ten ids, page 1 only, because a new order drops the loaded
            // page 2.
            waitFor(names[i], () -> order.equals(ids()));
            assertEquals(names[i], ((Button) cars.findViewById(R.id.btn_solt)).getText().toString());
            assertEquals(names[i] + "|重置|", chips());
            // The popup closes once a sort is chosen.
            assertTrue(!pw.isShowing());
        }
        // Runs two seconds of queued main-looper work before scrolling again, as CarListTest does
        // between loads.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        rows().scrollBy(0, 100000);                              // the new order loads its page 2 too
        waitFor("page 2 of the new order", () -> rows().getAdapter().getItemCount() == 13);
    }

    @Test
    public void popupsSetChipsAndChipsFilterTheList() {
        openCars();
        pick(R.id.btn_first_pay, R.id.rv_data, 1);               // 首付 1-2万
        waitFor("first pay 1-2万", () -> "3,4,6,8,9,11,12".equals(ids()));
        pick(R.id.btn_month_pay, R.id.rv_data, 1);               // 月供 2000-3000
        // The two ranges together match no car, so the list is empty and the hint shows.
        waitFor("nothing matches both", () -> "".equals(ids()));
        assertEquals(View.VISIBLE, cars.findViewById(R.id.tv_hiht).getVisibility());
        assertEquals("1-2万|2000-3000|重置|", chips());
        // Tapping a value chip drops only that filter.
        tapChip(0);                                              // drops 首付
        waitFor("monthly only", () -> "13".equals(ids()));
        assertEquals("2000-3000|重置|", chips());
        pick(R.id.btn_other, R.id.rv_car_price_data, 1);        // 车价 10-15万
        waitFor("price and monthly", () -> "".equals(ids()));
        assertEquals("2000-3000|10-15万|重置|", chips());
        // Chip 2 is the reset chip here; it clears every filter and restores the default first
        // page.
        tapChip(2);                                              // "重置"
        waitFor("all cars", () -> "1,2,3,4,5,6,7,8,9,10".equals(ids()));
        assertEquals("", chips());
        // Rows of both lists in one popup are confirmed together, which adds two chips at once.
        View other = popup(R.id.btn_other).getContentView();
        tap(other.findViewById(R.id.rv_car_price_data), 1);      // 10-15万
        tap(other.findViewById(R.id.rv_car_type_data), 1);       // SUV
        other.findViewById(R.id.btn_confim).performClick();
        waitFor("SUV of 10-15万", () -> "12".equals(ids()));
        assertEquals("10-15万|SUV|重置|", chips());
    }
}
