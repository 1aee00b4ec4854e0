/*
 * Groups six statistics sections under one outer object, each section a non-static inner class of
 * String fields reached through getters and setters. Every figure, including amounts and
 * percentages, is kept as a String, so any arithmetic or comparison needs the caller to parse it
 * first. Because the inner classes are not static, code that creates one directly needs an
 * enclosing instance, as in outer.new SevenBean(). No method here computes or checks a value.
 */
package com.calvebex.yilai.data;

public class BOrderDataBean {

    /**
     * Each of these six references stays null until its setter runs, so callers reading a nested
     * value must check the section first.
     */
    private AccountObjBean accountObj;
    private SevenBean seven;
    private ForDayBean forDay;
    private StcokObjBean stcokObj;
    private ThirtyBean thirty;
    private YesterdayBean yesterday;

    public YesterdayBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(YesterdayBean yesterday) {
        this.yesterday = yesterday;
    }

    public AccountObjBean getAccountObj() {
        return accountObj;
    }

    public void setAccountObj(AccountObjBean accountObj) {
        this.accountObj = accountObj;
    }

    public SevenBean getSeven() {
        return seven;
    }

    public void setSeven(SevenBean seven) {
        this.seven = seven;
    }

    public ForDayBean getForDay() {
        return forDay;
    }

    public void setForDay(ForDayBean forDay) {
        this.forDay = forDay;
    }

    public StcokObjBean getStcokObj() {
        return stcokObj;
    }

    public void setStcokObj(StcokObjBean stcokObj) {
        this.stcokObj = stcokObj;
    }

    public ThirtyBean getThirty() {
        return thirty;
    }

    public void setThirty(ThirtyBean thirty) {
        this.thirty = thirty;
    }

    /**
     * Account-level totals kept as text; nothing here checks that they are numeric or consistent
     * with one another.
     */
    public class AccountObjBean{
        private String accountCount;//账户总资金（元） 合计除了佣金之外的所有金额
        private String accountMember;//账户会员数
        private String moneys;//补贴总价（元）
        private String payments;//订单总价（元）

        public String getAccountCount() {
            return accountCount;
        }

        public void setAccountCount(String accountCount) {
            this.accountCount = accountCount;
        }

        public String getAccountMember() {
            return accountMember;
        }

        public void setAccountMember(String accountMember) {
            this.accountMember = accountMember;
        }

        public String getPayments() {
            return payments;
        }

        public void setPayments(String payments) {
            this.payments = payments;
        }

        public String getMoneys() {
            return moneys;
        }

        public void setMoneys(String moneys) {
            this.moneys = moneys;
        }
    }

    /**
     * Seven-day section; number is a percentage held as text, so a value such as "12.5" must be
     * parsed before it can be compared against zero.
     */
    public class SevenBean{
        private String money;//前一天收益（元）
        private String number;//环比上周(%)
        private String num;//前一天活跃会员数
        private String weekObjWAU;//周活跃会员数（WAU）

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getWeekObjWAU() {
            return weekObjWAU;
        }

        public void setWeekObjWAU(String weekObjWAU) {
            this.weekObjWAU = weekObjWAU;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Shares the field names money, number and num with SevenBean, ThirtyBean and YesterdayBean
     * but is a separate class, so one cannot be passed where another is expected.
     */
    public class ForDayBean{
        private String percentageDAU;//日活跃度（DAU）
        private String number;//环比昨日(%)
        private String money;//次日留存（元）
        private String num;//日活跃会员数

        public String getPercentageDAU() {
            return percentageDAU;
        }

        public void setPercentageDAU(String percentageDAU) {
            this.percentageDAU = percentageDAU;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
    /**
     * Three voucher quantities as text; goodsCount and goodsCounts differ by one letter, so take
     * care to call the right getter.
     */
    public class StcokObjBean{
        private String goodsCount;//提货券总量（张）
        private String goodsCounts;//提货券发放总量（张）
        private String goodsNum;//提货券兑换量（张）

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsCounts() {
            return goodsCounts;
        }

        public void setGoodsCounts(String goodsCounts) {
            this.goodsCounts = goodsCounts;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }

    /**
     * Monthly section; the field comments here give yuan for number, where SevenBean's comment
     * gives a percent, so formatting code should not assume one unit across sections.
     */
    public class ThirtyBean{
        private String money;//前一月收益（元）
        private String number;//环比上月（元）
        private String num;//前一月活跃会员数（MAU）
        private String monthObjLAU;//月留存（元）

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMonthObjLAU() {
            return monthObjLAU;
        }

        public void setMonthObjLAU(String monthObjLAU) {
            this.monthObjLAU = monthObjLAU;
        }
    }

    /**
     * Previous-day section; the comment on moneyObjLast gives a member count despite the field's
     * name, so don't treat it as an amount.
     */
    public class YesterdayBean{
        private String number;//环比前天(%)
        private String num;//昨日活跃会员数
        private String money;//昨日收益（元）
        private String moneyObjLast;//次日留存会员数

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMoneyObjLast() {
            return moneyObjLast;
        }

        public void setMoneyObjLast(String moneyObjLast) {
            this.moneyObjLast = moneyObjLast;
        }
    }
}
