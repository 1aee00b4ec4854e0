/*
 * Backend stand-in: the house lease screens (a rental template left in the app, no caller). Their
 * small world lives here: a region tree (cities > districts > streets) with subway lines, the
 * option lists, agency stores, villages (小区), houses, and each user's wish card and marks.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Keeps the lease screens' data in a Houses object built by seed() when register runs, outside
 * State, so the handlers registered in the same call share it and it is rebuilt on each
 * registration. Lookups by code, id or name throw an ApiError with the screen's message when
 * nothing matches. Checks on the publish form and on the wish card keep stored values inside the
 * option lists; because the PRICE values are 0 to 4, card.zPrice can index both PRICE and the
 * price bands in fits(). Wish/index sorts houses into the user's marked list or the card-fitting
 * list, and lookRoomTel adds a house to the user's consulted marks.
 */
final class HouseRoutes {
    private HouseRoutes() {
    }

    /** A place of the region tree: city (parent null), district or street. */
    static class Place {
        final String code;
        final String name;
        final Place parent;
        final List<Place> children = new ArrayList<>();

        Place(String code, String name, Place parent) {
            this.code = code;
            this.name = name;
            this.parent = parent;
            if (parent != null) {
                parent.children.add(this);
            }
        }
    }

    /** A subway line of a city with its stations {id, name}. */
    static class Line {
        int id;
        String name;
        String city;
        List<State.Named> stations = new ArrayList<>();
    }

    /** An agency store (Store/list). */
    static class Store {
        int id;
        String name;
        String address;
    }

    /** A village (小区) added with user.Area/add; its id is the app's area_id. */
    static class Village {
        int id;
        int ownerId;
        String name;
        String address;
        Place street;
    }

    /** A listing (landlord.Room/add); its id is the app's w_id. */
    static class House {
        int id;
        /** 0 = listed by its owner, else the agency store. */
        int storeId;
        int ownerId;
        /** The landlord's phone (lookRoomTel). */
        String mobile;
        String identityCard = "";
        List<String> businessImgs = new ArrayList<>();
        Village village;
        String building;
        String m;
        List<String> images = new ArrayList<>();
        /** 户型 "2室1厅1卫"; ju = the rooms (2). */
        String hx;
        int cx;
        String liveTime = "";
        String desc;
        double price;
        /** 1 = has a lift (the floor dialog's 电梯). */
        int isDt;
        int lcTotal;
        int szLc;
        List<Integer> goods = new ArrayList<>();
        List<Integer> items = new ArrayList<>();
        String payType = "";
        /** TYPE value: 1 整租, 2 合租, 3 短租. */
        int rentType = 1;
        /** 特惠 (Wish/index is_th). */
        boolean th;
        String createTime;
    }

    /** A user's wish card (找房卡, Wish/addCard|editCard); type and zPrice are TYPE/PRICE values. */
    static class Card {
        int id;
        int type;
        String cityName;
        String areaName;
        String streetName;
        String address;
        int zPrice;
    }

    /** Everything the house screens keep. */
    static class Houses {
        final List<Place> cities = new ArrayList<>();
        final List<Line> lines = new ArrayList<>();
        final List<Store> stores = new ArrayList<>();
        final List<Village> villages = new ArrayList<>();
        final List<House> houses = new ArrayList<>();
        final Map<Integer, Card> cards = new HashMap<>();
        /** account -> houses browsed (l_type 1), followed (2), consulted (3: asked the phone). */
        final Map<Integer, Set<Integer>> browsed = new HashMap<>();
        final Map<Integer, Set<Integer>> followed = new HashMap<>();
        final Map<Integer, Set<Integer>> consulted = new HashMap<>();
    }

