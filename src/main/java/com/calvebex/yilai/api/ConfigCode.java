/*
 * Holds shared constants in two groups: string keys and integer codes. Lookups use the string
 * values, and several values differ from their constant names, so code should refer to the
 * constant rather than type out a name. All the integer codes here are distinct from one another,
 * so a receiver can switch on them without ambiguity.
 */
package com.calvebex.yilai.api;

public interface ConfigCode {


    public static final String VerString = "VerString";
    public static final String Apk_url = "Apk_url";

    public static final String TOKEN = "token";



    /**
     * The value is the upper-case USER_ID, not the field name.
     */
    public static final String user_id = "USER_ID";
    public static final String LOGIN_PWD = "LOGIN_PWD";
    public static final String UserInfo2 = "UserInfo2";
    /**
     * The value is mobile, so anything stored under userPhone sits under that key.
     */
    public static final String userPhone = "mobile";
    public static final String searchKey = "searchKey";

    public static final String LOGIN_PHONE = "LOGIN_PHONE";

    public static final String sessionId = "sessionId";




    public static final String accountUserBusinessId = "accountUserBusinessId";
    public static final String firstapp = "firstapp";
    public static final String time = "time";
    public static final String clientId = "clientId";



    public static final String area = "area";   //筛选 区域
    public static final String state = "state";//筛选 状态
    public static final String china_index = "china_index";//筛选 索引
    public static final String filterOptions_index = "filterOptions_index";//筛选 索引
    public static final String areaId = "areaId";//筛选 索引




    /**
     * WX_LOGIN and WX_PAY sit well below the 100000 range that most of the other codes use, yet
     * still collide with none of them.
     */
    public static final int WX_LOGIN = 1010;
    public static final int WX_PAY = 1013;





    public static final int lLeftShow = 13;           /*筛选框 最前端索引*/


    public static final int REFRESH_MAIN =14;     //主页面 刷新

    public static final int REFRESH_MAIN_2 =15;     //第二个页面 刷新


    /**
     * The three tab codes are not consecutive in tab order (100026, 100022, 100023), so a tab
     * index cannot be worked out from them by arithmetic.
     */
    public static final int MAIN_TAB_1 =100026;     //切换到第一个tabs界面

    public static final int MAIN_TAB_2 =100022;     //切换到第二个tabs界面

    public static final int MAIN_TAB_3 =100023;     //切换到第三个tabs界面








    public static final int CART_UP =100032;     //加数量 刷新

    public static final int CART_DOWN =100033;     //减数量 刷新

    public static final int CART_NUM =100037;     //购物数量 刷新

    public static final int CART_EDIT =100050;     //购物车编辑

    public static final int REFRESH_CART_MONEY =100031;     //购物车刷新


    public static final int REFRESH_LIST =100030;     //刷新列表



    public static final int REFRESH_LIST41 =100041;     //刷新列表 在编辑页面


    public static final int REFRESH_DATA =100042;     //刷新 数据



    public static final int CHOOSE_STOCK =100035;     //选择 期货


    public static final int REFRESH_ADDRESS =100043;     //刷新 地址



    public static final int REFRESH_ADD_ADDRESS =100044;     //添加 地址

    public static final int UPDATE_CID =100045;     //更新 getui cid

    public static final int FINISH_SELL =100040;     //断货 删除







}
