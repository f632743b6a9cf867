package com.brilaria.fastxtrend.app;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.brilaria.fastxtrend.config.ApiUrlConfig;

import java.util.Locale;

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
            started++;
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

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        context = this;
        registerActivityLifecycleCallbacks(appLifecycle);
        // Before any request: every host follows the server setting.
        ApiUrlConfig.applyServerSetting(this, 2);
        refreshLocale();
        DatabaseHelper.getInstance(this).openDatabase();
        DatabaseHelper.getInstance(this).closeDatabase();
        SettingsDataStoreKtKt.getSettingsDataStore();
        NetworkDataStoreKtKt.getNetworkDataStore();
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

    /** A context whose resources use the app's language. */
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

    /** Takes the language again from the stored choice and rebuilds the localized resources. */
    public void refreshLocale() {
        systemLanguage = Locale.getDefault().toLanguageTag();
        language = systemLanguage;
        languageCode = language;
        refreshResources();
    }

    /** Keeps the buy money of the last order placed. */
    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }
}
