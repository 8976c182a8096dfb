package com.example.hospitalscreen.entrys.network;

/**
 * Response for transaction 1001 (time): only the result code and error message.
 */
public class TransCode1001 {

    private int ResultCode;
    private String ErrorMsg;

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
}
