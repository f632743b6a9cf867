/*
 * Base class for the app's activities. A static activityStack lists live activities, oldest first.
 * onCreate adds each one, and finish, onDestroy and a finishing onPause remove it. The static
 * helpers use this stack to find activities, finish them, or unwind back to OptionTradeMainAct.
 * Content setters bind the back button, colour the status bar and pad the title bar; the
 * setContentLayout variants also re-parent the content frame into a ContentRootView. Lifecycle
 * callbacks register and release the network monitor, EventBus and screenshot watchers. A restart
 * arms a reminder that the following onResume shows, and the class also queues work until the
 * activity is resumed or attached to its window.
 */
package com.brilaria.fastxtrend.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.common.lib.language.LanguageChangeEvent;
import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppInitializer;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.app.WindowStyler;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionPcoEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.RechargeRemindHelper;
import com.brilaria.fastxtrend.module.optiontrade.utils.SuspiciousLoginHelper;
import com.brilaria.fastxtrend.module.share.activity.SharingRankAct;
import com.brilaria.fastxtrend.module.share.activity.SharingScreenshotAct;
import com.brilaria.fastxtrend.net.netmonitor.NetmonitorKt;
import com.brilaria.fastxtrend.net.netmonitor.NetworkChangeEvent;
import com.brilaria.fastxtrend.net.netmonitor.NetworkConnectChangedReceiver;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.ScreenShotListenManager;
import com.brilaria.fastxtrend.tools.ScreenshotObserver;
import com.brilaria.fastxtrend.tools.SkinViewInflater;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.ContentRootView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("NewApi")
public abstract class BaseActivity extends PushActivity {

    public static final String RESULT_SUCCESS = "SUCCESS";
    public static final String RESULT_ERROR = "ERROR";
    public static final String RESULT_FAIL = "FAIL";
    /**
     * Request code that onRequestPermissionsResult handles; results for other codes only reach
     * super.
     */
    public static final int REQUEST_CODE_PERMISSION = 556677;
    /**
     * Shared by every instance, oldest first. getLast() is the newest, so the static helpers scan
     * from the end down.
     */
    public static LinkedList<Activity> activityStack = new LinkedList<>();
    public NetworkConnectChangedReceiver networkReceiver;
    private String logTag = "BaseActivity";
    public ScreenShotListenManager screenShotListenManager;
    public RechargeRemindHelper returnHelper;
    public SuspiciousLoginHelper optionTradeHelper;
    /**
     * True between onResume and onPause; runWhenResumed uses it to decide whether to run a task
     * now or queue it.
     */
    public boolean resumed;
    /**
     * Set once by onAttachedToWindow; after that, addAttachListener calls listeners at once
     * instead of queuing them.
     */
    private boolean attachedToWindow;
    /**
     * Holds a color resource id, not a color value. setContentView resolves it with getColor,
     * while AppInitializer and WindowStyler receive the id itself.
     */
    int titleBarColorRes = com.brilaria.trade211.R.color.app_title_bar_color;
    /**
     * The single tracked loading dialog. showLoading replaces it only when it is not already
     * showing, so at most one is shown through these methods.
     */
    protected Dialog loadingDialog = null;

    /**
     * Walks from newest to oldest and returns the newest activity whose fully qualified class name
     * matches. A null name or no match gives null; for a stack [Main, A, B, A], asking for A
     * returns the last entry.
     */
    public static Activity findActivity(String clazzName) {
        for (int i = activityStack.size(); i > 0; i--) {
            Activity activty = activityStack.get(i - 1);
            if (clazzName != null) {
                if (activty.getClass().getName().equals(clazzName)) {
                    return activty;
                }
            }
        }
        return null;
    }

    /**
     * Counting down by index lets BaseActivity.finish remove the current entry without shifting
     * the entries still to visit. The final clear also drops any non-BaseActivity entries.
     */
    public static void finishAll() {
        for (int i = activityStack.size(); i > 0; i--) {
            Activity activty = activityStack.get(i - 1);
            activty.finish();
        }
        activityStack.clear();
    }

