/*
 * Profile contract with plain getters and setters for nickname, phone, photo, birthday, sex, key,
 * loan token, update flag and the counts of cars, orders and reservations.
 */
package com.cyvatix.common.entity;

public interface IUser {


    void setAboutus(String aboutus);

    String getAboutus();

    /**
     * In User these phone accessors read and write the mobile field.
     */
    void setPhone(String phone);
    String getPhone();

    public String getLoantoken();

    public int getUpdateclient();

    public String getKey() ;

    public String getNickname();

    public int getSex();

    public String getBirthday();

    public int getCars();

    public int getOrders();

    public int getReservations();

    public String getPhoto();

    public void setLoantoken(String loantoken);

    public void setUpdateclient(int updateclient) ;

    public void setKey(String key);

    public void setNickname(String nickname) ;

    public void setSex(int sex) ;

    public void setBirthday(String birthday);

    public void setCars(int cars) ;

    public void setOrders(int orders) ;

    public void setReservations(int reservations);

    public void setPhoto(String photo);


}
