/*
 * data is a single string here, rather than an object or a list.
 */
package com.quarato.chatassistant.model;

/**
 * An answer whose data is a plain string (an order to pay, an activation result).
 */
public class DataStringBean extends BaseBean {
    public String data;
}
