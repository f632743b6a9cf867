package com.brilaria.fastxtrend.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.share.activity.SharingScreenshotAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * J58: the user turns the phone (the main screen watches for screenshots in landscape), takes a
 * screenshot and allows the app to read pictures: the share page opens with that image and its
 * share ways.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ShareScreenshotTest {
    @Test
    public void screenshotOpensSharePage() {
        AppDriver driver = new AppDriver().register("share@mail.test").toMain();

        // the first screenshot makes the app ask to read pictures; once allowed, the next one is shared
        driver.steps("rotate; wait 2; screenshot; allow; screenshot; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof SharingScreenshotAct);
        String shot = driver.top().getIntent().getStringExtra("path");
        assertTrue(shot, shot.contains("Screenshots/Screenshot_"));
        // WhatsApp, Facebook, message, save, system share
        assertEquals(driver.screen(), 5, ((RecyclerView) driver.find("rv_shar_icon")).getAdapter().getItemCount());
    }
}
