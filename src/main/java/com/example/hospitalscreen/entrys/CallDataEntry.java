package com.example.hospitalscreen.entrys;

import java.io.Serializable;

/**
 * One entry of the call list: the bed numbers of one call. Serializable because the call list is
 * cached with ACache.putObject.
 */
public class CallDataEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] bedIndexs;

    public int[] getBedIndexs() {
        return bedIndexs;
    }

    public void setBedIndexs(int[] bedIndexs) {
        this.bedIndexs = bedIndexs;
    }
}
