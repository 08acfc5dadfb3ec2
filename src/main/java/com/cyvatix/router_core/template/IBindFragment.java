/*
 * Contract with one method that is handed a support-library Fragment to load view values into.
 */
package com.cyvatix.router_core.template;

import android.support.v4.app.Fragment;

public interface IBindFragment {

    void loadViewValue(Fragment param);
}
