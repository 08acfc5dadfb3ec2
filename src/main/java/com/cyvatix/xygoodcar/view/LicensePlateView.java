/*
 * Builds eight equal-width bordered boxes in a row. Once setKeyboardContainerLayout runs, it also
 * builds a 10-column key panel whose taps go through onKey. mIndex is the cursor shared by input
 * and panel: each key fills box mIndex and advances it, delete steps it back, and showKeys refills
 * the panel after every key. setKeyboardContainerLayout and setInputListener must both run before
 * the row is tapped or a key is pressed, because the click handler and onKey use the panel, its
 * adapter and the listener directly.
 */
package com.cyvatix.xygoodcar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A row of plate character boxes filled from its own key panel: provinces for the first box,
 * digits and letters for the others. The eighth box (new-energy plates) goes away with
 * hideLastView(). When every shown box is filled, inputComplete gets the plate.
 */
public class LicensePlateView extends LinearLayout {

    /**
     * 31 provinces plus the delete key make 32 keys, which fill four rows at 10 columns.
     */
    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤",
            "青", "藏", "川", "宁", "琼", "删除"};

    /**
     * 10 digits, 24 letters and the delete key make 35 keys.
     */
    private static final String[] LETTERS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "Q", "W", "E", "R", "T", "Y", "U", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L",
            "Z", "X", "C", "V", "B", "N", "M", "删除"};

    /**
     * onKey compares each key's text with this value, so it must stay equal to the last entry of
     * both key arrays.
     */
    private static final String DELETE = "删除";

    private TextView[] mTextViews = new TextView[8];

    /**
     * Number of boxes in use: 8, or 7 after hideLastView().
     */
    private int mCount = 8;

    /**
     * Index of the next box to fill.
     */
    private int mIndex;

    private GridView mKeyboard;

    private ArrayAdapter<String> mKeyAdapter;

    private InputListener mInputListener;

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = dp(2);
        // All eight boxes are always created; hideLastView only hides the eighth one.
        for (int i = 0; i < mTextViews.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), 0xFF999999);
            textView.setBackground(border);
            // Width 0 with weight 1 splits the row equally among the shown boxes, and a GONE box
            // takes no share.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(textView, params);
            mTextViews[i] = textView;
        }
        // A tap anywhere on the row rebuilds the keys for the current box before showing the
        // panel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeys();
                mKeyboard.setVisibility(View.VISIBLE);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The key panel is added to the bottom of the given container and stays hidden until the
     * plate is tapped.
     */
    public void setKeyboardContainerLayout(RelativeLayout container) {
        mKeyboard = new GridView(getContext());
        mKeyboard.setNumColumns(10);
        mKeyboard.setBackgroundColor(0xFFD2D5DB);
        mKeyboard.setHorizontalSpacing(dp(4));
        mKeyboard.setVerticalSpacing(dp(4));
        mKeyboard.setPadding(dp(4), dp(4), dp(4), dp(4));
        mKeyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView key = (TextView) super.getView(position, convertView, parent);
                key.setGravity(Gravity.CENTER);
                key.setPadding(0, dp(10), 0, dp(10));
                // Clears the list item's minimum height, so the 10dp top and bottom padding alone
                // sets the key height.
                key.setMinHeight(0);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                key.setBackgroundColor(Color.WHITE);
                return key;
            }
        };
        mKeyboard.setAdapter(mKeyAdapter);
        mKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(mKeyAdapter.getItem(position));
            }
        });
        // The adapter is filled once here so the panel has keys, then hidden until the row is
        // tapped.
        showKeys();
        mKeyboard.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(mKeyboard, params);
    }

    /**
     * Provinces while the first box is next, else digits and letters.
     */
    private void showKeys() {
        mKeyAdapter.clear();
        // After one province is entered, mIndex is 1 and the letter keys appear. Deleting it
        // brings mIndex back to 0 and the provinces return.
        mKeyAdapter.addAll(Arrays.asList(mIndex == 0 ? PROVINCES : LETTERS));
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            // Delete does nothing at the first box. Otherwise it clears the last filled box and
            // tells the listener.
            if (mIndex > 0) {
                mIndex--;
                mTextViews[mIndex].setText("");
                mInputListener.deleteContent();
            }
        } else if (mIndex < mCount) {
            mTextViews[mIndex].setText(key);
            mIndex++;
            // With 7 boxes, the seventh key makes mIndex 7, and boxes 0 to 6 are joined into a
            // plate such as 京A12345.
            if (mIndex == mCount) {
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < mCount; i++) {
                    content.append(mTextViews[i].getText());
                }
                mInputListener.inputComplete(content.toString());
            }
        }
        // Runs after every key, including ignored ones, so the panel switches as mIndex crosses 0.
        showKeys();
    }

    public void onSetTextColor(int colorRes) {
        for (TextView textView : mTextViews) {
            // colorRes is a color resource id and is resolved to a color for each box.
            textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    public void setInputListener(InputListener listener) {
        mInputListener = listener;
    }

    /**
     * Leaves the seven boxes of an ordinary plate.
     */
    public void hideLastView() {
        mTextViews[mTextViews.length - 1].setVisibility(View.GONE);
        // With mCount at 7, onKey completes after the seventh box, and the hidden eighth box is
        // never joined.
        mCount = mTextViews.length - 1;
    }

    /**
     * The system keyboard has opened: the key panel goes away.
     */
    public void setEtVisible() {
        mKeyboard.setVisibility(View.GONE);
    }

    /**
     * A touch at window point (x, y) outside the plate and its key panel sets the panel's
     * visibility.
     */
    public void setEtVisible(int visibility, float x, float y) {
        // A touch on the row or on the shown panel leaves the panel as it is, so pressing keys
        // does not hide it.
        if (!isTouchIn(this, x, y) && !isTouchIn(mKeyboard, x, y)) {
            mKeyboard.setVisibility(visibility);
        }
    }

    private boolean isTouchIn(View view, float x, float y) {
        // A hidden view never contains the touch, so while the panel is gone only the row's bounds
        // count.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        // x and y must be window coordinates, the same frame as getLocationInWindow. For example,
        // a 200x50 view at (20, 300) contains (219, 349) but not (220, 349).
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    public interface InputListener {
        void inputComplete(String content);

        void deleteContent();
    }
}
