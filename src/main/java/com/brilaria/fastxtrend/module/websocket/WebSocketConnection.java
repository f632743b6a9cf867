/*
 * Manages one WebSocket quote connection inside the SocketManager rotation. prepare() picks the
 * startup-config entry of type "2", sets inited and opens a client on a background thread. A
 * shared main-looper handler runs two repeating checks. The idle check sends heartbeats and asks
 * SocketManager to reconnect when no response has been recorded for three timeouts. The connected
 * check posts an extra-time event when the last send time is stale. A failed attempt schedules a
 * delayed pause() retry up to five times, then hands over to the next socket or a full reconnect.
 */
package com.brilaria.fastxtrend.module.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.entity.startup.StockConfigMethodObj;
import com.brilaria.fastxtrend.module.netty.BaseSocketClient;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.tools.ListUtils;

import netty.NettyEvent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.net.URI;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.java_websocket.client.WebSocketClient;
import logging.Logger;

public class WebSocketConnection extends BaseSocketClient {
    /**
     * The idle check repeats every 30000 ms and the connected check every 15000 ms (timeoutMs /
     * 2); with the factor of 3, the reconnect threshold is 90000 ms.
     */
    private static long timeoutMs = 30000L;
    private static int HEARTBEAT_TIMEOUT_FACTOR = 3;
    /**
     * Static and shared by all instances. Each constructor rebinds it, so messages reach only the
     * most recently created connection, held weakly.
     */
    public static MessageHandler handler;

    String logTag = "WSWeb-Socket";
    Context context;
    TradeWebSocketClient webSocketClient;

    private boolean inited = false;
    /**
     * Both are set from outside; while lastTcpResTime is still zero, the first idle check sees a
     * gap above 90000 ms and asks for a reconnect.
     */
    private long lastTcpTime = 0, lastTcpResTime = 0;
    /**
     * Position of this socket in SocketManager's list; switchConnection asks the manager to move
     * to index + 1.
     */
    private int index = 0;
    /**
     * True from client creation until sendAuth runs; isConnected() reports it.
     */
    private boolean connecting = false;

    /**
     * Last code string sent or inherited; disconnect() resends it on non-first sockets and
     * resume() clears it.
     */
    private String codes;
    private StockConfigMethodObj startupConfig;

