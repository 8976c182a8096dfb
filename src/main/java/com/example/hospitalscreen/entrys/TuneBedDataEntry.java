package com.example.hospitalscreen.entrys;

/**
 * One bed change: the bed a patient moves from and the bed they move to.
 */
public class TuneBedDataEntry {

    private String fromBed;
    private String toBed;

    public String getFromBed() {
        return fromBed;
    }

    public void setFromBed(String fromBed) {
        this.fromBed = fromBed;
    }

    public String getToBed() {
        return toBed;
    }

    public void setToBed(String toBed) {
        this.toBed = toBed;
    }
}
