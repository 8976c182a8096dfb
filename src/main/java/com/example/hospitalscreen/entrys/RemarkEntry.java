package com.example.hospitalscreen.entrys;

/**
 * One remark note, stored as its Gson JSON string: the text and the day it was saved.
 */
public class RemarkEntry {

    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
