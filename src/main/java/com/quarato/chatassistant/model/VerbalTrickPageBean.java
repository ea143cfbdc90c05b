/*
 * Maps the verbal-trick home reply: data holds banners and categories, and each category has a
 * name, a remark and child entries. Field names, including categorys and childs, are the keys the
 * parser matches, so renaming one leaves it unfilled.
 */
package com.quarato.chatassistant.model;

import java.util.List;

public class VerbalTrickPageBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<BannerBean> banners;
        public List<Category> categorys;
    }

    public static class Category {
        public String name;
        public String remark;
        public List<CategoryChild> childs;
    }

    /**
     * id is the type of the verbal-trick list the child opens.
     */
    public static class CategoryChild {
        public String id;
        public String name;
    }
}
