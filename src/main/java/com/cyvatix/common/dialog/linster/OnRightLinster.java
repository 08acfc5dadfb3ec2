/*
 * Single-method callback handed the dialog view when its right action fires.
 */
package com.cyvatix.common.dialog.linster;

public interface OnRightLinster {

    void onClick(IDialogView dialogView);

}
