/*
 * One class is both row and answer: data lists AvatarBean rows, each with its image and text.
 */
package com.quarato.chatassistant.model;

/**
 * A couple avatar; also the list answer that carries them.
 */
public class AvatarBean extends GenericsBaseBean<AvatarBean> {
    public String id;
    public String imageUrl;
    public String content;
}
