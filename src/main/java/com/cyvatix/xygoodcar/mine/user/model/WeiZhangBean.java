/*
 * List of violation records from a query; each record holds only strings, so the points deducted
 * and the fine must be parsed before any sum or comparison.
 */
package com.cyvatix.xygoodcar.mine.user.model;

import java.util.List;

/**
 * 违章查询结果
 */
public class WeiZhangBean {

    /**
     * Null when the data had no list, and callers must handle that case before showing results.
     */
    private List<DataBean> lists;

    public List<DataBean> getLists() {
        return lists;
    }

    public static class DataBean {
        private String act;//违章行为
        private String archiveno;//决定书编号
        private String area;//违章地点
        private String code;//违章代码
        private String date;//违章时间
        private String fen;//扣分
        private String money;//罚款
        private String wzcity;//违章城市

        public String getAct() {
            return act;
        }

        public String getArchiveno() {
            return archiveno;
        }

        public String getArea() {
            return area;
        }

        public String getCode() {
            return code;
        }

        public String getDate() {
            return date;
        }

        public String getFen() {
            return fen;
        }

        public String getMoney() {
            return money;
        }

        public String getWzcity() {
            return wzcity;
        }
    }
}
