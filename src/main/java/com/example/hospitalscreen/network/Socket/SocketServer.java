/*
 * Listens on a TCP port from a pool thread. run binds a ServerSocket, calls initServer, then
 * repeatedly accepts connections and passes each to socketConnect. When accept fails or no server
 * exists, it closes the server, waits 5 seconds and binds again, so a failed bind is retried by
 * the same loop. Once isExit is true, it closes the server and calls closeServer.
 */
package com.example.hospitalscreen.network.Socket;

import com.zhou.logutils.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketServer extends SocketRunnable {

    private String TAG = "SocketServer";

    private int listenerPort;

    private ServerSocket server;

    private Callback callback;

    public interface Callback{
        /**
         * 在初始化服务值调用，用于加载一些数据
         */
        void initServer();

        /**
         * 服务线程中有客户端访问时
         * @param server
         * @param client 服务器等待到的客户端
         */
        void socketConnect(ServerSocket server, Socket client);

        void closeServer();
    }

    public SocketServer(int listenerPort, Callback callback){
        this.listenerPort = listenerPort;
        this.callback = callback;
    }

    @Override
    public void run() {

        initSocketServer();
        if (callback != null){
            callback.initServer();
        }

        while (!isExit){
            Socket socket = null;
            // 只有成功等待到客户端时才视为正常，否则重建服务
            boolean isProblem = true;
            try {
                // Null after closeSocketServer; isProblem then stays true and forces a rebuild.
                if (server != null){
                    socket = server.accept();
                    isProblem = false;
                }
            } catch (IOException e) {
                LogUtil.w(TAG, "socket serve accept error,error:" + LogUtil.objToString(e));
            }
            // Checked after accept returns, so no client is handed on once stopping.
            if (isExit){
                break;
            }

            if (callback != null && socket != null){
                // The next accept waits until this callback returns, so the callback must not
                // block; SocketManager starts a separate thread for each client.
                callback.socketConnect(server, socket);
            }

            if (isProblem){
                // If bind failed, server still holds an unbound socket. Its accept throws, which
                // leads back here for another close, 5000 ms wait and rebind.
                closeSocketServer();

                try {
                    // An interrupt is only printed; the loop goes on to rebind.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                initSocketServer();
            }
        }


        closeSocketServer();

        if (callback != null){
            callback.closeServer();
        }
    }


    private void initSocketServer(){

        try {
            this.server = new ServerSocket();
            // Must be set before bind to take effect. It lets the port be bound again soon after
            // the previous server closed.
            this.server.setReuseAddress(true);
            this.server.bind(new InetSocketAddress(listenerPort));
        } catch (IOException e) {
            LogUtil.e(TAG, "socket server create and bind error:" + LogUtil.objToString(e));
        }

    }

    private void closeSocketServer() {

        try {
            LogUtil.v("关闭 socket 连接服务 ");
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Cleared even when close throws, so the next pass treats the server as absent until
            // initSocketServer runs.
            server = null;
        }
    }

}
