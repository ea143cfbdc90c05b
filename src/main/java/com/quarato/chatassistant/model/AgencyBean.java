/*
 * Holds the agency summary under data. Total and buying member counts are ints, while today's and
 * yesterday's new members and every money amount are strings, kept exactly as the server sends
 * them.
 */
package com.quarato.chatassistant.model;

/**
 * Agency figures; the member counts of today and yesterday come as text.
 */
public class AgencyBean extends BaseBean {

    public AgencyData data;

    public static class AgencyData {
        public int totalMemberNum;
        public String dayMemberNum;
        public String yesterdayMemberNum;
        public int dayBuyMemberNum;
        public int totalBuyMemberNum;
        public String dayMoney;
        public String monthMoney;
        public String lastMonthMoney;
        public String totalMonthMoney;
        public String cashMoney;
    }
}
