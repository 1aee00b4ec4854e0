/*
 * Holds the server endpoint URLs as string constants, each built by appending a relative path to
 * HOST_URL, with HOST_IMG_URL the only one that stands alone. Interface fields are implicitly
 * public static final, and every value here is a compile-time constant expression, so the strings
 * are inlined into the classes that use them. A change to HOST_URL therefore reaches those classes
 * only when they are recompiled. The same rule lets RECEIVE_BUG_LOG refer to HOST_URL through the
 * qualified name HostUrl.HOST_URL before its declaration and still get the full string rather than
 * null. There is no shared mutable state and no call order to keep.
 */
package com.calvebex.yilai.api;

/**
 * 网络接口,baseurl后面的地址
 */
public interface HostUrl {

    //操作日志上传
    String RECEIVE_BUG_LOG = HostUrl.HOST_URL + "sta/service/receiveBugLog";

    //---------------------------------------------接口路径
    String HOST_URL = "https://shop.example/api/";

    /**
     * Unlike HOST_URL this value has no trailing slash, so any path joined to it must bring its
     * own leading separator. It is also the only constant not built on HOST_URL, so changing the
     * API host leaves image addresses as they are.
     */
    String HOST_IMG_URL = "https://images.example";

    //协议
    String SHARE_H5 = HOST_URL + "share/app";

    //微信登陆
    String WX_LOGIN = HOST_URL + "account/authorizedLogin";

    //绑定手机号登录
    String LOGIN_BING_PHONE = HOST_URL + "account/bindingMobileLogin";

    //refreshToken
    String REFRESH_TOKEN = HOST_URL + "Account/refreshToken";

    //注册
    String USER_REGISTER = HOST_URL + "login/register";

    //设置手机clientID
    String SET_CLIENTID = HOST_URL + "account/setAccountClientId";

    //绑定手机号
    String BING_PHONE = HOST_URL + "account/authorizedBinding";

    //修改手机验证码
    String CHANGE_MOBILE = HOST_URL + "account/changeMobileByMobileVerificationCode";

    //修改密码
    String CHANGE_PWD = HOST_URL + "account/user/updateAccountInfo";

    //登陆
    String USERS_AUTH = HOST_URL + "users/auth";

    //用户信息
    String USER_GETUSERINFO = HOST_URL + "users/index";

    //账号登录
    String PHONE_LOGIN = HOST_URL + "account/loginByMobileCode";
    //用户信息
    String USER_GETINFO = HOST_URL + "account/user/getAccountUserInfoV2";
    //设置信息
    String USER_SETINFO = HOST_URL + "account/user/updateAccountInfo";
    //获取验证码
    String GET_CODE = HOST_URL + "account/getVerificationCode";

    //退出登陆
    String loginOut = HOST_URL + "account/loginOut";

    /**
     * The two password-recovery paths sit under different prefixes: step one under login/ and step
     * two under sta/service/. Moving one prefix does not move the other.
     */
    String USER_FIND_PWD1 = HOST_URL + "login/retrievePassword";
    String USER_FIND_PWD2 = HOST_URL + "sta/service/resetLoginPassword";
    /**
     * Resolves to sta/service/receiveLogout, a different path from the account/loginOut held by
     * loginOut.
     */
    String USER_LOGOUT = HOST_URL + "sta/service/receiveLogout";

    //用户消息
    String NOTICE_LIST = HOST_URL + "notice/generalPage";
    //全部消息已读
    String NOTICE_READ = HOST_URL + "notice/read";

    /**
     * Save, update and the two deletes share the notice/ prefix with the message lists. deleteOne
     * and delete are separate paths.
     */
    String NOTICE_SAVE = HOST_URL + "notice/generalSave";
    String NOTICE_UPDATE = HOST_URL + "notice/generalUpdate";
    String NOTICE_DELETE_ONE = HOST_URL + "notice/deleteOne";
    String NOTICE_DELETE = HOST_URL + "notice/delete";

    //用户消息详情
    String NOTICE_DETAILS = HOST_URL + "notice/detail";

    //消息未读数量
    String NOTICE_READNUM = HOST_URL + "notice/adminNotReadNum";

    /**
     * Resolves to notice/list, while NOTICE_LIST resolves to notice/generalPage. The names are
     * close, so pick by the path.
     */
    String NOTICE_USER_LIST = HOST_URL + "notice/list";

