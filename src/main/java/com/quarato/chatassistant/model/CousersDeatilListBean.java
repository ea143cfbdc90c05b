/*
 * VideoCourseDetailFragment.bindDetail splits data into the header title and picture, the
 * introduction, the catalogue together with type, and the comments.
 */
package com.quarato.chatassistant.model;

import java.util.ArrayList;

/**
 * A course detail. type 1 means this user may play its lessons.
 */
public class CousersDeatilListBean extends BaseBean {
    public Data data;

    public static class Data {
        public String id;
        public String title;
        public String picUrl;
        public String introduction;
        public int type;
        public ArrayList<CouserCataLogsItem> cataLogs;
        public ArrayList<CouserCommentItem> comments;
    }
}
