package com.belvoro.waterplatform.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's shared records beside the accounts (part of the server stand-in; see Backend): orders,
 * addresses, year-card packages, experience tickets and fund movements. Each *Api reads and writes them.
 */
public class Store {

    /** An order. orderStates: 1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 已完成; songshuistate: 0 open for a deliverer,
     *  1 grabbed, 2 delivered (awaiting the customer's confirmation), 3 done. payType: 1 支付宝, 2 微信, 3 余额, 4 年卡/套餐, 5 体验券. */
    public static class Order {
        public String orderId;
        public String orderCode;
        public String userId;
        public String goodsId;
        public String goodName;
        public String goodImgUrl;
        public String specifications = "";
        public double goodPrice;
        public double freightPrice;
        public int goodNumber;
        public double totalMoney;
        public Address address;
        public String remark = "";
        public String shangwuxiawu = "";
        public int orderStates = 1;
        public int songshuistate = 0;
        public int payType;
        public String workerId = "";
        public boolean deleted;
        public boolean workerDeleted;
        public long orderTime = System.currentTimeMillis();
        public long payTime;
        /** When the deliverer marked it delivered (songshuistate 2). */
        public long songdaTime;
    }

    public static class Address {
        public String adsId;
        public String userId;
        public String name;
        public String phone;
        public String adsDetails;
        public String isDefult = "0";
    }

    /** A bought year-card package, or the experience-ticket purchase (cardType 4). */
    public static class Card {
        public String userId;
        public String cardType;
        public int cardNumber;
        public long cardTime = System.currentTimeMillis();
    }

    public static class Ticket {
        public String mtyid;
        public String userId;
        public String name;
        public String content;
        public double money;
        public int tongshu;
        public int jishu;
        public boolean used;
        /** Who gave it away last (StaffApi's zengsongtiyanquan), "" if never given. */
        public String fromUserId = "";
    }

    /** A movement of a user's balance. type: 1 提现 … 9 取消订单退款, as MyAccountDetailAdapter names them. */
    public static class Fund {
        public String userId;
        public int type;
        public double money;
        public long time = System.currentTimeMillis();
    }

    /** A customer's review of an ordered goods (OrderApi's evaluation); pictures: comma-separated server paths. */
    public static class Review {
        public String goodsId;
        public String orderId;
        public String userId;
        public String content;
        public String pictures = "";
        public long time = System.currentTimeMillis();
    }

    /** A clock-in with its photo (StaffApi's punchCard). */
    public static class Punch {
        public String userId;
        public String imgUrl;
        public long time = System.currentTimeMillis();
    }

    /** A sign-up to a recruitment post (StaffApi's joinRecruit) and the resume sent for it (a served path, "" if none). */
    public static class RecruitJoin {
        public String userId;
        public String recruitId;
        public String phone;
        public String name;
        public int sex;
        public String remark;
        public String resume = "";
    }

    /** A message for one user, or for everyone when userId is "" (ShopApi's msgList), and the users who have read it. */
    public static class Message {
        public String userId = "";
        public String title;
        public String content;
        public long time = System.currentTimeMillis();
        public final java.util.Set<String> readBy = new java.util.HashSet<>();
    }

    /** An identity-upgrade application (MineApi's shengji): identity 4 合伙人 / 5 创客; its payment (payType 1 支付宝,
     *  2 微信) never completes here. */
    public static class Upgrade {
        public String orderCode;
        public String userId;
        public String identity;
        public double money;
        public String payType = "";
    }

    public final List<Order> orders = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Fund> funds = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Punch> punches = new ArrayList<>();
    public final List<RecruitJoin> recruitJoins = new ArrayList<>();
    public final List<Upgrade> upgrades = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    private int sequence;

    public synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    public synchronized Order order(String orderIdOrCode) {
        for (Order order : orders) {
            if (order.orderId.equals(orderIdOrCode) || order.orderCode.equals(orderIdOrCode)) {
                return order;
            }
        }
        return null;
    }

    /** Records a movement of a user's balance (the balance itself is the caller's to change). */
    public synchronized void addFund(String userId, int type, double money) {
        Fund fund = new Fund();
        fund.userId = userId;
        fund.type = type;
        fund.money = money;
        funds.add(fund);
    }
}
