/*
 * Lays out four 300-by-100 children in a 900-wide CustomNewLineView and reads back each child's
 * left and top edges, which shows how the view wraps its children into rows.
 */
package com.cyvatix.common;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.cyvatix.AppTest;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.view.CustomNewLineView;

import org.junit.Test;

public class CustomNewLineViewTest extends AppTest {

    @Test
    public void childrenFillRowsOfThree() {
        CustomNewLineView grid = new CustomNewLineView(MyApplication.getApplication());
        for (int i = 0; i < 4; i++) {
            grid.addView(new View(MyApplication.getApplication()), new ViewGroup.LayoutParams(300, 100));
        }
        // An exact width of 900 fits three 300-wide children in a row, so children 0 to 2 land at
        // x 0, 300 and 600, and child 3 wraps to x 0 one row down, at y 100, the height of the
        // first row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 200);
        StringBuilder places = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            places.append(grid.getChildAt(i).getLeft()).append(',').append(grid.getChildAt(i).getTop()).append(' ');
        }
        assertEquals("0,0 300,0 600,0 0,100 ", places.toString());
    }
}
