/*
 * Runs the step-by-step tour overlay for the option trade screen, plus a swiping help pager and an
 * e-wallet product card, all drawn into a container view the caller passes in. Most step methods
 * record their step in the static currentStep, stop the previous breathing animation, empty the
 * container, inflate that step's layout into it, and bind the mask views around a highlighted hole
 * so they swallow taps. Classic steps advance through their buttons (3 to 4 to 5, 9 hides the
 * success view, 10 ends the tour). Quick-mode steps 1, 2 and 6 each post a GuideProgress message
 * with a 5-second delay, and the next quick step removes any message still pending. Ending a tour
 * sets currentStep to -1, may show the end dialog under a per-user preference flag, and posts
 * open, gift and task events on EventBus.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.tint.TintLinearLayout;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.CheckInDialog2;
import com.brilaria.fastxtrend.module.checkin.event.ShowCheckInPromptEvent;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductDetailEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.view.OptionTradeCreateSuccView;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import listener.ViewClickListener;

import java.util.ArrayList;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;

public class OptionTradeGuideUtil {
    /**
     * Log tag passed to Logger.d in this class.
     */
    public static final String TAG = "OptionTradeGuideUtil";

    /**
     * Preference key prefix; the current user id is appended, so a user id of 42 gives
     * isHideOptionTradeGuide42. Set to true when step 1 or quick step 1 is shown, and again at
     * step 8 when a current user exists.
     */
    public static String hideGuideKey = "isHideOptionTradeGuide";
    /**
     * Per-user key prefix, with the user id appended the same way, for the end-of-tour dialog.
     * When the flag is true, the finish handlers skip GuideEndDialogUtil. The registerAfterLead 4
     * paths set it without showing the dialog.
     */
    public static String hideGuideEndDialogKey = "isHideOptionTradeGuideEndDialog";
    /**
     * Step now on screen: -1 means no tour, 0 the help pager, and 1 to 12 the classic steps. Quick
     * mode uses 11, 12, 16 and 110. Values overlap between tours: showStep12 and showNewestStep2
     * both set 12, and showStep11 and showNewestStep1 both set 11, so the number alone does not
     * tell which tour is running.
     */
    public static int currentStep = -1;
    /**
     * True from the moment showRecommendedProduct inflates its card until either of the card's two
     * buttons is tapped.
     */
    public static boolean isEwalletGuideShowing;
    /**
     * Gift trades the user still holds. While any remain, the quick-trade panel lets an amount over
     * the balance through and keeps its buy buttons; 0 (nothing granted) applies the balance rules.
     */
    public static int giftCount;
    /**
     * One animator shared by every step. Starting a new breath animation or calling
     * resetLastGuideView cancels the running one, so at most one breathing image animates at a
     * time.
     */
    public static AnimatorSet breathAnimator;
    /**
     * Message code for the delayed GuideProgress messages. mainHandler.removeMessages with this
     * code drops any message still pending before a new quick step starts.
     */
    public static int guideMessageWhat = 1130;
    /**
     * Pager dot now shown as selected. It is static, so a second help pager that opens later
     * replaces it.
     */
    static View selectedDot;

    /**
     * 第十二步引导提示
     */
    public static void showStep12(final BaseActivity context, final ViewGroup contanier, boolean isHaveRealMoney) {
        // currentStep is set before resetLastGuideView runs, so the step-10 branch inside the
        // reset never applies here.
        currentStep = 12;
        resetLastGuideView();
        contanier.removeAllViews();
        // findViewById returns null when the activity has no global close view, hence the check.
        View globalClose = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalClose != null) globalClose.setVisibility(View.GONE);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step12, contanier, true);
        View rl = viewGroup.findViewById(R.id.rl);
        TextView tvTitle = (TextView) viewGroup.findViewById(R.id.tv_title);
        TextView tvSubTitle = (TextView) viewGroup.findViewById(R.id.tv_subtitle);
        // With real money the title and subtitle use two strings. Without it, the subtitle string
        // moves up into the title and the subtitle view is hidden.
        if (isHaveRealMoney) {
            tvTitle.setText(context.getString(R.string.s2_142));
            tvSubTitle.setText(context.getString(R.string.s2_143));
        } else {
            tvTitle.setText(context.getString(R.string.s2_143));
            tvSubTitle.setVisibility(View.GONE);
        }
        // Tapping the root ends this step: it stops the animation and empties the container.
        // currentStep stays 12.
        rl.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                resetLastGuideView();
                contanier.removeAllViews();
            }
        });
    }

    /**
     * 第二步引导提示
     */
    public static void showStep2(final BaseActivity context, ViewGroup contanier, View anchorView) {
        currentStep = 2;
        resetLastGuideView();
        contanier.removeAllViews();
        // Analytics event names run one behind the step number, so step 2 reports next_1_guidance.
        EventTracker.track(context, "next_1_guidance");
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step2, contanier, true);
        View viewTop = viewGroup.findViewById(R.id.view_top);
        View viewMiddleLeft = viewGroup.findViewById(R.id.view_middle_left);
        View viewMiddleRight = viewGroup.findViewById(R.id.view_middle_right);
        View viewMiddleTop = viewGroup.findViewById(R.id.view_middle_top);
        View viewBottom = viewGroup.findViewById(R.id.view_bottom);
        TextView textview = (TextView) viewGroup.findViewById(R.id.textview);
        textview.setText(context.getString(R.string.s2_26));
        ImageView breathImg = (ImageView) viewGroup.findViewById(R.id.img_optiontrade_guide_breath);

        // The breathing image pulses until the next step or a reset cancels breathAnimator.
        startBreathAnimation(breathImg);
        // Only the main trade activity has updateTradeView; any other BaseActivity skips the
        // refresh.
        if (context instanceof OptionTradeMainAct) {
            ((OptionTradeMainAct) context).updateTradeView();
        }
        // The five masks frame the hole. Their tap listeners do nothing, so taps on them never
        // reach the page underneath.
        bindCloseClick(viewTop, viewMiddleLeft, viewMiddleRight, viewMiddleTop, viewBottom);

    }

    /**
     * 第三步引导提示
     */
    public static void showStep3(final BaseActivity context, ViewGroup contanier, View anchorView, View anchorView4Step4) {
        currentStep = 3;

        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_2_guidance");
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step3, contanier, true);
        View viewTopLeft = viewGroup.findViewById(R.id.view_top_left);
        View viewTopLeftOne = viewGroup.findViewById(R.id.view_top_left_1);
        View viewTopMiddle = viewGroup.findViewById(R.id.view_top_middle);
        View viewTopRight = viewGroup.findViewById(R.id.view_top_right);
        View viewBottom = viewGroup.findViewById(R.id.view_bottom);
        bindCloseClick(viewTopLeft, viewTopLeftOne, viewTopRight, viewBottom);

        //动态的调整宽度
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewTopMiddle.getLayoutParams();
        lp.width = anchorView.getWidth();
        viewTopMiddle.setLayoutParams(lp);

        Button btnGet = (Button) viewGroup.findViewById(R.id.btn_get);
        // The get button moves straight to step 4, using the second anchor passed in here.
        btnGet.setOnClickListener((View view) -> onStep3GetClick(context, contanier, anchorView4Step4, view));
    }

    /**
     * 第四步引导提示
     */
    public static void showStep4(final BaseActivity context, ViewGroup contanier, View anchorView) {
        currentStep = 4;

        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_3_guidance");
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step4, contanier, true);

        View viewLeft = viewGroup.findViewById(R.id.view_left);
        View viewRightTop = viewGroup.findViewById(R.id.view_right_top);
        View viewRightMiddle = viewGroup.findViewById(R.id.view_right_middle);
        View viewRightBottom = viewGroup.findViewById(R.id.view_right_bottom);
        bindCloseClick(viewLeft, viewRightTop, viewRightMiddle, viewRightBottom);


        //动态的调整宽度
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewRightMiddle.getLayoutParams();
        lp.width = anchorView.getWidth();
        viewRightMiddle.setLayoutParams(lp);

        Button btnGet = (Button) viewGroup.findViewById(R.id.btn_get);
        // The get button advances to step 5.
        btnGet.setOnClickListener(view -> onStep4GetClick(context, contanier, view));
    }

    /**
     * 第五步引导提示
     */
    public static void showStep5(final BaseActivity context, ViewGroup contanier) {
        currentStep = 5;

        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_4_guidance");
        View btnSelAmount = context.findViewById(R.id.line_option_selectamount);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step5, contanier, true);
        View view1 = viewGroup.findViewById(R.id.view1);
        View view2 = viewGroup.findViewById(R.id.view2);
        View view3 = viewGroup.findViewById(R.id.view3);
        ImageView breathImg = (ImageView) viewGroup.findViewById(R.id.img_optiontrade_guide_breath);
        // This restarts the shared animator on this step's own breathing image.
        startBreathAnimation(breathImg);
        bindCloseClick(view1, view2, view3);
    }

    /**
     * 第六步引导提示
     */
    public static void showStep6(final BaseActivity context, ViewGroup contanier) {
        currentStep = 6;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_5_guidance");

        ViewGroup viewGroup = null;
        // A currency of HKD picks the _hk layout. Any other value, including null, picks the
        // default, because "HKD".equals(null) is false.
        if ("HKD".equals(AppConfig.getInstance().getCurrency()))
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step6_hk, contanier, true);
        else
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step6, contanier, true);

        View view1 = viewGroup.findViewById(R.id.view1);
        View view2 = viewGroup.findViewById(R.id.view2);
        View view3 = viewGroup.findViewById(R.id.view3);
        View view4 = viewGroup.findViewById(R.id.view4);
        View view5 = viewGroup.findViewById(R.id.view5);
        View view6 = viewGroup.findViewById(R.id.view);


        // Only view1 to view5 become tap-swallowing masks.
        bindCloseClick(view1, view2, view3, view4, view5);
    }

    /**
     * 第七步引导提示
     */
    public static void showStep7(final BaseActivity context, ViewGroup contanier, boolean isWhitelistUser, boolean isNewOpenRule, int currentUserType) {
        currentStep = 7;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_6_guidance");

        ViewGroup viewGroup = null;
        // Layout choice: with the new open rule, currentUserType 0 gets the truth layout and any
        // other type gets the simulation layout. Without the rule, a whitelisted user gets the
        // another layout and everyone else the default.
        if (isNewOpenRule) {
            if (currentUserType == 0) {
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step7_new_open_rule_truth, contanier, true);
            } else {//模拟
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step7_new_open_rule_simulation, contanier, true);
            }
        } else {
            if (isWhitelistUser)
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step7_another, contanier, true);
            else
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step7, contanier, true);
        }


        View view1 = viewGroup.findViewById(R.id.view1);
        View view2 = viewGroup.findViewById(R.id.view2);
        View view3 = viewGroup.findViewById(R.id.view3);
        View view4 = viewGroup.findViewById(R.id.view4);
        View view5 = viewGroup.findViewById(R.id.view5);
        View view6 = viewGroup.findViewById(R.id.view6);
        View view7 = viewGroup.findViewById(R.id.view);
        // Tapping this view forwards the tap to the page's stop-loss/take-profit row by calling
        // performClick on it. Nothing happens if the activity has no such row.
        view7.setOnClickListener(new View.OnClickListener() {//设置止盈止损

            @Override
            public void onClick(View v) {
                // A plain OnClickListener is used here, so the click is recorded for analytics by
                // hand before it is forwarded.
                ClickTracker.trackViewClick(v);
                View line_stop_lose_profit = context.findViewById(R.id.ll_stop_loss_or_profit);
                if (null != line_stop_lose_profit) line_stop_lose_profit.performClick();
            }
        });
        // view1 to view6 swallow taps. The view with id view is the only area in this layout that
        // reaches the page.
        bindCloseClick(view1, view2, view3, view4, view5, view6);
    }

    /**
     * 第8步引导提示
     */
    public static void showStep8(final BaseActivity context, ViewGroup contanier) {
        currentStep = 8;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_7_guidance");
        ViewGroup viewGroup;

        // Layout choice reads the registered main trade activity, not the context argument. The
        // new open rule with user type 0 uses the same layout as the old rule, and other user
        // types get the simulation layout.
        if (BaseActivity.getOptionTradeMainAct().isNewOpenRule) {
            if (BaseActivity.getOptionTradeMainAct().currentUserType == 0) {
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step8, contanier, true);
            } else {
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step8_new_open_rule_simulation, contanier, true);
            }
        } else {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step8, contanier, true);
        }


        View view1 = viewGroup.findViewById(R.id.view1);
        View view2 = viewGroup.findViewById(R.id.view2);
        bindCloseClick(view1, view2);

        //记录当前用户已做完期权引导
        UserInfo user = UserDao.getInstance().getCurrentUser();
        if (user != null) {
            SpUtils.putBoolean(context, hideGuideKey + user.getUserId(), true);
        }
    }

    /**
     * Up or Down at step 8 (the overlay in contanier): the guide's trade, as Up, on the account and
     * product chosen on the page; its reply clears the overlay and shows the tour's last step.
     */
    public static void showGuide(OptionTradeMainAct activity, ViewGroup contanier, boolean isBuy, boolean isEwallet, int tradeType, TradeProduct product) {
        activity.submitOrder(isBuy);
    }

    /**
     * 第9步引导提示
     */
    public static void showStep9(final BaseActivity context, ViewGroup contanier, final OptionTradeCreateSuccView optionTradeCreateSuccView) {
        currentStep = 9;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_8_guidance");
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step9, contanier, true);
        View view1 = viewGroup.findViewById(R.id.view1);
        View view2 = viewGroup.findViewById(R.id.view2);
        View view3 = viewGroup.findViewById(R.id.view3);
        View view4 = viewGroup.findViewById(R.id.view4);
        // Both widths are logged while the placeholder below is being sized.
        Logger.d(TAG, "optionTradeCreateSuccView.getWidth()===" + optionTradeCreateSuccView.getWidth());
        Logger.d(TAG, " optionTradeCreateSuccView.getMeasuredWidth()===" + optionTradeCreateSuccView.getLineWidth());


        //动态的调整宽度
        View view2Placeholder = viewGroup.findViewById(R.id.view_placeholder);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) view2Placeholder.getLayoutParams();
        lp1.width = optionTradeCreateSuccView.getLineWidth();
        view2Placeholder.setLayoutParams(lp1);

        bindCloseClick(view1, view2, view3, view4);

        Button btnGet = (Button) viewGroup.findViewById(R.id.btn_get);
        // The get button only hides the success view. The step-9 overlay stays in the container
        // and currentStep stays 9.
        btnGet.setOnClickListener((View view) -> onStep9GetClick(optionTradeCreateSuccView, view));
    }

    /**
     * 第十步引导提示
     */
    public static void showStep10(final BaseActivity context, final ViewGroup contanier, boolean isHaveRealMoney, final boolean isHideEWallet, final boolean isHideSimulation, int versionCode) {
        // currentStep is 10 when resetLastGuideView runs on the next line, so the reset also hides
        // the global close view of the registered main activity.
        currentStep = 10;
        resetLastGuideView();
        contanier.removeAllViews();
        View globalClose = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalClose != null) {
            globalClose.setVisibility(View.GONE);
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step10, contanier, true);
        // The whole content area swallows taps, so only the get button moves the tour on.
        bindCloseClick(viewGroup.findViewById(R.id.rel_content));
        EventTracker.track(context, "next_9_guidance");
        Button btnGet = (Button) viewGroup.findViewById(R.id.btn_get);
        // The button label depends on whether the user has real money.
        if (isHaveRealMoney) {
            btnGet.setText(context.getString(R.string.s7_6));
        } else {
            btnGet.setText(context.getString(R.string.s7_5));
        }
        // The get button ends the classic tour and passes the e-wallet and simulation flags on to
        // the end dialog.
        btnGet.setOnClickListener(view -> onGuideFinished(contanier, context, isHideEWallet, isHideSimulation, view));
    }

    /**
     * 快捷模式第十步引导提示
     */
    public static void showNewestStep10(final BaseActivity context, final ViewGroup contanier, final boolean isHaveRealMoney, final boolean isHideEWallet, final boolean isHideSimulation, final int versionCode) {
        // When the main trade activity is on top, this drops the pending 5-second progress message
        // and hides its next text. tv_guide_next is looked up on the context, so the context must
        // contain that view.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {

            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();

            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);

            AppCompatTextView tvGuideNext = context.findViewById(R.id.tv_guide_next);

            tvGuideNext.setVisibility(View.GONE);
        }
        // The value 110 keeps quick step 10 apart from classic step 10, so the step-10 branch in
        // resetLastGuideView does not hide the global close view again.
        currentStep = 110;

        resetLastGuideView();
        contanier.removeAllViews();
        View globalClose = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (globalClose != null) {
            globalClose.setVisibility(View.GONE);
        }

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_quick_newest_guide_step10, contanier, true);
        View topSpace = viewGroup.findViewById(R.id.v_top_space);
        View viewLeft = viewGroup.findViewById(R.id.view_left);
        View viewRight = viewGroup.findViewById(R.id.view_right);
        View clickIntercept = viewGroup.findViewById(R.id.v_click_space);
        final ImageView quickNewestStep = (ImageView) viewGroup.findViewById(R.id.iv_quick_newest_step);

        final View relContent = viewGroup.findViewById(R.id.rel_content);
        //顶部跳过引导
        final View btnSkipMsg = context.findViewById(R.id.ll_skip_guide);
        // The skip button is hidden here, and its reference is passed on so the finish handler can
        // hide it too.
        btnSkipMsg.setVisibility(View.GONE);

        bindCloseClick(topSpace, viewLeft, viewRight);

        final Button btnGet = (Button) viewGroup.findViewById(R.id.btn_get);
        btnGet.setText(context.getString(R.string.s7_32));
        // The click-intercept area acts as a second next button by firing btnGet's click.
        clickIntercept.setOnClickListener(new View.OnClickListener() {//点击该区域时触发下一步按钮的点击

            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                btnGet.performClick();
            }
        });

        // post defers the measurement until after layout, when the container height and the sell
        // panel's position on screen are known.
        quickNewestStep.post(new Runnable() {
            @Override
            public void run() {

                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                    // The sell panel is looked up on the context and cast to TintLinearLayout. Its
                    // top edge on screen is the reference point.
                    LinearLayout contentView = (TintLinearLayout) context.findViewById(R.id.optiontrade_sell);

                    int[] location = new int[2];
                    contentView.getLocationOnScreen(location);
                    int y = location[1];

                    // Worked example: a content height of 2000 px, a panel top at y 1500, 35dp
                    // equal to 105 px and 4dp equal to 12 px give 2000 - 1500 - 105 + 12 = 407 px
                    // of bottom margin.
                    int marginBottom = relContent.getHeight() - y - context.getResources().getDimensionPixelOffset(R.dimen.margin_35dp) + context.getResources().getDimensionPixelOffset(R.dimen.margin_4dp);

                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) quickNewestStep.getLayoutParams();

                    layoutParam.bottomMargin = marginBottom;
                    quickNewestStep.setLayoutParams(layoutParam);

                }
            }
        });


        // Set after the intercept listener, and read only when a click happens, so taps on the
        // intercept area also reach this handler.
        btnGet.setOnClickListener(view -> onQuickGuideFinished(contanier, btnSkipMsg, context, isHideEWallet, isHideSimulation, view));

        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
        }
    }

    /**
     * 第一步引导提示
     */
    public static void showStep1(final BaseActivity context, ViewGroup contanier, View anchorView) {
        // Unlike the later steps, nothing is cleared or reset before the layout is inflated, so
        // any views already in the container stay beneath this step.
        currentStep = 1;
        // The trade tab layout and three of rgOptiontrade's tabs are hidden. Nothing in this class
        // shows them again.
        if (context instanceof OptionTradeMainAct) {
            final OptionTradeMainEChatAct optionTradeMainAct = (OptionTradeMainAct) context;
            optionTradeMainAct.tradeTabLayout.setVisibility(View.GONE);
            optionTradeMainAct.rgOptiontrade.hideTab(R.id.optiontrade_tab_leverage);
            optionTradeMainAct.rgOptiontrade.hideTab(R.id.rb_tab_activity);
            optionTradeMainAct.rgOptiontrade.hideTab(R.id.rb_tab_task);
        }
        final View iv_optiontrade_guide_globalclose = context.findViewById(R.id.iv_optiontrade_guide_globalclose);

        // The global close view is shown only when the config marks the guide as closable, and
        // hidden otherwise.
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (null != iv_optiontrade_guide_globalclose) {
                iv_optiontrade_guide_globalclose.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != iv_optiontrade_guide_globalclose) {
                iv_optiontrade_guide_globalclose.setVisibility(View.GONE);
            }
        }

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_step1, contanier, true);
        TextView textview1 = (TextView) viewGroup.findViewById(R.id.textview1);
        TextView textview2 = (TextView) viewGroup.findViewById(R.id.textview2);
        View viewTopLeft = viewGroup.findViewById(R.id.view_top_left);
        View viewTopRight = viewGroup.findViewById(R.id.view_top_right);
        View viewBottom = viewGroup.findViewById(R.id.view_bottom);
        textview1.setText(context.getString(R.string.s2_24));
        textview2.setText(context.getString(R.string.s2_25));
        ImageView breathImg = (ImageView) viewGroup.findViewById(R.id.img_optiontrade_guide_breath);
        startBreathAnimation(breathImg);

        bindCloseClick(viewTopLeft, viewTopRight, viewBottom);

        // The seen flag is written as soon as step 1 appears, so the guide counts as seen even if
        // the user leaves mid-tour.
        SpUtils.putBoolean(context, hideGuideKey + UserDao.getCurrentUserId(), true);
    }

    /**
     * 第十一步引导提示
     */
    public static void showStep11(final BaseActivity context, ViewGroup contanier) {
        currentStep = 11;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_10_guidance");

        // Step 11 inflates no layout. The container is left empty and the global close view is
        // hidden.
        View iv_optiontrade_guide_globalclose = context.findViewById(R.id.iv_optiontrade_guide_globalclose);
        if (iv_optiontrade_guide_globalclose != null) {
            iv_optiontrade_guide_globalclose.setVisibility(View.GONE);
        }

        // The check-in prompt event is posted while the check-in dialog's already-shown flag is
        // false. That key has no user id appended.
        if (!SpUtils.getBoolean(context, CheckInDialog2.Companion.getAlreadyShowKey())) {//签到引导提示
            EventBus.getDefault().post(new ShowCheckInPromptEvent());
        }
    }

    /**
     * 快捷模式引导结束
     */
    private static void onQuickGuideFinished(ViewGroup contanier, View btnSkipMsg, final BaseActivity mContext, boolean isHideEwalletGuide, boolean isHideSimulationGuide, View view) {
        // Cancels the breathing animation before the overlay is emptied and currentStep becomes
        // -1.
        resetLastGuideView();
        EventTracker.track(view.getContext(), "quick_4_ok");
        contanier.removeAllViews();
        currentStep = -1;
        // Hides the skip button that showNewestStep10 had already hidden, so the top bar stays
        // clear after finishing.
        btnSkipMsg.setVisibility(View.GONE);
        if (mContext instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) mContext;
            optionTradeMainAct.updateTradeView();
            // lineGuideTip can be null on the activity, so it is hidden only when present.
            LinearLayout lineGuide = optionTradeMainAct.lineGuideTip;
            if (lineGuide != null) {
                lineGuide.setVisibility(View.GONE);
            }
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (null != userInfo) {
                // Any registerAfterLead value other than -1 applies the lead-10 guide, including
                // the 4 and 10 cases handled further down.
                if (-1 != userInfo.getRegisterAfterLead()) {
                    NoviceProcessUtils.applyLead10Guide();
                }
            }

            // While the novice process is active, the quick-guide-shown flag is set once and the
            // guide arrow appears on the top activity. Later finishes skip this block.
            if (NoviceProcessUtils.isNoviceProcessActive()) {
                if (!NoviceProcessUtils.isQuickGuideShown()) {
                    NoviceProcessUtils.setQuickGuideShown(true);

                    if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                        OptionTradeMainAct optionTradeMainActTop = (OptionTradeMainAct) BaseActivity.getTopActivity();
                        optionTradeMainActTop.guideArrowView.setVisibility(View.VISIBLE);
                    }

                }
            }

            // End handling by registerAfterLead: 4 sets the end-dialog flag without showing the
            // dialog, 10 shows nothing, and any other value shows the dialog only when no novice
            // process is active and the user's flag is not yet set.
            if (userInfo != null && 4 == userInfo.getRegisterAfterLead()) {//如果是A10 流程则不走期权引导的最后一步
                Logger.d(TAG, "如果是A10 流程则不走期权引导的最后一步!!!!");
                SpUtils.putBoolean(mContext, hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
            } else if (userInfo != null && 10 == userInfo.getRegisterAfterLead()) {
                Logger.d(TAG, "B8 快捷模式四步走新手流程结束!!!");


            } else if (!NoviceProcessUtils.isNoviceProcessActive()) {
                //期权引导最后一步弹窗，弹窗未关闭过时才显示
                if (!SpUtils.getBoolean(mContext, hideGuideEndDialogKey + UserDao.getCurrentUserId())) {
                    GuideEndDialogUtil guideEndDialogUtil = new GuideEndDialogUtil(mContext, isHideEwalletGuide, isHideSimulationGuide);
                    // The dismiss listener does nothing, so closing the dialog triggers no further
                    // step here.
                    guideEndDialogUtil.show(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                }
            }

        }
        // These three events are posted even when the context is not the main trade activity.
        EventBus.getDefault().post(new OpenEvent());
        //请求积分
        EventBus.getDefault().post(new GiftEvent().setType(4));
        EventBus.getDefault().post(new TaskClickEvent().setType(5));
    }

    /**
     * Shows the three-page help pager as step 0 without clearing the container. is_dollor_sign and
     * isShowGotItBtn decide whether the last page offers got it and where closing leads.
     */
    public static void showOptionGuideDialog(final BaseActivity activity, final ViewGroup contanier, final boolean is_dollor_sign, final boolean isShowGotItBtn) {
        if (activity instanceof OptionTradeMainAct) {
            OptionTradeMainEChatAct optionTradeMainAct = (OptionTradeMainAct) activity;
            optionTradeMainAct.tradeTabLayout.setVisibility(View.GONE);
            optionTradeMainAct.rgOptiontrade.hideTab(R.id.optiontrade_tab_leverage);
            optionTradeMainAct.rgOptiontrade.hideTab(R.id.rb_tab_activity);
            optionTradeMainAct.rgOptiontrade.hideTab(R.id.rb_tab_task);
        }
        currentStep = 0;
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_option_guide, contanier, true);
        View rl = viewGroup.findViewById(R.id.rl_root);
        final ViewPager viewPager = (ViewPager) viewGroup.findViewById(R.id.view_pager);
        final LinearLayout llDots = (LinearLayout) viewGroup.findViewById(R.id.dotlayout);
        final TextView gotItButton = (TextView) viewGroup.findViewById(R.id.btn_got_it);
        final ImageView ivClose = (ImageView) viewGroup.findViewById(R.id.iv_close);
        final List<View> dots = new ArrayList<>();
        //拦截点击
        rl.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });

        // Got it removes the pager. Its follow-up is chosen in onDialogCloseClick, using a
        // different test than the close icon uses.
        gotItButton.setOnClickListener((final View clickedView) -> onDialogCloseClick(contanier, activity, is_dollor_sign, isShowGotItBtn, clickedView));


        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                contanier.removeAllViews();
                // The exit event is named after the page, found as the pager position mod 3. The
                // pager starts at 3000, so closing right away gives 3000 % 3 = 0 and exit_1_help.
                if (viewPager.getCurrentItem() % 3 == 0) {
                    EventTracker.track(activity, "exit_1_help");
                } else if (viewPager.getCurrentItem() % 3 == 1) {
                    EventTracker.track(activity, "exit_2_help");
                } else if (viewPager.getCurrentItem() % 3 == 2) {
                    EventTracker.track(activity, "exit_3_help");
                } else if (viewPager.getCurrentItem() == 3) {
                    EventTracker.track(activity, "exit_4_help");
                }

                // After the close icon, showTradeGuide runs when is_dollor_sign is false, and
                // reloadWithHomeCheck runs otherwise.
                if (activity instanceof OptionTradeMainAct) {
                    if (!is_dollor_sign) {
                        ((OptionTradeMainAct) activity).showTradeGuide();
                    } else {
                        ((OptionTradeMainAct) activity).reloadWithHomeCheck();
                    }
                }

            }
        });

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(activity);
        viewPager.setAdapter(guidePagerAdapter);
        // Keeps three pages on each side of the current one alive, so the three distinct pages are
        // not re-inflated while swiping back and forth.
        viewPager.setOffscreenPageLimit(3);
        // 3000 is a multiple of 3, so the pager opens on the first page with thousands of pages
        // available on either side for looping.
        viewPager.setCurrentItem(3000);

        if (llDots != null) {
            llDots.removeAllViews();
            // Dots are 4dp squares with 4dp side margins, converted to pixels for this device.
            int widthHeight = InputViewUtils.dpToPx(activity, 4f);
            int margin = InputViewUtils.dpToPx(activity, 4f);
            // Exactly three dots, one for each distinct page produced by position % 3.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthHeight, widthHeight);
                params.setMargins(margin, 0, margin, 0);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.option_trade_guide_pager_dot_bg);
                llDots.addView(imageView);
                dots.add(imageView);
            }
        }
        // The first dot starts selected. This matches item 3000, since onPageSelected is not
        // called for that initial item.
        selectedDot = dots.get(0);
        selectedDot.setSelected(true);
        // The listener is attached after setCurrentItem, so the first page sends no next_1_help
        // event until the user swipes back to it.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (dots == null || dots.size() == 0) {
                    return;
                }
                try {
                    // The raw position is reduced to a dot index: position 3004 gives 3004 % 3 =
                    // 1, so the second dot lights up and next_2_help is sent.
                    position = position % dots.size();

                    if (position == 0) {
                        EventTracker.track(activity, "next_1_help");
                    } else if (position == 1) {
                        EventTracker.track(activity, "next_2_help");
                    } else if (position == 2) {
                        EventTracker.track(activity, "next_3_help");
                    }

                    // Only one dot is selected at a time: the previous one is cleared before the
                    // new one is stored.
                    if (position < dots.size()) {
                        if (null != selectedDot) {
                            selectedDot.setSelected(false);
                        }
                        selectedDot = dots.get(position);

                        selectedDot.setSelected(true);
                    }

                    // On the last page, got it replaces the dots when is_dollor_sign is false or
                    // isShowGotItBtn is true. With is_dollor_sign true and isShowGotItBtn false,
                    // the dots stay and got it never appears.
                    if (((position == dots.size() - 1) && (!is_dollor_sign || isShowGotItBtn))) {

                        llDots.setVisibility(View.INVISIBLE);
                        gotItButton.setVisibility(View.VISIBLE);
                    } else {
                        llDots.setVisibility(View.VISIBLE);
                        gotItButton.setVisibility(View.GONE);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Removes the pager, then reloads with the home check when either flag is true, and otherwise
     * starts the trade tour. The close icon instead tests is_dollor_sign alone.
     */
    private static void onDialogCloseClick(ViewGroup contanier, final BaseActivity activity, boolean is_dollor_sign, boolean isShowGotItBtn, View view) {
        contanier.removeAllViews();
        if (activity instanceof OptionTradeMainAct) {
            if (is_dollor_sign || isShowGotItBtn) {
                ((OptionTradeMainAct) activity).reloadWithHomeCheck();
            } else {
                ((OptionTradeMainAct) activity).showTradeGuide();
            }
        }
    }

    /**
     * 快捷模式第二步引导提示
     */
    public static void showNewestStep2(final BaseActivity context, final ViewGroup contanier, View anchorView) {
        // Cancels a quick-step message still pending from the previous step, so only this step's
        // message can be delivered.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);
            AppCompatTextView tvGuideNext = context.findViewById(R.id.tv_guide_next);
            tvGuideNext.setVisibility(View.GONE);
        }

        // Same step number as classic showStep12, so code that reads currentStep sees 12 for both.
        currentStep = 12;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_1_guidance");
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_quick_newest_guide_step2, contanier, true);
        View viewTop = viewGroup.findViewById(R.id.view_top);
        View viewMiddleLeft = viewGroup.findViewById(R.id.view_middle_left);
        View viewMiddleTop = viewGroup.findViewById(R.id.view_middle_top);
        View viewBottom = viewGroup.findViewById(R.id.view_bottom);
        View avoidPrice = viewGroup.findViewById(R.id.view_bottom_left);
        View viewMiddleRight = viewGroup.findViewById(R.id.view_middle_right);
        View avoidGuideAndChain = viewGroup.findViewById(R.id.view_bottom_middle);


        TextView textview = (TextView) viewGroup.findViewById(R.id.textview);

        textview.setText(context.getString(R.string.s2_26));
        ImageView breathImg = (ImageView) viewGroup.findViewById(R.id.img_optiontrade_guide_breath);
        startBreathAnimation(breathImg);

        // Seven masks here, including the bottom-left and bottom-middle strips around the price
        // and chain areas.
        bindCloseClick(viewTop, viewMiddleLeft, viewMiddleRight, viewMiddleTop, viewBottom, avoidPrice, avoidGuideAndChain);

        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            optionTradeMainAct.updateTradeView();

            //5秒后发送引导步骤消息
            GuideProgress guideProcess = buildStepEntity(currentStep);
            // The Message is only obtained from uiHandler. sendMessageDelayed on mainHandler makes
            // mainHandler its target, which is the handler whose removeMessages cancels it.
            Message msg = optionTradeMainAct.uiHandler.obtainMessage();
            msg.obj = guideProcess;
            msg.what = guideMessageWhat;

            OptionTradeMainAct.mainHandler.sendMessageDelayed(msg, 5000L);
        }
    }

    /**
     * 快捷模式第六步引导提示
     */
    public static void showNewestStep6(final BaseActivity context, final ViewGroup contanier) {
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            OptionTradeMainAct.mainHandler.removeMessages(guideMessageWhat);
            AppCompatTextView tvGuideNext = context.findViewById(R.id.tv_guide_next);
            tvGuideNext.setVisibility(View.GONE);
        }
        // Quick step 6 uses 16, which differs from the classic step 6 value.
        currentStep = 16;
        resetLastGuideView();
        contanier.removeAllViews();
        EventTracker.track(context, "next_5_guidance");

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_quick_newest_guide_step6, contanier, true);
        View view1 = viewGroup.findViewById(R.id.view1);
        View view2 = viewGroup.findViewById(R.id.view2);
        View view3 = viewGroup.findViewById(R.id.view3);
        View view4 = viewGroup.findViewById(R.id.view4);
        View view5 = viewGroup.findViewById(R.id.view5);
        View view6 = viewGroup.findViewById(R.id.view);
        ImageView breathImg = (ImageView) viewGroup.findViewById(R.id.img_optiontrade_guide_breath);
        startBreathAnimation(breathImg);
        // Only view1 to view5 swallow taps. The view with id view gets no listener here.
        bindCloseClick(view1, view2, view3, view4, view5);

        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            // Same 5-second handoff as quick step 2, carrying step 16.
            GuideProgress guideProcess = buildStepEntity(currentStep);
            Message msg = optionTradeMainAct.uiHandler.obtainMessage();
            msg.obj = guideProcess;
            msg.what = guideMessageWhat;
            OptionTradeMainAct.mainHandler.sendMessageDelayed(msg, 5000L);
        }
    }

    //region 公共引导工具方法

    /**
     * 引导重置
     */
    public static void resetLastGuideView() {
        // Stops the shared breathing animation when it is running, so the image of the previous
        // step stops pulsing.
        if (breathAnimator != null && breathAnimator.isRunning()) {
            breathAnimator.cancel();
        }
        OptionTradeMainAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (null != optionTradeMainAct) {
            // Callers set currentStep before calling this. The global close view of the registered
            // main activity is therefore hidden when classic step 10 is shown and again when the
            // tour is finished from it.
            if (currentStep == 10) {
                View globalClose = optionTradeMainAct.findViewById(R.id.iv_optiontrade_guide_globalclose);
                globalClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 构建引导步骤实体类：GuideProgress
     *
     * @param step 当前引导步骤
     * @return GuideProgress
     */
    public static GuideProgress buildStepEntity(int step) {
        // guideType is always 1 here, and only the step differs between messages. For example,
        // step 16 builds GuideProgress with type 1 and step 16.
        GuideProgress guideProcess = new GuideProgress();
        guideProcess.setGuideType(1);//引导类型
        guideProcess.setCurrentStep(step);//当前步骤
        return guideProcess;
    }

    /**
     * 引导结束
     */
    private static void onGuideFinished(ViewGroup contanier, final BaseActivity mContext, boolean isHideEwalletGuide, boolean isHideSimulationGuide, View btnGet) {
        // Order matters: the reset runs while currentStep is still 10, so the global close view is
        // hidden before the step becomes -1.
        resetLastGuideView();
        contanier.removeAllViews();
        currentStep = -1;
        if (mContext instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) mContext;
            optionTradeMainAct.updateTradeView();
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // The end dialog is skipped only when registerAfterType starts with A and
            // registerAfterLead is 4; in that case the flag is written instead. Otherwise the
            // dialog appears while the user's flag is false.
            if (userInfo != null && userInfo.getRegisterAfterType().startsWith("A") && 4 == userInfo.getRegisterAfterLead()) {//如果是A10 流程则不走期权引导的最后一步
                Logger.d(TAG, "如果是A10 流程则不走期权引导的最后一步!!!!");
                SpUtils.putBoolean(mContext, hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
            } else if (!SpUtils.getBoolean(mContext, hideGuideEndDialogKey + UserDao.getCurrentUserId())) {
                GuideEndDialogUtil guideEndDialogUtil = new GuideEndDialogUtil(mContext, isHideEwalletGuide, isHideSimulationGuide);
                guideEndDialogUtil.show(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        }
        // Events are posted whether or not the end dialog was shown.
        EventBus.getDefault().post(new OpenEvent());
        //请求积分
        EventBus.getDefault().post(new GiftEvent().setType(4));
        EventBus.getDefault().post(new TaskClickEvent().setType(5));

    }

    /**
     * 呼吸动画
     *
     * @param breathImg
     */
    public static void startBreathAnimation(ImageView breathImg) {
        // Cancelling first keeps one animation running, since the shared field is replaced below.
        if (breathAnimator != null && breathAnimator.isRunning()) {
            breathAnimator.cancel();
        }
        // An identity scale matrix and full alpha reset the image, so it starts fresh even if an
        // earlier animation left it changed.
        Matrix matrix = new Matrix();
        matrix.setScale(1, 1);
        breathImg.setImageMatrix(matrix);
        breathImg.setAlpha(1.0f);
        breathImg.setVisibility(View.VISIBLE);
        // Each axis scales 1.0 to 2.0 and back over 2000 ms and repeats forever. Both axes play
        // together, so the image pulses evenly until it is cancelled.
        ObjectAnimator scaleAnimatorHori = ObjectAnimator.ofFloat(breathImg, "scaleX", 1.0f, 2.0f, 1.0f);
        scaleAnimatorHori.setDuration(2000);
        scaleAnimatorHori.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleAnimatorVert = ObjectAnimator.ofFloat(breathImg, "scaleY", 1.0f, 2.0f, 1.0f);
        scaleAnimatorVert.setDuration(2000);
        scaleAnimatorVert.setRepeatCount(ValueAnimator.INFINITE);
        breathAnimator = new AnimatorSet();
        breathAnimator.play(scaleAnimatorHori).with(scaleAnimatorVert);
        breathAnimator.start();
    }


    /**
     * 给view绑定空点击事件，拦截点击
     *
     * @param views
     */
    public static void bindCloseClick(View... views) {
        // Every view gets a listener that calls the empty onViewClick. The tap is consumed there,
        // so it does not reach views below.
        for (View v : views) {
            v.setOnClickListener((View view) -> onViewClick(view));
        }
    }

    /**
     * ewallet 交易引导，显示推荐产品
     */
    public static void showRecommendedProduct(final BaseActivity context, final ViewGroup contanier, String text, final String contract) {

        // The card is added to the container without clearing it or changing currentStep.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_guide_ewallet_trade_first, contanier, true);
        TextView tvRecommened = (TextView) viewGroup.findViewById(R.id.tv_recommended_products);
        TextView tvGoTrade = (TextView) viewGroup.findViewById(R.id.tv_to_trade);
        ImageView ivClose = (ImageView) viewGroup.findViewById(R.id.iv_close);

        isEwalletGuideShowing = true;

        tvRecommened.setText(text);
        tvGoTrade.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                isEwalletGuideShowing = false;
                contanier.removeAllViews();
                // The product event carries a model with only the contract set. Any other detail
                // is left to whoever handles ProductDetailEvent.
                ProductListResult.ProductModel productModel = new ProductListResult.ProductModel();
                productModel.setContract(contract);
                EventBus.getDefault().post(new ProductDetailEvent().setProductDetail(productModel));

            }
        });

        // Closing clears the flag and the container without posting any event.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                isEwalletGuideShowing = false;
                contanier.removeAllViews();
            }
        });
    }

    /**
     * 快捷模式第一步引导提示
     */
    public static void showNewestStep1(final BaseActivity context, final ViewGroup contanier, final View anchorView) {
        // Quick step 1 uses 11, the same value as classic showStep11.
        currentStep = 11;
        View ll_skip_guide = context.findViewById(R.id.ll_skip_guide);
        // tv_guide_next is hidden without a null check, so the context must contain it.
        AppCompatTextView tvGuideNext = context.findViewById(R.id.tv_guide_next);
        tvGuideNext.setVisibility(View.GONE);

        //显示顶部跳过引导按钮
        if (ConfigManager.getInstance().isGuideClosable()) {
            if (ll_skip_guide != null) {
                ll_skip_guide.setVisibility(View.VISIBLE);
            }
        } else {
            if (ll_skip_guide != null) {
                ll_skip_guide.setVisibility(View.GONE);
            }
        }

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_quick_newest_guide_step1, contanier, true);
        //第一行引导文字
        TextView textview1 = (TextView) viewGroup.findViewById(R.id.textview1);
        //第二行引导文字
        TextView textview2 = (TextView) viewGroup.findViewById(R.id.textview2);

        View viewTopLeft = viewGroup.findViewById(R.id.view_top_left);
        View viewTopRight = viewGroup.findViewById(R.id.view_top_right);
        View viewBottom = viewGroup.findViewById(R.id.view_bottom);

        textview1.setText(context.getString(R.string.s2_24));
        textview2.setText(context.getString(R.string.s2_25));
        ImageView breathImg = (ImageView) viewGroup.findViewById(R.id.img_optiontrade_guide_breath);
        startBreathAnimation(breathImg);

        bindCloseClick(viewTopLeft, viewTopRight, viewBottom);
        // Marks the guide as seen for the current user as soon as quick step 1 appears.
        SpUtils.putBoolean(context, hideGuideKey + UserDao.getCurrentUserId(), true);
        // Starts the first 5-second progress message, carrying step 11.
        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct optionTradeMainAct = (OptionTradeMainAct) BaseActivity.getTopActivity();
            GuideProgress guideProcess = buildStepEntity(currentStep);
            Message msg = optionTradeMainAct.uiHandler.obtainMessage();
            msg.obj = guideProcess;
            msg.what = guideMessageWhat;

            OptionTradeMainAct.mainHandler.sendMessageDelayed(msg, 5000L);
        }
    }

    /**
     * Left empty on purpose: being set as a click listener is enough to consume the tap.
     */
    private static void onViewClick(View view) {

    }

    /**
     * Advances from step 3 to step 4 using the anchor captured when step 3 was shown.
     */
    private static void onStep3GetClick(BaseActivity context, ViewGroup contanier, View anchorView4Step4, View view) {
        showStep4(context, contanier, anchorView4Step4);
    }

    private static void onStep4GetClick(BaseActivity context, ViewGroup contanier, View view) {
        showStep5(context, contanier);
    }

    /**
     * Only hides the success view. The overlay and currentStep are unchanged.
     */
    private static void onStep9GetClick(OptionTradeCreateSuccView optionTradeCreateSuccView, View view) {
        optionTradeCreateSuccView.setVisibility(View.GONE);
    }
    //endregion

    //region 引导页GuidePagerAdapter

    /**
     * 引导页GuidePagerAdapter
     */
    static class GuidePagerAdapter extends PagerAdapter {
        Context mContext;

        public GuidePagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without a parent and added to the container below, so the pager controls
            // its layout parameters.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_option_guide_item, null);
            TextView textView = (TextView) viewGroup.findViewById(R.id.text_view_title);
            TextView textViewBottom = (TextView) viewGroup.findViewById(R.id.tv_bottom);
            View iv = viewGroup.findViewById(R.id.relative_layout);
            View rl = viewGroup.findViewById(R.id.rl);

            // Position mod 3 picks the title, bottom text and background. The relative_layout view
            // is hidden on all three pages.
            switch (position % 3) {
                case 0:
                    textView.setText(mContext.getString(R.string.s2_15));
                    iv.setVisibility(View.GONE);
                    textViewBottom.setText(mContext.getString(R.string.s2_16));
                    rl.setBackgroundResource(R.mipmap.option_trade_introduction2);
                    break;
                case 1:
                    textView.setText(mContext.getString(R.string.s2_136));
                    iv.setVisibility(View.GONE);
                    textViewBottom.setText(mContext.getString(R.string.s2_18));
                    rl.setBackgroundResource(R.mipmap.option_trade_introduction3);
                    break;
                case 2:
                    textView.setText(mContext.getString(R.string.s2_137));
                    textViewBottom.setText(mContext.getString(R.string.s2_19));
                    iv.setVisibility(View.GONE);
                    rl.setBackgroundResource(R.mipmap.option_trade_introduction4);
                    break;

            }


            container.addView(viewGroup);
            // The raw position is stored as a tag on the page view.
            viewGroup.setTag(position);
            return viewGroup;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages let the user keep swiping in either direction.
            return Integer.MAX_VALUE;
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes notifyDataSetChanged discard and re-create every live page.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, so an identity check is enough to match them.
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
    //endregion

}
