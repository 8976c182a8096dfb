/*
 * Receives SocketConnect's open, final close, retry-scheduled and incoming-message events,
 * messages as bytes.
 */
package com.example.hospitalscreen.interfaces;

import android.support.annotation.NonNull;

public interface SocketConnectListener {
    void connect();
    void close();
    void reconnect();
    void Message(@NonNull byte[] bytes);
}
