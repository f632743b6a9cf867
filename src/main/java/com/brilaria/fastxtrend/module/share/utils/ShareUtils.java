/*
 * Builds QR code bitmaps with an optional centred logo and launches share intents, either to a
 * named app or to the system chooser. Most app-specific methods check their input and then pass
 * through shareWithChooser, which attaches an image only when MediaStore can find it, confirms an
 * activity can take the intent, and reports a missing app through ShareErrorCallback. Facebook
 * goes through the SDK's ShareDialog instead, while Messenger and shareBitmapToLinkedIn start
 * their intents directly. The package manager and content resolver come from
 * MyApplication.getInstance().
 */
package com.brilaria.fastxtrend.module.share.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.PackageUtils;
import com.brilaria.trade211.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.Logger;


public class ShareUtils {

    private static final String TAG = "分享  SharBitmapTextUtils";

    public static CallbackManager callbackManager = null;

    /**
     * <h2>在二维码中间添加icon图标</h2>
     **/
    private static Bitmap overlayLogo(Bitmap qrCodeBm, Bitmap logoBitmap) {
        Bitmap qrCodeWithLogo = null;
        if (qrCodeBm == null) return null;
        if (logoBitmap == null) return qrCodeBm;
        int qrCodeBmWidth = qrCodeBm.getWidth();
        int qrCodeBmHeight = qrCodeBm.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        // A null or zero-size QR yields null. A missing or empty logo returns the QR unchanged, so
        // callers get the plain code rather than nothing.
        if (qrCodeBmWidth == 0 || qrCodeBmHeight == 0) return null;
        if (logoWidth == 0 || logoHeight == 0) return qrCodeBm;
        // The factor makes the logo a quarter of the QR width: a 400px QR with a 200px logo gives
        // s = 0.5, so the logo appears 100px wide.
        float s = qrCodeBmWidth * 1.0F / 4.0F / logoWidth;
        // The composite has no alpha channel, so it is fully opaque, unlike the ARGB_8888 bitmap
        // createQrCode passes in.
        Bitmap canvasBitmap = Bitmap.createBitmap(qrCodeBmWidth, qrCodeBmHeight, Bitmap.Config.RGB_565);
        try {
            Canvas canvas = new Canvas(canvasBitmap);
            canvas.drawBitmap(qrCodeBm, 0.0F, 0.0F, null);
            // Scaling around the centre before drawing the logo at centred coordinates keeps it
            // centred: in the example, the logo placed at (100,100)-(300,300) shrinks about
            // (200,200) to (150,150)-(250,250).
            canvas.scale(s, s, qrCodeBmWidth / 2, qrCodeBmHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrCodeBmWidth - logoWidth) / 2, (qrCodeBmHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
            qrCodeWithLogo = canvasBitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        // This is null if drawing threw, because qrCodeWithLogo is assigned only after every
        // drawing step succeeds.
        return qrCodeWithLogo;
    }

    /**
     * <h2>创建二维码</h2>
     **/
    public static Bitmap createQrCode(String url, int widthPix, int heightPix, Bitmap logoBitmap) {
        try {
            // A null or empty URL yields null before any encoding is attempted.
            if (url == null || "".equals(url)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // 字符编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别
            if (logoBitmap == null) {
                // Level L is used without a logo, so nothing covers the code and the lowest
                // redundancy suffices.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            } else {
                // Level H lets scanners recover the modules hidden under the centre logo.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            }
            // 设置外边距
            hints.put(EncodeHintType.MARGIN, 0);
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // 二维矩阵转为一维像素数组
            int[] pixels = new int[widthPix * heightPix];
            // The matrix is copied into a row-major array at index y * width + x, with set modules
            // opaque black and the rest opaque white, so a 300x300 code fills 90,000 entries.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式,使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBitmap != null) {
                return overlayLogo(bitmap, logoBitmap);
            }
            return bitmap;
        } catch (Exception e) {
            // Encoding failures, such as content too long for the code, end here and yield null.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean canResolveIntent(final Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what the chooser can launch.
        List<ResolveInfo> resInfo = MyApplication.getInstance().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resInfo.size() > 0;
    }

    private static boolean hasImageData(Uri contentUri) {
        // A URI has image data when the query for its DATA column returns at least one row. A null
        // cursor or an empty result means false, and the cursor is closed in both row cases.
        Cursor cursor = MyApplication.getInstance().getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) return false;
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        if (cursor != null) cursor.close();
        return false;
    }

    /**
     * <h2>回调</h2>
     **/
    public interface ShareErrorCallback {
        /**
         * This is called only on failure, with a RuntimeException carrying the message. It is
         * never called on success.
         */
        void onError(RuntimeException e);
    }

    /**
     * <h2>Intent分享</h2>
     **/
    public static void shareWithChooser(Context mContext, String packageStr, String dialogTitle, String text, Uri imageUri, final ShareErrorCallback errorCallback) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        boolean isEmpty = TextUtils.isEmpty(dialogTitle);
        // An empty or null title falls back to "send".
        String title = isEmpty ? "send" : dialogTitle;
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // The image is attached only when its URI resolves to a row. Otherwise the stream is
        // dropped and the intent goes out as plain text, so a stale URI still shares the text.
        if ((imageUri != null) && hasImageData(imageUri)) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        } else {
            intent.setType("text/plain");
        }
        // A package limits both the resolution check and the chooser to that one app. With no
        // package, every app that handles the type is offered.
        if (!TextUtils.isEmpty(packageStr)) {
            intent.setPackage(packageStr);
        }
        // Checking first means a missing target is logged and reported through the callback, and
        // no chooser opens.
        if (!canResolveIntent(intent)) {
            Logger.d(TAG, "Intent 分享失败，未找到该应用");
            if (errorCallback != null) {
                errorCallback.onError(new RuntimeException("Intent 分享失败，未找到该应用"));
            }
            return;
        }
        mContext.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * <h2>分享到FaceBook</h2>
     **/
    @SuppressLint("StringFormatInvalid")
    public static void shareToFacebook(final BaseActivity activity, Bitmap saveBitmap, final String text, String shareUrl, FacebookCallback<Sharer.Result> callback) {
        // Without the Facebook app installed, a toast shows s6_104 formatted with the app name
        // from s6_106, and nothing is shared.
        if (!PackageUtils.isAppInstalled(activity, "com.facebook.katana")) {
            String shareAppName = activity.getResources().getString(R.string.s6_106);
            activity.showToast(activity.getResources().getString(R.string.s6_104, shareAppName));
            return;
        }
        if (activity != null) {
            // The post holds the bitmap as a single user-generated photo.
            SharePhoto photo = new SharePhoto.Builder().setBitmap(saveBitmap).setUserGenerated(true).build();

            SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();

            ShareDialog shareDialog = new ShareDialog(activity);
            // Both the content-type check and the check for this specific content must pass;
            // otherwise the method returns without showing anything.
            if (ShareDialog.canShow(SharePhotoContent.class) && shareDialog.canShow(content)) {
                shareDialog.show(content);
            }
        }

    }

    /**
     * <h2>分享到LinkedIn</h2>
     **/
    public static void shareBitmapToLinkedIn(Context context, Bitmap saveBitmap, String shareContent) {
        if (saveBitmap == null) return;

        // The bitmap is first saved to the device image store under a title built from the current
        // time, and the returned content string is parsed as the URI to attach.
        Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), saveBitmap, "IMG" + Calendar.getInstance().getTime(), null));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(shareContent)) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        }
        if ((imageUri != null) && hasImageData(imageUri)) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        }
        // The intent names LinkedIn's activity class directly, so no chooser appears and
        // hasImageData alone decides whether the image goes along with the text.
        intent.setClassName("com.linkedin.android", "com.linkedin.android.infra.navigation.MainActivity");
        context.startActivity(intent);
    }

    /**
     * <h2>分享到Messenger</h2>
     **/
    @SuppressLint("StringFormatInvalid")
    public static void shareToMessenger(BaseActivity activity, Uri imageUri) {
        // Same installed-app check as shareToFacebook, with s6_107 supplying the app name in the
        // toast.
        if (!PackageUtils.isAppInstalled(activity, "com.facebook.orca")){
            String shareAppName = activity.getResources().getString(R.string.s6_107);
            activity.showToast(activity.getResources().getString(R.string.s6_104, shareAppName));
            return;
        }
        //Facebook
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.setPackage("com.facebook.orca");
        // The intent starts only when Messenger can handle it; otherwise the call returns with no
        // message.
        if (share.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(share);
        }

    }

    /**
     * <h2>分享到Telegram</h2>
     **/
    public static void shareToTelegram(Context context, Uri imageUri, String shareContent, final ShareErrorCallback errorCallback) {
        // A null image URI returns at once without calling errorCallback.
        if (imageUri == null) return;

        String telegramStr = "org.telegram.messenger";
        String whatsAppWebStr = "org.telegram.messenger.web";
        boolean isAppStr2 = PackageUtils.isAppInstalled(context, telegramStr);
        // Packages are tried in order: the main app, then the web build if the main app is
        // missing, then the beta if the chosen one is missing. With only the beta installed,
        // shareModule ends as the beta and sharing proceeds; with none of the three, the callback
        // gets the error.
        String shareModule = isAppStr2 ? telegramStr : whatsAppWebStr;
        boolean isAppStr = PackageUtils.isAppInstalled(context, shareModule);
        if (!isAppStr) shareModule = "org.telegram.messenger.beta";
        isAppStr = PackageUtils.isAppInstalled(context, shareModule);
        if (!isAppStr) {
            if (errorCallback != null) {
                errorCallback.onError(new RuntimeException("未找到该应用"));
            }
            return;
        }
        // shareWithChooser checks resolution again, so the callback can still fire after the
        // install checks pass.
        ShareUtils.shareWithChooser(context, shareModule, null, shareContent, imageUri, errorCallback);
    }

    /**
     * <h2>分享到whatsApp</h2>
     **/
    public static void shareToWhatsApp(Context context, Uri imageUri, String shareContent, final ShareErrorCallback errorCallback) {
        if (imageUri == null) return;
        // If WhatsApp is missing, shareWithChooser's resolution check reports it through
        // errorCallback. A null URI returns silently instead.
        ShareUtils.shareWithChooser(context, "com.whatsapp", null, shareContent, imageUri, errorCallback);
    }

    /**
     * <h2>通用分享</h2>
     **/
    public static void shareWithPackage(Context mContext, String packageStr, String dialogTitle, String text, Uri imageUri) {
        // With no callback, a missing app is only logged.
        shareWithChooser(mContext, packageStr, dialogTitle, text, imageUri, null);
    }

    /**
     * <h2>分享到LinkedIn</h2>
     **/
    public static void shareToLinkedIn(Context context, Uri imageUri, String shareContent, final ShareErrorCallback errorCallback) {
        String packageStr = "com.linkedin.android";
        if (imageUri == null) return;
        // Unlike shareBitmapToLinkedIn, this takes an existing URI and goes through the chooser
        // limited to LinkedIn's package.
        ShareUtils.shareWithChooser(context, packageStr, null, shareContent, imageUri, errorCallback);
    }

    /**
     * <h2>通用分享</h2>
     **/
    public static void shareImage(Context context, Uri imageUri, String shareContent) {
        if (imageUri == null) return;
        // The null package leaves the target open, so the chooser lists every app that accepts the
        // image, or the text if the image is not found.
        ShareUtils.shareWithPackage(context, null, null, shareContent, imageUri);
    }

    /**
     * <h2>空实现</h2>
     **/
    public static void clearCache(Context context, String cashPath) {
    }

    /**
     * <h2>空实现</h2>
     **/
    public static void shareStub(Context context, Uri imageUri, String shareContent) {
    }


}
