package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Gift packs on deposit group 3 (DepositFragment2): the first pack is chosen when the list loads; a tap on a pack chooses it and the amount rises
 * to its minimum; a typed amount under it unchecks it; More payment methods picks the method. Group 0's gift-pack screen
 * (CashInGiftPackAct) lights the chosen pack's row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class GiftPackGroupThreeTest {
    @Test
    public void tapChoosesPack() {
        System.setProperty("stub.rechargeUi", "3");
        try {
            AppDriver driver = new AppDriver().register("packpick@mail.test").toMain();
            com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver); // the first-deposit offer a new user meets on the Trade tab
            driver.steps("tap text_optiontrade_recharge; wait 3; tap iv_close");
            assertTrue(driver.screen(), driver.find("iv_selected#0").isSelected());
            driver.steps("type et_amount 61; wait 1"); // the rate pack's bonus: 61 x 12.5% = 7.625, rounded half up
            assertEquals(driver.screen(), "Bonus +$7.63", ((TextView) driver.find("tv_give_amount")).getText().toString());
            driver.steps("press +30%; press +50%");
            assertEquals(driver.screen(), "1000", ((TextView) driver.find("et_amount")).getText().toString());
            assertTrue(driver.screen(), driver.find("iv_selected#2").isSelected() && !driver.find("iv_selected#1").isSelected());
            driver.steps("type et_amount 250; wait 1");
            assertTrue(driver.screen(), !driver.find("iv_selected#1").isSelected() && !driver.find("iv_selected#2").isSelected());
            driver.steps("press +30%; wait 1");
            assertEquals(driver.screen(), "Bonus +$60", ((TextView) driver.find("tv_give_amount")).getText().toString());
            assertEquals(driver.screen(), "Deposit $250 + $60 bonus", ((TextView) driver.find("tv_deposit")).getText().toString());
            // More payment methods picks E-wallet, which the first deposit's details page goes on with
            driver.steps("tap tv_more_payment_method; press E-wallet; tap btn_confirm; tap cb_agreement; tap tv_deposit; wait 2");
            assertEquals(driver.screen(), "E-wallet", ((TextView) driver.find("tv_recharge_method")).getText().toString());

            // group 0's gift-pack screen (CashInGiftPackAct) lights the chosen pack's row
            System.setProperty("stub.rechargeUi", "0");
            driver.steps("back; tap iv_close; wait 1; back; wait 2; tap text_optiontrade_recharge; wait 3; tap tv_choose#1; wait 1; type et_amount 260; wait 1");
            androidx.recyclerview.widget.RecyclerView packs = driver.find("recycler_gift_pack");
            assertTrue(driver.screen(), packs.getChildAt(1).isSelected() && !packs.getChildAt(0).isSelected());
            assertEquals(driver.screen(), "Bonus +$60", ((TextView) driver.find("tv_give_amount")).getText().toString());
        } finally {
            System.clearProperty("stub.rechargeUi");
        }
    }
}
