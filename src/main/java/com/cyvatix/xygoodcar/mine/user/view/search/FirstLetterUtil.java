/*
 * Maps a name to its index letter by converting it with Trans2PinYinUtil and upper-casing the
 * first character: text that converts to "zhang" gives "Z", while "1" or empty text gives "#".
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

/**
 * 取名称的首字母（大写），不是字母的归到 "#"
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String name) {
        String pinyin = Trans2PinYinUtil.trans2PinYin(name);
        if (pinyin.length() > 0) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
