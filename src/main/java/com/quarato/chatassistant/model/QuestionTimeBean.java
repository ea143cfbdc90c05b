/*
 * The reply and each entry share one class: data nests it, and entries fill only id and title.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * A question stage or category list; each entry is read as id and title.
 */
public class QuestionTimeBean extends BaseBean {
    public String id;
    public String title;
    public List<QuestionTimeBean> data;
}
