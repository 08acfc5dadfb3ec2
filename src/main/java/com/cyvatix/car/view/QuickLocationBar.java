/*
 * Draws 27 index labels, "*" and then A to Z, in equal rows down the view, and turns touches into
 * letter callbacks. onTouchEvent maps the touch Y to a row, stores it in choose and notifies the
 * listener only when the row changes. onDraw reads choose to paint that row red and the others
 * grey. Lifting or cancelling the touch resets choose to -1, so nothing stays highlighted.
 */
package com.cyvatix.car.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of index letters. Touching or sliding over it reports each newly touched letter.
 * "*" stands for the top of the list.
 */
public class QuickLocationBar extends View {

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchLetterChangedListener mListener;
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickLocationBar(Context context) {
        super(context);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row gets an equal share of the height, e.g. 540 px / 27 = 20 px. The text size is
        // 70% of the smaller of row height and view width.
        float singleHeight = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(singleHeight, getWidth()) * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FFE8372E") : Color.parseColor("#FF666666"));
            // ascent is negative, so (row - ascent - descent) / 2 is the baseline offset that
            // centres the glyph box vertically inside its row.
            float y = singleHeight * i + (singleHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y as a fraction of the height, scaled to rows: Y = 205 on a 540 px view gives 205 / 540
        // * 27 = 10.25, so index 10, "J".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Rows beyond either end, from sliding past the bar, are ignored, and staying on
                // the same row sends no repeat callback.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (mListener != null) {
                        mListener.touchLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event keeps the rest of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
