/*
 * Wraps one accepted TCP connection as a Runnable. run opens the socket's streams, reports the
 * client through initClient, then blocks reading chunks of up to 4096 bytes and hands each to
 * message until end of stream, a read error or isExit, and finally calls closeClient. sendMessage
 * can be called from other threads and writes raw bytes to the same output stream once run has
 * opened it.
 */
package com.example.hospitalscreen.network.Socket;

import com.zhou.logutils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * socket 客户端实现
 */
public class SocketClient extends SocketRunnable{

    private String TAG = "SocketClient";

    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * May be null; each callback call below is guarded, so a client without a callback still reads
     * and closes normally.
     */
    private Callback callback;
    private Socket socket;

    public interface Callback{
        /**
         * 客户端创建成功时
         * @param client 当前得到的客户端
         * */
        void initClient(SocketClient client);
        /**
         * 得到客户端消息数据时
         * @param client 当前得到的客户端
         * @param msg 当前得到的原生数据
         * */
        void message(SocketClient client, byte[] msg);

        void closeClient();
    }

    public SocketClient(Socket socket, Callback callback){
        this.socket = socket;
        this.callback = callback;
    }

    /**
     * Returns false without writing until initClient has opened the stream, and after the read
     * loop has ended. A write IOException is logged and reported as false rather than thrown.
     */
    public boolean sendMessage(byte[] msg ){
        if (outputStream == null || isExit){
            return false;
        }

        try {
            outputStream.write(msg);
        } catch (IOException e) {
            LogUtil.e(TAG, "send msg faild,error:" + LogUtil.objToString(e));
            return false;
        }

        return true;
    }

    @Override
    public void run() {

        // Streams must be opened before callback.initClient so that a send triggered from that
        // callback can write. If opening fails, isExit is already true, so the loop is skipped but
        // closeClient is still called.
        initClient();
        if (callback != null){
            callback.initClient(this);
        }

        // One buffer is reused for every read, so each chunk is copied out before it reaches the
        // callback, and the callback may keep its array.
        byte data[] = new byte[4096];

        while (!isExit){
            if (socket == null || !socket.isConnected()){
                break;
            }
            if ( inputStream==null || outputStream==null){
                break;
            }

            try {
                int len = inputStream.read(data);
                if (len != -1){
                    // The copy holds exactly the bytes read; for example, a 37-byte read yields a
                    // 37-byte array.
                    byte msg[] = new byte[len];
                    System.arraycopy(data, 0, msg, 0 , len);
                    if (callback != null){
                        // Runs on this reading thread, so the next read waits until message
                        // returns.
                        callback.message(this, msg);
                    }
                } else {
                    // 对端已关闭连接
                    isExit = true;
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "socket client read error:" + LogUtil.objToString(e));
                isExit = true;
            }
        }

        // Reached on every exit path, including failed stream setup.
        if (callback != null){
            callback.closeClient();
        }

    }

    private void initClient(){
        try {
            if (socket == null){
                throw new IOException("socket is null,can not get input and output");
            }
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            LogUtil.e(TAG, "init client error,can not get input and output,error:" + LogUtil.objToString(e));
            isExit = true;
        }
    }


}
