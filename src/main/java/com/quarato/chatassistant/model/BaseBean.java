/*
 * Serializable so that any answer subclass can travel in a Bundle; each subclass adds its own data
 * field.
 */
package com.quarato.chatassistant.model;

import java.io.Serializable;

/**
 * The envelope of every API answer: code 200 means OK, any other code comes with a message.
 */
public class BaseBean implements Serializable {
    public int code;
    public String message;
}
