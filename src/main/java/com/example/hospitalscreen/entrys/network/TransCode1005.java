/*
 * Flat bean holding one text body next to ResultCode and ErrorMsg; ResultCode reads 0 when never
 * set.
 */
package com.example.hospitalscreen.entrys.network;

/**
 * Response for transaction 1005: the notice text, lines separated by \n.
 */
public class TransCode1005 {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * A single string; null when absent, so check it before splitting.
     */
    private String Content;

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

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
