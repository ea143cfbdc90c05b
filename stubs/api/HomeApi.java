package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in (see ApiServer): the home screens' requests (home feed, star signs, cases, user centre) and the star-sign API. */
final class HomeApi {

    private static final String[] PERIODS = {"day", "tomorrow", "week", "month", "year"};
    private static final String[] NAMES = {"今日", "明日", "本周", "本月", "今年"};
    private static final String[] LUCK = {"", "宜守不宜攻，少做决定。", "有些波折，放慢脚步。", "平稳顺利，按部就班。", "状态不错，适合主动出击。", "运势极佳，心想事成。"};

    static void register(final ApiServer s) {
        // Page-1 loads of each case type: the "N人已学习" of case/type
        final Map<String, Integer> looks = new HashMap<>();
        s.route("index/info", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                // The FMs of the user's sex (1 male, 0 female; 1 without a user) and those for both
                List<JsonObject> fms = new ArrayList<>();
                for (JsonObject fm : s.where("fms", "", "")) {
                    if (!fm.has("sex") || fm.get("sex").getAsInt() == (u == null ? 1 : u.sex)) {
                        fms.add(fm);
                    }
                }
                List<Map<String, Object>> articles = new ArrayList<>();
                for (JsonObject a : s.where("articles", "", "")) {
                    String mark = "like:article:" + a.get("id").getAsString();
                    int likes = 0;
                    for (ApiServer.User other : s.users.values()) {
                        likes += other.marks.contains(mark) ? 1 : 0;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.get("id").getAsString());
                    m.put("title", a.get("title").getAsString());
                    m.put("picUrl", a.get("picUrl").getAsString());
                    m.put("videoLink", a.get("videoLink").getAsString());
                    m.put("showVip", a.get("showVip").getAsInt());
                    m.put("like", likes);
                    m.put("likeStatus", u != null && u.marks.contains(mark) ? 1 : 0);
                    articles.add(m);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("linkInfo", Collections.singletonMap("linkWechat", s.data.get("linkWechat").getAsString()));
                d.put("paySuccessMessage", s.data.get("paySuccessMessage").getAsString());
                d.put("banners", s.list("banners"));
                d.put("excellenceFms", fms);
                d.put("articleExcellences", articles);
                return ApiServer.ok(d);
            }
        });
        s.route("showapi/872-1", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                Map<String, Object> m = new LinkedHashMap<>();
                List<JsonObject> signs = s.where("starSigns", "star", r.param("star"));
                if (r.param("star").isEmpty() || signs.isEmpty()) {
                    m.put("showapi_res_code", -1);
                    m.put("showapi_res_error", "star参数错误");
                    return m;
                }
                Date now = new Date();
                String[] times = {new SimpleDateFormat("yyyy-MM-dd").format(now),
                        new SimpleDateFormat("yyyy-MM-dd").format(new Date(now.getTime() + 86400000L)),
                        new SimpleDateFormat("yyyy年第w周").format(now), new SimpleDateFormat("yyyy年M月").format(now),
                        new SimpleDateFormat("yyyy年").format(now)};
                String[] needs = {"", "needTomorrow", "needWeek", "needMonth", "needYear"};
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("star", r.param("star"));
                for (int i = 0; i < 5; i++) {
                    if (i == 0 || r.param(needs[i]).equals("1")) {
                        body.put(PERIODS[i], fortune(signs.get(0), i, times[i]));
                    }
                }
                m.put("showapi_res_code", 0);
                m.put("showapi_res_error", "");
                m.put("showapi_res_body", body);
                return m;
            }
        });
        s.route("user/detail", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("token", u.token);
                m.put("name", u.name);
                m.put("portraitUrl", u.portraitUrl);
                m.put("vip", u.vip);
                m.put("vipTime", "");
                m.put("sex", u.sex);
                m.put("isMobileBinding", 1);
                m.put("agency", u.agency);
                // the app keeps this under its one agency-code key: a member's is the inviting agent's
                m.put("agencyCode", u.agency == 1 ? u.agencyCode : u.inviter);
                return ApiServer.ok(m);
            }
        });
        s.route("user/detail/edit", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.refuse(401, "请先登录");
                }
                u.sex = r.intParam("sex", u.sex);
                return ApiServer.ok(null);
            }
        });
        s.route("word", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("banners", s.where("banners", "type", "0"));
                d.put("categorys", s.list("trickCategories"));
                return ApiServer.ok(d);
            }
        });
        s.route("case/type", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                List<JsonObject> types = new ArrayList<>();
                for (JsonObject t : s.where("caseTypes", "", "")) {
                    Integer n = looks.get(t.get("id").getAsString());
                    t = t.deepCopy();
                    t.addProperty("lookNumber", n == null ? 0 : n);
                    types.add(t);
                }
                return ApiServer.ok(types);
            }
        });
        s.route("case", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                if (r.pageNum() == 1) {
                    Integer n = looks.get(r.param("typeId"));
                    looks.put(r.param("typeId"), n == null ? 1 : n + 1);
                }
                return ApiServer.ok(r.page(s.where("cases", "typeId", r.param("typeId"))));
            }
        });
    }

    /** A sign's fortune for period i: ratings 1..5 drawn from the sign, period and date, texts by rating. */
    private static Map<String, Object> fortune(JsonObject sign, int i, String time) {
        int seed = Math.abs((sign.get("star").getAsString() + PERIODS[i] + time).hashCode());
        int[] stars = {seed % 5 + 1, seed / 5 % 5 + 1, seed / 25 % 5 + 1, seed / 125 % 5 + 1};
        String prefix = sign.get("name").getAsString() + NAMES[i];
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("time", time);
        f.put("summary_star", stars[0]);
        f.put("love_star", stars[1]);
        f.put("work_star", stars[2]);
        f.put("money_star", stars[3]);
        f.put("lucky_direction", sign.get("direction").getAsString());
        f.put("lucky_color", sign.get("color").getAsString());
        f.put("lucky_num", String.valueOf(seed / 625 % 9 + 1));
        f.put("grxz", sign.get("grxz").getAsString());
        f.put("general_txt", prefix + "整体运势：" + LUCK[stars[0]]);
        f.put("love_txt", prefix + "爱情运势：" + LUCK[stars[1]]);
        f.put("work_txt", prefix + "事业运势：" + LUCK[stars[2]]);
        f.put("money_txt", prefix + "财运：" + LUCK[stars[3]]);
        return f;
    }
}
