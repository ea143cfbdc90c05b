/*
 * HomePageBean.Data and LoveTalkItemBean rows carry banners in lists.
 */
package com.quarato.chatassistant.model;

/**
 * A banner: type 0 opens an article, 1 plays a video, 2 opens a course; value is the id or link.
 */
public class BannerBean {
    public int type;
    public String value;
    public String picUrl;
}
