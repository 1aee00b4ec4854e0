package com.calvebex.yilai.data;

/**
 * Carries search filter values, all as Strings, through getters and setters, and prints most of
 * them in toString. Per the field comments, several flags use 1 for yes and empty for no limit,
 * and other codes pick from fixed sets. Nothing here checks these codes or that start_price does
 * not exceed end_price, so a request can carry a reversed or unknown value.
 */
public class SearchBean {

    /**
     * 城市
     */
    private String city_code;
    /**
     * 区域
     */
    private String area_code;
    /**
     * 区域id
     */
    private String area_id;
    /**
     * 价格条件
     */
    private String start_price;
    /**
     * end_price pairs with start_price under the price comment; both are text, so a range of 100
     * to 200 travels as "100" and "200", and no ordering is enforced.
     */
    private String end_price;
    /**
     * type has no documented code set here, unlike the fields around it.
     */
    private String type;
    /**
     * 是否整券，传1是
     */
    private String z_price;
    /**
     * 户型 1-两居室以下 2-两室 3-三室 4-四室及以上
     */
    private String fw_hx;
    /**
     * 排序 1-价格降序 2-价格升序
     */
    private String sort;
    /**
     * 车位 1-有车位 2-无车位
     */
    private String fw_cx;
    /**
     * 是否免费券 1-是 空-不限
     */
    private String is_free;
    /**
     * 是否提货券 1-是 空-不限
     */
    private String is_th;
    /**
     * 是否任务专享券 1-是 空-不限
     */
    private String is_dt;
    /**
     * 楼盘属性 1-急售盘 2-滞销盘 3-新盘
     */
    private String item;
    /**
     * 附近
     */
    private String nearby;
    /**
     * 商圈
     */
    private String street_code;
    /**
     * 地铁线
     */
    private String line_id;
    /**
     * 地铁站
     */
    private String steps_id;

    /**
     * keyword is free text and, like every field, stays null until set.
     */
    private String keyword;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIs_th() {
        return is_th;
    }

    public void setIs_th(String is_th) {
        this.is_th = is_th;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_dt() {
        return is_dt;
    }

    public void setIs_dt(String is_dt) {
        this.is_dt = is_dt;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFw_hx() {
        return fw_hx;
    }

    public void setFw_hx(String fw_hx) {
        this.fw_hx = fw_hx;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getFw_cx() {
        return fw_cx;
    }

    public void setFw_cx(String fw_cx) {
        this.fw_cx = fw_cx;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getNearby() {
        return nearby;
    }

    public void setNearby(String nearby) {
        this.nearby = nearby;
    }

    public String getStreet_code() {
        return street_code;
    }

    public void setStreet_code(String street_code) {
        this.street_code = street_code;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getSteps_id() {
        return steps_id;
    }

    public void setSteps_id(String steps_id) {
        this.steps_id = steps_id;
    }

    public String getZ_price() {
        return z_price;
    }

    public void setZ_price(String z_price) {
        this.z_price = z_price;
    }

    @Override
    public String toString() {
        // The output lists fourteen fields but omits area_id, keyword, is_free, is_th and is_dt,
        // so two beans that differ only in those print alike. A null field appears quoted, e.g.
        // city_code='null', which looks the same as the text null.
        return "SearchBean{" +
                "city_code='" + city_code + '\'' +
                ", area_code='" + area_code + '\'' +
                ", start_price='" + start_price + '\'' +
                ", end_price='" + end_price + '\'' +
                ", type='" + type + '\'' +
                ", fw_hx='" + fw_hx + '\'' +
                ", sort='" + sort + '\'' +
                ", fw_cx='" + fw_cx + '\'' +
                ", item='" + item + '\'' +
                ", nearby='" + nearby + '\'' +
                ", street_code='" + street_code + '\'' +
                ", line_id='" + line_id + '\'' +
                ", steps_id='" + steps_id + '\'' +
                ", z_price='" + z_price + '\'' +
                '}';
    }
}
