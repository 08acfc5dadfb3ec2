/*
 * Eagerly created singleton with a helper for TextView drawables.
 */
package com.cyvatix.common.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewHelp {

    private static final ViewHelp ourInstance = new ViewHelp();

    public static ViewHelp getInstance() {
        return ourInstance;
    }

    private ViewHelp() {
    }

    /**
     * 把图片放在文字上方
     */
    public void setImgForViewTop(TextView textView, Drawable drawable) {
        // setCompoundDrawables draws the drawable within its own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }
}
