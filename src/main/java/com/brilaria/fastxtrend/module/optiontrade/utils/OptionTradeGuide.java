/*
 * Runs a trading screen's step-by-step tutorial overlay and two purchase overlays for limited-time
 * activity cards. Each show-step method records its number in the static currentStep, clears the
 * shared container, inflates that step's layout into it, starts a pulsing breath animation on a
 * marker image, and gives the surrounding mask views no-op click handlers so taps there are
 * swallowed. Steps advance through in-overlay buttons (5 to 6, 8 to 9, 9 to finish) or through
 * calls from the activity. The steps numbered 11 and up also post a GuideProgress message to the
 * main activity's handler, and the following step cancels it. The shared state is currentStep, the
 * single sBreathAnimator and the visibility of the activity's global close and skip views, which
 * resetGuide, finishLeverageGuide and endGuide put back.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeBuyPanel;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.AmountEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.HeartbeatEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageHoldFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.view.ActivityLimitDateTradePanelView;
import com.brilaria.fastxtrend.module.optiontrade.view.ActivityLimitDateTradeView;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils;
import com.brilaria.trade211.R;

import java.util.List;
import prefs.SpUtils;
import listener.ViewClickListener;

/**
 * Every member is static, so the class holds one guide state for the whole process, and its
 * methods touch views, so they belong on the UI thread. currentStep is -1 when no guide is
 * showing, 0 to 9 for the first flow, and 11 to 14 or 18 for the newer flow.
 */
public class OptionTradeGuide {

    /**
     * 引导处于那一步
     */
    public static int currentStep = -1;
    /**
     * In this class it is read only by finishLeverageGuide and endGuide. When it is false, those
     * methods just clear the overlay and skip all end-of-guide handling.
     */
    public static boolean guideEnabled;

    public static String displayedLeverageGuideKey = "displayedLeverageGuide";

    /**
     * Holds the one breath animation that every step shares. startBreathAnimation cancels a
     * running one before replacing it, and resetGuide cancels it, so a new step never pulses
     * alongside the old one.
     */
    public static AnimatorSet sBreathAnimator;

    /**
     * The what code on GuideProgress messages sent to OptionTradeMainAct.mainHandler. The next
     * newer step passes the same code to removeMessages to drop a message that is still pending.
     */
    public static int guideMessageWhat = 1131;

    /**
     * Shows the first overlay. Unlike the later steps it neither calls resetGuide nor clears
     * viewGroup first, so it expects an empty container. A breath animation that is still running
     * is still cancelled inside startBreathAnimation.
     */
    public static void showStep0(final BaseActivity baseActivity, ViewGroup viewGroup) {
        currentStep = 0;
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        // The global close view lives in the activity, not in the overlay. It is shown only when
        // the config allows the guide to be closed, and a layout without it is tolerated.
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        // With attachToRoot true, inflate returns the root itself, so guideView is viewGroup and
        // the lookups below search the whole container.
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step1, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top);
        View view2 = guideView.findViewById(R.id.view_top_left);
        View view3 = guideView.findViewById(R.id.view_top_right);
        View view4 = guideView.findViewById(R.id.view_bottom);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        // The step layout must contain the breath image. Here, unlike steps 3, 4 and 7, there is
        // no null check before the animation starts.
        startBreathAnimation(guideAnimImg);

