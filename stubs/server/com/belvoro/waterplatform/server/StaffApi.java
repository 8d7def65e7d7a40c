package com.belvoro.waterplatform.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's staff endpoints (part of the server stand-in; see Backend): clocking in, water-worker
 * certification, the platform's finance and sales figures, my team (the users whose parent I am), gifting experience
 * tickets, and the recruitment posts (start data in staff.json) with their sign-ups and resumes.
 */
class StaffApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    static void register(final Backend backend) {
        final Store store = backend.store;
        final Users users = backend.users;
        final JSONArray recruits = Backend.data("staff").getJSONArray("recruits");
        final JSONObject shop = Backend.data("shop");

        backend.on("userManager/punchCard", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                if (users.byId(call.param("userId")) == null) {
                    return Backend.fail("请先登录");
                }
                if (call.param("imgUrl").isEmpty()) {
                    return Backend.fail("请上传打卡照片");
                }
                Store.Punch punch = new Store.Punch();
                punch.userId = call.param("userId");
                punch.imgUrl = call.param("imgUrl");
                synchronized (store) {
                    store.punches.add(punch);
                }
                return Backend.done("打卡成功");
            }
        });

        // Newest first; time (yyyy-MM-dd) keeps only that day's.
        backend.on("userManager/pubchCardRecord", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String day = call.param("time");
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = store.punches.size() - 1; i >= 0; i--) {
                        Store.Punch punch = store.punches.get(i);
                        if (punch.userId.equals(call.param("userId"))
                                && (day.isEmpty() || day.equals(Backend.format("yyyy-MM-dd", punch.time)))) {
                            rows.add(Backend.map("imgUrl", punch.imgUrl, "time", punch.time));
                        }
                    }
                }
                return Backend.ok(Backend.map("recordList", call.page(rows)));
            }
        });

        // The application waits for review (isCertification 1); approving it is no part of the app.
        backend.on("userManager/certification", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("请先登录");
                }
                if ("3".equals(user.type) || user.isCertification == 2) {
                    return Backend.fail("已是送水工");
                }
                if (user.isCertification == 1) {
                    return Backend.fail("审核中");
                }
                for (String name : new String[]{"name", "phone", "province", "city", "town", "idCardCode", "idCardZUrl", "idCardFUrl"}) {
                    if (call.param(name).isEmpty()) {
                        return Backend.fail("请填写完整的认证信息");
                    }
                }
                user.certification = new LinkedHashMap<>(call.params);
                user.isCertification = 1;
                return Backend.done("提交成功,请等待审核");
            }
        });

        // The orders a user paid with a package (payType 4) or an experience ticket (5), newest first.
        backend.on("userManager/yesrCardReord_shiyong", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = store.orders.size() - 1; i >= 0; i--) {
                        Store.Order order = store.orders.get(i);
                        if (order.userId.equals(userId) && order.orderStates >= 2 && (order.payType == 4 || order.payType == 5)) {
                            long time = order.payTime != 0 ? order.payTime : order.orderTime;
                            rows.add(Backend.map("cardType", order.payType == 5 ? 4 : cardTypeAt(store, userId, time),
                                    "payTime", String.valueOf(time), "tongshu", order.goodNumber));
                        }
                    }
                }
                return Backend.ok(Backend.map("oList", call.page(rows)));
            }
        });

        backend.on("userManager/zengsongtiyanquan", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String to = call.param("touserId");
                if (users.byId(to) == null) {
                    return Backend.fail("用户不存在");
                }
                synchronized (store) {
                    for (Store.Ticket ticket : store.tickets) {
                        if (ticket.mtyid.equals(call.param("mtyid")) && !ticket.used) {
                            if (ticket.userId.equals(to)) {
                                return Backend.fail("不能赠送给自己");
                            }
                            ticket.fromUserId = ticket.userId;
                            ticket.userId = to;
                            return Backend.done("赠送成功");
                        }
                    }
                }
                return Backend.fail("体验券不存在或已使用");
            }
        });

        // The year cards my team bought: 900, 1800 and 3600.
        backend.on("userManager/tuixiaomingxi", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                List<String> team = ids(team(users, call.param("userId")));
                int[] counts = new int[3];
                synchronized (store) {
                    for (Store.Card card : store.cards) {
                        int kind = "1".equals(card.cardType) ? 0 : "2".equals(card.cardType) ? 1 : "3".equals(card.cardType) ? 2 : -1;
                        if (kind >= 0 && team.contains(card.userId)) {
                            counts[kind] += 1;
                        }
                    }
                }
                return Backend.ok(Backend.map("shuliang1", String.valueOf(counts[0]), "shuliang2", String.valueOf(counts[1]),
                        "shuliang3", String.valueOf(counts[2])));
            }
        });

        backend.on("homeCenter/downData", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User me = users.byId(call.param("userId"));
                if (me == null) {
                    return Backend.fail("请先登录");
                }
                List<Users.User> team = team(users, me.userId);
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = team.size() - 1; i >= 0; i--) {
                        Users.User member = team.get(i);
                        boolean gifted = false;
                        for (Store.Ticket ticket : store.tickets) {
                            gifted |= ticket.userId.equals(member.userId) && ticket.fromUserId.equals(me.userId);
                        }
                        long last = 0;
                        int water = 0;
                        for (Store.Order order : store.orders) {
                            if (order.userId.equals(member.userId) && sold(order)) {
                                last = Math.max(last, order.payTime);
                                water += order.goodNumber;
                            }
                        }
                        for (Store.Card card : store.cards) {
                            if (card.userId.equals(member.userId)) {
                                last = Math.max(last, card.cardTime);
                            }
                        }
                        int bought = yearCards(store, ids(Collections.singletonList(member)));
                        rows.add(Backend.map("id", member.userId, "image", member.headUrl, "nickName", member.name,
                                "registerPhone", member.phone, "registerTime", member.registerTime, "lastTime", last,
                                "beizhu", member.beizhu, "message5", gifted ? "1" : "0", "isuse", bought > 0 ? "1" : "0",
                                "type", Integer.parseInt(member.type), "saleNum", yearCards(store, ids(team(users, member.userId))),
                                "buyNum", bought, "buyWaterNum", water));
                    }
                    return Backend.ok(Backend.map("headUrl", me.headUrl, "type", Integer.parseInt(me.type),
                            "saleYearCardNum", String.valueOf(yearCards(store, ids(team))), "downNum", String.valueOf(team.size()),
                            "downlist", call.page(rows)));
                }
            }
        });

        backend.on("homeCenter/setbeizhu", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User member = users.byId(call.param("mId"));
                if (member == null || call.param("userId").isEmpty() || !member.parentId.equals(call.param("userId"))) {
                    return Backend.fail("该用户不是您的下级");
                }
                if (call.param("beizhu").trim().isEmpty()) {
                    return Backend.fail("备注不能为空");
                }
                member.beizhu = call.param("beizhu").trim();
                return Backend.done("备注成功");
            }
        });

        // The platform's takings from start to end (yyyy-MM-dd, both days included; empty: unbounded).
        backend.on("homeCenter/caiwu", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                long from = call.param("start").isEmpty() ? Long.MIN_VALUE : parse("yyyy-MM-dd", call.param("start"));
                long end = call.param("end").isEmpty() ? Long.MAX_VALUE - DAY : parse("yyyy-MM-dd", call.param("end"));
                if (from == -1 || end == -1) {
                    return Backend.fail("时间格式错误");
                }
                long to = end + DAY;
                if (from >= to) {
                    return Backend.fail("开始时间不能大于结束时间");
                }
                double[] sums = takings(store, shop, from, to);
                return Backend.ok(Backend.map("taocan", Backend.money(sums[0]), "shui", Backend.money(sums[1]),
                        "yinshuiji", Backend.money(sums[2])));
            }
        });

        // The takings per hour of a day (type 1, start yyyy-MM-dd), per day of a month (2, yyyy-MM), per month of a
        // quarter (3, start yyyy, end the quarter 1-4) or of a year (4, yyyy), in whole yuan.
        backend.on("homeCenter/caiwulist", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String type = call.param("type");
                String pattern = "1".equals(type) ? "yyyy-MM-dd" : "2".equals(type) ? "yyyy-MM" : "yyyy";
                int quarter = "3".equals(type) ? call.intParam("end", 0) : 1;
                if (!type.matches("[1-4]") || quarter < 1 || quarter > 4) {
                    return Backend.fail("统计类型错误");
                }
                long begin = parse(pattern, call.param("start"));
                if (begin == -1) {
                    return Backend.fail("时间格式错误");
                }
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(begin);
                at.add(Calendar.MONTH, (quarter - 1) * 3);
                int field = "1".equals(type) ? Calendar.HOUR_OF_DAY : "2".equals(type) ? Calendar.DAY_OF_MONTH : Calendar.MONTH;
                int count = "1".equals(type) ? 24 : "2".equals(type) ? at.getActualMaximum(Calendar.DAY_OF_MONTH)
                        : "3".equals(type) ? 3 : 12;
                String label = "1".equals(type) ? "H时" : "2".equals(type) ? "d日" : "M月";
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    long from = at.getTimeInMillis();
                    at.add(field, 1);
                    double[] sums = takings(store, shop, from, at.getTimeInMillis());
                    list.add(Backend.map("time", Backend.format(label, from), "taocan", (int) Math.round(sums[0]),
                            "shui", (int) Math.round(sums[1]), "yinshuiji", (int) Math.round(sums[2])));
                }
                return Backend.ok(Backend.map("list", list));
            }
        });

        // 新增创客 / 新增合伙人: registered this month; 创客 / 合伙人: all.
        backend.on("homeCenter/xiaoshou", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                return Backend.ok(Backend.map("xinzengchuangke", String.valueOf(people(users, "1").size()),
                        "xinzenghehuoren", String.valueOf(people(users, "2").size()),
                        "chuangke", String.valueOf(people(users, "3").size()),
                        "hehuoren", String.valueOf(people(users, "4").size())));
            }
        });

        // The people of a figure grouped by channel: the parent of their parent (id 0: none).
        backend.on("homeCenter/xiaoshouqudaili", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Users.User person : people(users, call.param("type"))) {
                    Users.User channel = channel(users, person);
                    String id = channel == null ? "0" : channel.userId;
                    counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    String name = "0".equals(entry.getKey()) ? "无渠道" : users.byId(entry.getKey()).name;
                    list.add(Backend.map("id", Integer.parseInt(entry.getKey()), "name", name, "count", String.valueOf(entry.getValue())));
                }
                return Backend.ok(Backend.map("list", list));
            }
        });

        // A channel's salesmen: the parents of the figure's people under that channel.
        backend.on("homeCenter/xiaoshouyewuyuan", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Users.User person : people(users, call.param("type"))) {
                    Users.User channel = channel(users, person);
                    if (channel != null && channel.userId.equals(call.param("id"))) {
                        counts.put(person.parentId, counts.containsKey(person.parentId) ? counts.get(person.parentId) + 1 : 1);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    list.add(Backend.map("id", entry.getKey(), "name", users.byId(entry.getKey()).name,
                            "count", String.valueOf(entry.getValue())));
                }
                return Backend.ok(Backend.map("list", list));
            }
        });

        // The figure's people under a salesman, or (id 0) those under no channel.
        backend.on("homeCenter/yewuyuanxiaji", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String id = call.param("id");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Users.User person : people(users, call.param("type"))) {
                    if ("0".equals(id) ? channel(users, person) == null : person.parentId.equals(id)) {
                        list.add(Backend.map("name", person.name, "phone", person.phone));
                    }
                }
                return Backend.ok(Backend.map("list", list));
            }
        });

        backend.on("recruit/recruitList", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                Users.User user = users.byId(userId);
                List<Map<String, Object>> rows = new ArrayList<>();
                Store.RecruitJoin last = null;
                synchronized (store) {
                    for (int i = recruits.size() - 1; i >= 0; i--) {
                        JSONObject recruit = recruits.getJSONObject(i);
                        Store.RecruitJoin join = join(store, userId, recruit.getString("recruitId"));
                        rows.add(Backend.map("recruitId", recruit.getString("recruitId"), "title", recruit.getString("title"),
                                "content", recruit.getString("content").replaceAll("<[^>]+>", ""), "time", recruit.getLongValue("time"),
                                "isSend", join != null && !join.resume.isEmpty() ? 1 : 0, "isJoin", join != null ? 1 : 0));
                    }
                    for (Store.RecruitJoin join : store.recruitJoins) {
                        if (join.userId.equals(userId)) {
                            last = join;
                        }
                    }
                }
                Map<String, Object> info = last != null
                        ? Backend.map("name", last.name, "phone", last.phone, "sex", last.sex, "remark", last.remark)
                        : user != null ? Backend.map("phone", user.phone) : null;
                return Backend.ok(Backend.map("recruitInfo", info,
                        "recruit", call.page(rows)));
            }
        });

        backend.on("recruit/recruitDetail", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                JSONObject recruit = Backend.find(recruits, "recruitId", call.param("recruitId"));
                if (recruit == null) {
                    return Backend.fail("招聘信息不存在");
                }
                synchronized (store) {
                    return Backend.ok(Backend.map("title", recruit.getString("title"), "content", recruit.getString("content"),
                            "time", recruit.getLongValue("time"),
                            "isJoin", join(store, call.param("userId"), call.param("recruitId")) != null ? 1 : 0));
                }
            }
        });

        backend.on("recruit/joinRecruit", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                if (users.byId(call.param("userId")) == null) {
                    return Backend.fail("请先登录");
                }
                if (Backend.find(recruits, "recruitId", call.param("recruitId")) == null) {
                    return Backend.fail("招聘信息不存在");
                }
                if (!call.param("phone").matches("^1[3-9]\\d{9}$")) {
                    return Backend.fail("请输入有效的手机格式");
                }
                if (call.param("name").trim().isEmpty()) {
                    return Backend.fail("请输入姓名");
                }
                synchronized (store) {
                    if (join(store, call.param("userId"), call.param("recruitId")) != null) {
                        return Backend.fail("您已报名过此招聘");
                    }
                    Store.RecruitJoin join = new Store.RecruitJoin();
                    join.userId = call.param("userId");
                    join.recruitId = call.param("recruitId");
                    join.phone = call.param("phone");
                    join.name = call.param("name").trim();
                    join.sex = "2".equals(call.param("sex")) ? 2 : 1;
                    join.remark = call.param("remark");
                    store.recruitJoins.add(join);
                }
                return Backend.done("报名成功");
            }
        });

        backend.on("recruit/sendResume", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                byte[] file = call.files.get("file");
                synchronized (store) {
                    Store.RecruitJoin join = join(store, call.param("userId"), call.param("recruitId"));
                    if (join == null) {
                        return Backend.fail("成功提交报名信息之后才可以发送简历");
                    }
                    if (!join.resume.isEmpty()) {
                        return Backend.fail("您已发送过简历");
                    }
                    if (file == null || file.length == 0) {
                        return Backend.fail("请选择简历文件");
                    }
                    join.resume = backend.storeFile(call.param("file.filename"), file);
                }
                return Backend.done("简历发送成功");
            }
        });
    }

    /** The users whose parent is the given user. */
    private static List<Users.User> team(Users users, String userId) {
        List<Users.User> team = new ArrayList<>();
        for (Users.User user : users.all()) {
            if (!userId.isEmpty() && user.parentId.equals(userId)) {
                team.add(user);
            }
        }
        return team;
    }

    private static List<String> ids(List<Users.User> list) {
        List<String> ids = new ArrayList<>();
        for (Users.User user : list) {
            ids.add(user.userId);
        }
        return ids;
    }

    /** Year-card packages (every card but the experience ticket, cardType 4) bought by these users. */
    private static int yearCards(Store store, List<String> userIds) {
        int count = 0;
        for (Store.Card card : store.cards) {
            if (!"4".equals(card.cardType) && userIds.contains(card.userId)) {
                count++;
            }
        }
        return count;
    }

    /** The package a user had last bought by that time, as DownDataAdapter2 names them (1-3). */
    private static int cardTypeAt(Store store, String userId, long time) {
        String type = "0";
        for (Store.Card card : store.cards) {
            if (card.userId.equals(userId) && !"4".equals(card.cardType) && card.cardTime <= time) {
                type = card.cardType;
            }
        }
        return Integer.parseInt(type);
    }

    /** Paid, and not cancelled before a deliverer took it. */
    private static boolean sold(Store.Order order) {
        return order.orderStates >= 2 && !(order.deleted && order.orderStates == 2);
    }

    /** Money taken from from (inclusive) to to: packages and tickets bought (at ShopApi's prices), water and water
     *  machines (goodstype 2) paid in money. */
    private static double[] takings(Store store, JSONObject shop, long from, long to) {
        double[] sums = new double[3];
        synchronized (store) {
            for (Store.Card card : store.cards) {
                JSONObject kind = shop.getJSONObject("cardKinds").getJSONObject(card.cardType);
                if (kind != null && card.cardTime >= from && card.cardTime < to) {
                    sums[0] += kind.getDoubleValue("price") * card.cardNumber;
                }
            }
            for (Store.Order order : store.orders) {
                if (sold(order) && order.payType >= 1 && order.payType <= 3 && order.payTime >= from && order.payTime < to) {
                    sums[machine(shop, order.goodsId) ? 2 : 1] += order.totalMoney;
                }
            }
        }
        return sums;
    }

    private static boolean machine(JSONObject shop, String goodsId) {
        JSONObject goods = Backend.find(shop.getJSONArray("goods"), "goodsId", goodsId);
        return goods != null && goods.getIntValue("goodstype") == 2;
    }

    /** The people a sales figure counts: 1 makers (type 5) registered this month, 2 partners (4) this month, 3 all
     *  makers, 4 all partners. */
    private static List<Users.User> people(Users users, String figure) {
        String type = "1".equals(figure) || "3".equals(figure) ? "5" : "4";
        boolean thisMonth = "1".equals(figure) || "2".equals(figure);
        String month = Backend.format("yyyy-MM", System.currentTimeMillis());
        List<Users.User> people = new ArrayList<>();
        for (Users.User user : users.all()) {
            if (user.type.equals(type) && (!thisMonth || month.equals(Backend.format("yyyy-MM", user.registerTime)))) {
                people.add(user);
            }
        }
        return people;
    }

    /** A person's channel: their parent's parent, or null. */
    private static Users.User channel(Users users, Users.User person) {
        Users.User parent = users.byId(person.parentId);
        return parent == null ? null : users.byId(parent.parentId);
    }

    private static Store.RecruitJoin join(Store store, String userId, String recruitId) {
        for (Store.RecruitJoin join : store.recruitJoins) {
            if (join.userId.equals(userId) && join.recruitId.equals(recruitId)) {
                return join;
            }
        }
        return null;
    }

    /** The time a date text names, or -1 when it names none. */
    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
