/*
 * data lists sections; each Section adds its courses to the id and titleName it inherits from
 * HomeTitleItemBean.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * The course home: sections, each with its title (HomeTitleItemBean: id, titleName) and courses.
 */
public class CoursesPageBean extends GenericsBaseBean<CoursesPageBean.Section> {

    public static class Section extends HomeTitleItemBean {
        public List<CousersListBean> list;
    }
}
