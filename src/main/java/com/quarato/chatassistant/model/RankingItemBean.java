/*
 * One class serves as reply and item: data nests it, and each item maps only name.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * The word/ranking answer; each item of data is one hot search phrase.
 */
public class RankingItemBean extends BaseBean {
    public List<RankingItemBean> data;
    public String name;
}
