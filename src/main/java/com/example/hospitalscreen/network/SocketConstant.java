/*
 * Message id and 1000 ms delay for SocketConnect's reconnect scheduling.
 */
package com.example.hospitalscreen.network;

public class SocketConstant {
    public final static int RECONNECT_TAG = 1;
    public final static int RECONNECT_TIME = 1 * 1000;
}
