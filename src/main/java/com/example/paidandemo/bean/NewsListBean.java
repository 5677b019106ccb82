/*
 * Holds a page of messages with their text, time and read state.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class NewsListBean {

    /**
     * Nothing here assigns list, so it is null unless a reply filled it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * is_read 0 marks an unread message.
     */
    public static class ListBean {

        private String content;
        private String created_at;
        private int is_read;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
