package com.quarato.chatassistant.model;

/**
 * The answer to opening a question page; only code and message are read.
 */
public class QuestionBean extends BaseBean {
}
