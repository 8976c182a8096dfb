package com.example.hospitalscreen.network.Socket;

import com.example.hospitalscreen.entrys.network.TransCodeM102;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.google.gson.Gson;
import com.zhou.logutils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSocket extends SocketRunnable {

    private String TAG = "TestSocket";

    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * Assigned only by connect; sendMsg and close dereference it, so connect must come first.
     */
    private Socket socket;

    public TestSocket(){
        LogUtil.d(TAG, "test socket new");
    }

    /**
     * socket 连接
     * 连接成功后，连接进行数据通讯
     * */
    public void connect(){
        socket = new Socket();


        try {
            SocketAddress address = new InetSocketAddress("127.0.0.1", 8100);
            // Blocks the calling thread until connected or failed. TCP_NODELAY sends small JSON
            // messages without Nagle buffering.
            socket.connect(address);
            socket.setTcpNoDelay(true);

            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();

            // 加入socket 监听读流的线程
            ThreadUtils.execute(this);

        } catch (IOException e) {
            LogUtil.e(TAG, "socket connect error,e:" + LogUtil.objToString(e));
            close();
        }
    }

    /**
     * socket 发送流数据
     * */
    public boolean sendMsg(byte data[]){
        // Returns false before connect succeeds, after the read loop ends, or once the socket is
        // closed. A write error is logged and reported as false.
        if (outputStream == null|| isExit){
            return false;
        }
        if (socket.isClosed()){
            return false;
        }

        try {
            outputStream.write(data);
        } catch (IOException e) {
            LogUtil.e(TAG, "send socket msg error:" + LogUtil.objToString(e));
            return false;
        }

        return true;
    }


    @Override
    public void run() {
        while (!isExit){

            // A fresh buffer is allocated on every pass, and the slice is copied out before
            // decoding.
            byte msg[] = new byte[1024 * 4];
            try {
                if (inputStream!=null){
                    int len = inputStream.read(msg);
                    // A zero-length read is neither dispatched nor ends the loop; only -1 or an
                    // exception does.
                    if ( len > 0 ){
                        byte[] data = new byte[len];
                        System.arraycopy(msg, 0, data, 0, len);
                        String m = new String(data);

                        LogUtil.i(TAG, "socket receive msg:" + m);

                        // Runs on this reading thread, so any reply is written from here before
                        // the next read.
                        tranceReceive(m);
                    } else if (len == -1){
                        // 对端已关闭连接
                        isExit = true;
                    }
                }
            } catch (IOException e) {
                LogUtil.e(TAG,"socket read error:" + LogUtil.objToString(e));
                isExit = true;
            }

        }
        // Reached after every loop exit; closing the socket also closes its streams.
        close();
    }

    /**
     * 关闭socket，其输入输出流随之关闭
     * */
    private void close(){
        try {
            socket.close();
        } catch (IOException e) {
            LogUtil.e(TAG, "socket close error:" + LogUtil.objToString(e));
        }
    }


    /**
     * 对客户端发来的数据做响应处理
     */
    private void sendResponse(){

        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject responseObj = new JSONObject();
            responseObj.put("ResultCode", 0);
            responseObj.put("ErrorMsg", "success");
            jsonObject.put("Response", responseObj);

            sendMsg(jsonObject.toString().getBytes());
        } catch (JSONException e) {
            LogUtil.e(TAG, "send response msg error:" + LogUtil.objToString(e));
        }

    }

    /**
     * A chunk that is not JSON is logged as a warning and gets no reply. A missing TransCode
     * throws after the acknowledgement has already been sent.
     */
    private void tranceReceive(String msg){

        try {
            JSONObject obj = new JSONObject(msg);
            JSONObject request = obj.optJSONObject("Request");
            if (request == null){
                LogUtil.d(TAG, "request obj is null ,it is response");
                return;
            }

            // The acknowledgement goes out before any follow-up request, in the same order
            // SocketManager uses.
            sendResponse();

            String transCode = request.getString("TransCode");
            if (HttpDataType.getCodeFromType(HttpDataType.SOCKET_REGISTER).equals(transCode)){
                JSONObject sendObj = new JSONObject();
                TransCodeM102 requestModel = new TransCodeM102();
                // The manager posts this request to EventBus and replies with M103 data for bed
                // "1".
                requestModel.setBedNo("1");
                requestModel.setTransCode(HttpDataType.getCodeFromType(HttpDataType.SOCKET_CALL));
                Gson gson = new Gson();

                // Gson output is re-parsed so it can nest under "Request", giving
                // {"Request":{...,"TransCode":...}}, the shape SocketManager.message dispatches.
                sendObj.put("Request", new JSONObject(gson.toJson(requestModel)));
                sendMsg(sendObj.toString().getBytes());
            } else {
                LogUtil.d(TAG, "trans code:" + transCode + " not next");
            }

        } catch (JSONException e) {
            LogUtil.w(TAG, "receive json trance error");
        }
    }


}
