package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in (see ApiServer): the question, love-secret, poem, article and collection requests. */
final class QuestionApi {

    static void register(final ApiServer s) {
        // The five stages ("time") and the categories ("type") of one stage
        s.route("youaskianswer/time", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                return ApiServer.ok(s.list("stages"));
            }
        });
        s.route("youaskianswer/category", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                List<JsonObject> out = s.where("questionCategories", "stage", r.param("time"));
                for (JsonObject c : out) {
                    c.add("value", c.get("title"));
                }
                return ApiServer.ok(out);
            }
        });
        s.route("youaskianswer/list", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject q : s.where("questions", "category", r.param("type"))) {
                    if (q.get("stage").getAsString().equals(r.param("time"))) {
                        rows.add(row(s, q, r.user()));
                    }
                }
                return ApiServer.ok(r.page(rows));
            }
        });
        s.route("youaskianswer/search", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject q : s.where("questions", "id", "")) {
                    if ((q.get("question").getAsString() + q.get("answer").getAsString()).contains(r.param("keyword"))) {
                        rows.add(row(s, q, r.user()));
                    }
                }
                return ApiServer.ok(r.page(rows));
            }
        });
        s.route("youaskianswer/like", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (find(s, "questions", r.param("id")) == null) {
                    return ApiServer.fail(404, "问题不存在");
                }
                return u.marks.add("like:q:" + r.param("id")) ? ApiServer.ok("") : ApiServer.fail(400, "您已经赞过了");
            }
        });
        s.route("youaskianswer/detail", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                JsonObject q = find(s, "questions", r.param("id"));
                if (q == null) {
                    return ApiServer.fail(404, "问题不存在");
                }
                // Members-only answers stay locked: no membership is ever granted
                return q.has("membersCanWatch") ? ApiServer.fail(1006, "开通会员即可查看") : ApiServer.ok(row(s, q, r.user()));
            }
        });
        s.route("youaskianswer/my/ask", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                JsonObject c = find(s, "questionCategories", r.param("type"));
                if (r.param("question").isEmpty() || c == null || !c.get("stage").getAsString().equals(r.param("time"))) {
                    return ApiServer.fail(400, "请填写问题并选择阶段和类型");
                }
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", s.nextId());
                q.put("question", r.param("question"));
                q.put("time", r.param("time"));
                q.put("type", r.param("type"));
                q.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                u.records("questions").add(q);
                return ApiServer.ok(q);
            }
        });
        s.route("youaskianswer/my/question", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                List<Object> mine = new ArrayList<>(u.records("questions"));
                Collections.reverse(mine);
                return ApiServer.ok(r.page(mine));
            }
        });
        s.route("cheats", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                return ApiServer.ok(r.page(s.where("secrets", "id", "")));
            }
        });
        // Love poems, in the outside API's own envelope
        s.route("showapi/1211-1", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("list", s.list("poems"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("showapi_res_code", 0);
                m.put("showapi_res_body", body);
                return m;
            }
        });
        // An article's collect state and comments; opening it records the watch history
        s.route("article/detail", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                JsonObject a = article(s, r.param("id"));
                if (a == null) {
                    return ApiServer.fail(404, "文章不存在");
                }
                ApiServer.User u = r.user();
                if (u != null) {
                    u.records("watched").remove(r.param("id"));
                    u.records("watched").add(0, r.param("id"));
                }
                Map<String, Object> m = ApiServer.ok(a);
                m.put("collect", u != null && u.records("collects").contains(r.param("id")) ? 1 : 0);
                m.put("comments", a.has("comments") ? a.get("comments") : new JsonArray());
                return m;
            }
        });
        s.route("user/collect/add", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (article(s, r.param("id")) == null) {
                    return ApiServer.fail(404, "文章不存在");
                }
                if (u.records("collects").contains(r.param("id"))) {
                    return ApiServer.fail(400, "已经收藏过了");
                }
                u.records("collects").add(0, r.param("id"));
                return ApiServer.ok(null);
            }
        });
        s.route("user/collect/cancel", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (!u.records("collects").remove(r.param("id"))) {
                    return ApiServer.fail(400, "还没有收藏");
                }
                Map<String, Object> m = ApiServer.ok(null);
                m.put("message", "取消收藏成功");
                return m;
            }
        });
        s.route("user/collect", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                return articles(s, r, "collects");
            }
        });
        s.route("user/watch", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                return articles(s, r, "watched");
            }
        });
        s.route("page/article/", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                JsonObject a = article(s, r.rest);
                return a == null ? page("文章不存在", "") : page(a.get("title").getAsString(), a.get("content").getAsString());
            }
        });
        s.route("page/question/", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                JsonObject q = find(s, "questions", r.rest);
                return q == null ? page("问题不存在", "") : page(q.get("question").getAsString(),
                        q.has("membersCanWatch") ? "开通会员即可查看" : q.get("answer").getAsString());
            }
        });
    }

    /** The entry of a data list with this id, or null. */
    static JsonObject find(ApiServer s, String key, String id) {
        List<JsonObject> found = s.where(key, "id", id);
        return id.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    /** An article, or a chat case, whose page opens at the same address; null if neither has the id. */
    static JsonObject article(ApiServer s, String id) {
        JsonObject a = find(s, "articles", id);
        return a != null ? a : find(s, "cases", id);
    }

    /** A question as the lists show it: likes counted over all users, the caller's own like, no members-only answer. */
    static JsonObject row(ApiServer s, JsonObject q, ApiServer.User u) {
        JsonObject o = q.deepCopy();
        String mark = "like:q:" + q.get("id").getAsString();
        int likes = q.get("likeCount").getAsInt();
        for (ApiServer.User each : s.users.values()) {
            likes += each.marks.contains(mark) ? 1 : 0;
        }
        o.addProperty("likeCount", likes);
        o.addProperty("likeStatus", u != null && u.marks.contains(mark) ? 1 : 0);
        if (o.has("membersCanWatch")) {
            o.remove("answer");
        }
        return o;
    }

    /** The user's collected or watched articles, newest first, paged. */
    static Object articles(ApiServer s, ApiServer.Request r, String kind) {
        ApiServer.User u = r.user();
        if (u == null) {
            return ApiServer.NOT_LOGGED_IN;
        }
        List<JsonObject> out = new ArrayList<>();
        for (Object id : u.records(kind)) {
            out.add(article(s, (String) id));
        }
        return ApiServer.ok(r.page(out));
    }

    static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }
}
