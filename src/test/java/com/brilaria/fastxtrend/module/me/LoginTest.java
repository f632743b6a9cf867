package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import runner.AppDriver;
import runner.HostApp;

/** Log in with email and password (account check, then password) on a known device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LoginTest {
    @Test
    public void emailPasswordLoginOpensMainScreen() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        register("known@mail.test", "Secret123", StringUtils.getDeviceUuid(ApplicationProvider.getApplicationContext()));
        driver.type("et_email", "known@mail.test");
        driver.tap("btn_submit");
        driver.waitFor(1);
        // a wrong password is refused under the field
        driver.steps("type et_eye_password Wrong12345; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "Wrong password", driver.text("tv_error_info"));
        driver.steps("type et_eye_password Secret123; tap btn_submit");
        android.app.Activity main = LoginTest.waitForMain(driver);
        assertEquals("known@mail.test", UserDao.getInstance().getCurrentUser().getEmail());
        // The main screen shows the account's balances as the stand-in keeps them (demo 10,000).
        driver.waitFor(2);
        android.widget.TextView demo = main.findViewById(com.brilaria.trade211.R.id.tv_simulation_account_balance);
        assertTrue(driver.screen(), demo.getText().toString().contains("10,000.00"));
    }

    /** Screens closed on the way to the main screen and back out by logging out leave no network callback behind: only the login form's stays. */
    @Test
    public void loggingOutLeavesOnlyTheFormsNetworkCallback() {
        AppDriver driver = new AppDriver().register("netcb@mail.test").toMain();
        driver.steps("tap iv_close; wait 2; tap line_optiontrade_default_avater; wait 2; tap tv_logout; tap btn_commit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity && driver.opened(OptionTradeMainAct.class) == null);
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(driver.screen(), 1, Shadows.shadowOf(cm).getNetworkCallbacks().size());
    }

    /** Waits up to 4 s for the main screen to open, even if a page it opened (the card guide) covers it at once; the main screen. */
    static OptionTradeMainAct waitForMain(AppDriver driver) {
        for (int i = 0; i < 16 && driver.opened(OptionTradeMainAct.class) == null; i++) driver.waitFor(0.25);
        assertTrue(driver.screen(), driver.opened(OptionTradeMainAct.class) != null);
        return driver.opened(OptionTradeMainAct.class);
    }

    /** The account exists already: registered on the stand-in from the given device, as the app sends it; the stand-in's answer. */
    public static String register(String email, String password, String deviceId) throws Exception {
        return post("/user/info/email/register", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(CryptoUtils.encrypt(password), "UTF-8") + "&deviceId=" + deviceId);
    }

    /** A request to the stand-in as another phone running the app sends it (its form fields); the stand-in's answer. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HostApp.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
