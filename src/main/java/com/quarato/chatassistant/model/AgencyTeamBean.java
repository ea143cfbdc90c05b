/*
 * The data rows serve both the income list and the team list, so each row carries the fields of
 * both. Money values come as strings, and member counts come as ints, split into buying and
 * non-buying for today and for yesterday.
 */
package com.quarato.chatassistant.model;

import java.util.List;

/**
 * One page of the income list or of the team list.
 */
public class AgencyTeamBean extends BaseBean {

    public List<AgencyTeam> data;

    public static class AgencyTeam {
        public String id;
        public String name;
        public String portraitUrl;
        public String createTimeStr;
        public String proportion;
        public String agencyMoney;
        public int agency;
        public int todayBuyMemberCount;
        public int todayNotBuyMemberCount;
        public int yesterdayBuyMemberCount;
        public int yesterdayNotBuyMemberCount;
        public String yesterdayMoney;
        public String money;
    }
}
