/*
 * Self-nested like LoveProblemTypeBean: the answer fills data, and each plan fills title, remark,
 * a double price and an indate counted in indateUnit units. For example, indate 3 with indateUnit
 * 2 means three months.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * The rights/list answer; each item of data is one membership plan.
 */
public class MemberListBean extends BaseBean {
    public List<MemberListBean> data;
    public String id;
    public String title;
    public String remark;
    public double price;
    public int indate;
    /**
     * 1 day, 2 month, 3 year.
     */
    public int indateUnit;
}
