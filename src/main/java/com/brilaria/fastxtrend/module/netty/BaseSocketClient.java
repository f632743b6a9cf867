/*
 * Sets the contract every quote socket client follows: a lifecycle (prepare, connect, pause,
 * resume, disconnect), subscription, and state queries that SocketManager drives by socket index.
 * The two concrete helpers turn Optional entries into one code string through NettySocketUtil and
 * pass it to sendMessage.
 */
package com.brilaria.fastxtrend.module.netty;

import com.brilaria.fastxtrend.entity.Optional;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSocketClient {
    public static int STATUS_IDLE = 0;
    public static int STATUS_CONNECTED = 1;
    /**
     * SocketManager keeps its own count, from its default or the startup config, and does not read
     * this value.
     */
    public static int MAX_SOCKET_COUNT = 4;

    abstract public void setSocketIndex(int idx);

    abstract public int getSocketIndex();

    abstract public void prepare();

    abstract public void pause();

    abstract public void resume();

    abstract public void disconnect();

    abstract public boolean isAvailable();

    abstract public boolean isAuthenticated();

    abstract public void connect();

    abstract public void subscribe();

    abstract public void unsubscribe();

    abstract public void sendMessage(String codes);

    abstract public boolean isConnected();

    abstract public String getServerAddress();

    abstract public void inheritAddress(String address);

    /**
     * A null list is ignored. An empty list is still joined and sent.
     */
    public void sendOptionalList(List<Optional> optionalList) {
        if (optionalList == null)
            return;

        String codes = NettySocketUtil.joinOptionalKeys(optionalList);
        sendMessage(codes);
    }

    /**
     * Wraps the single entry in a list so it takes the same join path. There is no null check, so
     * a null entry is passed to the join.
     */
    public void sendOptional(Optional optional) {
        List<Optional> list = new ArrayList<>();
        list.add(optional);
        String codes = NettySocketUtil.joinOptionalKeys(list);
        sendMessage(codes);
    }
}
