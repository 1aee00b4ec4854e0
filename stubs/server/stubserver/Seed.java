/*
 * Backend stand-in: the small starting world (accounts, categories, goods with colours, sizes
 * and stock, orders, refunds, customers, money, notices, texts). Times are relative to today so
 * the "today / 7 days / 30 days" figures have something in them. Seed ids are fixed (ranges in
 * each section's comment); ids made later start at 1000000.
 *
 * Accounts: 1000 shopper 13800000001 (SMS login), 1001 supplier 13800000002 (isBusiness 1,
 * Business 3001), 1002 merchant 13900000000 / 123456, 1003 clerk 13900000001 / 123456.
 */
package stubserver;

import java.util.Arrays;

import stubserver.Model.Account;
import stubserver.Model.Address;
import stubserver.Model.AppVersion;
import stubserver.Model.Area;
import stubserver.Model.Business;
import stubserver.Model.BusinessOrder;
import stubserver.Model.BusinessPayment;
import stubserver.Model.CartItem;
import stubserver.Model.CartLine;
import stubserver.Model.Customer;
import stubserver.Model.CustomerPayment;
import stubserver.Model.Faq;
import stubserver.Model.Feedback;
import stubserver.Model.FreightType;
import stubserver.Model.Goods;
import stubserver.Model.Label;
import stubserver.Model.Mark;
import stubserver.Model.Meta;
import stubserver.Model.Named;
import stubserver.Model.Notice;
import stubserver.Model.Order;
import stubserver.Model.OrderLine;
import stubserver.Model.Payment;
import stubserver.Model.PointLog;
import stubserver.Model.Property;
import stubserver.Model.RechargeOrder;
import stubserver.Model.ReferSize;
import stubserver.Model.RefundItem;
import stubserver.Model.RefundRecord;
import stubserver.Model.RefundRequest;
import stubserver.Model.Remark;
import stubserver.Model.Size;
import stubserver.Model.Spec;
import stubserver.Model.Special;
import stubserver.Model.StockCheck;
import stubserver.Model.Trace;

final class Seed {
    /** Pictures are paths on the image host: the app puts a host in front of them (HostUrl.HOST_IMG_URL). */
    static final String IMG = "/";
    static final int SUPPLIER_BUSINESS = 3001;

    private Seed() {
    }

    static void fill(State s) {
        accounts(s);
        catalogue(s);
        goods(s);
        places(s);
        orders(s);
        sales(s);
        money(s);
        content(s);
        s.idsFrom(1_000_000);
    }

    // ---- accounts ----

    private static void accounts(State s) {
        Account shopper = s.addAccount("13800000001", null, "小王", 0, false);
        shopper.realName = "王小明";
        shopper.level = 2;
        shopper.days = 200;
        shopper.score = 120;
        shopper.signDays.add(State.daysAgo(1, "00:00:00").substring(0, 10));
        shopper.createTime = State.daysAgo(90, "10:00:00");

        Account supplier = s.addAccount("13800000002", null, "供应商小李", 1, false);
        supplier.realName = "李强";
        supplier.createTime = State.daysAgo(80, "10:00:00");
        Business b = new Business();
        b.id = SUPPLIER_BUSINESS;
        b.accountId = supplier.id;
        b.name = "李记服饰";
        b.balance = 2000;
        b.moneyFunction = 1;
        b.goodsSetup = 1;
        b.sale = 0;
        s.businesses.add(b);

        Account boss = s.addAccount("13900000000", "123456", "商家老板", 0, true);
        boss.realName = "陈老板";
        boss.shopName = "陈记服饰批发";
        boss.shopAddress = "广东省广州市越秀区站前路100号";
        boss.createTime = State.daysAgo(365, "09:00:00");

        Account clerk = s.addAccount("13900000001", "123456", "店员小张", 0, true);
        clerk.realName = "张小红";
        clerk.clerkOf = boss.id;
        clerk.createTime = State.daysAgo(100, "09:00:00");

        customer(s, 2001, "张三", "13700000001", boss.id);
        customer(s, 2002, "李四", "13700000002", boss.id);
    }

    private static void customer(State s, int id, String name, String mobile, int merchantId) {
        Customer c = new Customer();
        c.id = id;
        c.realName = name;
        c.mobile = mobile;
        c.merchantId = merchantId;
        c.createTime = State.daysAgo(60, "10:00:00");
        s.customers.add(c);
    }

    // ---- catalogue: labels, colours, sizes, properties, storehouses, tags ----

