/*
 * Picks the quote connection for a position in the startup config's connection methods, after
 * sorting them by their sort value. Type "2" gives a new WebSocketConnection, and type "1" gives
 * Netty connection 0. A missing config, an empty list, an index out of range or any other type
 * falls through to Netty connection 0 with a warning.
 */
package com.brilaria.fastxtrend.module.netty;

import android.content.Context;

import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.entity.startup.StockConfigMethodObj;
import com.brilaria.fastxtrend.module.websocket.WebSocketConnection;
import com.brilaria.fastxtrend.tools.ListUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;
import logging.Logger;

public class SocketFactory {

    public static String TAG = "Factory-Socket";

    public static BaseSocketClient createConnection(Context context, int index) {
        StartupConfigObj startupConfigObj = ConfigManager.getInstance().getStartupConfig();
        if (startupConfigObj != null && startupConfigObj.getQuoConnMethods() != null) {
            // Collections.synchronizedList is a view, so sorting it reorders the config's own list
            // in place.
            List<StockConfigMethodObj> methods = Collections.synchronizedList(startupConfigObj.getQuoConnMethods());
            if (ListUtils.isNotEmpty(methods)) {
                synchronized (SocketFactory.class) {
                    try {
                        Collections.sort(methods, new Comparator<StockConfigMethodObj>() {
                            @Override
                            public int compare(StockConfigMethodObj o1, StockConfigMethodObj o2) {
                                return o1.getSort().compareTo(o2.getSort());
                            }
                        });
                    } catch (ConcurrentModificationException e) {
                    }
                }
                synchronized (SocketFactory.class){
                    for (int i = 0; i < methods.size(); i++) {
                        // The index is a position in the sorted list, not a sort value.
                        if (index == i) {
                            StockConfigMethodObj obj = methods.get(i);
                            if ("2".equals(obj.getType())) {
                                return new WebSocketConnection(context);
                            } else if ("1".equals(obj.getType())) {
                                // Type "1" returns connection 0 whatever the index.
                                return NettyConnectionManager.getInstance().getConnection(0);
                            }
                        }
                    }
                }
            }
        }
        // This is reached for no config, no methods, an index past the end, or a type other than
        // "1" or "2".
        Logger.warn(TAG, "啥情况，走到默认连接来了  index：" + index + "  " + startupConfigObj);
        return NettyConnectionManager.getInstance().getConnection(0);
    }
}
