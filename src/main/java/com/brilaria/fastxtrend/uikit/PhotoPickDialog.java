/*
 * Builds a centered choice dialog from a layout the caller supplies, then wires whichever of three
 * optional rows that layout contains: camera, photo library and PDF. Each row click dismisses the
 * dialog and logs its tracking event. The camera row hands off to the image picker launcher, and
 * the PDF row starts PickPdfAct for a result. The photo row either reports readiness through
 * PickDialogCallback.onGranted or asks for storage permissions. With a BaseActivity host, the
 * dialog is shown once that activity's attach listener fires; with any other host it is shown at
 * once, and the camera and photo clicks cast the context to Activity.
 */
package com.brilaria.fastxtrend.uikit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jjshome.mobile.datastatistics.d_2;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddEWalletAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddWireTransferAct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

public class PhotoPickDialog {
    private static final String TAG = "a";
    /**
     * Settings handed to the dialog; of these fields, only cropEnabled is read in this class.
     */
    public static class PickOptions{
        public int titleResId = R.string.choose;
        public boolean enabled = true;
        public int maxCount = 9;
        public boolean cropEnabled = false;
        public int outputWidth = 720;
        public int outputHeight = 720;
        /**
         * Evaluated for each new PickOptions, so every instance gets its own random name ending in
         * .jpg in the temp storage area.
         */
        public String outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    /**
     * The permission result goes to the host activity's onRequestPermissionsResult with this code;
     * nothing here calls the callback after a grant.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 95456;


    /**
     * Returns null for a null context; otherwise it shows the dialog without the PDF row and with
     * empty event names.
     */
    public static Dialog showPickDialog(final Context context, final int requestCode, final PickOptions option, int layoutId, PickDialogCallback callback) {
        if (context == null) {
            return null;
        }
        return showPickDialogWithPdf(context, requestCode, option, layoutId, false, callback);
    }

    /**
     * Same as createPickDialog with empty event names.
     */
    public static Dialog showPickDialogWithPdf(final Context context, final int requestCode, final PickOptions option, int layoutId, boolean showPdf, PickDialogCallback callback) {
        return createPickDialog(context, requestCode, option, layoutId, showPdf, "", "", "", "", callback);
    }

    /**
     * Returns null for a null context before anything is tracked. The four event names are tracked
     * on show, on the photo click, on the camera click and on the PDF click, in that order.
     */
    public static Dialog createPickDialog(final Context context, final int requestCode, final PickOptions option, int layoutId, boolean showPdf, String showEvent, String photoEvent, String cameraEvent, String pEvent, PickDialogCallback callback) {
        if (context == null) {
            return null;
        }
        final Dialog dialog;

        EventTracker.track(context, showEvent);
        dialog = new Dialog(context, R.style.my_dialog_Translucent_NoTitle); //创建Dialog并设置样式主题
        dialog.setContentView(View.inflate(context, layoutId, null)); //设置布局
        final Window window = dialog.getWindow();
        // Showing happens inside this listener so a BaseActivity host can run it once its window
        // is attached.
        BaseActivity.OnAttachedToWindowListener attachListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                // The two cash-out screens show the dialog plainly; every other host wraps show in
                // the WindowUtils before and after calls.
                if (context instanceof CashOutAddEWalletAct || context instanceof CashOutAddWireTransferAct) {
                    dialog.show();
                } else {
                    WindowUtils.beforeShow(window);
                    dialog.show();
                    WindowUtils.afterShow(window);
                    WindowUtils.afterShow(window);
                }
            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(attachListener);
        } else {
            // A host that is not a BaseActivity shows the dialog immediately, before the gravity
            // and click listeners below are set.
            attachListener.onAttachedToWindow();
        }
        window.setGravity(Gravity.CENTER); //居中显示
        LinearLayout camera_ll = dialog.findViewById(R.id.ll_camera);
        LinearLayout photo_ll = dialog.findViewById(R.id.ll_photo);
        FrameLayout fl_pdf = dialog.findViewById(R.id.fl_update_pdf);
        // Each lookup returns null when the supplied layout lacks that id, which makes every row
        // optional.
        if (fl_pdf != null) {
            if (showPdf) {
                fl_pdf.setVisibility(View.VISIBLE);
                fl_pdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d_2.i(v);
                        // The PDF screen reports back with PICK_PDF_REQUEST_CODE to the activity
                        // owning the clicked view, not with requestCode.
                        PickPdfAct.start(InputViewUtils.getViewActivity(v), PickPdfAct.PICK_PDF_REQUEST_CODE);
                        dialog.dismiss();
                        EventTracker.track(context, pEvent);
                    }
                });
            } else {
                fl_pdf.setVisibility(View.GONE);
            }
        }

        if (camera_ll != null) {
            camera_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d_2.i(view);
                    // requestCode and cropEnabled go to the launcher, and the photo result returns
                    // to the host activity.
                    ImagePickerLauncher.takePhoto((Activity) context, requestCode, option.cropEnabled);
                    if (context instanceof BaseActivity) {
                        BaseActivity activity = (BaseActivity) context;
                        // Clears the host's autoStatusBar flag before the camera screen takes
                        // over.
                        activity.autoStatusBar = false;
                    }
                    dialog.dismiss();
                    EventTracker.track(context, cameraEvent);
                }
            });
        }
        if (photo_ll != null) {
            photo_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d_2.i(v);
                    // On Android 13 (API 33) and later no storage permission is checked and the
                    // callback is told access is granted. Below that, both read and write must
                    // already be granted, otherwise both are requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (callback != null) callback.onGranted();
                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_STORAGE);
                    }
                    // The dialog closes right away, even while a permission request is still
                    // pending.
                    dialog.dismiss();
                    EventTracker.track(context, photoEvent);
                }
            });
        }
        return dialog;
    }
}