    private static void catalogue(State s) {
        label(s, 1, "女装", 0, 1);
        label(s, 11, "连衣裙", 1, 1);
        label(s, 12, "衬衫", 1, 2);
        label(s, 13, "T恤", 1, 3);
        label(s, 2, "男装", 0, 2);
        label(s, 21, "夹克", 2, 1);
        label(s, 22, "牛仔裤", 2, 2);
        label(s, 23, "卫衣", 2, 3);
        label(s, 3, "童装", 0, 3);
        label(s, 31, "童套装", 3, 1);
        label(s, 32, "童裤", 3, 2);

        String[] colours = {"黑色", "白色", "红色", "蓝色", "灰色", "粉色", "卡其色"};
        for (int i = 0; i < colours.length; i++) {
            s.colours.add(new Named(201 + i, colours[i]));
        }
        int id = 211;
        for (String z : new String[]{"S", "M", "L", "XL"}) {
            size(s, id++, z, 1);
        }
        for (String z : new String[]{"M", "L", "XL", "XXL"}) {
            size(s, id++, z, 2);
        }
        for (String z : new String[]{"90", "100", "110", "120"}) {
            size(s, id++, z, 3);
        }

        property(s, 231, "面料", 1, 241, "纯棉", "雪纺", "真丝");
        property(s, 232, "风格", 1, 244, "通勤", "甜美");
        property(s, 233, "面料", 2, 246, "纯棉", "牛仔布");
        property(s, 234, "版型", 2, 248, "修身", "宽松");
        property(s, 235, "面料", 3, 250, "纯棉", "莫代尔");

        s.storehouses.add(new Named(256, "一号仓"));
        s.storehouses.add(new Named(257, "二号仓"));
        s.tags.add(new Named(261, "爆款"));
        s.tags.add(new Named(262, "新款推荐"));
        s.tags.add(new Named(263, "限时特惠"));
    }

    private static void label(State s, int id, String name, int parentId, int sort) {
        Label l = new Label();
        l.id = id;
        l.name = name;
        l.parentId = parentId;
        l.sort = sort;
        s.labels.add(l);
    }

    private static void size(State s, int id, String name, int labelId) {
        Size z = new Size();
        z.id = id;
        z.name = name;
        z.labelId = labelId;
        s.sizes.add(z);
    }

    private static void property(State s, int id, String name, int labelId, int firstValueId, String... values) {
        Property p = new Property();
        p.id = id;
        p.name = name;
        p.labelId = labelId;
        for (int i = 0; i < values.length; i++) {
            p.list.add(new Named(firstValueId + i, values[i]));
        }
        s.properties.add(p);
    }

    // ---- goods: 101..124; spec row id = goods id × 100 + n (colour-major, n from 1) ----

    private static final String[] WOMEN = {"S", "M", "L", "XL"};
    private static final String[] MEN = {"M", "L", "XL", "XXL"};
    private static final String[] KIDS = {"90", "100", "110", "120"};

