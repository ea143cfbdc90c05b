/*
 * Self-nested: the top level uses only data, and each stage inside it fills id, title, remark and
 * position.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * Both the answer of youaskianswer/time and each stage in its data list.
 */
public class LoveProblemTypeBean extends BaseBean {
    public List<LoveProblemTypeBean> data;
    public String id;
    public String title;
    public String remark;
    public int position;
}
