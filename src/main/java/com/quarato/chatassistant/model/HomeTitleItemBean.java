/*
 * A section heading; CoursesPageBean.Section extends it with a course list.
 */
package com.quarato.chatassistant.model;

public class HomeTitleItemBean {
    public String id;
    public String titleName;
}
