/*
 * Self-nested page of the user's own questions; each row has an id, the question, the answer and
 * createTime as text.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * A page of the user's own questions; the answer is null until a mentor replies.
 */
public class MyQuestionListBean extends BaseBean {
    public String id;
    public String question;
    public String answer;
    public String createTime;
    public List<MyQuestionListBean> data;
}
