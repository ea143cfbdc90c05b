/*
 * Listed in HomePageBean.Data.excellenceFms and in LoveTalkItemBean; studyNum is a count held as
 * an int.
 */
package com.quarato.chatassistant.model;

/**
 * An FM programme; videoLink is the address of its audio.
 */
public class FMItemBean {
    public String id;
    public String title;
    public String bannerUrl;
    public String author;
    public int studyNum;
    public String videoLink;
}
