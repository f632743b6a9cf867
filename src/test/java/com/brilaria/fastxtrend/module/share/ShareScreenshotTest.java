package com.brilaria.fastxtrend.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.share.activity.SharingScreenshotAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import runner.AppDriver;
import runner.HostApp;

/**
 * The user turns the phone (the main screen watches for screenshots in landscape), takes a
 * screenshot and allows the app to read pictures: the share page opens with that image and its
 * share ways; Save image puts the share card in the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp.class)
public class ShareScreenshotTest {
    @Test
    public void screenshotOpensSharePage() throws Exception {
        AppDriver driver = new AppDriver().register("share@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);

        // the first screenshot makes the app ask to read pictures; once allowed, the next one is shared
        driver.steps("rotate; wait 2; screenshot; allow; screenshot; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof SharingScreenshotAct);
        Uri shot = driver.top().getIntent().getParcelableExtra("uri");
        assertTrue(driver.screen(), shot.getPath().contains("Screenshots/Screenshot_"));
        // the page shows the picture (the picture loader reads it on threads of its own: slow on a loaded machine)
        ImageView picture = driver.find("iv_shar_screenshot");
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) driver.waitFor(0.1);
        assertTrue(driver.screen(), picture.getDrawable() != null);
        // WhatsApp, Facebook, message, save, system share
        assertEquals(driver.screen(), 5, ((RecyclerView) driver.find("rv_shar_icon")).getAdapter().getItemCount());

        // "Save image" puts the share card (the screenshot with the QR code) in the album
        driver.steps("press Save image; wait 1");
        ContentResolver resolver = driver.top().getContentResolver();
        try (Cursor saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?", new String[] {"%_cacheImg.jpg"}, null)) {
            assertTrue(driver.screen(), saved.moveToFirst());
            Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0));
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(resolver.openInputStream(image), null, size);
            assertTrue(driver.screen(), size.outWidth > 0 && size.outHeight > 0);
        }
    }
}
