/*
 * Holds seventeen String fields describing one record with ids, names, dates and quantities, each
 * exposed by a plain getter and setter. Nothing parses dates or numbers or relates one field to
 * another, so quantities such as numbers, outNumbers and returnNumbers can be compared or summed
 * only after the caller converts them.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

public class ReturnRequestInfoBean implements Serializable {
    /**
     * id and returnReqId are separate fields; setting one never updates the other, so callers must
     * fill each themselves.
     */
    private String id;
    private String orderNo;
    private String asDefId;
    private String asDefName;
    /**
     * assetIds and assetNames are single Strings despite their plural names; any list format
     * inside them is left to callers, and nothing keeps their entries aligned.
     */
    private String assetIds;
    private String assetNames;
    private String unit;
    private String numbers;
    /**
     * Dates are plain text, so ordering outDate against returnDate requires parsing them in
     * whatever format the producer used.
     */
    private String outDate;
    private String outNumbers;
    private String outPersonName;
    private String returnDate;
    private String returnNumbers;
    private String recipientId;
    private String recipientName;
    /**
     * confirmedIntact is text rather than a boolean, so a check must compare the string itself,
     * and a null value answers neither yes nor no.
     */
    private String confirmedIntact;
    private String returnReqId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReturnReqId() {
        return returnReqId;
    }

    public void setReturnReqId(String returnReqId) {
        this.returnReqId = returnReqId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAsDefId() {
        return asDefId;
    }

    public void setAsDefId(String asDefId) {
        this.asDefId = asDefId;
    }

    public String getAsDefName() {
        return asDefName;
    }

    public void setAsDefName(String asDefName) {
        this.asDefName = asDefName;
    }

    public String getAssetIds() {
        return assetIds;
    }

    public void setAssetIds(String assetIds) {
        this.assetIds = assetIds;
    }

    public String getAssetNames() {
        return assetNames;
    }

    public void setAssetNames(String assetNames) {
        this.assetNames = assetNames;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOutNumbers() {
        return outNumbers;
    }

    public void setOutNumbers(String outNumbers) {
        this.outNumbers = outNumbers;
    }

    public String getOutPersonName() {
        return outPersonName;
    }

    public void setOutPersonName(String outPersonName) {
        this.outPersonName = outPersonName;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnNumbers() {
        return returnNumbers;
    }

    public void setReturnNumbers(String returnNumbers) {
        this.returnNumbers = returnNumbers;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getConfirmedIntact() {
        return confirmedIntact;
    }

    public void setConfirmedIntact(String confirmedIntact) {
        this.confirmedIntact = confirmedIntact;
    }
}
