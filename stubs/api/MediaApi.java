package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in (see ApiServer): the course, video, FM, avatar and exhibition requests. */
final class MediaApi implements ApiServer.Route {

    private final ApiServer s;

    private MediaApi(ApiServer s) {
        this.s = s;
    }

    static void register(final ApiServer s) {
        MediaApi api = new MediaApi(s);
        for (String path : new String[]{"user/curriculum", "display/surface/type", "display/surface/list",
                "video/type", "video/list", "video/like", "curriculum/index", "curriculum/list", "curriculum/detail",
                "curriculum/comment/add", "avatar/type", "avatar/list", "display/picture/list", "display/text/list"}) {
            s.route(path, api);
        }
    }

    @Override
    public Object answer(ApiServer.Request r) {
        ApiServer.User u = r.user();
        switch (r.path) {
            case "display/surface/type":
                return ApiServer.ok(s.list("showTypes"));
            case "video/type":
                return ApiServer.ok(s.list("videoTypes"));
            case "avatar/type":
                return ApiServer.ok(s.list("avatarTypes"));
            case "avatar/list":
                return ApiServer.ok(s.where("avatars", "typeId", r.param("typeId")));
            case "display/surface/list":
                return ApiServer.ok(r.page(s.where("showItems", "typeId", r.param("typeId"))));
            case "display/picture/list":
                return ApiServer.ok(r.page(s.where("pictures", "", "")));
            case "display/text/list":
                return ApiServer.ok(r.page(s.where("texts", "", "")));
            case "video/list": {
                // The count holds the data's likes plus one per user who liked it
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject v : r.page(s.where("videos", "typeId", r.param("typeId")))) {
                    String mark = "like:video:" + v.get("id").getAsString();
                    int likes = v.get("like").getAsInt();
                    for (ApiServer.User each : s.users.values()) {
                        likes += each.marks.contains(mark) ? 1 : 0;
                    }
                    v = v.deepCopy();
                    v.addProperty("like", likes);
                    v.addProperty("likeStatus", u != null && u.marks.contains(mark) ? 1 : 0);
                    out.add(v);
                }
                return ApiServer.ok(out);
            }
            case "video/like":
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (s.where("videos", "id", r.param("id")).isEmpty()) {
                    return ApiServer.fail(404, "视频不存在");
                }
                return u.marks.add("like:video:" + r.param("id")) ? ApiServer.ok(null) : ApiServer.fail(400, "您已经赞过了");
            case "curriculum/index": {
                // Each section with its first three courses
                List<Object> sections = new ArrayList<>();
                for (JsonObject section : s.where("courseSections", "", "")) {
                    List<JsonObject> courses = s.where("courses", "typeId", section.get("id").getAsString());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", section.get("id"));
                    m.put("titleName", section.get("titleName"));
                    m.put("list", courses.subList(0, Math.min(3, courses.size())));
                    sections.add(m);
                }
                return ApiServer.ok(sections);
            }
            case "curriculum/list": {
                // type 1 = FM, otherwise the courses of the section typeId
                if (r.intParam("type", 0) != 1) {
                    return ApiServer.ok(r.page(s.where("courses", "typeId", r.param("typeId"))));
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject fm : r.page(s.where("fms", "", ""))) {
                    fm = fm.deepCopy();
                    fm.add("picUrl", fm.get("bannerUrl"));
                    out.add(fm);
                }
                return ApiServer.ok(out);
            }
            case "curriculum/detail": {
                List<JsonObject> found = s.where("courses", "id", r.param("id"));
                if (found.isEmpty()) {
                    return ApiServer.fail(404, "课程不存在");
                }
                // Free courses play (type 1) and join the user's courses; paid ones stay locked
                JsonObject course = found.get(0), d = course.deepCopy();
                boolean free = course.get("free").getAsInt() == 1;
                d.addProperty("type", free ? 1 : 0);
                if (!d.has("cataLogs")) {
                    d.add("cataLogs", new JsonArray());
                }
                // Approved reviews, then the user's own, which await review
                JsonArray comments = d.has("comments") ? d.getAsJsonArray("comments") : new JsonArray();
                if (u != null) {
                    for (Object c : u.records("courseComments")) {
                        if (((JsonObject) c).get("courseId").equals(course.get("id"))) {
                            comments.add((JsonObject) c);
                        }
                    }
                    if (free) {
                        u.records("courses").remove(course);
                        u.records("courses").add(0, course);
                    }
                }
                d.add("comments", comments);
                return ApiServer.ok(d);
            }
            case "curriculum/comment/add": {
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (r.param("content").isEmpty()) {
                    return ApiServer.fail(400, "请输入评价内容");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", s.nextId());
                c.addProperty("courseId", r.param("id"));
                c.addProperty("name", u.name);
                c.addProperty("content", r.param("content"));
                c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                u.records("courseComments").add(c);
                return ApiServer.ok(null);
            }
            default: // user/curriculum: the free courses the user has opened, latest first
                return u == null ? ApiServer.NOT_LOGGED_IN : ApiServer.ok(r.page(u.records("courses")));
        }
    }
}