    private static void goods(State s) {
        int biz = SUPPLIER_BUSINESS;
        Goods g;
        g = goods(s, 101, "碎花连衣裙", 11, 1, 0, 89, 0, cols("黑色", "白色", "红色"), WOMEN, 20, 35, 3);
        g.video = IMG + "goods/101/v.mp4";
        g.recommend = 1;
        g.tagIds.add(261);
        g.propertyValueIds.addAll(Arrays.asList(241, 245));
        goods(s, 102, "法式长裙", 11, 1, 0, 129, 0, cols("白色", "粉色"), sizes(WOMEN, 3), 15, 12, 5)
                .propertyValueIds.addAll(Arrays.asList(242, 245));
        g = goods(s, 103, "雪纺衬衫", 12, 2, 0, 59, 0, cols("白色", "粉色"), WOMEN, 30, 88, 20);
        g.tagIds.add(263);
        g.propertyValueIds.addAll(Arrays.asList(242, 244));
        goods(s, 104, "条纹衬衫", 12, 1, 0, 69, biz, cols("蓝色", "白色"), sizes(WOMEN, 3), 25, 20, 4);
        g = goods(s, 105, "纯棉T恤", 13, 1, 0, 39, 0, cols("黑色", "白色", "灰色"), WOMEN, 0, 150, 10);
        g.unlimited = 0;
        g.propertyValueIds.add(241);
        goods(s, 106, "印花T恤", 13, 3, 0, 29, 0, cols("白色", "灰色"), sizes(WOMEN, 1, 3), 8, 60, 40);
        goods(s, 107, "真丝连衣裙", 11, 1, 2, 199, 0, cols("黑色", "红色"), sizes(WOMEN, 3), 10, 0, 1)
                .propertyValueIds.add(243);
        goods(s, 108, "宽松T恤", 13, 2, 1, 35, 0, cols("黑色", "白色"), sizes(WOMEN, 1, 3), 12, 18, 30);

        g = goods(s, 109, "休闲夹克", 21, 1, 0, 159, 0, cols("黑色", "卡其色"), MEN, 20, 40, 6);
        g.tagIds.add(262);
        g.propertyValueIds.addAll(Arrays.asList(246, 249));
        goods(s, 110, "工装夹克", 21, 2, 0, 139, biz, cols("卡其色", "灰色"), sizes(MEN, 3), 18, 25, 15);
        g = goods(s, 111, "直筒牛仔裤", 22, 1, 0, 99, 0, cols("蓝色", "黑色"), sizes(MEN, 3), 0, 70, 12);
        g.propertyValueIds.addAll(Arrays.asList(247, 249));
        goods(s, 112, "修身牛仔裤", 22, 3, 0, 79, 0, cols("蓝色"), MEN, 6, 55, 45)
                .propertyValueIds.addAll(Arrays.asList(247, 248));
        g = goods(s, 113, "连帽卫衣", 23, 1, 0, 119, 0, cols("灰色", "黑色"), sizes(MEN, 3), 20, 33, 8);
        g.warn = 1;
        g.specs.get(0).stock = 2;
        goods(s, 114, "圆领卫衣", 23, 1, 0, 99, biz, cols("灰色", "蓝色"), MEN, 16, 22, 7);
        goods(s, 115, "棒球夹克", 21, 1, 1, 169, biz, cols("黑色", "蓝色"), sizes(MEN, 3), 10, 9, 25);
        goods(s, 116, "加绒卫衣", 23, 3, 2, 89, biz, cols("黑色", "灰色"), sizes(MEN, 1, 4), 12, 0, 2);

        goods(s, 117, "童装套装", 31, 1, 0, 79, 0, cols("红色", "蓝色"), KIDS, 15, 42, 9);
        goods(s, 118, "卡通套装", 31, 2, 0, 69, biz, cols("粉色", "蓝色"), sizes(KIDS, 3), 20, 31, 22);
        goods(s, 119, "儿童运动套装", 31, 1, 0, 89, 0, cols("灰色", "蓝色"), sizes(KIDS, 1, 4), 12, 14, 11);
        goods(s, 120, "儿童牛仔裤", 32, 1, 0, 59, 0, cols("蓝色"), KIDS, 25, 27, 13);
        goods(s, 121, "儿童休闲裤", 32, 3, 0, 39, 0, cols("卡其色", "灰色"), sizes(KIDS, 1, 4), 10, 48, 50);
        goods(s, 122, "儿童卫裤", 32, 1, 0, 49, biz, cols("黑色", "灰色"), sizes(KIDS, 3), 20, 16, 6);
        goods(s, 123, "牛仔外套", 21, 2, 0, 149, 0, cols("蓝色"), sizes(MEN, 3), 14, 37, 18);
        goods(s, 124, "雪纺连衣裙", 11, 3, 0, 69, 0, cols("白色", "红色"), sizes(WOMEN, 3), 9, 66, 60);

        Special sp = new Special();
        sp.id = 271;
        sp.name = "春季上新专场";
        sp.desc = "新款连衣裙、夹克限时特惠";
        sp.imageOne = IMG + "special/271.jpg";
        sp.goodsIds.addAll(Arrays.asList(101, 102, 109));
        s.specials.add(sp);

        StockCheck c = new StockCheck();
        c.id = 8501;
        c.goodsId = 109;
        c.accountId = 1002;
        c.realName = "陈老板";
        c.num = State.stock(s.goods(109));
        c.createTime = State.daysAgo(7, "18:00:00");
        s.stockChecks.add(c);
    }

    private static String[] cols(String... names) {
        return names;
    }

    private static String[] sizes(String[] all, int count) {
        return Arrays.copyOfRange(all, 0, count);
    }

    private static String[] sizes(String[] all, int from, int to) {
        return Arrays.copyOfRange(all, from, to);
    }

    /**
     * A goods: vipPrice = price (批发价), oldPrice (零售价) = 1.5 × price, cost = 0.6 × price;
     * every colour × size row holds `stock` pieces at the price. Merchant goods sit in 一号仓.
     */
    private static Goods goods(State s, int id, String name, int labelId2, int isClass, int state, double price,
                               int businessId, String[] colours, String[] sizes, int stock, int sellCount, int daysAgo) {
        Goods g = new Goods();
        g.id = id;
        g.name = name;
        g.goodsNo = "YL" + (900 + id);
        g.labelId2 = labelId2;
        g.labelId1 = s.label(labelId2).parentId;
        g.isClass = isClass;
        g.state = state;
        g.price = price;
        g.vipPrice = price;
        g.oldPrice = Math.round(price * 1.5);
        g.cost = State.round(price * 0.6);
        g.weight = "0.5";
        g.businessId = businessId;
        g.storehouseId = businessId == 0 ? 256 : 257;
        g.image = IMG + "goods/" + id + "/1.jpg";
        g.image1 = g.image;
        g.image2 = IMG + "goods/" + id + "/2.jpg";
        g.image3 = IMG + "goods/" + id + "/3.jpg";
        g.content = "<p>" + name + "，面料舒适，做工精细，批发价" + State.money(price) + "元。</p>";
        g.sellCount = sellCount;
        g.createTime = State.daysAgo(daysAgo, "10:00:00");
        int n = 1;
        for (int c = 0; c < colours.length; c++) {
            for (String z : sizes) {
                Spec sp = new Spec();
                sp.id = id * 100 + n++;
                sp.goodsId = id;
                sp.attributeName = colours[c];
                sp.image = IMG + "goods/" + id + "/c" + (c + 1) + ".jpg";
                sp.specName = z;
                sp.price = price;
                sp.stock = stock;
                g.specs.add(sp);
            }
        }
        for (int i = 0; i < sizes.length; i++) {
            g.referSizes.add(new ReferSize(sizes[i], String.valueOf(40 + 5 * i), String.valueOf(45 + 5 * i)));
        }
        s.goods.add(g);
        return g;
    }

