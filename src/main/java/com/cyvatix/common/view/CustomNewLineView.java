/*
 * Overrides LinearLayout's onLayout so the children are placed in a three-column grid, sized from
 * the view's measured width and height and from the number of children.
 */
package com.cyvatix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomNewLineView extends LinearLayout {
	abstract static class Adapter<T> {
		public abstract int getSize();

		public abstract T getItem(int position);

		public abstract View getView(int position, ViewGroup parent);
	}
	private Adapter adapter;
	int indexs[] = { 1 };

	public CustomNewLineView(Context context) {
		super(context);
	}

	public CustomNewLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomNewLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Lays the children out three per row
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int num = 3, cnum = 0;
		int childCount = getChildCount();
		// Returning here with no children also keeps the height calculation below from dividing by
		// zero.
		if (childCount == 0) {
			return;
		}
		// Each column is a third of the measured width, and row height assumes childCount / 3
		// rows: with 6 children and a measured height of 600, height is 600 * 3 / 6 = 300.
		int width = getMeasuredWidth() / num, line_num = 1;
		int height = (getMeasuredHeight() * num) / childCount;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			// Once three children fill a row, wrap to the next one, so child index 3 starts row 2
			// at column 0.
			if (cnum >= num) {
				line_num += 1;
				cnum = 0;
			}
			childView.layout(childView.getMeasuredWidth() * cnum,
					(line_num - 1) * childView.getMeasuredHeight(),
					(cnum + 1) * width, line_num * height);
			cnum += 1;
		}
	}

}
