/* Backend stand-in: counter sale, sales return and document flow. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SaleRoutes {
    private SaleRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // Cart lines that a draft's goods were put back into when it was opened (line id -> draft
        // id): issuing or saving them again replaces the draft.
        Map<Integer, Integer> held = new LinkedHashMap<>();

        // ---- customers ----
        // The shop's customers [{accountId, realName}] (sent without sessionId).
        server.on("fuzhuang/account/accountList", req -> {
            State.Account shop = shopOrMerchant(s, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Customer c : s.customers) {
                if (c.merchantId == shop.id) {
                    rows.add(customerRow(c));
                }
            }
            return rows;
        });
        // A new customer {name}.
        server.on("fuzhuang/account/save", req -> {
            State.Account shop = shop(s, req);
            String name = req.need("name", "请输入昵称");
            for (State.Customer c : s.customers) {
                if (c.merchantId == shop.id && c.realName.equals(name)) {
                    throw new ApiError("客户已存在");
                }
            }
            State.Customer c = new State.Customer();
            c.id = s.newId();
            c.merchantId = shop.id;
            c.realName = name;
            c.createTime = State.now();
            s.customers.add(c);
            return null;
        });
        // People on the shop's documents (not drafts) of type 6/7 (none = both): isAccount 0 the
        // customers [{accountId, realName}], 1 the clerks who made them [{accountId, nick, realName}].
        server.on("fuzhuang/account/accountOrderList", req -> {
            State.Account shop = shopOrMerchant(s, req);
            int isAccount = req.integer("isAccount", 0);
            String type = req.str("type");
            List<Integer> ids = new ArrayList<>();
            for (State.Order o : shopOrders(s, shop)) {
                if (o.state != 0 && (State.none(type) || String.valueOf(o.type).equals(type.trim()))) {
                    int id = isAccount == 1 ? o.clerkId : o.accountId;
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : ids) {
                if (isAccount == 1) {
                    State.Account a = s.account(id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("accountId", String.valueOf(a.id));
                    m.put("nick", a.nick);
                    m.put("realName", State.nameOf(a));
                    rows.add(m);
                } else {
                    rows.add(customerRow(s.customer(id)));
                }
            }
            return rows;
        });

        // ---- goods to sell / to take back ----
        // {all} lists everything; else labelId, labelId2, state, isClass, stock and price bands.
        server.on("fuzhuang/goods/clientGoods", req -> {
            shop(s, req);
            List<State.Goods> goods = new ArrayList<>();
            for (State.Goods g : s.goods) {
                if (req.str("all") != null || clientMatches(g, req)) {
                    goods.add(g);
                }
            }
            goods.sort((a, b) -> b.createTime.compareTo(a.createTime));
            return s.page(goodsRows(s, goods), req);
        });
        // Goods the customer bought in issued sales and has not wholly returned.
        server.on("fuzhuang/goods/refundGoods", req -> {
            State.Account shop = shop(s, req);
            State.Customer c = customer(s, req, shop);
            List<State.Goods> goods = new ArrayList<>();
            for (State.Goods g : s.goods) {
                for (State.Spec sp : g.specs) {
                    if (returnable(s, c.id, sp.id) > 0) {
                        goods.add(g);
                        break;
                    }
                }
            }
            goods.sort((a, b) -> b.createTime.compareTo(a.createTime));
            return s.page(goodsRows(s, goods), req);
        });
        // Spec sheet for the sale dialogs (AddGoodsBean): colours with their sizes and stock.
        server.on("goods/orderGoodsDetail", req -> {
            shop(s, req);
            State.Goods g = s.goods(req.integer("goodsId", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.name);
            m.put("price", State.money(g.price));
            m.put("vipPrice", State.money(g.vipPrice));
            m.put("isClass", g.isClass);
            m.put("isNull", State.soldOut(g) ? 1 : 0);
            m.put("state", g.state);
            List<Map<String, Object>> colours = new ArrayList<>();
            for (String colour : State.colours(g)) {
                List<Map<String, Object>> sizes = new ArrayList<>();
                for (State.Spec sp : State.specs(g, colour)) {
                    Map<String, Object> z = new LinkedHashMap<>();
                    z.put("specId", String.valueOf(sp.id));
                    z.put("specname", sp.specName);
                    z.put("stock", sp.stock);
                    z.put("unlimited", g.unlimited);
                    z.put("num", 0);
                    z.put("cartNum", 0);
                    sizes.add(z);
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("name", colour);
                one.put("image", State.colourImage(g, colour));
                one.put("num", 0);
                one.put("pricelist", sizes);
                colours.add(one);
            }
            m.put("list", colours);
            return m;
        });

        // ---- sale (type 1) and return (type 2) carts, kept per clerk and customer ----
        server.on("fuzhuang/goods/cart/page", req -> {
            State.Account a = boss(req);
            int type = cartType(req);
            State.Customer c = customer(s, req, s.shopOf(a));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.CartLine l : s.carts) {
                if (l.ownerId == a.id && l.type == type && l.accountId == c.id) {
                    rows.add(cartRow(s, l));
                }
            }
            return s.page(rows, req);
        });
        // Saves one goods' sheet {goodsId, specIds, nums, price}: the goods' line becomes exactly
        // the sizes sent (the edit dialog sends the whole sheet, zeroed sizes left out).
        server.on("fuzhuang/goods/cart/saveGoodsCart", req -> {
            State.Account a = boss(req);
            int type = cartType(req);
            State.Customer c = customer(s, req, s.shopOf(a));
            State.Goods g = s.goods(req.integer("goodsId", 0));
            List<Integer> specIds = State.ints(req.str("specIds"));
            List<Integer> nums = State.ints(req.str("nums"));
            if (specIds.isEmpty()) {
                throw new ApiError("你还没有选择商品");
            }
            if (specIds.size() != nums.size()) {
                throw new ApiError("参数错误: nums");
            }
            double price = req.number("price", 0);
            if (price < 0) {
                throw new ApiError("请输入正确的价格");
            }
            List<State.CartItem> items = new ArrayList<>();
            for (int i = 0; i < specIds.size(); i++) {
                State.Spec sp = s.spec(specIds.get(i));
                int n = nums.get(i);
                if (sp.goodsId != g.id) {
                    throw new ApiError("商品规格不存在");
                }
                if (n <= 0) {
                    throw new ApiError("请选择数量");
                }
                if (type == 1 && !s.enough(sp, n)) {
                    throw new ApiError("库存不足");
                }
                if (type == 2 && n > returnable(s, c.id, sp.id)) {
                    throw new ApiError("退货数量不能大于购买数量");
                }
                State.CartItem item = new State.CartItem();
                item.id = s.newId();
                item.specId = sp.id;
                item.num = n;
                items.add(item);
            }
            State.CartLine line = null;
            for (State.CartLine l : s.carts) {
                if (l.ownerId == a.id && l.type == type && l.accountId == c.id && l.goodsId == g.id) {
                    line = l;
                }
            }
            if (line == null) {
                line = new State.CartLine();
                line.id = s.newId();
                line.type = type;
                line.ownerId = a.id;
                line.accountId = c.id;
                line.goodsId = g.id;
                line.createTime = State.now();
                s.carts.add(line);
            }
            line.price = State.round(price);
            line.items = items;
            return null;
        });
        // A cart line's sheet for editing (CartAddGoodsBean): every size of the goods with its count.
        server.on("fuzhuang/goods/cart/detail", req -> {
            State.Account a = boss(req);
            State.CartLine l = s.cartLine(req.integer("id", 0));
            if (l.ownerId != a.id || l.type == 0) {
                throw new ApiError("进货单商品不存在");
            }
            State.Goods g = s.goods(l.goodsId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.name);
            m.put("image", g.image);
            m.put("price", State.money(unitPrice(g, l)));
            m.put("isClass", g.isClass);
            List<Map<String, Object>> colours = new ArrayList<>();
            for (String colour : State.colours(g)) {
                int colourNum = 0;
                List<Map<String, Object>> sizes = new ArrayList<>();
                for (State.Spec sp : State.specs(g, colour)) {
                    State.CartItem item = null;
                    for (State.CartItem i : l.items) {
                        if (i.specId == sp.id) {
                            item = i;
                        }
                    }
                    int n = item == null ? 0 : item.num;
                    colourNum += n;
                    Map<String, Object> z = new LinkedHashMap<>();
                    z.put("cId", item == null ? "" : String.valueOf(item.id));
                    z.put("specId", String.valueOf(sp.id));
                    z.put("specName", sp.specName);
                    // A return may take back what the customer bought, whatever the stock.
                    z.put("stock", l.type == 2 ? returnable(s, l.accountId, sp.id) : sp.stock);
                    z.put("unlimited", l.type == 2 ? 1 : g.unlimited);
                    z.put("num", n);
                    sizes.add(z);
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("attributeName", colour);
                one.put("num", colourNum);
                one.put("specCart", sizes);
                colours.add(one);
            }
            m.put("goods", colours);
            return m;
        });
        // Empties the clerk's cart of a type for a customer (the sale screen closing).
        server.on("fuzhuang/goods/cart/deleteGoodsCartAll", req -> {
            State.Account a = boss(req);
            int type = cartType(req);
            int customerId = req.integer("accountId", 0);
            s.carts.removeIf(l -> l.ownerId == a.id && l.type == type && l.accountId == customerId);
            return null;
        });

        // ---- documents ----
        // Issues (state 2) or drafts (state 0) a sale (type 6) or return (type 7) from cart items.
        server.on("fuzhuang/order/saveCartOrder", req -> saveCartOrder(s, req, held));
        // The shop's documents, newest first; drafts only when state 0 is asked for.
        server.on("fuzhuang/order/page", req -> {
            State.Account shop = shop(s, req);
            String type = req.str("type");
            String state = req.str("state");
            String accountId = req.str("accountId");
            String toAccountId = req.str("toAccountId");
            String theTime = req.str("theTime");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Order o : shopOrders(s, shop)) {
                if (!State.none(type) && !String.valueOf(o.type).equals(type.trim())) {
                    continue;
                }
                if (State.none(state) ? o.state == 0 : !String.valueOf(o.state).equals(state.trim())) {
                    continue;
                }
                if (!State.none(accountId) && !String.valueOf(o.accountId).equals(accountId.trim())) {
                    continue;
                }
                if (!State.none(toAccountId) && !String.valueOf(o.clerkId).equals(toAccountId.trim())) {
                    continue;
                }
                if (!State.inRange(o.createTime, theTime)) {
                    continue;
                }
                rows.add(listRow(s, o));
            }
            rows.sort((x, y) -> ((String) y.get("createTime")).compareTo((String) x.get("createTime")));
            return s.page(rows, req);
        });
        // A bill (SellInfoBean). Opening a draft puts its goods back into the clerk's cart for the
        // customer (unless they are there already) and answers them as goodsCartList.
        server.on("fuzhuang/order/orderDetail", req -> {
            State.Order o = document(s, req);
            State.Customer c = s.customer(o.accountId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(o.id));
            m.put("orderNo", o.orderNo);
            m.put("type", String.valueOf(o.type));
            m.put("state", String.valueOf(o.state));
            m.put("realName", c.realName);
            m.put("toRealName", State.nameOf(s.account(o.clerkId)));
            m.put("createTime", o.createTime);
            m.put("leaveMessage", o.remark);
            m.put("closedReason", o.closedReason);
            m.put("nums", String.valueOf(State.nums(o.lines)));
            m.put("oldMoney", State.money(State.goodsMoney(o.lines)));
            m.put("money", State.money(o.money));
            // Sale: fee (amount, "" when none) and discount; return: reduction as preferentialMoney.
            m.put("amount", o.type == 6 && o.amount == 0 ? "" : State.money(o.amount));
            m.put("moneyType", String.valueOf(o.moneyType));
            double off = o.type == 6 ? o.discount : o.amount;
            m.put("preferentialMoney", off == 0 ? "" : State.money(off));
            m.put("deliveryMode", o.deliveryMode);
            m.put("image1", o.image1);
            m.put("image2", o.image2);
            m.put("image3", o.image3);
            m.put("goodslist", s.goodsList(o.lines));
            m.put("orderAccountRemarkList", remarks(o.remarks));
            m.put("goodsCartList", o.state == 0 ? heldRows(s, held, o) : new ArrayList<>());
            return m;
        });
        // Revokes an issued document (state 6, stock back), or a supplier's share of an order.
        server.on("fuzhuang/order/updateOrderState", req -> revoke(s, req));
        server.on("fuzhuang/order/deleteDraftOrder", req -> {
            State.Account a = boss(req);
            State.Order o = document(s, req);
            if (o.state != 0) {
                throw new ApiError("只能删除草稿");
            }
            if (o.clerkId != a.id && a.clerkOf != 0) {
                throw new ApiError("无权删除该草稿");
            }
            s.orders.remove(o);
            dropHeld(s, held, o.id);
            return null;
        });
        // Deletes every draft the signed-in clerk made (the draft list shows toAccountId = me).
        server.on("fuzhuang/order/deleteDraftOrderAll", req -> {
            State.Account a = boss(req);
            for (State.Order o : new ArrayList<>(s.orders)) {
                if ((o.type == 6 || o.type == 7) && o.state == 0 && o.clerkId == a.id) {
                    s.orders.remove(o);
                    dropHeld(s, held, o.id);
                }
            }
            return null;
        });
        // Ticket data (SellInfoPrintBean): shop phone/address, totals, one row table per goods; a
        // supplier prints his business order with the contact of his settings.
        server.on("fuzhuang/order/orderPrint", req -> {
            State.Business b = s.businessOf(req.account());
            if (b != null) {
                State.BusinessOrder o = s.businessOrder(req.integer("id", 0));
                BusinessRoutes.own(s, req.account(), o.businessId);
                return ticket(b.mobile, b.address, o.lines);
            }
            State.Order o = document(s, req);
            State.Account shop = s.shopOf(s.account(o.clerkId));
            return ticket(shop.mobile, shop.shopAddress, o.lines);
        });
    }

    // ==== who is asking ===========================================================================

    /** The signed-in merchant or clerk; shoppers and suppliers are refused. */
    static State.Account boss(Req req) {
        State.Account a = req.account();
        if (!a.boss) {
            throw new ApiError("无权限");
        }
        return a;
    }

    /** The merchant whose shop the signed-in merchant/clerk works in. */
    static State.Account shop(State s, Req req) {
        return s.shopOf(boss(req));
    }

    /**
     * For the calls the app sends without sessionId: the shop of the session named by the
     * XX-Token header when there is one, else the (only) merchant.
     */
    static State.Account shopOrMerchant(State s, Req req) {
        String token = req.headers.get("xx-token");
        if (State.none(req.str("sessionId")) && (token == null || token.trim().isEmpty() || "null".equals(token.trim()))) {
            return s.merchant();
        }
        return shop(s, req);
    }

    /** The shop's customer named by accountId. */
    static State.Customer customer(State s, Req req, State.Account shop) {
        int id = req.integer("accountId", 0);
        if (id == 0) {
            throw new ApiError("请选择客户");
        }
        State.Customer c = s.customer(id);
        if (c.merchantId != shop.id) {
            throw new ApiError("客户不存在");
        }
        return c;
    }

    /** Counter documents (types 6/7) made by the shop's merchant or clerks. */
    static List<State.Order> shopOrders(State s, State.Account shop) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : s.orders) {
            if ((o.type == 6 || o.type == 7) && s.shopOf(s.account(o.clerkId)).id == shop.id) {
                out.add(o);
            }
        }
        return out;
    }

    /** The shop's counter document named by id. */
    static State.Order document(State s, Req req) {
        State.Account shop = shop(s, req);
        State.Order o = s.order(req.integer("id", 0));
        if ((o.type != 6 && o.type != 7) || s.shopOf(s.account(o.clerkId)).id != shop.id) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    private static int cartType(Req req) {
        int type = req.integer("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError("参数错误: type");
        }
        return type;
    }

    // ==== rows ====================================================================================

    static Map<String, Object> customerRow(State.Customer c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", String.valueOf(c.id));
        m.put("realName", c.realName);
        return m;
    }

    private static List<Map<String, Object>> goodsRows(State s, List<State.Goods> goods) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Goods g : goods) {
            rows.add(s.goodsRow(g));
        }
        return rows;
    }

    /** clientGoods filters: labelId (first level), labelId2, state, isClass, stock and price bands. */
    private static boolean clientMatches(State.Goods g, Req req) {
        if (!State.none(req.str("labelId")) && g.labelId1 != req.integer("labelId", 0)) {
            return false;
        }
        if (!State.none(req.str("labelId2")) && g.labelId2 != req.integer("labelId2", 0)) {
            return false;
        }
        if (!State.none(req.str("state")) && g.state != req.integer("state", 0)) {
            return false;
        }
        if (!State.none(req.str("isClass")) && g.isClass != req.integer("isClass", 0)) {
            return false;
        }
        double stock = State.unlimited(g) ? Double.MAX_VALUE : State.stock(g);
        return stock >= req.number("lowestStock", 0) && stock <= req.number("highStock", Double.MAX_VALUE)
                && g.price >= req.number("lowestPrice", 0) && g.price <= req.number("highPrice", Double.MAX_VALUE);
    }

    /** The unit price of a sale/return cart line: the price entered, else the goods' price. */
    private static double unitPrice(State.Goods g, State.CartLine l) {
        return l.price > 0 ? l.price : g.price;
    }

    /** A sale/return cart line as CartListBean reads it. */
    private static Map<String, Object> cartRow(State s, State.CartLine l) {
        State.Goods g = s.goods(l.goodsId);
        double price = unitPrice(g, l);
        int n = State.nums(l);
        boolean enough = true;
        Map<String, List<Map<String, Object>>> colours = new LinkedHashMap<>();
        for (State.CartItem i : l.items) {
            State.Spec sp = s.spec(i.specId);
            enough &= l.type == 2 || s.enough(sp, i.num);
            Map<String, Object> z = new LinkedHashMap<>();
            z.put("cId", String.valueOf(i.id));
            z.put("specId", String.valueOf(sp.id));
            z.put("specName", sp.specName);
            z.put("num", String.valueOf(i.num));
            colours.computeIfAbsent(sp.attributeName, k -> new ArrayList<>()).add(z);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(l.id));
        m.put("goodsId", String.valueOf(g.id));
        m.put("name", g.name);
        m.put("goodsNo", g.goodsNo);
        m.put("image1", g.image);
        m.put("price", State.money(price));
        m.put("vipPrice", State.money(g.vipPrice));
        m.put("money", State.money(price * n));
        m.put("num", String.valueOf(n));
        m.put("nums", n);
        m.put("stock", String.valueOf(State.stock(g)));
        m.put("check", l.check);
        m.put("isNull", l.type == 1 && State.soldOut(g) ? 1 : 0);
        m.put("isStock", enough ? 1 : 0);
        m.put("attributeName", colourGroups(colours));
        return m;
    }

    private static List<Map<String, Object>> colourGroups(Map<String, List<Map<String, Object>>> colours) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : colours.entrySet()) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("attributeName", e.getKey());
            one.put("specCart", e.getValue());
            out.add(one);
        }
        return out;
    }

    /** A draft's goods as cart lines (goodsCartList), one per goods, put into the cart if missing. */
    private static List<Map<String, Object>> heldRows(State s, Map<Integer, Integer> held, State.Order o) {
        List<State.CartLine> lines = new ArrayList<>();
        for (State.CartLine l : s.carts) {
            if (Integer.valueOf(o.id).equals(held.get(l.id))) {
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            Map<Integer, State.CartLine> byGoods = new LinkedHashMap<>();
            for (State.OrderLine ol : o.lines) {
                State.CartLine l = byGoods.computeIfAbsent(ol.goodsId, k -> new State.CartLine());
                l.goodsId = ol.goodsId;
                l.price = ol.price;
                State.CartItem item = new State.CartItem();
                item.id = s.newId();
                item.specId = ol.specId;
                item.num = ol.num;
                l.items.add(item);
            }
            for (State.CartLine l : byGoods.values()) {
                l.id = s.newId();
                l.type = o.type == 6 ? 1 : 2;
                l.ownerId = o.clerkId;
                l.accountId = o.accountId;
                l.createTime = State.now();
                s.carts.add(l);
                held.put(l.id, o.id);
                lines.add(l);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.CartLine l : lines) {
            rows.add(cartRow(s, l));
        }
        return rows;
    }

    /** Takes a draft's held cart lines out of the cart. */
    private static void dropHeld(State s, Map<Integer, Integer> held, int draftId) {
        s.carts.removeIf(l -> Integer.valueOf(draftId).equals(held.get(l.id)));
        held.values().removeIf(d -> d == draftId);
    }

    /** A document row of the lists (SellListBean). */
    private static Map<String, Object> listRow(State s, State.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        m.put("orderNo", o.orderNo);
        m.put("type", String.valueOf(o.type));
        m.put("state", String.valueOf(o.state));
        m.put("accountId", String.valueOf(o.accountId));
        m.put("realName", s.customer(o.accountId).realName);
        m.put("toRealName", State.nameOf(s.account(o.clerkId)));
        m.put("money", State.money(o.money));
        m.put("sum", String.valueOf(State.nums(o.lines)));
        m.put("createTime", o.createTime);
        return m;
    }

    static List<Map<String, Object>> remarks(List<State.Remark> remarks) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Remark r : remarks) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nick", r.nick);
            m.put("desc", r.desc);
            m.put("updateMoney", r.updateMoney);
            m.put("createTime", r.createTime);
            m.put("image1", r.image1);
            m.put("image2", r.image2);
            m.put("image3", r.image3);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> ticket(String mobile, String address, List<State.OrderLine> lines) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("businessMobile", mobile);
        m.put("businessAddress", address);
        m.put("oldMoney", State.money(State.goodsMoney(lines)));
        m.put("nums", String.valueOf(State.nums(lines)));
        m.put("goodsList", printBlocks(lines));
        return m;
    }

    /**
     * The ticket table (BlueMainActivity prints each row's cells 90 dots apart, with a dashed line
     * above rows that start with a Chinese word): per goods a head row [goodsNo, sizes..., 件数,
     * 单价, 金额], then one row per colour [colour, pieces per size ("" when none)..., pieces,
     * unit price, money].
     */
    private static List<Map<String, Object>> printBlocks(List<State.OrderLine> orderLines) {
        Map<Integer, List<State.OrderLine>> byGoods = new LinkedHashMap<>();
        for (State.OrderLine l : orderLines) {
            byGoods.computeIfAbsent(l.goodsId, k -> new ArrayList<>()).add(l);
        }
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (List<State.OrderLine> lines : byGoods.values()) {
            List<String> sizes = new ArrayList<>();
            List<String> colours = new ArrayList<>();
            for (State.OrderLine l : lines) {
                if (!sizes.contains(l.specName)) {
                    sizes.add(l.specName);
                }
                if (!colours.contains(l.attributeName)) {
                    colours.add(l.attributeName);
                }
            }
            List<List<Map<String, Object>>> rows = new ArrayList<>();
            List<String> head = new ArrayList<>();
            head.add(lines.get(0).goodsNo);
            head.addAll(sizes);
            head.add("件数");
            head.add("单价");
            head.add("金额");
            rows.add(cells(head));
            for (String colour : colours) {
                List<String> row = new ArrayList<>();
                row.add(colour);
                int pieces = 0;
                double money = 0;
                double price = 0;
                for (String size : sizes) {
                    int n = 0;
                    for (State.OrderLine l : lines) {
                        if (l.attributeName.equals(colour) && l.specName.equals(size)) {
                            n += l.num;
                            money += l.num * l.price;
                            price = l.price;
                        }
                    }
                    pieces += n;
                    row.add(n == 0 ? "" : String.valueOf(n));
                }
                row.add(String.valueOf(pieces));
                row.add(State.money(price));
                row.add(State.money(money));
                rows.add(cells(row));
            }
            Map<String, Object> block = new LinkedHashMap<>();
            block.put("rowList", rows);
            blocks.add(block);
        }
        return blocks;
    }

    private static List<Map<String, Object>> cells(List<String> names) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", n);
            out.add(m);
        }
        return out;
    }

    // ==== stock and returns =======================================================================

    /** Pieces of a spec the customer may still return: issued sales minus issued returns. */
    static int returnable(State s, int customerId, int specId) {
        int n = 0;
        for (State.Order o : s.orders) {
            if (o.accountId != customerId || o.state != 2 || (o.type != 6 && o.type != 7)) {
                continue;
            }
            for (State.OrderLine l : o.lines) {
                if (l.specId == specId) {
                    n += o.type == 6 ? l.num : -l.num;
                }
            }
        }
        return Math.max(0, n);
    }

    /** Stock and sales count when a sale is issued (or a return revoked): out = true takes pieces. */
    private static void moveStock(State s, List<State.OrderLine> lines, boolean out) {
        if (out) {
            Map<Integer, Integer> need = new LinkedHashMap<>();
            for (State.OrderLine l : lines) {
                need.merge(l.specId, l.num, Integer::sum);
            }
            for (Map.Entry<Integer, Integer> e : need.entrySet()) {
                State.Spec sp = s.spec(e.getKey());
                if (!s.enough(sp, e.getValue())) {
                    throw new ApiError("库存不足: " + s.goods(sp.goodsId).name + " " + sp.attributeName + "/" + sp.specName);
                }
            }
        }
        for (State.OrderLine l : lines) {
            State.Spec sp = s.spec(l.specId);
            State.Goods g = s.goods(l.goodsId);
            if (out) {
                s.take(sp, l.num);
                g.sellCount += l.num;
            } else {
                s.put(sp, l.num);
                g.sellCount = Math.max(0, g.sellCount - l.num);
            }
        }
    }

    // ==== saving and revoking =====================================================================

    private static Object saveCartOrder(State s, Req req, Map<Integer, Integer> held) {
        State.Account a = boss(req);
        State.Customer c;
        try {
            c = customer(s, req, s.shopOf(a));
        } catch (ApiError e) {
            throw new ApiError("请选择客户对象");
        }
        int type = req.integer("type", 0);
        int state = req.integer("state", -1);
        if (type != 6 && type != 7) {
            throw new ApiError("参数错误: type");
        }
        if (state != 0 && state != 2) {
            throw new ApiError("参数错误: state");
        }
        List<Integer> cIds = State.ints(req.str("cartIds"));
        if (cIds.isEmpty()) {
            throw new ApiError("请添加商品");
        }
        State.Order o = new State.Order();
        List<Integer> drafts = new ArrayList<>();
        for (int cId : cIds) {
            State.CartLine l = s.cartLineOfItem(cId);
            if (l.ownerId != a.id || l.accountId != c.id || l.type != (type == 6 ? 1 : 2)) {
                throw new ApiError("进货单商品不存在");
            }
            if (held.containsKey(l.id) && !drafts.contains(held.get(l.id))) {
                drafts.add(held.get(l.id));
            }
            State.Goods g = s.goods(l.goodsId);
            for (State.CartItem i : l.items) {
                if (i.id == cId) {
                    o.lines.add(s.line(s.spec(i.specId), i.num, unitPrice(g, l)));
                }
            }
        }
        double goodsMoney = State.goodsMoney(o.lines);
        if (type == 6) {
            o.moneyType = req.integer("moneyType", 0);
            if (o.moneyType < 0 || o.moneyType > 3) {
                throw new ApiError("参数错误: moneyType");
            }
            o.amount = o.moneyType == 0 ? 0 : State.round(req.number("amount", 0));
            o.discount = State.round(req.number("money", 0));
            o.deliveryMode = req.integer("deliveryMode", 0);
            if (o.amount < 0) {
                throw new ApiError("请输入正确的费用");
            }
            if (o.discount < 0) {
                throw new ApiError("请输入正确的优惠金额");
            }
            if (o.discount > goodsMoney) {
                throw new ApiError("优惠金额不能大于本金金额");
            }
            if ((state == 2 || o.deliveryMode != 0) && (o.deliveryMode < 1 || o.deliveryMode > 5)) {
                throw new ApiError("请选择发货类型");
            }
            o.money = State.round(goodsMoney + o.amount - o.discount);
        } else {
            String reason = req.str("closedReason");
            o.closedReason = reason == null ? "" : reason.trim();
            if (state == 2 && o.closedReason.isEmpty()) {
                throw new ApiError("请选择退货原因");
            }
            o.amount = State.round(req.number("amount", 0));
            if (o.amount < 0) {
                throw new ApiError("请输入正确的减免金额");
            }
            if (o.amount > goodsMoney) {
                throw new ApiError("减免金额不能大于退款金额");
            }
            o.money = State.round(goodsMoney - o.amount);
        }
        if (state == 2) {
            if (type == 6) {
                moveStock(s, o.lines, true);
            } else {
                Map<Integer, Integer> back = new LinkedHashMap<>();
                for (State.OrderLine l : o.lines) {
                    back.merge(l.specId, l.num, Integer::sum);
                }
                for (Map.Entry<Integer, Integer> e : back.entrySet()) {
                    if (e.getValue() > returnable(s, c.id, e.getKey())) {
                        throw new ApiError("退货数量不能大于购买数量");
                    }
                }
                moveStock(s, o.lines, false);
            }
        }
        o.id = s.newId();
        o.orderNo = s.newOrderNo(type == 6 ? "XS" : "TH");
        o.type = type;
        o.state = state;
        o.accountId = c.id;
        o.clerkId = a.id;
        o.createTime = State.now();
        o.oldMoney = goodsMoney;
        o.remark = req.str("remark") == null ? "" : req.str("remark").trim();
        o.image1 = blank(req.str("image1"));
        o.image2 = blank(req.str("image2"));
        o.image3 = blank(req.str("image3"));
        s.orders.add(o);
        // The items sent leave the cart (a draft keeps them on the document).
        for (State.CartLine l : s.carts) {
            l.items.removeIf(i -> cIds.contains(i.id));
        }
        s.carts.removeIf(l -> l.type != 0 && l.items.isEmpty());
        // A reopened draft saved again or issued is replaced by the new document.
        for (int d : drafts) {
            s.orders.removeIf(x -> x.id == d && x.state == 0);
            dropHeld(s, held, d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        return m;
    }

    private static String blank(String v) {
        return v == null || "null".equals(v.trim()) ? "" : v.trim();
    }

    private static Object revoke(State s, Req req) {
        State.Account a = req.account();
        int id = req.integer("id", 0);
        for (State.BusinessOrder b : s.businessOrders) {
            if (b.id == id) {
                return revokeShare(s, a, b);
            }
        }
        State.Order o = document(s, req);
        if (o.state == 0) {
            throw new ApiError("草稿不能撤销");
        }
        if (o.state == 6) {
            throw new ApiError("单据已撤销");
        }
        // A sale puts its pieces back; a revoked return takes them out again.
        moveStock(s, o.lines, o.type == 7);
        o.state = 6;
        o.transactionClosedTime = State.now();
        return null;
    }

    /** A supplier (or the merchant) revokes a supplier's share of a shopper order (state 3). */
    private static Object revokeShare(State s, State.Account a, State.BusinessOrder b) {
        State.Business mine = s.businessOf(a);
        if (!a.boss && (mine == null || mine.id != b.businessId)) {
            throw new ApiError("订单不存在");
        }
        if (b.state == 2) {
            throw new ApiError("已结算的订单不能撤销");
        }
        if (b.state == 3) {
            throw new ApiError("订单已撤销");
        }
        b.state = 3;
        return null;
    }
}
