/*
 * An article detail answer that holds the user's collect flag and the article's comments.
 */
package com.quarato.chatassistant.model;

import java.util.List;

public class ArticleDetailBean extends BaseBean {
    /**
     * 1 when the user has collected the article.
     */
    public int collect;
    public List<CouserCommentItem> comments;
}