    /**
     * Finishes activities above the newest OptionTradeMainAct whose class name is in the list;
     * that activity and everything below it are never touched. A null array finishes nothing.
     */
    public static void finishActivities(String... clazzName) {
        for (int i = activityStack.size(); i > 0; i--) {
            Activity activty = activityStack.get(i - 1);
            if (activty instanceof OptionTradeMainAct) {
                break;
            }
            if (clazzName != null) {
                for (String item : clazzName) {
                    if (activty.getClass().getName().equals(item)) {
                        activty.finish();
                    }
                }
            }
        }
    }

    /**
     * The counterpart of finishActivities: finishes every activity above the newest
     * OptionTradeMainAct except those whose class name is listed.
     */
    public static void finishExclude(String... clazzName) {
        // A null array becomes an empty list, so every activity above OptionTradeMainAct is
        // finished. For a stack [Main, A, B] with "B" kept, only A finishes.
        List<String> kept = clazzName == null ? new ArrayList<String>() : Arrays.asList(clazzName);
        for (int i = activityStack.size(); i > 0; i--) {
            Activity activty = activityStack.get(i - 1);
            if (activty instanceof OptionTradeMainAct) {
                break;
            }
            if (!kept.contains(activty.getClass().getName())) {
                activty.finish();
            }
        }
    }

    /**
     * Finishes each activity above the newest OptionTradeMainAct, then posts OptionPcoEvent and
     * returns true. If there is no OptionTradeMainAct, every stacked activity has been finished by
     * the end and the result is false; an empty stack returns false at once.
     */
    public static boolean backToMainTrade() {
        if (activityStack.size() >= 1) {
            for (int i = activityStack.size(); i > 0; i--) {
                Activity activty = activityStack.get(i - 1);
                if (activty instanceof OptionTradeMainAct) {
                    EventBus.getDefault().post(new OptionPcoEvent());
                    return true;
                } else {
                    activty.finish();
                }
            }
        }
        return false;
    }

    public static OptionTradeMainAct getOptionTradeMainAct() {
        for (int i = activityStack.size(); i > 0; i--) {
            Activity activty = activityStack.get(i - 1);
            if (activty instanceof OptionTradeMainAct) {
                return (OptionTradeMainAct) activty;
            }
        }
        return null;
    }

