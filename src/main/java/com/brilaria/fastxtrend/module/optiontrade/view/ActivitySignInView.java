/*
 * A sign-in rewards panel inflates its own layout into a FrameLayout, shows sign-in days, the
 * total reward and a four-column grid of daily tasks, and manages calendar reminders for unsigned
 * days. bindSignInData fills the views and the adapter and stores the task list that
 * addCalendarReminders later reads. A per-user preference holds the comma-joined calendar event
 * IDs, and whether it is empty decides if the reminder toggle adds or removes events. Every
 * calendar action first passes checkCalendarPermission, which requests permission from the host
 * and returns false until both calendar permissions are granted.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.Manifest;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.EventTracker;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.adapter.SignInRewardAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.SignInTaskInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.SignInTask;
import com.brilaria.fastxtrend.module.optiontrade.utils.RechargeRemindHelper;
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEvent;
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEventGroup;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import prefs.SpUtils;
import listener.ViewClickListener;

public class ActivitySignInView extends FrameLayout implements SignInRewardAdapter.SignInRewardListener {
    public static final int REQUEST_CODE_APP_SETTINGS = 998;
    /**
     * Passed to requestPermissions in checkCalendarPermission, so the host activity's permission
     * callback can recognise this request by its code.
     */
    public static final int REQUEST_CODE_CALENDAR_PERMISSION = 999;
    TextView signInDayText;
    TextView todaySignInAmountText;
    TextView signInAmountText;
    TextView redeemTipsText;
    TextView firstSignatureRemarkText;
    RelativeLayout firstSignatureLayout;
    SignInRewardAdapter adapter;
    ImageView firstSignatureCloseImage;
    View addReminderView;
    public ImageView addReminderImage;
    public View remindTipsView;
    public ImageView tipsCloseImage;
    private SignInTask selectedTask;
    BaseActivity hostActivity;
    /**
     * Set only by bindSignInData; until then it is null and addCalendarReminders returns without
     * doing anything.
     */
    private List<SignInTask> allTasks;
    /**
     * Appended to every tracking event name sent from this view and handed to the adapter; it
     * stays empty until bindSignInData supplies one.
     */
    private String trackSuffix = "";

    /**
     * Tries the app details settings screen with package and uid extras first; if starting it
     * throws, it falls back to the same screen addressed by a package URI.
     */
    public static void openAppDetailsSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // 失败时改为打开应用信息页
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }

    }

    public ActivitySignInView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ActivitySignInView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivitySignInView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ActivitySignInView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The context must be a BaseActivity, or this cast throws a ClassCastException while the
        // view is being built.
        hostActivity = (BaseActivity) getContext();
        // 加载view_activity_sign_in布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_activity_sign_in, this);
        this.signInDayText = (TextView) view.findViewById(R.id.tv_sign_in_day);
        this.todaySignInAmountText = (TextView) view.findViewById(R.id.tv_to_day_sign_in_amount);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        this.signInAmountText = (TextView) view.findViewById(R.id.tv_sign_in_amount);
        this.redeemTipsText = (TextView) view.findViewById(R.id.tv_sign_in_redeem_tips);
        this.remindTipsView = view.findViewById(R.id.ll_remind_tips);
        this.tipsCloseImage = (ImageView) view.findViewById(R.id.iv_tips_close);
        this.firstSignatureLayout = (RelativeLayout) view.findViewById(R.id.rlt_first_signature_reamk);
        this.firstSignatureCloseImage = (ImageView) view.findViewById(R.id.iv_first_signature_close);
        this.firstSignatureRemarkText = (TextView) view.findViewById(R.id.tv_first_signature_reamk);
        addReminderView = view.findViewById(R.id.ll_add_sign_in_reminder);
        addReminderImage = (ImageView) view.findViewById(R.id.iv_add_sign_in_reminder);
        // Four columns per row, which is the row size that positionFirstSignatureBubble assumes
        // when it counts rows from an item index.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new SignInRewardAdapter(new ArrayList<>()).setListener(this);
        mRecyclerView.setAdapter(adapter.setGuideView(firstSignatureLayout));
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closing the guide bubble records a per-user flag, so later bindSignInData calls
                // stop showing the first-signature banner.
                if (v.getId() == R.id.iv_first_signature_close) {
                    firstSignatureLayout.setVisibility(GONE);
                    adapter.notifyDataSetChanged();
                    SpUtils.putString(MyApplication.appContext, "key_user_show_first_signature" + UserDao.getCurrentUserId(), "1");
                    EventTracker.track(MyApplication.appContext, "sign_in_resign_guide_x" + trackSuffix);
                } else if (v.getId() == R.id.tv_first_signature_reamk || v.getId() == R.id.rlt_first_signature_reamk) {
                    onResignClick(selectedTask);
                    EventTracker.track(MyApplication.appContext, "sign_in_resign_guide_click" + trackSuffix);
                }
            }
        };
        firstSignatureCloseImage.setOnClickListener(listener);
        // Sets the starting reminder icon from the stored event IDs: empty means reminders are
        // off. The tips bubble stays visible until its per-user dismissal flag is stored;
        // logged-out users always see the off icon.
        if (UserDao.isLoggedIn()) {
            if (StringUtils.isEmpty(SpUtils.getString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId()))) {
                addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
            } else {
                addReminderImage.setImageResource(R.mipmap.icon_open_sign_in_remind);
            }
            if (StringUtils.isEmpty(SpUtils.getString(hostActivity, "key_vip_card_remind_tips" + UserDao.getCurrentUserId()))) {
                remindTipsView.setVisibility(View.VISIBLE);
            }
        } else {
            addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
        }

        tipsCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.ClickTracker.trackClick(v);
                remindTipsView.setVisibility(GONE);
                SpUtils.putString(hostActivity, "key_vip_card_remind_tips" + UserDao.getCurrentUserId(), "1");
            }
        });
        addReminderView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Logged-out users are sent to login instead. Any tap dismisses the tips for good,
                // even when permission is then missing and the tap only triggers the permission
                // request.
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(hostActivity);
                    return;
                }

                SpUtils.putString(hostActivity, "key_vip_card_remind_tips" + UserDao.getCurrentUserId(), "1");
                remindTipsView.setVisibility(GONE);
                if (!checkCalendarPermission(hostActivity)) {
                    return;
                }

                // An empty preference means no reminders exist, so this tap adds them. The icon
                // switches to on only if events were actually created and their IDs stored.
                if (StringUtils.isEmpty(SpUtils.getString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId()))) {
                    addCalendarReminders();
                    if (!StringUtils.isEmpty(SpUtils.getString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId()))) {
                        addReminderImage.setImageResource(R.mipmap.icon_open_sign_in_remind);
                    }
                } else {
                    removeCalendarReminders();
                    addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
                }
            }
        });
    }

    /**
     * Places the bubble below the row of the tapped item: topMargin = item height × rows + 20dp.
     * Indices 0–3 count one height, 4–7 two, 8–11 three, 12 and up four. For example, a 100px item
     * at index 5 gives 200px + 20dp.
     */
    private void positionFirstSignatureBubble(View itemView, int index) {
        firstSignatureLayout.setVisibility(View.VISIBLE);
        int measuredHeight = itemView.getMeasuredHeight();
        if (index >= 4 && index <= 7) {
            measuredHeight *= 2;
        } else if (index >= 8 && index <= 11) {
            measuredHeight *= 3;
        } else if (index >= 12) {
            measuredHeight *= 4;
        }

        // The cast requires the bubble's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstSignatureLayout.getLayoutParams();
        layoutParams.topMargin = measuredHeight + getResources().getDimensionPixelSize(R.dimen.margin_20dp);
        firstSignatureLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onResignClick(SignInTask data) {
        if (data != null) {
            // Sets the shared static flag before the task's protocol URL opens; a null task does
            // nothing at all.
            RechargeRemindHelper.showFirstSignature = true;
            OpenActivityUtil.openUrl(getContext(), data.getProtocol(), "");
        }
    }

    @Override
    public void showResignGuide(SignInTask data, View view, int index) {
        // Stored so that the remark branch of the click listener can open this task. The
        // positioning runs after a 50 ms delay on the item view's queue and not right away.
        selectedTask = data;
        view.postDelayed(() -> this.positionFirstSignatureBubble(view, index), 50L);
    }

    @SuppressLint("StringFormatInvalid")
    public void addCalendarReminders() {
        // Returns without creating anything when no tasks are bound, permission is missing, or IDs
        // are already stored, so a repeat call cannot add a second set of events.
        if (allTasks == null || allTasks.size() == 0) {
            return;
        }

        if (!checkCalendarPermission(hostActivity)) {
            return;
        }

        if (!StringUtils.isEmpty(SpUtils.getString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId()))) {
            return;
        }

        int k = 0;
        // k is 0, so the group title is formatted with "0" and the group gets 0 as its last
        // argument.
        CalendarEventGroup calendarGroup = new CalendarEventGroup(0, String.format(hostActivity.getResources().getString(R.string.s6_215), String.valueOf(k)), 0L, CalendarEvent.Companion.defaultReminderId(), k);
        String symbol = AppConfig.getInstance().getCurrencySymbol();
        List<CalendarEvent> calendarEvents = new ArrayList<>();
        for (int i = 0; i < allTasks.size(); i++) {
            SignInTask signInTask = allTasks.get(i);
            // Only tasks with status 0 get an event. A date that fails to parse as yyyy-MM-dd is
            // skipped and the other tasks still go ahead.
            if (signInTask.getStatus() == 0) {
                String amount = hostActivity.getString(R.string.s6_386, symbol + StringUtils.nullToEmpty(signInTask.getRewardStr()));
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date date = formatter.parse(signInTask.getSignDate());
                    // Each event starts at 08:00 local time on the sign date and ends 16 hours
                    // later, at midnight. For example, 2 March gives 08:00 on 2 March to 00:00 on
                    // 3 March.
                    CalendarEvent calendarEvent = new CalendarEvent(getEightAmTimestamp(date.getTime()),
                            getEightAmTimestamp(date.getTime()) + 16 * 60 * 60 * 1000L, amount, amount, calendarGroup.getId());
                    calendarEvents.add(calendarEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        List<String> reminderIds = BaseActivity.getOptionTradeMainAct().calendarHelper.addCalendarEvents(calendarEvents);
        String reminderIdsStr = "";
        // The IDs are stored comma-joined under the per-user key, and the click handler treats a
        // non-empty value as "reminders on"; with no IDs returned, nothing is stored.
        if (reminderIds != null && reminderIds.size() > 0) {
            reminderIdsStr = TextUtils.join(",", reminderIds);
            SpUtils.putString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId(), reminderIdsStr);
        }
        hostActivity.showToast(hostActivity.getString(R.string.s6_384));
    }

    public void removeCalendarReminders() {
        if (!checkCalendarPermission(hostActivity)) {
            return;
        }

        // An empty or missing value produces an empty list, which is still passed to the helper.
        // Afterwards the key is set to null, which turns the toggle back to "add".
        String reminderIdsStr = SpUtils.getString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId());
        List<String> reminderIdsList = new ArrayList<>();

        if (!TextUtils.isEmpty(reminderIdsStr)) {
            reminderIdsList = Arrays.asList(reminderIdsStr.split(","));
        }

        BaseActivity.getOptionTradeMainAct().calendarHelper.removeCalendarEvents(reminderIdsList);

        SpUtils.putString(hostActivity, "key_vip_card_remind" + UserDao.getCurrentUserId(), null);

        hostActivity.showToast(hostActivity.getString(R.string.s6_385));
    }

    /**
     * 获取给定时间戳当天 8:00 的时间戳（使用默认时区）
     *
     * @param knownTimestamp 一个已知标准时间的时间戳
     */
    public long getEightAmTimestamp(long knownTimestamp) {
        // 获取默认时区
        TimeZone defaultTimeZone = TimeZone.getDefault();

        // 设置已知的时间戳
        long timestamp = knownTimestamp;

        // 创建Calendar对象，并设置时间戳和时区
        Calendar calendar = Calendar.getInstance();
        // Keeps the date and replaces only the time of day, in the default time zone. For example,
        // midnight local on a date parsed by addCalendarReminders becomes 08:00:00.000 on that
        // same day.
        calendar.setTimeInMillis(timestamp);
        calendar.setTimeZone(defaultTimeZone);

        // 打印已知时间戳转换后的时间
        System.out.println("已知时间戳转换后的时间：" + calendar.getTime());

        // 设置为当天 8:00:00.000
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long eastEightTimestamp = calendar.getTimeInMillis();
        return eastEightTimestamp;
    }

    /**
     * Checks against hostActivity, not an argument, and is true only when both read and write are
     * granted; if either is missing the result is false.
     */
    public boolean hasCalendarPermission() {
        // 检测读取日历的权限
        int readCalendarPermission = ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_CALENDAR);

        // 检测写入日历的权限
        int writeCalendarPermission = ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_CALENDAR);

        // 检测是否具有读取和写入日历的权限
        return (readCalendarPermission == PackageManager.PERMISSION_GRANTED &&
                writeCalendarPermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 绑定连续签到相关的数据
     */
    @SuppressLint("StringFormatInvalid")
    public void bindSignInData(SignInTaskInfo activitySignInObj, String mobAddText) {
        // 无数据不绑定
        if (activitySignInObj == null) {
            return;
        }
        // Stores the full task list for reminders; the grid is filled from getTasks() and not from
        // this list.
        this.allTasks = activitySignInObj.getAllTask();
        this.trackSuffix = mobAddText;
        adapter.setTrackSuffix(mobAddText);
        String symbol = AppConfig.getInstance().getCurrencySymbol();
        signInDayText.setText(getContext().getString(R.string.s6_355, NumberUtils2.valueOrDefault(activitySignInObj.getTotalSignNum(), "0")));
        todaySignInAmountText.setText(Html.fromHtml(getContext().getString(R.string.s6_382, symbol + NumberUtils.formatAmount(activitySignInObj.getTotalReward()))));
        firstSignatureLayout.setVisibility(View.GONE);
        boolean hasRedeemTask = false;
        if (com.brilaria.fastxtrend.tools.ListUtils.isNotEmpty(activitySignInObj.getTasks())) {
            boolean isFirstGuide = true;

            for (int index = 0; index < activitySignInObj.getTasks().size(); ++index) {
                SignInTask task = (SignInTask) activitySignInObj.getTasks().get(index);
                // Every banner flag is cleared first. Among the status 9 tasks, only the first one
                // turns its banner on and shows the bubble, and only while the per-user guide flag
                // is unset.
                task.setShowSignatureBanner(false);
                if (task.getIsDefault() == 1 && 7 == task.getNode()) {
                    // A default task at node 7 causes a placeholder task with reward "?" and
                    // status 10 to be appended to the same list, so it appears in the grid and in
                    // the loop below.
                    activitySignInObj.getTasks().add((new SignInTask()).setRewardStr("?").setStatus(10));
                } else if (task.getStatus() == 9 && TextUtils.isEmpty(SpUtils.getString(MyApplication.appContext, "key_user_show_first_signature" + UserDao.getCurrentUserId()))) {
                    boolean nextFirstGuide = isFirstGuide;
                    if (isFirstGuide) {
                        nextFirstGuide = false;
                        task.setShowSignatureBanner(true);
                        firstSignatureLayout.setVisibility(View.VISIBLE);
                    }

                    isFirstGuide = nextFirstGuide;
                }
            }

            // The adapter's list is replaced in place rather than swapped, so the adapter keeps
            // its own list object.
            adapter.getData().clear();
            adapter.getData().addAll(activitySignInObj.getTasks());
            adapter.notifyDataSetChanged();
        }

        boolean showRedeemTips;
        if (com.brilaria.fastxtrend.tools.ListUtils.isNotEmpty(activitySignInObj.getTasks())) {
            int index = 0;

            while (true) {
                // showRedeemTips copies hasRedeemTask at the start of each pass, including the
                // pass that breaks. It therefore ends true if any task has status 9; for example,
                // tasks with status 1 and then status 9 give true.
                showRedeemTips = hasRedeemTask;
                if (index >= activitySignInObj.getTasks().size()) {
                    break;
                }

                SignInTask task = (SignInTask) activitySignInObj.getTasks().get(index);
                // Only default tasks set the amount line: status 1 shows the reward, and status 2
                // picks one text below node 14 and another at node 14. When several match, the
                // last one wins.
                if (task.getIsDefault() == 1) {
                    if (task.getStatus() == 1) {
                        signInAmountText.setText(getContext().getString(R.string.s6_358, symbol + NumberUtils.formatAmount(task.getRewardStr())));
                    } else if (task.getNode() < 14 && task.getStatus() == 2) {
                        signInAmountText.setText(getContext().getString(R.string.s6_359));
                    } else if (task.getNode() == 14 && task.getStatus() == 2) {
                        signInAmountText.setText(getContext().getString(R.string.s6_360));
                    }
                }

                if (task.getStatus() == 9) {
                    hasRedeemTask = true;
                }

                ++index;
            }
        } else {
            showRedeemTips = false;
        }

        if (showRedeemTips) {
            redeemTipsText.setVisibility(View.VISIBLE);
            redeemTipsText.setText(getContext().getString(R.string.s6_361));
        } else {
            redeemTipsText.setVisibility(View.GONE);
        }

        // 通知activity语言更新
        com.common.lib.language.LanguageUtils.applyLanguage(hostActivity.getBaseContext());
        com.brilaria.fastxtrend.config.LanguageConfig.updateLocale(hostActivity);
    }

    /**
     * Returns false for a null activity or missing permission. The request is sent only on API 23
     * and up; below that it just returns false. The result reaches the host with
     * REQUEST_CODE_CALENDAR_PERMISSION.
     */
    public boolean checkCalendarPermission(Activity activity) {
        if (activity == null) {
            return false;
        }

        // 检查权限
        if (!hasCalendarPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 需要请求权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR}, ActivitySignInView.REQUEST_CODE_CALENDAR_PERMISSION);
            }
            return false;
        }
        return true;
    }
}
