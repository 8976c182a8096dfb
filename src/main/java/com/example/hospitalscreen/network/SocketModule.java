/*
 * Holds at most one SocketConnect and opens, closes or sends through it; a connection that has
 * reached CLOSE is replaced on the next connectSocket.
 */
package com.example.hospitalscreen.network;

import com.example.hospitalscreen.interfaces.SocketConnectListener;

/*
 *
 * socket 连接类
 *
 */
public class SocketModule{

    private final String TAG = "SocketModule";
    private SocketConnect socketConnect;


    /**
     * 开启socket
     */
    public void connectSocket(String url, SocketConnectListener listener) {
        // A live, connecting or reconnecting connection is kept, so the url and listener of a
        // repeat call are ignored.
        if (socketConnect == null || socketConnect.getStatus() == SocketStatus.CLOSE) {
            socketConnect = new SocketConnect(url, listener);
            socketConnect.start();
        }
    }

    /**
     * 关闭socket
     */
    public void closeSocket() {
        if (socketConnect != null && socketConnect.getStatus() != SocketStatus.CLOSE) {
            socketConnect.close();
        }
    }

    /**
     * socket发送信息
     */
    public boolean sendMessage(String message){
        // Returns false while not connected rather than queuing the message.
        if(socketConnect != null && socketConnect.getStatus() == SocketStatus.CONNECT){
            return socketConnect.sendMessage(message);
        }
        return false;
    }
}
