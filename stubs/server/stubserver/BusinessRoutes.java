/* Backend stand-in: the supplier's business orders and funds. */
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Model.Account;
import stubserver.Model.Business;
import stubserver.Model.BusinessOrder;
import stubserver.Model.BusinessPayment;
import stubserver.Model.Goods;
import stubserver.Model.Order;
import stubserver.Model.OrderLine;
import stubserver.Model.RefundItem;
import stubserver.Model.RefundRecord;

final class BusinessRoutes {
    private BusinessRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // Business orders by state (none or -1 = all), newest first.
        server.on("account/user/business/order/page", req -> {
            Business b = mine(s, req);
            String state = req.str("state");
            List<BusinessOrder> found = orders(s, b, o -> State.none(state) || String.valueOf(o.state).equals(state.trim()));
            Map<String, Object> m = s.page(found, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : (List<?>) m.get("list")) {
                rows.add(row(s, (BusinessOrder) o));
            }
            m.put("list", rows);
            return m;
        });
        // Orders waiting for settlement (state 1) with the days left.
        server.on("account/user/business/order/pageTwo", req -> {
            Business b = mine(s, req);
            Map<String, Object> m = s.page(orders(s, b, o -> o.state == 1), req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object x : (List<?>) m.get("list")) {
                BusinessOrder o = (BusinessOrder) x;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", String.valueOf(o.id));
                r.put("orderNo", o.orderNo);
                r.put("money", State.money(o.money));
                r.put("day", String.valueOf(daysLeft(s, o)));
                r.put("createTime", o.createTime);
                rows.add(r);
            }
            m.put("list", rows);
            return m;
        });
        server.on("account/user/business/order/detail", req -> {
            Account a = req.account();
            BusinessOrder o = s.businessOrder(id(req.need("id", "订单ID不能为空")));
            own(s, a, o.businessId);
            return detail(s, o);
        });
        // Goods to pick, summed per goods over the orders of a state (default 0) in a time range.
        server.on("account/user/business/order/goods/page", req -> {
            Business b = mine(s, req);
            int state = State.none(req.str("state")) ? 0 : req.integer("state", 0);
            String range = req.str("theTime");
            return s.page(pickList(s, orders(s, b, o -> o.state == state && State.inRange(o.createTime, range))), req);
        });
        // Pieces in the business orders of a state (default 0, 待配货).
        server.on("account/user/business/order/goods/num", req -> {
            Business b = mine(s, req);
            int state = State.none(req.str("state")) ? 0 : req.integer("state", 0);
            int num = 0;
            for (BusinessOrder o : orders(s, b, x -> x.state == state)) {
                num += State.nums(o.lines);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("num", String.valueOf(num));
            return m;
        });
        // Today's sales (money, pieces) of the business orders not cancelled; sent without a session.
        server.on("account/user/business/goods/order/reatal/get", req -> {
            Business b = s.business(id(req.need("accountUserBusinessId", "供应商ID不能为空")));
            double money = 0;
            int num = 0;
            for (BusinessOrder o : orders(s, b, x -> x.state != 3 && State.onDay(x.createTime, 0))) {
                money += o.money;
                num += State.nums(o.lines);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", State.money(money));
            m.put("num", String.valueOf(num));
            return m;
        });
        // Sales money per day of the last 7 days, today first ("yyyy-MM-dd 00:00:00").
        server.on("account/user/business/goods/order/reatal/getSeven", req -> {
            Business b = s.business(id(req.need("accountUserBusinessId", "供应商ID不能为空")));
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                final int day = d;
                double money = 0;
                for (BusinessOrder o : orders(s, b, x -> x.state != 3 && State.onDay(x.createTime, day))) {
                    money += o.money;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("time", State.daysAgo(d, "00:00:00"));
                m.put("money", State.money(money));
                days.add(m);
            }
            return days;
        });
        server.on("account/user/business/payments/list", req -> {
            Business b = mine(s, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (BusinessPayment p : payments(s, b, p -> true)) {
                rows.add(payment(p));
            }
            return rows;
        });
        // Fund records filtered by type (0 扣费, 1 平台结算打款, 2 订单结算; none or -1 = all) and time range.
        server.on("account/user/business/payments/page", req -> {
            Business b = mine(s, req);
            String type = req.str("type");
            String range = req.str("theTime");
            Map<String, Object> m = s.page(payments(s, b, p -> (State.none(type) || String.valueOf(p.type).equals(type.trim()))
                    && State.inRange(p.createTime, range)), req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object p : (List<?>) m.get("list")) {
                rows.add(payment((BusinessPayment) p));
            }
            m.put("list", rows);
            return m;
        });
        server.on("account/user/business/payments/detail", req -> {
            Business b = mine(s, req);
            int id = id(req.need("id", "记录ID不能为空"));
            for (BusinessPayment p : s.businessPayments) {
                if (p.id == id) {
                    if (p.businessId != b.id) {
                        throw new ApiError("无权操作");
                    }
                    return paymentDetail(s, p);
                }
            }
            throw new ApiError("记录不存在");
        });
        // SupplierAddAddressActivity: the supplier's contact name, phone and address.
        server.on("account/user/business/update", req -> {
            Business b = mine(s, req);
            String name = req.need("name", "请输入联系人");
            String mobile = req.need("mobile", "请输入联系方式");
            String address = req.need("address", "请输入地址");
            if (!mobile.matches("\\d{11}")) {
                throw new ApiError("请正确输入联系方式");
            }
            b.contactName = name;
            b.mobile = mobile;
            b.address = address;
            return null;
        });
    }

    /** The account's business record when it owns businessId; refused otherwise. */
    static Business own(State s, Account a, int businessId) {
        Business b = s.businessOf(a);
        if (b == null) {
            throw new ApiError("您还不是供应商");
        }
        if (b.id != businessId) {
            throw new ApiError("无权操作");
        }
        return b;
    }

    /** The signed-in supplier's business; accountUserBusinessId, when sent, must be his. */
    private static Business mine(State s, Req req) {
        Business b = s.businessOf(req.account());
        if (b == null) {
            throw new ApiError("您还不是供应商");
        }
        String sent = req.str("accountUserBusinessId");
        if (!State.none(sent) && !sent.trim().equals(String.valueOf(b.id))) {
            throw new ApiError("无权操作");
        }
        return b;
    }

    private static int id(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误");
        }
    }

    /** The business's orders that pass the filter, newest first. */
    private static List<BusinessOrder> orders(State s, Business b, Predicate<BusinessOrder> filter) {
        List<BusinessOrder> out = new ArrayList<>();
        for (BusinessOrder o : s.businessOrders) {
            if (o.businessId == b.id && filter.test(o)) {
                out.add(o);
            }
        }
        out.sort((x, y) -> y.createTime.compareTo(x.createTime) != 0 ? y.createTime.compareTo(x.createTime) : y.id - x.id);
        return out;
    }

    private static List<BusinessPayment> payments(State s, Business b, Predicate<BusinessPayment> filter) {
        List<BusinessPayment> out = new ArrayList<>();
        for (BusinessPayment p : s.businessPayments) {
            if (p.businessId == b.id && filter.test(p)) {
                out.add(p);
            }
        }
        out.sort((x, y) -> y.createTime.compareTo(x.createTime) != 0 ? y.createTime.compareTo(x.createTime) : y.id - x.id);
        return out;
    }

    /** Days left until settlement: the order's day count from the shopper's receipt on. */
    private static int daysLeft(State s, BusinessOrder o) {
        Order order = s.order(o.orderId);
        if (State.time(order.overGoodsTime) == null) {
            return o.day;
        }
        long since = ChronoUnit.DAYS.between(State.time(order.overGoodsTime).toLocalDate(), LocalDate.now());
        return (int) Math.max(0, o.day - since);
    }

    /**
     * The order's goods at the supply price, as State.goodsList, each also with
     * goodsAttributeList[]{name (colour), specList[]{specName, num}} (the supplier beans' shape).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> goods(State s, List<OrderLine> lines) {
        List<Map<String, Object>> goods = s.goodsList(lines);
        for (Map<String, Object> g : goods) {
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (Map<String, Object> one : (List<Map<String, Object>>) g.get("orderGoodsListOne")) {
                List<Map<String, Object>> specs = new ArrayList<>();
                for (Map<String, Object> two : (List<Map<String, Object>>) one.get("orderGoodsListTwo")) {
                    Map<String, Object> sp = new LinkedHashMap<>();
                    sp.put("specName", two.get("specName"));
                    sp.put("num", two.get("num"));
                    specs.add(sp);
                }
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("name", one.get("attributeName"));
                a.put("specList", specs);
                attrs.add(a);
            }
            g.put("goodsAttributeList", attrs);
        }
        return goods;
    }

    /** A row of BOrderListBean / DaiPeiHuoListBean. */
    private static Map<String, Object> row(State s, BusinessOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderNo", o.orderNo);
        m.put("state", o.state);
        m.put("stateName", State.businessStateName(o.state));
        m.put("money", State.money(o.money));
        m.put("numAll", String.valueOf(State.nums(o.lines)));
        m.put("addressName", s.order(o.orderId).addressName);
        m.put("createTime", o.createTime);
        m.put("goodsList", goods(s, o.lines));
        return m;
    }

    /** GoinInfoBean of a business order. */
    private static Map<String, Object> detail(State s, BusinessOrder o) {
        List<Map<String, Object>> refunds = refunds(s, o);
        double refunded = 0;
        for (Map<String, Object> r : refunds) {
            refunded += Double.parseDouble((String) r.get("money"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        // id and goodslist as the print screen reads them (SellInfoBean)
        m.put("id", String.valueOf(o.id));
        m.put("goodslist", s.goodsList(o.lines));
        m.put("orderNo", o.orderNo);
        m.put("createTime", o.createTime);
        m.put("stateNameTwo", State.businessStateName(o.state));
        m.put("money", State.money(o.money));
        m.put("numAll", String.valueOf(State.nums(o.lines)));
        m.put("addressName", s.order(o.orderId).addressName);
        m.put("orderMoney", State.money(o.money - refunded));
        // the price cut the merchant gave on the shopper's order
        Order paid = s.order(o.orderId);
        m.put("preferentialMoney", State.money(paid.oldMoney - paid.money));
        m.put("day", String.valueOf(daysLeft(s, o)));
        m.put("jsMoney", State.money(o.settleMoney));
        m.put("jsTime", o.settleTime);
        m.put("goodsList", goods(s, o.lines));
        m.put("refundList", refunds);
        return m;
    }

    /**
     * The merchant's refunds of the shopper order that touch this supplier's lines: {reason, money
     * (at the supply price), num, createTime, goodsList[]{goodsNo, goodsAttributeList[]{name,
     * specList[]{specName, refundNum}}}}.
     */
    private static List<Map<String, Object>> refunds(State s, BusinessOrder o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (RefundRecord r : s.refundRecords) {
            if (r.orderId != o.orderId) {
                continue;
            }
            Map<String, Map<String, List<Map<String, Object>>>> byGoods = new LinkedHashMap<>();
            double money = 0;
            int num = 0;
            for (RefundItem it : r.items) {
                for (OrderLine l : o.lines) {
                    if (l.id == it.lineId && it.num > 0) {
                        money += it.num * l.price;
                        num += it.num;
                        Map<String, Object> sp = new LinkedHashMap<>();
                        sp.put("specName", l.specName);
                        sp.put("refundNum", String.valueOf(it.num));
                        byGoods.computeIfAbsent(l.goodsNo, k -> new LinkedHashMap<>())
                                .computeIfAbsent(l.attributeName, k -> new ArrayList<>()).add(sp);
                    }
                }
            }
            if (num == 0) {
                continue;
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map.Entry<String, Map<String, List<Map<String, Object>>>> g : byGoods.entrySet()) {
                List<Map<String, Object>> attrs = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> c : g.getValue().entrySet()) {
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("name", c.getKey());
                    a.put("specList", c.getValue());
                    attrs.add(a);
                }
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("goodsNo", g.getKey());
                x.put("goodsAttributeList", attrs);
                goods.add(x);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("reason", r.desc == null || r.desc.isEmpty() ? r.kind : r.desc);
            m.put("money", State.money(money));
            m.put("num", String.valueOf(num));
            m.put("createTime", r.createTime);
            m.put("goodsList", goods);
            out.add(m);
        }
        return out;
    }

    /** DaiPeiHuoList2Bean rows: {id (goods), name, goodsNo, image, count, goodsAttributeList[]{name, specList[]{name, num}}}. */
    private static List<Map<String, Object>> pickList(State s, List<BusinessOrder> orders) {
        Map<Integer, Map<String, Map<String, Integer>>> byGoods = new LinkedHashMap<>();
        for (BusinessOrder o : orders) {
            for (OrderLine l : o.lines) {
                byGoods.computeIfAbsent(l.goodsId, k -> new LinkedHashMap<>())
                        .computeIfAbsent(l.attributeName, k -> new LinkedHashMap<>())
                        .merge(l.specName, l.num, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Map<String, Integer>>> e : byGoods.entrySet()) {
            Goods g = s.goods(e.getKey());
            int count = 0;
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (Map.Entry<String, Map<String, Integer>> c : e.getValue().entrySet()) {
                List<Map<String, Object>> specs = new ArrayList<>();
                for (Map.Entry<String, Integer> z : c.getValue().entrySet()) {
                    Map<String, Object> sp = new LinkedHashMap<>();
                    sp.put("name", z.getKey());
                    sp.put("num", String.valueOf(z.getValue()));
                    specs.add(sp);
                    count += z.getValue();
                }
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("name", c.getKey());
                a.put("specList", specs);
                attrs.add(a);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(g.id));
            m.put("name", g.name);
            m.put("goodsNo", g.goodsNo);
            m.put("image", g.image);
            m.put("count", String.valueOf(count));
            m.put("goodsAttributeList", attrs);
            rows.add(m);
        }
        return rows;
    }

    /** MyGoinBean: {id, type, money, oldMoney, remark, createTime}. */
    private static Map<String, Object> payment(BusinessPayment p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(p.id));
        m.put("type", p.type);
        m.put("money", State.money(p.money));
        m.put("oldMoney", State.money(p.oldMoney));
        m.put("remark", p.remark);
        m.put("createTime", p.createTime);
        return m;
    }

    /** GoinDetailsListBean with the business orders the record covers. */
    private static Map<String, Object> paymentDetail(State s, BusinessPayment p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", p.type);
        m.put("money", State.money(p.money));
        m.put("content", p.content);
        m.put("createTime", p.createTime);
        m.put("paymentsNo", p.paymentsNo);
        m.put("remark", p.remark);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (int id : p.orderIds) {
            BusinessOrder o = s.businessOrder(id);
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", String.valueOf(o.id));
            x.put("orderNo", o.orderNo);
            x.put("money", State.money(o.money));
            x.put("type", 0);
            orders.add(x);
        }
        m.put("accountUserBusinessOrderList", orders);
        return m;
    }
}
