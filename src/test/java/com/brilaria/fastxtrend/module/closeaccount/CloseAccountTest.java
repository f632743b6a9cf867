package com.brilaria.fastxtrend.module.closeaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.me.MePageTest;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** From the Me page, the notes before closing, the questionnaire, then the account is closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CloseAccountTest {
    @Test
    public void closeAccount() {
        AppDriver driver = MePageTest.openMePage("close@mail.test");
        driver.steps("tap rl_base_information; wait 1; tap ll_close_account");
        driver.waitFor(1);
        assertEquals(driver.screen(), "Current user: Trader1001", driver.text("tv_current_user"));
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof CloseAccountAct);
        // "Other" takes the person's own words, then the account can be closed.
        driver.steps("tap tv_question_name#1; tap tv_question_name#1; tap tv_question_name#1");
        assertFalse(driver.screen(), driver.find("btn_submit").isEnabled());
        driver.type("et_other_advise", "I trade elsewhere now");
        driver.tap("btn_submit");
        driver.waitFor(0.5);
        // The last page sends the closing itself and thanks for the days with us.
        assertEquals(driver.screen(), "Thank you for being with us for 1 day(s)", driver.text("tv_thanks_day"));
        // The closed account's session has ended: leaving the page opens the login screen, once.
        driver.steps("tap btn_cancel; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        assertEquals(1, com.brilaria.fastxtrend.base.BaseActivity.activityStack.size());
    }
}
