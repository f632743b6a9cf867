/*
 * Holds one active quote socket client at a time, chosen by index through SocketFactory. Failing
 * over means disconnecting the current client and creating the one at another index. The index
 * runs from 0 to maxSocketCount - 1. That count defaults to 2 and is replaced by the number of
 * quote connection methods in the startup config when the singleton is built. initClient and
 * reconnect both go back to index 0, while switchSocket moves to a given index and passes on the
 * old server address. The other methods forward to the current client and do nothing while there
 * is none.
 */
package com.brilaria.fastxtrend.module.netty;

import android.content.Context;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.entity.startup.StockConfigMethodObj;

import java.util.List;
import logging.Logger;


public class SocketManager {
    String TAG = "Client-Socket";
    private int currentIndex = 0;
    private int maxSocketCount = 2;
    private BaseSocketClient currentClient;
    /**
     * Created on first call to getInstance. The constructor uses the application context, so the
     * context argument, including the null passed by getDefaultInstance, is not used.
     */
    private static SocketManager instance;

    @Deprecated
    public static SocketManager getInstance(Context context) {
        if (instance == null) instance = new SocketManager(MyApplication.getAppContext());
        return instance;
    }

    private SocketManager(Context context) {
        // The config is read only here. A later change to it alters the count only if
        // setSocketCount is called.
        StartupConfigObj obj = ConfigManager.getInstance().getStartupConfig();
        if (obj != null) {
            List<StockConfigMethodObj> methodObjs = obj.getQuoConnMethods();
            if (methodObjs != null) {
                // An empty list sets the count to 0. At index 0 that makes hasNextSocket false (0
                // < -1) and isLastSocket false (1 != 0).
                setSocketCount(methodObjs.size());
            }
        }
    }

    public void disconnectClient() {
        if (currentClient != null) currentClient.disconnect();
    }

    /**
     * Unlike initClient, this always replaces the client with a new one at index 0, even when the
     * current one is already there.
     */
    public void reconnect() {
        currentIndex = 0;
        if (currentClient != null) {
            Logger.log(TAG, "close 2");
            currentClient.disconnect();
        }

        currentClient = SocketFactory.createConnection(MyApplication.getAppContext(), currentIndex);
        currentClient.prepare();
        currentClient.setSocketIndex(currentIndex);
        Logger.log(TAG, "重连长链接 =0 ：" + currentIndex + " name:" + currentClient.getClass().getSimpleName());
    }

    /**
     * Returns "" rather than null when there is no client or no address yet.
     */
    public String getCurrentAddress() {
        if (currentClient == null || currentClient.getServerAddress() == null)
            return "";
        return currentClient.getServerAddress();
    }

    public void pauseClient() {
        if (currentClient != null) currentClient.pause();
    }

    public void resumeClient() {
        if (currentClient != null) currentClient.resume();
    }

    //初始化
    public void initClient() {
        // The index is reset before the check, so reuse is judged against index 0.
        currentIndex = 0;
        if (currentClient != null) {
            // An existing index-0 client is kept rather than rebuilt. If it has not authenticated,
            // it is paused.
            if (currentClient.getSocketIndex() == currentIndex) {
                Logger.log(TAG, "重新初始化和上一个相同就退出，不初始化了");
                if (!currentClient.isAuthenticated())
                    currentClient.pause();
                return;
            }
            Logger.log(TAG, "close 1");
            currentClient.disconnect();
        }

        currentClient = SocketFactory.createConnection(MyApplication.getAppContext(), currentIndex);
        currentClient.prepare();
        currentClient.setSocketIndex(currentIndex);
        Logger.log(TAG, "启动长链接 socketIndex： " + currentIndex + " name:" + currentClient.getClass().getSimpleName());
    }

    public void sendMessage(String content) {
        if (currentClient != null) {
            currentClient.sendMessage(content);
        }
    }

    public void switchSocket(int idx) {
        // Asking for the current index does nothing. With the default count of 2, switchSocket(1)
        // moves to the second client and switchSocket(2) goes through reconnect back to index 0.
        if (idx == currentIndex) return;
        if (idx >= maxSocketCount) { //超出最大数量后，抛弃所有连接，重头来
            reconnect();
            return;
        }
        // The address stays "" when there is no client. Otherwise it is read before disconnect, so
        // the new client can take it over.
        String address = "";
        this.currentIndex = idx;
        if (currentClient != null) {
            address = currentClient.getServerAddress();
            Logger.log(TAG, "close 3");
            currentClient.disconnect();
        }
        currentClient = SocketFactory.createConnection(MyApplication.getAppContext(), currentIndex);
        currentClient.prepare();
        currentClient.setSocketIndex(currentIndex);

        // Passed after prepare and setSocketIndex, so the new client already has its index when it
        // receives the address.
        currentClient.inheritAddress(address); //传递地址
        Logger.log(TAG, "切换长链接 +1：" + currentIndex + " name:" + currentClient.getClass().getSimpleName());
    }

    public void subscribe() {
        if (currentClient != null) currentClient.subscribe();
    }

    public void unsubscribe() {
        if (currentClient != null) currentClient.unsubscribe();
    }

    public void sendOptionalList(List<Optional> optionalList) {
        if (currentClient != null) currentClient.sendOptionalList(optionalList);
    }

    public void sendOptional(Optional optional) {
        if (currentClient != null) currentClient.sendOptional(optional);
    }

    public boolean isCurrentClientAvailable() {
        if (currentClient != null) {
            return currentClient.isAvailable();
        } else {
            return false;
        }
    }

    public static SocketManager getDefaultInstance() {
        return getInstance(null);
    }

    public int getSocketIndex() {
        return currentIndex;
    }

    public boolean isFirstSocket() {
        return currentIndex == 0;
    }

    /**
     * With a count of 2, index 0 has a next socket and index 1 is the last.
     */
    public boolean hasNextSocket() {
        return currentIndex < (maxSocketCount - 1);
    }

    public boolean isLastSocket() {
        return currentIndex + 1 == maxSocketCount;
    }

    /**
     * currentIndex is not adjusted, so an index at or beyond the new count stays in place until
     * the next switch or reset.
     */
    public void setSocketCount(int socketCount) {
        this.maxSocketCount = socketCount;
    }
}