    // Option lists {label, value}. PRICE and TYPE values equal their positions: the wish card
    // screen selects its stored values as positions (AddRoomCardAgainActivity setPosition).
    static final String[][] CX = {{"东", "1"}, {"南", "2"}, {"西", "3"}, {"北", "4"}, {"南北", "5"}, {"东西", "6"}};
    /** 押X付Y wheels: pay_type is "X-Y" of these values. */
    static final String[][] YF = {{"一", "1"}, {"二", "2"}, {"三", "3"}, {"六", "6"}};
    static final String[][] GOODS = {{"床", "1"}, {"衣柜", "2"}, {"空调", "3"}, {"洗衣机", "4"}, {"冰箱", "5"},
            {"热水器", "6"}, {"宽带", "7"}};
    static final String[][] ITEM = {{"近地铁", "1"}, {"精装修", "2"}, {"拎包入住", "3"}, {"独立卫生间", "4"}, {"可短租", "5"}};
    static final String[][] PRICE = {{"不限", "0"}, {"1500元以下", "1"}, {"1500-2500元", "2"}, {"2500-4000元", "3"},
            {"4000元以上", "4"}};
    static final String[][] TYPE = {{"不限", "0"}, {"整租", "1"}, {"合租", "2"}, {"短租", "3"}};
    static final String[][] HX = {{"一室", "1"}, {"二室", "2"}, {"三室", "3"}, {"四室及以上", "4"}};
    static final String[][] DT = {{"有电梯", "1"}, {"无电梯", "0"}};

