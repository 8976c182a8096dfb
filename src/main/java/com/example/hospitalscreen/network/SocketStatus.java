/*
 * States of SocketConnect; CLOSE is final, RECONNECT awaits a delayed retry.
 */
package com.example.hospitalscreen.network;

public enum SocketStatus {
    INIT,
    CONNECT,
    CONNECTING,
    CLOSE,
    RECONNECT,
}
