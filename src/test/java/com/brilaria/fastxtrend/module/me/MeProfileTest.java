package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import runner.AppDriver;
import runner.HostApp;

/** The Me page's account rows, one account registered by email: J13 nickname, J14 avatar, J10/J12 mobile and country, J08 password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MeProfileTest {
    /** Registers by email, closes the pages that open over the main screen and opens the Me page from the avatar. */
    static AppDriver openMePage(String email) {
        AppDriver driver = new AppDriver().register(email).toMain();
        driver.tap("line_optiontrade_default_avater");
        driver.waitFor(2);
        return driver;
    }

    static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void accountRowsOfTheMePage() throws Exception {
        AppDriver driver = openMePage("profile@mail.test");
        // J13: the new nickname is saved and shows on the Me page
        driver.tap("ll_nick_name");
        driver.type("et_nick_name", "Mea Nick");
        driver.tap("btn_save_nick");
        driver.waitFor(2);
        assertEquals(driver.screen(), "Mea Nick", text(driver, "tv_nick_name"));
        // J14: a picture from the gallery is uploaded as the avatar
        File picture = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "me.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.tap("fl_head_photo");
        driver.tap("ll_photo");
        driver.answer(new Intent().setData(Uri.fromFile(picture)));
        driver.waitFor(2);
        String avatar = UserDao.getInstance().getCurrentUser().getAvatar();
        assertTrue(String.valueOf(avatar), avatar != null && avatar.contains("/h5/avatar/"));
        // J14: a photo from the camera (the picker hands back its file path) replaces it
        driver.tap("fl_head_photo");
        driver.tap("ll_camera");
        driver.answer(new Intent().putExtra("file_path", picture.getPath()));
        driver.waitFor(2);
        String photo = UserDao.getInstance().getCurrentUser().getAvatar();
        assertTrue(photo, photo.contains("/h5/avatar/") && !photo.equals(avatar));
        // J10 with J12: bind a UK number, picking the country from the list
        driver.tap("tv_mobile");
        assertTrue(driver.screen(), driver.top() instanceof BindMobileAct);
        driver.tap("tv_tel_code");
        driver.waitFor(1);
        ListView list = ((PullToRefreshListView) driver.find("pull_refresh_list")).getRefreshableView();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof CountryInfo && "United Kingdom".equals(((CountryInfo) row).getDisplayCountryName())) {
                list.performItemClick(null, i, rows.getItemId(i));
                break;
            }
        }
        driver.settle();
        assertEquals(driver.screen(), "+44", text(driver, "tv_tel_code"));
        driver.type("et_phone", "7700900123");
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertEquals(driver.screen(), "7700900123", text(driver, "tv_mobile"));
        assertEquals("44", UserDao.getInstance().getCurrentUser().getTelCode());
        // J08: change the password with the code sent to the email; the new one logs in
        driver.tap("ll_modify_psd");
        assertTrue(driver.screen(), driver.top() instanceof ResetPwdIndexAct);
        driver.tap("btnGetCode");
        driver.waitFor(1);
        driver.type("ed_code", HostApp.server().lastCode("profile@mail.test"));
        driver.type("et_eye_password", "Newpass456");
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        assertEquals(200, login("profile@mail.test", "Newpass456"));
    }

    /** The HTTP status of the stand-in's email login with the given password, as the app sends it; 200 only on success. */
    static int login(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HostApp.server().baseUrl() + "/user/info/email/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(CryptoUtils.encrypt(password), "UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":true") ? c.getResponseCode() : -1;
        }
    }
}
