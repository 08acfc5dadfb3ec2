package com.cyvatix.xygoodcar.view.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card around the store picker of the booking pages; it only needs the support card look.
 */
public class CardView extends android.support.v7.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
