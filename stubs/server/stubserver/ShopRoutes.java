/* Backend stand-in: the shopper's goods browsing, favourites, history. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // Home tabs (新品 isClass 1, 特价 isClass 4) and the category / keyword search: on-shelf goods.
        server.on("fuzhuang/order/homePage", req -> s.page(listRows(s, req, shelfGoods(s, req)), req));
        server.on("goods/searchGoodsPages", req -> s.page(listRows(s, req, shelfGoods(s, req)), req));
        // 专场 list: [{id, name, desc, imageOne, limitedBindingList[]{image, vipPrice}}].
        server.on("fuzhuang/order/pageLimited", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Special sp : s.specials) {
                rows.add(special(s, sp));
            }
            return s.page(rows, req);
        });
        server.on("fuzhuang/order/pageGetLimitedGoods", req -> {
            State.Special sp = special(s, req.integer("id", 0));
            List<State.Goods> goods = new ArrayList<>();
            for (int id : sp.goodsIds) {
                State.Goods g = goodsOrNull(s, id);
                if (g != null && g.state == 0) {
                    goods.add(g);
                }
            }
            return s.page(listRows(s, req, goods), req);
        });
        // With isClass (特价 tab and its filter): the first-level labels holding such goods, [{id, name}].
        // Without: the whole tree [{id, name, labelTwo[]}], which also reads as a flat {id, name} list.
        server.on("goods/goodsLabel", req -> {
            String isClass = req.str("isClass");
            if (State.none(isClass)) {
                return s.labelTree();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Label l : s.children(0)) {
                if (hasGoods(s, l.id, 0, isClass)) {
                    out.add(idName(l.id, l.name));
                }
            }
            return out;
        });
        // Second-level labels of a series (first-level id); none for 0 / -1.
        server.on("fuzhuang/tag/recommendList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String series = req.str("series");
            if (State.none(series) || "0".equals(series.trim())) {
                return out;
            }
            State.Label one = s.label(req.integer("series", 0));
            String isClass = req.str("isClass");
            for (State.Label l : s.children(one.id)) {
                if (State.none(isClass) || hasGoods(s, one.id, l.id, isClass)) {
                    out.add(idName(l.id, l.name));
                }
            }
            return out;
        });
        // Property values of on-shelf goods (of the class when isClass is sent), one per name.
        server.on("fuzhuang/goods/getAttributes", req -> {
            String isClass = req.str("isClass");
            Map<String, Integer> byName = new LinkedHashMap<>();
            for (State.Property p : s.properties) {
                for (State.Named v : p.list) {
                    if (!byName.containsKey(v.name) && valueUsed(s, v.id, isClass)) {
                        byName.put(v.name, v.id);
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            byName.forEach((name, id) -> out.add(idName(id, name)));
            return out;
        });
        // GoodsDetailsBean; records the view in the viewer's history.
        server.on("fuzhuang/order/goodsDetail", req -> {
            State.Goods g = s.goods(req.integer("goodsId", 0));
            State.Account viewer = s.viewer(req);
            if (viewer != null) {
                mark(s.history, viewer.id, g.id);
            }
            return detail(s, g, viewer);
        });
        // Other on-shelf goods of the same category: [{id, image, vipPrice}].
        server.on("fuzhuang/goods/recommendList", req -> {
            int goodsId = req.integer("goodsId", 0);
            State.Goods self = goodsOrNull(s, goodsId);
            int labelId1 = State.none(req.str("labelId1")) ? (self == null ? 0 : self.labelId1) : req.integer("labelId1", 0);
            int labelId2 = State.none(req.str("labelId2")) ? (self == null ? 0 : self.labelId2) : req.integer("labelId2", 0);
            List<State.Goods> found = new ArrayList<>();
            for (State.Goods g : s.goods) {
                if (g.state == 0 && g.id != goodsId && g.labelId1 == labelId1 && (labelId2 == 0 || g.labelId2 == labelId2)) {
                    found.add(g);
                }
            }
            found.sort(Comparator.comparingInt((State.Goods g) -> -g.sellCount));
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Goods g : found.subList(0, Math.min(found.size(), Math.max(0, req.integer("count", 6))))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(g.id));
                m.put("image", g.image);
                m.put("vipPrice", State.money(g.vipPrice));
                out.add(m);
            }
            return out;
        });
        // AddGoodsBean: colours with their sizes, stock and what the viewer already has in the cart.
        server.on("goods/goodsDetail", req -> {
            State.Account a = req.account();
            return addSheet(s, s.goods(req.integer("goodsId", 0)), a);
        });

        // ---- favourites and history ----
        server.on("goods/savePurchase", req -> {
            State.Account a = req.account();
            State.Goods g = s.goods(req.integer("goodsId", 0));
            if (s.isFavourite(a, g.id) == 0) {
                s.favourites.add(new State.Mark(a.id, g.id, State.now()));
            }
            return null;
        });
        server.on("goods/deleteSc", req -> {
            State.Account a = req.account();
            State.Goods g = s.goods(req.integer("goodsId", 0));
            s.favourites.removeIf(m -> m.accountId == a.id && m.goodsId == g.id);
            return null;
        });
        server.on("goods/getPurchase", req -> s.page(marks(s, s.favourites, req.account()), req));
        server.on("goods/getTrajectoryHistory", req -> s.page(marks(s, s.history, req.account()), req));
        server.on("goods/deleteTrajectoryHistory", req -> {
            State.Account a = req.account();
            s.history.removeIf(m -> m.accountId == a.id);
            return null;
        });
        // Goods the viewer bought in paid orders, newest purchase first, still on shelf (可补货).
        server.on("goods/getOrderGoods", req -> {
            State.Account a = req.account();
            List<State.Order> bought = new ArrayList<>();
            for (State.Order o : s.orders) {
                if (o.type == 0 && o.accountId == a.id && o.state != 0 && o.state != 12) {
                    bought.add(o);
                }
            }
            bought.sort(Comparator.comparing((State.Order o) -> o.createTime).reversed());
            Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
            for (State.Order o : bought) {
                for (State.OrderLine l : o.lines) {
                    State.Goods g = goodsOrNull(s, l.goodsId);
                    if (g != null && g.state == 0 && !rows.containsKey(g.id)) {
                        rows.put(g.id, followRow(g, o.createTime));
                    }
                }
            }
            return s.page(new ArrayList<>(rows.values()), req);
        });
    }

    // ---- goods lists ----

    /**
     * On-shelf goods filtered by isClass (4 = 特价 or 清仓), labelId1/labelId2, attributeId (a
     * property value's name or id), money/stock bands (0 all, 1 ≤ 50, 2 50-100, 3 > 100, -1 the
     * lowest/highest range) and keyword (name or goodsNo), sorted by priceNum (1 low first,
     * 2 high first), then sellNum (1 best-selling first), then newest.
     */
    private static List<State.Goods> shelfGoods(State s, Req req) {
        String isClass = req.str("isClass");
        String labelId1 = req.str("labelId1");
        String labelId2 = req.str("labelId2");
        String attribute = req.str("attributeId");
        String keyword = req.str("keyword");
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : s.goods) {
            if (g.state != 0 || !classMatches(g, isClass)) {
                continue;
            }
            if (!State.none(labelId1) && g.labelId1 != req.integer("labelId1", 0)) {
                continue;
            }
            if (!State.none(labelId2) && g.labelId2 != req.integer("labelId2", 0)) {
                continue;
            }
            if (!State.none(attribute) && !"全部".equals(attribute.trim()) && !hasValue(s, g, attribute.trim())) {
                continue;
            }
            if (!inBand(g.vipPrice, req, "money", "lowestMoney", "highestMoney")) {
                continue;
            }
            double stock = State.unlimited(g) ? Double.MAX_VALUE : State.stock(g);
            if (!inBand(stock, req, "stock", "lowestStock", "highestStock")) {
                continue;
            }
            if (keyword != null && !keyword.trim().isEmpty()) {
                String k = keyword.trim().toLowerCase(Locale.ROOT);
                if (!g.name.toLowerCase(Locale.ROOT).contains(k) && !g.goodsNo.toLowerCase(Locale.ROOT).contains(k)) {
                    continue;
                }
            }
            out.add(g);
        }
        int priceNum = req.integer("priceNum", 0);
        int sellNum = req.integer("sellNum", 0);
        Comparator<State.Goods> order = (a, b) -> 0;
        if (priceNum == 1) {
            order = Comparator.comparingDouble(g -> g.vipPrice);
        } else if (priceNum == 2) {
            order = Comparator.comparingDouble((State.Goods g) -> g.vipPrice).reversed();
        }
        if (sellNum == 1) {
            order = order.thenComparing(Comparator.comparingInt((State.Goods g) -> g.sellCount).reversed());
        }
        order = order.thenComparing(Comparator.comparing((State.Goods g) -> g.createTime).reversed())
                .thenComparing(Comparator.comparingInt((State.Goods g) -> g.id).reversed());
        out.sort(order);
        return out;
    }

    /** isClass as the app sends it: blank / -1 all, 4 特价 or 清仓, else that class. */
    private static boolean classMatches(State.Goods g, String isClass) {
        if (State.none(isClass)) {
            return true;
        }
        String c = isClass.trim();
        if ("4".equals(c)) {
            return g.isClass == 2 || g.isClass == 3;
        }
        return c.equals(String.valueOf(g.isClass));
    }

    /** Whether a band parameter (0 all, 1 ≤ 50, 2 50-100, 3 > 100, -1 low..high) admits the value. */
    private static boolean inBand(double v, Req req, String band, String low, String high) {
        String b = req.str(band);
        if (b == null || b.trim().isEmpty() || "null".equals(b.trim())) {
            return true;
        }
        switch (b.trim()) {
            case "1":
                return v <= 50;
            case "2":
                return v > 50 && v <= 100;
            case "3":
                return v > 100;
            case "-1":
                return v >= req.number(low, Double.NEGATIVE_INFINITY) && v <= req.number(high, Double.MAX_VALUE);
            default:
                return true;
        }
    }

    /** The goods carries a property value with this name (or id). */
    private static boolean hasValue(State s, State.Goods g, String attribute) {
        for (int id : g.propertyValueIds) {
            State.Named v = s.propertyValue(id);
            if (v != null && (v.name.equals(attribute) || String.valueOf(v.id).equals(attribute))) {
                return true;
            }
        }
        return false;
    }

    /** An on-shelf goods of the class exists under the first-level label (and second, when not 0). */
    private static boolean hasGoods(State s, int labelId1, int labelId2, String isClass) {
        for (State.Goods g : s.goods) {
            if (g.state == 0 && g.labelId1 == labelId1 && (labelId2 == 0 || g.labelId2 == labelId2) && classMatches(g, isClass)) {
                return true;
            }
        }
        return false;
    }

    /** An on-shelf goods (of the class) carries the property value. */
    private static boolean valueUsed(State s, int valueId, String isClass) {
        for (State.Goods g : s.goods) {
            if (g.state == 0 && classMatches(g, isClass) && g.propertyValueIds.contains(valueId)) {
                return true;
            }
        }
        return false;
    }

    /** HomeGoodsListBean rows: the shared goods row plus isExistCollection for the viewer. */
    private static List<Map<String, Object>> listRows(State s, Req req, List<State.Goods> goods) {
        State.Account viewer = s.viewer(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Goods g : goods) {
            Map<String, Object> m = s.goodsRow(g);
            m.put("isExistCollection", s.isFavourite(viewer, g.id));
            rows.add(m);
        }
        return rows;
    }

    private static Map<String, Object> idName(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    private static State.Goods goodsOrNull(State s, int id) {
        for (State.Goods g : s.goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    // ---- specials ----

    private static State.Special special(State s, int id) {
        for (State.Special sp : s.specials) {
            if (sp.id == id) {
                return sp;
            }
        }
        throw new ApiError("专场不存在");
    }

    private static Map<String, Object> special(State s, State.Special sp) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(sp.id));
        m.put("name", sp.name);
        m.put("desc", sp.desc);
        m.put("imageOne", sp.imageOne);
        List<Map<String, Object>> bound = new ArrayList<>();
        for (int id : sp.goodsIds) {
            State.Goods g = goodsOrNull(s, id);
            if (g != null && g.state == 0) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", String.valueOf(g.id));
                b.put("image", g.image);
                b.put("vipPrice", State.money(g.vipPrice));
                bound.add(b);
            }
        }
        m.put("limitedBindingList", bound);
        return m;
    }

    // ---- detail ----

    /** GoodsDetailsBean; state 1 (已下架) for any goods not on shelf. */
    private static Map<String, Object> detail(State s, State.Goods g, State.Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(g.id));
        m.put("name", g.name);
        m.put("goodsNo", g.goodsNo);
        m.put("content", g.content);
        m.put("vipPrice", State.money(g.vipPrice));
        m.put("sellCount", g.sellCount);
        m.put("isClass", g.isClass);
        m.put("isExistCollection", s.isFavourite(viewer, g.id));
        m.put("isNull", State.soldOut(g) ? 1 : 0);
        m.put("isStock", State.soldOut(g) ? 0 : 1);
        m.put("state", g.state == 0 ? 0 : 1);
        m.put("stock", String.valueOf(State.stock(g)));
        m.put("unlimited", g.unlimited);
        m.put("image1", g.image1);
        m.put("image2", g.image2);
        m.put("image3", g.image3);
        m.put("image4", g.image4);
        m.put("image5", g.image5);
        m.put("image6", g.image6);
        m.put("image7", g.image7);
        m.put("image8", g.image8);
        m.put("image9", g.image9);
        m.put("video", g.video);
        m.put("labelId1", String.valueOf(g.labelId1));
        m.put("labelId2", String.valueOf(g.labelId2));
        m.put("labelNameOne", s.labelName(g.labelId1));
        m.put("labelNameTwo", s.labelName(g.labelId2));
        List<Map<String, Object>> colours = new ArrayList<>();
        for (String c : State.colours(g)) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("name", c);
            colours.add(one);
        }
        m.put("attributeList", colours);
        List<Map<String, Object>> sizes = new ArrayList<>();
        for (String z : State.sizeNames(g)) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("name", z);
            sizes.add(one);
        }
        m.put("specList", sizes);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (int id : g.tagIds) {
            String name = State.nameIn(s.tags, id);
            if (!name.isEmpty()) {
                tags.add(idName(id, name));
            }
        }
        m.put("tagList", tags);
        List<String> properties = new ArrayList<>();
        for (int id : g.propertyValueIds) {
            String text = s.propertyText(id);
            if (text != null) {
                properties.add(text);
            }
        }
        m.put("goodsAttributeList", properties);
        m.put("goodsAttributeSpecConsultList", g.referSizes);
        return m;
    }

    /** AddGoodsBean: list[]{name (colour), image, num, pricelist[]{specId, specname, stock, unlimited, num, cartNum}}. */
    private static Map<String, Object> addSheet(State s, State.Goods g, State.Account a) {
        State.CartLine line = null;
        for (State.CartLine c : s.carts) {
            if (c.type == 0 && c.ownerId == a.id && c.goodsId == g.id) {
                line = c;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", g.name);
        m.put("price", State.money(g.price));
        m.put("vipPrice", State.money(g.vipPrice));
        m.put("isClass", g.isClass);
        m.put("isNull", State.soldOut(g) ? 1 : 0);
        m.put("state", g.state == 0 ? 0 : 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String colour : State.colours(g)) {
            int colourNum = 0;
            List<Map<String, Object>> prices = new ArrayList<>();
            for (State.Spec sp : State.specs(g, colour)) {
                int inCart = 0;
                if (line != null) {
                    for (State.CartItem i : line.items) {
                        if (i.specId == sp.id) {
                            inCart += i.num;
                        }
                    }
                }
                colourNum += inCart;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("specId", String.valueOf(sp.id));
                p.put("specname", sp.specName);
                p.put("stock", sp.stock);
                p.put("unlimited", g.unlimited);
                p.put("num", inCart);
                p.put("cartNum", inCart);
                prices.add(p);
            }
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("name", colour);
            one.put("image", State.colourImage(g, colour));
            one.put("num", colourNum);
            one.put("pricelist", prices);
            list.add(one);
        }
        m.put("list", list);
        return m;
    }

    // ---- favourites / history ----

    /** Adds the view as the newest mark of the account (one per goods). */
    private static void mark(List<State.Mark> marks, int accountId, int goodsId) {
        marks.removeIf(m -> m.accountId == accountId && m.goodsId == goodsId);
        marks.add(new State.Mark(accountId, goodsId, State.now()));
    }

    /** FollowGoodsBean rows of the account's marks, newest first. */
    private static List<Map<String, Object>> marks(State s, List<State.Mark> marks, State.Account a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = marks.size() - 1; i >= 0; i--) {
            State.Mark m = marks.get(i);
            State.Goods g = m.accountId == a.id ? goodsOrNull(s, m.goodsId) : null;
            if (g != null) {
                rows.add(followRow(g, m.createTime));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("createTime")).reversed());
        return rows;
    }

    /** {id, goodsId (both the goods id), name, goodsNo, image, vipPrice, isClass, createTime}. */
    private static Map<String, Object> followRow(State.Goods g, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(g.id));
        m.put("goodsId", String.valueOf(g.id));
        m.put("name", g.name);
        m.put("goodsNo", g.goodsNo);
        m.put("image", g.image);
        m.put("vipPrice", State.money(g.vipPrice));
        m.put("isClass", g.isClass);
        m.put("createTime", time);
        return m;
    }
}
