/*
 * Backend stand-in: the entities the server keeps. Plain classes with public fields; State
 * extends Model, so every entity is reachable as State.X (State.Goods, State.Order ...).
 * Ids are ints, unique across all entities made at run time (State.newId()); times are
 * "yyyy-MM-dd HH:mm:ss" text; money is double (answer it with State.money(), "59.00").
 * Entities hold ids of one another, never references, so Gson can write any of them.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Model {

    // ---- accounts -------------------------------------------------------------------------

    /**
     * A shopper, supplier (shopper with isBusiness 1 and a Business), merchant (boss) or clerk
     * (boss with clerkOf = the merchant's id). Login (AccountRoutes), getAccountUserInfoV2,
     * updateAccountInfo, setAccountClientId, users/auth, wallet, sign-in.
     */
    public static class Account {
        public int id;
        public String mobile;
        public String password;
        public String nick;
        public String avatar = "";
        /** 0 男, 1 女, 2 保密 (the app reads it as the text "0"/"1"). */
        public int sex;
        /** 1 = supplier: a Business with accountId == id exists. */
        public int isBusiness;
        /** May log in with phone + password (account/loginByMobile): the merchant and clerks. */
        public boolean boss;
        /** A clerk: the merchant's account id; 0 for everybody else. */
        public int clerkOf;
        /** levelDesc: 1 普通会员, 2 VIP会员, 3 SVIP采购商. */
        public int level = 1;
        /** Days until the level expires ("N天到期"); 0 = none. */
        public int days;
        /** Wallet balance (getAccountUserInfoV2 balance, pay/pay payType 2). */
        public double balance;
        public String clientId = "";
        /** Real name (users/auth; clerks' and merchant's name on bills). */
        public String realName = "";
        public String idNumber = "";
        /** WeChat binding (account/authorizedLogin, bindingMobileLogin). */
        public String openId = "";
        public String unionId = "";
        /** Points (user.Score/*). */
        public int score;
        /** Days signed in, "yyyy-MM-dd" (user.Score/sign, getInfo calendar). */
        public List<String> signDays = new ArrayList<>();
        /** Merchant: shop name, address printed on bills (fuzhuang/order/orderPrint). */
        public String shopName = "";
        public String shopAddress = "";
        public String createTime;
    }

    /**
     * A supplier's business record (HomeUserInfoBean.accountUserBusiness, accountUserBusinessId
     * of every supplier call).
     */
    public static class Business {
        public int id;
        public int accountId;
        public String name;
        /** Total sales value of the business orders (shown nowhere but sent). */
        public double amount;
        /** 运营保证金 (MyGoinActivity "运营保证金"). */
        public double balance;
        /** Settled money (MyGoinActivity). */
        public double settlementAmount;
        /** Money of orders waiting for settlement (state 1), "待结算". */
        public double unsettledAmount;
        /** 1 = the funds entry (资金) is shown. */
        public int moneyFunction = 1;
        /** 1 = the supplier may shelve / unshelve goods himself. */
        public int goodsSetup = 1;
        /** 1 = the supplier enters a cost price (成本价), else a wholesale price (批发价). */
        public int sale;
        /** Contact set in the supplier's settings (account/user/business/update). */
        public String contactName = "";
        public String mobile = "";
        public String address = "";
    }

    /** A merchant's counter-sale customer; id is the app's accountId (fuzhuang/account/*). */
    public static class Customer {
        public int id;
        public int merchantId;
        public String realName;
        public String mobile = "";
        /** Money the customer owes (issued sales − returns − receipts + refunds paid out). */
        public double arrears;
        public String createTime;
    }

    // ---- catalogue ------------------------------------------------------------------------

    /**
     * A category: first level (parentId 0) or second level. goods/goodsLabel (tree),
     * fuzhuang/goods/label|second|adminGoodsLabel|adminGoodsTwoLabel, fuzhuang/tag/recommendList
     * (series = first-level id → its second level), labelId1/labelId2 of goods.
     */
    public static class Label {
        public int id;
        public String name;
        public int parentId;
        public int sort;
    }

    /**
     * {id, name}: colours (fuzhuang/goods/selectAttribute, getAttributes — the app calls a colour
     * "attribute"), storehouses (fuzhuang/goods/storehouse), tags (fuzhuang/goods/tagIds, goods
     * tagList), couriers (order/delivery), refund types (refund/order/getrefundType), banks.
     */
    public static class Named {
        public int id;
        public String name;

        public Named() {
        }

        public Named(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * A size (the app's "spec", specName) offered for a category: fuzhuang/goods/selectSpec
     * {labelId = second-level id}; labelId is a first- or second-level id (State.sizesFor).
     */
    public static class Size {
        public int id;
        public String name;
        public int labelId;
    }

    /**
     * A goods property group with its values, e.g. 面料: 纯棉/雪纺 (fuzhuang/goods/getGoodsAttribute
     * {labelId} → [{name, list[]{id, name}}]; goods attributeValueIds; GoodsDetailsBean
     * goodsAttributeList). labelId as for Size.
     */
    public static class Property {
        public int id;
        public String name;
        public int labelId;
        public List<Named> list = new ArrayList<>();
    }

    /** Reference size row of a goods (goodsAttributeSpecConsultList {specName, num, num1}; nums/nums1). */
    public static class ReferSize {
        public String specName;
        public String num;
        public String num1;

        public ReferSize() {
        }

        public ReferSize(String specName, String num, String num1) {
            this.specName = specName;
            this.num = num;
            this.num1 = num1;
        }
    }

    /**
     * A goods item. Shopper lists/detail, supplier goods, merchant goods,
     * stock and counter sale, every order line.
     */
    public static class Goods {
        public int id;
        public String name;
        /** 货号, e.g. "YL1001". */
        public String goodsNo;
        public int labelId1;
        public int labelId2;
        /** 1 新品, 2 特价, 3 清仓 (the home 特价 tab sends isClass 4: take it as 2 or 3). */
        public int isClass = 1;
        /** 0 上架, 1 下架, 2 待上架 (saved, not yet shelved). */
        public int state;
        /** 批发价 (wholesale price; the supplier's price when his Business.sale != 1). */
        public double price;
        /** The price shoppers see and pay (vipPrice of every shopper answer; seeded = price). */
        public double vipPrice;
        /** 成本价 (entered by a supplier whose Business.sale == 1). */
        public double cost;
        /** 零售价 (retail price; the merchant form's oldPrice, ChangeStateDialog "原零售价"). */
        public double oldPrice;
        public String weight = "";
        /** Main picture (list image) and the gallery image1..image9 ("" when unused). */
        public String image = "";
        public String image1 = "";
        public String image2 = "";
        public String image3 = "";
        public String image4 = "";
        public String image5 = "";
        public String image6 = "";
        public String image7 = "";
        public String image8 = "";
        public String image9 = "";
        public String video = "";
        public String imageWidth = "800";
        public String imageHeight = "800";
        public String imageSize = "102400";
        /** Rich-text description (GoodsDetailsBean content). */
        public String content = "";
        /**
         * The app's stock flag, as it sends and reads it: 0 = 不限 (stock not counted),
         * 1 = counted stock. Use State.unlimited(g) rather than reading it.
         */
        public int unlimited = 1;
        /** 1 = warn when stock runs low (below State.WARN_STOCK in any counted spec row). */
        public int warn;
        /** 自动降价 / 推荐到首页 switches of the merchant form (0/1). */
        public int reduce;
        public int recommend;
        /** Pieces sold (shown as "已售N件"; raised by paid orders and issued sales). */
        public int sellCount;
        public String createTime;
        /** Owner: 0 = the merchant's own goods, else the supplier's Business.id. */
        public int businessId;
        public int storehouseId;
        public List<Integer> tagIds = new ArrayList<>();
        /** Chosen Property values (attributeValueIds). */
        public List<Integer> propertyValueIds = new ArrayList<>();
        public List<ReferSize> referSizes = new ArrayList<>();
        /** One row per colour × size (goodsSpecAttributePriceId = Spec.id). */
        public List<Spec> specs = new ArrayList<>();
    }

    /**
     * A "spec price" row of a goods: one colour (attributeName, with its picture) × one size
     * (specName), price and stock. Its id is the app's specId / goodsSpecAttributePriceId.
     */
    public static class Spec {
        public int id;
        public int goodsId;
        public String attributeName;
        /** The colour's picture (specAttrImage of order lines). */
        public String image = "";
        public String specName;
        public double price;
        /** Pieces in stock; ignored when the goods is unlimited. */
        public int stock;
    }

    /** A 专场 (limited-offer section): fuzhuang/order/pageLimited, pageGetLimitedGoods. */
    public static class Special {
        public int id;
        public String name;
        public String desc;
        public String imageOne;
        public List<Integer> goodsIds = new ArrayList<>();
    }

    /** A stock-take of a goods (fuzhuang/goods/check checkList, lookStock). */
    public static class StockCheck {
        public int id;
        public int goodsId;
        public int accountId;
        public String realName;
        /** Pieces counted in total. */
        public int num;
        public String createTime;
    }

    /** A favourite (goods/savePurchase, deleteSc, getPurchase) or a view (getTrajectoryHistory). */
    public static class Mark {
        public int accountId;
        public int goodsId;
        public String createTime;

        public Mark() {
        }

        public Mark(int accountId, int goodsId, String createTime) {
            this.accountId = accountId;
            this.goodsId = goodsId;
            this.createTime = createTime;
        }
    }

    // ---- carts ----------------------------------------------------------------------------

    /**
     * One goods in a cart with its per-spec quantities. type 0 = the shopper's cart (进货单,
     * goods/cart/*); 1 = counter-sale cart, 2 = return cart (fuzhuang/goods/cart/* with
     * type and accountId = the customer, kept by the merchant/clerk ownerId).
     * id is the app's cart id (CartListBean id, goodsCardIds, updateIds ids).
     */
    public static class CartLine {
        public int id;
        public int type;
        /** Account that keeps the cart (shopper, or merchant/clerk for types 1 and 2). */
        public int ownerId;
        /** Types 1/2: the customer (Customer.id, the app's accountId); 0 for type 0. */
        public int accountId;
        public int goodsId;
        /** 1 = ticked (goods/cart/updateIds). */
        public int check = 1;
        /** Types 1/2: unit price entered on the sale sheet; 0 = the goods' price. */
        public double price;
        public String createTime;
        public List<CartItem> items = new ArrayList<>();
    }

    /** One spec of a cart line: id is the app's cId (order/saveCartOrder cartIds). */
    public static class CartItem {
        public int id;
        public int specId;
        public int num;
    }

    // ---- addresses and areas ----------------------------------------------------------------

    /** A delivery address (address/*); its fields are AddressListBean's keys. */
    public static class Address {
        public int id;
        public int accountId;
        public String name;
        public String mobile;
        public String sheng;
        public String shi;
        public String qu;
        public int shengId;
        public int shiId;
        public int quId;
        public String address;
        /** 1 = default (address/getByChoice, address/change). */
        public int isChoice;
    }

    /** Province (level 1, parentId 0) / city (2) / district (3): area/getBy{Sheng,Shi,Qu}List. */
    public static class Area {
        public int id;
        public String name;
        public int parentId;
        public int level;
    }

    // ---- orders ---------------------------------------------------------------------------

    /**
     * An order. type 0: a shopper's online order (order/*, fuzhuang/order/updateState, pay/pay,
     * the merchant's order/pageTwo, fuzhuang/goods/details), state
     *   0 待付款, 2 待发货 (paid; merchant 待配货), 15 已配货 (merchant 待发货), 7 待收货 (shipped),
     *   8 已完成 (received, not yet appraised), 9 已完成 (appraised), 13 交易成功 (after-sale time
     *   over), 12 交易关闭 (cancelled: order/updateOrderState state=6, or unpaid and closed).
     * type 6: counter sale, type 7: counter return (fuzhuang/order/saveCartOrder, page,
     *   orderDetail, updateOrderState), state 0 草稿 (draft), 2 已开单 (issued),
     *   6 已撤销 (revoked).
     */
    public static class Order {
        public int id;
        public String orderNo;
        public int type;
        public int state;
        /** The buyer: shopper account id (type 0) or Customer.id (types 6/7). */
        public int accountId;
        /** Types 6/7: the merchant/clerk account that made it (the app's toAccountId). */
        public int clerkId;
        public String createTime;
        public String payTime = "";
        public String deliverTime = "";
        /** Received (confirm receipt). */
        public String overGoodsTime = "";
        /** Cancelled / closed. */
        public String transactionClosedTime = "";
        /** 成交时间 of state 13. */
        public String overtimeNotTeceivingTime = "";
        /** -1 unpaid, 0 支付宝, 1 微信, 2 余额. */
        public int payType = -1;
        public int freightId;
        public String freightName = "";
        public double freight;
        /**
         * Type 0: money to pay = goods + freight (changed by fuzhuang/order/updateMoney).
         * Type 6: goods + amount (fee) − discount. Type 7: goods − amount (reduction).
         */
        public double money;
        /** Type 0: money before any price change. */
        public double oldMoney;
        /** Address snapshot (type 0). */
        public String addressName = "";
        public String addressPhone = "";
        public String sheng = "";
        public String shi = "";
        public String qu = "";
        public String address = "";
        /** Buyer's remark (leaveMessage) / bill remark. */
        public String remark = "";
        /** Shipping (order/deliveryOrder, order/updateDelivery, logisticsTrajectory). */
        public int logisticsCompanyId;
        public String logisticsCompanyName = "";
        public String logisticCode = "";
        public String deliverRemark = "";
        public List<String> deliverImages = new ArrayList<>();
        public List<Trace> traces = new ArrayList<>();
        /** Appraisal (order/appraiseOrder). grade 0 = none yet. */
        public int grade;
        public String appraise = "";
        public List<String> appraiseImages = new ArrayList<>();
        /** Types 6/7: moneyType 0 none / 1 运费 / 2 服务费 / 3 其他 (fee kind of `amount`). */
        public int moneyType;
        /** Type 6: fee; type 7: reduction (减免). */
        public double amount;
        /** Type 6: discount (优惠, the app's preferentialMoney / money parameter). */
        public double discount;
        /** Type 6: 1 快递, 2 档口自提, 3 送拼包, 4 发物流, 5 留货不发. */
        public int deliveryMode;
        /** Type 7: reason of the return. */
        public String closedReason = "";
        public String image1 = "";
        public String image2 = "";
        public String image3 = "";
        public List<OrderLine> lines = new ArrayList<>();
        /** Remarks added later (order/saveRemarks; orderAccountRemarkList). */
        public List<Remark> remarks = new ArrayList<>();
        /** Price changes (fuzhuang/order/updateMoney; orderMoneyRecordList). */
        public List<Remark> moneyRecords = new ArrayList<>();
    }

    /** One spec line of an order (per goods × colour × size); id is refund/order/refundGoods' id. */
    public static class OrderLine {
        public int id;
        public int goodsId;
        public int specId;
        public String goodsName;
        public String goodsNo;
        public String attributeName;
        public String specName;
        /** The colour's picture. */
        public String image = "";
        public int num;
        /** Unit price paid. */
        public double price;
        /** Pieces refunded so far. */
        public int refundNum;
    }

    /** A remark or price change on an order: {nick, desc, updateMoney, createTime, image1..3}. */
    public static class Remark {
        public int id;
        public int accountId;
        public String nick;
        public String desc = "";
        public String updateMoney = "";
        public String createTime;
        public String image1 = "";
        public String image2 = "";
        public String image3 = "";
    }

    /** One step of a parcel's track (LogisticBean traces). */
    public static class Trace {
        public String acceptTime;
        public String acceptStation;

        public Trace() {
        }

        public Trace(String acceptTime, String acceptStation) {
            this.acceptTime = acceptTime;
            this.acceptStation = acceptStation;
        }
    }

    /**
     * A supplier's share of a shopper order: the lines of his goods at his supply price
     * (account/user/business/order/*). state 0 待配货 (the order is paid, not yet
     * shipped), 1 待结算 (shipped or later), 2 已结算 (settled: a BusinessPayment type 2), 3 已取消
     * (order cancelled / wholly refunded, or revoked). lines are copies of the order's lines
     * (same line ids) with price = the supply price (State.supplyPrice).
     */
    public static class BusinessOrder {
        public int id;
        public String orderNo;
        public int businessId;
        public int orderId;
        public int state;
        public double money;
        public String createTime;
        /** Settlement time (jsTime) and money (jsMoney). */
        public String settleTime = "";
        public double settleMoney;
        /** Days from receipt to settlement ("day"). */
        public int day = 7;
        public List<OrderLine> lines = new ArrayList<>();
        public List<Remark> remarks = new ArrayList<>();
    }

    // ---- after-sale and refunds -----------------------------------------------------------

    /**
     * A shopper's after-sale request (refund/order/save, detail, delete, page, pageOne, update).
     * state 0 待处理 (the supplier list shows it as 申请中), 2 处理完毕 (closed by
     * the merchant), 4 退款成功 (money refunded), 6 已取消 (withdrawn by the shopper).
     */
    public static class RefundRequest {
        public int id;
        public int orderId;
        public int accountId;
        public int refundTypeId;
        public String typeName;
        public String reason;
        public String image1 = "";
        public String image2 = "";
        public String image3 = "";
        public int state;
        /** The merchant's reply (平台回复). */
        public String desc = "";
        /** Money refunded for it, pieces refunded. */
        public double money;
        public int refundNum;
        public String createTime;
        public String refundTime = "";
    }

    /**
     * Money the merchant gave back on an order (refund/order/updateGoodsNum "商品退款",
     * refundMumberMoney "整单退款"); also the platform refund list (order/refundMoney) and the
     * order's refundOrderList. Paid back by the order's payType (balance: into the wallet).
     */
    public static class RefundRecord {
        public int id;
        public int orderId;
        /** The after-sale request it answers; 0 = none. */
        public int requestId;
        /** "商品退款" or "整单退款" (refundType / name). */
        public String kind;
        public double money;
        public double freight;
        public int num;
        public String desc = "";
        public int adminId;
        public String adminName;
        public int payType;
        public String createTime;
        public List<RefundItem> items = new ArrayList<>();
    }

    /** Pieces of one order line refunded by a RefundRecord. */
    public static class RefundItem {
        public int lineId;
        public int num;

        public RefundItem() {
        }

        public RefundItem(int lineId, int num) {
            this.lineId = lineId;
            this.num = num;
        }
    }

    // ---- money ----------------------------------------------------------------------------

    /**
     * A wallet statement row (payments/page): type 0 收入, 1 支出. money is positive.
     */
    public static class Payment {
        public int id;
        public int accountId;
        public String name;
        public String desc = "";
        public double money;
        public int type;
        public String createTime;
    }

    /** A top-up (rechargeOrder/save, pay/pay type=1): state 0 unpaid, 1 paid. */
    public static class RechargeOrder {
        public int id;
        public String orderNo;
        public int accountId;
        public double money;
        public int state;
        public int payType = -1;
        public String createTime;
    }

    /**
     * Money collected from (mType 11 收款) or paid back to (mType 12 退款) a counter customer
     * (fuzhuang/payments/save, page, detail). payType 0 支付宝, 1 微信, 6 现金, 7 银行转账, 8 其他.
     */
    public static class CustomerPayment {
        public int id;
        public int customerId;
        /** Merchant/clerk who took it (toRealName). */
        public int clerkId;
        public int mType;
        public double money;
        public double preferentialMoney;
        public int payType;
        public String desc = "";
        public String createTime;
    }

    /**
     * A supplier fund record (account/user/business/payments/list|page|detail): type 2 收入
     * (settlement), 1 支出 (withdrawal, deposit). oldMoney = settled money before it.
     */
    public static class BusinessPayment {
        public int id;
        public int businessId;
        public String paymentsNo;
        public int type;
        public double money;
        public double oldMoney;
        public String remark = "";
        public String content = "";
        public String createTime;
        /** BusinessOrder ids it covers (accountUserBusinessOrderList). */
        public List<Integer> orderIds = new ArrayList<>();
    }

    /** A payout account (user.Payment/index {nickname, mobile}). */
    public static class PayAccount {
        public int id;
        public int accountId;
        public String nickname;
        public String mobile;
    }

    // ---- messages and content -------------------------------------------------------------

    /**
     * A notice. type 0 = announcement (公告: published by the merchant with notice/generalSave, or
     * by the platform), type 1 = a personal message about a record (系统消息).
     * idsType/ids route a tap: shopper type 1 + idsType 23 → refund ids, type 1 or idsType 4 →
     * order ids; supplier idsType 14 → the notice itself; merchant admin notices: idsType 0/4 →
     * order, 1 → refund, 5 → sale bill (notice/generalPage, read, detail, page, delete,
     * adminPage, adminRead, adminDetail).
     */
    public static class Notice {
        public int id;
        public int type;
        public int idsType;
        /** Id of the order / refund / bill the notice is about ("" when none). */
        public String ids = "";
        public String name;
        public String content = "";
        public String createTime;
        public String pushTime;
        public String image1 = "";
        public String image2 = "";
        public String image3 = "";
        /** Audience of an announcement: 0 全部用户, 1 普通会员, 2 VIP采购商, 3 SVIP大客户. */
        public int look;
        /** Personal message: the account it is for; 0 = an announcement for all (by look). */
        public int toAccountId;
        /** 1 = shown on the supplier's message lists (isBusiness=1) rather than the shopper's. */
        public int business;
        /** true = a merchant admin notice (notice/adminPage), for toAccountId / the merchant. */
        public boolean admin;
        /** Merchant who published it (notice/page lists his); 0 = the platform. */
        public int authorId;
        /** Accounts that have read it (isRead). */
        public Set<Integer> readBy = new HashSet<>();
    }

    /** Feedback (suggest/getSuggest, suggest/listSuggest). */
    public static class Feedback {
        public int id;
        public int accountId;
        public String contact;
        public String content;
        public String image1 = "";
        public String image2 = "";
        public String image3 = "";
        public String updateTime;
    }

    /** A help entry (problem/list {type}): type 0 shopper (no type sent), 1 merchant, 3 supplier. */
    public static class Faq {
        public int id;
        public int type;
        public String title;
        public String description;
    }

    /** A configured text by key (meta/getMetaByKey {key} → {name, value}; meta/getMateDate). */
    public static class Meta {
        public String key;
        public String name;
        public String value;

        public Meta() {
        }

        public Meta(String key, String name, String value) {
            this.key = key;
            this.name = name;
            this.value = value;
        }
    }

    /**
     * A delivery method (freight/getFreightType → [{id, name}]; freight/selectFreightAmount:
     * first + per × (pieces − 1), 0 pieces → 0; freight/freightMoney lists first and days).
     */
    public static class FreightType {
        public int id;
        public String name;
        public double first;
        public double per;
        /** Days on the way (运费说明, freight/freightMoney). */
        public int days;
    }

    /** A points entry (user.Score/getLog): type 1 分享, 2 签到, 3 视频. */
    public static class PointLog {
        public int id;
        public int accountId;
        public String create_date;
        public int type;
        public int score;
        public String desc;
    }

    /** The newest app version (app/version/getAppNewVersion); state 1 = forced. */
    public static class AppVersion {
        public String versionName;
        public String desc;
        public String versionNum;
        public int state;
        public String url;
    }
}
