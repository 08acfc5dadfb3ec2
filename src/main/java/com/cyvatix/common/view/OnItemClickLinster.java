/*
 * Callback that receives the clicked item's position and its view.
 */
package com.cyvatix.common.view;

import android.view.View;

public interface OnItemClickLinster {
    void onItemClick(int position, View v);
}
