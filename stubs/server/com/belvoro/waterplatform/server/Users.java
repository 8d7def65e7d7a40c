package com.belvoro.waterplatform.server;

import java.util.ArrayList;
import java.util.List;

/** The backend stand-in's accounts (part of the server stand-in; see Backend). */
public class Users {

    /** One account. Identity types: 1 普通用户, 2 boss, 3 送水工 (certified), 4 合伙人, 5 创客, 6 送水工 (applied), 7 worker. */
    public static class User {
        public String userId;
        public String phone;
        public String password;
        public String payPassword = "";
        public String type = "1";
        public String name = "";
        public String headUrl = "";
        public String sex = "1";
        public String birthday = "";
        public String inviteCode;
        public String parentId = "";
        public String openId = "";
        public double balance;
        public long registerTime = System.currentTimeMillis();
        /** Water-worker certification (StaffApi): 0 none, 1 审核中, 2 已认证, 3 rejected; the form last sent. */
        public int isCertification;
        public java.util.Map<String, String> certification;
        /** The remark my parent gave me in the team list (StaffApi's setbeizhu). */
        public String beizhu = "";
        /** AccountApi: the region chosen at registration, the QQ openId (openId above is the WeChat one), and the
         *  identity fee order made at registration: the identity it buys (4 partner, 5 maker), its id, amount and the
         *  channel last asked (1 支付宝, 2 微信). */
        public String provinceId = "";
        public String cityId = "";
        public String districtId = "";
        public String qqOpenId = "";
        public String feeIdentity = "";
        public String feeOrderId = "";
        public double feeMoney;
        public int feePayType;
    }

    private final List<User> all = new ArrayList<>();

    public synchronized User add(String phone, String password, String type) {
        User user = new User();
        user.userId = String.valueOf(all.size() + 1);
        user.phone = phone;
        user.password = password;
        user.type = type;
        user.name = phone;
        user.inviteCode = "YQ" + (1000 + all.size() + 1);
        all.add(user);
        return user;
    }

    public synchronized User byId(String userId) {
        for (User user : all) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byPhone(String phone) {
        for (User user : all) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byInviteCode(String code) {
        for (User user : all) {
            if (user.inviteCode.equals(code)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> all() {
        return new ArrayList<>(all);
    }
}
