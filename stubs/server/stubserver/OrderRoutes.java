/*
 * Backend stand-in: the shopper's orders and payment. Stock is taken when an order
 * is made (cart or buy-now) and put back when it is cancelled; paying raises sellCount and makes
 * the suppliers' business orders. Only balance payment really pays: Alipay and WeChat get their
 * order strings, and the order stays unpaid (there is no payment service here).
 */
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Model.Account;
import stubserver.Model.Address;
import stubserver.Model.CartItem;
import stubserver.Model.CartLine;
import stubserver.Model.FreightType;
import stubserver.Model.Goods;
import stubserver.Model.Order;
import stubserver.Model.OrderLine;
import stubserver.Model.RechargeOrder;
import stubserver.Model.Spec;
import stubserver.Model.Trace;

final class OrderRoutes {
    /** WeChat app id the app registers (WXpayUtils.APP_ID) and the merchant number answered. */
    static final String WX_APP_ID = "wx_app_id";
    static final String WX_PARTNER_ID = "1900000109";

    private OrderRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // Orders the shopper deleted (Order/remove): gone from his list and detail.
        Set<Integer> removed = new HashSet<>();

        server.on("freight/getFreightType", req -> {
            Account a = req.account();
            if (!State.none(req.str("addressId"))) {
                ownAddress(s, a, req.integer("addressId", 0));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (FreightType f : s.freightTypes) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(f.id));
                m.put("name", f.name);
                out.add(m);
            }
            return out;
        });
        // 运费说明 (FreightBean): each delivery method's first-piece freight and days on the way.
        server.on("freight/freightMoney", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (FreightType f : s.freightTypes) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", f.name);
                m.put("freightAmount", State.money(f.first));
                m.put("data", String.valueOf(f.days));
                out.add(m);
            }
            return out;
        });
        // Freight for the pieces in amounts (one count per cart row) by the chosen type.
        server.on("freight/selectFreightAmount", req -> {
            if (s.viewer(req) == null) {
                throw new ApiError("请先登录");
            }
            FreightType f = s.freightType(Integer.parseInt(req.need("freightId", "请选择配送方式")));
            int pieces = 0;
            for (int n : State.ints(req.str("amounts"))) {
                pieces += n;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("freightAmount", State.money(State.freight(f, pieces)));
            m.put("name", f.name);
            return m;
        });

        // An order from the ticked cart: cartIds are the cart items' cIds; they leave the cart.
        server.on("order/saveCartOrder", req -> {
            Account a = req.account();
            List<Integer> cIds = State.ints(req.need("cartIds", "还没添加进货单呢"));
            List<Spec> specs = new ArrayList<>();
            List<Integer> nums = new ArrayList<>();
            for (int cId : cIds) {
                CartLine c = s.cartLineOfItem(cId);
                if (c.type != 0 || c.ownerId != a.id) {
                    throw new ApiError("进货单商品不存在");
                }
                for (CartItem i : c.items) {
                    if (i.id == cId) {
                        specs.add(s.spec(i.specId));
                        nums.add(i.num);
                    }
                }
            }
            Order o = newOrder(s, a, req, specs, nums);
            for (int cId : cIds) {
                CartLine c = s.cartLineOfItem(cId);
                c.items.removeIf(i -> i.id == cId);
                if (c.items.isEmpty()) {
                    s.carts.remove(c);
                }
            }
            return saved(o);
        });
        // Buy now: one goods, its spec ids and counts (comma lists of the same length).
        server.on("order/save", req -> {
            Account a = req.account();
            int goodsId = Integer.parseInt(req.need("goodsId", "商品不存在"));
            List<Integer> specIds = State.ints(req.need("goodsSpecAttributePriceIds", "请选择商品规格"));
            List<Integer> counts = State.ints(req.need("nums", "请选择购买数量"));
            if (specIds.size() != counts.size()) {
                throw new ApiError("参数错误: nums");
            }
            List<Spec> specs = new ArrayList<>();
            for (int id : specIds) {
                Spec sp = s.spec(id);
                if (sp.goodsId != goodsId) {
                    throw new ApiError("商品规格不存在");
                }
                specs.add(sp);
            }
            return saved(newOrder(s, a, req, specs, counts));
        });

        // type 0 pays an order, type 1 a top-up; payType 0 支付宝, 1 微信, 2 余额.
        server.on("pay/pay", req -> {
            Account a = req.account();
            int type = req.integer("type", 0);
            int payType = req.integer("payType", -1);
            String orderNo = req.need("orderNo", "订单不存在");
            if (payType < 0 || payType > 2) {
                throw new ApiError("请选择支付方式");
            }
            String subject;
            double money;
            if (type == 1) {
                RechargeOrder r = recharge(s, orderNo);
                if (r.accountId != a.id) {
                    throw new ApiError("订单不存在");
                }
                if (r.state == 1) {
                    throw new ApiError("订单已支付");
                }
                if (payType == 2) {
                    throw new ApiError("充值不能使用余额支付");
                }
                subject = "余额充值";
                money = r.money;
            } else {
                Order o = s.orderByNo(orderNo);
                own(a, o, removed);
                if (o.state == 12) {
                    throw new ApiError("订单已关闭");
                }
                if (o.state != 0) {
                    throw new ApiError("订单已支付");
                }
                if (payType == 2) {
                    payByBalance(s, a, o);
                    return payBean("", "", "", "", "", "", "");
                }
                subject = "订单支付";
                money = o.money;
            }
            if (payType == 0) {
                // The pay_str holds only the trade number, the amount and the subject, unlike an
                // Alipay app order string, which also carries the app id, the method and a
                // signature.
                return payBean("out_trade_no=" + orderNo + "&total_amount=" + State.money(money)
                        + "&subject=" + subject, "", "", "", "", "", "");
            }
            String prepayId = "wx" + orderNo;
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The string is hashed without the merchant API key that WeChat Pay's MD5 signature
            // appends as &key= before hashing, so this paySign has the shape of a WeChat one
            // (uppercase hex over the sorted fields) but not its value.
            String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + WX_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp);
            return payBean("", WX_APP_ID, WX_PARTNER_ID, prepayId, nonce, timestamp, sign);
        });

        // The shopper's orders by tab: no state = all, 2 = 待发货 (2 and 15), else that state.
        server.on("order/orderPage", req -> {
            Account a = req.account();
            String state = req.str("state");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : newestFirst(s.orders)) {
                if (o.type != 0 || o.accountId != a.id || removed.contains(o.id) || !inTab(o, state)) {
                    continue;
                }
                rows.add(listRow(s, o));
            }
            return s.page(rows, req);
        });
        server.on("order/detail", req -> {
            Account a = req.account();
            Order o = s.order(Integer.parseInt(req.need("id", "订单不存在")));
            own(a, o, removed);
            return detail(s, o);
        });
        // Cancel (state=6): unpaid or paid-not-picked orders close; stock and money go back.
        server.on("order/updateOrderState", req -> {
            Account a = req.account();
            Order o = s.orderByNo(req.need("orderNo", "订单不存在"));
            own(a, o, removed);
            if (req.integer("state", -1) != 6) {
                throw new ApiError("参数错误: state");
            }
            if (o.state != 0 && o.state != 2) {
                throw new ApiError(o.state == 12 ? "订单已关闭" : "订单当前状态不能取消");
            }
            cancel(s, o);
            return null;
        });
        // Confirm receipt 7 -> 8; the list sends {sessionId, orderId}, the detail may send order_id.
        server.on("fuzhuang/order/updateState", req -> {
            Account a = caller(s, req);
            String id = req.str("orderId") != null ? req.str("orderId") : req.str("order_id");
            Order o = s.order(parseId(id));
            ownIfKnown(a, o, removed);
            if (o.state != 7) {
                throw new ApiError("订单不是待收货状态");
            }
            o.state = 8;
            o.overGoodsTime = State.now();
            return null;
        });
        server.on("Order/remind", req -> {
            Order o = s.order(parseId(req.str("order_id")));
            ownIfKnown(caller(s, req), o, removed);
            if (o.state != 2 && o.state != 15) {
                throw new ApiError("订单不是待发货状态");
            }
            Account m = s.merchant();
            s.message(m.id, 4, String.valueOf(o.id), "提醒发货", "买家提醒订单" + o.orderNo + "尽快发货", 0, true);
            return null;
        });
        server.on("Order/remove", req -> {
            Order o = s.order(parseId(req.str("order_id")));
            ownIfKnown(caller(s, req), o, removed);
            if (o.state != 8 && o.state != 9 && o.state != 12 && o.state != 13) {
                throw new ApiError("只能删除已完成或已关闭的订单");
            }
            removed.add(o.id);
            return null;
        });
        server.on("order/appraiseOrder", req -> {
            Account a = req.account();
            Order o = s.order(Integer.parseInt(req.need("orderId", "订单不存在")));
            own(a, o, removed);
            String text = req.need("appraise", "请输入你需要反馈的意见");
            if (o.state == 9 || o.grade != 0) {
                throw new ApiError("订单已评价");
            }
            if (o.state != 8) {
                throw new ApiError("确认收货后才能评价");
            }
            long grade = Math.round(req.number("grade", 5));
            o.grade = (int) Math.max(1, Math.min(5, grade));
            o.appraise = text;
            o.appraiseImages.clear();
            for (String key : new String[]{"image1", "image2", "image3"}) {
                if (!State.none(req.str(key))) {
                    o.appraiseImages.add(req.str(key).trim());
                }
            }
            o.state = 9;
            return null;
        });

        // The parcel: the order's courier, number and traces (oldest first; the app reverses).
        server.on("logistics/company/logisticsTrajectory", req -> {
            Account a = req.account();
            Order o = s.orderByNo(req.need("orderNo", "订单不存在"));
            if (!a.boss) {
                own(a, o, removed);
            }
            if (o.deliverTime.isEmpty() && o.traces.isEmpty()) {
                throw new ApiError("暂无物流信息");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("logisticCode", o.logisticCode);
            order.put("logisticsCompanyName", o.logisticsCompanyName);
            order.put("deliverTime", o.deliverTime);
            order.put("deliverRemark", o.deliverRemark);
            List<Trace> traces = new ArrayList<>(o.traces);
            traces.sort((x, y) -> x.acceptTime.compareTo(y.acceptTime));
            int number = Math.max(1, req.integer("pageNumber", 1));
            int size = Math.max(1, req.integer("pageSize", 200));
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("traces", State.pageRows(traces, number, size));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order", order);
            m.put("jsonObject", json);
            return m;
        });
        // order/delivery and order/updateDelivery (couriers, merchant's correction) are in
        // BossOrderRoutes.
    }

    // ---- making and paying orders ----

    /**
     * A new unpaid order of the account for the specs and counts: checks shelf and stock first,
     * then takes the stock. Address, freight type and remark come from the request.
     */
    private static Order newOrder(State s, Account a, Req req, List<Spec> specs, List<Integer> nums) {
        if (specs.isEmpty()) {
            throw new ApiError("还没添加进货单呢");
        }
        Address ad = ownAddress(s, a, Integer.parseInt(req.need("addressId", "请选择地址")));
        FreightType f = s.freightType(Integer.parseInt(req.need("freightId", "请选择配送方式")));
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        for (int i = 0; i < specs.size(); i++) {
            if (nums.get(i) <= 0) {
                throw new ApiError("请选择购买数量");
            }
            wanted.merge(specs.get(i).id, nums.get(i), Integer::sum);
        }
        for (Map.Entry<Integer, Integer> e : wanted.entrySet()) {
            Spec sp = s.spec(e.getKey());
            Goods g = s.goods(sp.goodsId);
            if (g.state != 0) {
                throw new ApiError("商品" + g.name + "已下架");
            }
            if (!s.enough(sp, e.getValue())) {
                throw new ApiError("商品" + g.name + "(" + sp.attributeName + "/" + sp.specName + ")库存不足");
            }
        }
        Order o = new Order();
        o.id = s.newId();
        o.orderNo = s.newOrderNo("YL");
        o.type = 0;
        o.state = 0;
        o.accountId = a.id;
        o.createTime = State.now();
        for (Map.Entry<Integer, Integer> e : wanted.entrySet()) {
            Spec sp = s.spec(e.getKey());
            s.take(sp, e.getValue());
            o.lines.add(s.line(sp, e.getValue(), s.goods(sp.goodsId).vipPrice));
        }
        o.freightId = f.id;
        o.freightName = f.name;
        o.freight = State.freight(f, State.nums(o.lines));
        o.money = State.round(State.goodsMoney(o.lines) + o.freight);
        o.oldMoney = o.money;
        o.addressName = ad.name;
        o.addressPhone = ad.mobile;
        o.sheng = ad.sheng;
        o.shi = ad.shi;
        o.qu = ad.qu;
        o.address = ad.address;
        o.remark = req.str("remark") == null ? "" : req.str("remark").trim();
        s.orders.add(o);
        return o;
    }

    private static Map<String, Object> saved(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", o.orderNo);
        return m;
    }

    /** Pays an order from the wallet: balance, statement row, state 2, sales, supplier shares. */
    private static void payByBalance(State s, Account a, Order o) {
        if (a.balance < o.money) {
            throw new ApiError("余额不足");
        }
        a.balance = State.round(a.balance - o.money);
        s.statement(a.id, "订单支付", "订单" + o.orderNo, o.money, 1);
        o.state = 2;
        o.payType = 2;
        o.payTime = State.now();
        for (OrderLine l : o.lines) {
            s.goods(l.goodsId).sellCount += l.num;
        }
        s.makeBusinessOrders(o);
        s.message(s.merchant().id, 0, String.valueOf(o.id), "新订单待配货", "订单" + o.orderNo + "已付款，请及时配货。", 0, true);
    }

    /** Closes an order the shopper cancelled: stock back; a paid one also gives the money back. */
    private static void cancel(State s, Order o) {
        for (OrderLine l : o.lines) {
            s.put(s.spec(l.specId), l.num);
        }
        if (o.state == 2) {
            for (OrderLine l : o.lines) {
                Goods g = s.goods(l.goodsId);
                g.sellCount = Math.max(0, g.sellCount - l.num);
            }
            RefundRoutes.payBack(s, o, o.money, "订单取消退款");
            for (Model.BusinessOrder b : s.businessOrdersOf(o)) {
                if (b.state == 0 || b.state == 1) {
                    b.state = 3;
                }
            }
        }
        o.state = 12;
        o.transactionClosedTime = State.now();
    }

    private static RechargeOrder recharge(State s, String orderNo) {
        for (RechargeOrder r : s.rechargeOrders) {
            if (r.orderNo.equals(orderNo)) {
                return r;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** PayBean: pay_str for Alipay, the rest for a WeChat PayReq ("" where unused). */
    private static Map<String, Object> payBean(String payStr, String appid, String partnerid, String prepayid,
                                               String noncestr, String timestamp, String sign) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pay_str", payStr);
        m.put("appid", appid);
        m.put("partnerid", partnerid);
        m.put("prepayid", prepayid);
        m.put("noncestr", noncestr);
        m.put("timestamp", timestamp);
        m.put("paySign", sign);
        return m;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lookups and shapes ----

    /** The shopper's own (not deleted) online order, else "订单不存在". */
    private static void own(Account a, Order o, Set<Integer> removed) {
        if (a == null) {
            throw new ApiError("请先登录");
        }
        if (o.type != 0 || o.accountId != a.id || removed.contains(o.id)) {
            throw new ApiError("订单不存在");
        }
    }

    /**
     * Order/remind, Order/remove and the detail's confirm send only order_id (no sessionId): the
     * owner is checked when the XX-Token names somebody, else the order id alone is taken.
     */
    private static void ownIfKnown(Account a, Order o, Set<Integer> removed) {
        if (a != null) {
            own(a, o, removed);
        } else if (o.type != 0 || removed.contains(o.id)) {
            throw new ApiError("订单不存在");
        }
    }

    /** The caller: by session when one is sent, else the XX-Token / accountId viewer. */
    private static Account caller(State s, Req req) {
        return State.none(req.str("sessionId")) ? s.viewer(req) : req.account();
    }

    private static int parseId(String id) {
        if (State.none(id)) {
            throw new ApiError("订单不存在");
        }
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("订单不存在");
        }
    }

    static Address ownAddress(State s, Account a, int id) {
        Address ad = s.address(id);
        if (ad.accountId != a.id) {
            throw new ApiError("地址不存在");
        }
        return ad;
    }

    private static boolean inTab(Order o, String state) {
        if (State.none(state)) {
            return true;
        }
        switch (state.trim()) {
            case "2":
                return o.state == 2 || o.state == 15;
            default:
                return String.valueOf(o.state).equals(state.trim());
        }
    }

    private static List<Order> newestFirst(List<Order> orders) {
        List<Order> out = new ArrayList<>(orders);
        out.sort((x, y) -> x.createTime.equals(y.createTime) ? Integer.compare(y.id, x.id) : y.createTime.compareTo(x.createTime));
        return out;
    }

    /** OrderListBean row. */
    private static Map<String, Object> listRow(State s, Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        m.put("orderNo", o.orderNo);
        m.put("state", o.state);
        m.put("refundState", s.refundState(o));
        m.put("refundOrderId", s.refundOrderId(o));
        m.put("money", State.money(o.money));
        m.put("nums", String.valueOf(State.nums(o.lines)));
        m.put("freight", State.money(o.freight));
        m.put("freightName", o.freightName);
        m.put("logisticCode", o.logisticCode);
        m.put("createTime", o.createTime);
        m.put("orderGoodsList", s.goodsList(o.lines));
        return m;
    }

    /** OrderInfoBean. */
    private static Map<String, Object> detail(State s, Order o) {
        Map<String, Object> m = listRow(s, o);
        m.remove("orderGoodsList");
        m.put("payType", o.payType < 0 ? "" : String.valueOf(o.payType));
        m.put("sheng", o.sheng);
        m.put("shi", o.shi);
        m.put("qu", o.qu);
        m.put("address", o.address);
        m.put("addressName", o.addressName);
        m.put("addressPhone", o.addressPhone);
        m.put("payTime", o.payTime);
        m.put("deliverTime", o.deliverTime);
        m.put("overGoodsTime", o.overGoodsTime);
        m.put("transactionClosedTime", o.transactionClosedTime);
        m.put("overtimeNotTeceivingTime", o.overtimeNotTeceivingTime);
        List<Map<String, Object>> goods = s.goodsList(o.lines);
        for (Map<String, Object> g : goods) {
            // OrderInfoBean.GoodsBean.vipPrice is a double.
            g.put("vipPrice", Double.parseDouble((String) g.get("vipPrice")));
        }
        m.put("goodslist", goods);
        m.put("refundOrderList", s.refundOrderList(o));
        return m;
    }
}
