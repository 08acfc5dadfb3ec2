/*
 * One booking record holding its id, its status and its arrival time, all as text; status is
 * compared as a string, not as a number.
 */
package com.cyvatix.xygoodcar.mine.user.model;

/**
 * 预约记录（保养、洗车）
 */
public class RushListBean {

    private String id;
    private String status;// 1 预约中，2 取消预约，其他 服务完成
    private String arrival_time;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getArrival_time() {
        return arrival_time;
    }
}
