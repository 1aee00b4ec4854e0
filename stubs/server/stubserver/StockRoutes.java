/*
 * Backend stand-in: stock warning, replenishment and stock-take. A goods is reached as in
 * SupplierGoodsRoutes: boss accounts manage every goods, a supplier his own.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.Account;
import stubserver.Model.Goods;
import stubserver.Model.Spec;
import stubserver.Model.StockCheck;

final class StockRoutes {
    private StockRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;

        // Stock-take sheet: earlier counts (newest first) and the stock per colour and size.
        server.on("fuzhuang/goods/check", req -> {
            Goods g = SupplierGoodsRoutes.owned(s, req);
            List<Map<String, Object>> checks = new ArrayList<>();
            for (int i = s.stockChecks.size() - 1; i >= 0; i--) {
                StockCheck c = s.stockChecks.get(i);
                if (c.goodsId == g.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("realName", c.realName);
                    m.put("num", String.valueOf(c.num));
                    m.put("createTime", c.createTime);
                    checks.add(m);
                }
            }
            List<Map<String, Object>> colours = new ArrayList<>();
            for (String colour : State.colours(g)) {
                int sum = 0;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Spec sp : State.specs(g, colour)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(sp.id));
                    m.put("name", sp.specName);
                    m.put("stock", String.valueOf(sp.stock));
                    rows.add(m);
                    sum += sp.stock;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", colour);
                m.put("image", State.colourImage(g, colour));
                m.put("stock", String.valueOf(sum));
                m.put("goodsSpecAttributePriceList", rows);
                colours.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("checkList", checks);
            m.put("goodsSpecStockList", colours);
            return m;
        });
        // Saves a stock-take: each row of ids gets the counted number of stocks; kept as a StockCheck.
        server.on("fuzhuang/goods/lookStock", req -> {
            Account a = req.account();
            Goods g = SupplierGoodsRoutes.owned(s, req);
            if (g.state == 1) {
                throw new ApiError("下架商品不能进行盘点");
            }
            if (g.state == 2) {
                throw new ApiError("待上架商品不能进行盘点");
            }
            if (State.unlimited(g)) {
                throw new ApiError("不限库存商品不能进行盘点");
            }
            Map<Spec, Integer> counted = rows(s, g, req, "盘点数量不能为负数");
            int total = 0;
            for (Map.Entry<Spec, Integer> e : counted.entrySet()) {
                e.getKey().stock = e.getValue();
                total += e.getValue();
            }
            StockCheck c = new StockCheck();
            c.id = s.newId();
            c.goodsId = g.id;
            c.accountId = a.id;
            c.realName = State.nameOf(a);
            c.num = total;
            c.createTime = State.now();
            s.stockChecks.add(c);
            return null;
        });
        // Warning list: goods with warn on and a counted row below State.WARN_STOCK (only those rows
        // shown), in the storehouse asked for and passing the filter panel as the goods list does.
        server.on("fuzhuang/goods/getWarn", req -> {
            String storehouse = req.str("storehouse");
            List<Goods> list = new ArrayList<>();
            for (Goods g : SupplierGoodsRoutes.managed(s, req.account())) {
                if (State.lowStock(g)
                        && (State.none(storehouse) || g.storehouseId == SupplierGoodsRoutes.num(storehouse, "storehouse"))
                        && SupplierGoodsRoutes.matches(s, g, req)) {
                    list.add(g);
                }
            }
            SupplierGoodsRoutes.sort(list, req.integer("filter", 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Goods g : list) {
                Map<String, Object> m = s.goodsRow(g);
                List<Map<String, Object>> low = new ArrayList<>();
                for (Spec sp : g.specs) {
                    if (sp.stock < State.WARN_STOCK) {
                        Map<String, Object> x = new LinkedHashMap<>();
                        x.put("attributeName", sp.attributeName);
                        x.put("specName", sp.specName);
                        x.put("stock", String.valueOf(sp.stock));
                        low.add(x);
                    }
                }
                m.put("goodsSpecAttributePriceList", low);
                out.add(m);
            }
            return s.page(out, req);
        });
        // Replenishment sheet: per colour its picture, stock and rows {id, specName, stock}.
        server.on("fuzhuang/goods/getStock", req -> {
            Goods g = SupplierGoodsRoutes.owned(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String colour : State.colours(g)) {
                int sum = 0;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Spec sp : State.specs(g, colour)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(sp.id));
                    m.put("specName", sp.specName);
                    m.put("stock", String.valueOf(sp.stock));
                    rows.add(m);
                    sum += sp.stock;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("attributeName", colour);
                m.put("image", State.colourImage(g, colour));
                m.put("stock", String.valueOf(sum));
                m.put("specList", rows);
                out.add(m);
            }
            return out;
        });
        // Replenishes: adds stocks[i] pieces to row ids[i].
        server.on("fuzhuang/goods/saveStock", req -> {
            Goods g = SupplierGoodsRoutes.owned(s, req);
            if (State.unlimited(g)) {
                throw new ApiError("不限库存商品无需补货");
            }
            Map<Spec, Integer> added = rows(s, g, req, "补货数量不能为负数");
            int total = 0;
            for (int n : added.values()) {
                total += n;
            }
            if (total == 0) {
                throw new ApiError("请输入补货数量");
            }
            for (Map.Entry<Spec, Integer> e : added.entrySet()) {
                e.getKey().stock += e.getValue();
            }
            return null;
        });
    }

    /** ids / stocks as sent (same order): spec rows of the goods with their numbers, checked. */
    private static Map<Spec, Integer> rows(State s, Goods g, Req req, String negative) {
        List<Integer> ids = State.ints(req.need("ids", "请选择商品规格"));
        List<Integer> nums = State.ints(req.need("stocks", "请输入库存数量"));
        if (ids.size() != nums.size()) {
            throw new ApiError("参数错误: stocks");
        }
        Map<Spec, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            Spec sp = s.spec(ids.get(i));
            if (sp.goodsId != g.id) {
                throw new ApiError("商品规格不存在");
            }
            if (nums.get(i) < 0) {
                throw new ApiError(negative);
            }
            out.put(sp, nums.get(i));
        }
        return out;
    }
}
