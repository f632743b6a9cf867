/*
 * Sizes and watches the window of the dialog-styled chat activity and offers small helpers to it.
 * setWindowHeight pins the window to the bottom at full width, resetWindowHeight applies a fixed
 * fraction of the screen height, and the insets listener from listenForKeyboard switches between
 * that height and wrap-content as the keyboard shows and hides. The storage check and request
 * cover the same API range so they agree. The remaining methods read message text: one pulls out a
 * clientMsgID value, the other tests whether a string parses as JSON.
 */
package com.brilaria.fastxtrend.module.openim;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.fastjson.JSON;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import logging.Logger;


public class OpenImChatWindowHelper {
    private static final String LOG_TAG = "OpenIMChatMessageAct";
    private OpenImChatMessageDialogAct activity;
    private final double dialogHeight = NumberUtils.divide2(616, 788); // 窗口高度占屏幕高度的比例 616/788

    public OpenImChatWindowHelper(OpenImChatMessageDialogAct activity) {
        this.activity = activity;
    }

    // 权限是否已授予  =========================================================================================
    public boolean hasStoragePermission() {
        int i = Build.VERSION.SDK_INT;
        // Runtime permissions start at API 23, so lower levels count as granted; from API 29 up
        // the check is skipped and the result is also true.
        return i < 23 || i >= 29 || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // 从 content 中提取 clientMsgID[...] 括号内的内容 ====================================================================================
    public String extractClientMsgId(String inputString) {
        try {
            // 12 is the length of "clientMsgID[" and 2 the length of "],". For example,
            // "clientMsgID[abc]," gives "abc". ".*?" is reluctant, so the match stops at the first "],"
            // on the same line.
            String regex = "clientMsgID\\[+.*?\\],";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(inputString);
            // Only the first match is used; no match, or any exception, yields an empty string.
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String result = inputString.substring(start + 12, end - 2);
                Logger.log(LOG_TAG, "我这个匹配的字符：" + result);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // resetWindowHeight  =========================================================================================
    public void resetWindowHeight() {
        // Screen height times the 616/788 ratio; a 1576-pixel screen gives about 1232 pixels.
        setWindowHeight((int) NumberUtils.multiply(ListUtils.getScreenHeight(activity), dialogHeight));
    }

    // 请求权限 ========================================================================================
    public void requestStoragePermission() {
        int i = Build.VERSION.SDK_INT;
        // Asks only on API 23 to 28, the range where hasStoragePermission actually checks; the
        // result comes back to the activity under DEFAULT_REQUEST_CODE.
        if (i >= 23 && i < 29) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, OpenImChatMessageDialogAct.DEFAULT_REQUEST_CODE);
        }
    }

    public void setWindowHeight(int windowHeight) {
        Window window = activity.getWindow();
        //获取当前窗口布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //调整位置和内部参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Callers pass either a pixel height or WRAP_CONTENT; the width is always full and the
        // window sits at the bottom.
        lp.height = windowHeight;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        activity.setTitleBarColorRes(R.color.transparent);
        // Touching outside the window finishes the activity, so it behaves like a dismissable
        // sheet.
        activity.setFinishOnTouchOutside(true);
    }

    public static boolean isValidJson(String json) {
        // Any exception from parsing counts as invalid; the parsed object is discarded.
        try {
            JSON.parseObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //  键盘
    private boolean keyboardShown;

    /**
     * The keyboard is read from the window's insets. KeyboardUtils compared the decor view's bottom
     * (window coordinates) with the screen's, so each height set here read as a keyboard shown or
     * hidden and set the height again, on every layout pass.
     */
    public void listenForKeyboard(EditText editText) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (v, insets) -> {
            boolean shown = insets.isVisible(WindowInsetsCompat.Type.ime());
            // keyboardShown starts false, so only a change of keyboard state resizes; repeated
            // insets with the same state do nothing, which keeps one resize from triggering
            // another.
            if (shown != keyboardShown) {
                keyboardShown = shown;
                Logger.log(LOG_TAG, "onSoftInputChanged");
                if (!shown) {
                    resetWindowHeight();
                } else {
                    setWindowHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
            // Passing the insets on lets the decor view still apply them as it would with no
            // listener set.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

}