    /**
     * Returns the last-added entry without checking whether it is finishing; getTopVisibleActivity
     * applies that check.
     */
    public static Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.getLast();
    }

    public static Activity getTopVisibleActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        // Returns the newest entry that ActivityUtils.isAlive accepts, so an activity that is
        // finishing but still stacked can be skipped.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (ActivityUtils.isAlive(activity)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Set true in onCreate, and cleared in onPause only when MyApplication reports the app as in
     * the background.
     */
    public boolean active = false;
    private boolean screenShotListening = false;
    /**
     * Set by onRestart and consumed by onResume, which clears it together with pendingRecover;
     * onRestart also sets pendingRefresh, and nothing in this class reads it.
     */
    public boolean pendingReturn = false;
    public boolean pendingRecover = false;
    public boolean pendingRefresh = false;
    public boolean autoStatusBar = true;
    /**
     * Code passed to returnHelper. onRestart sets it to 1, and onResume resets it to 0 after
     * showing the reminder.
     */
    public int returnCode = 0;
    /**
     * Tasks from runWhenResumed that arrived while paused. onResume runs at most one per resume.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private List<OnAttachedToWindowListener> attachListeners = new ArrayList<>();
    /**
     * Created only on SDK 33 and above, and only when the activity starts in landscape; onDestroy
     * unregisters it.
     */
    private ScreenshotObserver screenShotObserver;
    /**
     * Sets every child of the group except index 0 to GONE; the layout coordinates are ignored.
     * The listener passes the decor view here, so anything added beside the ContentRootView is
     * hidden after each of its layouts.
     */
    private static void hideNonFirstChildren(ViewGroup contentRootView, View view,
        int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
        int oldBottom) {
        for (int i = 1; i < contentRootView.getChildCount(); i = i + 1) {
            contentRootView.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Same behaviour as hideNonFirstChildren; it is used by setContentLayoutView.
     */
    private static void hideNonFirstChildrenOnLayout(ViewGroup contentRootView, View view,
        int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
        int oldBottom) {
        for (int i = 1; i < contentRootView.getChildCount(); i = i + 1) {
            contentRootView.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * 为包含 XML 中定义 backLayout 的 Activity 自动为 backLayout 设置状态栏padding.
     */
    private void applyTitleBarPadding() {
        // Uses absolute values rather than adding to them, so calling this again gives the same
        // result. For example, a 63px status bar and a dimension of 144px give a top padding of 63
        // and a height of 207. Any failure, such as missing layout params, is printed and ignored.
        try {
            View backLayout = findViewById(R.id.backLayout);
            if (backLayout != null) {
                int statusBarHeight = ListUtils.getStatusBarHeight(this);

                if (ListUtils.isStatusBarTransparent(this)) {
                    backLayout.setPadding(backLayout.getPaddingLeft(), statusBarHeight, backLayout.getPaddingRight(), backLayout.getPaddingBottom());
                    ViewGroup.LayoutParams layoutParams = backLayout.getLayoutParams();
                    layoutParams.height = statusBarHeight + (int)getResources().getDimensionPixelOffset(R.dimen.margin_48dp);
                    backLayout.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 为使用预定义的Base Layout的子类 显示任意的Layout
     * @param res: layout.xml的res Id
     */
    public void setContentLayoutWithStatusBar(int res) {
        // Same as setContentLayoutRes(res, true): the status bar style is always applied.
        setContentLayoutRes(res, true);
    }

    public void setContentViewWithStatusBar(View layoutView) {
        setContentLayoutView(layoutView, true);
    }

    public void setNetworkReceiver(NetworkConnectChangedReceiver networkReceiver) {
        this.networkReceiver = networkReceiver;
    }

    /**
     * 为使用预定义的Base Layout的子类 显示任意的Layout
     *
     * @param res              : layout.xml的res Id
     * @param isChangeStatBar: 是否修改状态栏颜色
     */
    public void setContentLayoutRes(int res, boolean isChangeStatBar) {
        // Calls the parent's setContentView directly, bypassing this class's override, so
        // applyStatusBarColor is not applied here.
        super.setContentView(res);
        // Bound while the hierarchy is still intact, before the content frame is moved.
        bindGoBackView();
        ViewGroup viewById = findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) viewById.getParent();
        // The old parent's layout params are reused so the new root takes the same place in the
        // decor view.
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Both containers are emptied so the content frame has no parent; addView rejects a view
        // that is still attached elsewhere.
        decorView.removeAllViews();
        parent.removeAllViews();
        ContentRootView contentRootView = new ContentRootView(this);
        // fitsSystemWindows makes the root pad its content for system bars, and
        // clipToPadding(false) still lets children draw into that padding.
        contentRootView.setFitsSystemWindows(true);
        contentRootView.setClipToPadding(false);
        // -1, -1 is MATCH_PARENT for both width and height.
        contentRootView.addView(viewById, -1, -1);
        decorView.addView(contentRootView, layoutParams);
        contentRootView.addOnLayoutChangeListener(
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> hideNonFirstChildren(
                decorView, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        if (isChangeStatBar) {
            applyStatusBarStyle();
        }
        // Runs last, after any status bar styling.
        applyTitleBarPadding();
    }

    /**
     * 为使用预定义的Base Layout的子类 显示任意的Layout
     *
     * @param layoutView     要显示的 View
     * @param isChangeStatBar 是否修改状态栏颜色
     */
    public void setContentLayoutView(View layoutView, boolean isChangeStatBar) {
        // Mirrors setContentLayoutRes for a ready-made view; only the layout listener helper
        // differs.
        super.setContentView(layoutView);
        bindGoBackView();
        ViewGroup viewById = findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) viewById.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.removeAllViews();
        parent.removeAllViews();
        ContentRootView contentRootView = new ContentRootView(this);
        contentRootView.setFitsSystemWindows(true);
        contentRootView.setClipToPadding(false);
        contentRootView.addView(viewById, -1, -1);
        decorView.addView(contentRootView, layoutParams);
        contentRootView.addOnLayoutChangeListener(
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> hideNonFirstChildrenOnLayout(
                decorView, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        if (isChangeStatBar) {
            applyStatusBarStyle();
        }
        applyTitleBarPadding();
    }

    /**
     * Hook called right after super.onCreate, before the network monitor, EventBus and screenshot
     * watchers are set up; empty by default.
     */
    public void afterSuperCreate() {}

    /**
     * Subclasses return false to make setupTranslucentStatusBar do nothing.
     */
    public boolean shouldSetupStatusBar() {
        return true;
    }

    public void setupTranslucentStatusBar() {
        // Proceeds only when the hook allows it and the fitsSystemWindows bool resource is true.
        // It then makes the status bar translucent and tints it; both Exceptions and Errors are
        // printed and swallowed.
        try {
            if (!shouldSetupStatusBar()) {
                return;
            }
            if (!getResources().getBoolean(R.bool.fitsSystemWindows)) {
                return;
            }
            setTranslucentFlag(true);
            applyStatusBarTint();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public void goBack() {
        // With CLEAR_TOP, an existing OptionTradeMainAct is brought forward and the activities
        // above it are cleared before this one finishes.
        if (OpenActivityUtil.isGoHome(this, getIntent())) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, OptionTradeMainAct.class);
            startActivity(intent);
        }
        // Must run before finish(): dismissLoading returns early once isFinishing() is true, which
        // would leave the dialog showing.
        dismissLoading();
        finish();
    }

    @TargetApi(19)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE; the listener is stopped here, in
        // onResume and in onDestroy only for landscape.
        if (2 == getResources().getConfiguration().orientation) {
            stopScreenShotListen();
        }
        ClickTracker.onActivityPause(this);

        // 关闭页面
        EventTracker.onPagePause(this);

        resumed = false;

        // Removing a finishing activity here, rather than waiting for onDestroy, keeps it from
        // being seen as the top in the next activity's onResume.
        if (isFinishing()) {
            activityStack.remove(this);
        }
        if (MyApplication.getInstance().isInBackground(this)) {
            active = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (2 == getResources().getConfiguration().orientation) {
            startScreenShotListen();
        }
        ClickTracker.onActivityResume(this);
        // 展示页面
        EventTracker.onPageResume(this);
        resumed = true;
        // The break makes each resume run and remove only the first queued task; later tasks wait
        // for following resumes.
        for (Iterator<Runnable> iterator = pendingTasks.iterator(); iterator.hasNext(); ) {
            Runnable task = iterator.next();
            task.run();
            iterator.remove();
            break;
        }

        Activity topActivity = getTopActivity();
        // The rest only runs when the top of the stack has this activity's class name. Another
        // instance of the same class on top also passes.
        if (topActivity == null || !this.getClass().getName().equals(topActivity.getClass().getName())) {
            return;
        }

        // The reminder continues only when both guide step counters equal -1.
        if (!(OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1)) {
            return;
        }

        if (getTopActivity() instanceof OptionTradeMainAct) {
            // Per-user key built from the current user id plus a fixed suffix. While this stored
            // boolean is true, the reminder is suppressed on the main trade screen.
            String regist = UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE";
            if (SpUtils.getBoolean(this, regist)) {
                return;
            }
        }

        // Early returns above leave pendingReturn set, so the reminder waits for a later resume
        // that passes every check. It is cleared before showing so each restart yields at most one
        // reminder.
        if (pendingReturn) {
            pendingReturn = false;
            pendingRecover = false;
            if (getTopActivity().getClass().getName().equals(RechargeWebAct.class.getName())) {
                // When RechargeWebAct is on top, the reminder goes through showRemindForSource
                // with source 1 instead of showRemind.
                returnHelper.showRemindForSource(returnCode, 1);
            } else {
                returnHelper.showRemind(returnCode);
            }
            returnCode = 0;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Logger.info(logTag, "attachBaseContext");
        // The base context is wrapped by LanguageUtils.updateLanguage so resources use the
        // selected language from the start.
        super.attachBaseContext(LanguageUtils.updateLanguage(newBase));
    }

    /**
     * Override point for the title bar back view only. The hardware back key in onKeyDown calls
     * goBack directly and does not pass through here.
     */
    protected void onGoBackClick() {
        goBack();
    }

    protected void bindGoBackView() {
        // Does nothing when the layout has no gobackView. Every content setter in this class calls
        // it again, so the listener follows the newest layout.
        View backView = findViewById(R.id.gobackView);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    onGoBackClick();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to goBack; other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The stored value is a resource id, so it is resolved to a color before being set.
        // applyStatusBarStyle then applies the colour again through AppInitializer along with the
        // status bar mode.
        applyStatusBarColor(this.getResources().getColor(this.getTitleBarColor()));
        bindGoBackView();
        applyStatusBarStyle();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyStatusBarColor(this.getResources().getColor(this.getTitleBarColor()));
        bindGoBackView();
        applyStatusBarStyle();

    }

    public void applyStatusBarStyle() {
        // Passes the resource id, not a resolved color, together with this activity.
        AppInitializer.applyStatusBarColor(this, this.getTitleBarColor());
        AppInitializer.applyStatusBarMode(this);
    }

    public void applyStatusBarColor(int color) {
        Window window = getWindow();
        // Clearing FLAG_TRANSLUCENT_STATUS undoes setTranslucentFlag(true), so calling this
        // afterwards turns a translucent bar solid. The argument is a color value, not a resource
        // id.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public void applyStatusBarTint() {
        // Tints through WindowStyler with the title bar color resource; setupTranslucentStatusBar
        // calls this after making the bar translucent.
        WindowStyler tintModule = new WindowStyler(this);
        tintModule.setStatusBarTintEnabled(true);
        tintModule.setStatusBarTintResource(this.getTitleBarColor());
    }

    @Override
    public void onDestroy() {
        // Cleanup mirrors setup: the landscape listener, the observer, the stack entry and a
        // showing dialog go before super.onDestroy. The dialog is dismissed directly because
        // dismissLoading skips finishing activities.
        if (2 == getResources().getConfiguration().orientation) {
            stopScreenShotListen();
        }
        if (screenShotObserver != null) {
            screenShotObserver.unregister();
        }
        activityStack.remove(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        try {
            // The network monitor and EventBus are released after super, matching their
            // registration in onCreate.
            NetmonitorKt.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // 如果回调的是【拒绝】权限。无法收到通知截屏的回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (screenShotListenManager != null) {
                    if (screenShotListenManager.internalObserver != null && screenShotListenManager.externalObserver != null) {
                        // After a grant, both observers are triggered once so the manager checks
                        // again without waiting for a new change.
                        screenShotListenManager.internalObserver.onChange(true);
                        screenShotListenManager.externalObserver.onChange(true);

                    }
                }
            } else {
                if (screenShotListenManager != null) {
                    screenShotListenManager.permissionDenied = true;
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the top activity, matched by class name, arms the reminder. onResume runs after
        // onRestart and consumes it.
        if (getTopActivity() != null && this.getClass().getName().equals(getTopActivity().getClass().getName())) {
            boolean loginSuccess = UserDao.isLoggedIn();
            if (loginSuccess) {
                if (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1) {
                    returnCode = 1;
                    pendingReturn = true;
                    pendingRefresh = true;
                }

                if (getTopActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) getTopActivity()).creditRemindEnabled = true;
                    ((OptionTradeMainAct) getTopActivity()).creditExpireEnabled = true;
                }
            }
        }

        // Runs whether or not this activity is on top, flagging the newest main trade screen for
        // its daily check.
        if (UserDao.isLoggedIn()) {
            OptionTradeMainAct optionTradeMainAct = getOptionTradeMainAct();
            if (optionTradeMainAct != null) {
                optionTradeMainAct.dailyCheckPending = true;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.info(logTag, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Re-applies the selected language to the base context after super has handled the new
        // configuration.
        LanguageUtils.updateLanguage(getBaseContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so this activity is already on the stack, and is the top,
        // while parent and subclass creation code runs.
        activityStack.add(this);
        super.onCreate(savedInstanceState);
        afterSuperCreate();
        try {
            NetmonitorKt.register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        active = true;
        EventBus.getDefault().register(this);
        // From SDK 33 a ScreenshotObserver is registered here when starting in landscape. Earlier
        // versions create a ScreenShotListenManager, which onResume starts in landscape.
        if (Build.VERSION.SDK_INT >= 33) {
            if (2 == getResources().getConfiguration().orientation) {
                if (screenShotObserver == null) {
                    screenShotObserver = new ScreenshotObserver(this, new Handler(Looper.getMainLooper()));
                    screenShotObserver.register();
                }
            }
        } else {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
        }
        // Created last; onResume relies on returnHelper being non-null when it shows a reminder.
        returnHelper = new RechargeRemindHelper(this);
        optionTradeHelper = new SuspiciousLoginHelper(this);
    }

    public void onEventMainThread(LanguageChangeEvent event) {
        Logger.info(logTag, "OnLanguageChange");
        // On the main trade screen, a visible notice is cleared and hidden, and checkHomeAccount
        // is called with the negation of homeAccountChecked before the activity is recreated.
        if (this instanceof OptionTradeMainAct) {
            if (((OptionTradeMainAct) this).noticeLayout.getVisibility() == View.VISIBLE) {
                ((OptionTradeMainAct) this).noticeText.setText("");
                ((OptionTradeMainAct) this).noticeLayout.setVisibility(View.GONE);
            }
            ((OptionTradeMainAct) this).checkHomeAccount(!((OptionTradeMainAct) this).homeAccountChecked);
        }
        // recreate rebuilds the activity so its views reload with the new language's resources.
        recreate();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Configuration configuration = getResources().getConfiguration();
            // From Android O, the decor view's layout direction follows the current configuration,
            // so right-to-left languages flip the layout.
            getWindow().getDecorView().setLayoutDirection(configuration.getLayoutDirection());
        }
    }


    public void hideSystemUi() {
        // Hides the navigation and status bars; with IMMERSIVE_STICKY, a swipe shows them only
        // briefly.
        int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOption);
    }

    /**
     * Runs now if resumed; otherwise the task is queued, and onResume drains at most one queued
     * task per resume.
     */
    public void runWhenResumed(Runnable runnable) {
        if (resumed) {
            runnable.run();
        } else {
            pendingTasks.add(runnable);
        }
    }

    /**
     * Swaps the loading layout for the content; either view may be missing, and a missing view is
     * skipped.
     */
    public void showContent() {
        View loading = findViewById(R.id.layoutLoding);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        View content = findViewById(R.id.appBaseContentView);
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingView() {
        View loading = findViewById(R.id.layoutLoding);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        View content = findViewById(R.id.appBaseContentView);
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a color resource id. It only affects later setContentView or applyStatusBarStyle
     * calls, not a bar that is already styled.
     */
    public void setTitleBarColorRes(int colorRes) {
        titleBarColorRes = colorRes;
    }

    public int getTitleBarColor() {
        return titleBarColorRes;
    }

    public void showDefaultLoading() {
        showLoading(null);
    }

    /**
     * Returns when finishing or when a dialog is already showing, so repeated calls do not stack
     * dialogs. Otherwise a new dialog is created and shown with WindowUtils steps before and after
     * show; any exception is printed.
     */
    public void showLoading(String msg) {
        try {
            if (isFinishing()) {
                return;
            }

            if (isLoadingShowing()) {
                return;
            }

            loadingDialog = createLoadingDialog(msg);
            if (!isFinishing() && !loadingDialog.isShowing() && ActivityUtils.isAlive(this)) {
                WindowUtils.beforeShow(loadingDialog.getWindow());
                loadingDialog.show();
                WindowUtils.hideSystemUi(loadingDialog.getWindow());
                WindowUtils.afterShow(loadingDialog.getWindow());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant without the alive check or WindowUtils steps. With clearFlag, the dialog window is
     * FLAG_NOT_FOCUSABLE, so it takes no input focus.
     */
    public void showLoadingDialog(String msg, boolean clearFlag) {
        try {
            if (isFinishing()) {
                return;
            }

            if (isLoadingShowing()) {
                return;
            }

            loadingDialog = createLoadingDialog(msg);
            if (!isFinishing() && !loadingDialog.isShowing()) {
                if (clearFlag) {
                    loadingDialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Override point for both show methods; the default builds the dialog through
     * DialogToastUtils.
     */
    public Dialog createLoadingDialog(String msg) {
        return DialogToastUtils.createLoadingDialog(this, msg);
    }

    public void dismissLoading() {
        // Skipped once the activity is finishing or destroyed, so goBack calls this before
        // finish() and onDestroy dismisses directly.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void setGoBackIcon(Drawable drawable) {
        try {
            // The title helpers below ignore layouts that lack the target view and print any
            // exception.
            ImageView goBackView = findViewById(R.id.gobackView);
            if (goBackView != null) {
                goBackView.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitleText(String title) {
        try {
            TextView titleTextView = findViewById(R.id.title_tv);
            if (titleTextView != null) {
                titleTextView.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitleTextWithColor(String title, int color) {
        try {
            TextView titleTextView = findViewById(R.id.title_tv);
            if (titleTextView != null) {
                titleTextView.setText(title);
                titleTextView.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置title bar的颜色
     *
     * @param color 可通过getResources().getColor(ID) 获取
     */
    public void setTitleBarColor(int color) {
        // Takes a color value and colours only the backLayout background; the status bar is not
        // changed.
        View backLayout = findViewById(R.id.backLayout);
        if (backLayout != null) {
            backLayout.setBackgroundColor(color);
        }
    }

    public void startTargetActivity(Context context, Class<?> clazz) {
        // The given context names the component, but the launch goes through this activity's
        // startActivity, including its null check.
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        startActivity(intent);
    }

    /**
     * 设置 title bar 右侧图标
     *
     * @param icon     icon
     * @param listener 点击
     */
    public void setRightIconRes(int icon, final View.OnClickListener listener) {
        // Shows the right icon. A null listener leaves any earlier listener in place.
        ImageView rightLayoutIcon = findViewById(R.id.iv_action_bar_right);
        if (rightLayoutIcon != null) {
            rightLayoutIcon.setVisibility(View.VISIBLE);
            rightLayoutIcon.setImageResource(icon);
            if (listener != null) {
                rightLayoutIcon.setOnClickListener(listener);
            }
        }
    }

    public void setRightIconDrawable(Drawable drawable, final View.OnClickListener listener) {
        ImageView rightLayoutIcon = findViewById(R.id.iv_action_bar_right);
        if (rightLayoutIcon != null) {
            rightLayoutIcon.setVisibility(View.VISIBLE);
            rightLayoutIcon.setImageDrawable(drawable);
            if (listener != null) {
                rightLayoutIcon.setOnClickListener(listener);
            }
        }
    }

    /**
     * 给Title bar 添加view
     */
    public void addBackLayoutView(int layoutResId, final View.OnClickListener listener) {
        // Inflates with backLayout as parent so the layout params apply, without attaching, then
        // adds the view last; each call adds another view.
        ViewGroup backLayout = findViewById(R.id.backLayout);
        if (backLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(backLayout.getContext());
            View iconView = inflater.inflate(layoutResId, backLayout, false);
            backLayout.addView(iconView);

            if (listener != null) {
                iconView.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置 title bar 右上角文字
     *
     * @param text     右上角文字
     * @param listener 点击
     */
    public void setRightTextWithColor(String text, int color, final View.OnClickListener listener) {
        // Shows the right text view, setting its text, color and click listener; a null listener
        // keeps the previous one.
        TextView rightLayoutText = findViewById(R.id.tv_action_bar_right);
        if (rightLayoutText != null) {
            rightLayoutText.setVisibility(View.VISIBLE);
            if (listener != null) {
                rightLayoutText.setOnClickListener(listener);
            }
            rightLayoutText.setText(text);
            rightLayoutText.setTextColor(color);
        }
    }


    /**
     * 设置 title bar 右上角文字
     *
     * @param text     右上角文字
     * @param listener 点击
     */
    public void setRightTextAction(String text, final View.OnClickListener listener) {
        // Same as setRightTextWithColor without changing the text color.
        TextView rightLayoutText = findViewById(R.id.tv_action_bar_right);
        if (rightLayoutText != null) {
            rightLayoutText.setVisibility(View.VISIBLE);
            rightLayoutText.setText(text);
            if (listener != null) {
                rightLayoutText.setOnClickListener(listener);
            }
        }
    }

    public void onEventMainThread(NetworkChangeEvent event) {
        Logger.info(logTag, "NetworkChangeEvent");
        // Only the disconnected case acts: it shows the no-network dialog, while reconnect events
        // do nothing.
        boolean connected = NetworkUtils.isConnected(this) && NetworkUtils.isConnected(this);
        if (!connected) {
            DialogToastUtils.showNoNetworkDialog(this);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent is logged and dropped instead of reaching super.startActivity.
        if(intent == null){
            Logger.error("BaseActivity", "activity not find");
            return;
        }
        super.startActivity(intent);
    }

    private void startScreenShotListen() {
        // The flag stops a second listener from being started. The manager exists only below SDK
        // 33, so on newer versions this does nothing.
        if (!screenShotListening && screenShotListenManager != null) {
            screenShotListenManager.setListener(new ScreenShotListenManager.OnShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // 这里监听到当前截屏的图片路径，后面做分享使用
                    Logger.debug("ScreenShotListenManager", "BaseActivity -> onShot: 获得截图路径：" + imagePath);
                    // No sharing screen opens from the sharing screens themselves, while the app
                    // is in the background, or when a SharingScreenshotAct is already on the
                    // stack.
                    if (BaseActivity.this instanceof SharingScreenshotAct || BaseActivity.this instanceof SharingRankAct) {
                        return;
                    }
                    if (MyApplication.getInstance().isInBackground(BaseActivity.this)) {
                        return;
                    }
                    if (BaseActivity.findActivity(SharingScreenshotAct.class.getName()) != null) {
                        return;
                    }

                    Activity topActivity = BaseActivity.getTopVisibleActivity();

                    // Before the sharing screen opens, the visible cash-in or deposit screen, or
                    // its current fragment, has its skip flag set.
                    if (topActivity instanceof CashInGiftPackAct) {
                        ((CashInGiftPackAct) topActivity).skipResume = true;
                    } else if (topActivity instanceof CashInNewActV3) {
                        Fragment fragment = ((CashInNewActV3) topActivity).getSupportFragmentManager()
                            .findFragmentById(R.id.fl_root);
                        if (fragment instanceof RechargeGiftPackFragment) {
                            ((RechargeGiftPackFragment) fragment).skipNextResume = true;
                        }
                    } else if (topActivity instanceof OptionTradeMainAct) {
                        // This lookup uses this activity's own fragment manager with the
                        // line_child_content container.
                        Fragment fragment = getSupportFragmentManager()
                            .findFragmentById(R.id.line_child_content);
                        if (fragment instanceof DepositCardFragment) {
                            if (fragment instanceof DepositGiftPackFragment) {
                                ((DepositGiftPackFragment) fragment).skipNextResume = true;
                            } else if (fragment instanceof RechargeGiftPackFragment) {
                                ((RechargeGiftPackFragment) fragment).skipNextResume = true;
                            }
                        }
                    }

                    SharingScreenshotAct.startWithPath(BaseActivity.this, imagePath);
                }
            });
            screenShotListenManager.startListen();
            screenShotListening = true;
        }
    }

    private void stopScreenShotListen() {
        // Stops the manager only if startScreenShotListen started it, and resets the flag so a
        // later resume can start it again.
        if (screenShotListening && screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            screenShotListening = false;
        }
    }

    public void addAttachListener(OnAttachedToWindowListener listener) {
        // Called immediately once attached; before that, the listener is queued for
        // onAttachedToWindow.
        if (attachedToWindow) {
            listener.onAttachedToWindow();
        } else {
            attachListeners.add(listener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Queued listeners run once and the list is cleared; the flag is set last, so listeners
        // see isAttachedToWindow() as false while they run.
        for (OnAttachedToWindowListener listener : attachListeners) {
            listener.onAttachedToWindow();
        }

        attachListeners.clear();
        attachedToWindow = true;
    }

    public boolean isAttachedToWindow() {
        return attachedToWindow;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Every inflated view is passed through SkinViewInflater after the default creation.
        return SkinViewInflater.onViewCreated(super.onCreateView(name, context, attrs), name, context, attrs);
    }

    public void hideSoftInput() {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showToastResource(final int res) {
        showToast(this.getResources().getString(res));
    }

    @SuppressLint("ShowToast")
    public void showToast(final String message) {
        // Posted to the UI thread so background threads can call it; it always shows a short
        // toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogToastUtils.showToast(BaseActivity.this, message, false);
            }
        });
    }

    public void showToastWithDuration(String message, boolean longToast) {
        // Shows directly on the calling thread; longToast chooses the duration.
        DialogToastUtils.showToast(this, message, longToast);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        // Removed before super.finish so the stack stops listing this activity at once, which the
        // index-counting loops above depend on.
        activityStack.remove(this);
        super.finish();
    }

    /**
     * Callback for addAttachListener, run once the activity's window is attached.
     */
    public interface OnAttachedToWindowListener {
        void onAttachedToWindow();
    }
}
