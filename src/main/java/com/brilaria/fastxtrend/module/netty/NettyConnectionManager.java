package com.brilaria.fastxtrend.module.netty;

import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.entity.startup.StartupObj;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import logging.Logger;
import netty.NettyEvent;

/**
 * The Netty quote connection (quoConnMethods type "1"): a TCP channel to the startup config's ip
 * and port whose frames end in "$_". NettySocketHandler reads the frames; this class opens the
 * channel, sends the connect, subscription and heartbeat frames through NettySocketUtil, watches
 * the heartbeat and quote times, and reconnects (up to 5 tries, then the next socket).
 */
public class NettyConnectionManager extends BaseSocketClient {
    private static final String TAG = "Netty-Socket";
    /** Heartbeat every 30 s; 90 s without any frame reconnects; 15 s without a quote posts the extra-time event. */
    private static final long TIMEOUT_MS = 30000L;
    private static final int HEARTBEAT_TIMEOUT_FACTOR = 3;
    private static final int MAX_RETRY = 5;
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;

    private static NettyConnectionManager instance;
    private final Map<Integer, NettyConnectionManager> connections = new HashMap<>();
    private final EventLoopGroup group = new NioEventLoopGroup(1);

    private volatile Channel channel;
    private volatile boolean connecting;
    private volatile boolean authenticated;
    private volatile boolean shutdown;
    private boolean inited;
    private String host;
    private int port;
    private String k;
    private String codes;
    private int index;
    private int retryCount;
    private volatile long lastHeartbeatTime;
    private volatile long lastMessageTime;
    private ScheduledFuture<?> heartbeatTask;
    private ScheduledFuture<?> quoteCheckTask;

    public static synchronized NettyConnectionManager getInstance() {
        if (instance == null) instance = new NettyConnectionManager();
        return instance;
    }

    /** The shared Netty connection for a slot of the connection methods. */
    public synchronized NettyConnectionManager getConnection(int index) {
        NettyConnectionManager connection = index == 0 ? this : connections.get(index);
        if (connection == null) {
            connection = new NettyConnectionManager();
            connections.put(index, connection);
        }
        return connection;
    }

    /** Reads ip, port and k from the startup config and opens the channel. */
    @Override
    public void prepare() {
        shutdown = false;
        StartupConfigObj startupConfigObj = ConfigManager.getInstance().getStartupConfig();
        if (startupConfigObj == null) {
            ConfigManager.getInstance().loadStartupConfig();
            return;
        }
        StartupObj config = startupConfigObj.getConfig();
        if (config == null || TextUtils.isEmpty(config.getIp()) || config.getPort() <= 0) {
            return;
        }
        host = config.getIp();
        port = config.getPort();
        k = config.getK();
        inited = true;
        open();
    }

