/*
 * Drives one OkHttp WebSocket through SocketStatus states and forwards its events to a
 * SocketConnectListener. start() moves the status to CONNECTING and opens the socket, and onOpen
 * sets CONNECT, which is the only state in which sendMessage sends. When the socket closes or
 * fails while not CLOSE, the status becomes RECONNECT and a delayed message is sent through a
 * main-looper Handler, and handleMessage then opens a fresh socket. close() sets CLOSE, the final
 * state: start then refuses to run, and the next closure calls the listener's close() instead of
 * reconnecting. Socket callbacks arrive on OkHttp threads, while retries run on the main thread.
 */
package com.example.hospitalscreen.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.example.hospitalscreen.interfaces.SocketConnectListener;
import com.zhou.logutils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class SocketConnect extends WebSocketListener implements Handler.Callback {
    private final String TAG = "SocketConnect";
    private String connectUrl;
    private WebSocket webSocket;
    private SocketConnectListener connectListener;
    /**
     * Read by SocketModule to decide whether to reuse, replace or send through this connection.
     */
    private SocketStatus socketStatus;
    /**
     * Built on the main looper, so handleMessage, and the connect() it triggers, run on the main
     * thread.
     */
    private Handler mHandler;

    public SocketConnect(@NonNull String url, SocketConnectListener connectListener) {
        LogUtil.v(TAG, String.format("socket create,url:%s", url));
        this.socketStatus = SocketStatus.INIT;
        this.connectUrl = url;
        this.connectListener = connectListener;
        // this class handles the delayed reconnect messages
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * connect socket
     */
    public void start() {
        // CLOSE is final for this instance; SocketModule builds a new SocketConnect instead of
        // restarting one.
        if (socketStatus == SocketStatus.CLOSE) {
            LogUtil.w(TAG, "socket is close ,can not start");
            return;
        }
        // Drops a pending timed retry so it cannot open a second socket after this connect.
        if(socketStatus == SocketStatus.RECONNECT){
            mHandler.removeMessages(SocketConstant.RECONNECT_TAG);
        }
        socketStatus = SocketStatus.CONNECTING;
        LogUtil.i(TAG, String.format("socket status is :%s,start connect", socketStatus.name()));
        connect();
    }

    /**
     * close or destroy socket
     */
    public void close() {
        // The status is set before closing, so onClosed sees CLOSE and notifies the listener
        // instead of reconnecting.
        socketStatus = SocketStatus.CLOSE;
        mHandler.removeCallbacksAndMessages("close");
        if (webSocket != null) {
            webSocket.close(1000, "close");
        }
    }


    /**
     * socket send messages
     *
     * @param message text to send
     * @return Returns true if the message was enqueued for sending. This method always returns false if the message:
     * <p>
     * Has a string length greater than 16 MiB. Messages are measured using their UTF-8 encoded size. <br/>
     * <p>
     * Could not be enqueued.) <br/>
     * <p>
     * Could not be encoded as UTF-8.) <br/>
     */
    public boolean sendMessage(String message) {
        // Returns false without queuing anything unless the socket is open, so messages sent
        // during CONNECTING or RECONNECT are not delivered.
        if (webSocket != null && getStatus() == SocketStatus.CONNECT) {
            return webSocket.send(message);
        }
        return false;
    }

    public SocketStatus getStatus() {
        return socketStatus;
    }

    /**
     * reconnect after RECONNECT_TIME
     */
    private void reconnect() {
        // Each close or failure schedules one retry, RECONNECT_TIME (1000 ms) later, and the
        // listener hears about it before the wait begins.
        socketStatus = SocketStatus.RECONNECT;
        if (connectListener != null) {
            connectListener.reconnect();
        }
        Message message = mHandler.obtainMessage();
        message.what = SocketConstant.RECONNECT_TAG;
        mHandler.sendMessageDelayed(message, SocketConstant.RECONNECT_TIME);
    }

    /**
     * build socket connect
     */
    private void connect() {
        // The previous socket is closed with code 1000, the normal-closure code, before it is
        // replaced.
        if (webSocket != null) {
            webSocket.close(1000, "from connect close");
        }

        // Each attempt gets its own client with 3-second read, write and connect timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        Request request = new Request.Builder().url(connectUrl).build();
        webSocket = client.newWebSocket(request, this);
        // shutdown() lets tasks already submitted, including this connect, finish, but accepts no
        // new ones, so the client's threads can end when this socket is done.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * socket connect
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Log.v(TAG, "socket open");
        // CONNECT is the status that sendMessage and SocketModule.sendMessage require.
        socketStatus = SocketStatus.CONNECT;
        if (connectListener != null) {
            connectListener.connect();
        }
    }

    /**
     * receive text message
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Log.v(TAG, String.format("socket message:%s", text));
        if (connectListener != null) {
            // Text frames are converted with the platform default charset, UTF-8 on Android, so
            // the listener receives text and binary frames alike as bytes.
            connectListener.Message(text.getBytes());
        }
    }

    /**
     * receive bytes
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        Log.v(TAG, String.format("socket message:%s", bytes));
        if (connectListener != null) {
            connectListener.Message(bytes.toByteArray());
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        Log.i(TAG, String.format("socket onClosing,code:%d,reason:%s", code, reason));
        // Answers the server's close, so that onClosed follows.
        webSocket.close(1000, null);
    }

    /**
     * close socket
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Log.i(TAG, String.format("socket close,code:%d,reason:%s", code, reason));
        // A closure not requested through close() schedules a reconnect; one that was requested
        // reports close() to the listener.
        if (socketStatus != SocketStatus.CLOSE) {
            reconnect();
        } else {
            if (connectListener != null) {
                connectListener.close();
            }
        }
    }

    /**
     * socket failure
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Log.w(TAG, "socket failure");
        // OkHttp makes no further callbacks after onFailure, so the retry must be scheduled here;
        // in CLOSE the listener gets no close() from this path.
        if (socketStatus != SocketStatus.CLOSE) {
            reconnect();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The status check skips messages left over after start() or close() has already changed
        // the status. Returning false lets the Handler's own, empty handleMessage run as well.
        if (msg.what == SocketConstant.RECONNECT_TAG && socketStatus == SocketStatus.RECONNECT) {
            connect();
        }
        return false;
    }
}
