/* Backend stand-in: the merchant's orders. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Model.Account;
import stubserver.Model.BusinessOrder;
import stubserver.Model.Goods;
import stubserver.Model.Named;
import stubserver.Model.Order;
import stubserver.Model.OrderLine;
import stubserver.Model.RefundRecord;
import stubserver.Model.Remark;
import stubserver.Model.Trace;

final class BossOrderRoutes {
    private BossOrderRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // BOrderFragment's four tab badges.
        server.on("order/orderNum", req -> {
            boss(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pendingPayments", count(s, 0));
            m.put("distribution", count(s, 2));
            m.put("shipments", count(s, 15));
            m.put("receipt", count(s, 7));
            return m;
        });
        // One merchant tab: state "1".."4" (State.bossTabState); no state lists every order.
        server.on("order/pageTwo", req -> {
            boss(req);
            int state = State.bossTabState(req.str("state"));
            if (state < 0 && !State.none(req.str("state"))) {
                throw new ApiError("订单状态错误");
            }
            return page(s, req, o -> state < 0 || o.state == state, 0);
        });
        // Batch picking list: paid orders waiting for picking, optionally only goods of one storehouse.
        server.on("order/pageStateTwo", req -> {
            boss(req);
            int storehouse = State.none(req.str("storehouseId")) ? 0 : req.integer("storehouseId", 0);
            if (storehouse != 0) {
                State.named(s.storehouses, storehouse, "仓库不存在");
            }
            return page(s, req, o -> o.state == 2 && !lines(s, o, storehouse).isEmpty(), storehouse);
        });
        // OrderGoodsSearchActivity: orders whose number, receiver, phone or goods match the keyword.
        server.on("order/pageSelectTwo", req -> {
            boss(req);
            String key = req.need("keyword", "请输入搜索内容").toLowerCase(Locale.ROOT);
            return page(s, req, o -> matches(o, key), 0);
        });
        // The merchant's order detail (BOrderInfoBean), under a goods path.
        server.on("fuzhuang/goods/details", req -> {
            boss(req);
            return info(s, onlineOrder(s, req.need("id", "订单ID不能为空")));
        });
        server.on("fuzhuang/order/updateMoney", req -> {
            Account a = boss(req);
            Order o = onlineOrder(s, req.need("orderId", "订单ID不能为空"));
            if (State.none(req.str("money"))) {
                throw new ApiError("请输入修改价格");
            }
            double money = req.number("money", 0);
            if (o.state != 0) {
                throw new ApiError("只有待付款订单可以修改价格");
            }
            if (money <= 0) {
                throw new ApiError("请输入正确的价格");
            }
            if (State.round(money) > o.oldMoney) {
                throw new ApiError("修改价格不能大于原来价格");
            }
            Remark r = remark(s, a, "订单金额由" + State.money(o.money) + "改为" + State.money(money));
            r.updateMoney = State.money(money);
            o.moneyRecords.add(r);
            o.money = State.round(money);
            return null;
        });
        // Confirm picking: 待配货 (2) -> 待发货 (15).
        server.on("fuzhuang/order/saveGoodsOrder", req -> {
            boss(req);
            Order o = onlineOrder(s, req.need("id", "订单ID不能为空"));
            if (o.state != 2) {
                throw new ApiError("只有待配货订单可以配货");
            }
            o.state = 15;
            return null;
        });
        // Couriers for the ship and change-courier pickers.
        server.on("order/delivery", req -> s.couriers);
        // Ship: 待发货 (15) -> 待收货 (7) with courier, code, remark, photos and a first trace.
        server.on("order/deliveryOrder", req -> {
            boss(req);
            Order o = onlineOrder(s, req.need("orderId", "订单ID不能为空"));
            if (o.state != 15) {
                throw new ApiError(o.state == 2 ? "请先配货" : "只有待发货订单可以发货");
            }
            if (!State.none(req.str("logisticsCompanyId")) && req.integer("logisticsCompanyId", 0) != 0) {
                Named c = State.named(s.couriers, req.integer("logisticsCompanyId", 0), "快递公司不存在");
                o.logisticsCompanyId = c.id;
                o.logisticsCompanyName = c.name;
            } else if (!State.none(req.str("logisticsCompanyName"))) {
                o.logisticsCompanyName = req.str("logisticsCompanyName").trim();
            }
            o.logisticCode = text(req.str("logisticCode"));
            o.deliverRemark = text(req.str("desc"));
            o.deliverImages.clear();
            for (String key : new String[]{"image1", "image2", "image3"}) {
                if (!State.none(req.str(key))) {
                    o.deliverImages.add(req.str(key).trim());
                }
            }
            o.deliverTime = State.now();
            o.state = 7;
            String courier = o.logisticsCompanyName.isEmpty() ? "商家" : o.logisticsCompanyName;
            o.traces.add(new Trace(o.deliverTime, "【" + courier + "】商家已发货"
                    + (o.logisticCode.isEmpty() ? "" : "，运单号" + o.logisticCode)));
            for (BusinessOrder b : s.businessOrdersOf(o)) {
                if (b.state == 0) {
                    b.state = 1;
                }
            }
            s.message(o.accountId, 4, String.valueOf(o.id), "您的订单已发货",
                    "订单" + o.orderNo + "已由" + courier + "发出。", 0, false);
            return null;
        });
        // LogisticActivity: change the code or the courier of a shipped order.
        server.on("order/updateDelivery", req -> {
            boss(req);
            Order o = s.orderByNo(req.need("orderNo", "订单号不能为空"));
            if (o.type != 0) {
                throw new ApiError("订单不存在");
            }
            if (o.deliverTime.isEmpty()) {
                throw new ApiError("订单还未发货");
            }
            if (req.str("logisticsCompanyId") == null && req.str("logisticCode") == null) {
                throw new ApiError("请输入修改内容");
            }
            if (req.str("logisticsCompanyId") != null) {
                int id = req.integer("logisticsCompanyId", 0);
                if (id == 0) {
                    throw new ApiError("请选择快递公司");
                }
                Named c = State.named(s.couriers, id, "快递公司不存在");
                o.logisticsCompanyId = c.id;
                o.logisticsCompanyName = c.name;
            }
            if (req.str("logisticCode") != null) {
                o.logisticCode = req.need("logisticCode", "请输入快递单号");
            }
            return null;
        });
        // A remark on an online order or counter bill (merchant/clerk) or on a business order (its supplier).
        server.on("order/saveRemarks", req -> {
            Account a = req.account();
            String id = req.need("orderId", "订单ID不能为空");
            String desc = req.need("desc", "请输入备注");
            Remark r = remark(s, a, desc);
            r.image1 = text(req.str("image1"));
            r.image2 = text(req.str("image2"));
            r.image3 = text(req.str("image3"));
            int orderId = parseId(id);
            for (Order o : s.orders) {
                if (o.id == orderId) {
                    if (!a.boss) {
                        throw new ApiError("无权操作");
                    }
                    o.remarks.add(r);
                    return null;
                }
            }
            BusinessOrder b = s.businessOrder(orderId);
            BusinessRoutes.own(s, a, b.businessId);
            b.remarks.add(r);
            return null;
        });
        // Platform refund records with the 7- and 30-day sums.
        server.on("order/refundMoney", req -> {
            boss(req);
            List<RefundRecord> rows = new ArrayList<>();
            double seven = 0;
            double thirty = 0;
            for (RefundRecord r : s.refundRecords) {
                rows.add(r);
                seven += State.withinDays(r.createTime, 7) ? r.money : 0;
                thirty += State.withinDays(r.createTime, 30) ? r.money : 0;
            }
            rows.sort((x, y) -> y.createTime.compareTo(x.createTime) != 0 ? y.createTime.compareTo(x.createTime) : y.id - x.id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (RefundRecord r : rows) {
                Order o = s.order(r.orderId);
                Account buyer = buyer(s, o);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(r.id));
                m.put("name", r.adminName);
                m.put("nick", buyer == null ? o.addressName : buyer.nick);
                m.put("phone", buyer == null ? o.addressPhone : buyer.mobile);
                m.put("money", State.money(r.money));
                m.put("payType", r.payType);
                m.put("createTime", r.createTime);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seven", State.money(seven));
            m.put("thirty", State.money(thirty));
            m.put("paymentList", State.pageRows(list, Math.max(1, req.integer("pageNumber", 1)), Math.max(1, req.integer("pageSize", 20))));
            return m;
        });
        server.on("order/dataV", req -> {
            boss(req);
            return dataV(s);
        });
    }

    /** The signed-in merchant or clerk; shoppers and suppliers are refused. */
    static Account boss(Req req) {
        Account a = req.account();
        if (!a.boss) {
            throw new ApiError("无权操作");
        }
        return a;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("订单不存在");
        }
    }

    /** A shopper's online order (type 0) by id. */
    private static Order onlineOrder(State s, String id) {
        Order o = s.order(parseId(id));
        if (o.type != 0) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    private static String text(String v) {
        return State.none(v) ? "" : v.trim();
    }

    private static Remark remark(State s, Account a, String desc) {
        Remark r = new Remark();
        r.id = s.newId();
        r.accountId = a.id;
        r.nick = State.nameOf(a);
        r.desc = desc;
        r.createTime = State.now();
        return r;
    }

    private static int count(State s, int state) {
        int n = 0;
        for (Order o : s.orders) {
            if (o.type == 0 && o.state == state) {
                n++;
            }
        }
        return n;
    }

    /** The buyer's account of an online order, or null. */
    private static Account buyer(State s, Order o) {
        for (Account a : s.accounts) {
            if (a.id == o.accountId) {
                return a;
            }
        }
        return null;
    }

    /** The order's lines, only those of goods in the storehouse when it is not 0. */
    private static List<OrderLine> lines(State s, Order o, int storehouse) {
        List<OrderLine> out = new ArrayList<>();
        for (OrderLine l : o.lines) {
            if (storehouse == 0 || s.goods(l.goodsId).storehouseId == storehouse) {
                out.add(l);
            }
        }
        return out;
    }

    private static boolean matches(Order o, String key) {
        if (o.orderNo.toLowerCase(Locale.ROOT).contains(key) || o.addressName.contains(key)
                || o.addressPhone.contains(key)) {
            return true;
        }
        for (OrderLine l : o.lines) {
            if (l.goodsName.contains(key) || l.goodsNo.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Online orders that pass the filter, newest first, one page of BOrderListBean rows. */
    private static Map<String, Object> page(State s, Req req, Predicate<Order> filter, int storehouse) {
        List<Order> found = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.type == 0 && filter.test(o)) {
                found.add(o);
            }
        }
        found.sort((x, y) -> y.createTime.compareTo(x.createTime) != 0 ? y.createTime.compareTo(x.createTime) : y.id - x.id);
        Map<String, Object> m = s.page(found, req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : (List<?>) m.get("list")) {
            rows.add(row(s, (Order) o, storehouse));
        }
        m.put("list", rows);
        return m;
    }

    /** A BOrderListBean row. */
    private static Map<String, Object> row(State s, Order o, int storehouse) {
        List<OrderLine> lines = lines(s, o, storehouse);
        List<Map<String, Object>> goods = s.goodsList(lines);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        m.put("orderNo", o.orderNo);
        m.put("state", o.state);
        m.put("stateName", State.bossStateName(o.state));
        m.put("money", State.money(o.money));
        m.put("oldMoney", State.money(o.oldMoney));
        m.put("nums", State.nums(lines));
        m.put("numAll", State.nums(lines));
        m.put("freight", State.money(o.freight));
        m.put("freightName", o.freightName);
        m.put("addressName", o.addressName);
        m.put("logisticCode", o.logisticCode);
        m.put("createTime", o.createTime);
        m.put("goodsList", goods);
        m.put("orderGoodsList", goods);
        return m;
    }

    /** BOrderInfoBean of an online order. */
    private static Map<String, Object> info(State s, Order o) {
        Account buyer = buyer(s, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        m.put("orderNo", o.orderNo);
        m.put("stateName", State.bossStateName(o.state));
        m.put("payType", o.payType);
        m.put("money", State.round(o.money));
        m.put("oldMoney", State.round(o.oldMoney));
        m.put("freight", State.money(o.freight));
        m.put("freightName", o.freightName);
        m.put("nums", String.valueOf(State.nums(o.lines)));
        m.put("nick", buyer == null ? "" : buyer.nick);
        m.put("phone", buyer == null ? "" : buyer.mobile);
        m.put("addressName", o.addressName);
        m.put("addressPhone", o.addressPhone);
        m.put("sheng", o.sheng);
        m.put("shi", o.shi);
        m.put("qu", o.qu);
        m.put("address", o.address);
        m.put("leaveMessage", o.remark);
        m.put("logisticCode", o.logisticCode);
        m.put("createTime", o.createTime);
        m.put("payTime", o.payTime);
        m.put("deliverTime", o.deliverTime);
        m.put("transactionClosedTime", o.transactionClosedTime);
        m.put("systemTime", State.now());
        m.put("goodslist", s.goodsList(o.lines));
        m.put("orderMoneyRecordList", o.moneyRecords);
        m.put("orderAccountRemarkList", o.remarks);
        List<Map<String, Object>> refunds = new ArrayList<>();
        for (RefundRecord r : s.refundRecords) {
            if (r.orderId == o.id) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("name", r.kind);
                x.put("money", State.money(r.money));
                x.put("refundType", r.kind);
                x.put("refundTime", r.createTime);
                refunds.add(x);
            }
        }
        m.put("refundOrderList", refunds);
        return m;
    }

    /** Whether an online order counts as a sale: paid and not closed. */
    private static boolean sold(Order o) {
        return o.type == 0 && o.payType >= 0 && !o.payTime.isEmpty() && o.state != 0 && o.state != 12;
    }

    /** Sales of one period: money (paid orders), num (pieces), number (orders). */
    private static Map<String, Object> period(State s, Predicate<String> when) {
        double money = 0;
        int num = 0;
        int number = 0;
        for (Order o : s.orders) {
            if (sold(o) && when.test(o.payTime)) {
                money += o.money;
                num += State.nums(o.lines);
                number++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("money", State.money(money));
        m.put("num", String.valueOf(num));
        m.put("number", String.valueOf(number));
        return m;
    }

    /**
     * Statistics (BOrderDataBean): sales of today / yesterday / 7 / 30 days; stcokObj goodsCount =
     * the merchant's goods, goodsCounts = those on shelf, goodsNum = pieces in counted stock;
     * accountObj accountCount = shoppers, accountMember = shoppers above 普通会员, payments = money
     * of all paid orders, moneys = the shoppers' wallet balances.
     */
    private static Map<String, Object> dataV(State s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("forDay", period(s, t -> State.onDay(t, 0)));
        m.put("yesterday", period(s, t -> State.onDay(t, 1)));
        m.put("seven", period(s, t -> State.withinDays(t, 7)));
        m.put("thirty", period(s, t -> State.withinDays(t, 30)));
        int goodsCount = 0;
        int onShelf = 0;
        int pieces = 0;
        for (Goods g : s.goods) {
            if (g.businessId == 0) {
                goodsCount++;
                onShelf += g.state == 0 ? 1 : 0;
                pieces += State.stock(g);
            }
        }
        Map<String, Object> stock = new LinkedHashMap<>();
        stock.put("goodsCount", String.valueOf(goodsCount));
        stock.put("goodsCounts", String.valueOf(onShelf));
        stock.put("goodsNum", String.valueOf(pieces));
        m.put("stcokObj", stock);
        int shoppers = 0;
        int members = 0;
        double balances = 0;
        for (Account a : s.accounts) {
            if (!a.boss) {
                shoppers++;
                members += a.level > 1 ? 1 : 0;
                balances += a.balance;
            }
        }
        double paid = 0;
        for (Order o : s.orders) {
            paid += sold(o) ? o.money : 0;
        }
        Map<String, Object> acc = new LinkedHashMap<>();
        acc.put("accountCount", String.valueOf(shoppers));
        acc.put("accountMember", String.valueOf(members));
        acc.put("payments", State.money(paid));
        acc.put("moneys", State.money(balances));
        m.put("accountObj", acc);
        return m;
    }
}
