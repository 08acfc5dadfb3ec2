/*
 * One page of the message list: the unread count, the total page count and the messages on that
 * page, each with id, title, content, time, status and link. Only a message's status can change
 * after parsing.
 */
package com.cyvatix.xygoodcar.mine.user.model;

import java.util.List;

/**
 * 消息列表：未读数、总页数和当前页的消息
 */
public class Message {

    private int unread;
    private int pages;
    /**
     * Null if the data had no list, so callers must check it before iterating.
     */
    private List<MessageInfo> datas;

    public int getUnread() {
        return unread;
    }

    public int getPages() {
        return pages;
    }

    public List<MessageInfo> getDatas() {
        return datas;
    }

    public static class MessageInfo {
        private String id;
        private String title;
        private String content;
        private String time;
        private int status;// -1 未读
        private String href;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in this file, so a caller can change one message's status in memory
         * without reloading the page.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getHref() {
            return href;
        }
    }
}
