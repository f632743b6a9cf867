/*
 * Shows in-app banners over the current top activity through one shared instance. Public show
 * methods either take a ready view or build one with createPushView, then pass it to
 * showNotification or showCloseableNotification. Both wrap it in a SwipeNotification and look up
 * or create a vertical container in the activity's content frame. They drop the oldest banner once
 * maxNotifications are showing, then append the new one. Removal is wired to the end of the
 * banner's slide-out and, depending on the path, to a reply area or a close icon. Nothing is shown
 * when there is no live top activity.
 */
package com.brilaria.fastxtrend.view.notification;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.openim.entity.BannerEntity;
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker;
import com.brilaria.fastxtrend.module.push.entity.ImPushMessage;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleHelper;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class SwipeNotificationManager {
    public static final long AUTO_HIDE_TIME = 3 * 60 * 1000L;
    private static final String TAG = "FloatingWindowManager";

    /**
     * Created lazily by getInstance; the second null check inside the class lock stops two first
     * callers from each building an instance.
     */
    private static SwipeNotificationManager instance;

    /**
     * Cap on banners per container: when the child count equals it, the child at index 0 is
     * removed before adding. That child is the oldest, since new banners are appended, so with 3
     * at most three banners stack.
     */
    private int maxNotifications = 3;

    private SwipeNotificationManager() {

    }

    public static SwipeNotificationManager getInstance() {
        if (instance == null) {
            synchronized (SwipeNotificationManager.class) {
                if (instance == null) {
                    instance = new SwipeNotificationManager();
                }
            }
        }
        return instance;
    }

    private View createPushView(String title, String content, String postMsg, boolean isIM) {
        // Inflated with the application context and no parent, so the root's own layout_
        // attributes are not kept and it gets default params when added to the SwipeNotification.
        View pushNotificationView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_push_notification_new, null);
        TextView tvTitle = pushNotificationView.findViewById(R.id.tv_title);
        TextView tvContent = pushNotificationView.findViewById(R.id.tv_content);
        TextView tvDetail = pushNotificationView.findViewById(R.id.tv_detail);
        // A null title becomes empty text instead of reaching Html.fromHtml.
        if (title == null) {
            title = "";
        }
        tvTitle.setText(Html.fromHtml(title));
        // IM content is formatted by MoonUtil using the top activity and the color_557FFF
        // resource, and empty or null IM content leaves tvContent as inflated. Other content goes
        // through TextStyleHelper.ellipsizeWithHtml.
        if (isIM) {//客服消息
            if (!StringUtils.isEmpty(content)) {
                MoonUtil.identifyOpenIMContent2(BaseActivity.getTopActivity(), tvContent, content, -1, 0.45f, null, tvContent.getContext().getResources().getColor(R.color.color_557FFF));
            }
        } else {
            TextStyleHelper.ellipsizeWithHtml(tvContent, 2, content);
        }
        tvDetail.setText(Html.fromHtml(postMsg));
        return pushNotificationView;
    }

    /**
     * Fills the chat layout with the agent name, IM-formatted text from getImContent and the
     * formatted send time. A null message returns the layout unfilled, and a null send time leaves
     * the date as inflated.
     */
    private View createImChatView(Activity activity, ImPushMessage imMsgObj) {
        View floatWindownView = LayoutInflater.from(activity).inflate(R.layout.layout_push_im_chat_notification, null);
        ImageView ivLogo = floatWindownView.findViewById(R.id.iv_logo);
        TextView ivName = floatWindownView.findViewById(R.id.iv_name);
        TextView etContent = floatWindownView.findViewById(R.id.et_content);
        TextView tvReply = floatWindownView.findViewById(R.id.tv_reply);
        TextView tvDate = floatWindownView.findViewById(R.id.tv_date);
        RelativeLayout rltReply = floatWindownView.findViewById(R.id.rlt_reply);

        if (imMsgObj != null) {
            ivName.setText(StringUtils.nullToEmpty(imMsgObj.getCsName()));
            MoonUtil.identifyOpenIMContent2(activity, etContent, StringUtils.nullToEmpty(getImContent(activity, imMsgObj)), -1, 0.45f, null, activity.getResources().getColor(R.color.color_557FFF));

            if (imMsgObj.getSendTime() != null) {
                tvDate.setText(StringUtils.nullToEmpty(TimeUtils.formatTime(activity, imMsgObj.getSendTime())));
            }

        }
        return floatWindownView;
    }

    /**
     * Returns the message content with null mapped to an empty string, whatever the content type;
     * imMsgObj must be non-null because its getters are called before any check.
     */
    public static String getImContent(Activity activity, ImPushMessage imMsgObj) {
        String content = StringUtils.nullToEmpty(imMsgObj.getContent());

        if (imMsgObj.getContentType() == 101) {
            content = StringUtils.nullToEmpty(imMsgObj.getContent());
        } else if (imMsgObj.getContentType() == 102
                || imMsgObj.getContentType() == 105
                || imMsgObj.getContentType() == 115) {
        } else if (110 == imMsgObj.getContentType()) {
            if (imMsgObj.getMsg() != null && imMsgObj.getMsg().getCustomElem() != null && "1".equals(imMsgObj.getMsg().getCustomElem().getExtension())) {
                String customStr = imMsgObj.getMsg().getCustomElem().getData();
                try {
                    BannerEntity bannerEntity = JsonUtils.fromJson(customStr, BannerEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            imMsgObj.getContentType();
        }
        return content;
    }


    /**
     * A push banner: title, content (IM formatting when isIM) and the detail line postMsg. Tapping
     * it runs onClickNotificationListener; a swipe away runs onTouchDisappearListener.
     */
    public void show(String title, String content, String postMsg, boolean isIM, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onTouchDisappearListener) {
        // Passing null as onClickClose means a root_view area, if the push layout has one, only
        // removes the banner and records the reply click when tapped.
        showNotification(createPushView(title, content, postMsg, isIM), onClickNotificationListener, onTouchDisappearListener, false, null);
    }

    /**
     * A push banner whose detail line is the button text btnMsg, closable by its X.
     */
    public void showWithButton(String title, String content, String btnMsg, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onTouchDisappearListener) {
        // Uses the closeable path, so an iv_close view in the layout removes the banner, and
        // neither that nor the slide-out end is reported to ComplaintTracker.
        showCloseableNotification(createPushView(title, content, btnMsg, false), onClickNotificationListener, onTouchDisappearListener);
    }

    /**
     * 创建通知
     */
    public void showImNotification(Activity context, ImPushMessage pushMessage, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onTouchDisappearListener, View.OnClickListener onClickClose) {
        // The title is the s8_290 string formatted with the agent name (null as empty), the detail
        // is s8_291, and the content gets IM formatting; pushMessage must be non-null.
        showNotification(createPushView(context.getString(R.string.s8_290, StringUtils.nullToEmpty(pushMessage.getCsName())), pushMessage.getContent(), context.getString(R.string.s8_291), true), onClickNotificationListener, onTouchDisappearListener, true, onClickClose);
    }

    public void showNotification(View customView, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onTouchDisappearListener, boolean reply, View.OnClickListener onClickClose) {
        // Banners attach to whichever activity is on top at call time; if it is not alive, nothing
        // is built.
        Activity activity = BaseActivity.getTopActivity();

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        SwipeNotification swipeNotification = new SwipeNotification(activity);
        int padding = activity.getResources().getDimensionPixelOffset(R.dimen.margin_6dp);
        swipeNotification.setPadding(0, padding, 0, padding);
        // Besides adding the content, this schedules the banner's auto-hide for when the activity
        // is resumed.
        swipeNotification.setContentView(customView);
        swipeNotification.setOnClickNotificationListener(onClickNotificationListener);
        ViewGroup viewGroup = getContainer(activity);
        // getContainer returns null only when the activity has no android.R.id.content view.
        if (viewGroup == null) {
            return;
        }
        // With the default cap of 3 and three banners showing, the banner at index 0 goes first
        // and the new one becomes the third, at the end.
        if (viewGroup.getChildCount() == maxNotifications) {
            viewGroup.removeViewAt(0);
        }
        viewGroup.addView(swipeNotification);

        // Fires at the end of every slide-out, whether from a swipe, fling, tap on a banner with a
        // click listener or the auto-hide timer. Each removes the banner and records a close with
        // ComplaintTracker.
        swipeNotification.setOnDisappearListener(() -> {
            removeNotificationAndTrack(viewGroup, swipeNotification);
        });
        swipeNotification.setOnTouchDisappearListener(onTouchDisappearListener);
        // When the content has a root_view, tapping it removes the banner at once without the
        // slide animation, then runs onClickClose if given and records a reply click.
        RelativeLayout rltReply = customView.findViewById(R.id.root_view);
        if (rltReply != null) {
            rltReply.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    removeNotification(viewGroup, swipeNotification);
                    if (onClickClose != null) {
                        onClickClose.onClick(v);
                    }
                    ComplaintTracker.clickReplyImPush();
                }
            });
        }
    }

    /**
     * 支持X关闭，有简单的点击事件
     */
    public void showCloseableNotification(View customView, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onTouchDisappearListener) {
        Activity activity = BaseActivity.getTopActivity();

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        SwipeNotification swipeNotification = new SwipeNotification(activity);
        int padding = activity.getResources().getDimensionPixelOffset(R.dimen.margin_6dp);
        swipeNotification.setPadding(0, padding, 0, padding);
        swipeNotification.setContentView(customView);
        swipeNotification.setOnClickNotificationListener(onClickNotificationListener);
        ViewGroup viewGroup = getContainer(activity);
        if (viewGroup == null) {
            return;
        }
        if (viewGroup.getChildCount() == maxNotifications) {
            viewGroup.removeViewAt(0);
        }
        viewGroup.addView(swipeNotification);
        // An iv_close view, if present, removes the banner immediately with no slide animation and
        // no tracking.
        View closeV = customView.findViewById(R.id.iv_close);
        if (closeV != null) {
            closeV.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    removeNotification(viewGroup, swipeNotification);
                }
            });
        }
        // On this path the end of a slide-out only removes the banner; nothing is reported, unlike
        // showNotification.
        swipeNotification.setOnDisappearListener(() -> {
            removeNotification(viewGroup, swipeNotification);
        });
        swipeNotification.setOnTouchDisappearListener(onTouchDisappearListener);
    }

    public ViewGroup getContainer(Activity activity) {
        // All banners in one activity share a single container: the first content child carrying
        // swipe_notification_container is reused, and only when none exists is a new one built
        // below.
        ViewGroup activityContent = activity.findViewById(android.R.id.content);
        if (activityContent == null) {
            return null;
        }
        for (int i = 0; i < activityContent.getChildCount(); i++) {
            View childAt = activityContent.getChildAt(i);
            if (childAt.getId() == R.id.swipe_notification_container) {
                return (ViewGroup) childAt;
            }
        }
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setId(R.id.swipe_notification_container);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.LEFT);
        // Portrait insets the banners 16dp on both sides and 44dp from the top; landscape uses
        // 60dp on the left and 48dp on top, with no right inset.
        if (Configuration.ORIENTATION_PORTRAIT == activity.getResources().getConfiguration().orientation) {
            linearLayout.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.margin_16dp), activity.getResources().getDimensionPixelOffset(R.dimen.margin_44dp), activity.getResources().getDimensionPixelOffset(R.dimen.margin_16dp), 0);
        } else {
            linearLayout.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.margin_60dp), activity.getResources().getDimensionPixelOffset(R.dimen.margin_48dp), 0, 0);
        }
        // Appended after the activity's existing children at a fixed 400dp width and a height that
        // wraps its banners.
        activityContent.addView(linearLayout, new LinearLayout.LayoutParams(DensityUtils.dpToPx(activity, 400), ViewGroup.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    private static void removeNotification(ViewGroup viewGroup, SwipeNotification swipeNotification) {
        viewGroup.removeView(swipeNotification);
    }

    /**
     * Used by showNotification so that every slide-out end is also reported to ComplaintTracker.
     */
    private static void removeNotificationAndTrack(ViewGroup viewGroup, SwipeNotification swipeNotification) {
        viewGroup.removeView(swipeNotification);
        ComplaintTracker.clickCloseAllChatLayer();
    }

    private void setMaxCount(int maxCount) {
        this.maxNotifications = maxCount;
    }

    public void showSimpleNotification(View customView, View.OnClickListener onClickNotificationListener) {
        // No touch-disappear listener is passed, so a swipe only removes the banner.
        showCloseableNotification(customView, onClickNotificationListener, null);
    }

    /**
     * 用于推送的提示
     */
    public void showPushNotification(String title, String content, String postMsg, View.OnClickListener onClickNotificationListener) {
        // Delegates with no touch-disappear listener.
        showPushNotification(title, content, postMsg, onClickNotificationListener, null);

    }

    public void showPushNotification(String title, String content, String postMsg, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onDisappearListener) {
        // Builds non-IM push content and shows it on the closeable path, so iv_close and
        // slide-outs remove it.
        showCloseableNotification(createPushView(title, content, postMsg, false), onClickNotificationListener, onDisappearListener);
    }


    public void showPushNotification(String title, String content, String postMsg, boolean isIM, View.OnClickListener onClickNotificationListener, SwipeNotification.DisappearListener onDisappearListener) {
        // Same as the overload above, but the caller chooses whether the content gets IM
        // formatting.
        showCloseableNotification(createPushView(title, content, postMsg, isIM), onClickNotificationListener, onDisappearListener);
    }
}
