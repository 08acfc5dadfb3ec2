/*
 * Checks the brand picker reached from the cars tab: its grouped list, the letter bar that scrolls
 * it, and how choosing a row filters the car list and its chips. openBrands relies on openCars
 * having set main and cars.
 */
package com.cyvatix.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.cyvatix.car.activity.BrandActivity;
import com.cyvatix.car.view.QuickLocationBar;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class BrandTest extends CarTest {

    private BrandActivity openBrands() {
        cars.findViewById(R.id.btn_brand).performClick();
        BrandActivity brands = follow(main, BrandActivity.class);
        RecyclerView list = brands.findViewById(R.id.rv_data);
        waitFor("brands", () -> list.getAdapter().getItemCount() == 12);
        return brands;
    }

    private static void touchLetter(QuickLocationBar bar, int index) {
        long t = SystemClock.uptimeMillis();
        // The bar is split into 27 equal slots and the touch lands mid-slot: index 10 on a
        // 270-pixel bar gives y = 10.5 * 270 / 27 = 105.
        float y = (index + 0.5f) * bar.getHeight() / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
    }

    @Test
    @Config(qualifiers = "h320dp")                               // a short screen: not all brands fit
    public void brandsAreGroupedTheLetterBarJumpsAndABrandFiltersTheList() {
        openCars();
        BrandActivity brands = openBrands();
        RecyclerView list = brands.findViewById(R.id.rv_data);
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("*|不限品牌|A|奥迪|B|本田|D|大众|"));
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // On the 320dp-high screen, row 10 starts out below the visible rows, so the jump has
        // something to prove.
        assertTrue("J shown before the jump", lm.findLastVisibleItemPosition() < 10);
        touchLetter(brands.findViewById(R.id.ql_char), 10);     // "J": the 吉利 group, position 10
        idle();
        // After the jump, row 10 must be on screen; the message carries the visible range in case
        // of failure.
        assertTrue(lm.findFirstVisibleItemPosition() + ".." + lm.findLastVisibleItemPosition(), lm.findLastVisibleItemPosition() >= 10);
        tap(list, 5);                                            // 本田
        // Choosing a brand finishes the picker, and the cars tab reloads with only ids 3, 4 and 5
        // plus that brand's chip.
        assertTrue(brands.isFinishing());
        waitFor("本田 cars", () -> "3,4,5".equals(ids()));
        assertEquals("本田|重置|", texts(cars.findViewById(R.id.rv_tag)));
        // "不限品牌" drops the brand chip
        brands = openBrands();
        // Row 1 is the no-brand row.
        tap(brands.findViewById(R.id.rv_data), 1);
        waitFor("all cars", () -> "1,2,3,4,5,6,7,8,9,10".equals(ids()));
        assertEquals("", texts(cars.findViewById(R.id.rv_tag)));
    }
}
