package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.module.me.activity.UpdateNickActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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

/** The Me page's account rows, one account registered by email: nickname, avatar, mobile and country, password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MeProfileTest {
    @Test
    public void accountRowsOfTheMePage() throws Exception {
        AppDriver driver = MePageTest.openMePage("profile@mail.test");
        driver.steps("tap rl_base_information; wait 1");
        // A nickname over 30 characters is refused with the server's reason; the new one is saved and shows on the Me page
        driver.steps("tap ll_nick_name; type et_nick_name Mea Nick The Thirty First Letter; tap btn_save_nick; wait 2");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.brilaria.trade211.R.id.tv_title);
        assertEquals(driver.screen(), "Nickname must be 1 to 30 characters", toast.getText().toString());
        assertTrue(driver.screen(), driver.top() instanceof UpdateNickActivity);
        driver.steps("type et_nick_name Mea Nick; tap btn_save_nick; wait 3");
        assertEquals(driver.screen(), "Mea Nick", driver.text("tv_nick_name"));
        // A new name left with the page's back arrow asks first; Confirm there leaves it unsaved
        driver.steps("tap ll_nick_name; wait 1; type et_nick_name Ana Lima; tap fl_back; tap btn_commit; wait 1");
        assertEquals(driver.screen(), "Mea Nick", driver.text("tv_nick_name"));
        // A picture from the gallery is uploaded as the avatar
        File picture = picture("me.png");
        driver.steps("tap fl_head_photo; tap ll_photo; pick " + picture.getPath() + "; wait 2");
        String avatar = UserDao.getInstance().getCurrentUser().getAvatar();
        assertTrue(String.valueOf(avatar), avatar != null && avatar.contains("/h5/avatar/"));
        // A photo from the camera replaces it
        driver.steps("tap fl_head_photo; tap ll_camera; pick " + picture.getPath() + "; wait 2");
        String photo = UserDao.getInstance().getCurrentUser().getAvatar();
        assertTrue(photo, photo.contains("/h5/avatar/") && !photo.equals(avatar));
        // Bind a UK number, picking the country from the list; no number can't be sent
        driver.step("tap tv_mobile");
        assertTrue(driver.screen(), driver.top() instanceof BindMobileAct);
        driver.steps("tap tv_tel_code; wait 1; press United Kingdom");
        assertEquals(driver.screen(), "+44", driver.text("tv_tel_code"));
        assertTrue(driver.screen(), !driver.find("btn_submit").isEnabled());
        driver.steps("type et_phone 7700900123; tap btn_submit; wait 2");
        assertEquals(driver.screen(), "7700900123", driver.text("tv_mobile"));
        assertEquals("44", UserDao.getInstance().getCurrentUser().getTelCode());
        // Change the password with the code sent to the email; one that breaks the rule is refused, the new one logs in
        driver.step("tap ll_modify_psd");
        assertTrue(driver.screen(), driver.top() instanceof ResetPwdIndexAct);
        driver.steps("tap btnGetCode; wait 1; code profile@mail.test ed_code; type et_eye_password abc; tap btn_submit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof ResetPwdIndexAct);
        driver.steps("type et_eye_password Newpass456; tap btn_submit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        assertEquals(200, login("profile@mail.test", "Newpass456"));
    }

    /** A small picture file, as the phone's gallery or camera hands it over. */
    public static File picture(String name) throws Exception {
        File picture = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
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
