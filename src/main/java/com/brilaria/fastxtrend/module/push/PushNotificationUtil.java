/*
 * Turns incoming push envelopes into alerts the user can see, and routes taps on those alerts.
 * dispatchPush first filters an envelope: it drops the envelope if it has expired, if it targets
 * another user, if the push switch is off, or if a trade guide is running. It then chooses by send
 * type among four outcomes: a system notification whose extra carries the envelope to
 * OptionTradeMainAct, an in-app swipe banner, an EventBus event, or opening a page directly.
 * onNotificationClick repeats the same filters and maps the send type of a tapped envelope to a
 * page or an event. Several paths write OptionTradeMainEChatAct.serverMessageCount and then post
 * CountEvent so that views refresh the unread count.
 */
package com.brilaria.fastxtrend.module.push;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.event.CountEvent;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.openim.OpenImChatMessageAct;
import com.brilaria.fastxtrend.module.openim.entity.OpenImChatMessage;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.PushDataEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.module.push.entity.PushPayload;
import com.brilaria.fastxtrend.module.push.entity.PushTracker;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.notification.SwipeNotificationManager;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.RomUtils;

import java.io.Serializable;
import java.util.Random;

import badge.BadgeUtil;
import de.greenrobot.event.EventBus;
import popup.PushPopupEvent;
import logging.Logger;

/**
 * Only static members and constants, no instance state; the methods share state only through the
 * static singletons and fields they read, such as PushTracker.instance, the guide step counters
 * and the top-activity lookups of BaseActivity.
 */
public class PushNotificationUtil {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "PushActionUtil";
    /**
     * The action values below are compared with the trimmed PushEnvelope.getAction() in
     * buildPushIntent and handleDetailClick using case-sensitive equals, so any other spelling
     * takes the default branch of each method.
     */
    public static final String ACTION_WEB_VIEW = "webView";//应用内webView
    public static final String ACTION_BROWSER = "browser";//浏览器
    public static final String ACTION_NEWS = "news";
    public static final String ACTION_MAIN = "main";
    /**
     * Only buildPushIntent has a branch for this value; in handleDetailClick it falls to the
     * default openUrl call like any other unknown action.
     */
    public static final String ACTION_PROTOCOL = "protocol";//协议链接


    /**
     * 生成Notification
     */
    public static Notification buildNotification(Context context, String title, String content, NotificationManager notificationManager) {
        // The channel id is the package name, so every notification built here shares one channel,
        // which createNotificationBuilder creates on first use.
        String channelID = context.getPackageName();
        NotificationCompat.Builder notification = createNotificationBuilder(context, channelID, notificationManager);
        // Replaces the two-character sequence backslash-n with a real line break, so a server
        // string "Line1\\nLine2" shows on two lines; null or empty text is left alone.
        if (!StringUtils.isEmpty(title)) {
            title = title.replace("\\n", "\n");
        }
        if (!StringUtils.isEmpty(content)) {
            content = content.replace("\\n", "\n");
        }
        NotificationCompat.Builder builder = notification
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        // The result has no contentIntent yet; each caller attaches its own PendingIntent before
        // calling notify.
        return builder.build();
    }

