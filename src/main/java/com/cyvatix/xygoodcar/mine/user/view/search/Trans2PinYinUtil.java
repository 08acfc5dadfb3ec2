/*
 * Converts each character of str (which must not be null) to its first toneless pinyin reading
 * from pinyin4j, keeping only lowercase letters. Characters with no reading are appended
 * unchanged.
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音（不带声调，小写），非汉字原样保留
 */
public class Trans2PinYinUtil {

    public static String trans2PinYin(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins != null && pinyins.length > 0) {
                // 取第一个读音，去掉声调数字和 ü 的 ":" 标记，如 "lu:3" -> "lu"
                sb.append(pinyins[0].replaceAll("[^a-z]", ""));
            } else {
                // pinyin4j returns null for characters it has no reading for, such as digits,
                // Latin letters and punctuation, so these pass through as they are.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
