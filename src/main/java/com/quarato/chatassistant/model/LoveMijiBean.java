package com.quarato.chatassistant.model;

/**
 * The "cheats" answer; the same shape as LoveValuableBean.
 */
public class LoveMijiBean extends LoveValuableBean {
}