    //商家消息列表
    String B_NOTICE_LIST = HOST_URL + "notice/adminPage";

    //商家消息详情
    String B_NOTICE_DETAILS = HOST_URL + "notice/adminDetail";

    //消息已读一个
    String B_NOTICE_READ = HOST_URL + "notice/adminRead";
    /**
     * Resolves to notice/page, while B_NOTICE_LIST resolves to notice/adminPage.
     */
    String B_NOTICE_PAGE = HOST_URL + "notice/page";

    //app更新
    String VERSION_STATE = HOST_URL + "app/version/getAppNewVersion";

    //更新安卓在线状态
    String updateAndroidOnline = HOST_URL + "config/updateAndroidOnline";

    //H5文件
    String FILE_UPDATE_MAP = HOST_URL + "file/fileUploadMap";


    //******************************************************

    String HOME_LIMITED_GOODS = HOST_URL + "fuzhuang/order/pageLimited";
    /**
     * Both home goods constants sit under fuzhuang/order/, not fuzhuang/goods/.
     */
    String HOME_GOODS = HOST_URL + "fuzhuang/order/homePage";
    //user

    //消费记录p
    String CASH_MONEY = HOST_URL + "cash/getMoney";
    //获取兑换列表
    String PAYMENTS_PAGE = HOST_URL + "fuzhuang/payments/page";
    //获取兑换列表
    String PAYMENTS_LIST = HOST_URL + "payments/page";

    //积分记录
    String SCORE_SCORESLIST = HOST_URL + "user.Score/getLog";
    //积分信息
    String USER_SCORE_GETINFO = HOST_URL + "user.Score/getInfo";
    //积分用户签到
    String USER_SCORE_SIGN = HOST_URL + "user.Score/sign";

    /**
     * Sits under fuzhuang/payments/ with PAYMENTS_PAGE and PAYMENTS_DETAILS. PAYMENTS_LIST lacks
     * the fuzhuang/ segment and so names a different path.
     */
    String PAYMENTS_SAVE = HOST_URL + "fuzhuang/payments/save";
    //投诉建议
    String USER_DO_COMPLAINT = HOST_URL + "suggest/getSuggest";
    //商家查看建议列表
    String B_FEELBACK_LIST = HOST_URL + "suggest/listSuggest";

    String PAYMENTS_DETAILS = HOST_URL + "fuzhuang/payments/detail";
    /**
     * The business goods page and count share fuzhuang/business/goods/, which is distinct from the
     * account/user/business/ group further down.
     */
    String BUSINESS_GOODS_PAGE = HOST_URL + "fuzhuang/business/goods/page";
    String BUSINESS_GOODS_NUM = HOST_URL + "fuzhuang/business/goods/num";
    //限时商品
    String GET_LIMITED_GOODS = HOST_URL + "fuzhuang/order/pageGetLimitedGoods";

    //地址
    //获取省
    String AREA_SHENG_LIST = HOST_URL + "area/getByShengList";
    //获取市
    String AREA_SHI_LIST = HOST_URL + "area/getByShiList";
    //获取区
    String AREA_QU_LIST = HOST_URL + "area/getByQuList";
    //地址列表
    String ADDRESS_GETADDRESSLIST = HOST_URL + "address/page";
    //默认地址
    String FIRST_ADDRESS = HOST_URL + "address/getByChoice";

    //添加地址
    String ADDRESS_ADDADDRESS = HOST_URL + "address/save";
    //编辑地址
    String ADDRESS_EDITADDRESS = HOST_URL + "address/update";
    //删除地址
    String ADDRESS_DELADDRESS = HOST_URL + "address/delete";
    //设置默认
    String ADDRESS_SETDEFAULT = HOST_URL + "address/change";

