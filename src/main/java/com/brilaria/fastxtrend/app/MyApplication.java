package com.brilaria.fastxtrend.app;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;

import java.util.Locale;

import prefs.SpUtils;

/**
 * The application. At start it points every host at the server setting (see
 * {@link ApiUrlConfig#KEY_SERVER_BASE_URL}), opens the ORMLite database and the DataStore files,
 * and keeps the process-wide state that screens read: contexts, language, foreground state.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context appContext;
    public static Context context;
    /** The app's language tag, e.g. "en-US"; sent as systemLanguage to the server and H5 pages. */
    public static String language = "en-US";
    public static String systemLanguage = language;
    public static String languageCode = language;

    public static final AppLifecycle appLifecycle = new AppLifecycle();
    public static final SessionManager sessionManager = new SessionManager();
    public static final AccountMode accountMode = new AccountMode();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context localizedContext;
    private String buyMoney;

    /** Counts started activities: the app is in the foreground while one is started. */
    public static class AppLifecycle implements ActivityLifecycleCallbacks {
        private int started;

        public boolean isForeground() {
            return started > 0;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                // Back in the foreground: the main screen asks for the lottery count again.
                DataCacheCenter.getInstance().setLuckyDrawEnterForeground(true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Whether the device's screen is locked (nothing pops up over a locked screen). */
    public static class SessionManager {
        public boolean isLocked() {
            KeyguardManager km = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
            return km != null && km.isKeyguardLocked();
        }
    }

    /** The simple mode: the logged-in user picked account type 2 on the home screen. */
    public static class AccountMode {
        public boolean isSimpModal() {
            return UserDao.isLoggedIn() && SpUtils.getInt(appContext,
                    "key_home_select_account_type_" + UserDao.getCurrentUserId()) == 2;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        context = this;
        registerActivityLifecycleCallbacks(appLifecycle);
        // Before any request: every host follows the server setting.
        // The mode the server switch (SwithUrlAct) stored, 2 when none; it lives in SpUtils' file.
        ApiUrlConfig.applyServerSetting(this,
                getSharedPreferences("app_prefs", MODE_PRIVATE).getInt("key_http_url_mode", 2));
        refreshLocale();
        DatabaseHelper.getInstance(this).openDatabase();
        DatabaseHelper.getInstance(this).closeDatabase();
        SettingsDataStoreKtKt.getSettingsDataStore();
        NetworkDataStoreKtKt.getNetworkDataStore();
    }

    /**
     * Hands a parsed push (msg.obj) to PushNotificationUtil.dispatchPush on the main thread. The
     * push class is looked up by name, so the application class does not depend on the screens it
     * opens.
     */
    public static void postMessage(final Message msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> util = Class.forName("com.brilaria.fastxtrend.module.push.PushNotificationUtil");
                    Class<?> envelope = Class.forName("com.brilaria.fastxtrend.module.push.entity.PushEnvelope");
                    util.getMethod("dispatchPush", Context.class, envelope).invoke(null, appContext, msg.obj);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public boolean isInBackground(Context context) {
        return !appLifecycle.isForeground();
    }

    public Context getLocalizedContext() {
        if (localizedContext == null) {
            refreshResources();
        }
        return localizedContext;
    }

    public Resources getAppResources() {
        return getLocalizedContext().getResources();
    }

    public void refreshResources() {
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(language));
        localizedContext = createConfigurationContext(config);
    }

    public void refreshLocale() {
        systemLanguage = Locale.getDefault().toLanguageTag();
        language = systemLanguage;
        languageCode = language;
        refreshResources();
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }
}
