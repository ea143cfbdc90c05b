/*
 * One comment; WebViewFragment shows its name and content, and createTime is kept as text.
 */
package com.quarato.chatassistant.model;

import java.io.Serializable;

public class CouserCommentItem implements Serializable {
    public String id;
    public String name;
    public String content;
    public String createTime;
}
