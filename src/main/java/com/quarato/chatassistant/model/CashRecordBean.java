/*
 * An answer with a list of withdrawal rows. applyStatusStr is the server's own label, and
 * payCertificateUrl matters only when applyStatus is 1.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * One page of withdrawal records; applyStatus 1 means paid, with a certificate picture.
 */
public class CashRecordBean extends BaseBean {

    public List<CashRecoed> data;

    public static class CashRecoed {
        public String createTimeStr;
        public int applyStatus;
        public String applyStatusStr;
        public String money;
        public String payCertificateUrl;
    }
}
