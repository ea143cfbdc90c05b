/*
 * Self-nested page: data holds question rows, each with its answer, like count and like status;
 * membersCanWatch is a plain int.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * A page of answered questions; every row has the same fields.
 */
public class MyQuestionBean extends BaseBean {
    public String id;
    public String question;
    public String answer;
    public int likeCount;
    /**
     * 1 when this user has liked the question.
     */
    public int likeStatus;
    public int membersCanWatch;
    public List<MyQuestionBean> data;
}