        // These four views form the dim frame around the highlighted area. Giving them a listener
        // makes them clickable, so taps on them stop there and do not reach the screen underneath.
        setClickConsumers(view1, view2, view3, view4);
    }

    /**
     * Shows step 1 with the same layout as step 0. It adds a cleanup first and sets the top mask's
     * height to fit the leverage screen.
     */
    public static void showStep1(final BaseActivity baseActivity, ViewGroup viewGroup) {
        currentStep = 1;
        // resetGuide also hides the global close view, so the visibility block below must run
        // after it to show the button again when closing is allowed.
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step1, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top);
        View view2 = guideView.findViewById(R.id.view_top_left);
        View view3 = guideView.findViewById(R.id.view_top_right);
        View view4 = guideView.findViewById(R.id.view_bottom);

        // The top mask height depends on the leverage fragment. It is 82dp when its adjustCostView
        // is visible and 48dp otherwise, so that the highlighted hole lines up with the content
        // below. With no fragment tagged "leverage", the layout's own height is kept.
        final ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        Fragment fragmentLeverage = baseActivity.getSupportFragmentManager().findFragmentByTag("leverage");
        if (fragmentLeverage != null && fragmentLeverage instanceof LeverageTradeFragment) {
            LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) fragmentLeverage;
            if (leverageTradeFragment.adjustCostView.getVisibility() == View.VISIBLE) {
                layoutParams.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_82dp);
            } else {
                layoutParams.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_48dp);
            }
            view1.setLayoutParams(layoutParams);
        }

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        setClickConsumers(view1, view2, view3, view4);
    }

    /**
     * Shows step 2 with its own layout. This layout's mask has five parts, and all of them swallow
     * taps.
     */
    public static void showStep2(final BaseActivity baseActivity, ViewGroup viewGroup) {
        currentStep = 2;
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step2, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top);
        View view2 = guideView.findViewById(R.id.view_middle_left);
        View view3 = guideView.findViewById(R.id.view_middle_right);
        View view4 = guideView.findViewById(R.id.view_middle_top);
        View view5 = guideView.findViewById(R.id.view_bottom);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        // This is set after resetGuide, which hides the close view, so closing is allowed again
        // here when the config permits it.
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        setClickConsumers(view1, view2, view3, view4, view5);
    }

    /**
     * Shows step 3, which highlights the area next to rightContainer. rightContainer must already
     * be laid out, because its current width is copied onto a mask view.
     */
    public static void showStep3(final BaseActivity baseActivity, ViewGroup viewGroup, View rightContainer) {
        currentStep = 3;
        // Only on the main trading activity: the tip view is hidden and the leverage, activity and
        // task tabs are disabled, so the user cannot leave the screen in the middle of the guide.
        if (baseActivity instanceof OptionTradeMainAct) {
            OptionTradeMainEChatAct mainAct = (OptionTradeMainAct) baseActivity;
            mainAct.guideTipView.setVisibility(View.GONE);
            mainAct.tabBar.disableTab(R.id.optiontrade_tab_leverage);
            mainAct.tabBar.disableTab(R.id.rb_tab_activity);
            mainAct.tabBar.disableTab(R.id.rb_tab_task);
        }
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step3, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_left);
        View view2 = guideView.findViewById(R.id.view_right_top);
        View view3 = guideView.findViewById(R.id.view_right_middle);
        View view7 = guideView.findViewById(R.id.view_right_middle_right);
        View view4 = guideView.findViewById(R.id.view_right_bottom);

        // For every layout version other than 3, both middle mask pieces are set to 120dp tall to
        // match that version's screen.
        if (LoginActivity.layoutVersion != 3) {
            ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
            layoutParams.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_120dp);
            view3.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = view7.getLayoutParams();
            layoutParams2.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_120dp);
            view7.setLayoutParams(layoutParams2);
        }

        // view3 is left out, so it gets no consumer from this code. It is still resized below to
        // the width of rightContainer.
        setClickConsumers(view1, view2, view7, view4);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        if (guideAnimImg != null) {
            startBreathAnimation(guideAnimImg);
        }

        // The cast requires view3 to sit directly in a ConstraintLayout. Before layout, getWidth
        // returns 0, which would collapse this piece.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view3.getLayoutParams();
        layoutParams.width = rightContainer.getWidth();
        view3.setLayoutParams(layoutParams);

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows step 4 with a fixed message. Its own close icon forwards to the global close view.
     */
    public static void showStep4(final BaseActivity baseActivity, ViewGroup viewGroup) {
        currentStep = 4;
        resetGuide();
        viewGroup.removeAllViews();
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step4, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view1);
        View view2 = guideView.findViewById(R.id.view4);
        View view3 = guideView.findViewById(R.id.view5);

        TextView textView = (TextView) guideView.findViewById(R.id.text_view);
        View handView = guideView.findViewById(R.id.iv_hand);
        View ivClose = guideView.findViewById(R.id.iv_close);

        textView.setText(baseActivity.getString(R.string.s2_291));

        // On layouts other than version 3, the hand pointer sits 5dp above the bottom of its
        // anchor.
        if (LoginActivity.layoutVersion != 3) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) handView.getLayoutParams();
            layoutParams.bottomMargin = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_5dp);
            handView.setLayoutParams(layoutParams);
        }

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        if (guideAnimImg != null) {
            startBreathAnimation(guideAnimImg);
        }

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }

        // Tapping the in-overlay close icon runs the global close view's click handler. This
        // requires the global close view to exist in the activity.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                globalCloseView.performClick();
            }
        });

        setClickConsumers(view1, view2, view3);
    }

    /**
     * Shows step 5. It is the only step besides 8 and 9 whose overlay button moves the guide on by
     * itself.
     */
    public static void showStep5(final BaseActivity baseActivity, ViewGroup viewGroup) {
        currentStep = 5;
        resetGuide();
        viewGroup.removeAllViews();
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step5, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view1);
        View view2 = guideView.findViewById(R.id.view2);
        View view3 = guideView.findViewById(R.id.view3);
        View view4 = guideView.findViewById(R.id.view4);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        // The mask views swallow taps. The step's btn_get button goes through nextToStep6 to
        // showStep6 on the same container.
        setClickConsumers(view1, view2, view3, view4);

        ((Button) guideView.findViewById(R.id.btn_get)).setOnClickListener(view -> nextToStep6(baseActivity, viewGroup, view));
    }

    /**
     * Shows step 6. It never touches the global close view, so that view stays hidden from the
     * resetGuide call above.
     */
    public static void showStep6(final BaseActivity baseActivity, ViewGroup viewGroup) {
        currentStep = 6;
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step6, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view1);
        View view2 = guideView.findViewById(R.id.view2);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        setClickConsumers(view1, view2);
    }

    /**
     * Shows step 7. Its message depends on type: 2 selects one string, and any other value selects
     * the other.
     */
    public static void showStep7(final BaseActivity baseActivity, final ViewGroup viewGroup, int type) {
        currentStep = 7;
        resetGuide();
        viewGroup.removeAllViews();
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step7, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view);
        View view2 = guideView.findViewById(R.id.view1);
        View view3 = guideView.findViewById(R.id.view4);
        View view4 = guideView.findViewById(R.id.view5);

        TextView tvContent = (TextView) guideView.findViewById(R.id.tv_content);
        View ivClose = guideView.findViewById(R.id.iv_close);

        if (type == 2) {
            tvContent.setText(baseActivity.getString(R.string.s2_195));
        } else {
            tvContent.setText(baseActivity.getString(R.string.s2_197));
        }

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        if (guideAnimImg != null) {
            startBreathAnimation(guideAnimImg);
        }

        // Like step 4, the overlay's close icon reuses the global close view's handler.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                globalCloseView.performClick();
            }
        });

        // The content text is also a consumer, so tapping the message does nothing.
        setClickConsumers(view1, view2, view3, view4, tvContent);
    }

    /**
     * Shows step 8. The top-middle piece is looked up but kept out of the consumers.
     */
    public static void showStep8(final BaseActivity baseActivity, ViewGroup viewGroup) {
        resetGuide();
        viewGroup.removeAllViews();

        // currentStep is set after the first clear. The second removeAllViews only runs on a
        // container that is already empty.
        currentStep = 8;
        viewGroup.removeAllViews();
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step8, viewGroup, true);
        View view1 = guideView.findViewById(R.id.view_top_left);
        guideView.findViewById(R.id.view_top_middle);
        View view3 = guideView.findViewById(R.id.view_top_right);
        View view4 = guideView.findViewById(R.id.view_bottom);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (globalCloseView != null) {
                globalCloseView.setVisibility(View.VISIBLE);
            }
        } else if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        setClickConsumers(view1, view3, view4);
        // The step's own button leads on to the last step (9), which nothing else calls.
        ((Button) guideView.findViewById(R.id.btn_get)).setOnClickListener(view -> showStep9(baseActivity, viewGroup));
    }

    /**
     * Shows step 9, which is reachable only from step 8's button. It skips resetGuide, so the
     * global close view keeps whatever visibility step 8 gave it, while startBreathAnimation still
     * cancels the old pulse.
     */
    private static void showStep9(final BaseActivity baseActivity, ViewGroup viewGroup) {

        currentStep = 9;
        viewGroup.removeAllViews();
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_guide_step9, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top_left);
        View view2 = guideView.findViewById(R.id.view_top_middle);
        View view3 = guideView.findViewById(R.id.view_top_right);
        View view4 = guideView.findViewById(R.id.view_bottom);


        ((Button) guideView.findViewById(R.id.btn_get)).setOnClickListener(view -> finishStep9(viewGroup, baseActivity, view));

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        setClickConsumers(view1, view2, view3, view4);
    }

    /**
     * 停止呼吸动画并隐藏全局关闭按钮
     */
    public static void resetGuide() {
        // Cancels the breath animation only when one exists and is running, so it can be called at
        // any point, including when no guide is showing.
        if (sBreathAnimator != null && sBreathAnimator.isRunning()) {
            sBreathAnimator.cancel();
        }
        // The close view is looked up on the activity returned by
        // BaseActivity.getOptionTradeMainAct(), not on any activity the caller passes in. When
        // that returns null, only the animation is stopped.
        Activity tradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (tradeMainAct != null) {
            tradeMainAct.findViewById(R.id.iv_optiontrade_guide_globalclose).setVisibility(View.GONE);
        }
    }

    /**
     * 创建引导实体obj
     */
    public static com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress createGuideMessageObj(int curStep) {
        // Builds the payload that the newer steps post to the main handler. The guide type is
        // always 2, and the step is the number that was passed in, for example 13 from
        // showNewestStep3.
        com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress guideProgress = new com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress();
        guideProgress.setGuideType(2);
        guideProgress.setCurrentStep(curStep);
        return guideProgress;
    }

    /**
     * Ends the first flow from step 9's button. It stops the pulse, empties the container, sets
     * currentStep back to -1 and records the final tracking event.
     */
    private static void finishStep9(ViewGroup viewGroup, BaseActivity baseActivity, View view) {
        resetGuide();
        viewGroup.removeAllViews();
        currentStep = -1;

        EventTracker.track(baseActivity, "next_10_guidance");
        // resetGuide already hides the close view on the main activity. This also covers the
        // activity that was passed in, when that is a different one.
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the pulse on the image that is given. The image must not be null.
     */
    public static void startBreathAnimation(ImageView guideAnimImg) {
        if (sBreathAnimator != null && sBreathAnimator.isRunning()) {
            sBreathAnimator.cancel();
        }
        // A 1×1 scale matrix is the identity, so any transform left over from an earlier run is
        // cleared before the image is made fully opaque and visible.
        Matrix translate = new Matrix();
        translate.setScale(1f, 1f);//x y 放大的倍数
        guideAnimImg.setImageMatrix(translate);
        guideAnimImg.setAlpha(1.0f);
        guideAnimImg.setVisibility(View.VISIBLE);

        // Each axis follows the values 1, 2, 1 over 2000ms: the image doubles in size around the
        // 1000ms mark and shrinks back by 2000ms. The infinite repeat means the set never ends on
        // its own, so cancel is the only way to stop it.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(guideAnimImg, "scaleX", 1, 2f, 1);
        animatorScaleX.setDuration(2000);
        animatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(guideAnimImg, "scaleY", 1, 2f, 1);
        animatorScaleY.setDuration(2000);
        animatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        sBreathAnimator = new AnimatorSet();
        // Playing X with Y keeps both axes in step, so the image grows evenly instead of
        // stretching.
        sBreathAnimator.play(animatorScaleX).with(animatorScaleY);
        sBreathAnimator.start();
    }

    /**
     * Closes an activity-card overlay. The guide view loses its listener and clickability and is
     * hidden, so it no longer blocks taps. The container is then cleared.
     */
    public static void closeActivityGuide(final ViewGroup viewGroup, View guideActivityTradeView) {
        if (guideActivityTradeView != null) {
            guideActivityTradeView.setOnClickListener(null);
            guideActivityTradeView.setClickable(false);
            guideActivityTradeView.setVisibility(View.GONE);
        }
        resetGuide();
        viewGroup.removeAllViews();

        // Posts a CardSelectEvent with enable set to true, so that listeners elsewhere can let
        // card selection work again after the overlay is gone.
        de.greenrobot.event.EventBus.getDefault().post(new com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent().setEnable(true));
    }

    /**
     * Each view must be non-null. Setting any click listener makes the view clickable, and that
     * alone is enough for it to swallow taps.
     */
    public static void setClickConsumers(final View... views) {
        for (View view : views) {
            // Every click goes to ignoreClick, which does nothing.
            view.setOnClickListener(view1 -> ignoreClick(view1));
        }
    }

    /**
     * An intentionally empty handler. Its existence is what makes the consumer views swallow
     * clicks.
     */
    private static void ignoreClick(final View view) {
    }

    /**
     * An adapter for step 5's button lambda. The clicked view is not used.
     */
    private static void nextToStep6(BaseActivity baseActivity, ViewGroup viewGroup, View view) {
        showStep6(baseActivity, viewGroup);
    }

    /**
     * Ends the leverage guide. The container and close button are always cleared and the step is
     * set back to -1. Dialogs appear only when the guide is enabled, isLastStep is true and the
     * context is the main trading activity.
     */
    public static void finishLeverageGuide(final BaseActivity context, final ViewGroup viewGroup, final boolean isLastStep) {
        resetGuide();
        viewGroup.removeAllViews();
        currentStep = -1;
        final View globalCloseView = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }

        if (guideEnabled) {//新手引导
            if (isLastStep) {
                if (context instanceof OptionTradeMainAct) {
                    final OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) context;
                    // The flag on the activity is switched off before either dialog is shown.
                    optionTradeMainAct.isLoggedIn = false;

                    // The key combines the hide flag with the current user id, so each user has
                    // their own choice. While the flag is false, the guide-end dialog is shown.
                    // Otherwise the choice between real and demo trading is shown.
                    if (!SpUtils.getBoolean(context, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId())) {
                        //新手引导完成弹框
                        final GuideEndDialogUtil guideEndDialogUtil = new GuideEndDialogUtil(context, optionTradeMainAct.isHideQuickReal, optionTradeMainAct.guideEndFlag);
                        // Once the end dialog is dismissed, however that happens, the activity
                        // sends out its pending reward events.
                        guideEndDialogUtil.show(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                optionTradeMainAct.optionTradeEventBus.dispatchRewardsEvents();
                            }
                        });

                    } else {
                        EventTracker.track(context, "gd_leveage_trade_popups");
                        String content = "";
                        // The body text is filled in only when the activity's guideEndFlag is
                        // false. Otherwise the dialog shows an empty body.
                        if (optionTradeMainAct != null && !optionTradeMainAct.guideEndFlag) {
                            content = context.getString(R.string.s2_251);
                        }
                        // The confirm and cancel callbacks do the same cleanup and end the same
                        // way. They differ only in which trading mode they trigger.
                        DialogToastUtils.createMsgConfigDialog(context, context.getString(R.string.s2_250), true, content, context.getString(R.string.s2_252), null, null, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object object) {
                                //去实盘
                                View globalCloseView1 = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
                                if (globalCloseView1 != null) {
                                    globalCloseView1.setVisibility(View.GONE);
                                }
                                // The leverage fragment's right panel is collapsed, and a
                                // LeverageHoldFragment showing in the right slot is removed.
                                // Nothing is done when either one is absent.
                                Fragment fragment = context.getSupportFragmentManager().findFragmentByTag("leverage");
                                if(fragment != null && fragment instanceof LeverageTradeFragment){
                                    LeverageTradeFragment leverageTradeFragment =(LeverageTradeFragment)fragment;
                                    //收起右侧
                                    leverageTradeFragment.setRightPanelVisible(false,0);
                                    Fragment finalRightContentFragment = context.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                                    if (finalRightContentFragment != null && finalRightContentFragment instanceof LeverageHoldFragment) {
                                        // commitAllowingStateLoss allows the removal even if the
                                        // activity has already saved its state, at the cost of not
                                        // keeping that change.
                                        context.getSupportFragmentManager().beginTransaction().remove(finalRightContentFragment).commitAllowingStateLoss();
                                    }
                                }

                                // Posts OpenEvent for the real-trading path, then a heartbeat,
                                // then the reward events. currentStep is set to -1 again here,
                                // because the earlier reset may have been overwritten while the
                                // dialog was open.
                                de.greenrobot.event.EventBus.getDefault().post(new OpenEvent());
                                currentStep = -1;
                                EventTracker.track(context, "gd_leveage_trade_popups_real");
                                de.greenrobot.event.EventBus.getDefault().post(new HeartbeatEvent());
                                optionTradeMainAct.optionTradeEventBus.dispatchRewardsEvents();
                            }


                            @Override
                            public void onCancel() {
                                //去模拟
                                View globalCloseView1 = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
                                if (globalCloseView1 != null) {
                                    globalCloseView1.setVisibility(View.GONE);
                                }
                                Fragment fragment = context.getSupportFragmentManager().findFragmentByTag("leverage");
                                if(fragment != null && fragment instanceof LeverageTradeFragment){
                                    LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment)fragment;
                                    //收起右侧
                                    leverageTradeFragment.setRightPanelVisible(false,0);
                                    Fragment finalRightContentFragment = context.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                                    if (finalRightContentFragment != null && finalRightContentFragment instanceof LeverageHoldFragment) {
                                        context.getSupportFragmentManager().beginTransaction().remove(finalRightContentFragment).commitAllowingStateLoss();
                                    }
                                }
                                // Only for a logged-in user: when the trade config reports
                                // simulation status 1, it posts an AmountEvent of type 2 with an
                                // empty amount. Any other status, or a missing config, posts
                                // ConnectEvent.
                                if (UserDao.getInstance().getCurrentUser() != null) {
                                    if (optionTradeMainAct.tradeConfig != null && optionTradeMainAct.tradeConfig.getSimulationStatus() == 1) {
                                        //选择去模拟
                                        de.greenrobot.event.EventBus.getDefault().post(new AmountEvent("", 2));
                                    } else {
                                        de.greenrobot.event.EventBus.getDefault().post(new ConnectEvent());
                                    }
                                }

                                currentStep = -1;
                                EventTracker.track(context, "gd_leveage_trade_popups_demo");
                                de.greenrobot.event.EventBus.getDefault().post(new HeartbeatEvent());
                                optionTradeMainAct.optionTradeEventBus.dispatchRewardsEvents();
                            }
                        }).show();
                    }
                }
            }
        }
    }

    /**
     * 快速到期活动购买点击view
     */
    public static View showFingerClickGuide(BaseActivity context, final ViewGroup container, List<CardBuyInfo.ActivityCardInfo> tradeTips) {
        // Shows a finger-tap animation over the container and clears it after a few loops. The
        // tradeTips argument is not read. The returned view is the container, because of
        // attachToRoot.
        container.removeAllViews();
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_limit_activity_finger_click, container, true);
        final View fingerView = view.findViewById(R.id.view_finger);
        final LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.finger_click_animation);
        final LottieAnimationView animationView2 = (LottieAnimationView) view.findViewById(R.id.finger_click_animation_2);
        // Both animations are hidden, then only the first is shown, so the first branch below is
        // the one that runs for this layout.
        animationView.setVisibility(View.GONE);
        animationView2.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);

        // The cleanup shared by both listeners. It hides the finger marker, resets the guide and
        // clears the container. It can safely run more than once, because each pass only hides and
        // removes again.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (fingerView != null) {
                    fingerView.setVisibility(View.GONE);
                }
                resetGuide();
                container.removeAllViews();
                return false;
            }
        };


        if (animationView.getVisibility() == View.VISIBLE) {
            animationView.loop(true);
            animationView.playAnimation();
            animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                // count starts at 1 and goes up on each repeat. On the second repeat, count is 2,
                // so looping is turned off and the animator is cancelled. The animation therefore
                // plays twice in full before the cleanup runs.
                int count = 1;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // Cancelling goes through this callback, so the overlay disappears right away
                    // instead of waiting for another pass.
                    callback.handleMessage(Message.obtain());
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    callback.handleMessage(Message.obtain());
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    if (count == 2) {
                        animationView.loop(false);
                        animation.cancel();
                    }
                    count++;
                }
            });
        } else if (animationView2.getVisibility() == View.VISIBLE) {
            // The same two-pass limit applies to the second animation view.
            animationView2.loop(true);
            animationView2.playAnimation();
            animationView2.addAnimatorListener(new AnimatorListenerAdapter() {
                int count = 1;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    callback.handleMessage(Message.obtain());
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    callback.handleMessage(Message.obtain());
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    if (count == 2) {
                        animationView2.loop(false);
                        animation.cancel();
                    }
                    count++;
                }
            });
        }

        return view;
    }

    /**
     * 快速到期活动 购买引导界面
     */
    public static void showActivityTradeGuide(final BaseActivity context, final ViewGroup container, final String symbol, final List<CardBuyInfo.ActivityCardInfo> tradeTips,final OptionTradeBuyPanel buyPanel) {

        // Shows the overlay that offers a weekly and a monthly card when trading is blocked. The
        // container is cleared first, and the view returned by inflate is the container itself.
        container.removeAllViews();
        final View guideActivityTradeView = LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_activity_trade, container, true);
        //关闭按钮
        final ImageView imgActivityClose = guideActivityTradeView.findViewById(R.id.iv_activity_close);
        final View llActivityBottomExit = guideActivityTradeView.findViewById(R.id.ll_activity_bottom_exit);

        final ActivityLimitDateTradeView viewWeekCard = guideActivityTradeView.findViewById(R.id.view_week_card);
        final ActivityLimitDateTradeView viewMonthlyCard = guideActivityTradeView.findViewById(R.id.view_monthly_card);

        final View viewWeekCardPiece = guideActivityTradeView.findViewById(R.id.view_week_card_piece);
        final View viewGuideActivityTrade = guideActivityTradeView.findViewById(R.id.view_guide_activity_trade);
        final View viewWeekCardFloating = guideActivityTradeView.findViewById(R.id.view_week_card_floating);

        //事件监听
        final View.OnClickListener imgActivityCloseOnClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The same listener serves both exit controls. It checks the id, closes the
                // overlay, stops the countdowns on both cards and records the close event.
                if (v.getId() == R.id.ll_activity_bottom_exit || R.id.iv_activity_close == v.getId()) {
                    closeActivityGuide(container, viewGuideActivityTrade);
                    viewWeekCard.cancelCountDown();
                    viewMonthlyCard.cancelCountDown();
                    if(v.getId() == R.id.iv_activity_close){
                        TradePopupTracker.trackCannotTradePopupsClose();
                    }else if(v.getId() == R.id.ll_activity_bottom_exit){
                        TradePopupTracker.trackCannotTradePopupsClose();
                    }
                }
            }
        };

        // With a non-empty list, both card areas start hidden. Each tip whose card type is
        // STATUS_ONE fills the weekly card, and each of type STATUS_TWO fills the monthly card. A
        // null or empty list leaves the layout's default visibility and data.
        if(ListUtils.isNotEmpty(tradeTips)){
            viewWeekCardPiece.setVisibility(View.GONE);
            viewMonthlyCard.setVisibility(View.GONE);
            for (CardBuyInfo.ActivityCardInfo tradeTip : tradeTips) {
                //周卡
                if(CardBuyInfo.STATUS_ONE.equals(tradeTip.getCardType())){
                    viewWeekCardPiece.setVisibility(View.VISIBLE);
                    viewWeekCard.bindTradeInfo(symbol,tradeTip);
                    // continue skips the monthly check, because one tip cannot match both types.
                    continue;
                }
                //月卡
                if(CardBuyInfo.STATUS_TWO.equals(tradeTip.getCardType())){
                    viewMonthlyCard.setVisibility(View.VISIBLE);
                    viewMonthlyCard.bindTradeInfo(symbol,tradeTip);
                }
            }
            // The floating weekly piece appears only when more than one tip arrived. For example,
            // a list with one weekly tip and one monthly tip shows it, and a list with just the
            // weekly tip hides it.
            if(tradeTips.size()>1){
                viewWeekCardFloating.setVisibility(View.VISIBLE);
            }else{
                viewWeekCardFloating.setVisibility(View.GONE);
            }
        }

        //添加事件
        llActivityBottomExit.setOnClickListener(imgActivityCloseOnClickListener);
        imgActivityClose.setOnClickListener(imgActivityCloseOnClickListener);

        // Tapping trade on the monthly card selects the first tip of type STATUS_TWO in the buy
        // panel, then closes the overlay and stops both countdowns.
        viewMonthlyCard.setCallBack(new ActivityLimitDateTradeView.TradeViewCallBack() {
            @Override
            public void onTradeClick() {
                // The callback walks through tradeTips again when tapped, so the list must still
                // be non-null at that point.
                for (CardBuyInfo.ActivityCardInfo tradeTip : tradeTips) {

                    //月卡
                    if(CardBuyInfo.STATUS_TWO.equals(tradeTip.getCardType())){
                        buyPanel.selectCardType(tradeTip.getCardType());
                        break;
                    }
                }
                closeActivityGuide(container, viewGuideActivityTrade);
                TradePopupTracker.trackCannotTradePopupsClick();
                viewWeekCard.cancelCountDown();
                viewMonthlyCard.cancelCountDown();
            }
        });

        // Does the same for the weekly card, using the first tip of type STATUS_ONE.
        viewWeekCard.setCallBack(new ActivityLimitDateTradeView.TradeViewCallBack() {
            @Override
            public void onTradeClick() {
                for (CardBuyInfo.ActivityCardInfo tradeTip : tradeTips) {
                    //周卡
                    if(CardBuyInfo.STATUS_ONE.equals(tradeTip.getCardType())){
                        buyPanel.selectCardType(tradeTip.getCardType());
                        break;
                    }
                }
                closeActivityGuide(container, viewGuideActivityTrade);
                TradePopupTracker.trackCannotTradePopupsClick();
                viewWeekCard.cancelCountDown();
                viewMonthlyCard.cancelCountDown();
            }


        });

        // The backdrop swallows taps, so only the cards and exit controls respond.
        setClickConsumers(viewGuideActivityTrade);
        // The 80ms delay gives the weekly card time to be laid out. Its height, which is 0 before
        // layout, is then copied onto the floating piece and the weekly piece so that they line
        // up.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewWeekCardFloating.getLayoutParams();
                layoutParams.height = viewWeekCard.getHeight();
                viewWeekCardFloating.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = viewWeekCardPiece.getLayoutParams();
                layoutParams2.height = viewWeekCard.getHeight();
                viewWeekCardPiece.setLayoutParams(layoutParams2);
            }
        }, 80);

        TradePopupTracker.trackCannotTradePopups();

    }


    /**
     * 快期活动下单
     */
    @SuppressLint("StringFormatMatches")
    public static View createActivityTradePanel(final BaseActivity context, final ViewGroup container, final TradeProduct currentTradeProduct, final CardBuyInfo.ActivityCardInfo tradeTip, String symbol, String sell) {
        // Shows the order panel for one activity card and returns the container holding it. The
        // profit and loss figures are filled in only when both the product and the tip are
        // present.
        container.removeAllViews();
        final View activityTradePanelView = LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_activity_trade_panel, container, true);


        final View viewActivityPanelScreen = activityTradePanelView.findViewById(R.id.view_activity_panel_screen);
        final View viewRight = activityTradePanelView.findViewById(R.id.view_right_activity_panel_margin);
        //关闭
        final View imgActivityPanelClose = activityTradePanelView.findViewById(R.id.iv_activity_panel_close);

        final TextView tvActivityPanelStopSurplusNumber = activityTradePanelView.findViewById(R.id.tv_activity_panel_stop_surplus_number);
        final TextView tvActivityPanelStopSurplus = activityTradePanelView.findViewById(R.id.tv_activity_panel_stop_surplus);
        final TextView tvActivityPanelStopLoss = activityTradePanelView.findViewById(R.id.tv_activity_panel_stop_loss);
        final TextView tvActivityPanelStopSurplusLoss = activityTradePanelView.findViewById(R.id.tv_activity_panel_stop_surplus_loss);
        final TextView tvProductName = activityTradePanelView.findViewById(R.id.tv_activity_panel_product_name);
        //方向
        final RelativeLayout rltType = activityTradePanelView.findViewById(R.id.rlt_activity_panel_type);
        final ImageView imgIpoInvestIconTag = activityTradePanelView.findViewById(R.id.tv_activity_panel_invest_icon_tag);
        final ActivityLimitDateTradePanelView tradePanelView = activityTradePanelView.findViewById(R.id.view_activity_trade_panel);

        final TextView txSellPrice = activityTradePanelView.findViewById(R.id.tv_activity_sell_price);
        final TextView txBuyPrice = activityTradePanelView.findViewById(R.id.tv_activity_buy_price);


        //事件监听
        final View.OnClickListener imgActivityPanelCloseOnClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only the screen backdrop and the close icon pass this check. Closing stops the
                // panel's countdown, resets the guide and clears the container.
                if (R.id.view_activity_panel_screen == v.getId() || v.getId() == R.id.iv_activity_panel_close) {
                    tradePanelView.cancelCountDown();

                    // The event sent next re-enables card selection and passes along the type of
                    // this tip, so the tip must not be null when the panel is closed.
                    resetGuide();
                    container.removeAllViews();
                    //取消禁止点击
                    de.greenrobot.event.EventBus.getDefault().post(new com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent().setEnable(true).setCardType(tradeTip.getCardType()));

                    if(v.getId() == R.id.iv_activity_panel_close){
                        TradePopupTracker.trackCardOpenClose();
                    }

                }
            }
        };

        // When the countdown runs out, the close path runs as if the close icon had been tapped. A
        // tap on trade does nothing in this class.
        tradePanelView.setCallBack(new ActivityLimitDateTradePanelView.TradePanelCallBack() {
            @Override
            public void onTradeClicked() {
            }

            @Override
            public void onCountDownFinished() {
                imgActivityPanelCloseOnClickListener.onClick(imgActivityPanelClose);
            }
        });


        //添加监听事件
        viewActivityPanelScreen.setOnClickListener(imgActivityPanelCloseOnClickListener);
        imgActivityPanelClose.setOnClickListener(imgActivityPanelCloseOnClickListener);

        // The right margin gets the same listener, but the id check above decides whether anything
        // happens.
        viewRight.setOnClickListener(imgActivityPanelCloseOnClickListener);

        // The product's stop-profit levels only decide whether the four profit and loss texts are
        // filled. The values themselves come from the card fields on the product and from
        // tradeAmt.
        if (currentTradeProduct != null && tradeTip != null) {
            List<StopProfitOrLossObj> stopProfitLevelModels = currentTradeProduct.getStopProfitLevelModels();
            String tradeAmt = tradeTip.getTradeAmt();
            if (ListUtils.isNotEmpty(stopProfitLevelModels)) {

                //止盈比例
                String stopProfitRate = NumberUtils2.valueOrDefault(100, "0");
                // The profit rate is the product's card profit rate multiplied by the base from
                // valueOrDefault, rounded to 2 places, localized and given a sign. For example,
                // with a base of 100 and a rate of "0.85", 100 × 0.85 gives "+85%". A missing rate
                // counts as "0".
                stopProfitRate = "+" + NumberUtils.formatLocalized(NumberUtils.round(NumberUtils.multiply(Double.parseDouble(stopProfitRate), Double.parseDouble(NumberUtils2.valueOrDefault(currentTradeProduct.getProfitRateCard(), "0"))), 2)) + "%";
                //点位
                String stopProfitPoint = currentTradeProduct.getStopProfitPointCard() + "";
                // The activity's emptyTipResId must be a format string that takes the rate and the
                // point, and getOptionTradeMainAct must not return null here.
                String stopProfitTip = context.getString(BaseActivity.getOptionTradeMainAct().emptyTipResId, stopProfitRate, stopProfitPoint);
                //止盈金额
                String stopProfitAmt = symbol + NumberUtils.formatLocalized(NumberUtils.round(NumberUtils.multiply(Double.parseDouble(NumberUtils2.valueOrDefault(tradeAmt, "0")), Double.parseDouble(NumberUtils2.valueOrDefault(currentTradeProduct.getProfitRateCard(), "0"))), 2));

                //止损比例 -100%
                String stopLossRate = "-100%";
                String stopLossTip = context.getString(BaseActivity.getOptionTradeMainAct().emptyTipResId, stopLossRate, currentTradeProduct.getStopLossPointCard() + "");
                //止损金额
                String stopLossAmt = symbol + NumberUtils.formatLocalized(NumberUtils.formatPlain((NumberUtils.parseDoubleSafe(tradeAmt) )));

                // The loss side always shows -100% and the full trade amount, because a card that
                // loses forfeits its whole stake. For example, tradeAmt "200" shows as symbol +
                // "200".
                tvActivityPanelStopSurplus.setText(stopProfitTip);
                tvActivityPanelStopSurplusNumber.setText(stopProfitAmt);
                tvActivityPanelStopLoss.setText(stopLossTip);
                tvActivityPanelStopSurplusLoss.setText(stopLossAmt);
            }

            // The trade panel is bound whether or not any profit levels exist. Sell and buy both
            // show the sell price, and only when it is non-empty.
            tradePanelView.bindTradeTip(currentTradeProduct.getContract(), tradeTip, symbol);
            if (StringUtils.isNotEmpty(sell)) {
                txSellPrice.setText(sell);
                txBuyPrice.setText(sell);
            }
        }
        TradePopupTracker.trackCardOpenShow();
        return activityTradePanelView;
    }

    /**
     * Ends the guide without any dialogs. It clears the overlay, sets the step back to -1, and
     * hides the close, next and skip controls.
     */
    public static void endGuide(final BaseActivity context, final ViewGroup viewGroup, final boolean isLastStep) {
        resetGuide();
        viewGroup.removeAllViews();
        currentStep = -1;
        final View globalCloseView = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        // The next label is reset to its default string while hidden, so it reads correctly the
        // next time it is shown.
        final AppCompatTextView tvGuideNext = context.findViewById(R.id.tv_guide_next);
        if (tvGuideNext != null) {
            tvGuideNext.setVisibility(View.GONE);
            tvGuideNext.setText(context.getResources().getString(R.string.s7_29));
        }

        final View skipGuide = context.findViewById(R.id.ll_skip_guide);
        if (skipGuide != null) {
            skipGuide.setVisibility(View.GONE);
        }

        // Unlike finishLeverageGuide, the last-step branch here only clears the activity's flag
        // and reads the per-user preference. No dialog is shown.
        if (guideEnabled) {//新手引导
            if (isLastStep) {
                if (context instanceof OptionTradeMainAct) {
                    final OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) context;
                    optionTradeMainAct.isLoggedIn = false;
                    SpUtils.getBoolean(context, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId());
                }
            }

        }
    }

    /**
     * 新版 新手引导 第一步
     */
    public static void showNewestStep1(final BaseActivity baseActivity, ViewGroup viewGroup) {
        // Starts the newer flow at step 11. The tabs are locked as in step 3, the skip control
        // replaces the global close view, and a progress message for step 11 is queued.
        currentStep = 11;
        if (baseActivity instanceof OptionTradeMainAct) {
            OptionTradeMainEChatAct mainAct = (OptionTradeMainAct) baseActivity;
            mainAct.guideTipView.setVisibility(View.GONE);
            mainAct.tabBar.disableTab(R.id.optiontrade_tab_leverage);
            mainAct.tabBar.disableTab(R.id.rb_tab_activity);
            mainAct.tabBar.disableTab(R.id.rb_tab_task);
        }
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");

        // In the newer flow the global close view is always hidden. Only ll_skip_guide follows the
        // closable setting.
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        final View viewScip = baseActivity.findViewById(R.id.ll_skip_guide);
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (viewScip != null) {
                viewScip.setVisibility(View.VISIBLE);
            }
        } else if (viewScip != null) {
            viewScip.setVisibility(View.GONE);
        }

        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_newest_guide_step1, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top);
        View view2 = guideView.findViewById(R.id.view_top_left);
        View view3 = guideView.findViewById(R.id.view_top_right);
        View view4 = guideView.findViewById(R.id.view_bottom);
        View view5 = guideView.findViewById(R.id.view_bottom_left_v2);
        View view6 = guideView.findViewById(R.id.view_bottom_right_v2);

        // The top mask height is chosen by the same rule as in showStep1: 82dp when the
        // adjust-cost view is visible, otherwise 48dp.
        final ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        Fragment fragmentLeverage = baseActivity.getSupportFragmentManager().findFragmentByTag("leverage");
        if(fragmentLeverage != null && fragmentLeverage instanceof LeverageTradeFragment){
            LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment)fragmentLeverage;
            if(leverageTradeFragment.adjustCostView.getVisibility() == View.VISIBLE){
                layoutParams.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_82dp);
            }else{
                layoutParams.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_48dp);
            }
            view1.setLayoutParams(layoutParams);
        }

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        setClickConsumers(view1, view2, view3, view4, view5, view6);

        // The activity is re-read from BaseActivity.getTopActivity rather than taken from
        // baseActivity. If the top activity is not the main trading activity, no message is
        // queued.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress guideProgress = createGuideMessageObj(currentStep);
            // The message is taken from uiHandler but sent through mainHandler. Sending makes
            // mainHandler its target, which is why the later steps can cancel it with
            // mainHandler.removeMessages.
            Message message = optionTradeMainAct.uiHandler.obtainMessage();
            message.obj = guideProgress;
            message.what = guideMessageWhat;
            // After 6000ms, the handler receives a GuideProgress with type 2 and step 11, unless
            // the next step removes it first.
            OptionTradeMainAct.mainHandler.sendMessageDelayed(message, 6000);
        }
    }

    /**
     * 新版 新手引导 第二步
     */
    public static void showNewestStep2(final BaseActivity baseActivity, ViewGroup viewGroup) {
        // Step 12 of the newer flow. It cancels step 11's pending message, hides the next label,
        // shows its overlay and queues a message of its own for step 12.
        currentStep = 12;
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");

        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            //取消待发送的引导消息
            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);
            // tv_guide_next must exist in the activity whenever the top activity is the main
            // trading one, because it is used here without a null check.
            AppCompatTextView tvGuideNext = baseActivity.findViewById(R.id.tv_guide_next);
            tvGuideNext.setVisibility(View.GONE);
        }

        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_newst_guide_step2, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top);
        View view2 = guideView.findViewById(R.id.view_middle_left);
        View view3 = guideView.findViewById(R.id.view_middle_top);
        View view4 = guideView.findViewById(R.id.view_bottom);
        View view5 = guideView.findViewById(R.id.view_bottom_left);
        View view6 = guideView.findViewById(R.id.view_middle_right);
        View view7 = guideView.findViewById(R.id.view_bottom_middle);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);
        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }
        // All seven mask pieces swallow taps, in whatever order they are passed. Only the
        // highlighted gap between them is left open.
        setClickConsumers(view1, view2, view6, view3, view4, view5, view7);

        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress guideProgress = createGuideMessageObj(currentStep);
            Message message = optionTradeMainAct.uiHandler.obtainMessage();
            message.obj = guideProgress;
            message.what = guideMessageWhat;
            // Step 12's message gets the same 6000ms delay, so the next step has the same window
            // in which to cancel it.
            OptionTradeMainAct.mainHandler.sendMessageDelayed(message, 6000);
        }
    }


    /**
     * 新版 新手引导 第三步
     */
    public static void showNewestStep3(final BaseActivity baseActivity, ViewGroup viewGroup, View rightContainer) {
        // Step 13 cancels the pending message before setting currentStep, so step 12's message
        // cannot be delivered once step 13 is showing.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            //取消待发送的引导消息
            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);
            AppCompatTextView tvGuideNext = baseActivity.findViewById(R.id.tv_guide_next);
            tvGuideNext.setVisibility(View.GONE);
        }

        // From here the overlay matches step 3: tabs are locked, the middle pieces are 120dp on
        // layouts other than version 3, and view3 takes the width of rightContainer. The global
        // close view stays hidden.
        currentStep = 13;
        if (baseActivity instanceof OptionTradeMainAct) {
            OptionTradeMainEChatAct mainAct = (OptionTradeMainAct) baseActivity;
            mainAct.guideTipView.setVisibility(View.GONE);
            mainAct.tabBar.disableTab(R.id.optiontrade_tab_leverage);
            mainAct.tabBar.disableTab(R.id.rb_tab_activity);
            mainAct.tabBar.disableTab(R.id.rb_tab_task);
        }
        resetGuide();
        viewGroup.removeAllViews();
        EventTracker.track(baseActivity, "");
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_newst_guide_step3, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_left);
        View view2 = guideView.findViewById(R.id.view_right_top);
        View view3 = guideView.findViewById(R.id.view_right_middle);
        View view7 = guideView.findViewById(R.id.view_right_middle_right);
        View view4 = guideView.findViewById(R.id.view_right_bottom);


        if (LoginActivity.layoutVersion != 3) {
            ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
            layoutParams.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_120dp);
            view3.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = view7.getLayoutParams();
            layoutParams2.height = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_120dp);
            view7.setLayoutParams(layoutParams2);
        }


        setClickConsumers(view1, view2, view7, view4);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        if (guideAnimImg != null) {
            startBreathAnimation(guideAnimImg);
        }

        // As in step 3, rightContainer must be measured by now, or view3 gets a width of 0.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view3.getLayoutParams();
        layoutParams.width = rightContainer.getWidth();
        view3.setLayoutParams(layoutParams);

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }

        // Queues a GuideProgress for step 13 after 6000ms on mainHandler.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress guideProgress = createGuideMessageObj(currentStep);
            Message message = optionTradeMainAct.uiHandler.obtainMessage();
            message.obj = guideProgress;
            message.what = guideMessageWhat;
            OptionTradeMainAct.mainHandler.sendMessageDelayed(message, 6000);
        }

    }

    /**
     * 新版 新手引导 第四步
     */
    public static void showNewestStep4(final BaseActivity baseActivity, ViewGroup viewGroup) {
        // Step 14 follows the same pattern: it cancels step 13's message, hides the next label,
        // then shows the step-4 style overlay with the fixed message.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            //取消待发送的引导消息
            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);
            AppCompatTextView tvGuideNext = baseActivity.findViewById(R.id.tv_guide_next);
            tvGuideNext.setVisibility(View.GONE);
        }

        currentStep = 14;
        resetGuide();
        viewGroup.removeAllViews();
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_newst_guide_step4, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view1);
        View view2 = guideView.findViewById(R.id.view4);
        View view3 = guideView.findViewById(R.id.view5);

        View handView = guideView.findViewById(R.id.iv_hand);
        TextView textView = (TextView) guideView.findViewById(R.id.text_view);
        View ivClose = guideView.findViewById(R.id.iv_close);

        textView.setText(baseActivity.getString(R.string.s2_291));

        if (LoginActivity.layoutVersion != 3) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) handView.getLayoutParams();
            layoutParams.bottomMargin = baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_5dp);
            // Besides the 5dp bottom margin that step 4 uses, the hand is also moved 40dp in from
            // the end edge on layouts other than version 3.
            layoutParams.setMarginEnd(baseActivity.getResources().getDimensionPixelOffset(R.dimen.margin_40dp));
            handView.setLayoutParams(layoutParams);
        }

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        if (guideAnimImg != null) {
            startBreathAnimation(guideAnimImg);
        }

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }

        // The global close view was hidden just above, but performClick still runs its listener,
        // so the icon can end the guide even though the button itself is not visible.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                globalCloseView.performClick();
            }
        });

        setClickConsumers(view1, view2, view3);

        // Queues a GuideProgress for step 14 after the same 6000ms delay.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress guideProgress = createGuideMessageObj(currentStep);
            Message message = optionTradeMainAct.uiHandler.obtainMessage();
            message.obj = guideProgress;
            message.what = guideMessageWhat;
            OptionTradeMainAct.mainHandler.sendMessageDelayed(message, 6000);
        }
    }

    /**
     * 新版 新手引导 第八步
     */
    public static void showNewestStep8(final BaseActivity baseActivity, ViewGroup viewGroup) {
        //取消待发送的引导消息
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            // Step 18 cancels any pending progress message and shows the next label instead of
            // hiding it, since that label leads out of this step.
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);
            AppCompatTextView tvGuideNext = baseActivity.findViewById(R.id.tv_guide_next);
            tvGuideNext.setVisibility(View.VISIBLE);
        }

        resetGuide();
        viewGroup.removeAllViews();

        // As in showStep8, currentStep is set after the first clear, and the repeated clear then
        // finds an empty container.
        currentStep = 18;
        viewGroup.removeAllViews();
        ViewGroup guideView = (ViewGroup) LayoutInflater.from(baseActivity).inflate(R.layout.optiontrade_market_newest_guide_step8, viewGroup, true);

        View view1 = guideView.findViewById(R.id.view_top_left);
        guideView.findViewById(R.id.view_top_middle);
        View view3 = guideView.findViewById(R.id.view_top_right);
        View view4 = guideView.findViewById(R.id.view_bottom);

        final ImageView guideAnimImg = guideView.findViewById(R.id.img_optiontrade_guide_breath);

        startBreathAnimation(guideAnimImg);

        final View globalCloseView = baseActivity.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalCloseView != null) {
            globalCloseView.setVisibility(View.GONE);
        }

        // The skip control is hidden at this step, so the next label and the mask are the only
        // exits.
        final View viewScip = baseActivity.findViewById(R.id.ll_skip_guide);
        if (viewScip != null) {
            viewScip.setVisibility(View.GONE);
        }

        // The top-middle piece is looked up but kept out of the consumers, as in step 8.
        setClickConsumers(view1, view3, view4);

        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress guideProgress = createGuideMessageObj(currentStep);
            Message message = optionTradeMainAct.uiHandler.obtainMessage();
            message.obj = guideProgress;
            message.what = guideMessageWhat;
            // Unlike the earlier steps, step 18's progress is sent at once with no delay, so no
            // later step gets a chance to cancel it.
            OptionTradeMainAct.mainHandler.sendMessage(message);
        }
    }
}
