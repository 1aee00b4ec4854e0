/*
 * Backend stand-in: goods administration (supplier and merchant): the supplier's goods by state
 * and counters, categories, colours, sizes and properties, add / edit goods with colour × size
 * stock rows, detail, shelve / unshelve, class & price, delete, batch shelving, sales record.
 * Who may touch a goods comes from the session: the merchant and clerks (boss accounts) manage
 * every goods, a supplier only the goods of his Business.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Model.Account;
import stubserver.Model.Business;
import stubserver.Model.CartLine;
import stubserver.Model.Goods;
import stubserver.Model.Label;
import stubserver.Model.Named;
import stubserver.Model.Order;
import stubserver.Model.OrderLine;
import stubserver.Model.Property;
import stubserver.Model.ReferSize;
import stubserver.Model.RefundItem;
import stubserver.Model.RefundRecord;
import stubserver.Model.Size;
import stubserver.Model.Spec;
import stubserver.Model.Special;

final class SupplierGoodsRoutes {
    private SupplierGoodsRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;

        // ---- supplier dashboard (SupplierFragment tabs 上架 0 / 待上架 2 / 下架 1) ----
        server.on("fuzhuang/business/goods/page", req -> {
            Business b = myBusiness(s, req);
            String state = req.str("state");
            List<Goods> list = new ArrayList<>();
            for (Goods g : s.goods) {
                if (g.businessId == b.id && (State.none(state) || g.state == num(state, "state"))) {
                    list.add(g);
                }
            }
            sort(list, 0);
            return s.page(rows(s, list), req);
        });
        server.on("fuzhuang/business/goods/num", req -> {
            Business b = myBusiness(s, req);
            int[] n = new int[3];
            for (Goods g : s.goods) {
                if (g.businessId == b.id && g.state >= 0 && g.state <= 2) {
                    n[g.state]++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shelves", String.valueOf(n[0]));
            m.put("notShelves", String.valueOf(n[2]));
            m.put("takedown", String.valueOf(n[1]));
            return m;
        });

        // ---- categories, colours, sizes, properties, storehouses, tags ----
        server.on("fuzhuang/goods/label", req -> named(s.children(0)));
        server.on("fuzhuang/goods/adminGoodsLabel", req -> named(s.children(0)));
        server.on("fuzhuang/goods/second", req -> secondLevel(s, req));
        server.on("fuzhuang/goods/adminGoodsTwoLabel", req -> secondLevel(s, req));
        server.on("fuzhuang/goods/selectAttribute", req -> pairs(s.colours));
        server.on("fuzhuang/goods/selectSpec", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (!State.none(req.str("labelId"))) {
                for (Size z : s.sizesFor(s.label(num(req.str("labelId"), "labelId")).id)) {
                    out.add(pair(z.id, z.name));
                }
            }
            return out;
        });
        // [{name, list[]{id, name, sId}}]: the property dialog sends the values' sId as attributeValueIds.
        server.on("fuzhuang/goods/getGoodsAttribute", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (!State.none(req.str("labelId"))) {
                for (Property p : s.propertiesFor(s.label(num(req.str("labelId"), "labelId")).id)) {
                    List<Map<String, Object>> values = new ArrayList<>();
                    for (Named v : p.list) {
                        Map<String, Object> m = pair(v.id, v.name);
                        m.put("sId", v.id);
                        values.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", p.name);
                    m.put("list", values);
                    out.add(m);
                }
            }
            return out;
        });
        server.on("fuzhuang/goods/storehouse", req -> pairs(s.storehouses));
        server.on("fuzhuang/goods/tagIds", req -> pairs(s.tags));

        // ---- add / edit ----
        server.on("fuzhuang/goods/saveGoods", req -> {
            save(s, req, null);
            return null;
        });
        server.on("fuzhuang/goods/updateGoods", req -> {
            save(s, req, s.goods(num(req.need("goodsId", "商品不存在"), "goodsId")));
            return null;
        });

        // ---- one goods ----
        server.on("fuzhuang/goods/detailGoods", req -> detail(s, owned(s, req)));
        // Shelve (state 0) or unshelve (state 1) one goods.
        server.on("fuzhuang/goods/updateGoodsAll", req -> {
            Account a = req.account();
            Goods g = owned(s, req);
            int state = num(req.need("state", "请选择商品状态"), "state");
            if (state == 0) {
                mayShelve(s, a);
                if (g.state == 0) {
                    throw new ApiError("商品已上架");
                }
                checkShelve(g.price, State.unlimited(g), State.stock(g), g.specs.size());
            } else if (state == 1) {
                mayShelve(s, a);
                if (g.state != 0) {
                    throw new ApiError("商品未上架");
                }
            } else {
                throw new ApiError("商品状态错误");
            }
            g.state = state;
            return null;
        });
        // Class and prices (ChangeStateDialog): isClass, price (批发价), oldPrice (零售价).
        server.on("fuzhuang/goods/setGoods", req -> {
            Goods g = owned(s, req);
            int isClass = isClass(req.need("isClass", "请选择商品类型"));
            double price = price(req.need("price", "请先完善价格"), "批发价");
            double oldPrice = price(req.need("oldPrice", "请先完善价格"), "零售价");
            if (price <= 0) {
                throw new ApiError("批发价必须大于0");
            }
            if (isClass == 3 && State.unlimited(g)) {
                throw new ApiError("清仓商品必须设置库存");
            }
            g.isClass = isClass;
            setPrice(g, price);
            g.oldPrice = oldPrice;
            return null;
        });
        server.on("fuzhuang/goods/deleteGoodsAll", req -> {
            Goods g = owned(s, req);
            if (g.state == 0) {
                throw new ApiError("上架中的商品不能删除，请先下架");
            }
            for (Order o : s.orders) {
                for (OrderLine l : o.lines) {
                    if (l.goodsId == g.id) {
                        throw new ApiError("该商品已有订单，不能删除");
                    }
                }
            }
            s.goods.remove(g);
            s.carts.removeIf(c -> c.goodsId == g.id);
            s.favourites.removeIf(m -> m.goodsId == g.id);
            s.history.removeIf(m -> m.goodsId == g.id);
            s.stockChecks.removeIf(c -> c.goodsId == g.id);
            for (Special sp : s.specials) {
                sp.goodsIds.remove((Integer) g.id);
            }
            return null;
        });
        server.on("fuzhuang/goods/getSell", req -> s.page(sales(s, owned(s, req)), req));

        // ---- merchant goods management (BallGoodsListActivity) and batch shelving ----
        server.on("fuzhuang/goods/getGoodsAll", req -> {
            List<Goods> list = new ArrayList<>();
            for (Goods g : managed(s, req.account())) {
                if (matches(s, g, req)) {
                    list.add(g);
                }
            }
            sort(list, req.integer("filter", 0));
            return s.page(rows(s, list), req);
        });
        // Goods that can be shelved: off shelf or waiting, newest first.
        server.on("fuzhuang/goods/goodsUpState", req -> {
            List<Goods> list = new ArrayList<>();
            for (Goods g : managed(s, req.account())) {
                if (g.state != 0) {
                    list.add(g);
                }
            }
            sort(list, 0);
            return s.page(rows(s, list), req);
        });
        // Shelves every goods of goodsIds; answers how many (QueckUpActivity takes null data as failure).
        server.on("fuzhuang/goods/updateGoodsState", req -> {
            Account a = req.account();
            List<Integer> ids = State.ints(req.need("goodsIds", "还没选中商品呢"));
            List<Goods> list = new ArrayList<>();
            for (int id : ids) {
                Goods g = s.goods(id);
                manage(s, a, g);
                mayShelve(s, a);
                if (g.state != 0) {
                    try {
                        checkShelve(g.price, State.unlimited(g), State.stock(g), g.specs.size());
                    } catch (ApiError e) {
                        throw new ApiError(g.name + ": " + e.getMessage());
                    }
                    list.add(g);
                }
            }
            for (Goods g : list) {
                g.state = 0;
            }
            return list.size();
        });
    }

    // ==== who may do what ====================================================================

    /** The session's supplier business; the accountUserBusinessId sent must be it. */
    static Business myBusiness(State s, Req req) {
        Business b = s.businessOf(req.account());
        if (b == null) {
            throw new ApiError("您还不是供应商");
        }
        String sent = req.str("accountUserBusinessId");
        if (!State.none(sent) && !sent.trim().equals(String.valueOf(b.id))) {
            throw new ApiError("无权查看该供应商的商品");
        }
        return b;
    }

    /** ApiError unless the account may manage the goods (boss accounts: all; a supplier: his own). */
    static void manage(State s, Account a, Goods g) {
        if (a.boss) {
            return;
        }
        Business b = s.businessOf(a);
        if (b == null || g.businessId != b.id) {
            throw new ApiError("无权操作该商品");
        }
    }

    /** The goods named by goodsId, checked against the session's account. */
    static Goods owned(State s, Req req) {
        Account a = req.account();
        Goods g = s.goods(num(req.need("goodsId", "商品不存在"), "goodsId"));
        manage(s, a, g);
        return g;
    }

    /** Every goods the account manages (refused for a plain shopper). */
    static List<Goods> managed(State s, Account a) {
        Business b = s.businessOf(a);
        if (!a.boss && b == null) {
            throw new ApiError("无权操作");
        }
        List<Goods> out = new ArrayList<>();
        for (Goods g : s.goods) {
            if (a.boss || g.businessId == b.id) {
                out.add(g);
            }
        }
        return out;
    }

    /** A supplier shelves / unshelves himself only when his Business.goodsSetup is 1. */
    private static void mayShelve(State s, Account a) {
        Business b = a.boss ? null : s.businessOf(a);
        if (b != null && b.goodsSetup != 1) {
            throw new ApiError("暂无上下架权限，请联系平台");
        }
    }

    /** What a goods needs to go on shelf: colours/sizes, a price and, when counted, stock. */
    private static void checkShelve(double price, boolean unlimited, int stock, int specCount) {
        if (specCount == 0) {
            throw new ApiError("请先添加颜色尺寸");
        }
        if (price <= 0) {
            throw new ApiError("请先设置批发价");
        }
        if (!unlimited && stock <= 0) {
            throw new ApiError("库存为0的商品不能上架");
        }
    }

    // ==== lists ==============================================================================

    /** Categories as [{id, name}]. */
    private static List<Map<String, Object>> named(List<Label> labels) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Label l : labels) {
            out.add(pair(l.id, l.name));
        }
        return out;
    }

    private static List<Map<String, Object>> pairs(List<Named> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Named n : list) {
            out.add(pair(n.id, n.name));
        }
        return out;
    }

    private static Map<String, Object> pair(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    /** Second-level categories of {id}; "全部" (-1 / none) answers all of them. */
    private static List<Map<String, Object>> secondLevel(State s, Req req) {
        String id = req.str("id");
        if (State.none(id)) {
            List<Label> all = new ArrayList<>();
            for (Label one : s.children(0)) {
                all.addAll(s.children(one.id));
            }
            return named(all);
        }
        return named(s.children(s.label(num(id, "id")).id));
    }

    static List<Map<String, Object>> rows(State s, List<Goods> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Goods g : list) {
            out.add(s.goodsRow(g));
        }
        return out;
    }

    /**
     * Sorts as the sort tabs ask (filter; odd = descending, even = ascending): 1/2 销量, 3/4 库存
     * (不限 counts as most), 5/6 批发价, 7/8 时间; 0 = newest first.
     */
    static void sort(List<Goods> list, int filter) {
        Comparator<Goods> by;
        switch ((filter + 1) / 2) {
            case 1:
                by = Comparator.comparingInt(g -> g.sellCount);
                break;
            case 2:
                by = Comparator.comparingInt(g -> State.unlimited(g) ? Integer.MAX_VALUE : State.stock(g));
                break;
            case 3:
                by = Comparator.comparingDouble(g -> g.price);
                break;
            default:
                by = Comparator.comparing(g -> g.createTime == null ? "" : g.createTime);
                break;
        }
        by = by.thenComparingInt(g -> g.id);
        list.sort(filter > 0 && filter % 2 == 0 ? by : by.reversed());
    }

    /**
     * The BallGoodsListActivity and BYJGoodsListActivity panel: storehouseId, labelId (first
     * level), labelId2, isClass, isNull (1 = sold out), state, stock1..stock2 (counted stock),
     * price1..price2 (批发价), theTime (created), name (name or 货号 keyword).
     */
    static boolean matches(State s, Goods g, Req req) {
        if (!State.none(req.str("storehouseId")) && g.storehouseId != num(req.str("storehouseId"), "storehouseId")) {
            return false;
        }
        if (!State.none(req.str("labelId")) && g.labelId1 != num(req.str("labelId"), "labelId")) {
            return false;
        }
        if (!State.none(req.str("labelId2")) && g.labelId2 != num(req.str("labelId2"), "labelId2")) {
            return false;
        }
        if (!State.none(req.str("isClass")) && g.isClass != num(req.str("isClass"), "isClass")) {
            return false;
        }
        if (!State.none(req.str("isNull")) && State.soldOut(g) != (num(req.str("isNull"), "isNull") == 1)) {
            return false;
        }
        if (!State.none(req.str("state")) && g.state != num(req.str("state"), "state")) {
            return false;
        }
        double stock1 = req.number("stock1", -1);
        double stock2 = req.number("stock2", -1);
        if ((stock1 >= 0 || stock2 >= 0)
                && (State.unlimited(g) || State.stock(g) < stock1 || (stock2 >= 0 && State.stock(g) > stock2))) {
            return false;
        }
        double price1 = req.number("price1", -1);
        double price2 = req.number("price2", -1);
        if (g.price < price1 || (price2 >= 0 && g.price > price2)) {
            return false;
        }
        if (!State.inRange(g.createTime, req.str("theTime"))) {
            return false;
        }
        String name = req.str("name");
        if (name != null && !name.trim().isEmpty()) {
            String k = name.trim().toLowerCase(Locale.ROOT);
            return g.name.toLowerCase(Locale.ROOT).contains(k) || g.goodsNo.toLowerCase(Locale.ROOT).contains(k);
        }
        return true;
    }

    // ==== add / edit =========================================================================

    /**
     * saveGoods (g == null) / updateGoods. The forms send colours as attributeNames, sizes as
     * specNames, the colours' pictures as images (same order), and stocks colour-major: for
     * colours 红,蓝 and sizes S,M "红S,红M,蓝S,蓝M". Reference sizes: nums/nums1 per size.
     * Everything is checked before anything changes. On update, spec rows keep their ids by
     * colour × size; a removed row may not be in any order.
     */
    private static void save(State s, Req req, Goods old) {
        Account a = req.account();
        Business b = a.boss ? null : s.businessOf(a);
        if (!a.boss && b == null) {
            throw new ApiError("无权发布商品");
        }
        if (old != null) {
            manage(s, a, old);
        } else if (b != null && !State.none(req.str("accountUserBusinessId"))
                && !req.str("accountUserBusinessId").trim().equals(String.valueOf(b.id))) {
            throw new ApiError("无权发布该供应商的商品");
        }
        String image = req.need("image", "最少上传1张图片");
        String name = req.need("name", "请输入商品标题");
        if (State.none(req.str("labelId2"))) {
            throw new ApiError("请添加分类");
        }
        Label two = s.label(num(req.str("labelId2"), "labelId2"));
        if (two.parentId == 0 || (!State.none(req.str("labelId1")) && num(req.str("labelId1"), "labelId1") != two.parentId)) {
            throw new ApiError("请选择二级分类");
        }
        int isClass = isClass(State.none(req.str("isClass")) ? String.valueOf(old == null ? 1 : old.isClass) : req.str("isClass"));
        int unlimited = req.integer("unlimited", old == null ? 1 : old.unlimited);
        int state = req.integer("state", old == null ? 2 : old.state);
        if ((unlimited != 0 && unlimited != 1) || state < 0 || state > 2) {
            throw new ApiError("参数错误");
        }
        if (isClass == 3 && unlimited == 0) {
            throw new ApiError("清仓商品必须设置库存");
        }
        double price = req.str("price") == null ? (old == null ? 0 : old.price) : price(req.str("price"), "批发价");
        double cost = req.str("cost") == null ? (old == null ? 0 : old.cost) : price(req.str("cost"), "成本价");
        double oldPrice = req.str("oldPrice") == null ? (old == null ? 0 : old.oldPrice) : price(req.str("oldPrice"), "零售价");
        if (b != null && b.sale == 1 && cost <= 0) {
            throw new ApiError("请输入成本价");
        }
        if (b != null && b.sale != 1 && price <= 0) {
            throw new ApiError("请输入批发价");
        }
        if (state == 0 && (old == null || old.state != 0)) {
            mayShelve(s, a);
        }
        int storehouseId = req.str("storehouseId") == null ? (old == null ? 0 : old.storehouseId)
                : State.named(s.storehouses, num(req.str("storehouseId"), "storehouseId"), "仓库不存在").id;
        List<Integer> tagIds = State.ints(req.str("TagIds"));
        for (int t : tagIds) {
            State.named(s.tags, t, "标签不存在");
        }
        List<Integer> valueIds = State.ints(req.str("attributeValueIds"));
        for (int v : valueIds) {
            if (s.propertyValue(v) == null) {
                throw new ApiError("商品属性不存在");
            }
        }

        // colour × size rows
        List<String> colours = State.strs(req.str("attributeNames"));
        List<String> sizes = State.strs(req.str("specNames"));
        if (!(a.boss && state == 2)) {
            if (colours.isEmpty()) {
                throw new ApiError("请添加颜色");
            }
            if (sizes.isEmpty()) {
                throw new ApiError("请添加尺寸");
            }
        }
        if (colours.size() != colours.stream().distinct().count() || sizes.size() != sizes.stream().distinct().count()) {
            throw new ApiError("颜色或尺寸重复");
        }
        int cells = colours.size() * sizes.size();
        List<Integer> stocks = new ArrayList<>();
        // a goods waiting to be shelved may be kept without stock yet (all rows 0)
        if (unlimited == 1 && cells > 0 && !(state == 2 && State.strs(req.str("stocks")).isEmpty())) {
            stocks = State.ints(req.str("stocks"));
            if (stocks.size() != cells) {
                throw new ApiError("请添加商品库存");
            }
            for (int n : stocks) {
                if (n < 0) {
                    throw new ApiError("库存不能为负数");
                }
            }
        }
        int total = 0;
        for (int n : stocks) {
            total += n;
        }
        if (state == 0) {
            checkShelve(price, unlimited == 0, total, cells);
        }
        List<Integer> removed = new ArrayList<>();
        if (old != null) {
            for (Spec sp : old.specs) {
                if (!colours.contains(sp.attributeName) || !sizes.contains(sp.specName)) {
                    for (Order o : s.orders) {
                        for (OrderLine l : o.lines) {
                            if (l.specId == sp.id) {
                                throw new ApiError(sp.attributeName + "/" + sp.specName + "已有订单，不能删除");
                            }
                        }
                    }
                    removed.add(sp.id);
                }
            }
        }

        // apply
        List<String> images = State.strs(req.str("images"));
        List<Spec> specs = new ArrayList<>();
        for (int c = 0; c < colours.size(); c++) {
            for (int z = 0; z < sizes.size(); z++) {
                Spec sp = old == null ? null : find(old, colours.get(c), sizes.get(z));
                if (sp == null) {
                    sp = new Spec();
                    sp.attributeName = colours.get(c);
                    sp.specName = sizes.get(z);
                }
                sp.stock = stocks.isEmpty() ? 0 : stocks.get(c * sizes.size() + z);
                sp.image = c < images.size() ? images.get(c) : sp.image;
                specs.add(sp);
            }
        }
        Goods g = old;
        if (g == null) {
            g = new Goods();
            g.id = s.newId();
            g.goodsNo = "YL" + g.id;
            g.createTime = State.now();
            g.businessId = b == null ? 0 : b.id;
            s.goods.add(g);
        }
        g.name = name;
        g.labelId1 = two.parentId;
        g.labelId2 = two.id;
        g.isClass = isClass;
        g.state = state;
        g.unlimited = unlimited;
        g.cost = cost;
        g.oldPrice = oldPrice;
        g.storehouseId = storehouseId;
        g.image = image;
        g.image1 = text(req, "image1", "");
        g.image2 = text(req, "image2", "");
        g.image3 = text(req, "image3", "");
        g.image4 = text(req, "image4", "");
        g.image5 = text(req, "image5", "");
        g.image6 = text(req, "image6", "");
        g.image7 = text(req, "image7", "");
        g.image8 = text(req, "image8", "");
        g.image9 = text(req, "image9", "");
        g.video = text(req, "video", "");
        g.imageWidth = text(req, "imageWidth", g.imageWidth);
        g.imageHeight = text(req, "imageHeight", g.imageHeight);
        g.imageSize = text(req, "imageSize", g.imageSize);
        g.content = text(req, "content", g.content);
        g.weight = text(req, "weight", g.weight);
        g.warn = req.integer("warn", g.warn) == 1 ? 1 : 0;
        g.reduce = req.integer("reduce", g.reduce) == 1 ? 1 : 0;
        g.recommend = req.integer("recommend", g.recommend) == 1 ? 1 : 0;
        if (req.str("TagIds") != null) {
            g.tagIds = tagIds;
        }
        g.propertyValueIds = valueIds;
        List<String> nums = State.strs(req.str("nums"));
        List<String> nums1 = State.strs(req.str("nums1"));
        g.referSizes = new ArrayList<>();
        for (int i = 0; i < sizes.size() && i < nums.size() && i < nums1.size(); i++) {
            g.referSizes.add(new ReferSize(sizes.get(i), nums.get(i), nums1.get(i)));
        }
        for (Spec sp : specs) {
            if (sp.id == 0) {
                sp.id = s.newId();
            }
            sp.goodsId = g.id;
        }
        g.specs = specs;
        setPrice(g, price);
        // cart items of removed colour × size rows go too
        for (CartLine c : s.carts) {
            c.items.removeIf(i -> removed.contains(i.specId));
        }
        s.carts.removeIf(c -> c.items.isEmpty() && !removed.isEmpty() && c.goodsId == old.id);
    }

    private static Spec find(Goods g, String colour, String size) {
        for (Spec sp : g.specs) {
            if (sp.attributeName.equals(colour) && sp.specName.equals(size)) {
                return sp;
            }
        }
        return null;
    }

    /** The wholesale price: also what shoppers pay (vipPrice) and every spec row's price. */
    private static void setPrice(Goods g, double price) {
        g.price = State.round(price);
        g.vipPrice = g.price;
        for (Spec sp : g.specs) {
            sp.price = g.price;
        }
    }

    private static String text(Req req, String name, String fallback) {
        String v = req.str(name);
        return v == null || "null".equals(v) ? fallback : v.trim();
    }

    private static int isClass(String v) {
        int c = num(v, "isClass");
        if (c < 1 || c > 3) {
            throw new ApiError("商品类型错误");
        }
        return c;
    }

    /** A money parameter: blank = 0, not a number or negative = refused. */
    private static double price(String v, String what) {
        if (v == null || v.trim().isEmpty()) {
            return 0;
        }
        try {
            double d = Double.parseDouble(v.trim());
            if (d < 0 || Double.isNaN(d) || Double.isInfinite(d)) {
                throw new ApiError(what + "输入有误");
            }
            return State.round(d);
        } catch (NumberFormatException e) {
            throw new ApiError(what + "输入有误");
        }
    }

    static int num(String v, String name) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误: " + name);
        }
    }

    // ==== detail and sales ===================================================================

    /** BGoodsDetailsBean. */
    private static Map<String, Object> detail(State s, Goods g) {
        Map<String, Object> m = s.goodsRow(g);
        m.put("content", g.content);
        m.put("weight", g.weight);
        m.put("recommend", g.recommend);
        m.put("reduce", g.reduce);
        m.put("warn", g.warn);
        m.put("imageWidth", g.imageWidth);
        m.put("imageHeight", g.imageHeight);
        m.put("imageSize", g.imageSize);
        int pieces = 0;
        double money = 0;
        for (Map<String, Object> r : sales(s, g)) {
            int sign = (Integer) r.get("buy") == 0 ? 1 : -1;
            pieces += sign * (Integer) r.get("num");
            money += sign * (Integer) r.get("num") * (Double) r.get("money");
        }
        m.put("nums", String.valueOf(pieces));
        m.put("moneys", State.money(money));
        m.put("average", State.money(pieces > 0 ? money / pieces : 0));

        List<Map<String, Object>> tags = new ArrayList<>();
        for (int t : g.tagIds) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", String.valueOf(t));
            x.put("name", State.nameIn(s.tags, t));
            tags.add(x);
        }
        m.put("tagList", tags);
        List<Map<String, Object>> colours = new ArrayList<>();
        for (String c : State.colours(g)) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("name", c);
            colours.add(x);
        }
        m.put("attributeList", colours);
        List<Map<String, Object>> sizes = new ArrayList<>();
        for (String z : State.sizeNames(g)) {
            int id = -1;
            for (Size known : s.sizesFor(g.labelId2)) {
                if (known.name.equals(z)) {
                    id = known.id;
                }
            }
            sizes.add(pair(id, z));
        }
        m.put("specList", sizes);
        List<Map<String, Object>> values = new ArrayList<>();
        for (int v : g.propertyValueIds) {
            Named n = s.propertyValue(v);
            if (n != null) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", String.valueOf(n.id));
                x.put("name", n.name);
                values.add(x);
            }
        }
        m.put("goodsAttributeList", values);
        List<Map<String, Object>> refer = new ArrayList<>();
        for (ReferSize r : g.referSizes) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("specName", r.specName);
            x.put("num", r.num);
            x.put("num1", r.num1);
            refer.add(x);
        }
        m.put("goodsAttributeSpecConsultList", refer);
        List<Map<String, Object>> cells = new ArrayList<>();
        for (Spec sp : g.specs) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("attributeName", sp.attributeName);
            x.put("specName", sp.specName);
            x.put("stock", String.valueOf(sp.stock));
            cells.add(x);
        }
        m.put("goodsSpecAttributePriceList", cells);
        List<Map<String, Object>> stockList = new ArrayList<>();
        for (String c : State.colours(g)) {
            int sum = 0;
            List<Map<String, Object>> perSize = new ArrayList<>();
            for (Spec sp : State.specs(g, c)) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("specName", sp.specName);
                x.put("stock", sp.stock);
                perSize.add(x);
                sum += sp.stock;
            }
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("attributeName", c);
            x.put("image", State.colourImage(g, c));
            x.put("stock", sum);
            x.put("goodsSpecStock", perSize);
            stockList.add(x);
        }
        m.put("goodsStockList", stockList);
        return m;
    }

    /**
     * The goods' sales record, newest first: {orderNo, createTime, num, money (unit price), buy}
     * — buy 0: a paid shopper order or an issued counter sale; buy 1: money refunded on a shopper
     * order (its refunded pieces) or an issued counter return.
     */
    static List<Map<String, Object>> sales(State s, Goods g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : s.orders) {
            boolean paid = o.type == 0 && o.payTime != null && !o.payTime.isEmpty();
            boolean counter = (o.type == 6 || o.type == 7) && o.state == 2;
            if (!paid && !counter) {
                continue;
            }
            int n = 0;
            double money = 0;
            for (OrderLine l : o.lines) {
                if (l.goodsId == g.id) {
                    n += l.num;
                    money += l.num * l.price;
                }
            }
            if (n > 0) {
                out.add(sale(o.orderNo, paid ? o.payTime : o.createTime, n, money, o.type == 7 ? 1 : 0));
            }
            if (!paid) {
                continue;
            }
            for (RefundRecord r : s.refundRecords) {
                if (r.orderId != o.id) {
                    continue;
                }
                int rn = 0;
                double rm = 0;
                for (OrderLine l : o.lines) {
                    if (l.goodsId != g.id) {
                        continue;
                    }
                    int back = r.items.isEmpty() && r.kind != null && r.kind.contains("整单") ? l.num : 0;
                    for (RefundItem i : r.items) {
                        if (i.lineId == l.id) {
                            back += i.num;
                        }
                    }
                    rn += back;
                    rm += back * l.price;
                }
                if (rn > 0) {
                    out.add(sale(o.orderNo, r.createTime, rn, rm, 1));
                }
            }
        }
        out.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
        return out;
    }

    private static Map<String, Object> sale(String orderNo, String time, int num, double money, int buy) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", orderNo);
        m.put("createTime", time);
        m.put("num", num);
        m.put("money", State.round(money / num));
        m.put("buy", buy);
        return m;
    }
}
