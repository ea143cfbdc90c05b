/*
 * Registers the account and agency handlers on an ApiServer; they all work on its shared in-memory
 * users, tokens and SMS codes. At registration it first turns each seeded agent's "incomes" data
 * entries into Income records, dated daysAgo days back from now. Agency links rest on codes: a
 * user's inviter holds the agencyCode they signed up with, so agent() and members() scan every
 * user to step up or down the tree, and the team routes repeat that walk. Money figures are worked
 * out on each request from the stored Income and Cash records rather than kept as totals.
 * Registration and password reset succeed only with the code that sms/check/code last stored for
 * that phone, and they remove it once it is used.
 */
package api;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Part of the backend stand-in (see ApiServer): the account and agency requests (log in, register, SMS codes, agency figures, withdrawals). */
final class AccountApi {

    /** A commission of an agent: a member's purchase times the agent's share (records "incomes"). */
    static class Income {
        String name;
        long time;
        double money, proportion;
    }

    /** A withdrawal application (records "withdrawals"); the stand-in never pays one out. */
    static class Cash {
        long time = System.currentTimeMillis();
        double money;
    }

    static void register(final ApiServer s) {
        // The seeded agents' incomes come from data "incomes" (daysAgo counts from the start)
        for (ApiServer.User u : s.users.values()) {
            for (JsonObject o : u.agency == 1 ? s.where("incomes", "agencyCode", u.agencyCode) : new ArrayList<JsonObject>()) {
                Income i = new Income();
                i.name = o.get("name").getAsString();
                i.time = System.currentTimeMillis() - o.get("daysAgo").getAsLong() * 86400000L;
                i.money = o.get("money").getAsDouble();
                i.proportion = o.get("proportion").getAsDouble();
                u.records("incomes").add(i);
            }
        }
        s.route("user/mobile/login", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = s.users.get(r.param("mobile"));
                if (u == null) {
                    return ApiServer.fail(1001, "该手机号未注册");
                }
                return u.password.equals(r.param("password")) ? session(s, u) : ApiServer.fail(1002, "密码错误");
            }
        });
        // opt 1 login, 2 find password, 3 register; refused with an HTTP error (the callers' success ignores the body)
        s.route("sms/check/code", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                String phone = r.param("phone");
                if (phone.length() != 11) {
                    return ApiServer.refuse(400, "请输入正确手机号");
                }
                if (r.intParam("opt", 0) == 3 && s.users.containsKey(phone)) {
                    return ApiServer.refuse(400, "该手机号已注册");
                }
                if (r.intParam("opt", 0) != 3 && !s.users.containsKey(phone)) {
                    return ApiServer.refuse(400, "该手机号未注册");
                }
                s.sendSms(phone);
                return done("验证码已发送");
            }
        });
        s.route("user/mobile/register", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                String phone = r.param("mobile");
                if (s.users.containsKey(phone)) {
                    return ApiServer.fail(1003, "该手机号已注册");
                }
                if (!r.param("smsCode").equals(s.smsCode(phone))) {
                    return ApiServer.fail(1004, "验证码错误");
                }
                if (r.param("password").isEmpty()) {
                    return ApiServer.fail(1005, "请输入密码");
                }
                s.smsCodes.remove(phone);
                ApiServer.User u = s.addUser(phone, r.param("password"));
                u.sex = r.intParam("sex", 1);
                u.inviter = r.param("agencyCode");
                return session(s, u);
            }
        });
        s.route("user/mobile/findPwd", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = s.users.get(r.param("mobile"));
                if (u == null) {
                    return ApiServer.fail(1001, "该手机号未注册");
                }
                if (!r.param("smsCode").equals(s.smsCode(u.phone))) {
                    return ApiServer.fail(1004, "验证码错误");
                }
                if (r.param("password").isEmpty()) {
                    return ApiServer.fail(1005, "请输入密码");
                }
                s.smsCodes.remove(u.phone);
                u.password = r.param("password");
                return done("密码修改成功");
            }
        });
        s.route("agency/validateCode", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                return agent(s, r.param("agencyCode")) != null ? done("邀请码有效") : ApiServer.fail(1006, "邀请码错误");
            }
        });
        // No valid activation codes exist
        s.route("activationCode", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                return r.user() == null ? ApiServer.NOT_LOGGED_IN : ApiServer.fail(1007, "激活码无效");
            }
        });
        s.route("agency/statistics", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                return u == null ? ApiServer.NOT_LOGGED_IN : ApiServer.ok(figures(u, members(s, u), u.records("incomes")));
            }
        });
        // The whole team: the members of the agent and, below them, of every sub-agent
        s.route("agency/all/statistics", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                List<ApiServer.User> team = members(s, u);
                List<Object> incomes = new ArrayList<>(u.records("incomes"));
                for (int k = 0; k < team.size(); k++) {
                    team.addAll(members(s, team.get(k)));
                    incomes.addAll(team.get(k).records("incomes"));
                }
                return ApiServer.ok(figures(u, team, incomes));
            }
        });
        s.route("agency/cashApply/do", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                ApiServer.User u = r.user();
                if (u == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                Cash c = new Cash();
                try {
                    c.money = Double.parseDouble(r.param("money"));
                } catch (NumberFormatException e) {
                    c.money = 0;
                }
                if (c.money <= 0) {
                    return ApiServer.fail(1008, "请填写正确的提现金额");
                }
                if (c.money > balance(u) + 0.001) {
                    return ApiServer.fail(1009, "提现金额不能大于可提现金额");
                }
                u.records("withdrawals").add(0, c);
                return done("提现申请已提交");
            }
        });
        s.route("agency/cashApply/list", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                if (r.user() == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object o : r.user().records("withdrawals")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Cash) o).time)));
                    m.put("applyStatus", 0);
                    m.put("applyStatusStr", "审核中");
                    m.put("money", money(((Cash) o).money));
                    m.put("payCertificateUrl", "");
                    rows.add(m);
                }
                return ApiServer.ok(r.page(rows));
            }
        });
        s.route("agency/income/list", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                if (r.user() == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object o : r.user().records("incomes")) {
                    Income i = (Income) o;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("portraitUrl", "{base}img/" + i.name + ".png");
                    m.put("createTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(i.time)));
                    m.put("name", i.name);
                    m.put("proportion", String.valueOf((int) i.proportion));
                    m.put("agencyMoney", money(share(i)));
                    rows.add(m);
                }
                return ApiServer.ok(r.page(rows));
            }
        });
        // The agent's members, or those of a sub-agent (agencyId) in the agent's team
        s.route("agency/team/list", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                ApiServer.User me = r.user(), a = me;
                if (me == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                for (ApiServer.User u : s.users.values()) {
                    a = u.id.equals(r.param("agencyId")) ? u : a;
                }
                for (ApiServer.User up = a; up != me; up = agent(s, up.inviter)) {
                    if (up == null) {
                        return ApiServer.fail(1012, "该代理不在您的团队");
                    }
                }
                LocalDate today = LocalDate.now();
                List<Map<String, Object>> rows = new ArrayList<>();
                for (ApiServer.User m : members(s, a)) {
                    int[] counts = new int[4];
                    for (ApiServer.User n : members(s, m)) {
                        int k = day(n.created).equals(today) ? 0 : day(n.created).equals(today.minusDays(1)) ? 2 : -1;
                        if (k >= 0) {
                            counts[k + (income(m, n.name, null) > 0 ? 0 : 1)]++;
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", m.id);
                    row.put("name", m.name);
                    row.put("agency", m.agency);
                    row.put("todayBuyMemberCount", counts[0]);
                    row.put("todayNotBuyMemberCount", counts[1]);
                    row.put("yesterdayBuyMemberCount", counts[2]);
                    row.put("yesterdayNotBuyMemberCount", counts[3]);
                    row.put("yesterdayMoney", money(income(a, m.name, today.minusDays(1))));
                    row.put("money", money(income(a, m.name, null)));
                    rows.add(row);
                }
                return ApiServer.ok(r.page(rows));
            }
        });
        s.route("user/suggestion", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                if (r.user() == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (r.param("content").isEmpty()) {
                    return ApiServer.fail(1010, "请输入反馈内容");
                }
                r.user().records("feedback").add(r.param("content"));
                return done("意见反馈成功");
            }
        });
        s.route("agency/incomeInfo/save", new ApiServer.Route() {
            public Object answer(ApiServer.Request r) {
                if (r.user() == null) {
                    return ApiServer.NOT_LOGGED_IN;
                }
                if (r.param("account").isEmpty()) {
                    return ApiServer.fail(1011, "请输入收款账号");
                }
                r.user().records("incomeInfo").add(r.param("account"));
                return done("收款信息已保存");
            }
        });
    }

    static Map<String, Object> done(String message) {
        Map<String, Object> m = ApiServer.ok(null);
        m.put("message", message);
        return m;
    }

    /** Logs the user in: the LoginBean data. */
    static Map<String, Object> session(ApiServer s, ApiServer.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", s.login(u));
        d.put("name", u.name);
        d.put("portraitUrl", u.portraitUrl);
        d.put("vip", u.vip);
        d.put("sex", u.sex);
        return ApiServer.ok(d);
    }

    /** The agent who owns the code, or null. */
    static ApiServer.User agent(ApiServer s, String code) {
        for (ApiServer.User u : s.users.values()) {
            if (u.agency == 1 && !code.isEmpty() && code.equals(u.agencyCode)) {
                return u;
            }
        }
        return null;
    }

    /** The users who registered with the agent's code. */
    static List<ApiServer.User> members(ApiServer s, ApiServer.User a) {
        List<ApiServer.User> out = new ArrayList<>();
        for (ApiServer.User u : s.users.values()) {
            if (a.agency == 1 && u.inviter.equals(a.agencyCode)) {
                out.add(u);
            }
        }
        return out;
    }

    static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static double share(Income i) {
        return i.money * i.proportion / 100;
    }

    /** The agent's commission from the buyer's purchases, on the day or (null) ever. */
    static double income(ApiServer.User a, String buyer, LocalDate on) {
        double sum = 0;
        for (Object o : a.records("incomes")) {
            Income i = (Income) o;
            sum += i.name.equals(buyer) && (on == null || on.equals(day(i.time))) ? share(i) : 0;
        }
        return sum;
    }

    /** All commissions less all withdrawals applied for. */
    static double balance(ApiServer.User a) {
        double sum = 0;
        for (Object o : a.records("incomes")) {
            sum += share((Income) o);
        }
        for (Object o : a.records("withdrawals")) {
            sum -= ((Cash) o).money;
        }
        return sum;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The AgencyBean data over these members and incomes; cashMoney is always the agent's own balance. */
    static Map<String, Object> figures(ApiServer.User a, List<ApiServer.User> members, List<Object> incomes) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        int joined = 0, joinedYesterday = 0;
        for (ApiServer.User m : members) {
            joined += day(m.created).equals(today) ? 1 : 0;
            joinedYesterday += day(m.created).equals(today.minusDays(1)) ? 1 : 0;
        }
        Set<String> buyers = new HashSet<>(), buyersToday = new HashSet<>();
        double[] sums = new double[4];
        for (Object o : incomes) {
            Income i = (Income) o;
            LocalDate d = day(i.time);
            buyers.add(i.name);
            if (d.equals(today)) {
                buyersToday.add(i.name);
                sums[0] += share(i);
            }
            sums[1] += YearMonth.from(d).equals(month) ? share(i) : 0;
            sums[2] += YearMonth.from(d).equals(month.minusMonths(1)) ? share(i) : 0;
            sums[3] += share(i);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalMemberNum", members.size());
        m.put("dayMemberNum", String.valueOf(joined));
        m.put("yesterdayMemberNum", String.valueOf(joinedYesterday));
        m.put("dayBuyMemberNum", buyersToday.size());
        m.put("totalBuyMemberNum", buyers.size());
        m.put("dayMoney", money(sums[0]));
        m.put("monthMoney", money(sums[1]));
        m.put("lastMonthMoney", money(sums[2]));
        m.put("totalMonthMoney", money(sums[3]));
        m.put("cashMoney", money(balance(a)));
        return m;
    }
}
