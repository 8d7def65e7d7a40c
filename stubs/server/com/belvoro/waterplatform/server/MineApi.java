package com.belvoro.waterplatform.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's "mine" endpoints (part of the server stand-in; see Backend): the balance and its history,
 * withdrawals, year-card purchase records, the profile, adding, editing and deleting delivery addresses (ShopApi lists
 * them), binding a superior, the identity upgrade and the QR-code backgrounds. Start data (withdrawal notice, QR
 * backgrounds, upgrade prices) comes from mine.json.
 */
class MineApi {

    static void register(final Backend backend) {
        final Users users = backend.users;
        final Store store = backend.store;
        final JSONObject data = Backend.data("mine");

        // Balance and fund movements, newest first; state "0" marks a decrease (提现, 购买商品).
        backend.on("userManager/account", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = store.funds.size() - 1; i >= 0; i--) {
                        Store.Fund fund = store.funds.get(i);
                        if (fund.userId.equals(user.userId)) {
                            rows.add(Backend.map("type", String.valueOf(fund.type), "mwtype", "0",
                                    "state", fund.type == 1 || fund.type == 2 ? "0" : "1",
                                    "price", Backend.money(fund.money), "time", fund.time));
                        }
                    }
                }
                return Backend.ok(Backend.map("balance", Backend.money(user.balance), "moneyList", call.page(rows)));
            }
        });

        backend.on("userManager/walletPassword", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Map<String, Object> refused = Backend.checkPayPassword(users.byId(call.param("userId")), call.param("password"));
                return refused != null ? refused : Backend.done("验证成功");
            }
        });

        // type 0 微信 (with the openid WeChat authorised), 1 支付宝, 3 银行卡 (kaihuhang; state 1 personal, 2 corporate).
        backend.on("userManager/withdrawal", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                Map<String, Object> refused = Backend.checkPayPassword(user, call.param("password"));
                if (refused != null) {
                    return refused;
                }
                String type = call.param("type");
                if (!"0".equals(type) && !"1".equals(type) && !"3".equals(type)) {
                    return Backend.fail("提现方式有误");
                }
                if (call.param("name").isEmpty() || call.param("code").isEmpty()
                        || "0".equals(type) && call.param("openid").isEmpty()
                        || "3".equals(type) && call.param("kaihuhang").isEmpty()) {
                    return Backend.fail("请填写完整的提现账户信息");
                }
                double amount;
                try {
                    amount = Double.parseDouble(call.param("money"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return Backend.fail("提现金额应大于0");
                }
                synchronized (store) {
                    if (amount > user.balance + 0.000001) {
                        return Backend.fail("余额不足");
                    }
                    user.balance = Backend.round(user.balance - amount);
                    store.addFund(user.userId, 1, amount);
                }
                return Backend.done("提现申请已提交");
            }
        });

        backend.onData("tixiangonggao", Backend.map("content", data.getString("withdrawNotice")));

        // The user's year-card purchases, newest first.
        backend.on("userManager/yesrCardReord", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = store.cards.size() - 1; i >= 0; i--) {
                        Store.Card card = store.cards.get(i);
                        if (card.userId.equals(userId)) {
                            rows.add(Backend.map("cardType", card.cardType, "cardNumber", String.valueOf(card.cardNumber),
                                    "cardTime", String.valueOf(card.cardTime)));
                        }
                    }
                }
                return Backend.ok(Backend.map("cardList", call.page(rows)));
            }
        });

        backend.on("userManager/getUserInfo", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("headUrl", user.headUrl, "name", user.name, "sex", user.sex,
                        "birthday", user.birthday, "code", user.inviteCode));
            }
        });

        backend.on("userManager/setUserInfo", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                if (call.param("name").trim().isEmpty()) {
                    return Backend.fail("请输入昵称");
                }
                user.name = call.param("name").trim();
                user.headUrl = call.param("heardUrl");
                user.sex = "2".equals(call.param("sex")) ? "2" : "1";
                user.birthday = call.param("birthday");
                return Backend.done("修改成功");
            }
        });

        // type 0 adds, 1 edits, 2 makes the address the user's default.
        backend.on("userManager/addAndSetAds", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                String type = call.param("type");
                if (users.byId(userId) == null) {
                    return Backend.fail("用户不存在");
                }
                synchronized (store) {
                    Store.Address address = null;
                    for (Store.Address each : store.addresses) {
                        if (each.adsId.equals(call.param("adsId")) && each.userId.equals(userId)) {
                            address = each;
                        }
                    }
                    if ("2".equals(type)) {
                        if (address == null) {
                            return Backend.fail("地址不存在");
                        }
                        for (Store.Address each : store.addresses) {
                            if (each.userId.equals(userId)) {
                                each.isDefult = each == address ? "1" : "0";
                            }
                        }
                        return Backend.done("设置成功");
                    }
                    if (!"0".equals(type) && !"1".equals(type)) {
                        return Backend.fail("操作类型有误");
                    }
                    if (call.param("name").isEmpty() || call.param("phone").isEmpty() || call.param("adsDetails").isEmpty()) {
                        return Backend.fail("请填写完整的地址信息");
                    }
                    if ("0".equals(type)) {
                        address = new Store.Address();
                        address.adsId = store.nextId();
                        address.userId = userId;
                        address.isDefult = hasDefault(store, userId) ? "0" : "1";
                        store.addresses.add(address);
                    } else if (address == null) {
                        return Backend.fail("地址不存在");
                    }
                    address.name = call.param("name");
                    address.phone = call.param("phone");
                    address.adsDetails = call.param("adsDetails");
                    return Backend.done("0".equals(type) ? "添加成功" : "修改成功");
                }
            }
        });

        backend.on("userManager/deleteAds", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                synchronized (store) {
                    for (Store.Address address : store.addresses) {
                        if (address.adsId.equals(call.param("adsId"))) {
                            store.addresses.remove(address);
                            return Backend.done("删除成功");
                        }
                    }
                }
                return Backend.fail("地址不存在");
            }
        });

        // Makes the owner of the invitation code the user's superior.
        backend.on("homeCenter/bindshangji", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                Users.User superior = users.byInviteCode(call.param("code"));
                if (superior == null) {
                    return Backend.fail("邀请码不存在");
                }
                if (superior == user) {
                    return Backend.fail("不能绑定自己为上级");
                }
                if (!user.parentId.isEmpty()) {
                    return Backend.fail("您已绑定上级");
                }
                user.parentId = superior.userId;
                return Backend.done("绑定成功");
            }
        });

        // type 1 applies for 合伙人 (identity 4), type 2 for 创客 (identity 5); answers the application's order.
        backend.on("homeCenter/shengji", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                JSONObject upgrade = data.getJSONObject("upgrades").getJSONObject(call.param("type"));
                if (upgrade == null) {
                    return Backend.fail("申请类型有误");
                }
                String identity = upgrade.getString("identity");
                if (identity.equals(user.type) || "4".equals(user.type)) {
                    return Backend.fail("您已是" + ("4".equals(user.type) ? "合伙人" : upgrade.getString("name")));
                }
                Store.Upgrade application = new Store.Upgrade();
                application.orderCode = "SJ" + store.nextId() + System.currentTimeMillis();
                application.userId = user.userId;
                application.identity = identity;
                application.money = upgrade.getDoubleValue("money");
                synchronized (store) {
                    store.upgrades.add(application);
                }
                return Backend.ok(Backend.map("orderCode", application.orderCode));
            }
        });

        // type 1 支付宝 (an order string for the Alipay SDK), 2 微信 (the PayReq fields). Nothing pays it here.
        backend.on("homeCenter/shengjizhifu", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                Store.Upgrade application = null;
                synchronized (store) {
                    for (Store.Upgrade each : store.upgrades) {
                        if (each.orderCode.equals(call.param("orderId"))) {
                            application = each;
                        }
                    }
                }
                if (application == null) {
                    return Backend.fail("订单不存在");
                }
                String type = call.param("type");
                if (!"1".equals(type) && !"2".equals(type)) {
                    return Backend.fail("支付方式有误");
                }
                application.payType = type;
                return Backend.ok(Backend.map("orderinfo", Backend.payRequest(type, application.orderCode,
                        "4".equals(application.identity) ? "申请合伙人" : "申请创客", application.money)));
            }
        });

        backend.onData("erweimabeijingtu", Backend.map("list", data.getJSONArray("qrBackgrounds")));
    }

    private static boolean hasDefault(Store store, String userId) {
        for (Store.Address address : store.addresses) {
            if (address.userId.equals(userId) && "1".equals(address.isDefult)) {
                return true;
            }
        }
        return false;
    }
}
