/*
 * Holds five order-status counts as ints with plain accessors; unset counts read as 0, and nothing
 * keeps them non-negative or ties them to each other.
 */
package com.calvebex.yilai.data;

public class BOrderNumBean {
    /**
     * Because these are primitives, a missing value cannot be told apart from a real zero.
     */
    private int finish;//已完成
    private int receipt;//待参与
    private int distribution;//待分配提货
    private int pendingPayments;//待支付
    private int shipments;//已发货

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getReceipt() {
        return receipt;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public int getPendingPayments() {
        return pendingPayments;
    }

    public void setPendingPayments(int pendingPayments) {
        this.pendingPayments = pendingPayments;
    }

    public int getShipments() {
        return shipments;
    }

    public void setShipments(int shipments) {
        this.shipments = shipments;
    }
}
