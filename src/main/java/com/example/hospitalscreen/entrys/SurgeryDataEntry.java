/*
 * Mutable row model that SurgeryFragment builds through getEntry and hands to
 * SurgeryRecycleAdapter. When a row is clicked, its applyCode is the value sent as the details
 * request parameter.
 */
package com.example.hospitalscreen.entrys;

/**
 * One row of the surgery page, filled from a surgery (1010) or a check (1012) item. State 1 shows
 * the selected icon.
 */
public class SurgeryDataEntry {

    private String applyCode;
    private String bedNo;
    private String patName;
    /**
     * Holds the surgery name for surgery rows and the inspect name for check rows.
     */
    private String surName;
    private String memo;
    /**
     * Copied unchanged from the response item; a primitive, so it reads 0 when never set.
     */
    private int state;

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
