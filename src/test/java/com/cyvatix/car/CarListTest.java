/*
 * Checks the cars tab list: paging to its end, pull-to-refresh, and keyword search with its chip
 * and empty hint. search types a keyword and fires the IME search action, as the keyboard's search
 * key would.
 */
package com.cyvatix.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class CarListTest extends CarTest {

    private void search(String keyword) {
        EditText et = cars.findViewById(R.id.et_car_name);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void listLoadsMoreToTheLastPageAndRefreshes() {
        openCars();
        String page1 = texts(rows());
        assertTrue(page1, page1.contains("奥迪A4L 2023款 40 TFSI 时尚动感型|厂商指导价：  32.18万|一成购|首付3.22万|月供9010元"));
        assertTrue(page1, page1.contains("奥迪Q5L 2023款 40 TFSI 荣享进取型|厂商指导价：  39.68万|轻松购|首付11.9万|月供8641元"));
        // Scrolling far past the end triggers load-more; page 2 adds three rows, taking the list
        // from 10 to 13.
        rows().scrollBy(0, 100000);
        waitFor("page 2", () -> rows().getAdapter().getItemCount() == 13);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // page 2 of 2 was the last: scrolling to the end again loads nothing
        SmartRefreshLayout refresh = cars.findViewById(R.id.refreshLayout);
        // Moving up and then back to the end reaches the end again; since page 2 was the last
        // page, no loading footer appears.
        rows().scrollBy(0, -300);
        rows().scrollBy(0, 100000);
        assertFalse(texts(refresh).contains("加载中..."));
        // The list must be at the top before the pull; the header then shows the refreshing text
        // while page 1 reloads.
        rows().scrollToPosition(0);
        idle();
        pull(refresh);
        assertTrue(texts(refresh), texts(refresh).contains("正在刷新..."));
        waitFor("page 1 again", () -> rows().getAdapter().getItemCount() == 10);
        // The refresh resets the list to page 1 in the default order.
        assertEquals("1,2,3,4,5,6,7,8,9,10", ids());
        // a refresh makes the next pages loadable again
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        rows().scrollBy(0, 100000);
        waitFor("page 2 again", () -> rows().getAdapter().getItemCount() == 13);
    }

    @Test
    public void keywordSearchSetsAChipAndEmptyResultShowsTheHint() {
        openCars();
        TextView hint = cars.findViewById(R.id.tv_hiht);
        search("卡罗拉");
        // Only car 8 matches the keyword, and the keyword becomes a chip next to the reset chip.
        waitFor("one car", () -> "8".equals(ids()));
        assertTrue(texts(cars.findViewById(R.id.rv_tag)), texts(cars.findViewById(R.id.rv_tag)).contains("卡罗拉|重置|"));
        search("火星车");
        // A keyword with no match empties the list and makes the hint visible.
        waitFor("no car", () -> hint.getVisibility() == View.VISIBLE);
        assertEquals("没有更多数据了~", hint.getText().toString());
        assertEquals("", ids());
        // an empty search drops the keyword chip and shows all cars again
        search("");
        waitFor("all cars", () -> rows().getAdapter().getItemCount() == 10);
        assertEquals("", texts(cars.findViewById(R.id.rv_tag)));
        assertEquals(View.GONE, hint.getVisibility());
    }
}
