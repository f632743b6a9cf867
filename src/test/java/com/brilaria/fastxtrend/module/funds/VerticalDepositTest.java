/*
 * Drives a newly registered account through the vertical deposit flow against the stub server,
 * which three system properties steer. The account lands on the gift-pack deposit page and opens
 * its quick method dialog. It then checks the security page's web view, and goes through amount,
 * channel, agreement and payer form to the payment page. The properties are set before registering
 * and cleared in the finally block, so other tests in the same run never see them.
 */
package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The vertical deposit page, which the server's lead after registration (2, deposit group 5) opens for a new account; the quick
 * method dialog (RechargeMethodDialog2) of the high-reward guide the page opens with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class VerticalDepositTest {
    @Test
    public void packAmountChannelToPaymentPage() {
        // Set before register, because registration and the landing page are served while these
        // are in effect.
        System.setProperty("stub.registerAfterLead", "2");
        System.setProperty("stub.rechargeUi", "5");
        System.setProperty("stub.highRewardGuide", "1");
        try {
            AppDriver driver = new AppDriver().register("vertical@mail.test");
            driver.waitFor(4);
            assertTrue(driver.screen(), driver.top() instanceof CashInGiftPackVerticalAct);
            driver.steps("tap tv_deposit; wait 2");
            // With these stub settings the quick method dialog lists exactly two methods.
            assertEquals(driver.screen(), 2, ((ListView) driver.find("listView")).getAdapter().getCount());
            driver.steps("tap btn_close; wait 1");
            // the security link shows the server's page over this one, in a web view that lets file pages reach no other origin
            driver.steps("tap tv_financial_security_cashin; wait 1");
            WebView security = driver.find("webview");
            // The trailing "?" requires query parameters after the page path, not just a matching
            // host.
            assertTrue(shadowOf(security).getLastLoadedUrl(), shadowOf(security).getLastLoadedUrl().startsWith(HostApp.server().baseUrl() + "/activity/ehamarkets_security/index.html?"));
            assertFalse(security.getSettings().getAllowUniversalAccessFromFileURLs());
            driver.steps("tap iv_close; wait 1");
            // tv_deposit_another leads to the payer form rather than straight to payment.
            driver.steps("tap tv_choose; wait 2; tap iv_close; type et_amount 250; press E-wallet; tap cb_agreement; tap tv_deposit_another; wait 2");
            assertTrue(driver.screen(), driver.top() instanceof CashInInfoWriteAct);
            driver.steps("type et_first_name Ann; type et_last_name Lee; type et_email ann@mail.test; type et_address 1 Main St; tap btn_submit; wait 2");
            assertTrue(driver.screen(), driver.top() instanceof RechargeWebAct);
            // The payment web view's last URL carries the order number the stub created for this
            // deposit.
            String order = shadowOf((WebView) driver.find("wv")).getLastLoadedUrl();
            assertTrue(order, order.contains("/h5/pay?orderNum="));
        } finally {
            // Cleared even when an assertion fails, so the stub's later answers return to its
            // defaults.
            System.clearProperty("stub.registerAfterLead");
            System.clearProperty("stub.rechargeUi");
            System.clearProperty("stub.highRewardGuide");
        }
    }
}
