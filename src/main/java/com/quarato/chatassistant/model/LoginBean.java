/*
 * data holds the session token together with profile, membership and agency fields. Flags such as
 * vip, sex, isMobileBinding and agency are ints.
 */
package com.quarato.chatassistant.model;

/**
 * Answer of the login, register and user-detail requests.
 */
public class LoginBean extends BaseBean {

    public LoginParamsBean data;

    public static class LoginParamsBean {
        public String token;
        public String name;
        public String portraitUrl;
        public int vip;
        public String vipTime;
        public int sex;
        public int isMobileBinding;
        public int agency;
        public String agencyCode;
        public String moneyPicUrl;
    }
}
