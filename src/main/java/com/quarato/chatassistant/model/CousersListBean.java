/*
 * Same self-typed pattern as AvatarBean: data holds rows of this same class.
 */
package com.quarato.chatassistant.model;

/**
 * A course in a list; also the paged answer that carries them.
 */
public class CousersListBean extends GenericsBaseBean<CousersListBean> {
    public String id;
    public String title;
    public String picUrl;
}
