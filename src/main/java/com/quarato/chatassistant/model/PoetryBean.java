/*
 * Not a BaseBean: the list sits under showapi_res_body.list, so there is no code or message to
 * check.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * A showapi answer whose body holds a list of lines.
 */
public class PoetryBean {
    public Body showapi_res_body;

    public static class Body {
        public List<String> list;
    }
}
