/*
 * A row holder for mixed lists: ViewType says which of the fields below the row uses, and the
 * others can stay null. A row can hold banners, a video, a question stage, one or several FM
 * items, a heading, a StartBean or a verbal-trick category.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * One row of the home and verbal-trick lists; ViewType picks the row layout and the field it shows.
 */
public class LoveTalkItemBean {
    public int ViewType;
    public List<BannerBean> bannerList;
    public VideoItemBean videoItemBean;
    public LoveProblemTypeBean loveProblemTypeBean;
    public FMItemBean fmItemBean;
    public List<FMItemBean> fmItemBeans;
    public HomeTitleItemBean titleItemBean;
    public StartBean startItemBean;
    public VerbalTrickPageBean.Category verbalTrickCategorys;
}
