/*
 * Builds and shows a modal summary of a closed trade order, with profit or loss, amounts, fees and
 * an account-type corner badge, using separate layouts for leverage and non-leverage orders and
 * for the isTest values the code tags as demo (2), e-wallet (9) and real (0). The constructor
 * inflates the layout and calls populateDialog, which fills the views, plays a sound and Lottie
 * animation on positive profit, wires the close, confirm and switch-to-real buttons, and records
 * show events. The close and confirm handlers dismiss the dialog, stop the shared mediaPlayer if
 * it is still playing, may post a check-in prompt and may call requestLossCompensate, which asks
 * the server whether to show a follow-up dialog. setDemoNum, setDialogCount and setRotateType read
 * the dialog field directly, so they need a dialog built from a non-null activity.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.CheckInDialog2;
import com.brilaria.fastxtrend.module.checkin.event.ShowCheckInPromptEvent;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TipDialogEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.PageUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.RoateByAngleTextView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

public class OptionTradeCloseDialog {
  /**
   * Kept after construction because the click handlers, tracking calls and the compensation
   * callback all use it for context and strings.
   */
  BaseActivity activity;
  /**
   * Stays null when the constructor receives a null activity; show and dismissIfShowing check for
   * that.
   */
  Dialog dialog;
  private OptionOrder2 tradeData;
  /**
   * Only the demo close button calls this listener, and only after the dialog is dismissed.
   */
  private ViewActionListener clickListener;
  /**
   * Set by playCloseSound; released either by its own completion listener or by the close or
   * confirm handler if the sound is still playing.
   */
  private MediaPlayer mediaPlayer;
  private boolean isLeverageOrder;
  /**
   * Set to true only for a non-leverage take-profit (closeType 4) order with isTest 2.
   */
  boolean demoCloseFlag=false;
  /**
   * When true, dismissIfShowing logs an extra close-all tracking event after dismissing.
   */
  public boolean closeAllClicked=false;

  public OptionTradeCloseDialog(BaseActivity activity, OptionOrder2 data,boolean leverageOrder) {
    this.activity = activity;
    isLeverageOrder=leverageOrder;
    // With no activity the dialog stays null. show and dismissIfShowing then do nothing.
    if (activity == null) {
      return;
    }
    // The content view must be set before populateDialog, because every view lookup there goes
    // through dialog.findViewById.
    dialog = new Dialog(activity, R.style.dialog_trade);
    LayoutInflater inflater = LayoutInflater.from(activity);
    View view = inflater.inflate(R.layout.dialog_option_trade_close, null);

    //设置Content视图
    dialog.setContentView(view);
    Window dialogWindow = dialog.getWindow();
    //设置宽度
    DialogToastUtils.applyDialogWidth(activity, dialogWindow, R.dimen.margin_800dp,true);

    this.tradeData = data;
    populateDialog(dialog, data);//填充数据
    dialog.setCancelable(false);

    {
      // populateDialog leaves iv_top hidden for losses and for several auto-close and e-wallet
      // cases; only then is a CardSelectEvent of type 1 with enable true posted.
      if(dialog.findViewById(R.id.iv_top)!=null&&dialog.findViewById(R.id.iv_top).getVisibility()!=View.VISIBLE){
        EventBus.getDefault().post(new CardSelectEvent().setType(1).setEnable(true));
      }
    }
  }

  /**
   * 填充平仓弹框
   */
  @SuppressLint("StringFormatInvalid")
  private void populateDialog(final Dialog dialog, OptionOrder2 data) {
    TextView tvContent = dialog.findViewById(R.id.tv_content);
    TextView tvInvestmentAmountText =
        dialog.findViewById(R.id.tv_investment_amount_text);//投资金额（描述文本）
    TextView tvServiceFeeText =
        dialog.findViewById(R.id.tv_service_fee_text);//手续费（描述文本）
    TextView tvStopProfitAndStopLossPriceText =
        dialog.findViewById(R.id.tv_stop_profit_and_stop_loss_price_text);//止盈止损价格（描述文本）

    TextView tvProfitOrLoss = dialog.findViewById(R.id.tv_profit_or_loss);//盈亏
    TextView tvEarnGuarantee = dialog.findViewById(R.id.tv_earn_guarantee);//保本介绍
    ImageView ivArrow = dialog.findViewById(R.id.iv_arrow);//保本介绍右箭头
    TextView tvInvestmentAmount = dialog.findViewById(R.id.tv_investment_amount);//投资金额
    TextView tvServiceFee = dialog.findViewById(R.id.tv_service_fee);//手续费
    ImageView ivCloseTypeEWallet = dialog.findViewById(R.id.iv_close_type_e_wallet);
    TextView tvStopProfitAndStopLossPrice =
        dialog.findViewById(R.id.tv_stop_profit_and_stop_loss_price);//止盈止损价格
    TextView tvOvernightFeeText = dialog.findViewById(R.id.tv_overnight_fee_text);
    TextView tvOvernightFee = dialog.findViewById(R.id.tv_overnight_fee);
    LottieAnimationView profitAnimation = dialog.findViewById(R.id.profit_animation);
    TextView tvEWalletProfitStatement = dialog.findViewById(R.id.tv_e_wallet_profit_statement);
    TextView tvToRealAccount = dialog.findViewById(R.id.tv_to_real_account);//切换到真实账户
    TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);//确定

    //体验金亏损弹框的体验金补偿头,e钱包的体验金复用
    View relLossCompensate = dialog.findViewById(R.id.rel_loss_compensate);//补偿整体
    TextView textRewardCredit = dialog.findViewById(R.id.text_reward_credit);//补偿内容

    TextView labelDialogCount = dialog.findViewById(R.id.label_dialog_count);//弹框轮次
    TextView tvCloseDemoDialog = dialog.findViewById(R.id.tv_close_demo_dialog);//demo弹框内容
    RoateByAngleTextView roateType =  dialog.findViewById(R.id.roate_type);
    ImageView ivCardType =  dialog.findViewById(R.id.iv_card_type);

    // The demo close text view is visible only for isTest 2; its click listener is wired below
    // regardless.
    if(data.getIsTest()==2){//demo
      tvCloseDemoDialog.setVisibility(View.VISIBLE);
    }else{
      tvCloseDemoDialog.setVisibility(View.GONE);
    }

    //设置赚回保本自动平仓币数额
    if (StringUtils.isEmpty(data.getEarnGuaranteeCredit())) {
      tvEarnGuarantee.setVisibility(View.GONE);
      ivArrow.setVisibility(View.GONE);
    } else {
      tvEarnGuarantee.setText(activity.getString(R.string.s6_499,
          AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getEarnGuaranteeCredit())));
      tvEarnGuarantee.setVisibility(View.VISIBLE);
      ivArrow.setVisibility(View.VISIBLE);
    }

    //demo弹框关闭事件
    tvCloseDemoDialog.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ClickTracker.trackClick(v);
        dialog.dismiss();
        if (clickListener != null) {
          //demo期货统计
          if (data.getCloseType() == 4) {
            EventTracker.track(activity.getBaseContext(), "quick_demo_profit_popup_close");
          } else if (data.getCloseType() == 5) {
            EventTracker.track(activity.getBaseContext(), "quick_demo_loss_popup_close");
          }
          clickListener.onAction(v, new Object());
        }
      }
    });

    // Defaults applied before the branches: iv_top shown, generic content text, badges and
    // e-wallet statement hidden. The branches below hide or show them again for their own case.
    dialog.findViewById(R.id.iv_top).setVisibility(View.VISIBLE);
    tvContent.setText(activity.getString(R.string.s2_159));
    ivCardType.setVisibility(View.GONE);
    ivCloseTypeEWallet.setVisibility(View.GONE);
    tvEWalletProfitStatement.setVisibility(View.GONE);

    tvToRealAccount.setVisibility(View.GONE);
    // May be null, so each ewalletMode read below is guarded by a null check.
    OptionTradeMainEChatAct mainAct=BaseActivity.getOptionTradeMainAct();
    if (isLeverageOrder) {
      String profitOrLossAmount;
      // Both branches read getProfitLoss, so profitSourceFlag does not change the amount shown.
      if (LoginActivity.profitSourceFlag == 1) {
        profitOrLossAmount = data.getProfitLoss();
      } else {
        profitOrLossAmount = data.getProfitLoss();
      }
      // The sign is detected from a "-" in the string. For "-12.5" the text turns red and the
      // formatted amount without its minus goes into s2_49; the top image is hidden.
      if (profitOrLossAmount.contains("-")) {
        tvProfitOrLoss.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
        tvProfitOrLoss.setText(activity.getString(R.string.s2_49,
            NumberUtils.formatLocalized(profitOrLossAmount).replace("-", ""),
            AppConfig.getInstance().getCurrencySymbol()));
        dialog.findViewById(R.id.iv_top).setVisibility(View.GONE);

      } else {
        // A zero amount such as "0" falls into this green branch but parses to 0, so no sound or
        // animation plays.
        if (NumberUtils.parseDoubleOrZero(profitOrLossAmount) > 0) {
          //投资成功
          playCloseSound();
          profitAnimation.setVisibility(View.VISIBLE);
          profitAnimation.setProgress(0);
          profitAnimation.playAnimation();
        }
        tvProfitOrLoss.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
        tvProfitOrLoss.setText(activity.getString(R.string.s2_48,
            NumberUtils.formatLocalized(profitOrLossAmount),
            AppConfig.getInstance().getCurrencySymbol()));
      }
      tvInvestmentAmountText.setText(activity.getString(R.string.s2_160));
      tvServiceFeeText.setText(activity.getString(R.string.s2_54));
      tvStopProfitAndStopLossPriceText.setText(activity.getString(R.string.s2_55));

      // In leverage mode the first value view holds the contract name, matching the s2_160 label
      // set above.
      tvInvestmentAmount.setText(data.getContractName());

      // The labels were replaced above, so in leverage mode the service-fee view shows the
      // investment (margin) and the stop-price view shows the fee.
      tvServiceFee.setText(activity.getString(R.string.s2_9,
          NumberUtils.formatLocalized(data.getBuyMoney()),
          AppConfig.getInstance().getCurrencySymbol()));
      tvStopProfitAndStopLossPrice.setText(activity.getString(R.string.s2_9,
          NumberUtils.formatLocalized(data.getFee()),
          AppConfig.getInstance().getCurrencySymbol()));
      if(data.getIsTest()==9){//e钱包
          // The e-wallet icon needs both an e-wallet order and the main activity being in
          // ewalletMode.
          if(mainAct!=null&&mainAct.ewalletMode){
          ivCloseTypeEWallet.setVisibility(View.VISIBLE);
        }
        // Only a strictly positive profit shows the e-wallet statement and keeps iv_top; zero or a
        // loss hides iv_top.
        if(NumberUtils.parseDoubleOrZero(data.getProfitLoss())>0){
          tvEWalletProfitStatement.setVisibility(View.VISIBLE);
          TextStyleUtil.setLinkText(tvEWalletProfitStatement, R.string.s2_333, R.color.app_btn_bgcolor_v3, "",new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
              return false;
            }
          });
          dialog.findViewById(R.id.iv_top).setVisibility(View.VISIBLE);
        }else{
          dialog.findViewById(R.id.iv_top).setVisibility(View.GONE);
        }
      }else{
        // Non-e-wallet leverage orders show the overnight fee with its sign. With currency symbol
        // S: 0 gives "S0", 3.2 gives "+S3.2", and -3.2 becomes "-S3.2" by replacing the minus with
        // minus plus symbol.
        tvOvernightFeeText.setVisibility(View.VISIBLE);
        tvOvernightFee.setVisibility(View.VISIBLE);
        if (NumberUtils.parseDoubleOrZero(data.getDeferred()) == 0){
          tvOvernightFee.setText(AppConfig.getInstance().getCurrencySymbol()+"0");
        }else if (NumberUtils.parseDoubleOrZero(data.getDeferred()) > 0){
          tvOvernightFee.setText("+"+AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatLocalized(data.getDeferred()));
      }else {
          tvOvernightFee.setText(NumberUtils.formatLocalized(data.getDeferred()).replace("-", "-"+AppConfig.getInstance().getCurrencySymbol()));
        }
      }
    } else {
      // Non-leverage orders use the same sign test, but here the minus is stripped before
      // formatting rather than after.
      if (data.getProfitLoss().contains("-")) {
        tvProfitOrLoss.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
        String profitAndLossStr = data.getProfitLoss().replace("-", "");
        tvProfitOrLoss.setText(activity.getString(R.string.s2_49,
            NumberUtils.formatLocalized(profitAndLossStr),
            AppConfig.getInstance().getCurrencySymbol()));
        dialog.findViewById(R.id.iv_top).setVisibility(View.GONE);

      } else {
        if (NumberUtils.parseDoubleOrZero(data.getProfitLoss()) > 0) {
          //投资成功
          playCloseSound();
          profitAnimation.setVisibility(View.VISIBLE);
          profitAnimation.setProgress(0);
          profitAnimation.playAnimation();
        }
        tvProfitOrLoss.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
        tvProfitOrLoss.setText(activity.getString(R.string.s2_48,
            NumberUtils.formatLocalized(data.getProfitLoss()),
            AppConfig.getInstance().getCurrencySymbol()));
      }
      // closeType 4 keeps iv_top and uses the s2_95 text; any other close type takes the
      // auto-close branch, which hides iv_top even when the profit is positive.
      if (data.getCloseType() == 4) {
        tvContent.setText(activity.getString(R.string.s2_95, data.getContractName()));
        if (data.getIsTest() == 2) {
          // A demo take-profit changes the confirm text and reveals the switch-to-real-account
          // button.
          demoCloseFlag=true;
          tvConfirm.setText(activity.getString(R.string.s1_16));
          tvToRealAccount.setVisibility(View.VISIBLE);
        } else if (data.getIsTest() == 9) {//e钱包
          tvEWalletProfitStatement.setVisibility(View.VISIBLE);
          TextStyleUtil.setLinkText(tvEWalletProfitStatement, R.string.s2_333, R.color.app_btn_bgcolor_v3, "",new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
              return false;
            }
          });
        }
      } else {//自动平仓
        dialog.findViewById(R.id.iv_top).setVisibility(View.GONE);
        tvContent.setText(activity.getString(R.string.s2_98, data.getContractName()));
        // A compensated order shows the compensation header with its amount, and the confirm text
        // changes to s2_103; onConfirmClick then opens the trade page.
        if (data.isCompensateStatus()) {
          relLossCompensate.setVisibility(View.VISIBLE);
          textRewardCredit.setText(activity.getString(R.string.s3_28,
              NumberUtils.formatLocalized(data.getCompensateAmount()),
              AppConfig.getInstance().getCurrencySymbol()));
          tvConfirm.setText(activity.getString(R.string.s2_103));
        }
      }

      tvInvestmentAmount.setText(
          activity.getString(R.string.s3_28, NumberUtils.formatLocalized(data.getAmount()),
              AppConfig.getInstance().getCurrencySymbol()));
      tvServiceFee.setText(activity.getString(R.string.s3_28, NumberUtils.formatLocalized(data.getFee()),
              AppConfig.getInstance().getCurrencySymbol()));
      // Take-profit and stop-loss prices are joined as "profit/loss" after trailing zeros are
      // stripped from each.
      tvStopProfitAndStopLossPrice.setText(NumberUtils.stripTrailingZeros(data.getStopProfitPrice()) + "/" + NumberUtils.stripTrailingZeros(
          data.getStopLossPrice()));

      // The card-type badge appears only for e-wallet orders while the main activity is in
      // ewalletMode.
      if(data.getIsTest()==9){//e钱包
        if(mainAct!=null&&mainAct.ewalletMode){
          ivCardType.setVisibility(View.VISIBLE);
          ivCardType.setBackgroundResource(R.mipmap.icon_close_type_e_wallet);
        }
      }

    }

    //关闭
    dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
      //弹框的确定和x都要弹签到弹框
      onCloseClick(dialog, data, v);
    });

    // Acts only when the host is OptionTradeMainAct; this local mainAct shadows the
    // OptionTradeMainEChatAct variable above.
    tvToRealAccount.setOnClickListener(new ViewClickListener() {
      @Override public void onViewClick(View v) {
        dialog.dismiss();
        if (activity instanceof OptionTradeMainAct) {
          OptionTradeMainAct mainAct = (OptionTradeMainAct) activity;
          // Scales from half size to full in 200 ms, pivoting at the view's top-left corner (0,
          // 0).
          Animation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0, 0);
          animation.setDuration(200);
          // For a non-zero openAccountStatus, the tip is shown on whichever tab is active, or the
          // quick page is selected, and then OpenEvent is posted in every case.
          if (mainAct.openAccountStatus != 0){//未开户

            if(mainAct.isHomeTabChecked()){
              mainAct.accountTypeTipLayout.setVisibility(View.VISIBLE);
              mainAct.accountTypeTipText.setText(mainAct.getString(R.string.s2_142));
              mainAct.accountTypeTipLayout.startAnimation(animation);
              // The tip hides itself after 2000 ms. The no-argument Handler binds to the looper of
              // the thread running the click, which is the main thread.
              new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                  mainAct.accountTypeTipLayout.setVisibility(View.GONE);
                }
              }, 2000);
            }else if(mainAct.leverageTabButton.isChecked()){
              Fragment fragment=mainAct.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
              if(fragment instanceof LeverageTradeFragment){
                LeverageTradeFragment leverageTradeFragment=(LeverageTradeFragment)fragment;
                leverageTradeFragment.accountTypeTipLayout.setVisibility(View.VISIBLE);
                leverageTradeFragment.accountTypeTipText.setText(mainAct.getString(R.string.s2_142));
                leverageTradeFragment.accountTypeTipLayout.startAnimation(animation);
                new Handler().postDelayed(new Runnable() {
                  @Override public void run() {
                    leverageTradeFragment.accountTypeTipLayout.setVisibility(View.GONE);
                  }
                }, 2000);
              }
            }else {//快捷
              mainAct.setQuickPageChecked(true);
            }

            EventBus.getDefault().post(new OpenEvent());
          } else if(!mainAct.isHomeTabChecked()&&!mainAct.leverageTabButton.isChecked()){
            mainAct.setQuickPageChecked(true);
          }
        }
      }
    });
    //确定
    tvConfirm.setOnClickListener(v -> {
      onConfirmClick(dialog, data, v);
    });

    // Runs after the listeners are wired; it is public and reads the dialog field, which is
    // already set at this point.
    setRotateType(data);

    // Show tracking covers only demo stop-loss and real take-profit; the demo take-profit branch
    // records nothing.
    if (2== data.getIsTest()){//demo账户
      if (data.getCloseType() == 5){//止损
        EventTracker.track(activity.getBaseContext(),"quick_demo_loss_popup_show");
      }else if(data.getCloseType() == 4){//止盈
      }
    }else if (0==data.getIsTest()){//真实账户
      // The first test is implied by the second, so this reduces to closeType == 4.
      if (5 != data.getCloseType() && 4 == data.getCloseType()){//真实账户止盈
        EventTracker.track(activity.getBaseContext(),"quick_real_profit_popup_show");
      }
    }


  }


  /**
   * Handles the X button. It dismisses, logs close events, stops the sound, may post the check-in
   * prompt, then asks for a compensation tip: SOURCE_TWO for a demo take-profit, SOURCE_THREE for
   * a real stop-loss.
   */
  private void onCloseClick(Dialog dialog, OptionOrder2 data, View v) {
    dialog.dismiss();

    if(data.isCompensateStatus()){
      EventTracker.track(activity,"exit_dialog_loss_compensation_quick_mode");
    }else{
      EventTracker.track(activity,"exit_close_position_notice_quick_mode_trade");
    }

    if (data.getCloseType() == 4) {//交易止盈平仓
      EventTracker.track(activity,"exit_dialog_take_profit_trade");
    }else{
      EventTracker.track(activity,"exit_dialog_stop_loss_trade");
    }
    if(data.getIsTest()==9){//e钱包
      EventTracker.track(activity,"qk_ewallet_close_x");
    }

    // A finished sound has already been released and cleared by its completion listener, so only a
    // player still playing is stopped here.
    if (mediaPlayer!= null && mediaPlayer.isPlaying()){
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    //显示签到弹框（demo账户平仓时）
    showCheckInIfNeeded(data);

    //请求补偿提示接口
    Logger.d("Log","activity/  关闭按钮 test:"+data.getIsTest()+" - close:"+data.getCloseType());
    if (2== data.getIsTest()){//demo账户
      if (data.getCloseType() == 4){//止盈
        requestLossCompensate(TipDialogEvent.SOURCE_TWO,data.getIsTest());
      }
    }else if (0==data.getIsTest()){
      if(5==data.getCloseType()){//真实账户止损
        requestLossCompensate(TipDialogEvent.SOURCE_THREE,data.getIsTest());
      }
    }
  }

  /**
   * Unlike onCloseClick, confirm never requests SOURCE_TWO for demo orders; only a real (isTest 0)
   * stop-loss triggers a compensation request.
   */
  private void onConfirmClick(Dialog dialog, OptionOrder2 data, View v) {
    dialog.dismiss();
    if (data.getCloseType() == 4) {//交易止盈平仓
      EventTracker.track(activity,"confirm_dialog_take_profit_trade");
    }else{
      EventTracker.track(activity,"confirm_dialog_stop_loss_trade");
    }

    if(data.getIsTest()==9){//e钱包
      EventTracker.track(activity,"qk_ewallet_close_ok");
    }

    if (mediaPlayer!= null && mediaPlayer.isPlaying()){
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }

    //体验金补偿标记
    if(data.isCompensateStatus()){
      EventTracker.track(activity,"trade__dialog_loss_compensation_quick_mode");
      //跳转交易页，重新交易
      OpenActivityUtil.openAction(activity,"bkfxgo://trade");
    }

    //显示签到弹框（demo账户平仓时）
    showCheckInIfNeeded(data);

    //请求补偿提示接口
    Logger.d("Log","activity/ 确定按钮  test:"+data.getIsTest()+" - close:"+data.getCloseType());
    if (0==data.getIsTest()){
      if(5==data.getCloseType()){//真实账户止损
        requestLossCompensate(TipDialogEvent.SOURCE_THREE,data.getIsTest());
      }
    }
  }

  /**
   * If MediaPlayer.create fails it returns null, and start then throws; the catch logs this and
   * the dialog carries on without sound.
   */
  private void playCloseSound(){
    try {
      mediaPlayer = MediaPlayer.create(activity,R.raw.option_trade_close_sound);
      mediaPlayer.start();
      // The field is cleared only if it still holds this player, so a newer player assigned by a
      // later call is not lost.
      mediaPlayer.setOnCompletionListener(mp -> { mp.release(); if (mediaPlayer == mp) mediaPlayer = null; });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Applies only to isTest 2. It returns early if the per-user flag, keyed by alreadyShowKey plus
   * the user id, is set; a logged-out user counts as not checked in.
   */
  private void showCheckInIfNeeded(OptionOrder2 data) {
    if (data.getIsTest() != 2)
      return;
    //当前用户是否已经签到,如果签到了，则不需要再签到
    UserInfo userInfo =  UserDao.getInstance().getCurrentUser();
    boolean isCheckIn = false;
    if (userInfo != null){//登录下判断
      isCheckIn = SpUtils.getBoolean(activity, CheckInDialog2.Companion.getAlreadyShowKey() + userInfo.getUserId());
    }
    if (isCheckIn){
      return ;
    }

    //引导账户中不显示签到
    int position = OptionTradeGuideUtil.currentStep;
    // Guide steps 0 to 10 suppress the prompt. Any other step value, negative ones included, lets
    // ShowCheckInPromptEvent through.
    if (position >= 0 && position < 11) {
    }else {
        // Posted only when the guide step is outside 0 to 10.
        EventBus.getDefault().post(new ShowCheckInPromptEvent());
    }
  }

  /**
   * 主动关闭交易弹框
   */
  public void dismissIfShowing() {
    // Safe to call repeatedly: it does nothing when no dialog exists or it is already hidden.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      if(closeAllClicked){
        EventTracker.track(MyApplication.instance,"lvg_demo_close_close_all_click");//关闭弹框内的全部平仓
      }
    }
  }

  /**
   * 体验金请求计费点
   * @param source
   */
  public void requestLossCompensate(int source,int dialogType) {
    // Logged-out users never reach the server.
    if(!UserDao.isLoggedIn()){
      return;
    };
    HashMap<String, String> parameterMap = new HashMap<>();
    // The only parameter sent is the numeric source, such as SOURCE_TWO or SOURCE_THREE.
    parameterMap.put("source", String.valueOf(source));

    HttpHelper.enqueueWithParams("/activity/loss/compensate/tip", parameterMap, new JsonCallback<TipDialogEvent>() {

      @Override
      protected boolean runOnMainThread() {
        // The result handler runs on the main thread because it builds and shows a dialog.
        return true;
      }

      @Override
      public void onResult(HttpResponse<TipDialogEvent> httpResponse) {
        // Failed responses and empty data are dropped without any message to the user.
        if(!httpResponse.isSuccess()||httpResponse.getData()==null){
          return;
        }
        TipDialogEvent event=httpResponse.getData();
        // The follow-up dialog needs the tip flag, a tip type equal to TYPE_SHOW, and the activity
        // still being a buy-order page.
        if(event.isTip()&&TipDialogEvent.TYPE_SHOW.equals(event.getTipType())){
          if(!PageUtil.isBuyOrderPage(activity)){
            return;
          }

          //显示弹框提示
          if(dialogType ==0){//真实账户补偿
            // dialogType carries the order's isTest value: 0 and 2 choose the event names, and the
            // server's stage is appended, e.g. stage 2 gives "quick_real_loss_popup_show2".
            EventTracker.track(activity.getBaseContext(),"quick_real_loss_popup_show"+event.getStage());
          }else if(2==dialogType){//demo账户补偿
            EventTracker.track(activity.getBaseContext(),"quick_demo_profit_popup_show"+event.getStage());
          }

          // Captured once so both callbacks read the order this dialog was built for.
          OptionOrder2 data = tradeData;
          DialogToastUtils.showNewStyleConfirmDialog(activity,event.getTitle(),event.getMessage(),event.getButton1(),event.getButton2(), new DialogToastUtils.DialogResultCallback() {
            @Override
            public void onConfirm(Object object) {

              //激活页面
              OpenActivityUtil.openPath(activity,event.getProtocol());

              //激活后续埋点
              if(dialogType ==0){//真实账户补偿
                // Real-account events depend on closeType 4, while the demo branch below tests
                // closeType 5 instead.
                if(4 == data.getCloseType()){
                  EventTracker.track(activity.getBaseContext(),"quick_real_profit_popup_get"+event.getStage());
                }else{
                  EventTracker.track(activity.getBaseContext(),"quick_real_loss_popup_get"+event.getStage());
                }
              }else if(2==dialogType){//demo账户补偿
                if(5 == data.getCloseType()){
                  EventTracker.track(activity.getBaseContext(),"quick_demo_loss_popup_get"+event.getStage());
                }else{
                  EventTracker.track(activity.getBaseContext(),"quick_demo_profit_popup_get"+event.getStage());
                }
              }
            }
            @Override
            public void onCancel() {
              //关闭后续埋点
              if(dialogType ==0){//真实账户补偿
                if(4 == data.getCloseType()){
                  EventTracker.track(activity.getBaseContext(),"quick_real_profit_popup_x"+event.getStage());
                }else{
                  EventTracker.track(activity.getBaseContext(),"quick_real_loss_popup_x"+event.getStage());
                }
              }else if(2==dialogType){//demo账户补偿
                if(5 == data.getCloseType()){
                  EventTracker.track(activity.getBaseContext(),"quick_demo_loss__popup_x"+event.getStage());
                }else{
                  EventTracker.track(activity.getBaseContext(),"quick_demo_profit_popup_x"+event.getStage());
                }
              }
            }
          }).show();
        }
      }
    });
  }

  //设置demo弹框内容
  public void setDemoNum(String num) {
    // Writes to the demo content view, despite the local's name. num is placed inside a coloured
    // font tag and passed into s2_257, then parsed by Html.fromHtml.
    TextView labelDialogCount = dialog.findViewById(R.id.tv_close_demo_dialog);//demo弹框内容
    labelDialogCount.setText(Html.fromHtml(dialog.getContext().getString(R.string.s2_257,"<font color='#F5A623'>" + num + "</font>")));
  }
  //demo 关闭轮回数 设置关闭弹框轮次
  public void setDialogCount(String num) {
    TextView labelDialogCount = dialog.findViewById(R.id.label_dialog_count);//弹框轮次
    // Always shows round 1 of num, e.g. "3" gives "1/3".
    labelDialogCount.setText("1"+"/"+num);
  }
  //设置角标类型
  public void setRotateType(OptionOrder2 data) {
    // Every branch uses 8sp text. isTest 2 gets the yellow badge with s2_256; isTest 9 gets green
    // with text from ewalletMode, and keeps the layout text if the main activity is null; all
    // others get green with s2_255.
    RoateByAngleTextView roateType = dialog.findViewById(R.id.roate_type);
    roateType.setVisibility(View.VISIBLE);

    if (data.getIsTest() == 2){//体验金
      roateType.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
      roateType.setText(dialog.getContext().getString(R.string.s2_256));
      roateType.setBackground(ContextCompat.getDrawable(dialog.getContext(),R.mipmap.close_ic_yellow));
    }else if(data.getIsTest() == 9){//e钱包
      roateType.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
      OptionTradeMainEChatAct mainAct=BaseActivity.getOptionTradeMainAct();
      if(mainAct!=null){
        if(mainAct.ewalletMode){
          roateType.setText(dialog.getContext().getString(R.string.s2_255));
        }else{
          roateType.setText(dialog.getContext().getString(R.string.s10_46));
        }
      }
      roateType.setBackground(ContextCompat.getDrawable(dialog.getContext(),R.mipmap.close_ic_green));
    }else{
      roateType.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
      roateType.setText(dialog.getContext().getString(R.string.s2_255));
      roateType.setBackground(ContextCompat.getDrawable(dialog.getContext(),R.mipmap.close_ic_green));
    }

  }

  /**
   * 显示交易弹框
   */
  public void show(DialogInterface.OnDismissListener l) {
    // Does nothing without a dialog or while it is already showing, so a second call cannot stack
    // listeners or windows.
    if (dialog == null) return;
    if (dialog.isShowing()) return;
    // A null listener keeps any dismiss listener set earlier.
    if (l != null) {
      dialog.setOnDismissListener(l);
    }

    // The WindowUtils calls run on the dialog window around dialog.show, once before and twice
    // after.
    WindowUtils.beforeShow(dialog.getWindow());
    dialog.show();
    WindowUtils.afterShow(dialog.getWindow());
    WindowUtils.afterShow(dialog.getWindow());
  }

  /**
   * Returns the same order as getTradeData.
   */
  public OptionOrder2 getData() {
    return tradeData;
  }

  public OptionOrder2 getTradeData() {
    return tradeData;
  }

  /**
   * Used only by the demo close button's click handler in populateDialog.
   */
  public void setClickListener(ViewActionListener click) {
    clickListener = click;
  }

}
