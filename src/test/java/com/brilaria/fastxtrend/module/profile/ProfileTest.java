package com.brilaria.fastxtrend.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.me.MePageTest;
import com.brilaria.fastxtrend.module.me.MeProfileTest;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.profile.activity.FVSofSignatureAct;
import com.brilaria.fastxtrend.module.profile.activity.FvSofReviewAct;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import runner.AppDriver;
import runner.HostApp;

/** The Me page's basic information: the "About you" questionnaire and the identity documents, the source of funds with its signature page and the other documents' reviews; pictures are real, so a blank signature is seen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ProfileTest {
    @Test
    public void aboutYouAndDocuments() throws Exception {
        AppDriver driver = MePageTest.openMePage("kyc@mail.test");
        driver.tap("rl_base_information");
        // The row opens the questionnaire once the basic information has come in.
        driver.steps("wait 1; tap rl_modify_fv_base");
        driver.waitFor(1);
        driver.type("et_first_name", "Ada");
        driver.type("et_last_name", "Lovelace");
        driver.tap("et_sex");
        driver.tap("btn_submit");
        driver.tap("et_birthday");
        driver.tapText("OK");
        driver.tap("tv_continue");
        driver.waitFor(0.5);
        // The first page is filled; the questionnaire moves on to the second, whose fields are its own.
        assertEquals(driver.screen(), "2", driver.text("tv_step"));
        driver.tap("et_country#0");
        driver.waitFor(1);
        // A search that matches no country leaves the list empty; another finds the country
        driver.type("et_search", "Atlantis");
        assertEquals(driver.screen(), 0, ((PullToRefreshListView) driver.find("pull_refresh_list")).getRefreshableView().getCount());
        driver.type("et_search", "united");
        driver.tapText("United Kingdom");
        driver.type("et_city#0", "London");
        driver.type("et_address#0", "1 Main St");
        driver.type("et_postal#0", "N1");
        driver.tap("et_nationality#0");
        driver.waitFor(1);
        driver.tapText("United Kingdom");
        driver.tap("tv_continue");
        driver.waitFor(0.5);
        assertEquals(driver.screen(), "3", driver.text("tv_step"));
        for (String question : new String[]{"et_employment_status#0", "et_work_type#0", "et_annual_income#0"}) {
            driver.tap(question);
            driver.tap("btn_submit");
        }
        assertEquals(driver.screen(), "Finance", driver.text("et_work_type#0"));
        // The third page sends the whole questionnaire; the Me page shows it as submitted.
        driver.tap("tv_continue");
        driver.waitFor(3);
        assertTrue(driver.screen(), !(driver.top() instanceof AboutYouAct));
        assertEquals(driver.screen(), "Submitted", driver.text("tv_modify_fv_base"));
        // The submitted questionnaire opens again with its answers (the basic profile brings the economic ones)
        driver.steps("tap rl_modify_fv_base; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof AboutYouAct);
        assertEquals(driver.screen(), "Ada", driver.text("et_first_name#0"));
        driver.steps("tap tv_continue; wait 0.5");
        assertEquals(driver.screen(), "United Kingdom", driver.text("et_nationality#0"));
        driver.steps("back; back; wait 1");
        driver.tap("rl_modify_fv_por");
        driver.waitFor(1);
        assertEquals(driver.screen(), "Utility bill", driver.text("tv_poi_first"));
        driver.tap("tv_poi_first");
        driver.waitFor(1);
        // The chosen document type opens its upload page; a picture is uploaded and sent for review.
        assertEquals(driver.screen(), "Utility bill", driver.text("fv_file_type_name"));
        driver.steps("tap fl_profile_upload_sample; tap btn_commit"); // the sample link opens the sample, OK closes it
        File picture = MeProfileTest.picture("bill.png");
        driver.steps("tap rl_profile_upload_layout; tap ll_photo; pick " + picture.getPath());
        driver.waitFor(2);
        driver.tap("tv_action_bar_right");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof FvProfileReviewAct);
        assertTrue(driver.screen(), driver.text("tv_fv_state_subtitle").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Source of funds: a salary slip is uploaded, then the declaration is to be signed.
        driver.back();
        driver.waitFor(1);
        driver.tap("rl_modify_fv_sof");
        driver.waitFor(1);
        driver.tap("ll_sof_add");
        driver.tap("btn_funds_sure");
        driver.waitFor(1);
        assertEquals(driver.screen(), "Salary slip", driver.text("fv_file_type_name"));
        driver.steps("tap rl_profile_upload_layout; tap ll_photo; pick " + picture.getPath());
        driver.waitFor(1);
        driver.tap("tv_action_bar_right");
        driver.waitFor(1);
        // a tap leaves no stroke on the pad: a blank signature is not sent, the page waits for one
        driver.steps("tap sign_slideview; tap btn_submit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof FVSofSignatureAct);
        assertTrue(driver.screen(), driver.find("hint_text").isShown());
        driver.step("swipe sign_slideview");
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof FvSofReviewAct);
        driver.steps("back; wait 2"); // the Me page's row shows it
        assertEquals(driver.screen(), "Under review", driver.text("tv_modify_fv_sof"));
        // Other documents: the proof of residence sent in opens its review from its row
        driver.steps("tap rl_modify_fv_other; wait 2; tap tv_modify_fv#2; wait 3");
        assertUnderReview(driver, "Proof of address", 1);
        // a driving licence (two sides) sent in as proof of identity opens its review from its row
        driver.steps("back; wait 2; tap iv_close; wait 1; tap rl_modify_fv_poi; wait 2; tap tv_poi_first#2; wait 1; tap rl_profile_upload_layout#0; tap ll_photo; pick "
                + picture.getPath() + "; wait 2; tap rl_profile_upload_layout; tap ll_photo; pick " + MeProfileTest.picture("back.png").getPath()
                + "; wait 2; tap tv_action_bar_right; wait 2; back; wait 2; tap rl_modify_fv_other; wait 2; tap tv_modify_fv#1; wait 3");
        assertUnderReview(driver, "Proof of identity", 2);
    }

    /** A document's review page: its upload time, "Under review" and its pictures (the last of them numbered so). */
    private static void assertUnderReview(AppDriver driver, String title, int pictures) {
        assertEquals(driver.screen(), title, driver.text("title_tv"));
        assertTrue(driver.screen(), driver.text("tv_fv_state_subtitle").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(driver.screen(), "Under review", driver.text("tv_fv_state_title#1"));
        assertTrue(driver.screen(), driver.find("iv_status_img_" + pictures).isShown());
    }
}
