/*
 * Holds only a transaction code and a bed number as strings: TransCodeM102's first two fields
 * without the sound fields.
 */
package com.example.hospitalscreen.entrys.network;

public class TransCodeM103 {

    private String TransCode;
    private String BedNo;

    public String getTransCode() {
        return TransCode;
    }

    public void setTransCode(String TransCode) {
        this.TransCode = TransCode;
    }

    public String getBedNo() {
        return BedNo;
    }

    public void setBedNo(String BedNo) {
        this.BedNo = BedNo;
    }
}
