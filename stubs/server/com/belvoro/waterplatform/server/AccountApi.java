package com.belvoro.waterplatform.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's sign-in and account endpoints (part of the server stand-in; see Backend): SMS codes, register,
 * the logins, password resets, QQ/WeChat binding, the identity fee's pay request, regions, the about-us and agreement
 * pages, and the app's version record with its file. It also stands in for the SMS gateway: getCode makes a random
 * 6-digit code per phone, prints it on the console and keeps it for the check. Start data comes from account.json.
 */
class AccountApi {

    private static final String PASSWORD = "^[\\x21-\\x7E]{6,20}$";

    static void register(final Backend backend) {
        final JSONObject data = Backend.data("account");
        final JSONArray provinces = data.getJSONArray("provinceList");
        final Map<String, String> codes = new ConcurrentHashMap<>();
        final Random random = new SecureRandom();
        final String versionUrl = backend.storeFile(data.getJSONObject("version").getString("file"),
                "水平台 1.1 安装包的替身 (stand-in for the update; not an installable build of this app)"
                        .getBytes(StandardCharsets.UTF_8));

        // type 1 注册/绑定新账号 (the phone must be new), 2 忘记密码, 3 支付密码, 4 验证码登录 (the phone must be registered)
        backend.on("loginRegister/getCode", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String phone = call.param("phoneNumber");
                if (!phone.matches("^1[3-9]\\d{9}$")) {
                    return Backend.fail("手机号格式不正确");
                }
                String type = call.param("type");
                if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type) && !"4".equals(type)) {
                    return Backend.fail("验证码类型不正确");
                }
                boolean registered = backend.users.byPhone(phone) != null;
                if ("1".equals(type) && registered) {
                    return Backend.fail("该手机号已注册");
                }
                if (!"1".equals(type) && !registered) {
                    return Backend.fail("该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[短信] " + phone + " 验证码 " + code);
                return Backend.done("验证码已发送");
            }
        });

        backend.on("loginRegister/register", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String phone = call.param("phoneNumber");
                String shenfen = call.param("shenfen");
                Map<String, Object> refused = refuseNewAccount(backend, codes, provinces, call, shenfen);
                if (refused != null) {
                    return refused;
                }
                if (call.param("realname").trim().isEmpty()) {
                    return Backend.fail("请输入真实姓名");
                }
                Users.User parent = null;
                if (!call.param("code").isEmpty()) {
                    parent = backend.users.byInviteCode(call.param("code"));
                    if (parent == null) {
                        return Backend.fail("邀请码不存在");
                    }
                }
                codes.remove(phone);
                Users.User user = backend.users.add(phone, call.param("passWord"), startingType(shenfen));
                user.name = call.param("realname").trim();
                user.parentId = parent == null ? "" : parent.userId;
                setRegion(user, call);
                Map<String, Object> answer = Backend.map();
                // Partners and makers owe the identity fee: the order CardBuyActivity pays through zhucezhifu.
                if (!shenfen.equals(user.type)) {
                    JSONObject fee = data.getJSONObject("identityFee");
                    user.feeIdentity = shenfen;
                    user.feeOrderId = "ZC" + backend.store.nextId();
                    user.feeMoney = fee.getDoubleValue("price") * fee.getIntValue(shenfen);
                    answer.put("orderId", user.feeOrderId);
                }
                return Backend.done("注册成功", answer);
            }
        });

        backend.on("loginRegister/login", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = backend.users.byPhone(call.param("phoneNumber"));
                if (user == null || !user.password.equals(call.param("passWord"))) {
                    return Backend.fail("账号或密码错误");
                }
                return Backend.done("登录成功", login(user));
            }
        });

        backend.on("loginRegister/codeLogin", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String phone = call.param("phoneNumber");
                Users.User user = backend.users.byPhone(phone);
                if (user == null) {
                    return Backend.fail("该手机号未注册");
                }
                if (!codeOk(codes, phone, call.param("code"))) {
                    return Backend.fail("验证码错误");
                }
                codes.remove(phone);
                return Backend.done("登录成功", login(user));
            }
        });

        backend.on("loginRegister/forgetPwd", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String phone = call.param("phoneNumber");
                Users.User user = backend.users.byPhone(phone);
                if (user == null) {
                    return Backend.fail("该手机号未注册");
                }
                if (!codeOk(codes, phone, call.param("validateCode"))) {
                    return Backend.fail("验证码错误");
                }
                if (!call.param("passWord").matches(PASSWORD)) {
                    return Backend.fail("密码为6-20位字母、数字和特殊字符组合");
                }
                codes.remove(phone);
                user.password = call.param("passWord");
                return Backend.done("密码重置成功");
            }
        });

        // type 1 QQ, 2 WeChat. An openId no account holds answers userId 0: the app then opens BindPhoneActivity.
        backend.on("loginRegister/otherLogin", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String type = call.param("type");
                String openId = call.param("openId");
                if (openId.isEmpty() || !"1".equals(type) && !"2".equals(type)) {
                    return Backend.fail("登录失败");
                }
                Users.User user = boundTo(backend, type, openId);
                if (user == null) {
                    return Backend.done("请绑定手机号", Backend.map("userId", 0, "userIdentity", ""));
                }
                return Backend.done("登录成功", login(user));
            }
        });

        // state is the login type (1 QQ, 2 WeChat). With a validateCode it makes a new account (type = identity, though a
        // partner or maker, offered no fee here, starts as an ordinary user and applies through ApplyTypeActivity),
        // else it binds the existing account the phone and password name.
        backend.on("loginRegister/bindPhone", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String state = call.param("state");
                String openId = call.param("openId");
                String phone = call.param("phoneNumber");
                if (openId.isEmpty() || !"1".equals(state) && !"2".equals(state)) {
                    return Backend.fail("绑定失败");
                }
                if (boundTo(backend, state, openId) != null) {
                    return Backend.fail("该" + ("1".equals(state) ? "QQ" : "微信") + "已绑定账号");
                }
                Users.User user;
                if (call.params.containsKey("validateCode")) {
                    Map<String, Object> refused = refuseNewAccount(backend, codes, provinces, call, call.param("type"));
                    if (refused != null) {
                        return refused;
                    }
                    codes.remove(phone);
                    user = backend.users.add(phone, call.param("passWord"), startingType(call.param("type")));
                    user.name = call.param("nickname").isEmpty() ? phone : call.param("nickname");
                    user.headUrl = call.param("headurl");
                    setRegion(user, call);
                } else {
                    user = backend.users.byPhone(phone);
                    if (user == null || !user.password.equals(call.param("passWord"))) {
                        return Backend.fail("账号或密码错误");
                    }
                    if (!("1".equals(state) ? user.qqOpenId : user.openId).isEmpty()) {
                        return Backend.fail("该账号已绑定其他" + ("1".equals(state) ? "QQ" : "微信"));
                    }
                }
                if ("1".equals(state)) {
                    user.qqOpenId = openId;
                } else {
                    user.openId = openId;
                }
                return Backend.done("绑定成功", login(user));
            }
        });

        // The pay request for the identity fee: type 2 WeChat (the fields of a PayReq), 1 Alipay (the order string).
        // No payment notice ever reaches this stand-in, so the fee stays unpaid.
        backend.on("loginRegister/zhucezhifu", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                Users.User owner = null;
                for (Users.User each : backend.users.all()) {
                    if (!each.feeOrderId.isEmpty() && each.feeOrderId.equals(call.param("orderId"))) {
                        owner = each;
                    }
                }
                if (owner == null) {
                    return Backend.fail("订单不存在");
                }
                String type = call.param("type");
                if (!"1".equals(type) && !"2".equals(type)) {
                    return Backend.fail("支付方式不正确");
                }
                owner.feePayType = Integer.parseInt(type);
                return Backend.ok(Backend.map("orderinfo", Backend.payRequest(type, owner.feeOrderId,
                        "4".equals(owner.feeIdentity) ? "合伙人注册" : "创客注册", owner.feeMoney)));
            }
        });

        // type 2 关于我们; 1, 4, 5 the registration agreement of that identity.
        backend.on("loginRegister/aboutUs", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String content = data.getJSONObject("pages").getString(call.param("type"));
                if (content == null) {
                    return Backend.fail("暂无内容");
                }
                return Backend.ok(Backend.map("content", content));
            }
        });

        backend.onData("userManager/getProAddressList", Backend.map("provinceList", provinces));

        backend.on("userManager/setPayPsw", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = backend.users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("请先登录");
                }
                if (!user.phone.equals(call.param("phone"))) {
                    return Backend.fail("手机号与账号不符");
                }
                if (!codeOk(codes, user.phone, call.param("code"))) {
                    return Backend.fail("验证码错误");
                }
                if (!call.param("password").matches("\\d{6}")) {
                    return Backend.fail("支付密码为6位数字");
                }
                codes.remove(user.phone);
                user.payPassword = call.param("password");
                return Backend.done("支付密码设置成功", Backend.map("isSet", 1));
            }
        });

        backend.on("userManager/setLoginPsw", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                Users.User user = backend.users.byId(call.param("userId"));
                if (user == null) {
                    return Backend.fail("请先登录");
                }
                if (!user.password.equals(call.param("oldPsw"))) {
                    return Backend.fail("原密码错误");
                }
                if (!call.param("newPsw").matches(PASSWORD)) {
                    return Backend.fail("密码字符限制为6~20位");
                }
                user.password = call.param("newPsw");
                return Backend.done("密码修改成功");
            }
        });

        // The current version record; its file is served from this stand-in (versionUrl is relative to MyUrl.baseImg).
        backend.onData("userManager/upVersion", Backend.map("versionsCode",
                data.getJSONObject("version").getString("versionsCode"), "versionUrl", versionUrl));
    }

    /** The LoginBean data: userId (a number) and userIdentity (saved by the app as userType). */
    private static Map<String, Object> login(Users.User user) {
        return Backend.map("userId", Integer.parseInt(user.userId), "userIdentity", user.type);
    }

    private static boolean codeOk(Map<String, String> codes, String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    /** The checks a new account passes (register, and bindPhone with a code): null when it passes, else the refusal. */
    private static Map<String, Object> refuseNewAccount(Backend backend, Map<String, String> codes, JSONArray provinces,
                                                        Backend.Call call, String identity) {
        String phone = call.param("phoneNumber");
        if (!codeOk(codes, phone, call.param("validateCode"))) {
            return Backend.fail("验证码错误");
        }
        if (backend.users.byPhone(phone) != null) {
            return Backend.fail("该手机号已注册");
        }
        if (!call.param("passWord").matches(PASSWORD)) {
            return Backend.fail("密码为6-20位字母、数字和特殊字符组合");
        }
        if (!"1".equals(identity) && !"4".equals(identity) && !"5".equals(identity) && !"6".equals(identity)) {
            return Backend.fail("请选择注册身份");
        }
        if (!regionOk(provinces, call)) {
            return Backend.fail("请选择省市区");
        }
        return null;
    }

    /** The type a new account starts with: a partner (4) or maker (5) is an ordinary user (1) until the identity fee
     *  is paid, which never happens here. */
    private static String startingType(String identity) {
        return "4".equals(identity) || "5".equals(identity) ? "1" : identity;
    }

    private static Users.User boundTo(Backend backend, String type, String openId) {
        for (Users.User each : backend.users.all()) {
            if (openId.equals("1".equals(type) ? each.qqOpenId : each.openId)) {
                return each;
            }
        }
        return null;
    }

    /** Whether the province, city and district ids name one district of the region list. */
    private static boolean regionOk(JSONArray provinces, Backend.Call call) {
        for (int p = 0; p < provinces.size(); p++) {
            JSONObject province = provinces.getJSONObject(p);
            if (!province.getString("provinceId").equals(call.param("provinceId"))) {
                continue;
            }
            JSONArray cities = province.getJSONArray("cityList");
            for (int c = 0; c < cities.size(); c++) {
                if (!cities.getJSONObject(c).getString("cityId").equals(call.param("cityId"))) {
                    continue;
                }
                JSONArray districts = cities.getJSONObject(c).getJSONArray("districtList");
                for (int d = 0; d < districts.size(); d++) {
                    if (districts.getJSONObject(d).getString("districtId").equals(call.param("districtId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void setRegion(Users.User user, Backend.Call call) {
        user.provinceId = call.param("provinceId");
        user.cityId = call.param("cityId");
        user.districtId = call.param("districtId");
    }
}
