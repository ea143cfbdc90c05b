package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in (see ApiServer): the verbal-trick and membership requests (trick lists, plans, orders). */
final class MemberApi {

    /** Only a user whose membership is on (vip 1) is a member; the stand-in never turns it on. */
    static boolean member(ApiServer.User u) {
        return u != null && u.vip == 1;
    }

    static void register(final ApiServer s) {
        // Hot search phrases: the data's ranking, then every keyword that found tricks, by times searched.
        final Map<String, Integer> searches = new LinkedHashMap<>();
        for (JsonElement e : s.list("ranking")) {
            searches.put(e.getAsJsonObject().get("name").getAsString(), 0);
        }
        s.route("rights/list", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                return ApiServer.ok(s.list("plans"));
            }
        });
        s.route("words/switch", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("words", member(r.user()) ? "1" : "0");
                data.put("switch", "1");
                return ApiServer.ok(data);
            }
        });
        // Categories in memberTypes are for members only; rows marked vip are locked for non-members (reply masked) and unmarked for members.
        s.route("word/list", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                boolean member = member(r.user());
                if (!member && s.list("memberTypes").contains(new com.google.gson.JsonPrimitive(r.param("type")))) {
                    return ApiServer.fail(1006, "开通会员即可查看该类话术");
                }
                String keyWord = r.param("keyWord");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : s.where("tricks", "type", r.param("type"))) {
                    if (o.get("title").getAsString().contains(keyWord)) {
                        JsonObject row = o.deepCopy();
                        if (member) {
                            row.remove("vip");
                        } else if (row.has("vip")) {
                            row.addProperty("content", "开通会员后可见");
                        }
                        rows.add(row);
                    }
                }
                if (!keyWord.isEmpty() && !rows.isEmpty() && r.pageNum() == 1) {
                    searches.put(keyWord, searches.containsKey(keyWord) ? searches.get(keyWord) + 1 : 1);
                }
                return ApiServer.ok(r.page(rows));
            }
        });
        s.route("word/ranking", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                List<Map.Entry<String, Integer>> sorted = new ArrayList<>(searches.entrySet());
                sorted.sort(new java.util.Comparator<Map.Entry<String, Integer>>() {
                    @Override
                    public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                        return b.getValue() - a.getValue();
                    }
                });
                List<Map<String, String>> data = new ArrayList<>();
                for (Map.Entry<String, Integer> e : sorted) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("name", e.getKey());
                    data.add(row);
                }
                return ApiServer.ok(data);
            }
        });
        // An order for the plan, stored unpaid; nothing here ever grants membership.
        s.route("payment/createPayment", new ApiServer.Route() {
            @Override
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                List<JsonObject> plan = s.where("plans", "id", r.param("id"));
                if (r.param("id").isEmpty() || plan.isEmpty()) {
                    return ApiServer.fail(400, "请选择会员权益");
                }
                if (!r.param("payType").equals("1") && !r.param("payType").equals("2")) {
                    return ApiServer.fail(400, "不支持的支付方式");
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderNo", "M" + s.nextId());
                order.put("planId", r.param("id"));
                order.put("amount", plan.get(0).get("price").getAsDouble());
                order.put("payType", r.param("payType"));
                order.put("orderType", r.param("orderType"));
                order.put("status", "unpaid");
                u.records("orders").add(order);
                return ApiServer.ok("out_trade_no=" + order.get("orderNo") + "&total_amount=" + order.get("amount")
                        + "&subject=" + plan.get(0).get("title").getAsString());
            }
        });
    }
}
