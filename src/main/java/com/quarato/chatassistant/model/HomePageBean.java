/*
 * Home answer: data groups the contact link, a payment message, banners, featured FM programmes
 * and featured articles as VideoItemBean rows. version is typed only as Object, so its shape is
 * not fixed here.
 */
package com.quarato.chatassistant.model;

import java.util.List;

public class HomePageBean extends BaseBean {
    public Data data;

    public static class Data {
        public LinkInfo linkInfo;
        public String paySuccessMessage;
        public List<BannerBean> banners;
        public List<FMItemBean> excellenceFms;
        /**
         * Present only when a newer app version exists.
         */
        public Object version;
        public List<VideoItemBean> articleExcellences;
    }

    public static class LinkInfo {
        public String linkWechat;
    }
}
