/*
 * Checks the whole string against the phone number pattern, so partial matches fail.
 */
package com.cyvatix.common.util;

import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * 手机号：1开头的11位数字，第二位3-9
     */
    public static boolean TestPhone(String phone) {
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
