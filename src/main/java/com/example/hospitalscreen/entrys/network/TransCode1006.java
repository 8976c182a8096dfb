/*
 * Flat bean holding one text line next to ResultCode and ErrorMsg; ResultCode reads 0 when never
 * set.
 */
package com.example.hospitalscreen.entrys.network;

/**
 * Response for transaction 1006: the scrolling information line.
 */
public class TransCode1006 {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null when never set, so a caller must check it before showing the text.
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