    public WebSocketConnection(Context applicationContext) {
        super();
        context = applicationContext;
        if(handler == null){
            handler = new MessageHandler();
        }
        handler.setSocket(this);
        Logger.info(logTag, "创建长链接 webSocket ");
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public void setLastTcpTime(long lasteTcpTime) {
        this.lastTcpTime = lasteTcpTime;
    }

    public void setStartupConfig(StockConfigMethodObj startupConfig) {
        this.startupConfig = startupConfig;
    }

    /**
     * The cast throws ClassCastException for any client that is not a TradeWebSocketClient.
     */
    public void setWebSocketClient(WebSocketClient webSocketClient) {
        // 保存传入的连接
        this.webSocketClient = (TradeWebSocketClient) webSocketClient;
    }


    /**
     * If the manager has another socket, this one is reset through connect() before the manager
     * switches to index + 1. If this is the last socket, the manager reconnects from the start;
     * otherwise nothing happens.
     */
    public void switchConnection(String tag) {
        boolean next = SocketManager.getDefaultInstance().hasNextSocket();
        boolean isLast = SocketManager.getDefaultInstance().isLastSocket();
        Logger.debug(logTag, "ws 是什么原因导致要切换链接客户端 tag："+tag+" > " + next + " last:" + isLast);
        if (next) {
            Logger.debug(logTag, "close 5");
            connect();
            SocketManager.getDefaultInstance().switchSocket(index + 1);
        } else if (isLast) {
            SocketManager.getDefaultInstance().reconnect();
        }
    }

    /**
     * Bound to the main looper, so dispatchMessage and both repeating checks always run on the
     * main thread.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<WebSocketConnection> socketRef;

        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        public void setSocket(WebSocketConnection socket) {
            this.socketRef = new WeakReference<>(socket);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // A message that arrives before setSocket, or after the connection was collected, is
            // dropped.
            if (socketRef == null) return;
            WebSocketConnection socket = socketRef.get();
            if (socket == null) return;

            socket.dispatchMessage(msg);
        }
    }

    /**
     * Handles the idle heartbeat loop, the connected staleness loop and the delayed retry posted
     * by canRetry.
     */
    public void dispatchMessage(@NonNull Message msg) {
        int what = msg.what;
        if(what == STATUS_IDLE){
            Logger.error(logTag,"心跳检测1");
            //重连
            if(System.currentTimeMillis() - lastTcpResTime > timeoutMs * HEARTBEAT_TIMEOUT_FACTOR){
                Logger.error(logTag,"重新连接");
                cancelHeartbeat();
                Logger.debug(logTag, "启动创建连接 start 3" );
                SocketManager.getDefaultInstance().reconnect();
                return;
            }

            // A send gap of at least 15000 ms posts the extra-time event, but the heartbeat is
            // still sent.
            if (System.currentTimeMillis() - lastTcpTime >= timeoutMs / 2) {
                Logger.error(logTag,"开启刷新 心跳");
                postExtraTimeEvent("impl 1");
            }

            sendHeartbeat();

            // The hasMessages guard keeps at most one pending idle message, so repeated triggers
            // do not stack loops.
            if (!handler.hasMessages(STATUS_IDLE)) {
                handler.sendEmptyMessageDelayed(STATUS_IDLE, timeoutMs);
            }
        }else if(what == STATUS_CONNECTED){
            long currMs = System.currentTimeMillis();
            boolean timeOut = currMs - lastTcpTime >= timeoutMs / 2;
            Logger.error(logTag,"15s 轮询检测是否存有长连接行情超时 timeOut："+timeOut+" currMs:"+currMs+" lasteTcpTime:"+lastTcpTime);

            // The loop reschedules itself before checking; cancelHeartbeat does not stop it, only
            // connect() does.
            if (!handler.hasMessages(STATUS_CONNECTED)) {
                handler.sendEmptyMessageDelayed(STATUS_CONNECTED, timeoutMs / 2);
            }
            //行情
            if (timeOut) {
                Logger.error(logTag,"开启刷新 超时");
                postExtraTimeEvent("impl 2");
            }
        }else if(what == MAX_SOCKET_COUNT){
            // Fires 5000 ms after canRetry, reopening through pause().
            pause();
        }
    }

    @Override
    public void connect(){
        try {
            if(webSocketClient != null && webSocketClient.isOpen()){
                webSocketClient.close();
            }

            startupConfig = null;
            inited = false;
            handler.removeMessages(STATUS_IDLE);
            handler.removeMessages(STATUS_CONNECTED);
            handler.removeMessages(MAX_SOCKET_COUNT);
        }catch (Exception e){
            // If close() throws, the resets after it are skipped and the exception is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
        // On any socket but the first, the saved codes are resent so the subscription carries
        // over; an empty string sends nothing.
        boolean firstSocket = SocketManager.getDefaultInstance().isFirstSocket();
        Logger.debug(logTag,"netty 连接成功发送："+ firstSocket +" - codes:"+ codes);
        if(!firstSocket){
            if(!TextUtils.isEmpty(codes)) {
                sendMessage(codes);
            }
        }
    }

    @Override
    public void prepare() {
        Logger.debug(logTag, "启动创建连接 init" );
        StartupConfigObj startupConfigObj = ConfigManager.with(context).getStartupConfig();
        // With no startup config, a load is requested and the method returns; a later prepare()
        // call must retry.
        if(startupConfigObj == null){
            ConfigManager.getInstance().loadStartupConfig();
            return;
        }

        if(ListUtils.isEmpty(startupConfigObj.getQuoConnMethods())){
            return;
        }

        // The first entry of type "2" wins. If none matches, startupConfig keeps any earlier
        // value.
        for(StockConfigMethodObj configMethodObj:startupConfigObj.getQuoConnMethods()){
            if("2".equals(configMethodObj.getType())){
                startupConfig = configMethodObj;
                break;
            }
        }

        if(startupConfig == null){
            return;
        }

        // inited becomes true only once a usable entry is known; isAvailable() returns it.
        inited = true;
        Logger.debug(logTag, "启动创建连接 start 1" );
        connectAsync();
    }

    @Override
    public void pause() {
        // Not inited means no config yet, so the full prepare() runs; otherwise a client is opened
        // only when none is open.
        if(!isAvailable()){
            Logger.debug(logTag, "启动创建连接 start 33" );
            prepare();
        }else {
            if(webSocketClient == null || !webSocketClient.isOpen()){
                Logger.debug(logTag, "启动创建连接 start 2" );
                connectAsync();
            }
        }
    }

    @Override
    public void resume() {
        if (webSocketClient == null) {
            return;
        }
        // Clears the saved codes and sends an empty code list over the open client.
        codes = "";
        WebSocketMessageSender.sendEmptyCodes(webSocketClient);
    }

    /**
     * Counts consecutive failed attempts and is reset to 0 whenever setLastTcpResTime records a
     * response.
     */
    private int retryCount = 0;

    /**
     * 是否可以重连，每 5s 重连一次，重连 5 次后转其他方式
     */
    public boolean canRetry() {
        // Example: failures seen at counts 0 to 4 each schedule a retry 5000 ms later and return
        // true. The sixth failure finds 5 and returns false, so the caller switches connection.
        // removeMessages keeps a single pending retry.
        if (retryCount < 5) {
            handler.removeMessages(MAX_SOCKET_COUNT);
            handler.sendEmptyMessageDelayed(MAX_SOCKET_COUNT, 5 * 1000);
            Logger.debug(logTag, "重连第几次：" + retryCount);
            retryCount++;
            return true;
        }
        return false;
    }

    public void postExtraTimeEvent(String tag) {
        // Posts a successful NettyResponse of type "TYPE_NORES_EXTRATIME", wrapped in a
        // NettyEvent, on the default EventBus.
        NettyResponse<Optional> response = new NettyResponse<>();
        response.setSuccess(true);
        response.setType("TYPE_NORES_EXTRATIME");
        EventBus.getDefault().post(new NettyEvent(response));
    }

    public void setLastTcpResTime(long lastTcpResTime) {
        this.lastTcpResTime = lastTcpResTime;
        retryCount = 0;
    }

    public void startHeartbeat() {
        // Starts each loop at once unless one is already pending; each message then reschedules
        // itself.
        if (!handler.hasMessages(STATUS_IDLE)) {
            handler.sendEmptyMessage(STATUS_IDLE);
        }
        if (!handler.hasMessages(STATUS_CONNECTED)) {
            handler.sendEmptyMessage(STATUS_CONNECTED);
        }
    }

    public void cancelHeartbeat() {
        handler.removeMessages(STATUS_IDLE);
    }

    public long getLastTcpResTime() {
        return lastTcpResTime;
    }

    public void sendAuth() {
        if (webSocketClient == null) {
            return;
        }
        // startupConfig must be set here, since getK() is called without a null check; connecting
        // is cleared even if nothing was sent.
        WebSocketMessageSender.sendConnect(webSocketClient, startupConfig.getK());
        connecting = false;
    }

    public void sendHeartbeat() {
        if (webSocketClient == null) {
            return;
        }
        WebSocketMessageSender.sendHeartbeat(webSocketClient);
    }

    public void connectAsync() {
        Logger.debug(logTag, "进入重连" );
        // No config or an already open client means nothing to do; each other call starts a new
        // thread.
        if (startupConfig == null) {
            return;
        }
        if (webSocketClient != null && webSocketClient.isOpen()) {
            return;
        }
        new Thread() {
            public void run() {
                connectSocket();
            }
        }.start();
    }

    /**
     * synchronized so threads from repeated connectAsync calls run one at a time; later ones see
     * the open client and return.
     */
    private synchronized void connectSocket() {
        if (webSocketClient != null && webSocketClient.isOpen()) {
            return;
        }

        try{
            Logger.debug(logTag, "启动创建连接 :" + startupConfig.getUrl() );
            URI uri = URI.create(startupConfig.getUrl());
            // A fresh client is built on every attempt, with the OkHttp-backed DNS resolver and a
            // back reference to this connection.
            webSocketClient = new TradeWebSocketClient(uri);
            webSocketClient.setDnsResolver(new WebSocketDnsResolver());
            webSocketClient.setSocketManager(this);
            webSocketClient.setContext(context);
            connecting = true;

            // Blocks this background thread until the handshake finishes; the result is only
            // logged.
            boolean reqState = webSocketClient.connectBlocking();
            Logger.debug(logTag, ">>>> connect + conBlock:" + reqState );

            String hostName = uri.getHost();
            Logger.debug(logTag, ">>>> connect hostName:" + hostName );
            // For TLS sockets, the URI host is checked against the session with the platform
            // default HostnameVerifier; a mismatch throws into the handler below.
            if (webSocketClient.getSocket() instanceof SSLSocket) {
                HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                SSLSession session = ((SSLSocket)webSocketClient.getSocket()).getSession();
                if (!hostnameVerifier.verify(hostName, session)) {
                    Logger.error(logTag,"Expected " + hostName + ", found " + session.getPeerPrincipal());
                    throw new SSLHandshakeException("Expected " + hostName + ", found " + session.getPeerPrincipal());
                } else {
                    Logger.info(logTag,"Success");
                }
            }

        }catch (SSLHandshakeException e){
            // Each failure path posts the extra-time event and either schedules a retry or, after
            // five, switches connection; only the TLS path closes the client.
            if(webSocketClient != null) {
                webSocketClient.close();
            }
            postExtraTimeEvent("exception 5");
            if(!canRetry()){
                switchConnection("exception 5");
            }
        }catch (InterruptedException e) {
            e.printStackTrace();
            postExtraTimeEvent("imp 3");
            if(!canRetry()){
                switchConnection("imp 3");
            }
        }catch (Exception e){
            e.printStackTrace();
            postExtraTimeEvent("imp 4");
            if(!canRetry()){
                switchConnection("imp 4");
            }
        }
    }

    @Override
    public String getServerAddress() {
        // Returns the saved code string, the same value inheritAddress stores.
        return codes;
    }

    @Override
    public boolean isConnected() {
        return connecting;
    }

    @Override
    public boolean isAvailable() {
        return inited;
    }

    @Override
    public boolean isAuthenticated() {
        // True whenever the client is open, whether or not sendAuth has run.
        return webSocketClient != null && webSocketClient.isOpen();
    }

    @Override
    public void inheritAddress(String address) {
        // Only stores the codes; disconnect() or sendMessage sends them later.
        codes = address;
    }

    @Override
    public void sendMessage(String msg) {
        // With no open client, a reconnect starts through pause() and msg is not stored.
        if (webSocketClient == null || !webSocketClient.isOpen()) {
            pause();
        } else {
            this.codes = msg;
            Logger.error(logTag,"codes==="+msg);
            WebSocketMessageSender.sendCodes(webSocketClient, codes);
        }
    }

    @Override
    public void subscribe() {
        if (webSocketClient == null || !webSocketClient.isOpen()) {
            pause();
        } else {
            // Both subscribe and unsubscribe send an "up" message, or start a reconnect when the
            // client is closed.
            WebSocketMessageSender.sendUp(webSocketClient);
        }

    }

    @Override
    public void unsubscribe() {
        if (webSocketClient == null || !webSocketClient.isOpen()) {
            pause();
        } else {
            WebSocketMessageSender.sendUpAgain(webSocketClient);
        }
    }

    @Override
    public void setSocketIndex(int index) {
        this.index = index;
    }

    @Override
    public int getSocketIndex() {
        return index;
    }

    public long getLastTcpTime() {
        return lastTcpTime;
    }

    public StockConfigMethodObj getStartupConfig() {
        return startupConfig;
    }

    public WebSocketClient getWebSocketClient() {
        return webSocketClient;
    }
}
