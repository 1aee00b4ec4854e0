/* Backend stand-in: the shopper's cart (进货单). */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartRoutes {
    private CartRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // CartListBean. state = goods states to list: none = on shelf (sold-out lines flagged
        // isNull 1), "1,2" = the invalid list (goods 下架 / 待上架).
        server.on("goods/cart/page", req -> {
            State.Account a = req.account();
            List<Integer> states = State.none(req.str("state")) ? List.of(0) : State.ints(req.str("state"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.CartLine c : mine(s, a)) {
                if (states.contains(s.goods(c.goodsId).state)) {
                    rows.add(cartRow(s, c));
                }
            }
            return s.page(rows, req);
        });
        server.on("goods/cart/detail", req -> cartSheet(s, own(s, req.account(), req.integer("id", 0))));
        // Sets the caller's line of the goods to exactly the sizes sent (the dialogs send every
        // size they show with its full quantity); a size sent as 0 or left out is removed.
        server.on("goods/cart/saveGoodsCart", req -> {
            State.Account a = req.account();
            State.Goods g = s.goods(req.integer("goodsId", 0));
            if (g.state != 0) {
                throw new ApiError("商品已下架");
            }
            List<Integer> specIds = State.ints(req.need("specIds", "你还没有选择商品"));
            List<Integer> nums = State.ints(req.need("nums", "你还没有选择商品"));
            if (specIds.size() != nums.size()) {
                throw new ApiError("参数错误");
            }
            Map<Integer, Integer> want = new LinkedHashMap<>();
            for (int i = 0; i < specIds.size(); i++) {
                State.Spec sp = s.spec(specIds.get(i));
                if (sp.goodsId != g.id) {
                    throw new ApiError("商品规格不存在");
                }
                if (nums.get(i) < 0) {
                    throw new ApiError("数量有误");
                }
                if (nums.get(i) > 0 && !s.enough(sp, nums.get(i))) {
                    throw new ApiError("库存不足");
                }
                want.put(sp.id, nums.get(i));
            }
            State.CartLine line = null;
            for (State.CartLine c : mine(s, a)) {
                if (c.goodsId == g.id) {
                    line = c;
                }
            }
            List<State.CartItem> items = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : want.entrySet()) {
                if (e.getValue() > 0) {
                    State.CartItem item = new State.CartItem();
                    item.id = s.newId();
                    if (line != null) {
                        for (State.CartItem old : line.items) {
                            if (old.specId == e.getKey()) {
                                item.id = old.id;
                            }
                        }
                    }
                    item.specId = e.getKey();
                    item.num = e.getValue();
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                if (line == null) {
                    throw new ApiError("你还没有选择商品");
                }
                s.carts.remove(line);
                return null;
            }
            if (line == null) {
                line = new State.CartLine();
                line.id = s.newId();
                line.type = 0;
                line.ownerId = a.id;
                line.goodsId = g.id;
                line.createTime = State.now();
                s.carts.add(line);
            }
            line.items = items;
            return null;
        });
        // Ticks (check 1) or unticks (0) the caller's lines ids.
        server.on("goods/cart/updateIds", req -> {
            State.Account a = req.account();
            List<State.CartLine> lines = own(s, a, req.need("ids", "还没选择商品呢"));
            int check = req.integer("check", -1);
            if (check != 0 && check != 1) {
                throw new ApiError("参数错误: check");
            }
            for (State.CartLine c : lines) {
                c.check = check;
            }
            return null;
        });
        // Also deletes counter-sale / return lines (types 1, 2) of the caller's shop.
        server.on("goods/cart/delete", req -> {
            State.Account a = req.account();
            List<State.CartLine> lines = new ArrayList<>();
            for (int id : State.ints(req.need("goodsCardIds", "还没选择商品呢"))) {
                State.CartLine c = s.cartLine(id);
                if (!mayChange(s, a, c)) {
                    throw new ApiError("进货单商品不存在");
                }
                lines.add(c);
            }
            if (lines.isEmpty()) {
                throw new ApiError("还没选择商品呢");
            }
            s.carts.removeAll(lines);
            return null;
        });
        // Moves the lines' goods to the favourites and takes the lines out of the cart.
        server.on("goods/cart/addPass", req -> {
            State.Account a = req.account();
            List<State.CartLine> lines = own(s, a, req.need("goodsCartIds", "还没选择商品呢"));
            for (State.CartLine c : lines) {
                if (s.isFavourite(a, c.goodsId) == 0) {
                    s.favourites.add(new State.Mark(a.id, c.goodsId, State.now()));
                }
            }
            s.carts.removeAll(lines);
            return null;
        });
        // Clears the invalid list (lines whose goods is no longer on shelf).
        server.on("goods/cart/deletUp", req -> {
            State.Account a = req.account();
            for (State.CartLine c : mine(s, a)) {
                if (s.goods(c.goodsId).state != 0) {
                    s.carts.remove(c);
                }
            }
            return null;
        });
        // CartNumBean {result}: pieces in the viewer's cart (on-shelf lines); 0 for a guest.
        server.on("goods/cart/goodsNum", req -> {
            State.Account a = s.viewer(req);
            int n = 0;
            if (a != null) {
                for (State.CartLine c : mine(s, a)) {
                    if (s.goods(c.goodsId).state == 0) {
                        n += State.nums(c);
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", n);
            return m;
        });
        // Row edit by cart item: goodsCartIds = cIds, nums = their new quantities (0 removes).
        server.on("goods/cart/updateCart", req -> {
            State.Account a = req.account();
            String[] ids = req.need("goodsCartIds", "你还没有选择商品").split(",", -1);
            String[] nums = req.need("nums", "你还没有选择商品").split(",", -1);
            if (ids.length != nums.length) {
                throw new ApiError("参数错误");
            }
            Map<State.CartItem, Integer> set = new LinkedHashMap<>();
            Map<State.CartItem, State.CartLine> lineOf = new LinkedHashMap<>();
            for (int i = 0; i < ids.length; i++) {
                if (ids[i].trim().isEmpty()) {
                    continue;
                }
                int cId;
                int n;
                try {
                    cId = Integer.parseInt(ids[i].trim());
                    n = Integer.parseInt(nums[i].trim());
                } catch (NumberFormatException e) {
                    throw new ApiError("参数错误");
                }
                State.CartLine c = s.cartLineOfItem(cId);
                if (!mayChange(s, a, c)) {
                    throw new ApiError("进货单商品不存在");
                }
                for (State.CartItem item : c.items) {
                    if (item.id == cId) {
                        if (n < 0) {
                            throw new ApiError("数量有误");
                        }
                        if (n > 0 && c.type != 2 && !s.enough(s.spec(item.specId), n)) {
                            throw new ApiError("库存不足");
                        }
                        set.put(item, n);
                        lineOf.put(item, c);
                    }
                }
            }
            for (Map.Entry<State.CartItem, Integer> e : set.entrySet()) {
                State.CartLine c = lineOf.get(e.getKey());
                e.getKey().num = e.getValue();
                c.items.removeIf(item -> item.num <= 0);
                if (c.items.isEmpty()) {
                    s.carts.remove(c);
                }
            }
            return null;
        });
    }

    /** The account's shopper cart lines (type 0), newest first. */
    private static List<State.CartLine> mine(State s, State.Account a) {
        List<State.CartLine> out = new ArrayList<>();
        for (State.CartLine c : s.carts) {
            if (c.type == 0 && c.ownerId == a.id) {
                out.add(0, c);
            }
        }
        return out;
    }

    /** The caller's own shopper line, else "进货单商品不存在". */
    private static State.CartLine own(State s, State.Account a, int id) {
        State.CartLine c = s.cartLine(id);
        if (c.type != 0 || c.ownerId != a.id) {
            throw new ApiError("进货单商品不存在");
        }
        return c;
    }

    private static List<State.CartLine> own(State s, State.Account a, String csv) {
        List<State.CartLine> out = new ArrayList<>();
        for (int id : State.ints(csv)) {
            out.add(own(s, a, id));
        }
        if (out.isEmpty()) {
            throw new ApiError("还没选择商品呢");
        }
        return out;
    }

    /** The caller's own line, or a counter-sale / return line kept by someone of the same shop. */
    private static boolean mayChange(State s, State.Account a, State.CartLine c) {
        if (c.ownerId == a.id) {
            return true;
        }
        return c.type != 0 && a.boss && s.shopOf(a).id == s.shopOf(s.account(c.ownerId)).id;
    }

    /** Unit price: vipPrice (type 0), else the sheet's price or the goods' price. */
    private static double cartPrice(State s, State.CartLine c) {
        State.Goods g = s.goods(c.goodsId);
        return c.type == 0 ? g.vipPrice : c.price > 0 ? c.price : g.price;
    }

    /**
     * A cart line as CartListBean reads it: {id, goodsId, name, goodsNo, image1, price/vipPrice
     * (unit), money (total), num (text)/nums (pieces), stock, check, isNull (sold out), isStock
     * (1 = every size has the pieces and, for type 0, the goods is on shelf; type 2 always 1),
     * attributeName[]{attributeName, specCart[]{cId, specId, specName, num}}} in the goods' order.
     */
    private static Map<String, Object> cartRow(State s, State.CartLine c) {
        State.Goods g = s.goods(c.goodsId);
        double unit = cartPrice(s, c);
        int isStock = c.type == 0 && g.state != 0 ? 0 : 1;
        List<Map<String, Object>> colours = new ArrayList<>();
        for (String colour : State.colours(g)) {
            List<Map<String, Object>> specCart = new ArrayList<>();
            for (State.Spec sp : State.specs(g, colour)) {
                for (State.CartItem i : c.items) {
                    if (i.specId == sp.id) {
                        Map<String, Object> one = new LinkedHashMap<>();
                        one.put("cId", String.valueOf(i.id));
                        one.put("specId", String.valueOf(sp.id));
                        one.put("specName", sp.specName);
                        one.put("num", String.valueOf(i.num));
                        specCart.add(one);
                        if (c.type != 2 && !s.enough(sp, i.num)) {
                            isStock = 0;
                        }
                    }
                }
            }
            if (!specCart.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("attributeName", colour);
                m.put("specCart", specCart);
                colours.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(c.id));
        m.put("goodsId", String.valueOf(g.id));
        m.put("name", g.name);
        m.put("goodsNo", g.goodsNo);
        m.put("image1", g.image);
        m.put("price", State.money(unit));
        m.put("vipPrice", State.money(unit));
        m.put("money", State.money(unit * State.nums(c)));
        m.put("num", String.valueOf(State.nums(c)));
        m.put("nums", State.nums(c));
        m.put("stock", String.valueOf(State.stock(g)));
        m.put("check", c.check);
        m.put("isNull", c.type != 2 && State.soldOut(g) ? 1 : 0);
        m.put("isStock", isStock);
        m.put("attributeName", colours);
        return m;
    }

    /**
     * A cart line's sheet for editing (CartAddGoodsBean): {name, image, price, isClass,
     * goods[]{attributeName, num, specCart[]{cId ("" when not in the cart), specId, specName,
     * stock, unlimited, num}}}, every colour × size of the goods.
     */
    private static Map<String, Object> cartSheet(State s, State.CartLine c) {
        State.Goods g = s.goods(c.goodsId);
        List<Map<String, Object>> goodsList = new ArrayList<>();
        for (String colour : State.colours(g)) {
            int colourNum = 0;
            List<Map<String, Object>> specCart = new ArrayList<>();
            for (State.Spec sp : State.specs(g, colour)) {
                String cId = "";
                int n = 0;
                for (State.CartItem i : c.items) {
                    if (i.specId == sp.id) {
                        cId = String.valueOf(i.id);
                        n += i.num;
                    }
                }
                colourNum += n;
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("cId", cId);
                one.put("specId", String.valueOf(sp.id));
                one.put("specName", sp.specName);
                one.put("stock", sp.stock);
                one.put("unlimited", g.unlimited);
                one.put("num", n);
                specCart.add(one);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("attributeName", colour);
            m.put("num", colourNum);
            m.put("specCart", specCart);
            goodsList.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", g.name);
        m.put("image", g.image);
        m.put("price", State.money(cartPrice(s, c)));
        m.put("isClass", g.isClass);
        m.put("goods", goodsList);
        return m;
    }
}