    //添加账户
    String ACCOUNT_SAVE = HOST_URL + "fuzhuang/account/save";
    //欠款页
    String ACCOUNT_GET_ARREARS = HOST_URL + "fuzhuang/account/getArrears";
    //欠款账户列表
    String ACCOUNT_USER_IS_ARREARS = HOST_URL + "fuzhuang/account/userIsArrearsPage";
    //账户列表
    String ACCOUNT_ACCOUNT_LIST = HOST_URL + "fuzhuang/account/accountList";
    //账户订单列表
    String ACCOUNT_ORDER_LIST = HOST_URL + "fuzhuang/account/accountOrderList";
    //退货清单列表
    String ACCOUNT_RETURN_ACCOUNT_LIST = HOST_URL + "fuzhuang/account/accountOrderList";
    /**
     * This constant and userbusinessorderpage resolve to the same string,
     * account/user/business/order/page. Editing one does not update the other.
     */
    String account_user_business_order = HOST_URL + "account/user/business/order/page";
    String userbusinessorderpage = HOST_URL + "account/user/business/order/page";
    /**
     * pageTwo is a sibling path of the order page above, not a variant reached by parameters on
     * the same path.
     */
    String businessorderpageTwo = HOST_URL + "account/user/business/order/pageTwo";
    String accountuserbusinessupdate = HOST_URL + "account/user/business/update";
    /**
     * The reatal segment is kept as written. getSeven below differs only in its last segment.
     */
    String businessgoodsorderreatalget = HOST_URL + "account/user/business/goods/order/reatal/get";
    String businessgoodsorderreatalgetSeven = HOST_URL + "account/user/business/goods/order/reatal/getSeven";
    String userbusinessorderdetail = HOST_URL + "account/user/business/order/detail";
    String userbusinessordergoodspage = HOST_URL + "account/user/business/order/goods/page";
    String userbusinesspaymentsdetail = HOST_URL + "account/user/business/payments/detail";
    String businesspaymentspage = HOST_URL + "account/user/business/payments/page";
    /**
     * payments/list and payments/page above are separate paths under the same business prefix.
     */
    String businesspaymentslist = HOST_URL + "account/user/business/payments/list";
    //修改退货数量
    String REFUND_UPDATE = HOST_URL + "refund/order/updateGoodsNum";
    /**
     * The last segment is spelled refundMumberMoney, as written. REFUND_ORDER_DETAIL2 uses the
     * same Mumber spelling.
     */
    String REFUND_UPDATE_ALL = HOST_URL + "refund/order/refundMumberMoney";
    //退款类型
    String REFUND_TYPE = HOST_URL + "refund/order/getrefundType";
    //退款申请
    String REFUND_SAVE = HOST_URL + "refund/order/save";
    //售后列表
    String REFUND_ORDER_LIST = HOST_URL + "refund/order/page";
    //删除售后列表
    String REFUND_ORDER_DELETE = HOST_URL + "refund/order/delete";
    /**
     * ORDER_REFUND_DETAIL resolves to refund/order/detail, while REFUND_ORDER_DETAIL resolves to
     * refund/order/refundOrderDetail. The word order of the names does not tell them apart, so go
     * by the path.
     */
    String ORDER_REFUND_DETAIL = HOST_URL + "refund/order/detail";
    String REFUND_ORDER_DETAIL = HOST_URL + "refund/order/refundOrderDetail";
    String REFUND_ORDER_DETAIL2 = HOST_URL + "refund/order/orderRefundMumber";
    //查看物流
    String LOGISTIC_LIST = HOST_URL + "logistics/company/logisticsTrajectory";
    //最近浏览
    String HISTORY_GOODS_LIST = HOST_URL + "goods/getTrajectoryHistory";
    //删除最近浏览
    String DELETE_HISTORY = HOST_URL + "goods/deleteTrajectoryHistory";
    //关注列表
    String FOLLOW_STORE_LIST = HOST_URL + "goods/getPurchase";
    //添加关注
    String ADD_FOLLOW_STORE_LIST = HOST_URL + "goods/savePurchase";
    //删除关注
    String Del_FOLLOW_STORE_LIST = HOST_URL + "goods/deleteSc";


    //购物车列表
    String CART_GETCARTLIST = HOST_URL + "goods/cart/page";
    //样式颜色
    String B_GOODS_Color = HOST_URL + "fuzhuang/goods/selectAttribute";
    //样式尺寸
    String B_GOODS_SIZE = HOST_URL + "fuzhuang/goods/selectSpec";
    //商家订单
    String B_ORDER_GETLIST = HOST_URL + "order/pageTwo";
    //商家订单搜索
    String B_ORDER_GETLIST_SEARCH = HOST_URL + "order/pageSelectTwo";

    //商家订单状态
    String B_ORDER_STATE_TWO = HOST_URL + "order/pageStateTwo";
    //商家根据订单id获取订单商品详情
    String B_ORDER_GOODS_NUM = HOST_URL + "fuzhuang/order/orderGoodsAll";

    //商家订单确认订单
    String B_FINISH_ORDER = HOST_URL + "refund/order/update";

