/*
 * One class serves as the page reply and as each case: data nests it, and each case fills id,
 * title and content.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * Both the answer of one page of "case" and each chat case in its data list.
 */
public class PracticeListItemBean extends BaseBean {
    public List<PracticeListItemBean> data;
    public String id;
    public String title;
    public String content;
}
