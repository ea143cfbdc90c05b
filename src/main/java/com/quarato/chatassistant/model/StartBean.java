/*
 * Maps the star-sign fortune reply, which does not extend BaseBean: showapi_res_code sits at the
 * top and showapi_res_body holds the sign plus one Fortune per period. All five periods share the
 * Fortune shape, with star scores as ints and lucky values and texts as strings.
 */
package com.quarato.chatassistant.model;

/**
 * The star-sign fortune answer (showapi 872-1).
 */
public class StartBean {
    public int showapi_res_code;
    public Body showapi_res_body;

    public static class Body {
        public String star;
        public Fortune day;
        public Fortune tomorrow;
        public Fortune week;
        public Fortune month;
        public Fortune year;
    }

    /**
     * The stars are 0 to 5.
     */
    public static class Fortune {
        public String time;
        public int summary_star;
        public int work_star;
        public int love_star;
        public int money_star;
        public String lucky_direction;
        public String lucky_color;
        public String lucky_num;
        public String grxz;
        public String general_txt;
        public String love_txt;
        public String work_txt;
        public String money_txt;
    }
}