    // ---- addresses, areas, delivery, carts, favourites ----

    private static void places(State s) {
        area(s, 110000, "北京市", 0, 1);
        area(s, 110100, "北京市", 110000, 2);
        area(s, 110101, "东城区", 110100, 3);
        area(s, 110102, "西城区", 110100, 3);
        area(s, 110105, "朝阳区", 110100, 3);
        area(s, 110108, "海淀区", 110100, 3);
        area(s, 310000, "上海市", 0, 1);
        area(s, 310100, "上海市", 310000, 2);
        area(s, 310101, "黄浦区", 310100, 3);
        area(s, 310104, "徐汇区", 310100, 3);
        area(s, 310115, "浦东新区", 310100, 3);
        area(s, 440000, "广东省", 0, 1);
        area(s, 440100, "广州市", 440000, 2);
        area(s, 440104, "越秀区", 440100, 3);
        area(s, 440105, "海珠区", 440100, 3);
        area(s, 440106, "天河区", 440100, 3);
        area(s, 440111, "白云区", 440100, 3);
        area(s, 440300, "深圳市", 440000, 2);
        area(s, 440304, "福田区", 440300, 3);
        area(s, 440303, "罗湖区", 440300, 3);
        area(s, 440305, "南山区", 440300, 3);
        area(s, 330000, "浙江省", 0, 1);
        area(s, 330100, "杭州市", 330000, 2);
        area(s, 330102, "上城区", 330100, 3);
        area(s, 330106, "西湖区", 330100, 3);
        area(s, 330108, "滨江区", 330100, 3);
        area(s, 330200, "宁波市", 330000, 2);
        area(s, 330203, "海曙区", 330200, 3);
        area(s, 330205, "江北区", 330200, 3);
        area(s, 330212, "鄞州区", 330200, 3);

        address(s, 281, 1000, "王小明", "13800000001", 440106, "天河路1号", 1);
        address(s, 282, 1000, "王芳", "13800000009", 330106, "文三路2号", 0);

        String[] couriers = {"顺丰速运", "中通快递", "圆通速递", "韵达快递"};
        for (int i = 0; i < couriers.length; i++) {
            s.couriers.add(new Named(291 + i, couriers[i]));
        }
        freight(s, 301, "快递", 10, 1, 3);
        freight(s, 302, "物流", 20, 0, 5);
        freight(s, 303, "到店自提", 0, 0, 1);
        s.refundTypes.add(new Named(311, "仅退款"));
        s.refundTypes.add(new Named(312, "退货退款"));
        s.refundTypes.add(new Named(313, "换货"));

        cart(s, 8001, 1000, 102, 1, 8101, 10201, 2, 8102, 10202, 1);
        cart(s, 8002, 1000, 106, 0, 8103, 10601, 3);
        cart(s, 8003, 1000, 111, 1, 8104, 11101, 1);

        s.favourites.add(new Mark(1000, 101, State.daysAgo(2, "20:00:00")));
        s.favourites.add(new Mark(1000, 103, State.daysAgo(4, "20:00:00")));
        s.favourites.add(new Mark(1000, 109, State.daysAgo(1, "20:00:00")));
        s.history.add(new Mark(1000, 105, State.daysAgo(5, "21:00:00")));
        s.history.add(new Mark(1000, 113, State.daysAgo(3, "21:00:00")));
        s.history.add(new Mark(1000, 102, State.daysAgo(2, "21:00:00")));
        s.history.add(new Mark(1000, 101, State.daysAgo(0, "08:00:00")));
    }

    private static void area(State s, int id, String name, int parentId, int level) {
        Area a = new Area();
        a.id = id;
        a.name = name;
        a.parentId = parentId;
        a.level = level;
        s.areas.add(a);
    }

