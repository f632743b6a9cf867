package com.brilaria.fastxtrend.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilaria.fastxtrend.entity.ReqInterfaceObj;
import com.brilaria.fastxtrend.entity.response.CommonResponse4List;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;

import java.io.IOException;

import logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Holds the two server configurations: the startup config (/news/api/startup/init/v4: quote
 * connection methods, module switches, k-line periods, captcha settings) and the app config of the
 * logged-in user (/news/api/startup/common). Once the startup config has loaded the quote
 * connection is started, since it is chosen from the config's quoConnMethods.
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";
    static final String STARTUP_CONFIG_PATH = "/news/api/startup/init/v4";
    /** The interface list served by the allocation host: API, quote and static hosts per country. */
    static final String INTERFACE_LIST_PATH = "/interface/list";

    public interface StartupConfigCallback {
        void onSuccess(StartupConfigObj obj);

        void onFailure();
    }

    private static final ConfigManager instance = new ConfigManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile StartupConfigObj startupConfig;
    private volatile AppConfigInfo appConfigInfo;

    public static ConfigManager getInstance() {
        return instance;
    }

    /** The context is not needed: the config is one for the app. */
    public static ConfigManager with(Context context) {
        return instance;
    }

    public StartupConfigObj getStartupConfig() {
        return startupConfig;
    }

    /**
     * Whether the trade screen's novice guide shows its close / skip control. The startup config
     * carries no switch for it, so the guide can always be left.
     */
    public boolean isGuideClosable() {
        return true;
    }

    public AppConfigInfo getAppConfigInfo() {
        return appConfigInfo;
    }

    public void setAppConfigInfo(AppConfigInfo appConfigInfo) {
        this.appConfigInfo = appConfigInfo;
    }

    /** Loads the startup config; the callback (may be null) hears the outcome. */
    public void fetchStartupConfig(final StartupConfigCallback callback) {
        HttpHelper.enqueue(STARTUP_CONFIG_PATH, new JsonCallback<StartupConfigObj>() {
            @Override
            public void onResult(HttpResponse<StartupConfigObj> res) {
                final StartupConfigObj config = res.isSuccess() ? res.getData() : null;
                if (config != null) {
                    config.initOptionTradeCycleList();
                    startupConfig = config;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (config != null) {
                            SocketManager.getDefaultInstance().initClient();
                        }
                        if (callback == null) {
                            return;
                        }
                        if (config != null) {
                            callback.onSuccess(config);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    public void loadStartupConfig() {
        fetchStartupConfig(null);
    }

    /** Loads the startup config again, e.g. after the client's DNS changed. */
    public void refresh() {
        fetchStartupConfig(null);
    }

    /**
     * Fetches the interface list from the allocation host; the callback gets, on the main thread, a
     * message whose obj is the CommonResponse4List of ReqInterfaceObj (data null on failure).
     */
    public void requestInterfaceList(Context context, final Handler.Callback callback) {
        OkHttpManager.enqueueGet(ApiUrlConfig.allocUrl + INTERFACE_LIST_PATH, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new CommonResponse4List());
            }

            @Override
            public void onResponse(Call call, Response response) {
                CommonResponse4List list = null;
                try {
                    if (response.code() == 200) {
                        list = CommonResponse4List.fromJson(response.body().string(), ReqInterfaceObj.class);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "interface list: " + e.getMessage());
                } finally {
                    response.close();
                }
                deliver(list != null ? list : new CommonResponse4List());
            }

            private void deliver(final CommonResponse4List list) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain();
                        msg.obj = list;
                        callback.handleMessage(msg);
                    }
                });
            }
        });
    }
}
