/*
 * Serializable page of new-car listings that holds page and count metadata plus a list of
 * NewCarInfo entries. Each entry is a flat record of names, price, payment strings and a cover
 * path. Every accessor stores or returns its value unchanged, except getCover, which prefixes a
 * host.
 */
package com.cyvatix.common.entity;

import java.io.Serializable;
import java.util.List;

public class NewCar implements Serializable {

    /**
     * Exposed through getPage and setPage rather than under its own field name.
     */
    private int pages;
    private int counts;

    /**
     * Stays null until setDatas runs, because no empty list is created here.
     */
    private List<NewCarInfo> datas;

    public int getPage() {
        return pages;
    }

    public int getCounts() {
        return counts;
    }

    public List<NewCarInfo> getDatas() {
        return datas;
    }

    public void setPage(int pages) {
        this.pages = pages;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDatas(List<NewCar.NewCarInfo> datas) {
        this.datas = datas;
    }

    /**
     * Serializable record for one car. Prices and repayments remain strings exactly as set, and
     * nothing here parses or formats them.
     */
    public static class NewCarInfo implements Serializable{
        protected int id;
        protected String name;
        protected String allname;
        protected String price;
        protected String downpayments;
        protected String monthlyrepayment;
        protected String downpayments2;
        protected String monthlyrepayment2;
        protected String downpaytype;
        /**
         * Holds only a path, which getCover joins to a fixed image host.
         */
        protected String cover;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAllname(String allname) {
            this.allname = allname;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDownpayments(String downpayments) {
            this.downpayments = downpayments;
        }

        public void setMonthlyrepayment(String monthlyrepayment) {
            this.monthlyrepayment = monthlyrepayment;
        }

        public void setDownpayments2(String downpayments2) {
            this.downpayments2 = downpayments2;
        }

        public void setMonthlyrepayment2(String monthlyrepayment2) {
            this.monthlyrepayment2 = monthlyrepayment2;
        }

        public void setDownpaytype(String downpaytype) {
            this.downpaytype = downpaytype;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAllname() {
            return allname;
        }

        public String getPrice() {
            return price;
        }

        public String getDownpayments() {
            return downpayments;
        }

        public String getMonthlyrepayment() {
            return monthlyrepayment;
        }

        public String getDownpayments2() {
            return downpayments2;
        }

        public String getMonthlyrepayment2() {
            return monthlyrepayment2;
        }

        public String getDownpaytype() {
            return downpaytype;
        }

        public String getCover() {
            // Joins the host and path by plain concatenation, so cover is expected to begin with a
            // slash. A null cover yields the host followed by the text null.
            return "http://image.autotrade.example" + cover;
        }
    }




}