    private static void address(State s, int id, int accountId, String name, String mobile, int quId, String street, int isChoice) {
        Address a = new Address();
        a.id = id;
        a.accountId = accountId;
        a.name = name;
        a.mobile = mobile;
        Area qu = s.area(quId);
        Area shi = s.area(qu.parentId);
        Area sheng = s.area(shi.parentId);
        a.quId = qu.id;
        a.qu = qu.name;
        a.shiId = shi.id;
        a.shi = shi.name;
        a.shengId = sheng.id;
        a.sheng = sheng.name;
        a.address = street;
        a.isChoice = isChoice;
        s.addresses.add(a);
    }

    private static void freight(State s, int id, String name, double first, double per, int days) {
        FreightType f = new FreightType();
        f.id = id;
        f.name = name;
        f.first = first;
        f.per = per;
        f.days = days;
        s.freightTypes.add(f);
    }

    /** A shopper cart line; items as (cId, specId, num) triples. */
    private static void cart(State s, int id, int ownerId, int goodsId, int check, int... items) {
        CartLine c = new CartLine();
        c.id = id;
        c.ownerId = ownerId;
        c.goodsId = goodsId;
        c.check = check;
        c.createTime = State.daysAgo(1, "12:00:00");
        for (int i = 0; i < items.length; i += 3) {
            CartItem it = new CartItem();
            it.id = items[i];
            it.specId = items[i + 1];
            it.num = items[i + 2];
            c.items.add(it);
        }
        s.carts.add(c);
    }

    // ---- shopper orders 4001..4009, supplier orders 4501..4504, after-sale 5001/5002 ----

    private static void orders(State s) {
        Order o;
        order(s, 4001, 0, 0, -1, 10101, 2, 10102, 1);
        o = order(s, 4002, 2, 1, 2, 10301, 3, 10401, 2);
        o.remark = "请尽快发货";
        order(s, 4003, 15, 2, 0, 10901, 2);
        o = order(s, 4004, 7, 3, 1, 11001, 2);
        ship(s, o, 291, "SF1234567890", 3);
        o.traces.add(new Trace(State.daysAgo(3, "18:00:00"), "【广州市】顺丰速运 已收取快件"));
        o.traces.add(new Trace(State.daysAgo(2, "08:00:00"), "【广州转运中心】快件已发出"));
        o.traces.add(new Trace(State.daysAgo(1, "10:00:00"), "【广州市】快件正在派送中"));
        o = order(s, 4005, 8, 6, 0, 10501, 5, 11401, 2);
        ship(s, o, 292, "ZT2233445566", 5);
        o.overGoodsTime = State.daysAgo(4, "15:00:00");
        o = order(s, 4006, 9, 10, 2, 11701, 2);
        ship(s, o, 291, "SF2233445566", 9);
        o.overGoodsTime = State.daysAgo(8, "15:00:00");
        o.grade = 5;
        o.appraise = "质量很好，孩子很喜欢";
        o = order(s, 4007, 13, 20, 1, 11801, 3);
        ship(s, o, 293, "YT3344556677", 19);
        o.overGoodsTime = State.daysAgo(16, "15:00:00");
        o.overtimeNotTeceivingTime = State.daysAgo(13, "15:00:00");
        o = order(s, 4008, 12, 15, -1, 10201, 1);
        o.transactionClosedTime = State.daysAgo(14, "10:00:00");
        o = order(s, 4009, 8, 5, 0, 11201, 2);
        ship(s, o, 294, "YD4455667788", 4);
        o.overGoodsTime = State.daysAgo(3, "12:00:00");

        // Supplier shares: 4002 (104) waits for picking, 4004 (110) and 4005 (114) wait for
        // settlement, 4007 (118) is settled.
        business(s, 4501, s.order(4002), 0);
        business(s, 4502, s.order(4004), 1);
        business(s, 4503, s.order(4005), 1);
        BusinessOrder settled = business(s, 4504, s.order(4007), 2);
        settled.settleTime = State.daysAgo(12, "10:00:00");
        settled.settleMoney = settled.money;

        RefundRequest r = new RefundRequest();
        r.id = 5001;
        r.orderId = 4009;
        r.accountId = 1000;
        r.refundTypeId = 312;
        r.typeName = "退货退款";
        r.reason = "尺码偏小，想退货";
        r.image1 = IMG + "refund/5001.jpg";
        r.state = 0;
        r.createTime = State.daysAgo(3, "14:00:00");
        s.refundRequests.add(r);

        r = new RefundRequest();
        r.id = 5002;
        r.orderId = 4006;
        r.accountId = 1000;
        r.refundTypeId = 311;
        r.typeName = "仅退款";
        r.reason = "少发了一件";
        r.state = 4;
        r.desc = "核实少发，已退款";
        r.money = 79;
        r.refundNum = 1;
        r.createTime = State.daysAgo(9, "09:00:00");
        r.refundTime = State.daysAgo(8, "11:00:00");
        s.refundRequests.add(r);

        RefundRecord rec = new RefundRecord();
        rec.id = 5101;
        rec.orderId = 4006;
        rec.requestId = 5002;
        rec.kind = "商品退款";
        rec.money = 79;
        rec.num = 1;
        rec.desc = "少发一件，退一件的钱";
        rec.adminId = 1002;
        rec.adminName = "陈老板";
        rec.payType = 2;
        rec.createTime = r.refundTime;
        rec.items.add(new RefundItem(40061, 1));
        s.refundRecords.add(rec);
        s.order(4006).lines.get(0).refundNum = 1;
    }

