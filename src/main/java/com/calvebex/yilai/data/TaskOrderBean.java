/*
 * Holds one record as a flat set of String properties, each read and written only through its own
 * getter and setter, with no validation, conversion or logic linking one field to another. Dates,
 * times, states and phone numbers are all kept as raw text, so any parsing or comparison is left
 * to callers. Implementing Serializable lets an instance be written to an object stream or passed
 * wherever a Serializable value is required.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes that value, and a stream written before the change
 * will not read back into the changed class.
 */
public class TaskOrderBean implements Serializable {
    /**
     * Nothing here enforces that this id is unique or non-null, and equals and hashCode are not
     * overridden, so two beans holding the same id still compare unequal.
     */
    private String outReqId;
    /**
     * Kept as a String, so the date format is whatever the producer supplied, and sorting on it is
     * lexical rather than chronological unless that format happens to sort the same way.
     */
    private String reqDate;
    private String projName;
    private String projCode;
    private String workContent;
    private String workPlace;
    /**
     * The voltage level is text too, so any numeric comparison needs callers to parse it first.
     */
    private String voltageLevel;
    private String useOrgName;
    /**
     * The requesting person is held as three parallel fields (id, name, tel); nothing keeps them
     * consistent, so setting one leaves the other two untouched.
     */
    private String reqPersonId;
    private String reqPersonName;
    private String reqPersonTel;
    /**
     * The unit has its own name plus a contact name and tel, independent of the requester fields
     * above.
     */
    private String unitName;
    private String unitPersonName;
    private String unitPersonTel;
    /**
     * The planned borrow and return times are unrelated strings; nothing checks that the return
     * time comes after the borrow time.
     */
    private String planBorrowTime;
    private String planReturnTime;
    private String createTime;
    /**
     * Each state field (reg, check, right, approve) holds its status as text; the bean gives no
     * meaning to the values and does not advance one stage after another.
     */
    private String regState;
    /**
     * The check, right and approve groups each repeat the same five-field shape (state, content,
     * person id, person name, date), so code handling one group can mirror the other two.
     */
    private String checkState;
    private String checkContent;
    private String checkPersonId;
    private String checkPersonName;
    private String checkDate;
    /**
     * The right fields do not depend on the check fields, so rightState can be set even when
     * checkState never was.
     */
    private String rightState;
    private String rightContent;
    private String rightPersonId;
    private String rightPersonName;
    private String rightDate;
    /**
     * The approve group likewise has no ordering dependency on the earlier groups.
     */
    private String approveState;
    private String approveContent;
    private String approvePersonId;
    private String approvePersonName;
    private String approveDate;

    /**
     * Each getter returns the stored reference directly, so a field that was never set returns
     * null rather than an empty string.
     */
    public String getOutReqId() {
        return outReqId;
    }

    public void setOutReqId(String outReqId) {
        this.outReqId = outReqId;
    }

    public String getReqDate() {
        return reqDate;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getProjCode() {
        return projCode;
    }

    public void setProjCode(String projCode) {
        this.projCode = projCode;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public String getUseOrgName() {
        return useOrgName;
    }

    public void setUseOrgName(String useOrgName) {
        this.useOrgName = useOrgName;
    }

    public String getReqPersonId() {
        return reqPersonId;
    }

    public void setReqPersonId(String reqPersonId) {
        this.reqPersonId = reqPersonId;
    }

    public String getReqPersonName() {
        return reqPersonName;
    }

    public void setReqPersonName(String reqPersonName) {
        this.reqPersonName = reqPersonName;
    }

    public String getReqPersonTel() {
        return reqPersonTel;
    }

    public void setReqPersonTel(String reqPersonTel) {
        this.reqPersonTel = reqPersonTel;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitPersonName() {
        return unitPersonName;
    }

    public void setUnitPersonName(String unitPersonName) {
        this.unitPersonName = unitPersonName;
    }

    public String getUnitPersonTel() {
        return unitPersonTel;
    }

    public void setUnitPersonTel(String unitPersonTel) {
        this.unitPersonTel = unitPersonTel;
    }

    public String getPlanBorrowTime() {
        return planBorrowTime;
    }

    public void setPlanBorrowTime(String planBorrowTime) {
        this.planBorrowTime = planBorrowTime;
    }

    public String getPlanReturnTime() {
        return planReturnTime;
    }

    public void setPlanReturnTime(String planReturnTime) {
        this.planReturnTime = planReturnTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRegState() {
        return regState;
    }

    public void setRegState(String regState) {
        this.regState = regState;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCheckPersonId() {
        return checkPersonId;
    }

    public void setCheckPersonId(String checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public void setCheckPersonName(String checkPersonName) {
        this.checkPersonName = checkPersonName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getRightState() {
        return rightState;
    }

    public void setRightState(String rightState) {
        this.rightState = rightState;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getRightPersonId() {
        return rightPersonId;
    }

    public void setRightPersonId(String rightPersonId) {
        this.rightPersonId = rightPersonId;
    }

    public String getRightPersonName() {
        return rightPersonName;
    }

    public void setRightPersonName(String rightPersonName) {
        this.rightPersonName = rightPersonName;
    }

    public String getRightDate() {
        return rightDate;
    }

    public void setRightDate(String rightDate) {
        this.rightDate = rightDate;
    }

    public String getApproveState() {
        return approveState;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public String getApproveContent() {
        return approveContent;
    }

    public void setApproveContent(String approveContent) {
        this.approveContent = approveContent;
    }

    public String getApprovePersonId() {
        return approvePersonId;
    }

    public void setApprovePersonId(String approvePersonId) {
        this.approvePersonId = approvePersonId;
    }

    public String getApprovePersonName() {
        return approvePersonName;
    }

    public void setApprovePersonName(String approvePersonName) {
        this.approvePersonName = approvePersonName;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }
}
