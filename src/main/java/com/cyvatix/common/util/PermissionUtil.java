/*
 * A singleton helper that asks only for the runtime permissions an activity does not yet hold. It
 * removes granted entries from a copy of the array and returns true if none remain. Otherwise it
 * sends one request for the rest and returns false, and the answer then arrives in the activity's
 * onRequestPermissionsResult under requestCode.
 */
package com.cyvatix.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionUtil {

    private PermissionUtil() {

    }

    private static final PermissionUtil ourInstance = new PermissionUtil();

    public static PermissionUtil getInstance() {
        return ourInstance;
    }

    /**
     *
     * @param permission 权限列表
     * @return true -> 已具有要求的全部权限
     */
    public boolean checkAndRequestPermissions(String[] permission, Activity activity, int requestCode) {

        boolean hasAllPermission = false;

        //转换为列表，利于使用，比如要移除已去权限
        List<String> list = new ArrayList<>(Arrays.asList(permission));
        // Removing works because the list is a copied ArrayList: Arrays.asList alone is fixed-size
        // and its remove would throw. Removing through the iterator avoids
        // ConcurrentModificationException.
        Iterator<String> it = list.iterator();
        while (it.hasNext()){
            String permissionStr  = it.next();
            //检查是否具有权限
            int permissionResult = ContextCompat.checkSelfPermission(activity, permissionStr);
            if(permissionResult == PackageManager.PERMISSION_GRANTED) {
                it.remove();
            }
       }

        //已具有权限的个数等于原先权限个数间接→具有所有权限
        if (list.size() == 0) {
            // An empty input array also ends here and returns true without sending any request.
            hasAllPermission = true;
        }else {
            //请求权限
            String[] permissionArr = list.toArray(new String[0]);
            ActivityCompat.requestPermissions(activity, permissionArr, requestCode);
        }

        return hasAllPermission;
    }

}
