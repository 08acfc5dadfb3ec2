/*
 * Adds an integer order status to the inherited car fields; it reads 0 when the data has no
 * status.
 */
package com.cyvatix.xygoodcar.mine.user.model;

import com.cyvatix.common.entity.NewCar;

/**
 * 订单：车辆信息加订单状态
 */
public class CarOrder extends NewCar.NewCarInfo {

    private int status;

    public int getStatus() {
        return status;
    }
}
