/*
 * Carries one record as a flat set of fields: an int result code, an error message and eighteen
 * further string values, with only getters and setters and no validation or conversion.
 */
package com.example.hospitalscreen.entrys.network;

public class TransCode1013 {

    /**
     * Reads 0 when never set, so an instance with no code assigned can't be told apart from one
     * that was explicitly given 0.
     */
    private int ResultCode;
    private String ErrorMsg;
    private String ApplyNo;
    /**
     * Kept as text, not as a date type; any comparison or formatting needs parsing by the caller,
     * and a null or malformed value passes through untouched.
     */
    private String ApplyTime;
    private String ExecDptName;
    private String MedNumber;
    private String PatName;
    private String PatSex;
    /**
     * Also text, so sorting on this field compares strings: "9" comes after "10".
     */
    private String PatAge;
    private String PatDptName;
    private String PatBedNo;
    private String PayTypeName;
    private String ICDName;
    private String ApplyDptName;
    private String ApplyDocName;
    private String ItemName;
    /**
     * Number and Cash are strings as well; arithmetic on them needs a parse step, and
     * Integer.parseInt or new BigDecimal throws NumberFormatException on empty or non-numeric
     * text.
     */
    private String Number;
    private String Cash;
    private String Description;
    private String Cause;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getApplyNo() {
        return ApplyNo;
    }

    public void setApplyNo(String ApplyNo) {
        this.ApplyNo = ApplyNo;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    public String getExecDptName() {
        return ExecDptName;
    }

    public void setExecDptName(String ExecDptName) {
        this.ExecDptName = ExecDptName;
    }

    public String getMedNumber() {
        return MedNumber;
    }

    public void setMedNumber(String MedNumber) {
        this.MedNumber = MedNumber;
    }

    public String getPatName() {
        return PatName;
    }

    public void setPatName(String PatName) {
        this.PatName = PatName;
    }

    public String getPatSex() {
        return PatSex;
    }

    public void setPatSex(String PatSex) {
        this.PatSex = PatSex;
    }

    public String getPatAge() {
        return PatAge;
    }

    public void setPatAge(String PatAge) {
        this.PatAge = PatAge;
    }

    public String getPatDptName() {
        return PatDptName;
    }

    public void setPatDptName(String PatDptName) {
        this.PatDptName = PatDptName;
    }

    public String getPatBedNo() {
        return PatBedNo;
    }

    public void setPatBedNo(String PatBedNo) {
        this.PatBedNo = PatBedNo;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String PayTypeName) {
        this.PayTypeName = PayTypeName;
    }

    public String getICDName() {
        return ICDName;
    }

    public void setICDName(String ICDName) {
        this.ICDName = ICDName;
    }

    public String getApplyDptName() {
        return ApplyDptName;
    }

    public void setApplyDptName(String ApplyDptName) {
        this.ApplyDptName = ApplyDptName;
    }

    public String getApplyDocName() {
        return ApplyDocName;
    }

    public void setApplyDocName(String ApplyDocName) {
        this.ApplyDocName = ApplyDocName;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getCash() {
        return Cash;
    }

    public void setCash(String Cash) {
        this.Cash = Cash;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCause() {
        return Cause;
    }

    public void setCause(String Cause) {
        this.Cause = Cause;
    }
}
