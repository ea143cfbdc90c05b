/*
 * One class serves as the list reply and as each trick: data nests it, and each trick fills id,
 * title, content and vip.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * The word/list answer; each item of data is one trick: what she said (title) and the replies.
 */
public class VerbalTrickListPageBean extends BaseBean {
    public List<VerbalTrickListPageBean> data;
    public String id;
    public String title;
    public String content;
    /**
     * 1 when the replies are for members only.
     */
    public int vip;
}
