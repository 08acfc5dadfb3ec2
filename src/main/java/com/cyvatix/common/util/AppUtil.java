/*
 * Static helpers that read the app's version from the package manager, derive a device ID from the
 * lengths of Build fields, hide the soft keyboard and report whether an active network is
 * connected.
 */
package com.cyvatix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 应用版本、设备标识、键盘、网络
 */
public class AppUtil {

    /**
     * 版本号(versionCode)
     */
    public static int getLocalVersion(Context context) {
        // Stays 0 if the package lookup throws.
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 版本名(versionName)
     */
    public static String getLocalVersionName(Context context) {
        // Stays an empty string when the package cannot be found.
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 由设备的Build信息拼出的伪唯一ID，不需要权限
     */
    public static String getPesudoUniqueID() {
        // "35" followed by twelve digits, one per Build field, each the field's length modulo 10,
        // so the result is always 14 characters; a field of length 13 adds the digit 3. Devices
        // whose fields have the same lengths get the same ID.
        return "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as not connected.
        return info != null && info.isConnected();
    }
}