    //商家订单拒绝
    String B_ORDER_REFUND_SINGLE = HOST_URL + "refund/order/refundGoods";

    //商家商品详情
    String B_ORDER_GETINFO = HOST_URL + "fuzhuang/goods/details";
    //商家手机登录
    String B_PHONE_LOGIN = HOST_URL + "account/loginByMobile";
    /**
     * Resolves to fuzhuang/goods/getGoodsManage.
     */
    String B_HOME_GOODS = HOST_URL + "fuzhuang/goods/getGoodsManage";
    //出售中商品
    String B_SELL_LIST = HOST_URL + "fuzhuang/goods/getSell";
    //库存预警商品
    String B_WARN_GOODS = HOST_URL + "fuzhuang/goods/getWarn";
    //查询货号
    String B_CHECK_GOODS = HOST_URL + "fuzhuang/goods/check";
    //订单数量
    String B_ORDER_NUM = HOST_URL + "order/orderNum";
    //删除商品
    String B_DELETE_GOODS = HOST_URL + "fuzhuang/goods/deleteGoodsAll";
    //修改商品
    String B_UPDATE_GOODS = HOST_URL + "fuzhuang/goods/updateGoodsAll";
    //修改价格库存
    String B_SET_GOODS = HOST_URL + "fuzhuang/goods/setGoods";

    //获取库存商品
    String B_GET_STOCK_GOODS = HOST_URL + "fuzhuang/goods/getStock";
    //客户退货商品
    String GOODS_RETURN_GOODS = HOST_URL + "fuzhuang/goods/refundGoods";
    //首页推荐商品
    String recommendList = HOST_URL + "fuzhuang/goods/recommendList";
    /**
     * The sta/service/ constants are spread through the file rather than grouped.
     * receiveOutRequest, receiveOutRequestInfo, getOutRequest and getOutRequestInfo are four
     * distinct paths under that prefix.
     */
    String SERVICE_OUTREQUEST = HOST_URL + "sta/service/receiveOutRequest";
    String B_HOME_ALL_GOODS = HOST_URL + "fuzhuang/goods/getGoodsAll";
    String B_HOME_TAG_GOODS = HOST_URL + "fuzhuang/goods/getCount";
    //商家订单售后
    String B_REfUND_LIST = HOST_URL + "refund/order/pageOne";
    //更新商品状态
    String GOODS_UPDATE_STATE = HOST_URL + "fuzhuang/goods/updateGoodsState";
    //首页商品标签
    String GOODS_CLASSIFY = HOST_URL + "goods/label/labelOneTwo";
    /**
     * In segments such as user.Payment, the dot and the capital letter are part of a single path
     * segment's text. No separator is added between them.
     */
    String USERS_OPENVIP = HOST_URL + "user.Payment/index";
    //商品详情
    String B_INDEX_DETAILS = HOST_URL + "fuzhuang/goods/detailGoods";
    //商品分享
    String SHARE_GOODS = HOST_URL + "share/goodsDetail";
    /**
     * Four more sta/service/ paths follow in a row, each a plain concatenated string.
     */
    String SERVICE_GETASSETCATALOG = HOST_URL + "sta/service/getAssetCatalog";
    String SERVICE_GETVOLTAGELEVEL = HOST_URL + "sta/service/getVoltageLevel";
    String SERVICE_APPROVEOUTREQUEST = HOST_URL + "sta/service/approveOutRequest";
    String SERVICE_RIGHTOUTREQUEST = HOST_URL + "sta/service/rightOutRequest";
    String SERVICE_GETORGINFO = HOST_URL + "sta/service/getOrgInfo";
    /**
     * updateDelivery, deliveryOrder and the order/delivery held by ORDER_DELIVERY are three
     * separate paths under order/.
     */
    String UPDATE_DELIVERY = HOST_URL + "order/updateDelivery";
    String ORDER_DELIVERY_ORDER = HOST_URL + "order/deliveryOrder";
    //账户订单
    String ORDER_ACCOUNT_PAGE = HOST_URL + "fuzhuang/order/accountOrderPage";
    //获取异步上传的文件地址
    String UTIL_UPLOADFILES = HOST_URL + "file/fileUpload";
    //标签
    String GOODSGETGOODSCATEGORY = HOST_URL + "Goods/getGoodsCategory";
    //标签
    String B_GOODS_SECOND2 = HOST_URL + "fuzhuang/goods/adminGoodsTwoLabel";
    /**
     * Resolves to fuzhuang/goods/second, while B_GOODS_SECOND2 above resolves to
     * fuzhuang/goods/adminGoodsTwoLabel. The two share no path.
     */
    String B_GOODS_SECOND = HOST_URL + "fuzhuang/goods/second";
    //厂点获取快递公司
    String ORDER_GETEXPRESS = HOST_URL + "Order/getExpress";
    //众筹
    String WISH_INDEX = HOST_URL + "Wish/index";
    /**
     * The Wish paths keep the capital W as written. WISH_USERROOMCARD further down belongs to the
     * same prefix.
     */
    String WISH_ADDCARD = HOST_URL + "Wish/addCard";
    String WISH_EDITCARD = HOST_URL + "Wish/editCard";
    String SERVICE_OUTREQUESTINFO = HOST_URL + "sta/service/receiveOutRequestInfo";

