/*
 * Backend stand-in: everything the server holds, in memory, and the helpers every area uses.
 * The entities are in Model (State.Goods, State.Order ...); the starting world is in Seed.
 * Handlers run inside synchronized (state), so nothing here locks.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State extends Model {
    /** A counted spec row below this many pieces puts a goods with warn == 1 on the warning list. */
    public static final int WARN_STOCK = 5;
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // ---- accounts and sessions ----
    public final List<Account> accounts = new ArrayList<>();
    public final List<Business> businesses = new ArrayList<>();
    /** The merchant's counter-sale customers. */
    public final List<Customer> customers = new ArrayList<>();
    /** sessionId -> account id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Sessions the test has let expire: answered with code 2. */
    public final Set<String> expired = new HashSet<>();
    /** The last SMS code made for each phone (a sign-in stand-in sends no SMS; tests read it here). */
    public final Map<String, String> smsCodes = new HashMap<>();

    // ---- catalogue ----
    public final List<Label> labels = new ArrayList<>();
    public final List<Named> colours = new ArrayList<>();
    public final List<Size> sizes = new ArrayList<>();
    public final List<Property> properties = new ArrayList<>();
    public final List<Named> storehouses = new ArrayList<>();
    public final List<Named> tags = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Special> specials = new ArrayList<>();
    public final List<StockCheck> stockChecks = new ArrayList<>();
    public final List<Mark> favourites = new ArrayList<>();
    /** Goods views, newest last (one Mark per account and goods; a new view moves it). */
    public final List<Mark> history = new ArrayList<>();

    // ---- carts, addresses, orders ----
    public final List<CartLine> carts = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<BusinessOrder> businessOrders = new ArrayList<>();
    public final List<RefundRequest> refundRequests = new ArrayList<>();
    public final List<RefundRecord> refundRecords = new ArrayList<>();
    public final List<Named> couriers = new ArrayList<>();
    public final List<FreightType> freightTypes = new ArrayList<>();
    public final List<Named> refundTypes = new ArrayList<>();

    // ---- money ----
    public final List<Payment> payments = new ArrayList<>();
    public final List<RechargeOrder> rechargeOrders = new ArrayList<>();
    public final List<CustomerPayment> customerPayments = new ArrayList<>();
    public final List<BusinessPayment> businessPayments = new ArrayList<>();
    public final List<PayAccount> payAccounts = new ArrayList<>();
    public final List<Named> banks = new ArrayList<>();
    /** Top-up amount tiles (cash/getMoney). */
    public final List<String> rechargeAmounts = new ArrayList<>();

    // ---- messages and content ----
    public final List<Notice> notices = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Faq> faqs = new ArrayList<>();
    /** meta/getMetaByKey: key -> {name, value}. */
    public final Map<String, Meta> metas = new LinkedHashMap<>();
    public final List<PointLog> pointLogs = new ArrayList<>();
    public AppVersion version = new AppVersion();
    /** Uploaded files by the path answered as `result` (file/fileUploadMap, file/fileUpload). */
    public final Map<String, Req.Upload> files = new LinkedHashMap<>();

    private final transient Random random = new Random();
    private int nextId = 1000;
    private int nextNo = 1;

    static State seeded() {
        State s = new State();
        Seed.fill(s);
        return s;
    }

    // ==== ids, time, numbers ==================================================================

    public int newId() {
        return nextId++;
    }

    /** Seed only: ids made from now on start here. */
    void idsFrom(int first) {
        nextId = first;
    }

    /** A new order / payment number: prefix + yyyyMMddHHmmss + 4 digits, e.g. "YL202405011230150001". */
    public String newOrderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format(Locale.ROOT, "%04d", nextNo++ % 10000);
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public static String today() {
        return LocalDate.now().format(DAY);
    }

    /** The time `days` days before today at hhmmss ("09:30:00"). */
    public static String daysAgo(int days, String hhmmss) {
        return LocalDate.now().minusDays(days).format(DAY) + " " + hhmmss;
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (start of day); null when blank or bad. */
    public static LocalDateTime time(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        try {
            return t.length() <= 10 ? LocalDate.parse(t, DAY).atStartOfDay() : LocalDateTime.parse(t, TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether `time` lies on one of the last `days` days (1 = today, 7 = today and the 6 before). */
    public static boolean withinDays(String time, int days) {
        LocalDateTime t = time(time);
        return t != null && !t.toLocalDate().isBefore(LocalDate.now().minusDays(days - 1))
                && !t.toLocalDate().isAfter(LocalDate.now());
    }

    /** Whether `time` is on the day `daysBack` days before today (0 = today, 1 = yesterday). */
    public static boolean onDay(String time, int daysBack) {
        LocalDateTime t = time(time);
        return t != null && t.toLocalDate().equals(LocalDate.now().minusDays(daysBack));
    }

    /**
     * Whether `time` is inside a date range as the app sends it (theTime "2024-05-01 -2024-05-07"
     * or "a - b", either end may be a day or a full time); a blank range matches everything.
     */
    public static boolean inRange(String time, String range) {
        if (range == null || range.trim().isEmpty()) {
            return true;
        }
        int dash = range.indexOf(" -");
        String from = dash < 0 ? range : range.substring(0, dash);
        String to = dash < 0 ? range : range.substring(dash + 2);
        LocalDateTime t = time(time);
        LocalDateTime a = time(from.trim());
        LocalDateTime b = time(to.trim());
        if (t == null) {
            return false;
        }
        if (b != null && to.trim().length() <= 10) {
            b = b.plusDays(1).minusSeconds(1);
        }
        return (a == null || !t.isBefore(a)) && (b == null || !t.isAfter(b));
    }

    /** Money as the app shows it: "59.00". */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round(v));
    }

    public static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** "12,15,," -> [12, 15]; blank -> []; a bad number -> ApiError("参数错误"). */
    public static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String part : strs(csv)) {
            try {
                out.add(Integer.parseInt(part));
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误: " + csv);
            }
        }
        return out;
    }

    /** "a, b,," -> ["a", "b"]; blank or null -> []. */
    public static List<String> strs(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) {
            return out;
        }
        for (String part : csv.split(",")) {
            if (!part.trim().isEmpty() && !"null".equals(part.trim())) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** Whether a parameter is absent, blank, "null" or "-1" (the app's "全部"/no filter). */
    public static boolean none(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v.trim()) || "-1".equals(v.trim());
    }

    // ==== paging ==============================================================================

    /**
     * One page of rows as the list beans read it: {"list", "total", "pageNumber", "pageSize",
     * "pages", "lastPage"} from pageNumber/pageSize (or page/num) — default 1 and 20. The app
     * reads only "list" and stops loading more when a page holds fewer than pageSize rows.
     */
    public Map<String, Object> page(List<?> rows, Req req) {
        int number = Math.max(1, req.integer("pageNumber", req.integer("page", 1)));
        int size = Math.max(1, req.integer("pageSize", req.integer("num", 20)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", pageRows(rows, number, size));
        m.put("total", rows.size());
        m.put("pageNumber", number);
        m.put("pageSize", size);
        int pages = (rows.size() + size - 1) / size;
        m.put("pages", pages);
        m.put("lastPage", number >= pages);
        return m;
    }

    public static <T> List<T> pageRows(List<T> rows, int pageNumber, int pageSize) {
        int from = Math.min(rows.size(), (pageNumber - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return new ArrayList<>(rows.subList(from, to));
    }

    // ==== accounts ============================================================================

    public Account addAccount(String mobile, String password, String nick, int isBusiness, boolean boss) {
        Account a = new Account();
        a.id = newId();
        a.mobile = mobile;
        a.password = password;
        a.nick = nick;
        a.isBusiness = isBusiness;
        a.boss = boss;
        a.createTime = now();
        accounts.add(a);
        return a;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public String makeSmsCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    public String openSession(Account a) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, a.id);
        return session;
    }

    /** The account of a session: code 2 when it expired, code 0 when unknown. */
    public Account accountOf(String session) {
        if (session != null && expired.contains(session)) {
            throw new ApiError(2, "登录已失效");
        }
        Integer id = session == null ? null : sessions.get(session);
        if (id == null) {
            throw new ApiError("请先登录");
        }
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("请先登录");
    }

    /**
     * The shopper looking, for calls that may come from a guest: the session's account when the
     * request has a live sessionId / XX-Token, else the account named by the accountId parameter,
     * else null. (Not for fuzhuang/goods/cart/*, where accountId is the customer.)
     */
    public Account viewer(Req req) {
        String session = req.str("sessionId");
        if (session == null || session.isEmpty() || "null".equals(session)) {
            session = req.headers.get("xx-token");
        }
        Integer id = session == null || expired.contains(session) ? null : sessions.get(session);
        if (id == null) {
            try {
                id = none(req.str("accountId")) ? null : Integer.parseInt(req.str("accountId").trim());
            } catch (NumberFormatException e) {
                id = null;
            }
        }
        if (id == null) {
            return null;
        }
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public Account account(int id) {
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("用户不存在");
    }

    /** The merchant (the first boss account that is no clerk). */
    public Account merchant() {
        for (Account a : accounts) {
            if (a.boss && a.clerkOf == 0) {
                return a;
            }
        }
        throw new ApiError("商家不存在");
    }

    /** The merchant a boss-side account works for: a clerk's merchant, else the account itself. */
    public Account shopOf(Account a) {
        return a.clerkOf != 0 ? account(a.clerkOf) : a;
    }

    /** Name shown for an account on bills and lists: realName, else nick. */
    public static String nameOf(Account a) {
        return a.realName != null && !a.realName.isEmpty() ? a.realName : a.nick;
    }

    public Business business(int id) {
        for (Business b : businesses) {
            if (b.id == id) {
                return b;
            }
        }
        throw new ApiError("供应商不存在");
    }

    /** The account's business record, or null when it is no supplier. */
    public Business businessOf(Account a) {
        for (Business b : businesses) {
            if (b.accountId == a.id) {
                return b;
            }
        }
        return null;
    }

    /** Money of the business orders waiting for settlement (state 1). */
    public double unsettled(Business b) {
        double sum = 0;
        for (BusinessOrder o : businessOrders) {
            if (o.businessId == b.id && o.state == 1) {
                sum += o.money;
            }
        }
        return round(sum);
    }

    /** Settled money: income records (type 2) minus expense records. */
    public double settled(Business b) {
        double sum = 0;
        for (BusinessPayment p : businessPayments) {
            if (p.businessId == b.id) {
                sum += p.type == 2 ? p.money : -p.money;
            }
        }
        return round(sum);
    }

    /**
     * HomeUserInfoBean.accountUserBusiness: {id, amount (all not cancelled business orders),
     * balance (deposit), settlementAmount, unsettledAmount, moneyFunction, goodsSetup, sale}.
     */
    public Map<String, Object> businessInfo(Business b) {
        double amount = 0;
        for (BusinessOrder o : businessOrders) {
            if (o.businessId == b.id && o.state != 3) {
                amount += o.money;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(b.id));
        m.put("name", b.name);
        m.put("amount", money(amount));
        m.put("balance", money(b.balance));
        m.put("settlementAmount", money(settled(b)));
        m.put("unsettledAmount", money(unsettled(b)));
        m.put("moneyFunction", b.moneyFunction);
        m.put("goodsSetup", b.goodsSetup);
        m.put("sale", b.sale);
        return m;
    }

    /** 1 when the account has a delivery address (HomeUserInfoBean isAddress). */
    public int isAddress(Account a) {
        for (Address ad : addresses) {
            if (ad.accountId == a.id) {
                return 1;
            }
        }
        return 0;
    }

    public Customer customer(int id) {
        for (Customer c : customers) {
            if (c.id == id) {
                return c;
            }
        }
        throw new ApiError("客户不存在");
    }

    /**
     * What a counter customer owes: issued (state 2) sales minus issued returns, minus money
     * collected (mType 11, with its discount), plus money paid back (mType 12, with its deduction).
     * Negative = credit (余款). The app's isArrears: "0" 欠款 when > 0, "1" 余款 when < 0.
     */
    public double arrears(Customer c) {
        double sum = 0;
        for (Order o : orders) {
            if (o.accountId == c.id && o.state == 2 && (o.type == 6 || o.type == 7)) {
                sum += o.type == 6 ? o.money : -o.money;
            }
        }
        for (CustomerPayment p : customerPayments) {
            if (p.customerId == c.id) {
                sum += (p.mType == 12 ? 1 : -1) * (p.money + p.preferentialMoney);
            }
        }
        return round(sum);
    }

    /** Adds a wallet statement row (type 0 收入, 1 支出; money positive) and returns it. */
    public Payment statement(int accountId, String name, String desc, double money, int type) {
        Payment p = new Payment();
        p.id = newId();
        p.accountId = accountId;
        p.name = name;
        p.desc = desc;
        p.money = round(money);
        p.type = type;
        p.createTime = now();
        payments.add(p);
        return p;
    }

    // ==== catalogue ===========================================================================

    public Label label(int id) {
        for (Label l : labels) {
            if (l.id == id) {
                return l;
            }
        }
        throw new ApiError("分类不存在");
    }

    /** The label's name, "" for 0 or an unknown id. */
    public String labelName(int id) {
        for (Label l : labels) {
            if (l.id == id) {
                return l.name;
            }
        }
        return "";
    }

    /** Labels under parentId (0 = the first level), in sort order. */
    public List<Label> children(int parentId) {
        List<Label> out = new ArrayList<>();
        for (Label l : labels) {
            if (l.parentId == parentId) {
                out.add(l);
            }
        }
        out.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Integer.compare(a.id, b.id));
        return out;
    }

    /** The category tree as ClassifyBean reads it: [{id, name, labelTwo[]{id, name}}]. */
    public List<Map<String, Object>> labelTree() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Label one : children(0)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", one.id);
            m.put("name", one.name);
            List<Map<String, Object>> two = new ArrayList<>();
            for (Label l : children(one.id)) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", l.id);
                t.put("name", l.name);
                two.add(t);
            }
            m.put("labelTwo", two);
            out.add(m);
        }
        return out;
    }

    /** The sizes offered for a category: those of the label itself, else of its parent. */
    public List<Size> sizesFor(int labelId) {
        List<Size> out = new ArrayList<>();
        for (Size z : sizes) {
            if (z.labelId == labelId) {
                out.add(z);
            }
        }
        if (out.isEmpty()) {
            for (Label l : labels) {
                if (l.id == labelId && l.parentId != 0) {
                    return sizesFor(l.parentId);
                }
            }
        }
        return out;
    }

    /** The property groups for a category: those of the label itself and of its parent. */
    public List<Property> propertiesFor(int labelId) {
        List<Property> out = new ArrayList<>();
        int parent = 0;
        for (Label l : labels) {
            if (l.id == labelId) {
                parent = l.parentId;
            }
        }
        for (Property p : properties) {
            if (p.labelId == labelId || (parent != 0 && p.labelId == parent)) {
                out.add(p);
            }
        }
        return out;
    }

    /** A property value as "面料:纯棉" (GoodsDetailsBean goodsAttributeList), or null. */
    public String propertyText(int valueId) {
        for (Property p : properties) {
            for (Named v : p.list) {
                if (v.id == valueId) {
                    return p.name + ":" + v.name;
                }
            }
        }
        return null;
    }

    /** The property value {id, name}, or null. */
    public Named propertyValue(int valueId) {
        for (Property p : properties) {
            for (Named v : p.list) {
                if (v.id == valueId) {
                    return v;
                }
            }
        }
        return null;
    }

    /** An {id, name} entry of one of the Named lists, or ApiError(msg). */
    public static Named named(List<Named> list, int id, String msg) {
        for (Named n : list) {
            if (n.id == id) {
                return n;
            }
        }
        throw new ApiError(msg);
    }

    /** The name of an {id, name} entry, "" when unknown. */
    public static String nameIn(List<Named> list, int id) {
        for (Named n : list) {
            if (n.id == id) {
                return n.name;
            }
        }
        return "";
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        throw new ApiError("商品不存在");
    }

    /** A spec row by id (the app's specId / goodsSpecAttributePriceId). */
    public Spec spec(int id) {
        for (Goods g : goods) {
            for (Spec sp : g.specs) {
                if (sp.id == id) {
                    return sp;
                }
            }
        }
        throw new ApiError("商品规格不存在");
    }

    /** The goods' colours in the order of its spec rows. */
    public static List<String> colours(Goods g) {
        List<String> out = new ArrayList<>();
        for (Spec sp : g.specs) {
            if (!out.contains(sp.attributeName)) {
                out.add(sp.attributeName);
            }
        }
        return out;
    }

    /** The goods' sizes in the order of its spec rows. */
    public static List<String> sizeNames(Goods g) {
        List<String> out = new ArrayList<>();
        for (Spec sp : g.specs) {
            if (!out.contains(sp.specName)) {
                out.add(sp.specName);
            }
        }
        return out;
    }

    /** The spec rows of one colour. */
    public static List<Spec> specs(Goods g, String colour) {
        List<Spec> out = new ArrayList<>();
        for (Spec sp : g.specs) {
            if (sp.attributeName.equals(colour)) {
                out.add(sp);
            }
        }
        return out;
    }

    /** The colour's picture (of its first spec row), else the goods' main image. */
    public static String colourImage(Goods g, String colour) {
        for (Spec sp : g.specs) {
            if (sp.attributeName.equals(colour) && sp.image != null && !sp.image.isEmpty()) {
                return sp.image;
            }
        }
        return g.image;
    }

    /** image1..image9 that are set, in order. */
    public static List<String> images(Goods g) {
        List<String> out = new ArrayList<>();
        for (String i : new String[]{g.image1, g.image2, g.image3, g.image4, g.image5, g.image6, g.image7, g.image8, g.image9}) {
            if (i != null && !i.isEmpty()) {
                out.add(i);
            }
        }
        return out;
    }

    /** Stock is not counted (the app's unlimited == 0, "不限"). */
    public static boolean unlimited(Goods g) {
        return g.unlimited == 0;
    }

    /** Pieces in stock: the sum of the spec rows (0 for an unlimited goods, whose rows hold 0). */
    public static int stock(Goods g) {
        int sum = 0;
        for (Spec sp : g.specs) {
            sum += sp.stock;
        }
        return sum;
    }

    /** Sold out (the app's isNull 1): counted stock and none left. */
    public static boolean soldOut(Goods g) {
        return !unlimited(g) && stock(g) <= 0;
    }

    /** On the stock-warning list: warn is on, stock is counted and a spec row is below WARN_STOCK. */
    public static boolean lowStock(Goods g) {
        if (g.warn != 1 || unlimited(g)) {
            return false;
        }
        for (Spec sp : g.specs) {
            if (sp.stock < WARN_STOCK) {
                return true;
            }
        }
        return false;
    }

    /** Whether n pieces of the spec can be had. */
    public boolean enough(Spec sp, int n) {
        return unlimited(goods(sp.goodsId)) || sp.stock >= n;
    }

    /** Takes n pieces out of stock (nothing for unlimited goods); ApiError("库存不足") when short. */
    public void take(Spec sp, int n) {
        if (unlimited(goods(sp.goodsId))) {
            return;
        }
        if (sp.stock < n) {
            throw new ApiError("库存不足");
        }
        sp.stock -= n;
    }

    /** Puts n pieces back (cancel, return); nothing for unlimited goods. */
    public void put(Spec sp, int n) {
        if (!unlimited(goods(sp.goodsId))) {
            sp.stock += n;
        }
    }

    /** What the supplier gets per piece: cost when his Business.sale == 1, else price. */
    public double supplyPrice(Goods g) {
        if (g.businessId == 0) {
            return g.price;
        }
        return business(g.businessId).sale == 1 ? g.cost : g.price;
    }

    /**
     * The keys most goods lists share (HomeGoodsListBean, BAllGoodsListBean, SellGoodsListBean,
     * BYJGoodsListBean rows): id, name, goodsNo, image, image1..9, video, isClass, state, price,
     * vipPrice, cost, oldPrice (money text), stock, unlimited, sellCount, zhenShiSellCount,
     * createTime, labelId1/2, labelNameOne/Two, oneName, storehouseName. Add the rest per endpoint.
     */
    public Map<String, Object> goodsRow(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(g.id));
        m.put("name", g.name);
        m.put("goodsNo", g.goodsNo);
        m.put("image", g.image);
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
        m.put("isClass", g.isClass);
        m.put("state", g.state);
        m.put("price", money(g.price));
        m.put("vipPrice", money(g.vipPrice));
        m.put("cost", money(g.cost));
        m.put("oldPrice", money(g.oldPrice));
        m.put("stock", String.valueOf(stock(g)));
        m.put("unlimited", g.unlimited);
        m.put("sellCount", String.valueOf(g.sellCount));
        m.put("zhenShiSellCount", String.valueOf(g.sellCount));
        m.put("createTime", g.createTime);
        m.put("labelId1", g.labelId1);
        m.put("labelId2", g.labelId2);
        m.put("labelNameOne", labelName(g.labelId1));
        m.put("labelNameTwo", labelName(g.labelId2));
        m.put("oneName", labelName(g.labelId1));
        m.put("storehouseId", g.storehouseId);
        m.put("storehouseName", nameIn(storehouses, g.storehouseId));
        return m;
    }

    /** 1 when the account keeps the goods as a favourite (isExistCollection). */
    public int isFavourite(Account a, int goodsId) {
        if (a == null) {
            return 0;
        }
        for (Mark m : favourites) {
            if (m.accountId == a.id && m.goodsId == goodsId) {
                return 1;
            }
        }
        return 0;
    }

    // ==== carts ===============================================================================

    public CartLine cartLine(int id) {
        for (CartLine c : carts) {
            if (c.id == id) {
                return c;
            }
        }
        throw new ApiError("进货单商品不存在");
    }

    /** The cart line holding the cart item cId. */
    public CartLine cartLineOfItem(int cId) {
        for (CartLine c : carts) {
            for (CartItem i : c.items) {
                if (i.id == cId) {
                    return c;
                }
            }
        }
        throw new ApiError("进货单商品不存在");
    }

    /** Pieces in a cart line. */
    public static int nums(CartLine c) {
        int n = 0;
        for (CartItem i : c.items) {
            n += i.num;
        }
        return n;
    }

    // ==== addresses and areas =================================================================

    public Address address(int id) {
        for (Address a : addresses) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("地址不存在");
    }

    public Area area(int id) {
        for (Area a : areas) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("地区不存在");
    }

    // ==== orders ==============================================================================

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    public Order orderByNo(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    public BusinessOrder businessOrder(int id) {
        for (BusinessOrder o : businessOrders) {
            if (o.id == id) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** The order line by id, searched in every order. */
    public OrderLine orderLine(int id) {
        for (Order o : orders) {
            for (OrderLine l : o.lines) {
                if (l.id == id) {
                    return l;
                }
            }
        }
        throw new ApiError("订单商品不存在");
    }

    /** Pieces of an order. */
    public static int nums(List<OrderLine> lines) {
        int n = 0;
        for (OrderLine l : lines) {
            n += l.num;
        }
        return n;
    }

    /** Goods value of lines: Σ num × price. */
    public static double goodsMoney(List<OrderLine> lines) {
        double sum = 0;
        for (OrderLine l : lines) {
            sum += l.num * l.price;
        }
        return round(sum);
    }

    /** A new order line for n pieces of a spec at a unit price (not added anywhere). */
    public OrderLine line(Spec sp, int n, double price) {
        Goods g = goods(sp.goodsId);
        OrderLine l = new OrderLine();
        l.id = newId();
        l.goodsId = g.id;
        l.specId = sp.id;
        l.goodsName = g.name;
        l.goodsNo = g.goodsNo;
        l.attributeName = sp.attributeName;
        l.specName = sp.specName;
        l.image = sp.image == null || sp.image.isEmpty() ? g.image : sp.image;
        l.num = n;
        l.price = price;
        return l;
    }

    /**
     * Order lines grouped the way the order beans read them, one map per goods:
     * {goodsId, goodsName, name, goodsNo, specAttrImage, image, vipPrice, price (unit, money text),
     * num, money (line total), refundNum, labelNameOne, labelNameTwo, storehouseName,
     * orderGoodsListOne[]{attributeName, specAttrImage, orderGoodsListTwo[]{id (order line id),
     * specName, num, price, money (unit price), refundNum, count (pieces still refundable)}}}.
     */
    public List<Map<String, Object>> goodsList(List<OrderLine> lines) {
        Map<Integer, Map<String, Object>> byGoods = new LinkedHashMap<>();
        Map<Integer, Map<String, List<Map<String, Object>>>> colours = new LinkedHashMap<>();
        for (OrderLine l : lines) {
            Map<String, Object> g = byGoods.get(l.goodsId);
            if (g == null) {
                g = new LinkedHashMap<>();
                Goods goodsItem = null;
                for (Goods x : goods) {
                    if (x.id == l.goodsId) {
                        goodsItem = x;
                    }
                }
                g.put("id", String.valueOf(l.goodsId));
                g.put("goodsId", String.valueOf(l.goodsId));
                g.put("goodsName", l.goodsName);
                g.put("name", l.goodsName);
                g.put("goodsNo", l.goodsNo);
                g.put("specAttrImage", l.image);
                g.put("image", l.image);
                g.put("vipPrice", money(l.price));
                g.put("price", money(l.price));
                g.put("num", 0);
                g.put("money", 0.0);
                g.put("refundNum", 0);
                g.put("labelNameOne", goodsItem == null ? "" : labelName(goodsItem.labelId1));
                g.put("labelNameTwo", goodsItem == null ? "" : labelName(goodsItem.labelId2));
                g.put("storehouseName", goodsItem == null ? "" : nameIn(storehouses, goodsItem.storehouseId));
                byGoods.put(l.goodsId, g);
                colours.put(l.goodsId, new LinkedHashMap<>());
            }
            g.put("num", (Integer) g.get("num") + l.num);
            g.put("money", (Double) g.get("money") + l.num * l.price);
            g.put("refundNum", (Integer) g.get("refundNum") + l.refundNum);
            Map<String, Object> two = new LinkedHashMap<>();
            two.put("id", String.valueOf(l.id));
            two.put("specName", l.specName);
            two.put("num", l.num);
            two.put("price", money(l.price));
            two.put("money", money(l.price));
            two.put("refundNum", l.refundNum);
            two.put("count", l.num - l.refundNum);
            colours.get(l.goodsId).computeIfAbsent(l.attributeName, k -> new ArrayList<>()).add(two);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : byGoods.entrySet()) {
            Map<String, Object> g = e.getValue();
            g.put("money", money((Double) g.get("money")));
            List<Map<String, Object>> ones = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> c : colours.get(e.getKey()).entrySet()) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("attributeName", c.getKey());
                String img = "";
                for (OrderLine l : lines) {
                    if (l.goodsId == e.getKey() && l.attributeName.equals(c.getKey())) {
                        img = l.image;
                        break;
                    }
                }
                one.put("specAttrImage", img);
                one.put("orderGoodsListTwo", c.getValue());
                ones.add(one);
            }
            g.put("orderGoodsListOne", ones);
            out.add(g);
        }
        return out;
    }

    /** The shopper's words for an order state (OrderListAdapter / OrderDetailsActivity). */
    public static String orderStateName(int state) {
        switch (state) {
            case 0:
                return "待付款";
            case 2:
                return "待发货";
            case 15:
                return "待发货（已配货）";
            case 7:
                return "待收货";
            case 8:
            case 9:
                return "已完成";
            case 12:
                return "交易关闭";
            case 13:
                return "交易成功";
            default:
                return "未知状态";
        }
    }

    /**
     * The merchant's stateName (BOrderListAdapter / BOrderDetailsActivity compare these texts):
     * 0 待付款, 2 待配货, 15 待发货, 7 待收货, 8/9/13 已完成, 12 交易关闭. The merchant tabs
     * order/pageTwo state "1".."4" = order states 0, 2, 15, 7.
     */
    public static String bossStateName(int state) {
        switch (state) {
            case 0:
                return "待付款";
            case 2:
                return "待配货";
            case 15:
                return "待发货";
            case 7:
                return "待收货";
            case 8:
            case 9:
            case 13:
                return "已完成";
            case 12:
                return "交易关闭";
            default:
                return "未知状态";
        }
    }

    /** Order state behind a merchant tab "1".."4" (order/pageTwo, order/orderNum); -1 otherwise. */
    public static int bossTabState(String tab) {
        switch (tab == null ? "" : tab.trim()) {
            case "1":
                return 0;
            case "2":
                return 2;
            case "3":
                return 15;
            case "4":
                return 7;
            default:
                return -1;
        }
    }

    /** Supplier order state words: 0 待配货, 1 待结算, 2 已结算, 3 已取消 (stateNameTwo). */
    public static String businessStateName(int state) {
        switch (state) {
            case 0:
                return "待配货";
            case 1:
                return "待结算";
            case 2:
                return "已结算";
            case 3:
                return "已取消";
            default:
                return "未知状态";
        }
    }

    /**
     * Splits a shopper order's lines of supplier goods into one BusinessOrder per supplier
     * (state 0 待配货, lines at the supply price); call when the order is paid.
     */
    public List<BusinessOrder> makeBusinessOrders(Order o) {
        Map<Integer, BusinessOrder> made = new LinkedHashMap<>();
        for (OrderLine l : o.lines) {
            Goods g = goods(l.goodsId);
            if (g.businessId == 0) {
                continue;
            }
            BusinessOrder b = made.get(g.businessId);
            if (b == null) {
                b = new BusinessOrder();
                b.id = newId();
                b.orderNo = o.orderNo;
                b.businessId = g.businessId;
                b.orderId = o.id;
                b.createTime = o.payTime == null || o.payTime.isEmpty() ? now() : o.payTime;
                made.put(g.businessId, b);
                businessOrders.add(b);
            }
            OrderLine copy = line(spec(l.specId), l.num, supplyPrice(g));
            copy.id = l.id;
            b.lines.add(copy);
            b.money = goodsMoney(b.lines);
        }
        return new ArrayList<>(made.values());
    }

    /** Business orders of a shopper order. */
    public List<BusinessOrder> businessOrdersOf(Order o) {
        List<BusinessOrder> out = new ArrayList<>();
        for (BusinessOrder b : businessOrders) {
            if (b.orderId == o.id) {
                out.add(b);
            }
        }
        return out;
    }

    // ==== after-sale ==========================================================================

    public RefundRequest refundRequest(int id) {
        for (RefundRequest r : refundRequests) {
            if (r.id == id) {
                return r;
            }
        }
        // BRefundDetailsActivity closes itself on a message containing "无该售后".
        throw new ApiError("无该售后单");
    }

    /** The newest after-sale request of an order, or null. */
    public RefundRequest latestRequest(Order o) {
        RefundRequest last = null;
        for (RefundRequest r : refundRequests) {
            if (r.orderId == o.id) {
                last = r;
            }
        }
        return last;
    }

    /**
     * The order's refundState as the shopper screens read it: 1 售后中 (newest request 待处理),
     * 2 已退款 (newest request 退款成功), else 0 (may ask).
     */
    public int refundState(Order o) {
        RefundRequest r = latestRequest(o);
        if (r == null) {
            return 0;
        }
        return r.state == 0 ? 1 : r.state == 4 ? 2 : 0;
    }

    /** The newest request's id as text (refundOrderId), "" when none. */
    public String refundOrderId(Order o) {
        RefundRequest r = latestRequest(o);
        return r == null ? "" : String.valueOf(r.id);
    }

    /** 0 待处理, 2 处理完毕, 4 退款成功, 6 已取消 (the supplier list says 申请中 for 0). */
    public static String refundStateName(int state) {
        switch (state) {
            case 0:
                return "待处理";
            case 2:
                return "处理完毕";
            case 4:
                return "退款成功";
            case 6:
                return "已取消";
            default:
                return "未知状态";
        }
    }

    /** Money refunded on an order so far. */
    public double refunded(Order o) {
        double sum = 0;
        for (RefundRecord r : refundRecords) {
            if (r.orderId == o.id) {
                sum += r.money;
            }
        }
        return round(sum);
    }

    /**
     * The order's refunds as order details read them (refundOrderList): [{name, refundType (both
     * the kind, "商品退款"/"整单退款"), money (text), refundTime}], oldest first.
     */
    public List<Map<String, Object>> refundOrderList(Order o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (RefundRecord r : refundRecords) {
            if (r.orderId == o.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", r.kind);
                m.put("refundType", r.kind);
                m.put("money", money(r.money));
                m.put("refundTime", r.createTime);
                out.add(m);
            }
        }
        return out;
    }

    // ==== notices =============================================================================

    public Notice notice(int id) {
        for (Notice n : notices) {
            if (n.id == id) {
                return n;
            }
        }
        throw new ApiError("消息不存在");
    }

    /**
     * Whether the account may see the notice on its (non-admin) lists: a personal message for
     * it, or an announcement for everybody (look 0) or for its level (look == level); supplier
     * notices (business 1) only when the account is a supplier.
     */
    public static boolean canSee(Notice n, Account a) {
        if (n.admin || (n.business == 1 && a.isBusiness != 1)) {
            return false;
        }
        if (n.toAccountId != 0) {
            return n.toAccountId == a.id;
        }
        return n.look == 0 || n.look == a.level;
    }

    /** Unread notices the account can see (HomeUserInfoBean noticeNum). */
    public int unread(Account a) {
        int n = 0;
        for (Notice x : notices) {
            if (canSee(x, a) && !x.readBy.contains(a.id)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Sends a personal message (type 1) to an account: idsType/ids route the tap (see Notice).
     * business 1 = for the supplier lists; admin = a merchant admin notice.
     */
    public Notice message(int toAccountId, int idsType, String ids, String name, String content, int business, boolean admin) {
        Notice n = new Notice();
        n.id = newId();
        n.type = 1;
        n.idsType = idsType;
        n.ids = ids == null ? "" : ids;
        n.name = name;
        n.content = content;
        n.createTime = now();
        n.pushTime = n.createTime;
        n.toAccountId = toAccountId;
        n.business = business;
        n.admin = admin;
        notices.add(n);
        return n;
    }

    public FreightType freightType(int id) {
        for (FreightType f : freightTypes) {
            if (f.id == id) {
                return f;
            }
        }
        throw new ApiError("配送方式不存在");
    }

    /** Freight for n pieces: first + per × (n − 1); 0 for no pieces. */
    public static double freight(FreightType f, int pieces) {
        return pieces <= 0 ? 0 : round(f.first + f.per * (pieces - 1));
    }
}