    /**
     * A shopper order of 1000 to address 281 by 快递, made `daysAgo` days ago; lines as
     * (specId, num) pairs, line id = order id × 10 + n. payType -1 = unpaid.
     */
    private static Order order(State s, int id, int state, int daysAgo, int payType, int... lines) {
        Order o = new Order();
        o.id = id;
        o.type = 0;
        o.state = state;
        o.accountId = 1000;
        o.createTime = State.daysAgo(daysAgo, "09:30:00");
        o.orderNo = "YL" + o.createTime.substring(0, 10).replace("-", "") + id;
        o.payType = payType;
        if (payType >= 0) {
            o.payTime = State.daysAgo(daysAgo, "09:35:00");
        }
        for (int i = 0; i < lines.length; i += 2) {
            Spec sp = s.spec(lines[i]);
            OrderLine l = s.line(sp, lines[i + 1], sp.price);
            l.id = id * 10 + o.lines.size() + 1;
            o.lines.add(l);
        }
        FreightType f = s.freightType(301);
        o.freightId = f.id;
        o.freightName = f.name;
        o.freight = State.freight(f, State.nums(o.lines));
        o.money = State.round(State.goodsMoney(o.lines) + o.freight);
        o.oldMoney = o.money;
        Address a = s.address(281);
        o.addressName = a.name;
        o.addressPhone = a.mobile;
        o.sheng = a.sheng;
        o.shi = a.shi;
        o.qu = a.qu;
        o.address = a.address;
        s.orders.add(o);
        return o;
    }

    private static void ship(State s, Order o, int courierId, String code, int daysAgo) {
        o.logisticsCompanyId = courierId;
        o.logisticsCompanyName = State.nameIn(s.couriers, courierId);
        o.logisticCode = code;
        o.deliverTime = State.daysAgo(daysAgo, "16:00:00");
        o.deliverRemark = "已打包发出";
    }

    private static BusinessOrder business(State s, int id, Order o, int state) {
        BusinessOrder b = s.makeBusinessOrders(o).get(0);
        b.id = id;
        b.state = state;
        return b;
    }

    // ---- counter sales 4101..4104 of the merchant, customer payment 7101 ----

    private static void sales(State s) {
        Order o = sale(s, 4101, 6, 2, 2001, 1002, 2, 10902, 5, 11302, 3);
        o.moneyType = 1;
        o.amount = 10;
        o.discount = 5;
        o.deliveryMode = 3;
        o.remark = "尽快发货";
        o.money = State.round(State.goodsMoney(o.lines) + o.amount - o.discount);
        Remark rm = new Remark();
        rm.id = 4111;
        rm.accountId = 1002;
        rm.nick = "陈老板";
        rm.desc = "客户要求周五前送达";
        rm.createTime = State.daysAgo(2, "11:00:00");
        o.remarks.add(rm);

        o = sale(s, 4102, 7, 2, 2001, 1003, 1, 11302, 1);
        o.closedReason = "质量问题";

        o = sale(s, 4103, 6, 0, 2002, 1003, 0, 11701, 2);
        o.deliveryMode = 2;

        o = sale(s, 4104, 6, 6, 2002, 1002, 3, 12001, 4);
        o.deliveryMode = 1;

        CustomerPayment p = new CustomerPayment();
        p.id = 7101;
        p.customerId = 2001;
        p.clerkId = 1002;
        p.mType = 11;
        p.money = 500;
        p.payType = 6;
        p.desc = "收到部分货款";
        p.createTime = State.daysAgo(1, "16:00:00");
        s.customerPayments.add(p);
    }

    /** A counter document (type 6 sale / 7 return) at the goods' prices; lines as (specId, num). */
    private static Order sale(State s, int id, int type, int state, int customerId, int clerkId, int daysAgo, int... lines) {
        Order o = new Order();
        o.id = id;
        o.type = type;
        o.state = state;
        o.accountId = customerId;
        o.clerkId = clerkId;
        o.createTime = State.daysAgo(daysAgo, "14:00:00");
        o.orderNo = (type == 6 ? "XS" : "TH") + o.createTime.substring(0, 10).replace("-", "") + id;
        for (int i = 0; i < lines.length; i += 2) {
            Spec sp = s.spec(lines[i]);
            OrderLine l = s.line(sp, lines[i + 1], sp.price);
            l.id = id * 10 + o.lines.size() + 1;
            o.lines.add(l);
        }
        o.money = State.goodsMoney(o.lines);
        o.oldMoney = o.money;
        s.orders.add(o);
        return o;
    }