    private synchronized void open() {
        if (shutdown || connecting || isConnected()) return;
        connecting = true;
        Logger.debug(TAG, "connect " + host + ":" + port);
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new DelimiterBasedFrameDecoder(MAX_FRAME_LENGTH,
                                Unpooled.copiedBuffer("$_", StandardCharsets.UTF_8)));
                        ch.pipeline().addLast(new StringDecoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(new StringEncoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(new NettySocketHandler(MyApplication.getAppContext(), NettyConnectionManager.this));
                    }
                });
        bootstrap.connect(host, port).addListener((ChannelFuture future) -> {
            connecting = false;
            if (future.isSuccess()) {
                channel = future.channel();
                lastHeartbeatTime = lastMessageTime = System.currentTimeMillis();
            } else {
                Logger.warn(TAG, "connect failed: " + future.cause());
                postExtraTimeEvent();
                reconnect("connect failed");
            }
        });
    }

    /** Sends the connect frame; the server's "connect" reply calls onConnectSuccess. */
    @Override
    public void connect() {
        NettySocketUtil.sendConnect(channel, k);
    }

    /** The server accepted the connect: start the heartbeat and send the codes held from before. */
    public void onConnectSuccess() {
        authenticated = true;
        retryCount = 0;
        startHeartbeat();
        if (!TextUtils.isEmpty(codes)) {
            NettySocketUtil.sendRtcCodes(channel, codes);
        }
    }

    public void updateHeartbeatTime(long time) {
        lastHeartbeatTime = time;
    }

    public void updateMessageTime(long time) {
        lastMessageTime = time;
    }

    private synchronized void startHeartbeat() {
        stopHeartbeat();
        heartbeatTask = group.scheduleAtFixedRate(() -> {
            if (System.currentTimeMillis() - lastHeartbeatTime > TIMEOUT_MS * HEARTBEAT_TIMEOUT_FACTOR) {
                Logger.error(TAG, "no frame for " + TIMEOUT_MS * HEARTBEAT_TIMEOUT_FACTOR + " ms, reconnect");
                Channel c = channel;
                if (c != null) c.close(); // channelInactive reconnects
                return;
            }
            NettySocketUtil.sendHeartbeat(channel);
        }, TIMEOUT_MS, TIMEOUT_MS, TimeUnit.MILLISECONDS);
        quoteCheckTask = group.scheduleAtFixedRate(() -> {
            if (System.currentTimeMillis() - lastMessageTime >= TIMEOUT_MS / 2) {
                postExtraTimeEvent();
            }
        }, TIMEOUT_MS / 2, TIMEOUT_MS / 2, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopHeartbeat() {
        if (heartbeatTask != null) heartbeatTask.cancel(false);
        if (quoteCheckTask != null) quoteCheckTask.cancel(false);
        heartbeatTask = quoteCheckTask = null;
    }

    /** Tells the screens that no quote came in time, so they load by HTTP. */
    private void postExtraTimeEvent() {
        NettyResponse<Optional> response = new NettyResponse<>();
        response.setSuccess(true);
        response.setType(NettySocketUtil.NO_RESPONSE_EXTRA_TIME);
        EventBus.getDefault().post(new NettyEvent(response));
    }

    /** Drops the channel after it went inactive or failed; the handler then calls reconnect unless shut down. */
    public synchronized void disconnect(String tag) {
        Logger.debug(TAG, "disconnect " + tag);
        authenticated = false;
        stopHeartbeat();
        Channel c = channel;
        channel = null;
        if (c != null && c.isOpen()) c.close();
    }

    public boolean isShutdown() {
        return shutdown;
    }

    /** Tries again in 5 s; after 5 failed tries hands over to the next socket, or starts over from the first. */
    public void reconnect(String tag) {
        if (shutdown) return;
        if (retryCount < MAX_RETRY) {
            retryCount++;
            Logger.debug(TAG, "reconnect " + tag + " try " + retryCount);
            group.schedule(this::open, 5, TimeUnit.SECONDS);
            return;
        }
        retryCount = 0;
        SocketManager manager = SocketManager.getDefaultInstance();
        if (manager.hasNextSocket()) {
            manager.switchSocket(index + 1);
        } else {
            manager.reconnect();
        }
    }

    /** Closed by SocketManager: no reconnect follows. */
    @Override
    public void disconnect() {
        shutdown = true;
        disconnect("manager");
    }

    /** Opens the channel again if it is not open. */
    @Override
    public void pause() {
        if (!isAvailable()) {
            prepare();
        } else if (!isConnected()) {
            shutdown = false;
            open();
        }
    }

    /** Clears the subscription (empty codes). */
    @Override
    public void resume() {
        codes = "";
        NettySocketUtil.sendRtc(channel);
    }

    @Override
    public boolean isAvailable() {
        return inited;
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated && isConnected();
    }

    @Override
    public void subscribe() {
        if (!isConnected()) pause();
        else NettySocketUtil.sendUpWithCurrency(channel);
    }

    @Override
    public void unsubscribe() {
        if (!isConnected()) pause();
        else NettySocketUtil.sendUpWithCurrencyAlt(channel);
    }

    /** Subscribes to the codes; they are kept and sent again after a reconnect. */
    @Override
    public void sendMessage(String codes) {
        this.codes = codes;
        if (!isConnected()) pause();
        else if (authenticated) NettySocketUtil.sendRtcCodes(channel, codes);
    }

    @Override
    public boolean isConnected() {
        Channel c = channel;
        return c != null && c.isActive();
    }

    /** As on the WebSocket connection, the address slot holds the subscription codes. */
    @Override
    public String getServerAddress() {
        return codes;
    }

    @Override
    public void inheritAddress(String address) {
        codes = address;
    }

    @Override
    public void setSocketIndex(int idx) {
        index = idx;
    }

    @Override
    public int getSocketIndex() {
        return index;
    }
}
