/*
 * One class for the answer and its rows: the top level fills data, and each row in data fills id,
 * title and picUrl.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * A page of articles (collection or watch history); every row has the same fields.
 */
public class HomeListItemBean extends BaseBean {
    public String id;
    public String title;
    public String picUrl;
    public List<HomeListItemBean> data;
}
