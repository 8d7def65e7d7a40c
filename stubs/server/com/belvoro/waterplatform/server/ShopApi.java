package com.belvoro.waterplatform.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's shop endpoints (part of the server stand-in; see Backend): the home page, the promotion, my
 * messages, the goods with their specifications and reviews, placing an order (bought, or taken from my year-card
 * package or an experience ticket), paying it, the user centre, my addresses, my package and my tickets. Balance and
 * package payments are settled here; Alipay and WeChat get their order string / pay request and nothing pays them.
 * Start data: shop.json beside this file.
 */
class ShopApi {

    static void register(final Backend backend) {
        final Store store = backend.store;
        final Users users = backend.users;
        final JSONObject data = Backend.data("shop");
        for (Object each : data.getJSONArray("notices")) {
            Store.Message message = new Store.Message();
            message.title = ((JSONObject) each).getString("title");
            message.content = ((JSONObject) each).getString("content");
            store.messages.add(message);
        }
        // A type "2" banner opens a web page: its page is served by this server.
        for (Object each : data.getJSONArray("banners")) {
            JSONObject banner = (JSONObject) each;
            if (banner.containsKey("page")) {
                String path = backend.storeFile("banner.html", ("<html><body>" + banner.remove("page") + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                banner.put("bannerUrl", backend.host() + path);
            }
        }

        backend.on("homeCenter/home", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                List<Map<String, Object>> recommend = new ArrayList<>();
                synchronized (store) {
                    for (Object each : data.getJSONArray("goods")) {
                        JSONObject goods = (JSONObject) each;
                        recommend.add(Backend.map("goodsId", goods.getIntValue("goodsId"), "title", goods.getString("goodsTitle"),
                                "price", Backend.money(goods.getDoubleValue("goodsPrice")), "saleNum", saleNum(store, goods),
                                "recommendImage", goods.getString("Image")));
                    }
                    return Backend.ok(Backend.map("msgNum", unread(store, call.param("userId")), "phone", data.getString("servicePhone"),
                            "bannerList", data.getJSONArray("banners"), "video", data.getJSONArray("videos"), "recommendList", recommend));
                }
            }
        });

        backend.onData("homeCenter/hd", data.getJSONObject("promotion"));
        backend.onData("xiadan/peisongfanwei", Backend.map("content", data.getString("serverArea")));

        // Newest first; reading the list reads all my messages.
        backend.on("homeCenter/msgList", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = store.messages.size() - 1; i >= 0; i--) {
                        Store.Message message = store.messages.get(i);
                        if (message.userId.isEmpty() || message.userId.equals(user.userId)) {
                            rows.add(Backend.map("title", message.title, "content", message.content, "time", message.time));
                            message.readBy.add(user.userId);
                        }
                    }
                }
                return Backend.ok(Backend.map("message", call.page(rows)));
            }
        });

        backend.on("homeCenter/goodsDetail", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                JSONObject goods = goods(data, call.param("goodsId"));
                if (goods == null) {
                    return Backend.fail("商品不存在");
                }
                JSONObject detail = (JSONObject) goods.clone();
                synchronized (store) {
                    List<Map<String, Object>> reviews = reviews(store, users, goods.getString("goodsId"));
                    detail.put("saleNum", saleNum(store, goods));
                    detail.put("evaluateNum", reviews.size());
                    detail.put("evaluateList", reviews.subList(0, Math.min(1, reviews.size())));
                }
                return Backend.ok(detail);
            }
        });

        backend.on("homeCenter/allEvaluate", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                JSONObject goods = goods(data, call.param("goodsId"));
                if (goods == null) {
                    return Backend.fail("商品不存在");
                }
                synchronized (store) {
                    return Backend.ok(Backend.map("evaluateList", call.page(reviews(store, users, goods.getString("goodsId")))));
                }
            }
        });

        // goodsInfo is "spec-money-picture" (the spec itself holds dashes); the price is the server's own.
        backend.on("homeCenter/subOrder", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                JSONObject goods = goods(data, call.param("goodsId"));
                if (user == null || goods == null) {
                    return Backend.fail(user == null ? "用户不存在" : "商品不存在");
                }
                int num = call.intParam("num", 0);
                if (num < 1) {
                    return Backend.fail("购买数量有误");
                }
                if (call.param("shangwuxiawu").isEmpty()) {
                    return Backend.fail("请选择配送时间");
                }
                String info = call.param("goodsInfo");
                int cut = info.lastIndexOf('-', info.lastIndexOf('-') - 1);
                info = cut < 0 ? "" : info.substring(0, cut);
                synchronized (store) {
                    Store.Address address = address(store, user.userId, call.param("addressId"));
                    if (address == null) {
                        return Backend.fail("请选择收货地址");
                    }
                    Store.Order order = order(store, user, goods, info, num, address, call.param("remark"));
                    if (order == null) {
                        return Backend.fail("请选择商品规格");
                    }
                    order.shangwuxiawu = call.param("shangwuxiawu");
                    order.freightPrice = Double.parseDouble(goods.getString("freight"));
                    order.totalMoney = Backend.round(order.goodPrice * num + order.freightPrice);
                    store.orders.add(order);
                    return Backend.done("下单成功", Backend.map("orderCode", order.orderCode));
                }
            }
        });

        // type 1 支付宝, 2 微信: the order string / pay request only; 3 余额, 4 年卡套餐: paid here with the pay password.
        backend.on("homeCenter/pay", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                synchronized (store) {
                    Store.Order order = store.order(call.param("orderId"));
                    if (order == null || order.deleted) {
                        return Backend.fail("订单不存在");
                    }
                    if (order.orderStates != 1) {
                        return Backend.fail("订单已支付");
                    }
                    Users.User user = users.byId(order.userId);
                    String type = call.param("type");
                    if ("1".equals(type) || "2".equals(type)) {
                        return Backend.ok(Backend.map("orderinfo",
                                Backend.payRequest(type, order.orderCode, order.goodName, order.totalMoney)));
                    }
                    if (!"3".equals(type) && !"4".equals(type)) {
                        return Backend.fail("支付方式有误");
                    }
                    Map<String, Object> refused = Backend.checkPayPassword(user, call.param("password"));
                    if (refused != null) {
                        return refused;
                    }
                    if ("3".equals(type)) {
                        if (user.balance + 0.000001 < order.totalMoney) {
                            return Backend.fail("余额不足");
                        }
                        user.balance = Backend.round(user.balance - order.totalMoney);
                        store.addFund(user.userId, 2, order.totalMoney);
                    } else if (!"1".equals(order.goodsId)) {
                        return Backend.fail("套餐只能用于送水");
                    } else if (buckets(store, data, user.userId) < order.goodNumber) {
                        return Backend.fail("剩余桶数不足");
                    }
                    order.orderStates = 2;
                    order.payType = Integer.parseInt(type);
                    order.payTime = System.currentTimeMillis();
                    tell(store, user.userId, "支付成功", "您的订单" + order.orderCode + "已支付成功，我们将尽快为您配送。");
                    return Backend.done("支付成功");
                }
            }
        });

        backend.on("userManager/userCenter", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                int[] counts = new int[6];
                synchronized (store) {
                    for (Store.Order order : store.orders) {
                        if (order.userId.equals(user.userId) && !order.deleted) {
                            counts[order.orderStates]++;
                        }
                    }
                    return Backend.ok(Backend.map("heardUrl", user.headUrl, "name", user.name, "code", user.inviteCode,
                            "userPhone", user.phone, "type", Integer.parseInt(user.type), "isCertification", user.isCertification,
                            "isMsg", unread(store, user.userId) > 0 ? "1" : "0", "paymentNumber", counts[1],
                            "deliveryNumber", counts[2], "waitGoodsNumber", counts[3], "evaluateNumber", counts[4],
                            "completeNumber", counts[5]));
                }
            }
        });

        // Without a page asked for, all of them (the order screens look for the default one).
        backend.on("userManager/adsManager", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (Store.Address address : store.addresses) {
                        if (address.userId.equals(user.userId)) {
                            rows.add(Backend.map("adsId", address.adsId, "name", address.name, "phone", address.phone,
                                    "adsDetails", address.adsDetails, "isDefult", address.isDefult, "lat", "", "lon", ""));
                        }
                    }
                }
                if (call.params.containsKey("page")) {
                    rows = call.page(rows);
                }
                return Backend.ok(Backend.map("asdList", rows));
            }
        });

        backend.on("userManager/isSetPsw", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("isSet", user.payPassword.isEmpty() ? 0 : 1));
            }
        });

        // type: the kind of the package bought last (0 none); shengyutongshu: the buckets left in all of them.
        backend.on("userManager/yearsCard", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                int type = 0;
                synchronized (store) {
                    for (Store.Card card : store.cards) {
                        if (card.userId.equals(user.userId) && !"4".equals(card.cardType)) {
                            type = Integer.parseInt(card.cardType);
                        }
                    }
                    return Backend.ok(Backend.map("shengyutongshu", buckets(store, data, user.userId), "type", type));
                }
            }
        });

        // state: the card kind (shop.json cardKinds), cardNum of them; the payment never completes here.
        backend.on("userManager/yearsCardPay", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                Users.User user = users.byId(call.param("userId"));
                JSONObject kind = data.getJSONObject("cardKinds").getJSONObject(call.param("state"));
                if (user == null || kind == null) {
                    return Backend.fail(user == null ? "用户不存在" : "套餐类型有误");
                }
                int num = call.intParam("cardNum", 0);
                if (num < 1) {
                    return Backend.fail("购买数量有误");
                }
                String type = call.param("type");
                if (!"1".equals(type) && !"2".equals(type)) {
                    return Backend.fail("支付方式有误");
                }
                String tradeNo = "NK" + Backend.format("yyyyMMddHHmmss", System.currentTimeMillis()) + store.nextId();
                return Backend.ok(Backend.map("orderinfo", Backend.payRequest(type, tradeNo, kind.getString("name"),
                        kind.getDoubleValue("price") * num)));
            }
        });

        backend.on("userManager/wodetiyanquan", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                int all = 0;
                List<Map<String, Object>> unused = new ArrayList<>();
                synchronized (store) {
                    for (Store.Ticket ticket : store.tickets) {
                        if (ticket.userId.equals(user.userId)) {
                            all++;
                            if (!ticket.used) {
                                unused.add(Backend.map("mtyid", ticket.mtyid, "name", ticket.name, "content", ticket.content,
                                        "money", ticket.money, "tongshu", ticket.tongshu, "jishu", ticket.jishu, "isuse", 0));
                            }
                        }
                    }
                }
                return Backend.ok(Backend.map("tiyanquanshuliang", unused.size(), "tiyanquanshuliang_yong",
                        String.valueOf(all - unused.size()), "tiyanquanshuliang_zong", String.valueOf(all), "data", unused));
            }
        });

        // Water delivered from my package: the buckets come off what is left in it.
        backend.on("userManager/shiyongniankataocan", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                JSONObject goods = goods(data, call.param("goodsId_shui"));
                if (user == null || goods == null) {
                    return Backend.fail(user == null ? "用户不存在" : "商品不存在");
                }
                int num = call.intParam("num_shui", 0);
                if (num < 1) {
                    return Backend.fail("购买数量有误");
                }
                synchronized (store) {
                    Store.Address address = address(store, user.userId, call.param("addressId"));
                    if (address == null) {
                        return Backend.fail("请选择收货地址");
                    }
                    if (buckets(store, data, user.userId) < num) {
                        return Backend.fail("剩余桶数不足");
                    }
                    Store.Order order = order(store, user, goods, "", num, address, call.param("remark"));
                    order.shangwuxiawu = call.param("shangwuxiawu");
                    placePaid(store, order, 4);
                    return Backend.done("下单成功", Backend.map("orderCode", order.orderCode));
                }
            }
        });

        // An experience ticket brings its buckets of water (goodsId_shui) and its machines (goodsId_ji, spec goodsInfo).
        backend.on("userManager/shiyongtiyanquan", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                JSONObject water = goods(data, call.param("goodsId_shui"));
                JSONObject machine = goods(data, call.param("goodsId_ji"));
                if (user == null || water == null || machine == null) {
                    return Backend.fail(user == null ? "用户不存在" : "商品不存在");
                }
                synchronized (store) {
                    Store.Ticket ticket = null;
                    for (Store.Ticket each : store.tickets) {
                        if (each.mtyid.equals(call.param("mtyid")) && each.userId.equals(user.userId)) {
                            ticket = each;
                        }
                    }
                    if (ticket == null) {
                        return Backend.fail("体验券不存在");
                    }
                    if (ticket.used) {
                        return Backend.fail("体验券已使用");
                    }
                    Store.Address address = address(store, user.userId, call.param("addressId"));
                    if (address == null) {
                        return Backend.fail("请选择收货地址");
                    }
                    Store.Order waterOrder = order(store, user, water, "", ticket.tongshu, address, call.param("remark"));
                    Store.Order machineOrder = order(store, user, machine, call.param("goodsInfo"), ticket.jishu, address, call.param("remark"));
                    if (machineOrder == null) {
                        return Backend.fail("请选择商品规格");
                    }
                    waterOrder.shangwuxiawu = call.param("shangwuxiawu");
                    machineOrder.shangwuxiawu = call.param("shangwuxiawu");
                    if (ticket.tongshu > 0) {
                        placePaid(store, waterOrder, 5);
                    }
                    if (ticket.jishu > 0) {
                        placePaid(store, machineOrder, 5);
                    }
                    ticket.used = true;
                    return Backend.done("下单成功", Backend.map("orderCode", waterOrder.orderCode));
                }
            }
        });
    }

    private static JSONObject goods(JSONObject data, String goodsId) {
        return Backend.find(data.getJSONArray("goods"), "goodsId", goodsId);
    }

    /** The start figure plus every bucket or machine of it paid for since, less paid orders cancelled (deleted at 2). */
    private static int saleNum(Store store, JSONObject goods) {
        int sold = goods.getIntValue("saleNum");
        for (Store.Order order : store.orders) {
            if (order.goodsId.equals(goods.getString("goodsId")) && order.orderStates >= 2
                    && !(order.deleted && order.orderStates == 2)) {
                sold += order.goodNumber;
            }
        }
        return sold;
    }

    /** Newest first, with the reviewer's current name and avatar. */
    private static List<Map<String, Object>> reviews(Store store, Users users, String goodsId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = store.reviews.size() - 1; i >= 0; i--) {
            Store.Review review = store.reviews.get(i);
            if (review.goodsId.equals(goodsId)) {
                Users.User user = users.byId(review.userId);
                rows.add(Backend.map("headUrl", user == null ? "" : user.headUrl, "nickname", user == null ? "" : user.name,
                        "evaluateTime", review.time, "evaluateContent", review.content, "evaluatePic", review.pictures));
            }
        }
        return rows;
    }

    private static int unread(Store store, String userId) {
        int count = 0;
        for (Store.Message message : store.messages) {
            if ((message.userId.isEmpty() || message.userId.equals(userId)) && !message.readBy.contains(userId)) {
                count++;
            }
        }
        return userId.isEmpty() ? 0 : count;
    }

    private static void tell(Store store, String userId, String title, String content) {
        Store.Message message = new Store.Message();
        message.userId = userId;
        message.title = title;
        message.content = content;
        store.messages.add(message);
    }

    /** The buckets of all my packages less those delivered from them (the orders paid with a package, payType 4). */
    private static int buckets(Store store, JSONObject data, String userId) {
        int left = 0;
        for (Store.Card card : store.cards) {
            JSONObject kind = data.getJSONObject("cardKinds").getJSONObject(card.cardType);
            if (card.userId.equals(userId) && kind != null) {
                left += kind.getIntValue("buckets") * card.cardNumber;
            }
        }
        for (Store.Order order : store.orders) {
            if (order.userId.equals(userId) && order.payType == 4) {
                left -= order.goodNumber;
            }
        }
        return Math.max(0, left);
    }

    private static Store.Address address(Store store, String userId, String adsId) {
        for (Store.Address address : store.addresses) {
            if (address.userId.equals(userId) && address.adsId.equals(adsId)) {
                return address;
            }
        }
        return null;
    }

    /** A new unpaid order of num of the goods; a goods with specifications needs one of them ("型号-规格-颜色"), which
     *  sets its price and picture. The address is copied: editing it later does not move the order. Null: no such spec. */
    private static Store.Order order(Store store, Users.User user, JSONObject goods, String spec, int num, Store.Address address,
                                     String remark) {
        Store.Order order = new Store.Order();
        order.goodPrice = goods.getDoubleValue("goodsPrice");
        order.goodImgUrl = goods.getString("Image");
        JSONArray specs = goods.getJSONArray("Specifications");
        if (specs != null) {
            JSONObject found = null;
            for (Object each : specs) {
                JSONObject one = (JSONObject) each;
                if (spec.equals(one.getString("xinghao") + "-" + one.getString("yangshi") + "-" + one.getString("yanse"))) {
                    found = one;
                }
            }
            if (found == null) {
                return null;
            }
            order.goodPrice = found.getDoubleValue("money");
            order.goodImgUrl = found.getString("picture");
            order.specifications = spec;
        }
        order.orderId = store.nextId();
        order.orderCode = Backend.format("yyyyMMddHHmmss", System.currentTimeMillis()) + order.orderId;
        order.userId = user.userId;
        order.goodsId = goods.getString("goodsId");
        order.goodName = goods.getString("goodsTitle");
        order.goodNumber = num;
        order.totalMoney = Backend.round(order.goodPrice * num);
        Store.Address copy = new Store.Address();
        copy.adsId = address.adsId;
        copy.userId = address.userId;
        copy.name = address.name;
        copy.phone = address.phone;
        copy.adsDetails = address.adsDetails;
        copy.isDefult = address.isDefult;
        order.address = copy;
        order.remark = remark;
        return order;
    }

    /** An order taken from my package (4) or an experience ticket (5): nothing to pay, it waits for delivery. */
    private static void placePaid(Store store, Store.Order order, int payType) {
        order.orderStates = 2;
        order.payType = payType;
        order.payTime = System.currentTimeMillis();
        store.orders.add(order);
        tell(store, order.userId, "下单成功", "您的订单" + order.orderCode + "已提交，我们将尽快为您配送。");
    }
}
