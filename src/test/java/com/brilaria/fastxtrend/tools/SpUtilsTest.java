package com.brilaria.fastxtrend.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import prefs.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored settings as the Me page's settings and the login screen read and write them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Test
    public void missingKeysReadAsNothingSet() {
        assertNull(SpUtils.getString(app, "login_save_te_code"));
        assertFalse(SpUtils.getBoolean(app, "10001KEY_GET_REGIST_GUIDE_REWARDS_QUICK"));
        assertEquals(0, SpUtils.getInt(app, "key_last_login_type"));
        assertEquals(0L, SpUtils.getLong(app, "last_time"));
        assertEquals(0f, SpUtils.getFloat(app, "ratio"), 0f);
    }

    @Test
    public void valuesKeepTheirTypeAndRemoveForgetsThem() {
        SpUtils.putLong(app, "last_time", Long.MAX_VALUE);
        SpUtils.putFloat(app, "ratio", 0.125f);
        SpUtils.putString(app, "lang", "pt-BR");
        assertEquals(Long.MAX_VALUE, SpUtils.getLong(app, "last_time"));
        assertEquals(0.125f, SpUtils.getFloat(app, "ratio"), 0f);
        SpUtils.remove(app, "lang");
        assertNull(SpUtils.getString(app, "lang"));
    }

    @Test
    public void anyScreenSeesWhatAnotherStored() {
        // A screen's own context writes, another reads: both go to the one file of the app.
        Context screen = new ContextWrapper(app);
        SpUtils.putBoolean(screen, "push_on", true);
        SpUtils.putInt(screen, "key_last_login_type", 2);
        assertTrue(SpUtils.getBoolean(app, "push_on"));
        assertEquals(2, SpUtils.getInt(new ContextWrapper(app), "key_last_login_type"));
    }
}
