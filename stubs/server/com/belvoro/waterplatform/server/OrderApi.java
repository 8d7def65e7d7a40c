package com.belvoro.waterplatform.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's order endpoints (part of the server stand-in; see Backend): a customer's order lists, details
 * and operations (cancel, confirm receipt, delete, review), a water worker's order hall and deliveries, and the
 * picture upload.
 */
class OrderApi {

    static void register(final Backend backend) {
        final Store store = backend.store;

        // type 0 all, 1-5 by orderStates (the customer's own); 6 the deliverers' hall, 7 the orders this worker grabbed.
        backend.on("userManager/myOrder", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                int type = call.intParam("type", 0);
                List<Map<String, Object>> rows = new ArrayList<>();
                synchronized (store) {
                    for (int i = store.orders.size() - 1; i >= 0; i--) {
                        Store.Order order = store.orders.get(i);
                        boolean listed;
                        if (type == 6) {
                            listed = !order.deleted && order.orderStates == 2 && order.songshuistate == 0 && order.workerId.isEmpty();
                        } else if (type == 7) {
                            listed = order.workerId.equals(userId) && !order.workerDeleted;
                        } else {
                            listed = order.userId.equals(userId) && !order.deleted && (type == 0 || order.orderStates == type);
                        }
                        if (listed) {
                            rows.add(Backend.map("orderId", order.orderId, "orderCode", order.orderCode,
                                    "goodName", order.goodName, "goodImgUrl", order.goodImgUrl,
                                    "specifications", order.specifications, "goodPrice", Backend.money(order.goodPrice),
                                    "goodNumber", String.valueOf(order.goodNumber), "totalMoney", Backend.money(order.totalMoney),
                                    "orderStates", order.orderStates, "songshuistate", order.songshuistate,
                                    "payType", order.payType));
                        }
                    }
                }
                return Backend.ok(Backend.map("orderList", call.page(rows)));
            }
        });

        // type 0: the customer's order (OrderDetailBean); type 1: an order in the hall or the worker's (WorkerDetailsBean).
        backend.on("userManager/orderDetails", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                boolean worker = "1".equals(call.param("type"));
                synchronized (store) {
                    Store.Order order = store.order(call.param("orderId"));
                    boolean visible = worker ? order != null && (order.workerId.equals(userId)
                            || order.workerId.isEmpty() && order.orderStates == 2 && !order.deleted) : owned(order, userId);
                    if (!visible) {
                        return Backend.fail("订单不存在");
                    }
                    Store.Address address = order.address == null ? new Store.Address() : order.address;
                    Map<String, Object> data = Backend.map("orderId", order.orderId, "orderCode", order.orderCode,
                            "adsName", address.name, "adsPhone", address.phone, "adsDetails", address.adsDetails,
                            "goodName", order.goodName, "goodImgUrl", order.goodImgUrl, "specifications", order.specifications,
                            "goodPrice", Backend.money(order.goodPrice), "goodNumber", order.goodNumber,
                            "goodTotal", Backend.money(order.goodPrice * order.goodNumber),
                            "freightPrice", Backend.money(order.freightPrice), "orderTotal", Backend.money(order.totalMoney),
                            "remake", order.remark, "shangwuxiawu", order.shangwuxiawu,
                            "orderTime", order.orderTime, "paymenyTime", order.payTime,
                            "orderStates", order.orderStates, "songshuistate", order.songshuistate);
                    // The worker's screen names 1 微信 and 2 支付宝, the other way round from the orders' payType.
                    data.put("paymenyType", worker && order.payType == 1 ? 2 : worker && order.payType == 2 ? 1 : order.payType);
                    if (worker) {
                        data.put("songdatime", order.songdaTime);
                    }
                    return Backend.ok(data);
                }
            }
        });

        // 0 cancel unpaid, 1 confirm receipt, 2 delete finished (customer); 3 grab, 4 delivered, 5 delete from my list (worker).
        backend.on("userManager/orderOperation", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                int type = call.intParam("type", -1);
                synchronized (store) {
                    Store.Order order = store.order(call.param("orderId"));
                    if (type <= 2 ? !owned(order, userId) : order == null || type != 3 && !order.workerId.equals(userId)) {
                        return Backend.fail("订单不存在");
                    }
                    switch (type) {
                        case 0:
                            if (order.orderStates != 1) {
                                return Backend.fail("订单已付款");
                            }
                            order.deleted = true;
                            return Backend.done("取消成功");
                        case 1:
                            if (order.orderStates != 3 || order.songshuistate != 2) {
                                return Backend.fail("该订单不能确认收货");
                            }
                            order.orderStates = 4;
                            order.songshuistate = 3;
                            return Backend.done("确认收货成功");
                        case 2:
                            if (order.orderStates != 5) {
                                return Backend.fail("订单未完成");
                            }
                            order.deleted = true;
                            return Backend.done("删除成功");
                        case 3:
                            if (order.deleted || order.orderStates != 2 || order.songshuistate != 0 || !order.workerId.isEmpty()) {
                                return Backend.fail("该订单已被抢");
                            }
                            order.workerId = userId;
                            order.songshuistate = 1;
                            order.orderStates = 3;
                            return Backend.done("抢单成功");
                        case 4:
                            if (order.songshuistate != 1) {
                                return Backend.fail("订单不在配送中");
                            }
                            order.songshuistate = 2;
                            order.songdaTime = System.currentTimeMillis();
                            return Backend.done("送达成功");
                        case 5:
                            if (order.songshuistate != 3) {
                                return Backend.fail("订单未完成");
                            }
                            order.workerDeleted = true;
                            return Backend.done("删除成功");
                        default:
                            return Backend.fail("未知操作");
                    }
                }
            }
        });

        // A paid order no deliverer has grabbed yet; a balance payment goes back to the balance.
        backend.on("userManager/orderOperation_qiangdanqiankequxiao", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                synchronized (store) {
                    Store.Order order = store.order(call.param("orderId"));
                    if (!owned(order, userId)) {
                        return Backend.fail("订单不存在");
                    }
                    if (order.orderStates != 2 || !order.workerId.isEmpty()) {
                        return Backend.fail("订单已被接单,无法取消");
                    }
                    if (order.payType == 4 || order.payType == 5) {
                        return Backend.fail("套餐和体验券订单不能取消");
                    }
                    order.deleted = true;
                    if (order.payType == 3) {
                        backend.users.byId(userId).balance += order.totalMoney;
                        store.addFund(userId, 9, order.totalMoney);
                    }
                    return Backend.done("取消成功");
                }
            }
        });

        backend.on("userManager/evaluation", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                String userId = call.param("userId");
                synchronized (store) {
                    Store.Order order = store.order(call.param("orderId"));
                    if (!owned(order, userId)) {
                        return Backend.fail("订单不存在");
                    }
                    if (order.orderStates != 4) {
                        return Backend.fail("该订单不能评价");
                    }
                    if (call.param("content").trim().isEmpty()) {
                        return Backend.fail("请输入评价内容");
                    }
                    Store.Review review = new Store.Review();
                    review.goodsId = order.goodsId;
                    review.orderId = order.orderId;
                    review.userId = userId;
                    review.content = call.param("content");
                    review.pictures = call.param("imgUrl");
                    store.reviews.add(review);
                    order.orderStates = 5;
                    return Backend.done("评价成功");
                }
            }
        });

        // Every file sent is kept; the answer names them all, comma-separated, in the order sent.
        backend.on("upload/uploadFile", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                if (call.fileParts.isEmpty()) {
                    return Backend.fail("请选择文件");
                }
                StringBuilder img = new StringBuilder();
                for (int i = 0; i < call.fileParts.size(); i++) {
                    img.append(i == 0 ? "" : ",").append(backend.storeFile(call.fileNames.get(i), call.fileParts.get(i)));
                }
                return Backend.ok(Backend.map("img", img.toString()));
            }
        });
    }

    /** Whether the order is the customer's own and not deleted. */
    private static boolean owned(Store.Order order, String userId) {
        return order != null && order.userId.equals(userId) && !order.deleted;
    }
}
