/*
 * Backend stand-in: after-sale requests and refunds.
 * A paid order may have one open request (state 0) at a time; the merchant closes it
 * (refund/order/update → 2) or refunds money (updateGoodsNum / refundMumberMoney → 4). Refunds go
 * back by the order's payType: a balance payment really returns to the wallet, Alipay and WeChat
 * are only recorded (no payment service here). Pieces refunded before the order was shipped go
 * back into stock; a refund that leaves nothing (no pieces or no money) closes the order.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.Account;
import stubserver.Model.Business;
import stubserver.Model.BusinessOrder;
import stubserver.Model.Named;
import stubserver.Model.Order;
import stubserver.Model.OrderLine;
import stubserver.Model.RefundItem;
import stubserver.Model.RefundRecord;
import stubserver.Model.RefundRequest;

final class RefundRoutes {
    private RefundRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        server.on("refund/order/getrefundType", req -> new ArrayList<>(s.refundTypes));
        // The shopper asks for after-sale on a paid order of his.
        server.on("refund/order/save", req -> {
            Account a = req.account();
            Order o = s.order(Integer.parseInt(req.need("orderId", "订单不存在")));
            if (o.type != 0 || o.accountId != a.id) {
                throw new ApiError("订单不存在");
            }
            int typeId = Integer.parseInt(req.need("refundTypeId", "请选择售后类型"));
            Named type = State.named(s.refundTypes, typeId, "请选择售后类型");
            String reason = req.need("reason", "请输入你的留言");
            if (o.state == 0) {
                throw new ApiError("订单未付款");
            }
            if (o.state == 12) {
                throw new ApiError("订单已关闭");
            }
            if (o.state == 13) {
                throw new ApiError("已过售后时间");
            }
            RefundRequest open = s.latestRequest(o);
            if (open != null && open.state == 0) {
                throw new ApiError("该订单已有售后申请在处理中");
            }
            RefundRequest r = new RefundRequest();
            r.id = s.newId();
            r.orderId = o.id;
            r.accountId = a.id;
            r.refundTypeId = type.id;
            r.typeName = type.name;
            r.reason = reason;
            r.image1 = image(req, "image1");
            r.image2 = image(req, "image2");
            r.image3 = image(req, "image3");
            r.state = 0;
            r.createTime = State.now();
            s.refundRequests.add(r);
            s.message(s.merchant().id, 1, String.valueOf(r.id), "售后申请",
                    "订单" + o.orderNo + "申请" + r.typeName + "：" + reason, 0, true);
            return null;
        });
        server.on("refund/order/detail", req -> {
            Account a = req.account();
            RefundRequest r = s.refundRequest(Integer.parseInt(req.need("id", "无该售后单")));
            Order o = s.order(r.orderId);
            if (r.accountId != a.id && !a.boss && !suppliesOrder(s, a, o)) {
                throw new ApiError("无该售后单");
            }
            return detail(s, r, o);
        });
        // Withdraw a pending request: the applicant, or the supplier from his after-sale list.
        server.on("refund/order/delete", req -> {
            Account a = req.account();
            RefundRequest r = s.refundRequest(Integer.parseInt(req.need("id", "无该售后单")));
            Order o = s.order(r.orderId);
            if (r.accountId != a.id && !suppliesOrder(s, a, o)) {
                throw new ApiError("无该售后单");
            }
            if (r.state != 0) {
                throw new ApiError("该售后单已处理，无法撤销");
            }
            r.state = 6;
            r.refundTime = State.now();
            if (r.accountId != a.id) {
                s.message(r.accountId, 23, String.valueOf(r.id), "售后已撤销", "订单" + o.orderNo + "的售后申请已被撤销", 0, false);
            }
            return null;
        });
        // The supplier's after-sale list (and his own requests as a shopper); -1 = all states.
        server.on("refund/order/page", req -> {
            Account a = req.account();
            String state = req.str("state");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (RefundRequest r : newestFirst(s)) {
                Order o = s.order(r.orderId);
                if (r.accountId != a.id && !suppliesOrder(s, a, o)) {
                    continue;
                }
                if (!State.none(state) && !String.valueOf(r.state).equals(state.trim())) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(r.id));
                m.put("orderNo", o.orderNo);
                m.put("typeName", r.typeName);
                m.put("stateName", r.state == 0 ? "申请中" : State.refundStateName(r.state));
                m.put("image1", r.image1);
                m.put("image2", r.image2);
                m.put("image3", r.image3);
                rows.add(m);
            }
            return s.page(rows, req);
        });

        // ---- merchant ----

        // Requests by tab: "0" 待处理, "1" 已完成 (handled, refunded or withdrawn).
        server.on("refund/order/pageOne", req -> {
            boss(req);
            boolean pending = "0".equals(req.need("state", "参数错误: state"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (RefundRequest r : newestFirst(s)) {
                if ((r.state == 0) != pending) {
                    continue;
                }
                Order o = s.order(r.orderId);
                Account buyer = s.account(o.accountId);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("nick", buyer.nick);
                order.put("phone", buyer.mobile);
                order.put("addressName", o.addressName);
                order.put("addressPhone", o.addressPhone);
                order.put("freight", State.money(o.freight));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(r.id));
                m.put("orderId", String.valueOf(o.id));
                m.put("no", o.orderNo);
                m.put("stateName", State.refundStateName(r.state));
                m.put("reason", r.reason);
                m.put("money", State.money(r.money));
                m.put("refundNum", String.valueOf(r.refundNum));
                m.put("createTime", r.createTime);
                m.put("image1", r.image1);
                m.put("image2", r.image2);
                m.put("image3", r.image3);
                m.put("order", order);
                rows.add(m);
            }
            return s.page(rows, req);
        });
        // The merchant closes a pending request with a reply (处理完毕).
        server.on("refund/order/update", req -> {
            boss(req);
            RefundRequest r = s.refundRequest(Integer.parseInt(req.need("id", "无该售后单")));
            if (!State.none(req.str("orderId")) && req.integer("orderId", 0) != r.orderId) {
                throw new ApiError("无该售后单");
            }
            if (r.state != 0) {
                throw new ApiError("该售后单已处理");
            }
            r.state = 2;
            r.desc = req.str("desc") == null ? "" : req.str("desc").trim();
            r.refundTime = State.now();
            s.message(r.accountId, 23, String.valueOf(r.id), "售后处理完毕",
                    r.desc.isEmpty() ? "你的售后申请已处理完毕" : r.desc, 0, false);
            return null;
        });
        // What may still be refunded on an order (SingleRefundOrderInfoBean).
        server.on("refund/order/refundOrderDetail", req -> {
            boss(req);
            Order o = refundable(s, s.order(Integer.parseInt(req.need("orderId", "订单不存在"))));
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("num", String.valueOf(State.nums(o.lines)));
            List<Map<String, Object>> records = new ArrayList<>();
            for (RefundRecord rec : s.refundRecords) {
                if (rec.orderId == o.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("num", String.valueOf(rec.num));
                    m.put("money", State.money(rec.money));
                    m.put("adminName", rec.adminName);
                    m.put("createTime", rec.createTime);
                    m.put("desc", rec.desc);
                    records.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(o.id));
            m.put("orderNo", o.orderNo);
            m.put("money", o.money);
            m.put("moneySong", left(s, o));
            m.put("freight", freightLeft(s, o));
            m.put("payType", o.payType);
            m.put("count", count);
            m.put("orderGoodsList", s.goodsList(o.lines));
            m.put("refundOrderListTwo", records);
            return m;
        });
        // One goods of an order with each spec line's refundable pieces (count) and unit price.
        server.on("refund/order/refundGoods", req -> {
            boss(req);
            Order o = refundable(s, s.order(Integer.parseInt(req.need("orderId", "订单不存在"))));
            int goodsId = Integer.parseInt(req.need("goodsId", "商品不存在"));
            List<OrderLine> lines = new ArrayList<>();
            for (OrderLine l : o.lines) {
                if (l.goodsId == goodsId) {
                    lines.add(l);
                }
            }
            if (lines.isEmpty()) {
                throw new ApiError("订单中没有该商品");
            }
            Map<String, Object> g = s.goodsList(lines).get(0);
            for (Object one : (List<?>) g.get("orderGoodsListOne")) {
                for (Object two : (List<?>) ((Map<?, ?>) one).get("orderGoodsListTwo")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> row = (Map<String, Object>) two;
                    row.put("money", s.orderLine(Integer.parseInt((String) row.get("id"))).price);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsNo", g.get("goodsNo"));
            m.put("labelNameOne", g.get("labelNameOne"));
            m.put("labelNameTwo", g.get("labelNameTwo"));
            // One page of the colours.
            m.put("orderGoodsListOne", s.page((List<?>) g.get("orderGoodsListOne"), req).get("list"));
            return m;
        });
        // 商品退款: ids/nums are order line ids and pieces (0 = none); money includes freight.
        server.on("refund/order/updateGoodsNum", req -> {
            Account a = boss(req);
            Order o = refundable(s, s.order(Integer.parseInt(req.need("orderId", "订单不存在"))));
            List<Integer> ids = State.ints(req.str("ids"));
            List<Integer> nums = State.ints(req.str("nums"));
            if (ids.size() != nums.size()) {
                throw new ApiError("参数错误: nums");
            }
            List<RefundItem> items = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                if (nums.get(i) < 0) {
                    throw new ApiError("参数错误: nums");
                }
                if (nums.get(i) == 0) {
                    continue;
                }
                OrderLine l = lineOf(o, ids.get(i));
                if (nums.get(i) > l.num - l.refundNum) {
                    throw new ApiError("输入不能大于可退数量");
                }
                items.add(new RefundItem(l.id, nums.get(i)));
            }
            if (items.isEmpty()) {
                throw new ApiError("请选择退款数量");
            }
            double money = amount(s, o, req);
            double freight = State.round(req.number("freight", 0));
            if (freight < 0 || freight > freightLeft(s, o)) {
                throw new ApiError("退款运费不能大于订单运费");
            }
            refund(s, a, o, "商品退款", money, freight, items, req.str("desc"));
            return null;
        });
        // 整单退款: every piece still unrefunded, for the money entered.
        server.on("refund/order/refundMumberMoney", req -> {
            Account a = boss(req);
            Order o = refundable(s, s.order(Integer.parseInt(req.need("id", "订单不存在"))));
            double money = amount(s, o, req);
            List<RefundItem> items = new ArrayList<>();
            for (OrderLine l : o.lines) {
                if (l.num > l.refundNum) {
                    items.add(new RefundItem(l.id, l.num - l.refundNum));
                }
            }
            refund(s, a, o, "整单退款", money, freightLeft(s, o), items, req.str("desc"));
            return null;
        });
    }

    /**
     * Gives money back by the order's payType: balance payments into the wallet with a statement
     * row "售后退款"; Alipay / WeChat only by record.
     */
    static void payBack(State s, Order o, double money, String name) {
        if (o.payType == 2 && money > 0) {
            Account buyer = s.account(o.accountId);
            buyer.balance = State.round(buyer.balance + money);
            s.statement(buyer.id, name, "订单" + o.orderNo + "退款", money, 0);
        }
    }

    /** Records a merchant refund and applies it: pieces, money, the open request, the order. */
    private static void refund(State s, Account admin, Order o, String kind, double money, double freight,
                               List<RefundItem> items, String desc) {
        boolean shipped = o.state != 2 && o.state != 15;
        RefundRecord rec = new RefundRecord();
        rec.id = s.newId();
        rec.orderId = o.id;
        rec.kind = kind;
        rec.money = money;
        rec.freight = freight;
        rec.desc = desc == null ? "" : desc.trim();
        rec.adminId = admin.id;
        rec.adminName = State.nameOf(admin);
        rec.payType = o.payType;
        rec.createTime = State.now();
        for (RefundItem it : items) {
            OrderLine l = lineOf(o, it.lineId);
            l.refundNum += it.num;
            rec.num += it.num;
            rec.items.add(it);
            if (!shipped) {
                s.put(s.spec(l.specId), it.num);
            }
        }
        RefundRequest r = s.latestRequest(o);
        if (r != null && r.state == 0) {
            rec.requestId = r.id;
            r.state = 4;
            r.money = money;
            r.refundNum = rec.num;
            r.refundTime = rec.createTime;
            if (!rec.desc.isEmpty()) {
                r.desc = rec.desc;
            }
        }
        s.refundRecords.add(rec);
        payBack(s, o, money, "售后退款");
        s.message(o.accountId, rec.requestId != 0 ? 23 : 4,
                String.valueOf(rec.requestId != 0 ? rec.requestId : o.id), "退款成功",
                "订单" + o.orderNo + kind + "￥" + State.money(money) + "已原路退回", 0, false);
        boolean piecesLeft = false;
        for (OrderLine l : o.lines) {
            piecesLeft |= l.num > l.refundNum;
        }
        if (!piecesLeft || left(s, o) <= 0) {
            o.state = 12;
            o.transactionClosedTime = rec.createTime;
            for (BusinessOrder b : s.businessOrdersOf(o)) {
                if (b.state == 0 || b.state == 1) {
                    b.state = 3;
                }
            }
        }
    }

    /** The money parameter: more than 0 and at most what may still be refunded. */
    private static double amount(State s, Order o, Req req) {
        double money = State.round(req.number("money", 0));
        if (money <= 0) {
            throw new ApiError("请输入退款金额");
        }
        if (money > left(s, o)) {
            throw new ApiError("退款金额不得大于可退金额");
        }
        return money;
    }

    /** A paid, not closed online order (refunds are made on these). */
    private static Order refundable(State s, Order o) {
        if (o.type != 0) {
            throw new ApiError("订单不存在");
        }
        if (o.state == 0) {
            throw new ApiError("订单未付款，无法退款");
        }
        if (o.state == 12) {
            throw new ApiError("订单已关闭");
        }
        return o;
    }

    /** Money still refundable: what was paid less what was refunded. */
    private static double left(State s, Order o) {
        return Math.max(0, State.round(o.money - s.refunded(o)));
    }

    private static double freightLeft(State s, Order o) {
        double sum = 0;
        for (RefundRecord r : s.refundRecords) {
            if (r.orderId == o.id) {
                sum += r.freight;
            }
        }
        return Math.max(0, State.round(o.freight - sum));
    }

    private static OrderLine lineOf(Order o, int lineId) {
        for (OrderLine l : o.lines) {
            if (l.id == lineId) {
                return l;
            }
        }
        throw new ApiError("订单商品不存在");
    }

    /** The merchant or a clerk. */
    private static Account boss(Req req) {
        Account a = req.account();
        if (!a.boss) {
            throw new ApiError("无权操作");
        }
        return a;
    }

    /** Whether the account is a supplier with goods in the order (a business order of his). */
    private static boolean suppliesOrder(State s, Account a, Order o) {
        Business b = s.businessOf(a);
        if (b == null) {
            return false;
        }
        for (BusinessOrder x : s.businessOrdersOf(o)) {
            if (x.businessId == b.id) {
                return true;
            }
        }
        return false;
    }

    private static List<RefundRequest> newestFirst(State s) {
        List<RefundRequest> out = new ArrayList<>(s.refundRequests);
        out.sort((x, y) -> x.createTime.equals(y.createTime) ? Integer.compare(y.id, x.id) : y.createTime.compareTo(x.createTime));
        return out;
    }

    private static String image(Req req, String key) {
        return State.none(req.str(key)) ? "" : req.str(key).trim();
    }

    /** UserRefundDetailBean. */
    private static Map<String, Object> detail(State s, RefundRequest r, Order o) {
        Account buyer = s.account(o.accountId);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("addressName", o.addressName);
        order.put("addressPhone", o.addressPhone);
        order.put("freight", State.money(o.freight));
        order.put("money", State.money(o.money));
        order.put("num", String.valueOf(State.nums(o.lines)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(r.id));
        m.put("orderId", String.valueOf(o.id));
        m.put("orderNo", o.orderNo);
        m.put("orderCreateTime", o.createTime);
        m.put("state", r.state);
        m.put("stateName", State.refundStateName(r.state));
        m.put("typeName", r.typeName);
        m.put("reason", r.reason);
        m.put("desc", r.desc);
        m.put("money", State.money(r.money));
        m.put("nick", buyer.nick);
        m.put("phone", buyer.mobile);
        m.put("createTime", r.createTime);
        m.put("refundTime", r.refundTime);
        m.put("image1", r.image1);
        m.put("image2", r.image2);
        m.put("image3", r.image3);
        m.put("order", order);
        m.put("goodslist", s.goodsList(o.lines));
        m.put("refundOrderList", s.refundOrderList(o));
        return m;
    }
}
