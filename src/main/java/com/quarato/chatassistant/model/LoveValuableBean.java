/*
 * Holds a public list of items, each made only of string fields, on top of what BaseBean supplies.
 */
package com.quarato.chatassistant.model;

import java.io.Serializable;
import java.util.List;

public class LoveValuableBean extends BaseBean {

    public List<LoveValuableItem> data;

    /**
     * This inner class is not static, so creating an item needs an enclosing LoveValuableBean
     * instance.
     */
    public class LoveValuableItem implements Serializable {
        public String wechat;
        public String number;
        public String author;
        public String title;
        public String date;
        public String thumbnail;
        public String id;

        public LoveValuableItem() {
        }
    }
}