    // ---- wallet 7001..7004, top-up 7301, supplier funds 7201/7202 ----

    private static void money(State s) {
        Account shopper = s.account(1000);
        pay(s, 7001, 1000, "余额充值", "余额充值1000元", 1000, 0, 30);
        pay(s, 7002, 1000, "订单支付", "订单" + s.order(4002).orderNo, s.order(4002).money, 1, 1);
        pay(s, 7003, 1000, "订单支付", "订单" + s.order(4006).orderNo, s.order(4006).money, 1, 10);
        pay(s, 7004, 1000, "售后退款", "订单" + s.order(4006).orderNo + "退款", 79, 0, 8);
        shopper.balance = State.round(1000 - s.order(4002).money - s.order(4006).money + 79);

        RechargeOrder r = new RechargeOrder();
        r.id = 7301;
        r.orderNo = "CZ" + State.daysAgo(30, "00:00:00").substring(0, 10).replace("-", "") + 7301;
        r.accountId = 1000;
        r.money = 1000;
        r.state = 1;
        r.payType = 0;
        r.createTime = State.daysAgo(30, "10:00:00");
        s.rechargeOrders.add(r);

        BusinessOrder settled = s.businessOrder(4504);
        BusinessPayment in = new BusinessPayment();
        in.id = 7201;
        in.businessId = SUPPLIER_BUSINESS;
        in.paymentsNo = "JS" + 7201;
        in.type = 2;
        in.money = settled.money;
        in.oldMoney = 0;
        in.remark = "订单结算";
        in.content = "订单" + settled.orderNo + "结算";
        in.createTime = settled.settleTime;
        in.orderIds.add(settled.id);
        s.businessPayments.add(in);

        BusinessPayment out = new BusinessPayment();
        out.id = 7202;
        out.businessId = SUPPLIER_BUSINESS;
        out.paymentsNo = "TX" + 7202;
        out.type = 1;
        out.money = 100;
        out.oldMoney = settled.money;
        out.remark = "提现";
        out.content = "提现到银行卡";
        out.createTime = State.daysAgo(11, "10:00:00");
        s.businessPayments.add(out);

        String[] banks = {"中国工商银行", "中国建设银行", "中国农业银行", "招商银行"};
        for (int i = 0; i < banks.length; i++) {
            s.banks.add(new Named(321 + i, banks[i]));
        }
        s.rechargeAmounts.addAll(Arrays.asList("100", "200", "500", "1000"));
    }

    private static void pay(State s, int id, int accountId, String name, String desc, double money, int type, int daysAgo) {
        Payment p = new Payment();
        p.id = id;
        p.accountId = accountId;
        p.name = name;
        p.desc = desc;
        p.money = State.round(money);
        p.type = type;
        p.createTime = State.daysAgo(daysAgo, "09:40:00");
        s.payments.add(p);
    }

    // ---- notices 6001..6008, FAQ 6101.., feedback 6201, points 6301.., texts, version ----