    //绑定ZFB
    String USER_DO_ALIPAY = HOST_URL + "user.Index/doAlipay";
    /**
     * Both meta paths share meta/. The second keeps the spelling getMateDate as written.
     */
    String META_BY_KEY = HOST_URL + "meta/getMetaByKey";
    String meta_getMateDate = HOST_URL + "meta/getMateDate";
    //获取我的银行卡列表
    String bankpage = HOST_URL + "bank/page";
    //商家批量添加商品
    String B_GOODS_ADD = HOST_URL + "fuzhuang/goods/saveGoods";
    //商品规格查询
    String B_GOODS_ATTRIBUTE = HOST_URL + "fuzhuang/goods/getGoodsAttribute";
    //查看库存
    String B_CHECK_GOODS_SAVE = HOST_URL + "fuzhuang/goods/lookStock";
    //保存库存
    String B_REPAIR_GOODS_SAVE = HOST_URL + "fuzhuang/goods/saveStock";

    /**
     * submitOutRequest joins the other sta/service/ paths above and below it.
     */
    String SERVICE_SUBMIT = HOST_URL + "sta/service/submitOutRequest";
    //获取商城商品列表
    String GOODS_GETGOODSLIST = HOST_URL + "Goods/getGoodsList";
    //商品搜索
    String GOODS_SEARCH = HOST_URL + "goods/searchGoodsPages";
    String SERVICE_GETOUTREQUESTINFO = HOST_URL + "sta/service/getOutRequestInfo";
    String SERVICE_GETOUTREQUEST = HOST_URL + "sta/service/getOutRequest";
    String SERVICE_GETRETURNREQUESTINFO = HOST_URL + "sta/service/getReturnRequestInfo";
    //运费金额
    String SELECT_FREIGHT_AMOUNT = HOST_URL + "freight/selectFreightAmount";
    //获取商品详情
    String GET_GOODS_DETAILS = HOST_URL + "goods/goodsDetail";
    /**
     * getReturnRequest pairs with the getReturnRequestInfo path above.
     */
    String SERVICE_GETRETURNREQUEST = HOST_URL + "sta/service/getReturnRequest";
    //获取商品信息
    String GOODS_GETGOODSINFO = HOST_URL + "Goods/getGoodsInfo";
    //常见问题
    String FAQS_INDEX = HOST_URL + "problem/list";
    /**
     * China/ and memberOrder/ are prefixes of their own. CREATE_MONEY further down also uses
     * memberOrder/.
     */
    String CHINA_INDEX = HOST_URL + "China/index";
    String CHINA_LINES = HOST_URL + "China/lines";
    String MEMBER_ORDER_CREATE = HOST_URL + "memberOrder/create";
    //购物车下单
    String SAVE_CART_ORDER = HOST_URL + "order/saveCartOrder";
    /**
     * Has the same last two segments as SAVE_CART_ORDER but adds the fuzhuang/ prefix, so the two
     * resolve to different paths.
     */
    String ORDER_SAVE_CART_ORDER = HOST_URL + "fuzhuang/order/saveCartOrder";
    //立即下单
    String SAVE_CART_ORDER_NOW = HOST_URL + "order/save";
    //评价订单
    String DISCUSS_GOODS = HOST_URL + "order/appraiseOrder";


    //保存订单备注
    String ORDER_SAVE_REMARKS = HOST_URL + "order/saveRemarks";
    //保存备注
    String SAVE_REMARKS = HOST_URL + "order/saveRemarks";

