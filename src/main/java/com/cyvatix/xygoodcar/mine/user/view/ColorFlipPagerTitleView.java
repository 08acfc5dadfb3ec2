/*
 * A single-line, centered tab title for a MagicIndicator navigator that switches its text color
 * between two values as its tab is selected or deselected.
 */
package com.cyvatix.xygoodcar.mine.user.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 指示器标题：选中时显示 selectedColor，否则显示 normalColor
 */
public class ColorFlipPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colors are 0 until they are set, and 0 is a fully transparent color, so call both
     * setters before the first selection change.
     */
    private int mNormalColor;
    private int mSelectedColor;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // index and totalCount are ignored; the color switches at once, with no blending between
        // the two colors.
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }
}
