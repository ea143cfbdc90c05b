/*
 * One catalogue lesson with its name, size text and video address; it is Serializable so a list of
 * them can go into arguments.
 */
package com.quarato.chatassistant.model;

import java.io.Serializable;

public class CouserCataLogsItem implements Serializable {
    public String name;
    public String videoSize;
    public String videoLink;
}
