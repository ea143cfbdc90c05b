/*
 * Holds one video of a VideoBean page; unlike most beans here it does not extend BaseBean.
 */
package com.quarato.chatassistant.model;

/**
 * likeStatus is 1 when the user liked it; showVip is 1 for members-only items.
 */
public class VideoItemBean {
    public String id;
    public String title;
    public String type;
    public int like;
    public int likeStatus;
    public String picUrl;
    public int showVip;
    public String videoLink;
}