    /**
     * 建NotificationBuilder
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelID, NotificationManager notificationManager) {
        NotificationCompat.Builder notification;
        // Channels exist only from API 26, and getNotificationChannel returns null until one is
        // created. A channel is therefore made once with default importance and looked up on later
        // calls rather than recreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelID);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(channelID);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notification = new NotificationCompat.Builder(context, channelID);
        } else {
            // Below API 26 the platform ignores the channel id given to the compat builder.
            notification = new NotificationCompat.Builder(context, context.getPackageName());
            notification.setPriority(Notification.PRIORITY_MAX);
        }
        // These settings apply on every API level: tapping dismisses the notification, it can be
        // swiped away, and it uses the default sound and vibration.
        notification.setOngoing(false);
        notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notification.setAutoCancel(true);
        notification.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        return notification;
    }


    /**
     * 调到系统通知页面
     */
    public static void openNotificationSettings(Context context) {
        // Tries the app's notification settings screen first. If starting that activity throws
        // (for example, when no activity handles the action), the catch opens the app details
        // screen for this package instead.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);

            // The plain "app_package" and "app_uid" keys are put beside the Settings constants for
            // settings screens that read those keys rather than the Settings extras.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //抛出异常就直接打开设置页面
            Intent intent = new Intent();
            // The fallback is built from the package name alone, so it needs no
            // notification-specific extras.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }


    /**
     * 构建推送Intent
     */
    public static Intent buildPushIntent(Context context, PushEnvelope pushMsgObj) {
        // Defaults are set before any branch so that each early return to OptionTradeMainAct
        // carries the "gohome" extra and the NEW_TASK|CLEAR_TOP flags. NEW_TASK is needed because
        // the intent is later wrapped in a PendingIntent started from outside any activity.
        Intent intent = new Intent();
        intent.putExtra("gohome", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String mainActName = OptionTradeMainAct.class.getName();
        // Exceptions are only printed, and the intent built so far is still returned, so this
        // method never returns null.
        try {
            if (pushMsgObj == null) {
                Logger.info(TAG, "pushMsgObj == null");
                intent.setClassName(context, mainActName);
                return intent;
            }
            String action = pushMsgObj.getAction();
            if (StringUtils.isEmpty(action)) {
                Logger.info(TAG, "action is empty");
                intent.setClassName(context, mainActName);
                return intent;
            }
            // Trimming lets " main " match ACTION_MAIN; the untrimmed value is never compared.
            action = action.trim();
            Logger.info(TAG, "action=" + action);
            // The webView and news actions build identical intents: WebActivity with "title" and
            // "url" extras taken from the envelope.
            if (action.equals(ACTION_WEB_VIEW)) {
                intent.setClassName(context, WebActivity.class.getName());
                intent.putExtra("title", pushMsgObj.getTitle());
                intent.putExtra("url", pushMsgObj.getUrl());
            } else if (action.equals(ACTION_BROWSER)) {
                // The browser action replaces the prepared intent with a fresh ACTION_VIEW intent,
                // so it carries neither the "gohome" extra nor the flags set above.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushMsgObj.getUrl()));
            } else if (action.equals(ACTION_NEWS)) {
                intent.setClassName(context, WebActivity.class.getName());
                intent.putExtra("title", pushMsgObj.getTitle());
                intent.putExtra("url", pushMsgObj.getUrl());
            } else if (action.equals(ACTION_MAIN)) {
                intent.setClassName(context, mainActName);
            } else if (action.equals(ACTION_PROTOCOL)) {
                // OpenActivityUtil.buildIntent resolves the protocol URL to an intent. When it
                // returns null, the tap target falls back to OptionTradeMainAct.
                Intent protocolIntent = OpenActivityUtil.buildIntent(context, pushMsgObj.getUrl());
                if (protocolIntent != null) {
                    intent = protocolIntent;
                    // The flags are set again because the replacement intent does not carry the
                    // ones set on the discarded intent; the "gohome" extra is not copied over.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent.setClassName(context, mainActName);
                }
            } else {
                // Unknown actions open OptionTradeMainAct, so a notification built with this
                // intent always has a tap target.
                intent.setClassName(context, mainActName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Detail-click handler of the banner shown by showInAppNotification. It uses the top visible
     * activity as the launch context; with no visible activity, nothing is opened or tracked.
     * Unlike buildPushIntent, protocol and unknown actions go through OpenActivityUtil.openUrl
     * with the envelope URL and title instead of falling back to OptionTradeMainAct.
     */
    private static void handleDetailClick(PushEnvelope pushMsgObj, View v) {
        Activity activity = BaseActivity.getTopVisibleActivity();
        if (activity != null) {
            // The action may be null here; the constant-first equals calls below then all fail,
            // and the default openUrl branch runs.
            String action = pushMsgObj.getAction();
            if (StringUtils.isNotEmpty(action)) {
                action = action.trim();
            }
            Logger.info(TAG, "action=" + action);
            Intent intent = new Intent();
            intent.putExtra("gohome", true);
            String mainActName = OptionTradeMainAct.class.getName();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (ACTION_WEB_VIEW.equals(action)) {
                intent.setClassName(activity, WebActivity.class.getName());
                intent.putExtra("title", pushMsgObj.getTitle());
                intent.putExtra("url", pushMsgObj.getUrl());
                activity.startActivity(intent);
            } else if (ACTION_BROWSER.equals(action)) {
                // The browser intent is started from an activity context, so it needs no NEW_TASK
                // flag and gets none.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pushMsgObj.getUrl())));
            } else if (ACTION_NEWS.equals(action)) {
                intent.setClassName(activity, WebActivity.class.getName());
                intent.putExtra("title", pushMsgObj.getTitle());
                intent.putExtra("url", pushMsgObj.getUrl());
                activity.startActivity(intent);
            } else if (ACTION_MAIN.equals(action)) {
                intent.setClassName(activity, mainActName);
                activity.startActivity(intent);
            } else {
                OpenActivityUtil.openUrl(activity, pushMsgObj.getUrl(), pushMsgObj.getTitle());
            }

            // The tracking event is chosen after navigation by two tests: send type 342 versus any
            // other type, and whether the clicked view is R.id.tv_detail. Example: send type 341
            // with tv_detail clicked records "push_all_detail_click"; send type 342 with any other
            // view records "push_im_other_connect".
            if (pushMsgObj.getSendType() == 342) {
                if (v.getId() == R.id.tv_detail) {
                    EventTracker.track(activity, "push_im_connect_click");
                } else {
                    EventTracker.track(activity, "push_im_other_connect");
                }
            } else {
                if (v.getId() == R.id.tv_detail) {
                    EventTracker.track(activity, "push_all_detail_click");
                } else {
                    EventTracker.track(activity, "push_all_other_detail");
                }
            }

        }
    }

    /**
     * Close callback of the banner from showInAppNotification; it only records analytics, using
     * the application context because no activity is involved.
     */
    private static void trackCloseClick(PushEnvelope pushMsgObj) {

        // Same 342-versus-other split as handleDetailClick, so close events for 340 and 341 are
        // counted under the "push_all" name.
        if (pushMsgObj.getSendType() == 342) {
            EventTracker.track(MyApplication.getInstance().getBaseContext(), "push_im_x_click");
        } else {
            EventTracker.track(MyApplication.getInstance().getBaseContext(), "push_all_x_click");
        }

    }

    /**
     * Button callback for the banner shown by checkNotificationPermissionAndShow. Visibility is
     * tested with the top visible activity, while the guide views are cleared on the top activity,
     * which can be a different instance. The URL is then opened from the visible activity.
     */
    private static void handleOptionTradeClick(PushEnvelope pushMsgObj, View v) {
        Activity activity = BaseActivity.getTopVisibleActivity();
        if (activity != null) {
            Activity act = BaseActivity.getTopActivity();
            if (act instanceof OptionTradeMainAct) {
                OptionTradeMainAct mainAct = (OptionTradeMainAct) act;
                // Guide overlays on OptionTradeMainAct are removed before navigating, so none stay
                // on screen behind the opened page.
                mainAct.clearGuideViews();
            }
            // 根据URL和标题打开相应页面
            OpenActivityUtil.openUrl(activity, pushMsgObj.getUrl(), pushMsgObj.getTitle());
        }
    }

    /**
     * 分发推送消息
     */
    public static void dispatchPush(final Context context, PushEnvelope pushMsgObj) {
        // Each check below returns without showing or tracking anything, so the reach report is
        // sent only for envelopes that pass every filter.
        if (pushMsgObj == null) return;
        try {
            // The ttl is an epoch-millisecond string: a value below the current time drops the
            // push. A non-numeric ttl throws NumberFormatException, which is caught, and the push
            // is then handled as if it had no ttl.
            if (StringUtils.isNotEmpty(pushMsgObj.getTtl()) && Long.parseLong(pushMsgObj.getTtl()) < System.currentTimeMillis())
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserInfo currentUser = new UserDao(context).getCurrentUser();
        // With no logged-in user, every targeted push is dropped; an envelope with an empty uuid
        // goes to whoever is using the app, including when nobody is logged in.
        if (!StringUtils.isEmpty(pushMsgObj.getUuid())) {
            //uuid不为空时，只处理发给当前用户的推送
            if (currentUser == null || !pushMsgObj.getUuid().equals(currentUser.getUserId()))
                return;
        }
        // 强制跳转或不强制跳转不处理
        boolean forceParam = pushMsgObj.isForce();
        Logger.debug(TAG, "强制跳转 or 不强制跳转 =" + forceParam);
        // A forced envelope bypasses the PushTracker switch, but not the guide check on the next
        // line.
        if (!forceParam && !PushTracker.instance.isEnabled()) return;
        // Any step value other than -1 in either guide drops the push, forced or not. The drop
        // happens before the reach report, so nothing is tracked for it.
        if (OptionTradeGuideUtil.currentStep != -1 || OptionTradeGuide.currentStep != -1)
            return;
        //触达上报 0-接收推送，1-点击推送
        PushTracker.instance.track(pushMsgObj.getPushRecordId(), pushMsgObj.getSendType() + "", "0");
        // Send types not matched anywhere in this chain (for example 1, 8, 51 or 78) reach the
        // final else and use showPushNotification, whose tap target comes from the envelope
        // action. Most matched types instead call showNotification with key "appPushData" and the
        // whole envelope serialized by Gson, which OptionTradeMainAct receives as an extra when
        // tapped.
        if (pushMsgObj.getSendType() == 2 || pushMsgObj.getSendType() == 3) {
            // Types 2 and 3 put the body string itself under the "checkIn" key instead of the JSON
            // envelope.
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "checkIn", pushMsgObj.getBody());
        } else if (pushMsgObj.getSendType() == 4) {
            // For type 4 the data must be a RechargeOrder or null; any other type throws
            // ClassCastException out of dispatchPush, because this cast is outside the try block.
            // A null order shows nothing.
            RechargeOrder rechargeOrder = (RechargeOrder) pushMsgObj.getData();
            if (rechargeOrder != null) {
                // In the background the RechargeOrder object itself travels as the extra under
                // "recall_pop_ups". In the foreground no notification is posted and the recharge
                // page opens at once.
                if (MyApplication.getInstance().isInBackground(context)) {
                    //在后台运行
                    Logger.debug(TAG, "在后台运行");
                    showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "recall_pop_ups", rechargeOrder);
                } else {
                    OpenActivityUtil.openRechargeUrl(context, rechargeOrder.getButtonProtocol(), "", rechargeOrder.getRechargeSource(), rechargeOrder, null);
                }
            }
        } else if (pushMsgObj.getSendType() == 5) {
            // Type 5 needs PushPayload data: null data ends handling, and a different type throws
            // ClassCastException.
            PushPayload payload = (PushPayload) pushMsgObj.getData();
            if (payload == null) {
                return;
            }
            if (MyApplication.getInstance().isInBackground(context)) {
                //在后台运行
                Logger.debug(TAG, "在后台运行");
                showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
            } else {
                // In the foreground the popup is left to whichever EventBus subscriber handles
                // PushPopupEvent, and no system notification is posted.
                EventBus.getDefault().post(new PushPopupEvent(pushMsgObj));
            }
        } else if (pushMsgObj.getSendType() == 6) {
            // Type 6 always posts a system notification, whether or not the app is in the
            // foreground.
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 7) {
            if (MyApplication.getInstance().isInBackground(context)) {
                //在后台运行
                Logger.debug(TAG, "在后台运行");
                showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
            } else {
                // In the foreground type 7 posts the same PushDataEvent that onNotificationClick
                // posts when a type 7 notification is tapped.
                EventBus.getDefault().post(new PushDataEvent(pushMsgObj));
            }

        } else if (pushMsgObj.getSendType() == 9 || pushMsgObj.getSendType() == 15) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 10) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 11 || pushMsgObj.getSendType() == 16 || pushMsgObj.getSendType() == 17 || pushMsgObj.getSendType() == 18 || pushMsgObj.getSendType() == 19 || pushMsgObj.getSendType() == 20) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 14) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 12 || pushMsgObj.getSendType() == 13) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 21 || pushMsgObj.getSendType() == 22 || pushMsgObj.getSendType() == 23 || pushMsgObj.getSendType() == 24 || pushMsgObj.getSendType() == 25 || pushMsgObj.getSendType() == 26 || pushMsgObj.getSendType() == 27 || pushMsgObj.getSendType() == 28) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 29 || pushMsgObj.getSendType() == 30 || pushMsgObj.getSendType() == 31 || pushMsgObj.getSendType() == 32) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 33 || pushMsgObj.getSendType() == 34) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 35 || pushMsgObj.getSendType() == 36) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 37 || pushMsgObj.getSendType() == 38) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 39) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 40 || pushMsgObj.getSendType() == 41) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 42 || pushMsgObj.getSendType() == 43) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 44 || pushMsgObj.getSendType() == 45 || pushMsgObj.getSendType() == 46) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 48 || pushMsgObj.getSendType() == 49 || pushMsgObj.getSendType() == 47) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 50) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 58) {
            // Type 58 is shown only while appLifecycle reports the foreground, the reverse of the
            // other foreground-dependent branches; in the background it is dropped after being
            // reported.
            if (MyApplication.appLifecycle.isForeground()) {
                showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
            }
        } else if (pushMsgObj.getSendType() == 59 || pushMsgObj.getSendType() == 60 || pushMsgObj.getSendType() == 61 || pushMsgObj.getSendType() == 62) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 65 || pushMsgObj.getSendType() == 66 || pushMsgObj.getSendType() == 67 || pushMsgObj.getSendType() == 68 || pushMsgObj.getSendType() == 69) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 70 || pushMsgObj.getSendType() == 71) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 72) {
            // Types 72 to 76, 79, 84, 85, 87 to 90, 93 and 94 go through showInAppPush. It uses
            // appLifecycle to choose between a system notification and the swipe banner; the extra
            // arguments passed here are not read there.
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 73) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 74) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 75) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 76) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 77) {
            showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 79) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 80 || pushMsgObj.getSendType() == 81 || pushMsgObj.getSendType() == 82 || pushMsgObj.getSendType() == 83) {
            // In the background, types 80 to 83 first copy the unread count from OpenImChatMessage
            // data and post CountEvent, then post the notification.
            if (MyApplication.getInstance().isInBackground(context)) {
                //在后台运行
                if (pushMsgObj.getData() instanceof OpenImChatMessage) {
                    OptionTradeMainEChatAct.serverMessageCount = ((OpenImChatMessage) pushMsgObj.getData()).getNotReadCount();

                    // 触发View中的更新逻辑
                    EventBus.getDefault().post(new CountEvent());
                }
                showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
            } else {
                // In the foreground the button banner is shown, labelled with the R.string.s2_447
                // text. Its button opens the envelope URL through handleOptionTradeClick, and this
                // path does not update the unread count.
                checkNotificationPermissionAndShow(pushMsgObj, MyApplication.getInstance().getBaseContext().getString(R.string.s2_447));
            }
        } else if (pushMsgObj.getSendType() == 84 || pushMsgObj.getSendType() == 85) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 87) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 88) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 89) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 90) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 93) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 94) {
            showInAppPush(context, pushMsgObj, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 342 || pushMsgObj.getSendType() == 341 || pushMsgObj.getSendType() == 340) { //客服消息推送

            // These types need a logged-in user. The reach report has already been sent by this
            // point, so a logged-out drop is still counted as received.
            if (!UserDao.isLoggedIn()) {
                return;
            }

            // Both preference keys below are prefixed with the current user id, so each user's
            // close flag and push switch are stored separately.
            boolean pushClose = AppConfigStore.INSTANCE.get(UserDao.getCurrentUserId() + "key_contact_personal_manager_close_tips", false);

            if (pushClose) {
                String time = AppConfigStore.INSTANCE.get(UserDao.getCurrentUserId() + "key_contact_personal_manager_close_tips_close_time", "");
                // A close flag older than seven days expires: a close time stored 8 days ago gives
                // daysSince 8, which is at least 7, so pushClose becomes false. An empty stored
                // time is measured from now rather than ignored.
                long days = TimeUtils.daysSince(TextUtils.isEmpty(time) ? System.currentTimeMillis() : Long.parseLong(time));
                if (days >= 7L) {
                    pushClose = false;
                }
            }
            // While the close flag holds, nothing is shown; only the unread count is refreshed
            // through CountEvent.
            if (pushClose) {
                if (pushMsgObj.getData() instanceof OpenImChatMessage) {
                    OptionTradeMainEChatAct.serverMessageCount = ((OpenImChatMessage) pushMsgObj.getData()).getNotReadCount();

                    // 触发View中的更新逻辑
                    EventBus.getDefault().post(new CountEvent());
                }
                return;
            }

            // The switch defaults to on. If it is off, the same seven-day rule turns it back on
            // once its stored time is at least seven days old.
            boolean pushSwitchStatus = AppConfigStore.INSTANCE.get(UserDao.getCurrentUserId() + "key_contact_personal_manager_push_switch_status", true);

            if (!pushSwitchStatus) {
                String time = AppConfigStore.INSTANCE.get(UserDao.getCurrentUserId() + "key_contact_personal_manager_push_switch_time", "");
                long days = TimeUtils.daysSince(TextUtils.isEmpty(time) ? System.currentTimeMillis() : Long.parseLong(time));
                if (days >= 7L) {
                    pushSwitchStatus = true;
                }
            }

            // When the switch is on, a foreground push appears as the swipe banner; when it is
            // off, the push appears as a system notification even in the foreground.
            if (pushSwitchStatus) {

                if (MyApplication.getInstance().isInBackground(context)) {
                    //在后台运行
                    if (pushMsgObj.getData() instanceof OpenImChatMessage) {
                        OptionTradeMainEChatAct.serverMessageCount = ((OpenImChatMessage) pushMsgObj.getData()).getNotReadCount();

                        // 触发View中的更新逻辑
                        EventBus.getDefault().post(new CountEvent());
                        // For background notifications, the title is replaced by the
                        // R.string.s8_290 format filled with getCsName(); a null name becomes an
                        // empty string.
                        pushMsgObj.setTitle(MyApplication.getInstance().getBaseContext().getString(R.string.s8_290, StringUtils.nullToEmpty(((OpenImChatMessage) pushMsgObj.getData()).getCsName())));
                    }
                    showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
                } else {
                    //在前台运行
                    Activity activity = BaseActivity.getTopActivity();
                    // No banner is shown while OpenImChatMessageAct is the top activity. Here
                    // showInAppNotification itself updates the unread count.
                    if (activity instanceof OpenImChatMessageAct) {
                        return;
                    }
                    showInAppNotification(pushMsgObj);
                }
            } else {
                // The count and title are updated before the foreground/background split, so both
                // notification paths below use the rewritten title.
                if (pushMsgObj.getData() instanceof OpenImChatMessage) {
                    OptionTradeMainEChatAct.serverMessageCount = ((OpenImChatMessage) pushMsgObj.getData()).getNotReadCount();
                    // 触发View中的更新逻辑
                    EventBus.getDefault().post(new CountEvent());
                    pushMsgObj.setTitle(MyApplication.getInstance().getBaseContext().getString(R.string.s8_290, StringUtils.nullToEmpty(((OpenImChatMessage) pushMsgObj.getData()).getCsName())));
                }
                if (MyApplication.getInstance().isInBackground(context)) {
                    //在后台运行
                    showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
                } else {
                    Activity activity = BaseActivity.getTopActivity();
                    // The OpenImChatMessageAct check only applies in the foreground; a background
                    // push still posts the notification.
                    if (activity instanceof OpenImChatMessageAct) {
                        return;
                    }
                    //在前台运行
                    showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
                }
            }
        } else {
            // Reached by every send type with no branch above; the envelope action decides the tap
            // target through buildPushIntent.
            showPushNotification(context, pushMsgObj);
        }
    }

    /**
     * 通知点击
     *
     * @param context      上下文
     * @param pushMsgObj 点击的消息
     */
    public static void onNotificationClick(final Context context, PushEnvelope pushMsgObj) {
        // The analytics event is recorded before any filter, so taps that are later dropped are
        // still counted; send type 9 records "notification_onclick_9".
        if (pushMsgObj == null) {
            return;
        }

        EventTracker.track(MyApplication.getInstance(), "notification_onclick_" + pushMsgObj.getSendType());

        // Uses the same uuid and ttl filters as dispatchPush, but in a single try block. A
        // non-numeric ttl throws after the uuid check has passed and is ignored, so the tap is
        // handled.
        try {
            UserInfo currentUser = new UserDao(context).getCurrentUser();
            if (!StringUtils.isEmpty(pushMsgObj.getUuid())) {
                if (currentUser == null || !pushMsgObj.getUuid().equals(currentUser.getUserId())) {
                    return;
                }
            }
            // Type 87 is exempt from the expiry drop because its branch below compares the ttl
            // with the current time to choose an event.
            if (StringUtils.isNotEmpty(pushMsgObj.getTtl()) && pushMsgObj.getSendType() != 87) {
                if (Long.parseLong(pushMsgObj.getTtl()) < System.currentTimeMillis()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 强制跳转或不强制跳转不处理
        boolean forceParam = pushMsgObj.isForce();
        Logger.debug(TAG, "强制跳转 or 不强制跳转 =" + forceParam);
        // Uses the same switch and guide filters as dispatchPush, and they come before the click
        // report, so a dropped tap is never reported with code "1".
        if (!forceParam && !PushTracker.instance.isEnabled()) return;
        if (OptionTradeGuideUtil.currentStep != -1 || OptionTradeGuide.currentStep != -1)
            return;
        //触达上报 0-接收推送，1-点击推送
        PushTracker.instance.track(pushMsgObj.getPushRecordId(), pushMsgObj.getSendType() + "", "1");

        // Most branches open getUrl() with the title through OpenActivityUtil.openUrl. The others
        // post OptionTradeEvent2 with a code that its subscribers interpret; for example, type 12
        // or 13 posts code 3, and type 39 posts code 12.
        String url;
        if (pushMsgObj.getSendType() == 4) {
            RechargeOrder rechargeOrder = (RechargeOrder) pushMsgObj.getData();
            if (rechargeOrder != null) {
                OpenActivityUtil.openRechargeUrl(context, rechargeOrder.getButtonProtocol(), "", rechargeOrder.getRechargeSource(), rechargeOrder, null);
            }
        } else if (pushMsgObj.getSendType() == 5) {
            // For type 5 the payload provides the button protocol, product code and analysis key
            // for openPushUrl.
            PushPayload payload = (PushPayload) pushMsgObj.getData();
            OpenActivityUtil.openPushUrl(context, payload.getButtonProtocol(), payload.getProductCode(), payload.getPushAnalyseKey());
        } else if (pushMsgObj.getSendType() == 6) {

        } else if (pushMsgObj.getSendType() == 7) {
            // A tap on type 6 does nothing; type 7 reposts the envelope as PushDataEvent for its
            // subscribers.
            EventBus.getDefault().post(new PushDataEvent(pushMsgObj));
        } else if (pushMsgObj.getSendType() == 9 || pushMsgObj.getSendType() == 15) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 10) {
            EventBus.getDefault().post(new OptionTradeEvent2(5));
        } else if (pushMsgObj.getSendType() == 11 || pushMsgObj.getSendType() == 16 || pushMsgObj.getSendType() == 17 || pushMsgObj.getSendType() == 18 || pushMsgObj.getSendType() == 19 || pushMsgObj.getSendType() == 20) {
            EventBus.getDefault().post(new OptionTradeEvent2(4));
        } else if (pushMsgObj.getSendType() == 14) {
            EventBus.getDefault().post(new OptionTradeEvent2(2));
        } else if (pushMsgObj.getSendType() == 12 || pushMsgObj.getSendType() == 13) {
            EventBus.getDefault().post(new OptionTradeEvent2(3));
        } else if (pushMsgObj.getSendType() == 21 || pushMsgObj.getSendType() == 22 || pushMsgObj.getSendType() == 23 || pushMsgObj.getSendType() == 24 || pushMsgObj.getSendType() == 25 || pushMsgObj.getSendType() == 26 || pushMsgObj.getSendType() == 27 || pushMsgObj.getSendType() == 28) {
            EventBus.getDefault().post(new OptionTradeEvent2(6));
        } else if (pushMsgObj.getSendType() == 29 || pushMsgObj.getSendType() == 30 || pushMsgObj.getSendType() == 31 || pushMsgObj.getSendType() == 32) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 33) {
            EventBus.getDefault().post(new OptionTradeEvent2(10));
        } else if (pushMsgObj.getSendType() == 34) {
            EventBus.getDefault().post(new OptionTradeEvent2(11));
        } else if (pushMsgObj.getSendType() == 35) {
            EventBus.getDefault().post(new OptionTradeEvent2(13));
        } else if (pushMsgObj.getSendType() == 36) {
            EventBus.getDefault().post(new OptionTradeEvent2(14));
        } else if (pushMsgObj.getSendType() == 37 || pushMsgObj.getSendType() == 38) {
            EventBus.getDefault().post(new OptionTradeEvent2(15));
        } else if (pushMsgObj.getSendType() == 39) {
            EventBus.getDefault().post(new OptionTradeEvent2(12));
        } else if (pushMsgObj.getSendType() == 40 || pushMsgObj.getSendType() == 41) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 42 || pushMsgObj.getSendType() == 43) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 44 || pushMsgObj.getSendType() == 45 || pushMsgObj.getSendType() == 46) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 48 || pushMsgObj.getSendType() == 49 || pushMsgObj.getSendType() == 47) {
            // Inside this group, type 47 posts event code 16, while types 48 and 49 open the
            // envelope URL.
            if (pushMsgObj.getSendType() == 47) {
                EventBus.getDefault().post(new OptionTradeEvent2(16));
            } else {
                url = pushMsgObj.getUrl();
                OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
            }
        } else if (pushMsgObj.getSendType() == 50) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 58) {
            EventBus.getDefault().post(new OptionTradeEvent2(18));
        } else if (pushMsgObj.getSendType() == 59 || pushMsgObj.getSendType() == 60 || pushMsgObj.getSendType() == 61 || pushMsgObj.getSendType() == 62) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 65 || pushMsgObj.getSendType() == 66 || pushMsgObj.getSendType() == 67 || pushMsgObj.getSendType() == 68 || pushMsgObj.getSendType() == 69) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 70 || pushMsgObj.getSendType() == 71) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 72 || pushMsgObj.getSendType() == 75 || pushMsgObj.getSendType() == 74 || pushMsgObj.getSendType() == 73 || pushMsgObj.getSendType() == 76) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 77) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 79) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 80 || pushMsgObj.getSendType() == 81 || pushMsgObj.getSendType() == 82 || pushMsgObj.getSendType() == 83) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 342 || pushMsgObj.getSendType() == 341 || pushMsgObj.getSendType() == 340) {
            //客服消息推送
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 84 || pushMsgObj.getSendType() == 85) {
            //领取抽奖活动协议跳转
            Logger.debug(TAG, "抽奖活动协议跳转 1111=");
            // Both flags are set before openUrl runs, so they are already in place for anything
            // that openUrl starts.
            pushMsgObj.setNotificationBar(true);
            AppConfig.getInstance().setPendingFlag(true);

            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 87) {
            // Type 87 is handled only when the context passed in is an OptionTradeMainAct; from
            // any other context the tap does nothing after being reported.
            if (context instanceof OptionTradeMainAct) {
                OptionTradeMainAct actOptionTrade = (OptionTradeMainAct) context;
                // If the activity is registered on EventBus, the event goes out at once. Otherwise
                // it is posted after 500 ms on a Handler for the calling thread's Looper, so this
                // path must run on a Looper thread. The delayed post is sent whether or not
                // registration has happened by then.
                if (EventBus.getDefault().isRegistered(actOptionTrade)) {
                    //监听事件
                    if (NumberUtils.parseDoubleOrZero(pushMsgObj.getTtl()) > System.currentTimeMillis()) {
                        // A ttl above the current time posts code 28; otherwise code 30 is posted.
                        // For example, a ttl one hour ahead gives 28.
                        OptionTradeEvent2 event = new OptionTradeEvent2(28);
                        EventBus.getDefault().post(event);
                    } else {
                        OptionTradeEvent2 event = new OptionTradeEvent2(30);
                        EventBus.getDefault().post(event);
                    }
                } else {
                    //解决未初始化事件监听
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The ttl is compared again when the delayed task runs, so a ttl that
                            // passes during the 500 ms posts code 30.
                            if (NumberUtils.parseDoubleOrZero(pushMsgObj.getTtl()) > System.currentTimeMillis()) {
                                OptionTradeEvent2 event = new OptionTradeEvent2(28);
                                EventBus.getDefault().post(event);
                            } else {
                                OptionTradeEvent2 event = new OptionTradeEvent2(30);
                                EventBus.getDefault().post(event);
                            }
                        }
                    }, 500);
                }
            }
        } else if (pushMsgObj.getSendType() == 88) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 89) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 90) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 93) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else if (pushMsgObj.getSendType() == 94) {
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        } else {
            // Unlisted send types open the envelope URL, the same as most listed URL types.
            url = pushMsgObj.getUrl();
            OpenActivityUtil.openUrl(context, url, pushMsgObj.getTitle());
        }
    }

    // 请求通知权限的方法
    public static boolean checkNotificationPermission(Activity context) {
        // Callers pass the top activity. When there is none, this returns false and the
        // notification is not posted.
        if (context == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, a denied POST_NOTIFICATIONS permission starts the system
            // request with request code 100 and returns false. The current notification is dropped
            // even if the user then grants the permission.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                // 请求权限
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                return false;
            }
        }
        // Below API 33 no runtime permission is needed, so this returns true without a check.
        return true;
    }

    /**
     * When appLifecycle reports background, this posts a system notification. Otherwise it shows
     * the in-app banner, but only if a live BaseActivity is visible; else nothing is shown. Only
     * pushMsgObj is used from the parameters.
     */
    public static void showInAppPush(Context context, PushEnvelope pushMsgObj, String title, String body, String appPushData, Serializable serializable) {
        //判断是否在前台
        if (!MyApplication.appLifecycle.isForeground()) {
            //在后台运行
            if (pushMsgObj.getSendType() == 79 || pushMsgObj.getSendType() == 84 || pushMsgObj.getSendType() == 85) {
                // Types 79, 84 and 85 take their tap target from the envelope action through
                // buildPushIntent. All other types route the JSON envelope to OptionTradeMainAct.
                showPushNotification(context, pushMsgObj);
            } else {
                showNotification(context, pushMsgObj.getTitle(), pushMsgObj.getBody(), "appPushData", new Gson().toJson(pushMsgObj));
            }
        } else {
            // The visibility test uses the top visible activity, while showInAppNotification reads
            // getTopActivity, so the banner is shown only when both lookups find an activity.
            Activity activity = BaseActivity.getTopVisibleActivity();
            // 确保Activity存在且可见
            if (activity instanceof BaseActivity && ActivityUtils.isAlive(activity)) {
                BaseActivity baseActivity = (BaseActivity) activity;
                showInAppNotification(pushMsgObj);
            }
        }
    }

    /**
     * A null or empty title falls back to the app_name string. The permission check uses the top
     * activity rather than ctx, so posting also depends on an activity existing.
     */
    public static void showNotification(Context ctx, String title, String content, final String hintKey, Serializable serializable) {
        if (StringUtils.isEmpty(title)) {
            title = ctx.getResources().getString(com.brilaria.trade211.R.string.app_name);
        }
        if (ctx != null && checkNotificationPermission(BaseActivity.getTopActivity())) {
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = buildNotification(ctx, title, content, notificationManager);
            // Every notification from this method opens OptionTradeMainAct; the single extra under
            // hintKey tells that activity what the notification was for.
            Intent notificationIntent = new Intent(ctx, OptionTradeMainAct.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra(hintKey, serializable);
            // A random id is used both as the notification id and as the PendingIntent request
            // code. Each call therefore posts a separate notification, and getActivity does not
            // return an earlier PendingIntent carrying older extras.
            int pusId = new Random().nextInt();
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // used there; older versions use FLAG_UPDATE_CURRENT.
                pendingIntent = PendingIntent.getActivity(ctx, pusId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(ctx, pusId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // The contentIntent is set on the built Notification instead of the builder, because
            // buildNotification returns an already-built object.
            notification.contentIntent = pendingIntent;
            notificationManager.notify(pusId, notification);
        }
    }

    /**
     * 显示通知
     */
    public static void showNotificationWithBadge(Context ctx, String title, String content, final String hintKey, Serializable serializable, int badgeNum) {
        // Unlike showNotification, the permission check uses the top visible activity, and the id
        // comes from hintKey.hashCode(). Repeated calls with the same key therefore replace the
        // earlier notification instead of adding another.
        if (ctx != null) {
            if (StringUtils.isEmpty(title)) {
                title = ctx.getResources().getString(com.brilaria.trade211.R.string.app_name);
            }
            if (!checkNotificationPermission(BaseActivity.getTopVisibleActivity())) return;
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = buildNotification(ctx, title, content, notificationManager);
            Intent notificationIntent = new Intent(ctx, OptionTradeMainAct.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra(hintKey, serializable);
            int pusId = hintKey.hashCode();
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(ctx, pusId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(ctx, pusId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // The badge count is written onto the notification only on Xiaomi ROMs below API 29;
            // elsewhere badgeNum is not used.
            if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                BadgeUtil.setBadgeCount(badgeNum, notification);
            }
            notification.contentIntent = pendingIntent;
            notificationManager.notify(pusId, notification);

        }
    }

    /**
     * 显示推送通知
     *
     * @param ctx        上下文
     * @param pushObject 通知对象
     */
    public static void showPushNotification(Context ctx, PushEnvelope pushObject) {
        // The tap target comes from buildPushIntent, so the envelope action decides which screen
        // opens. A random id keeps each push as its own notification.
        if (ctx != null && checkNotificationPermission(BaseActivity.getTopActivity())) {
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = buildNotification(ctx, pushObject.getTitle(), pushObject.getBody(), notificationManager);
            Intent notificationIntent = buildPushIntent(ctx, pushObject);
            int pusId = new Random().nextInt();
            if (notificationIntent == null) return;
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(ctx, pusId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(ctx, pusId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            notification.contentIntent = pendingIntent;
            notificationManager.notify(pusId, notification);
        }
    }

    /**
     * 应用内通知
     */
    public static void showInAppNotification(PushEnvelope pushMsgObj) {
        // Shows the swipe banner for the envelope. The detail label defaults to R.string.s2_180
        // and becomes R.string.s8_291 only for send type 342. The show event is recorded before
        // the banner appears.
        if (pushMsgObj == null || BaseActivity.getTopActivity() == null) return;

        Activity act = BaseActivity.getTopActivity();
        String tvDetail = act.getString(R.string.s2_180);
        boolean isIm = false;
        // Types 340 to 342 set isIm and refresh the unread count from OpenImChatMessage data. Only
        // 342 records "push_im_show"; 340, 341 and all other types record "push_all_show".
        if (pushMsgObj.getSendType() == 342 || pushMsgObj.getSendType() == 341 || pushMsgObj.getSendType() == 340) {
            if (pushMsgObj.getData() instanceof OpenImChatMessage) {
                OptionTradeMainEChatAct.serverMessageCount = ((OpenImChatMessage) pushMsgObj.getData()).getNotReadCount();
                EventBus.getDefault().post(new CountEvent());
            }
            isIm = true;
            if (pushMsgObj.getSendType() == 342) {
                EventTracker.track(MyApplication.getInstance().getBaseContext(), "push_im_show");
                tvDetail = act.getString(R.string.s8_291);
            } else {
                EventTracker.track(MyApplication.getInstance().getBaseContext(), "push_all_show");
            }
        } else {
            EventTracker.track(MyApplication.getInstance().getBaseContext(), "push_all_show");
        }
        // The lambdas capture the envelope, so a later click or close acts on this push even if
        // other banners follow.
        SwipeNotificationManager.getInstance().show(pushMsgObj.getTitle(), pushMsgObj.getBody(), tvDetail, isIm,
                v -> handleDetailClick(pushMsgObj, v),
                () -> trackCloseClick(pushMsgObj));
    }

    /**
     * Close callback for the button banner, so closing that banner records nothing, unlike
     * trackCloseClick.
     */
    private static void doNothing() {
    }

    /**
     * 显示带按钮的应用内通知
     *
     * @param pushMsgObj 要显示的消息
     * @param btnMsg     按钮文案
     */
    public static void checkNotificationPermissionAndShow(PushEnvelope pushMsgObj, String btnMsg) {
        // Shows the swipe banner with a button labelled btnMsg, whose click goes to
        // handleOptionTradeClick. Unlike showInAppNotification, no permission check, show event or
        // unread-count update happens here.
        if (pushMsgObj == null) return;
        SwipeNotificationManager.getInstance().showWithButton(pushMsgObj.getTitle(), pushMsgObj.getBody(), btnMsg, v -> handleOptionTradeClick(pushMsgObj, v), PushNotificationUtil::doNothing);
    }


}
