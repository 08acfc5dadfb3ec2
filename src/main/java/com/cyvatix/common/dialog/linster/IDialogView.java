/*
 * Receives a dialog's left, right and middle actions, with one method for each.
 */
package com.cyvatix.common.dialog.linster;

public interface IDialogView {

    void onLeftClick();

    void onRightClick();

    void onMiddleClick();

}
