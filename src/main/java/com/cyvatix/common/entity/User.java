/*
 * Plain in-memory implementation of IUser. Every setter stores its argument as given and every
 * getter returns the field unchanged, with no validation and no defaults beyond Java's zero and
 * null. The phone accessors map onto the mobile field, and every other property uses its own field
 * name.
 */
package com.cyvatix.common.entity;

public class User implements IUser {

    /**
     * 图片头像
     */
    private String photo;

    /**
     * 订单数量
     */
    private int orders;
    /**
     * 车辆数量
     */
    private int cars;
    /**
     * 预约数量
     */
    private int reservations;
    /**
     * 出生日期
     */
    private String birthday;
    private int updateclient;
    /**
     * Stored and returned verbatim, and nothing in this class derives it.
     */
    private String key;
    /**手机号*/
    private String mobile;
    private String loantoken;
    /**
     * 性别
     */
    private int sex;


    /**
     * 昵称
     */
    private String nickname;

    /**
     * 关于
     */
    private String aboutus;

    @Override
    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public String getAboutus() {
        return aboutus;
    }

    /**
     * Writes the mobile field, since there is no separate phone field.
     */
    @Override
    public void setPhone(String phone) {
        this.mobile = phone;
    }

    @Override
    public String getPhone() {
        return mobile;
    }

    public String getLoantoken() {
        return loantoken;
    }

    public int getUpdateclient() {
        return updateclient;
    }

    public String getKey() {
        return key;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCars() {
        return cars;
    }

    public int getOrders() {
        return orders;
    }

    public int getReservations() {
        return reservations;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public void setLoantoken(String loantoken) {
        this.loantoken = loantoken;
    }

    @Override
    public void setUpdateclient(int updateclient) {
        this.updateclient = updateclient;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void setSex(int sex) {
        // Sex is a bare int with no range enforced here, so any value round-trips.
        this.sex = sex;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void setCars(int cars) {
        // Any int is accepted, negative ones included, because the count is stored directly.
        this.cars = cars;
    }

    @Override
    public void setOrders(int orders) {
        this.orders = orders;
    }

    @Override
    public void setReservations(int reservations) {
        this.reservations = reservations;
    }

    @Override
    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
