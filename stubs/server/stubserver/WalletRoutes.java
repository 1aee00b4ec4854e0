/* Backend stand-in: wallet, recharge, payment accounts, banks. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // Wallet statement {type: -1 all, 0 收入, 1 支出}, newest first.
        server.on("payments/page", req -> {
            State.Account a = req.account();
            String type = req.str("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Payment p : s.payments) {
                if (p.accountId == a.id && (State.none(type) || String.valueOf(p.type).equals(type.trim()))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.id);
                    m.put("name", p.name);
                    m.put("desc", p.desc);
                    m.put("money", State.money(p.money));
                    m.put("type", p.type);
                    m.put("createTime", p.createTime);
                    rows.add(m);
                }
            }
            rows.sort((x, y) -> ((String) y.get("createTime")).compareTo((String) x.get("createTime")));
            return s.page(rows, req);
        });
        // Top-up amount tiles: [{money, choose}].
        server.on("cash/getMoney", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String money : s.rechargeAmounts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("money", money);
                m.put("choose", false);
                rows.add(m);
            }
            return rows;
        });
        // A top-up order {money} for pay/pay type=1 → {orderNo}.
        server.on("rechargeOrder/save", req -> {
            State.Account a = req.account();
            req.need("money", "请选择充值金额");
            double money = State.round(req.number("money", 0));
            if (money <= 0) {
                throw new ApiError("请选择充值金额");
            }
            State.RechargeOrder r = new State.RechargeOrder();
            r.id = s.newId();
            r.orderNo = s.newOrderNo("CZ");
            r.accountId = a.id;
            r.money = money;
            r.createTime = State.now();
            s.rechargeOrders.add(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderNo", r.orderNo);
            return m;
        });
        // Adds a payout account: Alipay {nickname, mobile (Alipay account)}, a bank card sends
        // nothing; the screen reads nothing.
        server.on("user.Payment/index", req -> {
            State.Account a = req.account();
            State.PayAccount p = new State.PayAccount();
            if (req.str("nickname") != null || req.str("mobile") != null) {
                p.nickname = req.need("nickname", "姓名不能为空");
                p.mobile = req.need("mobile", "支付宝号不能为空");
                for (State.PayAccount x : s.payAccounts) {
                    if (x.accountId == a.id && p.mobile.equals(x.mobile)) {
                        throw new ApiError("该账号已添加");
                    }
                }
            }
            p.id = s.newId();
            p.accountId = a.id;
            s.payAccounts.add(p);
            return null;
        });
        server.on("bank/page", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Named b : s.banks) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("name", b.name);
                rows.add(m);
            }
            return s.page(rows, req);
        });
    }
}
