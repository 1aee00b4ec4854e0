/* Backend stand-in: customer accounts and arrears. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ArrearsRoutes {
    private ArrearsRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // {count, money}: customers who owe money and how much they owe in all (sent without sessionId).
        server.on("fuzhuang/account/getArrears", req -> {
            State.Account shop = SaleRoutes.shopOrMerchant(s, req);
            int count = 0;
            double money = 0;
            for (State.Customer c : s.customers) {
                double owed = c.merchantId == shop.id ? s.arrears(c) : 0;
                if (owed > 0) {
                    count++;
                    money += owed;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", String.valueOf(count));
            m.put("money", State.money(money));
            return m;
        });
        // The shop's customers, biggest debt first: {accountId, realName, arrears (amount),
        // isArrears "0" owes / "1" has credit}.
        server.on("fuzhuang/account/userIsArrearsPage", req -> {
            State.Account shop = SaleRoutes.shop(s, req);
            List<State.Customer> customers = new ArrayList<>();
            for (State.Customer c : s.customers) {
                if (c.merchantId == shop.id) {
                    customers.add(c);
                }
            }
            customers.sort((a, b) -> Double.compare(s.arrears(b), s.arrears(a)));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Customer c : customers) {
                double owed = s.arrears(c);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accountId", String.valueOf(c.id));
                m.put("realName", c.realName);
                m.put("arrears", State.money(Math.abs(owed)));
                m.put("isArrears", owed < 0 ? "1" : "0");
                rows.add(m);
            }
            return s.page(rows, req);
        });
        // The customer's issued documents, newest first: {id, orderNo, type, num, createTime}.
        server.on("fuzhuang/order/accountOrderPage", req -> {
            State.Account shop = SaleRoutes.shop(s, req);
            State.Customer c = SaleRoutes.customer(s, req, shop);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Order o : SaleRoutes.shopOrders(s, shop)) {
                if (o.accountId == c.id && o.state == 2) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(o.id));
                    m.put("orderNo", o.orderNo);
                    m.put("type", String.valueOf(o.type));
                    m.put("num", String.valueOf(State.nums(o.lines)));
                    m.put("money", State.money(o.money));
                    m.put("createTime", o.createTime);
                    rows.add(m);
                }
            }
            rows.sort((x, y) -> ((String) y.get("createTime")).compareTo((String) x.get("createTime")));
            return s.page(rows, req);
        });
        // The customer's receipts (mType 11) and refunds (12), newest first; money = paid.
        server.on("fuzhuang/payments/page", req -> {
            State.Account shop = SaleRoutes.shop(s, req);
            State.Customer c = SaleRoutes.customer(s, req, shop);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.CustomerPayment p : s.customerPayments) {
                if (p.customerId == c.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(p.id));
                    m.put("mType", String.valueOf(p.mType));
                    m.put("money", State.money(p.money));
                    m.put("payType", String.valueOf(p.payType));
                    m.put("createTime", p.createTime);
                    rows.add(m);
                }
            }
            rows.sort((x, y) -> ((String) y.get("createTime")).compareTo((String) x.get("createTime")));
            return s.page(rows, req);
        });
        // One receipt/refund: money = amount settled (应收/应退), preferentialMoney = paid (本次收款/退款).
        server.on("fuzhuang/payments/detail", req -> {
            State.Account shop = SaleRoutes.shop(s, req);
            State.CustomerPayment p = payment(s, req.integer("id", 0));
            State.Customer c = s.customer(p.customerId);
            if (c.merchantId != shop.id) {
                throw new ApiError("记录不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("realName", c.realName);
            m.put("toRealName", State.nameOf(s.account(p.clerkId)));
            m.put("money", State.money(p.money + p.preferentialMoney));
            m.put("preferentialMoney", State.money(p.money));
            m.put("payType", String.valueOf(p.payType));
            m.put("desc", p.desc);
            m.put("createTime", p.createTime);
            return m;
        });
        // Collect (mType 11) or pay back (12) {money = amount settled, PreferentialMoney = paid,
        // payType, desc} → {arrears} (negative = credit).
        server.on("fuzhuang/payments/save", req -> {
            State.Account a = SaleRoutes.boss(req);
            State.Customer c = SaleRoutes.customer(s, req, s.shopOf(a));
            int mType = req.integer("mType", 0);
            if (mType != 11 && mType != 12) {
                throw new ApiError("参数错误: mType");
            }
            req.need("money", "请输入金额");
            double money = State.round(req.number("money", 0));
            if (money <= 0) {
                throw new ApiError("请输入金额");
            }
            int payType = req.integer("payType", -1);
            if (payType != 0 && payType != 1 && payType != 6 && payType != 7 && payType != 8) {
                throw new ApiError("请选择支付方式");
            }
            // The dialog sends no paid amount when the discount is not below the amount.
            req.need("PreferentialMoney", "请正确输入金额");
            double paid = State.round(req.number("PreferentialMoney", money));
            if (paid <= 0 || paid > money) {
                throw new ApiError("请正确输入金额");
            }
            State.CustomerPayment p = new State.CustomerPayment();
            p.id = s.newId();
            p.customerId = c.id;
            p.clerkId = a.id;
            p.mType = mType;
            p.money = paid;
            p.preferentialMoney = State.round(money - paid);
            p.payType = payType;
            p.desc = req.str("desc") == null ? "" : req.str("desc").trim();
            p.createTime = State.now();
            s.customerPayments.add(p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("arrears", State.money(s.arrears(c)));
            return m;
        });
    }

    private static State.CustomerPayment payment(State s, int id) {
        for (State.CustomerPayment p : s.customerPayments) {
            if (p.id == id) {
                return p;
            }
        }
        throw new ApiError("记录不存在");
    }
}