    //首页标签商品
    String HOME_TAG_GOODS = HOST_URL + "goods/goodsLabel";
    /**
     * Resolves to fuzhuang/tag/recommendList, not the fuzhuang/goods/recommendList held by
     * recommendList.
     */
    String HOME_TAG_GOODS_TWO = HOST_URL + "fuzhuang/tag/recommendList";
    //商品一二级标签
    String B_GOODS_LABEL = HOST_URL + "fuzhuang/goods/label";
    //商品一二级标签
    String B_GOODS_LABEL2 = HOST_URL + "fuzhuang/goods/adminGoodsLabel";
    //修改商品
    String B_GOODS_SAVE = HOST_URL + "fuzhuang/goods/updateGoods";
    //商品分数和总销量
    String B_GOODS_GROSS = HOST_URL + "fuzhuang/goods/gross";
    //删除购物车商品
    String FZ_DELETE_CART_GOODS = HOST_URL + "fuzhuang/goods/cart/deleteGoodsCartAll";
    //加入购物车
    String CART_ADD = HOST_URL + "Cart/add";
    //立即购买
    String CART_BUYNOW = HOST_URL + "Cart/buyNow";
    //删除草稿订单
    String FZ_DELETE_DRAFT_ORDER = HOST_URL + "fuzhuang/order/deleteDraftOrder";
    //删除全部草稿订单
    String FZ_DELETE_ALL_DRAFT_ORDER = HOST_URL + "fuzhuang/order/deleteDraftOrderAll";
    //商品详情
    String GET_CART_GOODS_DETAILS = HOST_URL + "goods/cart/detail";
    //商品详情
    String INDEX_DETAILS = HOST_URL + "fuzhuang/order/goodsDetail";
    /**
     * Resolves to memberOrder/createMoney, beside the memberOrder/create held by
     * MEMBER_ORDER_CREATE.
     */
    String CREATE_MONEY = HOST_URL + "memberOrder/createMoney";
    //购物车商品详情
    String FZ_GET_CART_GOODS_DETAILS = HOST_URL + "fuzhuang/goods/cart/detail";
    //支付
    String PAY_PAY = HOST_URL + "pay/pay";
    //更新购物车
    String UPDATE_GOODS_CART = HOST_URL + "goods/cart/updateCart";
    /**
     * updateIds differs from the updateCart held by UPDATE_GOODS_CART, under the same goods/cart/
     * prefix.
     */
    String goods_cart_update = HOST_URL + "goods/cart/updateIds";
    //上下架商品
    String GOODS_UP_STATE = HOST_URL + "fuzhuang/goods/goodsUpState";
    //订单详情
    String FZ_ORDER_DETAIL = HOST_URL + "fuzhuang/order/orderDetail";
    //订单列表
    String FZ_ORDER_PAGE = HOST_URL + "fuzhuang/order/page";
    //加入购物车
    String SAVE_GOODS_CART = HOST_URL + "goods/cart/saveGoodsCart";
    /**
     * Has the same tail as SAVE_GOODS_CART with the fuzhuang/ prefix added, so each points to a
     * different path.
     */
    String SAVE_GOODS_CART2 = HOST_URL + "fuzhuang/goods/cart/saveGoodsCart";
    String B_GOODS_STORE_HOUSE = HOST_URL + "fuzhuang/goods/storehouse";
    /**
     * Cart/ with a capital C is a different prefix string from both goods/cart/ and
     * fuzhuang/goods/cart/.
     */
    String CART_ADDORDER = HOST_URL + "Cart/addOrder";
    //购物车列表
    String FZ_GOODS_CART_PAGE = HOST_URL + "fuzhuang/goods/cart/page";
    String orderPrint = HOST_URL + "fuzhuang/order/orderPrint";
    /**
     * addPass and deletUp are kept as written under goods/cart/.
     */
    String CART_ADD_PASS = HOST_URL + "goods/cart/addPass";
    String CART_DELET_UP = HOST_URL + "goods/cart/deletUp";
    //生成草稿订单
    String SAVE_GOODS_ORDER = HOST_URL + "fuzhuang/order/saveGoodsOrder";
    /**
     * A count path under account/user/business/order/goods/, beside the order goods page above.
     */
    String BUSINESS_ORDER_GOODS_NUM = HOST_URL + "account/user/business/order/goods/num";
    /**
     * Cart/getCartSum and the goods/cart/goodsNum held by GOODS_CART_NUM are separate paths.
     */
    String CART_GETCARTSUM = HOST_URL + "Cart/getCartSum";
    //购物车商品数量
    String GOODS_CART_NUM = HOST_URL + "goods/cart/goodsNum";
    //更新订单状态
    String FZ_UPDATE_ORDER_STATE = HOST_URL + "fuzhuang/order/updateOrderState";
    String CHOOSE_GOODS_DETAILS = HOST_URL + "goods/orderGoodsDetail";
    //删除购物车
    String CART_DETELE = HOST_URL + "goods/cart/delete";
    /**
     * Two more paths under the capital-C Cart/ prefix.
     */
    String CART_CALCULATE = HOST_URL + "Cart/calculate";
    String CART_REMOVE = HOST_URL + "Cart/remove";
    /**
     * Index/ takes a capital I. INDEX_SEARCH below shares it.
     */
    String INDEX_INDEX = HOST_URL + "Index/index";
    //店铺列表
    String STORE_LIST = HOST_URL + "Store/list";
    //充值
    String RECHARGE_SAVE = HOST_URL + "rechargeOrder/save";
    //首页查找商品
    String INDEX_SEARCH = HOST_URL + "Index/search";
    String WISH_USERROOMCARD = HOST_URL + "Wish/userRoomCard";
    //推荐页面查找商品
    String GOODS_CLIENT_GOODS = HOST_URL + "fuzhuang/goods/clientGoods";
    //修改订单金额
    String ORDER_UPDATE_MONEY = HOST_URL + "fuzhuang/order/updateMoney";
    //确认订单
    String ORDER_CONFIRM = HOST_URL + "fuzhuang/order/updateState";
    //会员商品
    String GOODS_GETVIPGOODS = HOST_URL + "goods/getVipGoods";
    /**
     * Resolves to goods/getOrderGoods under the lowercase goods/ prefix, unlike the Goods/ used by
     * GOODS_GETGOODSLIST.
     */
    String QUICK_GET_GOODS = HOST_URL + "goods/getOrderGoods";
    String HOME_ATTRIBUTES_GOODS = HOST_URL + "fuzhuang/goods/getAttributes";
    /**
     * Shares the freight/ prefix with SELECT_FREIGHT_AMOUNT and GET_ORDER_FREIGHT.
     */
    String FREIGHT_MONEY = HOST_URL + "freight/freightMoney";
    String B_ORDER_V = HOST_URL + "order/dataV";
    //订单详情
    String ORDER_GETINFO = HOST_URL + "order/detail";
    //订单列表
    String ORDER_GETLIST = HOST_URL + "order/orderPage";
    /**
     * Resolves to order/refundMoney, which is separate from the refund/order/ group.
     */
    String B_REFUND_MONEY = HOST_URL + "order/refundMoney";
    //取消订单
    String ORDER_CANCEL = HOST_URL + "order/updateOrderState";
    //发货
    String ORDER_DELIVERY = HOST_URL + "order/delivery";
    String B_GOODS_TAGIDS = HOST_URL + "fuzhuang/goods/tagIds";
    //运费类型
    String GET_ORDER_FREIGHT = HOST_URL + "freight/getFreightType";
    /**
     * These Order/ paths, with a capital O, are distinct strings from lowercase order/ paths such
     * as ORDER_CANCEL. Each keeps its case exactly as written.
     */
    String ORDER_PAYMENT = HOST_URL + "Order/payment";
    String ORDER_REMIND = HOST_URL + "Order/remind";
    String ORDER_REMOVE = HOST_URL + "Order/remove";

    //挂单
    String LAND_ROOM_SHELVES = HOST_URL + "landlord.room/shelves";
    /**
     * landlord.Room here and landlord.room in LAND_ROOM_SHELVES and ROOM_CHOICE_DATA differ in
     * case, so each constant keeps its own spelling.
     */
    String LANDLOAD_ROOM_TEL = HOST_URL + "landlord.Room/lookRoomTel";
    String ROOM_CHOICE_DATA = HOST_URL + "landlord.room/choiceData";
    String ROOM_ADD = HOST_URL + "landlord.Room/add";

    /**
     * user.Area/add follows the same dotted segment form as user.Index and user.Score.
     */
    String USER_AREA_ADD = HOST_URL + "user.Area/add";


    //微信绑定
    String USER_BIND_WX = HOST_URL + "user.Index/bindingWechat";
    //微信解绑
    String USER_UNBIND_WX = HOST_URL + "user.Index/unbindWechat";

}
