/*
 * Flat bean with only getters and setters; ResultCode is a primitive int, so it reads 0 when no
 * value was set.
 */
package com.example.hospitalscreen.entrys.network;

/**
 * Response for transaction 1002, the screen's configuration: the department it shows.
 */
public class TransCode1002 {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Kept as text, not a number; null when never set.
     */
    private String DeptId;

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

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }
}
