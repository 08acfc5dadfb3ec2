/*
 * A view contract: results keyed by requestCode reach success or failure, plus loading-dialog
 * hooks.
 */
package com.cyvatix.common.interactive;

import android.content.Context;

public interface IShowView extends IBaseView {

    <T> void success(final T data, final int requestCode) ;

    <T> void failure(final int requestCode);

    Context getContext();

    void showDialog();

    void hideDialog();
}
