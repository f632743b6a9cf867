package com.brilaria.fastxtrend.module.funds;

import com.brilaria.fastxtrend.module.me.MePageTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Gift-pack deposit in the main screen's Cashin tab; demo account top-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MainScreenFundsTest {
    @Test
    public void demoTopUpThenGiftPackDeposit() {
        AppDriver driver = new AppDriver().register("demotopup@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver); // the first-deposit offer a new user meets on the Trade tab
        // Demo account top-up
        driver.steps("tap ll_simulation_account; wait 1; tap text_optiontrade_add; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof AddSimulationAmountAct);
        // above the demo ceiling the stand-in refuses and the page stays
        driver.steps("type et_amount 95000; tap tv_deposit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof AddSimulationAmountAct);
        // a top-up within it is credited, the page closes and the main screen keeps the new balance
        driver.steps("type et_amount 5000; tap tv_deposit; wait 8");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        String demo = ((TextView) driver.find("tv_simulation_account_balance")).getText().toString();
        assertTrue(demo, demo.contains("15,000"));

        // The Cashin tab shows the first-deposit gift packs; the second one is chosen
        driver.steps("tap optiontrade_tab_cashin; wait 3");
        assertEquals(driver.screen(), 3, ((RecyclerView) driver.find("recycler_gift_pack")).getAdapter().getItemCount());
        driver.steps("press +30%; wait 2");
        String reward = ((TextView) driver.find("tv_recharge_give_reward")).getText().toString();
        assertTrue(reward, reward.contains("$200") && reward.contains("$60"));
        // under the pack's minimum the tip shows under the amount, in the page
        driver.steps("type et_amount 120; wait 1");
        assertTrue(driver.screen(), driver.find("tv_tip").getGlobalVisibleRect(new android.graphics.Rect()));
        driver.steps("type et_amount 200; tap cb_agreement; tap tv_deposit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CashInInfoWriteAct);
        assertTrue(driver.screen(), ((TextView) driver.find("tv_amount")).getText().toString().contains("200"));
    }
}
