/*
 * A category: id selects its videos, value holds the title used for tabs, and it also carries a
 * picture, text and a view count.
 */
package com.quarato.chatassistant.model;

import java.io.Serializable;

public class ClassifyBean implements Serializable {
    public String id;
    public String value;
    public String content;
    public String picUrl;
    public int lookNumber;
}
