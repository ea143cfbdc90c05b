/*
 * Gathers string keys for stored preferences, the page size shared by paged lists, and fixed
 * values that are sent to the API server or built from its address.
 */
package config;

import http.HttpClient;

/**
 * Preference keys and fixed values.
 */
public class AppConstants {

    /**
     * These are keys only; the values under them are read and written elsewhere, so renaming a
     * string loses whatever was already stored under the old one.
     */
    public static final String TOKEN = "token";
    public static final String KEY_NAME = "name";
    public static final String KEY_PORTRAIT_URL = "portrait";
    public static final String KEY_SEX = "sex";
    public static final String AGENCY_CODE = "agency_code";

    /** true while the agreement must still be shown. */
    public static final String KEY_SHOW_AGREEMENT = "show_agreement";

    public static final String MENTOR_WECHAT_KEY = "mentor_wechat";

    public static final String KEY_VIP = "vip";
    public static final String KEY_AGENCY = "agency";
    public static final String KEY_MONEY_PIC = "money_pic";
    public static final String KEY_SETTING = "setting";
    public static final String HOME_DATA_KEY = "home_data";
    public static final String PAY_SUCCESS_KEY = "pay_success";
    public static final String IS_RATED = "is_rated";
    public static final String BACK_LOCKED = "back_locked";
    public static final String PERMISSION_REQUESTED = "permission_requested";
    public static final String SHOW_SEX_DIALOG = "show_sex_dialog";
    public static final String SP_KEY_SHOW_GROUP_TIP = "show_group_tip";
    public static final String USER_INFO = "user_info";
    public static final String USER_ID = "user_id";
    public static final String USER_DETAIL = "user_detail";

    /**
     * Page size of paged lists: a reply holding fewer items than this is treated as the last page.
     */
    public static final int PAGE_SIZE = 10;

    /** Sent as bannelVersionNum. */
    public static final String APP_VERSION = "anr005";

    /** Page addresses on the API server, followed by an id. */
    public static final String ARTICLE_URL = HttpClient.getBaseUrl() + "page/article/";
    /**
     * Both page addresses are fixed once, when this class initialises, from HttpClient's base URL
     * at that moment; a later setBaseUrl does not change them.
     */
    public static final String QUESTION_DETAIL_URL = HttpClient.getBaseUrl() + "page/question/";

    /** Put before content the user copies. */
    public static final String SHARE_PREFIX = "来自聊天助手：";
}
