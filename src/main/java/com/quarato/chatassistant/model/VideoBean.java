package com.quarato.chatassistant.model;

/**
 * One page of teaching videos.
 */
public class VideoBean extends GenericsBaseBean<VideoItemBean> {
}
