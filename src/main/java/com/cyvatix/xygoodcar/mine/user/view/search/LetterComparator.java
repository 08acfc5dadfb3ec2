/*
 * Orders contacts by their index string and puts "#" after all letters: ("B", "#") gives -1 and
 * ("#", "A") gives 1, while two letters follow plain String order.
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class LetterComparator implements Comparator<ContactModel> {

    @Override
    public int compare(ContactModel o1, ContactModel o2) {
        // Both indexes must be non-null, because equals is called on the first and compareTo on
        // both.
        String index1 = o1.getIndex();
        String index2 = o2.getIndex();
        if (index1.equals(index2)) {
            return 0;
        }
        if ("#".equals(index1)) {
            return 1;
        }
        if ("#".equals(index2)) {
            return -1;
        }
        return index1.compareTo(index2);
    }
}
