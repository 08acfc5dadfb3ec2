/*
 * Declares an empty type that has no fields and defines no methods.
 */
package com.cyvatix.xygoodcar.mine.user.model;

public class CarServiceBean {
}
