/*
 * Subclasses fix T, often to themselves, so that one class describes both the answer and its rows.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * An answer whose data is a list of T.
 */
public class GenericsBaseBean<T> extends BaseBean {
    public List<T> data;
}
