/*
 * Single-method callback handed the dialog view when its left action fires.
 */
package com.cyvatix.common.dialog.linster;

public interface OnLeftLinster {

    void onClick(IDialogView dialogView);

}
