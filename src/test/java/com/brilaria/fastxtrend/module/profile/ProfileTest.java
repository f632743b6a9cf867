package com.brilaria.fastxtrend.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.me.MePageTest;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The Me page's basic information: the "About you" questionnaire (J18) and the identity documents (J19). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ProfileTest {
    @Test
    public void aboutYouAndDocuments() throws Exception {
        AppDriver driver = MePageTest.openMePage("kyc@mail.test");
        driver.tap("rl_base_information");
        // The row opens the questionnaire once the basic information has come in.
        for (int i = 0; i < 10 && !(driver.top() instanceof AboutYouAct); i++) {
            driver.waitFor(1);
            MePageTest.later(driver);
            driver.tap("rl_modify_fv_base");
        }
        driver.waitFor(1);
        driver.type("et_first_name", "Ada");
        driver.type("et_last_name", "Lovelace");
        driver.type("et_sex", "Female");
        driver.type("et_birthday", "10-12-1990");
        driver.tap("tv_continue");
        driver.waitFor(1);
        // J18: the first page is filled; the questionnaire moves on to the second.
        assertEquals(driver.screen(), "2", MePageTest.text(driver, "tv_step"));
        driver.back();
        driver.back();
        driver.waitFor(1);
        MePageTest.later(driver);
        driver.tap("rl_modify_fv_por");
        driver.waitFor(2);
        assertEquals(driver.screen(), "Utility bill", MePageTest.text(driver, "tv_poi_first"));
        MePageTest.later(driver);
        driver.tap("tv_poi_first");
        driver.waitFor(2);
        // J19: the chosen document type opens its upload page; a picture is uploaded and sent for review.
        assertEquals(driver.screen(), "Utility bill", MePageTest.text(driver, "fv_file_type_name"));
        File picture = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "bill.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.tap("rl_profile_upload_layout");
        driver.tap("ll_photo");
        driver.answer(new Intent().setData(Uri.fromFile(picture)));
        driver.waitFor(2);
        driver.tap("tv_action_bar_right");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof FvProfileReviewAct);
        assertTrue(driver.screen(), MePageTest.text(driver, "tv_fv_state_subtitle").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
