/*
 * Pairs a transaction code and a bed number with sound content and a play frequency, all held as
 * plain strings with only getters and setters. Unlike the response types beside it, it has no
 * result code and carries its own TransCode value.
 */
package com.example.hospitalscreen.entrys.network;

public class TransCodeM102 {

    private String TransCode;
    private String BedNo;
    private String PlaySoundContent;
    private String PlayFrequency;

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

    public String getPlaySoundContent() {
        return PlaySoundContent;
    }

    public void setPlaySoundContent(String PlaySoundContent) {
        this.PlaySoundContent = PlaySoundContent;
    }

    public String getPlayFrequency() {
        return PlayFrequency;
    }

    public void setPlayFrequency(String PlayFrequency) {
        this.PlayFrequency = PlayFrequency;
    }
}
