/*
 * Activity that performs only the default creation and sets no content view of its own.
 */
package com.cyvatix.common.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class ProxyLoginActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
