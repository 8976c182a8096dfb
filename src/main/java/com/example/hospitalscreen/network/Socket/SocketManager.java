/*
 * Joins the listening server to the per-connection clients. The constructor builds a SocketServer
 * on port 8100, startService runs it once on a pool thread, and socketConnect starts a
 * SocketClient thread for each accepted socket, using the supplied callback or this manager. As
 * the client callback, it sends a registration request carrying the device MAC, retrying every
 * second. It also parses each received chunk into one or more JSON objects and answers every
 * object that has a "Request" key with a success Response. For the SOCKET_CALL code it posts the
 * parsed TransCodeM102 to EventBus, remembers that client and sends TransCodeM103 data for the
 * same bed number.
 */
package com.example.hospitalscreen.network.Socket;

import com.example.hospitalscreen.entrys.network.TransCodeM102;
import com.example.hospitalscreen.entrys.network.TransCodeM103;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.NetworkRequest;
import com.example.hospitalscreen.utils.GlobalConfig;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.google.gson.Gson;
import com.zhou.logutils.LogUtil;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SocketManager implements SocketServer.Callback,SocketClient.Callback{

    private String TAG = "SocketManager";

    /**
     * Only startService sets this and nothing here clears it, so one manager starts its server at
     * most once.
     */
    private boolean serverIsStart = false;

    /**
     * socket 服务的端口号
     * */
    private int port = 8100;

    /**
     * socket服务端
     */
    private SocketServer socketServer;

    /**
     * 客户端回调
     */
    private SocketClient.Callback clientCallback;

    /**
     * 连接客户端
     */
    private SocketClient socketClient;


    /**
     * A null clientCallback makes this manager handle client events itself. The server is built
     * here but does not run until startService.
     */
    public SocketManager(SocketClient.Callback clientCallback){
        this.clientCallback = clientCallback;

        this.socketServer = new SocketServer(port, this);
    }

    /**
     * 绑定端口，创建socket server
     * */
    public synchronized void startService(){
        // The synchronized check-and-set keeps concurrent callers from starting a second server
        // thread.
        if (serverIsStart){
            LogUtil.e(TAG, "socket server is start");
            return;
        }

        ThreadUtils.execute(socketServer);
        serverIsStart = true;
    }

    /**
     * 主动下发数据给医护平台
     */
    public synchronized void sendM103Data(String bedNo){

        // Sends {"Request": <M103 JSON>}. If the parse fails, the exception is printed and the
        // still-empty object "{}" is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Request", new JSONObject(getM103Data(bedNo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stays null until requestTrans handles a call request. The result of sendMessage is
        // ignored here.
        if (socketClient != null){
            socketClient.sendMessage(jsonObject.toString().getBytes());
        }

    }


    @Override
    public void initServer() {
        LogUtil.i(TAG,"socket serve init");

        // The delayed task only logs after 1000 ms; the server's accept loop does not wait for it.
        ThreadUtils.executeDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "delay test socket");
            }
        }, 1000);

    }

    @Override
    public void socketConnect(ServerSocket server, Socket client) {

        LogUtil.d(TAG, "socket server has client connect");
        // Each connection reads on its own pool thread. The client is not stored here; only
        // requestTrans records it.
        ThreadUtils.execute(new SocketClient(client, clientCallback == null ? this : clientCallback));
    }

    @Override
    public void closeServer() {
        LogUtil.e(TAG,"socket serve close");
    }

    @Override
    public void initClient(SocketClient client) {

        LogUtil.d(TAG, "socket client init");

        HashMap<String, Object> param = new HashMap<>();

        param.put("ClientMac", GlobalConfig.instance.deviceMac);
        String msg = NetworkRequest.getRequestJsonFromMap(HttpDataType.getCodeFromType(HttpDataType.SOCKET_REGISTER), param);

        // Sending happens off the client's thread, so its read loop starts without waiting. If the
        // write fails while the client is still running, this same Runnable is rescheduled after
        // 1000 ms; it stops once a write succeeds or the client has exited.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = client.sendMessage(msg.getBytes());
                if (client.isExit()){
                    LogUtil.i(TAG, "socket client exit,can not send M101 msg");
                    return;
                }
                if (!isSuccess){
                    LogUtil.e(TAG, "send register message faild,msg:" + msg);
                    ThreadUtils.executeDelayed(this, 1000);
                } else {
                    LogUtil.d(TAG, "send register message success");
                }
            }
        });

    }

    @Override
    public void message(SocketClient client, byte[] msg) {

        LogUtil.d(TAG, "socket client receive message");

        // Decodes with the platform default charset.
        String data = new String(msg);
        LogUtil.v(TAG, "receive socket msg:" + data);

        try {
            // 一次读到的数据可能含有多条消息，例如应答后紧跟请求
            JSONTokener tokener = new JSONTokener(data);
            // For example, the chunk {"Response":{...}}{"Request":{...}} yields two objects: the
            // first is only logged, and the second is acknowledged and dispatched. A JSONException
            // abandons the rest of the chunk.
            while (tokener.more()) {
                JSONObject jsonObject = new JSONObject(tokener);
                JSONObject requestMsg = jsonObject.optJSONObject("Request");

                if (requestMsg == null){
                    LogUtil.d(TAG,"requestObj is null:" + jsonObject + " ,it is response");
                }

                if (requestMsg != null){
                    // The acknowledgement is written before the request is handled, so for a call
                    // request the peer receives the Response before the M103 request.
                    sendResponse(client);
                    requestTrans(client, requestMsg);
                }
            }

        } catch (JSONException e) {
            LogUtil.e(TAG, "from msg get request error,e:" + LogUtil.objToString(e));
        }

    }

    @Override
    public void closeClient() {
        LogUtil.i(TAG,"socket client close");
    }

    /**
     * 对客户端发来的数据做响应处理
     */
    private void sendResponse(SocketClient client){

        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject responseObj = new JSONObject();
            // Always reports code 0 and "success", whatever requestTrans later does with the
            // request.
            responseObj.put("ResultCode", 0);
            responseObj.put("ErrorMsg", "success");
            jsonObject.put("Response", responseObj);

            client.sendMessage(jsonObject.toString().getBytes());
        } catch (JSONException e) {
            LogUtil.e(TAG, "send response msg error:" + LogUtil.objToString(e));
        }

    }

    /**
     * Uses the same lock as sendM103Data, which it re-enters, so recording the client and sending
     * the reply happen without another sendM103Data interleaving.
     */
    private synchronized void requestTrans(SocketClient client, JSONObject object){
        Gson gson = new Gson();
        try {
            // A missing TransCode throws JSONException, which is logged, and nothing is
            // dispatched.
            String transCode = object.getString("TransCode");
            if (HttpDataType.getCodeFromType(HttpDataType.SOCKET_CALL).equals(transCode)){

                // Gson maps the whole request object onto TransCodeM102 by field names.
                TransCodeM102 data = gson.fromJson(object.toString(), TransCodeM102.class);

                EventBus.getDefault().post(data);

                // Later sendM103Data calls go to the most recent client that sent a call request.
                socketClient = client;
                sendM103Data(data.getBedNo());

                LogUtil.i(TAG, "send request result");

            } else {
                LogUtil.e(TAG, "can not find trans code,req msg:" + object);
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "request data trans error:" + LogUtil.objToString(e));
        }

    }

    /**
     * Gson serializes the receive code and bed number into a JSON string, which sendM103Data
     * re-parses to nest under "Request".
     */
    private String getM103Data(String bedNo){

        TransCodeM103 data = new TransCodeM103();
        data.setTransCode(HttpDataType.getCodeFromType(HttpDataType.SOCKET_RECEIVE));
        data.setBedNo(bedNo);

        Gson gson = new Gson();
        return gson.toJson(data);
    }

}
