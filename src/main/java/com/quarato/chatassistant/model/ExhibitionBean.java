/*
 * Both row and answer: data lists ExhibitionBean rows, each with an id, an image link and text.
 */
package com.quarato.chatassistant.model;

/**
 * A show-group or exhibition item (picture and text); also the list answer that carries them.
 */
public class ExhibitionBean extends GenericsBaseBean<ExhibitionBean> {
    public String id;
    public String imgUrl;
    public String content;
}