    private static void content(State s) {
        Notice n;
        n = notice(s, 6001, 0, "春季新品上架", "春季新款连衣裙、夹克已上架，欢迎选购。", 2);
        n.authorId = 1002;
        n.image1 = IMG + "notice/6001.jpg";
        n = notice(s, 6002, 0, "VIP会员专享折扣", "VIP会员本周下单享受批发价九五折。", 5);
        n.authorId = 1002;
        n.look = 2;
        n = notice(s, 6003, 1, "您的订单已发货", "订单" + s.order(4004).orderNo + "已由顺丰速运发出。", 3);
        n.toAccountId = 1000;
        n.idsType = 4;
        n.ids = "4004";
        n = notice(s, 6004, 1, "退款成功", "您的售后申请已退款79.00元。", 8);
        n.toAccountId = 1000;
        n.idsType = 23;
        n.ids = "5002";
        n.readBy.add(1000);
        n = notice(s, 6005, 0, "供应商结算规则调整", "自下月起，订单确认收货后7天结算。", 4);
        n.business = 1;
        n = notice(s, 6006, 1, "商品审核通过", "您提交的商品条纹衬衫已审核通过。", 2);
        n.toAccountId = 1001;
        n.business = 1;
        n.idsType = 14;
        n = notice(s, 6007, 1, "新订单待配货", "订单" + s.order(4002).orderNo + "已付款，请及时配货。", 1);
        n.toAccountId = 1002;
        n.admin = true;
        n.idsType = 0;
        n.ids = "4002";
        n = notice(s, 6008, 1, "新的售后申请", "订单" + s.order(4009).orderNo + "申请退货退款。", 3);
        n.toAccountId = 1002;
        n.admin = true;
        n.idsType = 1;
        n.ids = "5001";

        faq(s, 6101, 0, "如何下单？", "在商品详情选择颜色尺码加入进货单，然后在进货单结算并付款。");
        faq(s, 6102, 0, "如何申请售后？", "在我的订单中找到订单，点击售后，选择售后类型并填写留言。");
        faq(s, 6103, 0, "运费怎么算？", "快递首件10元，每多一件加1元；物流20元；到店自提免运费。");
        faq(s, 6104, 1, "如何开单？", "在工作台点击销售开单，选择客户并添加商品后开单。");
        faq(s, 6105, 1, "如何处理售后？", "在工作台点击售后处理，查看申请后退款或处理完毕。");
        faq(s, 6106, 3, "如何发布商品？", "在供应商页面点击右上角菜单，选择新增商品。");
        faq(s, 6107, 3, "什么时候结算？", "订单发货后进入待结算，确认收货7天后结算。");

        Feedback f = new Feedback();
        f.id = 6201;
        f.accountId = 1000;
        f.contact = "13800000001";
        f.content = "希望增加更多大码尺寸";
        f.updateTime = State.daysAgo(6, "20:00:00");
        s.feedback.add(f);

        point(s, 6301, 2, 10, "每日签到", 1);
        point(s, 6302, 1, 20, "分享商品", 2);

        meta(s, "huiyuanquanyi", "会员权益", "VIP会员：全场批发价，专享折扣，优先发货。");
        meta(s, "svipquanyi", "SVIP权益", "SVIP采购商：全场批发价九折，专属客服，免运费。");
        meta(s, "tuihuanhuozhengce", "退换货政策", "收货后7天内，商品未穿着、吊牌完好可申请退换货。");
        meta(s, "dinggouzhinan", "订购指南", "选择颜色尺码加入进货单，一件起批，满10件享混批价。");
        meta(s, "baozhengjinshuoming", "保证金说明", "运营保证金用于保障售后，退出合作后无欠款可全额退还。");
        meta(s, "lianxikefu", "联系客服", "客服电话400-800-1234，工作时间9:00-18:00。");
        meta(s, "guanyuwomen", "关于我们", "陈记服饰批发，专注服装批发十年。");
        meta(s, "yonghuxieyi", "用户协议", "欢迎使用本应用。使用本应用即表示您同意本协议。");
        meta(s, "yinsizhengce", "隐私政策", "我们只收集为您提供服务所需的信息，不会出售您的个人信息。");
        meta(s, "zhiyincaozuo", "操作指引", "首页浏览商品，进货单结算，我的订单查看物流与售后。");
        meta(s, "kefudianhua", "客服电话", "400-800-1234");
        meta(s, "shangwuhezuo", "商务合作", "020-12345678");
        meta(s, "wechat", "客服微信", "shop_kefu");

        AppVersion v = new AppVersion();
        v.versionName = "1.0";
        v.versionNum = "1";
        v.state = 0;
        v.desc = "修复已知问题";
        v.url = "https://download.example/shop-1.0.apk";
        s.version = v;
        // The APK the version names, a download (StubServer serves State.files by path): 64 KB
        // starting like a zip, which an APK is.
        byte[] apk = new byte[64 * 1024];
        // Only the four-byte zip local-file signature is set and the other 65532 bytes stay zero.
        // The download therefore has no entries or central directory, so a zip reader or package
        // installer cannot unpack or install it, unlike a real release APK.
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 3;
        apk[3] = 4;
        s.files.put(v.url, new Req.Upload("shop-1.0.apk", apk));
    }

    private static Notice notice(State s, int id, int type, String name, String content, int daysAgo) {
        Notice n = new Notice();
        n.id = id;
        n.type = type;
        n.name = name;
        n.content = content;
        n.createTime = State.daysAgo(daysAgo, "10:00:00");
        n.pushTime = n.createTime;
        s.notices.add(n);
        return n;
    }

    private static void faq(State s, int id, int type, String title, String description) {
        Faq f = new Faq();
        f.id = id;
        f.type = type;
        f.title = title;
        f.description = description;
        s.faqs.add(f);
    }

    private static void point(State s, int id, int type, int score, String desc, int daysAgo) {
        PointLog p = new PointLog();
        p.id = id;
        p.accountId = 1000;
        p.type = type;
        p.score = score;
        p.desc = desc;
        p.create_date = State.daysAgo(daysAgo, "08:00:00");
        s.pointLogs.add(p);
    }

    private static void meta(State s, String key, String name, String value) {
        s.metas.put(key, new Meta(key, name, value));
    }
}
