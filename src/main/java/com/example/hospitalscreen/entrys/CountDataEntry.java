/*
 * Plain holder for a count label and its value; count is a primitive, so an entry never set reads
 * 0.
 */
package com.example.hospitalscreen.entrys;

/**
 * One nurse count: its name and the number.
 */
public class CountDataEntry {

    private String countName;
    private int count;

    public String getCountName() {
        return countName;
    }

    public void setCountName(String countName) {
        this.countName = countName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
