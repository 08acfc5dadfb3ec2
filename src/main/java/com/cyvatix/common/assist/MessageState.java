/*
 * Process-wide singleton that keeps every registered ImageView showing one of two message icons,
 * chosen by a shared flag. When isHasRead is true the views show new_message, otherwise
 * message_default. register paints the current icon at once, and updateState repaints all held
 * views only when the flag changes. Views stay referenced until unBind removes them.
 */
package com.cyvatix.common.assist;

import android.widget.ImageView;

import com.cyvatix.common.R;

import java.util.ArrayList;
import java.util.List;

public class MessageState {


    private boolean isHasRead;
    private List<ImageView> views;
    private static final MessageState ourInstance = new MessageState();

    public static MessageState getInstance() {
        return ourInstance;
    }

    private MessageState() {
        this.views = new ArrayList<>();
    }

    /**
     * 注册图片
     *
     * @param view
     */
    public void register(ImageView view) {
        if (!isHasRead) {
            view.setImageResource(R.drawable.message_default);
        } else {
            view.setImageResource(R.drawable.new_message);
        }
        views.add(view);
    }

    /**
     * 消息
     *
     * @param isHasRead
     */
    public void updateState(boolean isHasRead) {
        // An unchanged state repaints nothing, so repeated identical updates cost no work.
        if (this.isHasRead != isHasRead) {
            this.isHasRead = isHasRead;
            for (ImageView view : views) {
                if (!isHasRead) {
                    view.setImageResource(R.drawable.message_default);
                } else {
                    view.setImageResource(R.drawable.new_message);
                }
            }
        }
    }

    public void updateState(int count) {
        // For example, a count of 3 sets the flag and shows new_message, while 0 or any negative
        // count shows message_default.
        updateState(count > 0);
    }

    public void unBind(ImageView view) {
        views.remove(view);
    }

}
