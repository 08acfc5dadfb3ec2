/*
 * Declares three profile edits (name, sex, birthday), each taking form fields and a tag.
 */
package com.cyvatix.xygoodcar.mine.user.presenter;

import java.util.Map;

public interface IEditDataPresenter {

    void editName(Map<String, Object> data,int tag);

    void editSex(Map<String, Object> data,int tag);

    void editBirthday(Map<String, Object> data,int tag);
}
