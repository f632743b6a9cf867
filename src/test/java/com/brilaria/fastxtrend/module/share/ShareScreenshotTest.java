package com.brilaria.fastxtrend.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.share.activity.SharingScreenshotAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * J58: a screenshot taken on the main screen (landscape, where the screen watches the media
 * store) opens the share page with that image and its share ways.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w1600dp-h600dp-land")
public class ShareScreenshotTest {
    @Test
    public void screenshotOpensSharePage() {
        AppDriver driver = new AppDriver().register("share@mail.test").toMain();

        // The system saves a screenshot into the media store, which tells its observers.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        android.content.ContentValues image = new android.content.ContentValues();
        image.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        image.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Screenshot_trade.png");
        image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        ContentResolver resolver = driver.top().getContentResolver();
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        resolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof SharingScreenshotAct);
        String shot = driver.top().getIntent().getStringExtra("path");
        assertTrue(shot, shot.contains("Screenshots/Screenshot_trade"));
        // WhatsApp, Facebook, message, save, system share
        assertEquals(driver.screen(), 5, ((RecyclerView) driver.find("rv_shar_icon")).getAdapter().getItemCount());
    }
}
