/*
 * Turns grouped brand data into one flat, sorted list of brand entries for the alphabet list. Each
 * entry keeps the brand name, logo and id, plus an index letter computed from the name. The list
 * is then sorted with LetterComparator.
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

import com.cyvatix.car.model.Brand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactModel {
    private String index;
    private String name;//品牌名称
    private String pic;//品牌LOGO
    private int id;//品牌id

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public ContactModel(String name, int id, String pic) {
        // The index is computed once, here, from the name; ContactsAdapter compares the indexes of
        // neighbouring entries to decide where headers appear.
        this.index = FirstLetterUtil.getFirstLetter(name);
        this.name = name;
        this.pic = pic;

        this.id = id;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * 将品牌分组列表展开，并按首字母排序
     *
     * @return
     */
    public static List<ContactModel> getContacts(List<Brand> datas) {
        List<ContactModel> contacts = new ArrayList<>();
        // The outer loop walks the groups and the inner loop walks each group's BrandInfo list;
        // for example, groups holding 2 and 3 brands produce 5 entries.
        for (int i = 0; i < datas.size(); i++) {
            Brand brand = datas.get(i);
            for (int j = 0; j < brand.getList().size(); j++) {
                Brand.BrandInfo brandInfo = brand.getList().get(j);
                contacts.add(new ContactModel(brandInfo.getName(), brandInfo.getId(), brandInfo.getPic()));
            }
        }
        // The list is sorted only after every group has been flattened, so the order no longer
        // follows the grouping of the input.
        Collections.sort(contacts, new LetterComparator());

        return contacts;
    }

}
