/*
 * Lets callers ask an adapter to refresh all of its rows.
 */
package com.cyvatix.car.adapter;

public interface IAdapter {

    void notifyDataSetChanged();
}