    static void register(StubServer server) {
        State s = server.state;
        Houses h = seed();

        // Home data. Besides {notice} (announcements for everybody), it carries the region tree
        // `china` (ChinaindexBean) and the filter lists `filterOptions` (IndexHotWordsBean) that
        // the house screens read from the "china_index" / "filterOptions_index" preferences.
        server.on("Index/index", req -> {
            List<Map<String, Object>> notice = new ArrayList<>();
            for (State.Notice n : s.notices) {
                if (n.type == 0 && n.look == 0 && n.business == 0 && !n.admin) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", n.id);
                    m.put("name", n.name);
                    m.put("content", n.content);
                    m.put("createTime", n.createTime);
                    notice.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("notice", notice);
            m.put("china", china(h));
            m.put("filterOptions", filterOptions());
            return m;
        });
        // Subway lines of a city {city_name "广州市"}: {list[{line_id, name, list[{steps_id, name}]}]}.
        server.on("China/lines", req -> {
            Place city = city(h, req.need("city_name", "请选择城市"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Line l : h.lines) {
                if (city != null && l.city.equals(city.name)) {
                    List<Map<String, Object>> steps = new ArrayList<>();
                    for (State.Named st : l.stations) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("steps_id", String.valueOf(st.id));
                        m.put("name", st.name);
                        steps.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("line_id", String.valueOf(l.id));
                    m.put("name", l.name);
                    m.put("list", steps);
                    rows.add(m);
                }
            }
            if (rows.isEmpty()) {
                throw new ApiError("该城市暂无地铁线路");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", rows);
            return m;
        });
        // The publish form's choices (RoomChoiceBean).
        server.on("landlord.room/choiceData", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cx", options(CX));
            m.put("yf", options(YF));
            m.put("goods", options(GOODS));
            m.put("item", options(ITEM));
            return m;
        });
        // A new village {city_code?, area_code, street_code, village_name, address} → {area_id}.
        server.on("user.Area/add", req -> {
            State.Account a = req.account();
            Place area = place(h, req.need("area_code", "请选择区"), 2, "区不存在");
            String cityCode = req.str("city_code");
            if (!State.none(cityCode) && !cityCode.trim().equals(area.parent.code)) {
                throw new ApiError("区不属于所选的市");
            }
            Place street = place(h, req.need("street_code", "请选择街道"), 3, "街道不存在");
            if (street.parent != area) {
                throw new ApiError("街道不属于所选的区");
            }
            Village v = new Village();
            v.id = s.newId();
            v.ownerId = a.id;
            v.name = req.need("village_name", "请输入小区名称");
            v.address = req.need("address", "请输入详细地址");
            v.street = street;
            h.villages.add(v);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("area_id", String.valueOf(v.id));
            return m;
        });
        // Publishes a house (the signed-in user is the landlord).
        server.on("landlord.Room/add", req -> {
            State.Account a = req.account();
            House x = newHouse(h, req);
            x.id = s.newId();
            x.ownerId = a.id;
            x.createTime = State.now();
            h.houses.add(x);
            return null;
        });
        // The landlord's phone {w_id} → {tel}; the house goes on the user's consulted list.
        server.on("landlord.Room/lookRoomTel", req -> {
            State.Account a = req.account();
            House x = house(h, req.integer("w_id", 0));
            h.consulted.computeIfAbsent(a.id, k -> new LinkedHashSet<>()).add(x.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tel", x.mobile);
            return m;
        });
        // A store's houses {store_id, ju = rooms, 0 all}: {store{name, address}, fx[{ju, num}], list}.
        server.on("Store/list", req -> {
            int storeId = req.integer("store_id", 0);
            Store store = null;
            for (Store st : h.stores) {
                if (st.id == storeId) {
                    store = st;
                }
            }
            if (store == null) {
                throw new ApiError("门店不存在");
            }
            int ju = req.integer("ju", 0);
            Map<Integer, Integer> fx = new TreeMap<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (House x : h.houses) {
                if (x.storeId == store.id) {
                    fx.merge(ju(x), 1, Integer::sum);
                    if (ju == 0 || ju(x) == ju) {
                        rows.add(houseRow(x));
                    }
                }
            }
            List<Map<String, Object>> fxRows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : fx.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ju", e.getKey());
                m.put("num", e.getValue());
                fxRows.add(m);
            }
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("name", store.name);
            st.put("address", store.address);
            Map<String, Object> m = s.page(rows, req);
            m.put("store", st);
            m.put("fx", fxRows);
            return m;
        });
        // The wish page {page, num, f_type rent type (0 all), l_type 1 browsed / 2 followed /
        // 3 consulted, is_th 1 特惠 only}: the card, the three counts, `list` = the user's marked
        // houses, `like` = other people's houses that fit the card (all of them without a card).
        server.on("Wish/index", req -> {
            State.Account a = req.account();
            Card card = h.cards.get(a.id);
            int fType = req.integer("f_type", 0);
            boolean th = req.integer("is_th", 0) == 1;
            Set<Integer> marked = marks(h, req.integer("l_type", 1)).getOrDefault(a.id, new LinkedHashSet<>());
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> like = new ArrayList<>();
            int fits = 0;
            for (House x : h.houses) {
                boolean fit = card == null || fits(x, card);
                fits += card != null && fit ? 1 : 0;
                if ((fType != 0 && x.rentType != fType) || (th && !x.th)) {
                    continue;
                }
                if (marked.contains(x.id)) {
                    list.add(houseRow(x));
                } else if (fit && x.ownerId != a.id) {
                    like.add(houseRow(x));
                }
            }
            int page = Math.max(1, req.integer("page", 1));
            int num = Math.max(1, req.integer("num", 10));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("c_id", card == null ? "" : String.valueOf(card.id));
            c.put("addres", card == null ? "" : card.cityName + card.areaName + blank(card.streetName) + blank(card.address));
            c.put("z_price", card == null ? "" : PRICE[card.zPrice][0]);
            c.put("count", String.valueOf(fits));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("browsed_num", String.valueOf(h.browsed.getOrDefault(a.id, new LinkedHashSet<>()).size()));
            m.put("follow_num", String.valueOf(h.followed.getOrDefault(a.id, new LinkedHashSet<>()).size()));
            m.put("consulted_num", String.valueOf(h.consulted.getOrDefault(a.id, new LinkedHashSet<>()).size()));
            m.put("card", c);
            m.put("list", State.pageRows(list, page, num));
            m.put("like", State.pageRows(like, page, num));
            return m;
        });
        server.on("Wish/addCard", req -> {
            State.Account a = req.account();
            if (h.cards.containsKey(a.id)) {
                throw new ApiError("您已创建过找房卡");
            }
            Card card = card(h, req);
            card.id = s.newId();
            h.cards.put(a.id, card);
            return null;
        });
        // No card params: the current card (GetCardInfoBean); with them: changes the card.
        server.on("Wish/editCard", req -> {
            State.Account a = req.account();
            Card old = h.cards.get(a.id);
            if (old == null) {
                throw new ApiError("请先创建找房卡");
            }
            if (req.str("city_name") == null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("city_name", old.cityName);
                m.put("area_name", old.areaName);
                m.put("street_name", old.streetName);
                m.put("address", old.address);
                m.put("type", old.type);
                m.put("z_price", old.zPrice);
                return m;
            }
            Card card = card(h, req);
            card.id = old.id;
            h.cards.put(a.id, card);
            return null;
        });
        // The user's own listings as goods-list rows (HomeGoodsListBean), newest first.
        server.on("Wish/userRoomCard", req -> {
            State.Account a = req.account();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = h.houses.size() - 1; i >= 0; i--) {
                House x = h.houses.get(i);
                if (x.ownerId == a.id) {
                    rows.add(goodsRow(h, a, x));
                }
            }
            return s.page(rows, req);
        });
    }

    // ==== the starting world ======================================================================

    private static Houses seed() {
        Houses h = new Houses();
        Place gz = new Place("440100", "广州", null);
        Place th = new Place("440106", "天河区", gz);
        new Place("440106001", "石牌街道", th);
        new Place("440106002", "五山街道", th);
        Place yx = new Place("440104", "越秀区", gz);
        new Place("440104001", "北京街道", yx);
        new Place("440104002", "人民街道", yx);
        Place sz = new Place("440300", "深圳", null);
        Place ns = new Place("440305", "南山区", sz);
        new Place("440305001", "粤海街道", ns);
        new Place("440305002", "南头街道", ns);
        Place ft = new Place("440304", "福田区", sz);
        new Place("440304001", "华强北街道", ft);
        new Place("440304002", "沙头街道", ft);
        h.cities.addAll(Arrays.asList(gz, sz));

        line(h, 9301, "1号线", "广州", 9311, "公园前", "体育西路", "广州东站");
        line(h, 9302, "3号线", "广州", 9321, "体育西路", "石牌桥", "岗顶");
        line(h, 9303, "1号线", "深圳", 9331, "罗湖", "会展中心", "深大");

        store(h, 9001, "安居天河店", "广州市天河区天河路88号");
        store(h, 9002, "安居南山店", "深圳市南山区科技园路1号");
        Village v1 = village(h, 9101, "天河花园", "天河路200号", h.cities.get(0).children.get(0).children.get(0));
        Village v2 = village(h, 9102, "南山公寓", "科技园路20号", h.cities.get(1).children.get(0).children.get(0));

        House x = house(h, 9201, 9001, 0, v1, "3栋2单元501号", "89", "2室1厅1卫", 3500, 5, 18, 1);
        x.items.addAll(Arrays.asList(1, 2));
        x = house(h, 9202, 9001, 0, v1, "5栋1单元1202号", "45", "1室1厅1卫", 1800, 12, 18, 2);
        x.th = true;
        x.items.addAll(Arrays.asList(1, 3));
        x = house(h, 9203, 9002, 0, v2, "1栋808号", "60", "1室1厅1卫", 4200, 8, 30, 1);
        x.items.addAll(Arrays.asList(2, 4));
        x = house(h, 9204, 0, 1000, v1, "2栋1单元301号", "120", "3室2厅2卫", 5200, 3, 18, 1);
        x.mobile = "13800000001";
        x.items.addAll(Arrays.asList(2, 3, 5));

        h.browsed.put(1000, new LinkedHashSet<>(Arrays.asList(9201, 9203)));
        h.followed.put(1000, new LinkedHashSet<>(Arrays.asList(9201)));
        return h;
    }

    private static void line(Houses h, int id, String name, String city, int firstStation, String... stations) {
        Line l = new Line();
        l.id = id;
        l.name = name;
        l.city = city;
        for (int i = 0; i < stations.length; i++) {
            l.stations.add(new State.Named(firstStation + i, stations[i]));
        }
        h.lines.add(l);
    }

    private static void store(Houses h, int id, String name, String address) {
        Store st = new Store();
        st.id = id;
        st.name = name;
        st.address = address;
        h.stores.add(st);
    }

    private static Village village(Houses h, int id, String name, String address, Place street) {
        Village v = new Village();
        v.id = id;
        v.name = name;
        v.address = address;
        v.street = street;
        h.villages.add(v);
        return v;
    }

    private static House house(Houses h, int id, int storeId, int ownerId, Village v, String building, String m,
                               String hx, double price, int floor, int floors, int rentType) {
        House x = new House();
        x.id = id;
        x.storeId = storeId;
        x.ownerId = ownerId;
        x.mobile = String.format("137%08d", id);
        x.village = v;
        x.building = building;
        x.m = m;
        x.hx = hx;
        x.cx = 2;
        x.desc = "采光好，交通方便，" + hx + "，可随时看房。";
        x.price = price;
        x.isDt = 1;
        x.szLc = floor;
        x.lcTotal = floors;
        x.rentType = rentType;
        x.payType = "1-3";
        x.goods.addAll(Arrays.asList(1, 2, 3));
        x.images.add(Seed.IMG + "house/" + id + "/1.jpg");
        x.images.add(Seed.IMG + "house/" + id + "/2.jpg");
        x.createTime = State.daysAgo(id % 10, "10:00:00");
        h.houses.add(x);
        return x;
    }

    // ==== lookups and checks ======================================================================

    /** A city by short name, with or without 市; null when unknown. */
    private static Place city(Houses h, String name) {
        String n = name.trim();
        for (Place c : h.cities) {
            if (c.name.equals(n) || (c.name + "市").equals(n)) {
                return c;
            }
        }
        return null;
    }

    /** A place of a level (1 city, 2 district, 3 street) by code. */
    private static Place place(Houses h, String code, int level, String msg) {
        for (Place c : h.cities) {
            if (level == 1 && c.code.equals(code)) {
                return c;
            }
            for (Place a : c.children) {
                if (level == 2 && a.code.equals(code)) {
                    return a;
                }
                for (Place st : a.children) {
                    if (level == 3 && st.code.equals(code)) {
                        return st;
                    }
                }
            }
        }
        throw new ApiError(msg);
    }

    private static Place child(Place parent, String name) {
        for (Place p : parent.children) {
            if (p.name.equals(name.trim())) {
                return p;
            }
        }
        return null;
    }

    private static House house(Houses h, int id) {
        for (House x : h.houses) {
            if (x.id == id) {
                return x;
            }
        }
        throw new ApiError("房源不存在");
    }

    private static Map<Integer, Set<Integer>> marks(Houses h, int lType) {
        return lType == 2 ? h.followed : lType == 3 ? h.consulted : h.browsed;
    }

    /** Whether a value is one of an option list's values. */
    private static boolean isOption(String[][] options, int value) {
        for (String[] o : options) {
            if (Integer.parseInt(o[1]) == value) {
                return true;
            }
        }
        return false;
    }

    /** Comma-separated option values, each one of the list's, at least one. */
    private static List<Integer> optionList(Req req, String name, String[][] options, String msg) {
        List<Integer> out = State.ints(req.need(name, msg));
        for (int v : out) {
            if (!isOption(options, v)) {
                throw new ApiError("参数错误: " + name);
            }
        }
        if (out.isEmpty()) {
            throw new ApiError(msg);
        }
        return out;
    }

    /** A house from the publish form, checked the way the form checks it. */
    private static House newHouse(Houses h, Req req) {
        House x = new House();
        x.mobile = req.need("mobile", "请输入手机号");
        if (!x.mobile.matches("\\d{11}")) {
            throw new ApiError("请输入11位手机号");
        }
        x.identityCard = req.need("identity_card", "请输入身份证号");
        if (x.identityCard.length() != 18) {
            throw new ApiError("请输入18位身份证号");
        }
        x.businessImgs = State.strs(req.need("business_img", "请上传营业执照或者房屋合同"));
        int villageId = req.integer("area_id", 0);
        for (Village v : h.villages) {
            if (v.id == villageId) {
                x.village = v;
            }
        }
        if (x.village == null) {
            throw new ApiError("请选择小区");
        }
        x.building = req.need("building", "请输入栋/楼号");
        if (!x.building.matches(".+栋.+单元.+号")) {
            throw new ApiError("请输入栋/楼号");
        }
        x.m = req.need("fw_m", "请输入面积");
        if (req.number("fw_m", 0) <= 0) {
            throw new ApiError("请输入面积");
        }
        x.images = State.strs(req.need("fw_more", "请上传房屋图片"));
        x.hx = req.need("fw_hx", "请选择房屋户型");
        if (!x.hx.matches("[1-9]室\\d厅\\d卫")) {
            throw new ApiError("请选择房屋户型");
        }
        x.cx = req.integer("fw_cx", 0);
        if (!isOption(CX, x.cx)) {
            throw new ApiError("请选择房屋朝向");
        }
        x.isDt = req.integer("is_dt", 0) == 1 ? 1 : 0;
        x.lcTotal = req.integer("lc_total", 0);
        x.szLc = req.integer("sz_lc", 0);
        if (x.lcTotal < 1 || x.szLc < 1) {
            throw new ApiError("请选择楼层");
        }
        if (x.szLc > x.lcTotal) {
            throw new ApiError("所在楼层不能高于总楼层");
        }
        x.payType = req.need("pay_type", "请选择付款方式");
        String[] yf = x.payType.split("-");
        if (yf.length != 2 || !yf[0].matches("\\d+") || !yf[1].matches("\\d+")
                || !isOption(YF, Integer.parseInt(yf[0])) || !isOption(YF, Integer.parseInt(yf[1]))) {
            throw new ApiError("请选择付款方式");
        }
        x.liveTime = req.need("live_time", "请选择入住时间");
        x.price = State.round(req.number("z_price", 0));
        if (x.price <= 0) {
            throw new ApiError("请输入租金");
        }
        x.goods = optionList(req, "goods", GOODS, "请选择房屋物品");
        x.items = optionList(req, "item", ITEM, "请选择房屋特色");
        x.desc = req.need("desc", "请输入房屋描述");
        return x;
    }

    /** A wish card from {type, city_name, area_name, street_name?, address?, z_price}. */
    private static Card card(Houses h, Req req) {
        Place city = city(h, req.need("city_name", "请选择城市！"));
        if (city == null) {
            throw new ApiError("请选择城市！");
        }
        Place area = child(city, req.need("area_name", "请选择区！"));
        if (area == null) {
            throw new ApiError("请选择区！");
        }
        String streetName = blank(req.str("street_name"));
        if (!streetName.isEmpty() && child(area, streetName) == null) {
            throw new ApiError("请选择街道！");
        }
        Card c = new Card();
        c.type = req.integer("type", 0);
        c.zPrice = req.integer("z_price", 0);
        if (!isOption(TYPE, c.type) || !isOption(PRICE, c.zPrice)) {
            throw new ApiError("参数错误");
        }
        c.cityName = city.name;
        c.areaName = area.name;
        c.streetName = streetName;
        c.address = blank(req.str("address"));
        return c;
    }

    /** Whether a house fits a wish card: place, rent type and price band (0 = any). */
    private static boolean fits(House x, Card c) {
        Place street = x.village.street;
        if (!street.parent.parent.name.equals(c.cityName) || !street.parent.name.equals(c.areaName)) {
            return false;
        }
        if (!c.streetName.isEmpty() && !street.name.equals(c.streetName)) {
            return false;
        }
        if (c.type != 0 && x.rentType != c.type) {
            return false;
        }
        double[][] bands = {{0, Double.MAX_VALUE}, {0, 1500}, {1500, 2500}, {2500, 4000}, {4000, Double.MAX_VALUE}};
        return x.price >= bands[c.zPrice][0] && x.price < bands[c.zPrice][1];
    }

    /** Rooms of a house: the number before 室. */
    private static int ju(House x) {
        return Integer.parseInt(x.hx.substring(0, x.hx.indexOf('室')));
    }

    private static String blank(String v) {
        return v == null || "null".equals(v.trim()) ? "" : v.trim();
    }

    // ==== shapes ==================================================================================

    static List<Map<String, Object>> options(String[][] options) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] o : options) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label", o[0]);
            m.put("value", Integer.parseInt(o[1]));
            out.add(m);
        }
        return out;
    }

    /** The "filterOptions" of Index/index (IndexHotWordsBean). */
    private static Map<String, Object> filterOptions() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", options(PRICE));
        m.put("type", options(TYPE));
        m.put("hx", options(HX));
        m.put("item", options(ITEM));
        m.put("cx", options(CX));
        m.put("dt", options(DT));
        return m;
    }

    /** The "china" of Index/index (ChinaindexBean): {list[{city_code, short_name, list[{area_code, ...}]}]}. */
    private static Map<String, Object> china(Houses h) {
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Place c : h.cities) {
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Place a : c.children) {
                List<Map<String, Object>> streets = new ArrayList<>();
                for (Place st : a.children) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("street_code", st.code);
                    m.put("short_name", st.name);
                    streets.add(m);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("area_code", a.code);
                m.put("short_name", a.name);
                m.put("list", streets);
                areas.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("city_code", c.code);
            m.put("short_name", c.name);
            m.put("list", areas);
            cities.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", cities);
        return m;
    }

    private static String title(House x) {
        return x.village.name + x.building;
    }

    /** A house row of Wish/index and Store/list (WishIndexListBean.ListBean). */
    private static Map<String, Object> houseRow(House x) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> o : options(ITEM)) {
            if (x.items.contains((Integer) o.get("value"))) {
                items.add(o);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("w_id", String.valueOf(x.id));
        m.put("thumb", x.images.isEmpty() ? "" : x.images.get(0));
        m.put("building", title(x));
        m.put("m", x.m + "㎡");
        m.put("lc", x.szLc + "/" + x.lcTotal + "层");
        m.put("desc", x.desc);
        m.put("z_price", State.money(x.price));
        m.put("item", items);
        return m;
    }

    /** A house as a goods-list row (HomeGoodsListBean, MyHouseLeaseActivity). */
    private static Map<String, Object> goodsRow(Houses h, State.Account a, House x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(x.id));
        m.put("name", title(x));
        m.put("goodsNo", x.hx);
        m.put("image", x.images.isEmpty() ? "" : x.images.get(0));
        for (int i = 1; i <= 9; i++) {
            m.put("image" + i, i <= x.images.size() ? x.images.get(i - 1) : "");
        }
        m.put("video", "");
        m.put("vipPrice", State.money(x.price));
        m.put("isClass", 1);
        m.put("isExistCollection", h.followed.getOrDefault(a.id, new LinkedHashSet<>()).contains(x.id) ? 1 : 0);
        m.put("sellCount", "0");
        m.put("createTime", x.createTime);
        return m;
    }
}
