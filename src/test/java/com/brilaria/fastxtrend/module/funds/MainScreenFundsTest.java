package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

/** J41 gift-pack deposit in the main screen's Cashin tab; J45 demo account top-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MainScreenFundsTest {
    @Test
    public void demoTopUpThenGiftPackDeposit() {
        AppDriver driver = new AppDriver().register("demotopup@mail.test").toMain();
        // J45
        driver.tap("ll_simulation_account");
        driver.waitFor(1);
        driver.tap("text_optiontrade_add");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof AddSimulationAmountAct);
        // above the demo ceiling the stand-in refuses and the page stays
        driver.type("et_amount", "95000");
        driver.tap("tv_deposit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof AddSimulationAmountAct);
        // a top-up within it is credited and the page closes
        driver.type("et_amount", "5000");
        driver.tap("tv_deposit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);

        // J41: the Cashin tab shows the first-deposit gift packs in the main screen
        driver.tap("optiontrade_tab_cashin");
        driver.waitFor(3);
        RecyclerView packs = (RecyclerView) driver.find("recycler_gift_pack");
        assertEquals(driver.screen(), 3, packs.getAdapter().getItemCount());
        // the placeholder main-screen layout leaves the tab's content no height: give the list room
        // to show (and bind) its rows, as a screen would
        packs.scrollToPosition(1);
        layOut(packs);
        packs.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        layOut(packs);
        driver.waitFor(2); // the chosen pack's amounts load
        String reward = ((TextView) driver.find("tv_recharge_give_reward")).getText().toString();
        assertTrue(reward, reward.contains("$200") && reward.contains("$60"));
        driver.type("et_amount", "200");
        driver.tap("cb_agreement");
        driver.tap("tv_deposit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashInInfoWriteAct);
        assertTrue(driver.screen(), ((TextView) driver.find("tv_amount")).getText().toString().contains("200"));
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 200);
    }
}
