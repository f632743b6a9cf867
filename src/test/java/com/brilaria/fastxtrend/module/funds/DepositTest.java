package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.activity.ScanBankCardAct;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.wintone.bankcard.BankCardAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import runner.AppDriver;
import runner.HostApp;

/**
 * Deposit a chosen amount and channel on the page the trade screen's offer opens (the payment-method dialog), personal details
 * before the first deposit, scanning a card for the payment page, the retention dialog on leaving it, resuming the unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DepositTest {
    private static String paymentUrl(AppDriver driver) {
        assertTrue(driver.screen(), driver.top() instanceof RechargeWebAct);
        return shadowOf((WebView) driver.find("wv")).getLastLoadedUrl();
    }

    @Test
    public void depositScanLeaveAndResume() throws Exception {
        // the app and the stand-in count days in the phone's zone: one where it is midday now, so the run stays in one day
        // (from the day after registration on, the trade screen opens the day's first deposit bonus over its Deposit)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        AppDriver driver = new AppDriver().register("depositor@mail.test").toMain();
        driver.steps("tap btn_recharge; wait 3; tap iv_close"); // the first-deposit offer a new user meets on the Trade tab: Deposit now
        assertTrue(driver.screen(), driver.top() instanceof CashInNewAct);
        driver.type("et_amount", "250");
        // The more-methods dialog picks the second channel for this deposit
        driver.tap("tv_more_payment_method");
        assertEquals(driver.screen(), 2, ((ListView) driver.find("listView")).getAdapter().getCount());
        driver.tapText("E-wallet");
        driver.tap("btn_confirm");
        driver.tap("cb_agreement");
        driver.tap("tv_deposit");
        driver.waitFor(2);

        // A first deposit asks for the payer's details, then goes on to pay
        assertTrue(driver.screen(), driver.top() instanceof CashInInfoWriteAct);
        assertEquals(driver.screen(), "E-wallet", ((TextView) driver.find("tv_recharge_method")).getText().toString());
        driver.steps("tap btn_help; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof WebActivity);
        driver.back();
        driver.type("et_first_name", "Ann");
        driver.type("et_last_name", "Lee");
        driver.type("et_email", "ann@mail.test");
        driver.type("et_address", "1 Main St");
        driver.tap("btn_submit");
        driver.waitFor(2);

        // The payment page of the new order opens
        String order = paymentUrl(driver);
        assertTrue(order, order.contains("/h5/pay?orderNum="));

        // The page asks for the card scanner; the camera (allowed) sees a card the OCR reads
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Object page = shadowOf((WebView) driver.find("wv")).getJavascriptInterface("inject");
        java.lang.reflect.Method scan = page.getClass().getMethod("doScanBankCard");
        scan.setAccessible(true);
        scan.invoke(page);
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof ScanBankCardAct);
        BankCardAPI.setNextCard("6222020200112233");
        ScanBankCardAct scanner = (ScanBankCardAct) driver.top();
        SurfaceHolder surface = shadowOf((SurfaceView) driver.find("surfaceView")).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) driver.find("surfaceView")).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        android.hardware.Camera camera = scanner.getCamera();
        shadowOf(camera).invokePreviewCallback(new byte[16]);
        shadowOf(camera).invokePreviewCallback(new byte[16]);
        driver.waitFor(1);
        // the recognised digits only, no padding of the OCR buffer
        assertEquals("javascript:onScanSuccess('6222020200112233')", paymentUrl(driver));

        // Leaving the unpaid payment page asks the user to stay; refusing leaves it
        driver.tap("gobackView");
        driver.waitFor(2);
        driver.tap("btn_refuse");
        assertTrue(driver.screen(), driver.top() instanceof CashInNewAct);

        // Back on the deposit page later, the unpaid order of 250 is offered and resumes; a pack chosen under it opens its amount page
        System.setProperty("stub.rechargeUi", "2");
        try {
            driver.steps("tap iv_close; tap iv_close; tap gobackView; wait 2; tap text_optiontrade_recharge; wait 3; tap iv_close; wait 1; tap tv_choose#2; wait 3");
        } finally {
            System.clearProperty("stub.rechargeUi");
        }
        assertTrue(driver.screen(), driver.find("et_amount").isShown());
        assertEquals(driver.screen(), "$250", ((TextView) driver.find("framelayout_right").findViewById(com.brilaria.trade211.R.id.tv_amount)).getText().toString());
        driver.tap("ll_deposit");
        driver.waitFor(2);
        assertEquals(order, paymentUrl(driver));

        // Leaving it again offers the gift its amount could take (the order has none)
        driver.tap("gobackView");
        driver.waitFor(2);
        assertEquals(driver.screen(), "$60", ((TextView) driver.find("tv_givie_amount")).getText().toString());
        // the offer taken, leaving once more asks to stay (RechargeDetainDialog); its close shows and closes it
        driver.steps("tap btn_deposit; wait 2; tap gobackView; wait 2");
        assertTrue(driver.screen(), ((android.widget.ImageView) driver.find("img_close")).getDrawable() != null);
        driver.steps("tap img_close; wait 1");
        assertTrue(driver.screen(), driver.window().findViewById(com.brilaria.trade211.R.id.img_close) == null);
    }
}
