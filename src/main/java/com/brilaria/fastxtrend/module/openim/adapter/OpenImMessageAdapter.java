/*
 * Turns a list of OpenIM messages into the rows of a customer-service chat list, with the user's
 * own messages on the right and received ones on the left. getItemViewType sorts each message into
 * a row type by comparing its sender with myUid, then checking its content type and, for custom
 * messages, the extension string. getItemLayoutId maps that type to a layout, and bindItem sends
 * the row to one bind method per type before bindTimeDivider decides on a time header. The rows
 * share the avatar URLs, the label object, the recharge template list, the countdown helper and
 * the growing showTimeList. Taps go back to the host activity through instanceof checks or to a
 * MessageReplyListener, so callers should set the listener and the countdown helper before rows
 * bind.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.TradeOrder;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.openim.OpenImChatMessageAct;
import com.brilaria.fastxtrend.module.openim.OpenImChatMessageDialogAct;
import com.brilaria.fastxtrend.module.openim.activity.ImageViewAttachActivity;
import com.brilaria.fastxtrend.module.openim.entity.BannerEntity;
import com.brilaria.fastxtrend.module.openim.entity.JumpEntity;
import com.brilaria.fastxtrend.module.openim.entity.OpenImObj;
import com.brilaria.fastxtrend.module.openim.entity.OpenImOrder;
import com.brilaria.fastxtrend.module.openim.entity.ProductEntity;
import com.brilaria.fastxtrend.module.openim.entity.RechargeCardEntity;
import com.brilaria.fastxtrend.module.openim.selecthelper.TextSelectHelper;
import com.brilaria.fastxtrend.module.openim.util.MessageSelectListener;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.TimerUtil;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextHelper;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.glideutil.ImageLoader;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.PictureInfo;
import io.openim.android.sdk.models.QuoteElem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 在线客服消息列表适配器
 */
public class OpenImMessageAdapter extends BaseListAdapter<Message, BaseViewHolder> {

    /**
     * Largest gap in milliseconds, 5 * 60 * 1000 = 300000, between a message's sendTime and the
     * previous row's sendTime that still hides the time header; a gap of exactly 300000 counts as
     * close enough.
     */
    public static final long TIME_GAP_MILLIS = 5 * 60 * 1000;
    /**
     * Log tag used by the Logger calls in the right-side bind methods.
     */
    private static final String TAG2 = "OpenImMessageAdapter";
    /**
     * These values are what getItemViewType returns and what bindItem and getItemLayoutId compare
     * against, so each constant must stay distinct; the numbers carry no meaning beyond that
     * matching.
     */
    private static final int TYPE_TEXT_LEFT = 0;  //左文字消息
    private static final int TYPE_TEXT_RIGHT = 1;  //右文字消息
    private static final int TYPE_IMAGE_LEFT = 2;  //左图片消息
    private static final int TYPE_IMAGE_RIGHT = 3;  //右图片消息
    private static final int TYPE_WITHDRAW = 5;  //撤回消息
    private static final int TYPE_LEFT_FILE = 6;  //文件消息
    private static final int TYPE_H5_CARD = 7;  //h5类型卡片
    private static final int TYPE_NOT_SUPPORTED_CARD = 8;  //不支持的未知卡片
    private static final int TYPE_ORDER_CONSULT_RIGHT = 9;  //订单咨询卡片
    /**
     * The spacer type sits far from the other values; bindItem returns right after handling it, so
     * a spacer row never gets a time header.
     */
    private static final int TYPE_BOTTOM_SPACE = 1000;  //消息底部空白占位的
    private static final int TYPE_LOW_VERSION_RIGHT = 10;  //低版本右类型提示
    private static final int TYPE_LOW_VERSION_LEFT = 11;  //低版本左类型提示
    private static final int TYPE_RECHARGE_CARD = 12;  //充值卡片
    private static final int TYPE_MESSAGE_LEFT_ALT = 13;  //带有小提示的文字
    /**
     * Returned for messages that cannot be classified; getItemLayoutId has no case for it, so such
     * rows use item_open_type_other, and bindItem only runs the time divider on them.
     */
    private static final int TYPE_UNKNOWN = -1;  //未知类型
    /**
     * Compared with Message.getSendID() to put a message on the right (equal) or left (different);
     * while it is empty, getItemViewType gives every non-spacer message TYPE_UNKNOWN. Changing it
     * later takes effect only for rows bound afterwards.
     */
    public String myUid = "";
    /**
     * Drives the per-view expiry countdowns on recharge cards; set through setCountDownTask, and
     * it has to be set before a card with status 0 and a positive expiry binds, because
     * bindRechargeCardContent calls start on it directly.
     */
    CountDownHelper countDownTask;
    /**
     * Supplies the label text (getClab) and icon (getClabIcon) shown above left-side messages;
     * when this is null or either value is empty, the label row is hidden.
     */
    private OpenImObj openImObj;
    /**
     * Avatar URL for left-side rows; setCsImage can replace it, and rows bound after that use the
     * new value.
     */
    private String csImage;
    /**
     * Avatar URL for the user's own right-side rows; it is fixed at construction.
     */
    private String userImage;
    /**
     * Set once in the constructor and used as the Glide signature for right-side images, so cached
     * loads are keyed to this adapter instance's creation time.
     */
    private long startTime = 0;
    /**
     * Templates checked by findMatchingRecharge; a recharge card whose id matches an entry is
     * drawn from that entry instead of the message's own JSON.
     */
    private List<RechargeCardEntity> rechargeActivityList; // 充值活动列表
    // 文本消息选择相关
    private TextSelectHelper selectHelper;
    /**
     * Message passed to replyListener.onReply from the text-selection reply action; the copy
     * action and clearSelection reset it to null, and the reply action does nothing while it is
     * null.
     */
    private Message replyMessage; // 当前选中的要回复的消息
    /**
     * Receives reply requests from text selection and resend requests from the failure icon; while
     * it is null, both actions are ignored.
     */
    private MessageReplyListener replyListener; // 回复监听器
    /**
     * Send times of messages that have shown a time header; it lives as long as the adapter, grows
     * with each newly headed message and is re-sorted inside bindTimeDivider.
     */
    private List<Long> showTimeList = new ArrayList<>();
    /**
     * Passed to MoonUtil so that tapping a link span in message text opens the URL in WebActivity
     * with an empty title.
     */
    MoonUtil.ATagSpanListener tagSpanListener = new MoonUtil.ATagSpanListener() {
        @Override
        public void onClick(View view, String url) {
            // While the selection action bar is up, a tap on a link is meant to dismiss the
            // selection, so it must not also open a page.
            if (selectHelper != null && selectHelper.isActionBarShowing()) {
                // 操作栏显示时，忽略点击事件
                return;
            }
            // Skips the launch when the view's context is no longer alive, so no activity is
            // started from a finished screen.
            if (ActivityUtils.isAlive(view.getContext())) {
                WebActivity.start(view.getContext(), "", url);
            }
        }
    };

    /**
     * Keeps the caller's references as given; the message list goes to BaseListAdapter, and the
     * other values are read each time a row binds.
     */
    public OpenImMessageAdapter(String myUid, List<Message> data, String csImage,
                                String userImage, OpenImObj openImObj,
                                List<RechargeCardEntity> rechargeActivityList) {
        super(data);
        this.myUid = myUid;
        this.csImage = csImage;
        this.userImage = userImage;
        this.openImObj = openImObj;
        this.rechargeActivityList = rechargeActivityList;

        // startTime starts at 0 from its initializer, so this always records the moment the
        // adapter was built.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
    }


    /**
     * Parses an OpenImOrder from the JSON string and fills the order-card views, choosing which
     * views show by getOrderStatus(). Status 3 shows only the labelled construction price,
     * statuses 1 and 2 show profit/loss, and status 4 shows open and close prices with
     * profit/loss; any other status only sets name, direction and lots. Both bindOrderConsultRight
     * and the quoted-order branch of bindLeftText call it, so either layout must contain all these
     * view ids.
     */
    private void bindTradeCard(BaseViewHolder holder, String data) {
        TextView tvTradeCode = holder.findView(R.id.tv_trade_code);
        TextView tvMoney = holder.findView(R.id.tv_money);
        ImageView iv_trade_product = holder.findView(R.id.iv_trade_product);
        ImageView iv_buy_shell = holder.findView(R.id.iv_buy_shell);
        TextView tv_buy_shell = holder.findView(R.id.tv_buy_shell);
        TextView tv_lots = holder.findView(R.id.tv_lots);
        TextView tv_buyPrice = holder.findView(R.id.tv_buyPrice);
        ImageView iv_tradition_tri = holder.findView(R.id.iv_tradition_tri);
        TextView tv_closePrice = holder.findView(R.id.tv_closePrice);
        TextView tvOrderId = holder.findView(R.id.tv_open_order_id);

        View llOrderConsult = holder.findView(R.id.ll_order_consult_card);
        ImageView ivTradition = holder.findView(R.id.iv_tradition);
        ImageView ivTraditionEntrust = holder.findView(R.id.iv_tradition_entrust);
        View layoutVoucherProfitLoss = holder.findView(R.id.layout_voucher_profitLoss);
        TextView tvVoucherProfitLoss = holder.findView(R.id.tv_voucher_profitLoss);


        // When fromJson yields null, nothing below runs and no click listener is attached, so a
        // reused holder keeps whatever its previous bind set.
        OpenImOrder orderBean = JsonUtils.fromJson(data, OpenImOrder.class);
        //交易订单卡片

        try {
            // Every branch below sets visibility explicitly for the views it uses, because holders
            // are recycled between orders of different statuses.
            if (orderBean != null) {
                tvTradeCode.setText(orderBean.getProName());

                // Direction 0 selects string s6_68 and any other value selects s6_69.
                if (orderBean.getTradingDirection() == 0) {
                    tv_buy_shell.setText(context.getString(R.string.s6_68));
                } else {
                    tv_buy_shell.setText(context.getString(R.string.s6_69));
                }

                // Order type and status are read once and drive both the lots text and the status
                // branches below.
                int orderType = orderBean.getOrderType();
                int status = orderBean.getOrderStatus();

                // Order type 3 skips the lots text, leaving tv_lots as it was; otherwise the lots
                // value is followed by the s5_72 suffix, e.g. lots 2 produces "2" plus that
                // suffix.
                if (orderType != 3) {
                    tv_lots.setText(orderBean.getLots() + context.getString(R.string.s5_72));
                }
            

                // Status 4 takes the else branch with both prices; statuses 3, 2 and 1 are handled
                // inside, and any other status changes no visibility.
                if (status != 4) {
                    if (status == 3) {
                        tv_buyPrice.setVisibility(View.VISIBLE);
                        tvMoney.setVisibility(View.GONE);

                        iv_tradition_tri.setVisibility(View.GONE);
                        tv_closePrice.setVisibility(View.GONE);
                        layoutVoucherProfitLoss.setVisibility(View.GONE);
                        // Shows the s7_6 label, a literal " @ " and the construction price, e.g.
                        // construction price 1.2345 gives the label followed by " @ 1.2345".
                        tv_buyPrice.setText(context.getString(R.string.s7_6) + " @ " + orderBean.getConstructionPrice());

                        // The coupon marker ivTradition follows isUseCoupon(), and the entrust
                        // marker below follows whether getIcon() is positive.
                        if (orderBean.isUseCoupon()) {
                            ivTradition.setVisibility(View.VISIBLE);
                        } else {
                            ivTradition.setVisibility(View.GONE);
                        }

                        if (orderBean.getIcon() > 0) {
                            ivTraditionEntrust.setVisibility(View.VISIBLE);
                        } else {
                            ivTraditionEntrust.setVisibility(View.GONE);
                        }
                    } else if (status == 2 || status == 1) {
                        // Statuses 1 and 2 show the profit/loss amount next to the price and hide
                        // the close-price row and the voucher layout.
                        tv_buyPrice.setVisibility(View.VISIBLE);
                        tvMoney.setVisibility(View.VISIBLE);

                        iv_tradition_tri.setVisibility(View.GONE);
                        tv_closePrice.setVisibility(View.GONE);
                        layoutVoucherProfitLoss.setVisibility(View.GONE);
                        ivTradition.setVisibility(View.GONE);

                        // Profit/loss is shown as the server's string, with no parsing in this
                        // branch.
                        tvMoney.setText(orderBean.getProfitLoss());
                        // Registration status 2 turns the amount color_ff4164; status 1 and any
                        // other value leave the current text color unchanged.
                        if (orderBean.getRegistrationStatus() == 1) {
                        } else if (orderBean.getRegistrationStatus() == 2) {

                            tvMoney.setTextColor(context.getResources().getColor(R.color.color_ff4164));
                        }

                        if (orderBean.getIcon() > 0) {
                            ivTraditionEntrust.setVisibility(View.VISIBLE);
                        } else {
                            ivTraditionEntrust.setVisibility(View.GONE);
                        }
                        iv_tradition_tri.setVisibility(View.GONE);
                        tv_closePrice.setVisibility(View.GONE);
                    }
                } else {
                    // Status 4 shows both prices with the arrow between them and the profit/loss,
                    // and starts with the voucher layout hidden.
                    tv_buyPrice.setVisibility(View.VISIBLE);
                    iv_tradition_tri.setVisibility(View.VISIBLE);
                    tv_closePrice.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.VISIBLE);

                    layoutVoucherProfitLoss.setVisibility(View.GONE);
                    // Commas are removed before parsing, so "-1,234.50" becomes -1234.5. A null
                    // string or an unparsable one raises inside the try and leaves result at 0,
                    // which keeps the coupon override below from applying.
                    String profitLoss = orderBean.getProfitLoss();
                    double result = 0;
                    try {
                        // Only the parsed value decides the sign check; the text shown is still
                        // the original profitLoss string.
                        result = Double.parseDouble(profitLoss.replace(",", ""));
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException notFoundException) {
                            notFoundException.printStackTrace();
                        }
                    }

                    tvMoney.setText(profitLoss);
                    // A negative result on an order that used a coupon shows the voucher layout
                    // and replaces the amount with "+$0"; a loss of 0 or a non-number keeps the
                    // original text.
                    if (result < 0) { //此处为负数
                        if (orderBean.isUseCoupon()) {//使用的代金券
                            layoutVoucherProfitLoss.setVisibility(View.VISIBLE);
                            tvMoney.setText("+$0");
                        }
                    }

                    // In status 4, tv_buyPrice holds the bare construction price, without the
                    // label used for status 3.
                    tv_buyPrice.setText(orderBean.getConstructionPrice());
                    tv_closePrice.setText(orderBean.getRegistrationPrice());
                    if (orderBean.isUseCoupon()) {
                        ivTradition.setVisibility(View.VISIBLE);
                    } else {
                        ivTradition.setVisibility(View.GONE);
                    }

                    if (orderBean.getIcon() > 0) {
                        ivTraditionEntrust.setVisibility(View.VISIBLE);
                    } else {
                        ivTraditionEntrust.setVisibility(View.GONE);
                    }
                }
                // The listener keeps the parsed order, so a tap acts on the data from this bind.
                llOrderConsult.setOnClickListener(v -> onOrderCardClick(orderBean, v));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the recharge card for style types 1 and 2 and returns at once on null; any other style
     * type leaves the card views untouched. Style 1 uses the first countdown and button plus a
     * credit line, and style 2 uses the second row. The status decides between a live countdown,
     * the s8_285 text or the s8_284 text.
     */
    private void bindRechargeCardContent(BaseViewHolder holder, RechargeCardEntity cardInfoObj) {
        // A null card happens when the custom data does not parse; returning early leaves the
        // recycled views as they were.
        if (cardInfoObj == null) {
            return;
        }
        FrameLayout clCardLayout = holder.findView(R.id.cl_open_card_layout);
        View rechargeTypeLayout = holder.findView(R.id.ll_recharge_type);
        View activityLayout = holder.findView(R.id.ll_activity);

        // Both styles show the recharge-type block and hide the activity block before filling the
        // style-specific parts.
        if (cardInfoObj.getStyleType() == 1 || cardInfoObj.getStyleType() == 2) {
            rechargeTypeLayout.setVisibility(View.VISIBLE);
            activityLayout.setVisibility(View.GONE);

            TextView tvRechargeAmount = holder.findView(R.id.tv_recharge_amount);
            View llRechargeCredit = holder.findView(R.id.ll_recharge_credit);
            TextView tvRechargeCredit = holder.findView(R.id.tv_recharge_credit);
            View llRechargeCash = holder.findView(R.id.ll_recharge_cash);
            TextView tvRechargeCash = holder.findView(R.id.tv_recharge_cash);
            TextView tvDownTimeOne = holder.findView(R.id.tv_down_time_one);
            Button btnRechargeOne = holder.findView(R.id.btn_recharge_one);
            View llRechargeTwo = holder.findView(R.id.ll_recharge_two);
            TextView tvDownTimeTwo = holder.findView(R.id.tv_down_time_two);
            Button btnRechartgeTwo = holder.findView(R.id.btn_recharge_two);
            TextView tvRechargeStatus = holder.findView(R.id.tv_recharge_status);

            // The tracking call runs on every bind of a style-1 card, not only the first time it
            // appears.
            if (cardInfoObj.getStyleType() == 1) { //1:现金，赠金
                EventTracker.track(context,"show_im_deposit_gift1");

                //充值金额
                tvRechargeAmount.setTextColor(ContextCompat.getColor(context, R.color.white));

                llRechargeTwo.setVisibility(View.GONE);
                //赠金
                String creditAmountStr = NumberUtils.addStrings(cardInfoObj.getCreditAmount(), cardInfoObj.getExtraCreditAmount());
                // The credit amount and the extra credit are combined by NumberUtils.addStrings,
                // cleaned, and parsed with a default of 0; the credit line shows only when the
                // result is above 0, using the card's symbol and the formatted amount.
                if (NumberUtils2.parseDouble(NumberUtils.cleanAmount(creditAmountStr), 0) > 0) {
                    llRechargeCredit.setVisibility(View.VISIBLE);
                    tvRechargeCredit.setText(cardInfoObj.getSymbol() + NumberUtils.formatAmount(creditAmountStr));
                } else {
                    llRechargeCredit.setVisibility(View.GONE);
                }

                // Status 0 means the card can still be used if it has time left, status 1 shows
                // the used text, and any other status shows the expired text.
                if (cardInfoObj.getStatus() == 0) {
                    // An expiry string that does not parse becomes 0 and is then treated the same
                    // as an expired card.
                    long fromTime = NumberUtils2.parseLong(cardInfoObj.getExpireTimestamp(), 0);
                    // The end passed to countDownTask is fromTime plus
                    // CountDownHelper.currentTime(), so the expiry value works as an offset from
                    // now in that clock's units, ticking every 1000 units; a non-positive value
                    // skips the countdown.
                    if (fromTime > 0) {
                        tvDownTimeOne.setVisibility(View.VISIBLE);
                        btnRechargeOne.setVisibility(View.VISIBLE);
                        tvRechargeStatus.setVisibility(View.GONE);

                        //倒计时
                        countDownTask.start(tvDownTimeOne, (fromTime + CountDownHelper.currentTime()), 1000L,
                                new ViewCountDownManager.CountDownListener() {

                                    @Override
                                    public void onFinish(View view) {
                                        // When the countdown ends, the timer and button are
                                        // swapped for the expired text without rebinding, so the
                                        // row updates while it stays on screen.
                                        tvDownTimeOne.setVisibility(View.GONE);
                                        btnRechargeOne.setVisibility(View.GONE);
                                        tvRechargeStatus.setVisibility(View.VISIBLE);

                                        tvRechargeStatus.setText(context.getString(R.string.s8_284)); // 已过期
                                    }

                                    @Override
                                    public void onTick(View view, long millisUntilFinished) {
                                        // Integer division drops the sub-second remainder, e.g.
                                        // 3,725,400 ms becomes 3725 s, which
                                        // TimeUtils.splitDuration splits into three parts joined
                                        // with colons.
                                        long totalSeconds = millisUntilFinished / 1000;
                                        String[] timeArray = TimeUtils.splitDuration(totalSeconds);
                                        String result = timeArray[0] + ":" + timeArray[1] + ":" + timeArray[2];
                                        tvDownTimeOne.setText(result);
                                    }
                                });
                    } else {
                        // A status-0 card without a positive expiry shows as expired right away
                        // and hides its countdown and button.
                        tvDownTimeOne.setVisibility(View.GONE);
                        btnRechargeOne.setVisibility(View.GONE);
                        tvRechargeStatus.setVisibility(View.VISIBLE);
                        tvRechargeStatus.setText(context.getString(R.string.s8_284)); // 已过期
                    }

                } else if (cardInfoObj.getStatus() == 1) {
                    // Status 1 hides the countdown and button and shows the s8_285 text.
                    tvRechargeStatus.setVisibility(View.VISIBLE);
                    tvDownTimeOne.setVisibility(View.GONE);
                    btnRechargeOne.setVisibility(View.GONE);
                    tvRechargeStatus.setText(context.getString(R.string.s8_285)); //已使用
                } else {
                    // Any status other than 0 or 1 is shown with the same expired text as a lapsed
                    // countdown.
                    tvRechargeStatus.setVisibility(View.VISIBLE);
                    tvDownTimeOne.setVisibility(View.GONE);
                    btnRechargeOne.setVisibility(View.GONE);
                    tvRechargeStatus.setText(context.getString(R.string.s8_284)); // 已过期
                }
                // The button listener is attached in every status, but the button is only visible
                // while a status-0 countdown runs.
                btnRechargeOne.setOnClickListener(view -> onRechargeOneClick(cardInfoObj, view));
            } else {
                // Style 2 hides the first countdown, the first button and both amount lines, and
                // puts its timer and button in ll_recharge_two.
                EventTracker.track(context,"show_im_deposit_gift2");

                //充值金额
                tvRechargeAmount.setTextColor(ContextCompat.getColor(context, R.color.white));

                // These views are shared with style 1 in a recycled holder, so they are hidden
                // here explicitly.
                llRechargeCredit.setVisibility(View.GONE);
                llRechargeCash.setVisibility(View.GONE);
                llRechargeTwo.setVisibility(View.VISIBLE);

                tvDownTimeOne.setVisibility(View.GONE);
                btnRechargeOne.setVisibility(View.GONE);

                // Same status rules as style 1, except that the whole second row is shown or
                // hidden instead of separate timer and button views.
                if (cardInfoObj.getStatus() == 0) {
                    long fromTime = NumberUtils2.parseLong(cardInfoObj.getExpireTimestamp(), 0);
                    // fromTime is again used as an offset added to CountDownHelper.currentTime(),
                    // and the countdown writes into tvDownTimeTwo.
                    if (fromTime > 0) {
                        tvRechargeStatus.setVisibility(View.GONE);
                        llRechargeTwo.setVisibility(View.VISIBLE);

                        //倒计时
                        countDownTask.start(tvDownTimeTwo, (fromTime + CountDownHelper.currentTime()), 1000L,
                                new ViewCountDownManager.CountDownListener() {

                                    @Override
                                    public void onFinish(View view) {
                                        // When the countdown finishes, the whole second row is
                                        // hidden and the expired text shows in its place.
                                        llRechargeTwo.setVisibility(View.GONE);
                                        tvRechargeStatus.setVisibility(View.VISIBLE);

                                        tvRechargeStatus.setText(context.getString(R.string.s8_284)); // 已过期
                                    }

                                    @Override
                                    public void onTick(View view, long millisUntilFinished) {
                                        long totalSeconds = millisUntilFinished / 1000;
                                        String[] timeArray = TimeUtils.splitDuration(totalSeconds);
                                        String result = timeArray[0] + ":" + timeArray[1] + ":" + timeArray[2];
                                        tvDownTimeTwo.setText(result);
                                    }
                                });
                    } else {
                        // A non-positive expiry on a status-0 card hides the second row and shows
                        // the expired text.
                        llRechargeTwo.setVisibility(View.GONE);
                        tvRechargeStatus.setVisibility(View.VISIBLE);

                        tvRechargeStatus.setText(context.getString(R.string.s8_284)); // 已过期
                    }
                } else if (cardInfoObj.getStatus() == 1) {
                    // Status 1 shows the used text and hides the second row and its button.
                    tvRechargeStatus.setVisibility(View.VISIBLE);
                    llRechargeTwo.setVisibility(View.GONE);

                    tvRechargeStatus.setText(context.getString(R.string.s8_285)); //已使用
                } else {
                    tvRechargeStatus.setVisibility(View.VISIBLE);
                    llRechargeTwo.setVisibility(View.GONE);

                    tvRechargeStatus.setText(context.getString(R.string.s8_284)); // 已过期
                }
                // Both buttons end up in the same host-activity dispatch; they are separate
                // handlers only because each style has its own button.
                btnRechartgeTwo.setOnClickListener(view -> onRechargeTwoClick(cardInfoObj, view));
            }
            // Runs for both styles after the branch: string s3_67 is filled with the symbol and
            // the formatted recharge amount.
            tvRechargeAmount.setText(context.getString(R.string.s3_67, cardInfoObj.getSymbol(), NumberUtils.formatAmount(cardInfoObj.getRechargeAmount())));
        }
    }

    /**
     * Decides whether this row shows a time header, records headed send times in showTimeList, and
     * formats the header from createTime. It returns quietly for a null message or a layout
     * without the date views. Once a Message has isShowTime set, nothing here clears it, so its
     * header stays on later rebinds.
     */
    private void bindTimeDivider(BaseViewHolder holder, Message data) {
        if (data == null) {
            return;
        }
        // Some row layouts may lack the date views; the early returns let every type call this
        // method safely.
        TextView messageDateView = holder.findView(R.id.tv_message_date);
        if (messageDateView == null) {
            return;
        }
        RelativeLayout messageDateLayout = holder.findView(R.id.rlt_message_date);
        if (messageDateLayout == null) {
            return;
        }
        // The header text uses createTime, while the gap test below uses sendTime.
        Calendar calendarNew = Calendar.getInstance();
        calendarNew.setTimeInMillis(data.getCreateTime());
        int yearTemp = calendarNew.get(Calendar.YEAR);
        int monthTemp = calendarNew.get(Calendar.MONTH) + 1;
        int dayTemp = calendarNew.get(Calendar.DATE);

        // The current date comes from the device clock when the row binds, so a header can change
        // from "HH:mm" to a dated form once the day changes and the row rebinds.
        Calendar calendarNow = Calendar.getInstance();
        int yearNow = calendarNow.get(Calendar.YEAR);
        int monthNow = calendarNow.get(Calendar.MONTH) + 1;
        int dayNow = calendarNow.get(Calendar.DATE);

        // The first row, or a row sent more than 300000 ms after the previous one, always gets a
        // header; e.g. previous 10:00:00 and this 10:06:00 gives a 360000 ms gap and a header,
        // while 10:04:00 gives 240000 and goes to the list check. The previous message comes from
        // getData() at layoutPosition - 1, so the data order must match what is on screen.
        if (holder.getLayoutPosition() != 0 && (data.getSendTime() - this.getData().get(holder.getLayoutPosition() - 1).getSendTime() <= TIME_GAP_MILLIS)) {
            // 5分钟内的消息不显示顶部时间
            Collections.sort(showTimeList);
            // Sorting and then reversing leaves showTimeList newest first; the loop then compares
            // this message's sendTime with entries from index 1 on and with the entry before each.
            Collections.reverse(showTimeList);
            List<Long> list = new ArrayList<>();
            for (int i = 0; i < showTimeList.size(); i++) {
                if (i > 0) {
                    if (showTimeList.get(i) > data.getSendTime()) {
                        if (data.getSendTime() - showTimeList.get(i - 1) > TIME_GAP_MILLIS) {
                            if (!showTimeList.contains(data.getSendTime())) {
                                list.add(data.getSendTime());
                            }
                            data.setIsShowTime(true);
                        }
                    }
                }
            }
            // New timestamps are gathered in a separate list and added after the loop, because
            // adding to showTimeList while looping over it would change the list being read.
            showTimeList.addAll(list);
        } else {
            // The contains check keeps a rebound row from adding its time twice.
            if (!showTimeList.contains(data.getSendTime())) {
                showTimeList.add(data.getSendTime());
            }
            data.setIsShowTime(true);
        }
        // isShowTime can also be true from an earlier bind of the same Message object, in which
        // case the header shows even when the gap test failed this time.
        if (data.isShowTime()) {
            // Same day gives "HH:mm", same year but another day gives "MM-dd HH:mm", and an
            // earlier year gives "yyyy-MM-dd HH:mm"; month and day are compared as numbers, so the
            // choice does not depend on the text format.
            if (yearTemp == yearNow && monthTemp == monthNow && dayTemp == dayNow) {
                messageDateView.setText(StringUtils.nullToEmpty(TimeUtils.formatDate(calendarNew.getTimeInMillis(), "HH:mm")));
            } else {
                // Reached for a different day; the year alone decides whether the year is printed.
                if (yearTemp == yearNow) {
                    messageDateView.setText(StringUtils.nullToEmpty(TimeUtils.formatDate(calendarNew.getTimeInMillis(), "MM-dd HH:mm")));
                } else {
                    messageDateView.setText(StringUtils.nullToEmpty(TimeUtils.formatDate(calendarNew.getTimeInMillis(), "yyyy-MM-dd HH:mm")));
                }
            }


            // The header container is shown or hidden on every bind, since recycled rows may carry
            // the other state.
            messageDateLayout.setVisibility(View.VISIBLE);
        } else {
            messageDateLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Binds a service banner card: the label row and avatar, the sender name (defaulting to
     * "servicedesk"), then a BannerEntity parsed from the custom element's data for the title,
     * image and click. A click sends the banner's scheme to the jump-check endpoint and navigates
     * only when the server allows it.
     */
    private void bindH5Card(BaseViewHolder holder, Message data) {
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明
        TextView tvCustomName = holder.findView(R.id.tv_customer_name);

        TextView tvCardTip = holder.findView(R.id.tv_open_card_tip);
        ImageView ivCardImg = holder.findView(R.id.iv_open_card_img);
        TextView tvCardTitle = holder.findView(R.id.tv_open_card_title);
        ConstraintLayout clCardLayout = holder.findView(R.id.cl_open_card_layout);

        // The same label rule is used by every left-side bind: it shows only when openImObj exists
        // and both label text and icon URL are non-empty.
        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }

        // With an empty csImage the avatar is not loaded, so a recycled view keeps its previous
        // image.
        if (!StringUtils.isEmpty(csImage)) {
            Glide.with(context)
                    .asBitmap()
                    .load(csImage)
                    .circleCrop()
                    .placeholder(R.mipmap.open_im_head_customer)
                    .into(ivUserHead);
        }
        // The avatar tap reacts only when the host is OpenImChatMessageAct.
        ivUserHead.setOnClickListener(this::onH5HeadClick);
        if (data != null) {
            // valueOrDefault falls back to "servicedesk" when the sender nickname is missing.
            tvCustomName.setText(NumberUtils2.valueOrDefault(data.getSenderNickname(), "servicedesk"));

            // getCustomElem() is dereferenced directly; getItemViewType returns TYPE_H5_CARD only
            // after checking that the custom element is non-null.
            String content = data.getCustomElem().getData();
            BannerEntity banner = null;
            try {
                banner = JsonUtils.fromJson(content, BannerEntity.class);
                if (banner != null) {

                    tvCardTitle.setText(banner.getTitle());
                    tvCardTip.setText(context.getResources().getString(R.string.s8_334));

                    //设置圆角
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCorners(DensityUtils.dpToPx(context, 8f))));
                    // The banner image is drawn with 8dp rounded corners, converted to pixels for
                    // the current screen density.
                    Glide.with(context).load(banner.getImgUrl()).apply(requestOptions).into(ivCardImg);

                    // The effectively final copy is what lets the anonymous listener below read
                    // the parsed banner.
                    BannerEntity finalBanner = banner;
                    // ViewClickListener with onViewClick is used here instead of a plain
                    // OnClickListener.
                    clCardLayout.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (finalBanner != null) {
                                // An empty scheme skips the network request, but the click is
                                // still tracked below.
                                if (!StringUtils.isEmpty(finalBanner.getScheme())) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("protocol", finalBanner.getScheme());

                                    // The scheme is sent as the "protocol" parameter; the result
                                    // is handled in onResult.
                                    HttpHelper.enqueueWithParams("/app/im/active/page/jump/list", params, new JsonCallback<JumpEntity>() {
                                        @Override
                                        public void onResult(HttpResponse<JumpEntity> response) {
                                            // A failed or empty response shows the server's error
                                            // info as a toast, and the cast assumes the host
                                            // context is a BaseActivity.
                                            if (response.isSuccess() && response.getData() != null) {
                                                JumpEntity entity = response.getData();
                                                // Only a jump value equal to
                                                // JumpEntity.instanceCount allows navigation; any
                                                // other value shows entity.getContent() as a toast
                                                // instead.
                                                if (entity.getJump() == JumpEntity.instanceCount) {
                                                    // A scheme containing "aboutYou" opens AboutYouAct
                                                    // with OptionTradeMainEChatAct.hasCreditAccount;
                                                    // every other scheme goes through
                                                    // OpenActivityUtil.openUrl with no extra data.
                                                    if (finalBanner.getScheme().contains("aboutYou")) {
                                                        AboutYouAct.startWithComplete(context, OptionTradeMainEChatAct.hasCreditAccount);
                                                    } else {
                                                        OpenActivityUtil.openUrl(context, finalBanner.getScheme(), null);
                                                    }
                                                } else {
                                                    ((BaseActivity) context).showToast(entity.getContent());
                                                }
                                            } else {
                                                ((BaseActivity) context).showToast(response.getErrorInfo());
                                            }
                                        }
                                    });
                                }

                                // Tracking runs right after the request is queued, so it records
                                // the click with the banner title whatever the server answers.
                                Bundle bundleConfig = new Bundle();
                                bundleConfig.putString("value", finalBanner.getTitle());
                                EventTracker.track(context, "click_activity_im", bundleConfig);
                            }
                        }
                    });

                }
            } catch (Resources.NotFoundException e) {
                // Only Resources.NotFoundException is caught; a parsing problem that throws
                // something else propagates.
                e.printStackTrace();
            }
        }

    }

    /**
     * Binds a recharge card message: label, avatar, sender name, then the card parsed from the
     * custom element, swapped for a matching template and handed to bindRechargeCardContent.
     */
    private void bindRechargeCardMessage(BaseViewHolder holder, Message messageObj) {
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明
        TextView tvCustomName = holder.findView(R.id.tv_customer_name);

        // Same label rule as the other left-side rows.
        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }

        // An empty csImage leaves the avatar unchanged, as in bindH5Card.
        if (!StringUtils.isEmpty(csImage)) {
            Glide.with(context)
                    .asBitmap()
                    .load(csImage)
                    .circleCrop()
                    .placeholder(R.mipmap.open_im_head_customer)
                    .into(ivUserHead);
        }
        ivUserHead.setOnClickListener(view -> onRechargeHeadClick(view));
        if (messageObj != null) {
            // Sender name falls back to "servicedesk".
            tvCustomName.setText(NumberUtils2.valueOrDefault(messageObj.getSenderNickname(), "servicedesk"));

            // The custom element is assumed non-null; getItemViewType checks it before returning
            // TYPE_RECHARGE_CARD.
            String content = messageObj.getCustomElem().getData();
            RechargeCardEntity cardInfoObj = null;
            try {
                // A parse result of null passes through findMatchingRecharge unchanged and makes
                // bindRechargeCardContent return at once.
                cardInfoObj = JsonUtils.fromJson(content, RechargeCardEntity.class);
                // Template data wins over the message's own JSON, so status and expiry come from
                // rechargeActivityList whenever an entry has the same id.
                cardInfoObj = findMatchingRecharge(cardInfoObj);  //判断列表内是否有模板

                // The countdown helper must be set before this call for cards that start a
                // countdown.
                bindRechargeCardContent(holder, cardInfoObj);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds a received file row: sender name, label, avatar, file name and size, an icon picked
     * from the extension, and a tap that opens Office files or PDFs in WebActivity. All file work
     * sits inside the null check on rl_open_left_file.
     */
    private void bindLeftFile(BaseViewHolder holder, Message messageObj) {
        RelativeLayout rlFileLayout = holder.findView(R.id.rl_open_left_file);
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        ImageView ivFileIcon = (ImageView) holder.findView(R.id.iv_open_file_icon);
        TextView tvFileName = holder.findView(R.id.tv_open_file_name);
        TextView tvFileSize = holder.findView(R.id.tv_open_file_size);


        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明
        TextView tvCustomName = holder.findView(R.id.tv_customer_name);
        // Unlike the later code, the name is set only when the message is non-null.
        if (messageObj != null) {
            tvCustomName.setText(NumberUtils2.valueOrDefault(messageObj.getSenderNickname(), "servicedesk"));
        }

        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }

        // Layouts without rl_open_left_file skip the avatar, the icon and all file handling.
        if (rlFileLayout != null) {
            // Returning true consumes the long press, so it goes no further and no click follows
            // it.
            rlFileLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                                    @Override
                                                    public boolean onLongClick(View view) {
                                                        return true;
                                                    }
                                                }
            );

            // Here the avatar loads csImage without an empty check, unlike bindH5Card.
            Glide.with(context)
                    .asBitmap()
                    .load(csImage)
                    .circleCrop()
                    .placeholder(R.mipmap.open_im_head_customer)
                    .into(ivUserHead);
            ivUserHead.setOnClickListener(view -> onFileHeadClick(view));

            // A message without a file element leaves name, size, icon and click handling as the
            // recycled view had them.
            FileElem fileElem = messageObj.getFileElem();
            if (fileElem != null) {
                tvFileName.setText(fileElem.getFileName());
                // The size is converted to a readable memory unit by FileUtil.byte2FitMemorySize
                // with 2 as its precision argument.
                tvFileSize.setText(FileUtil.byte2FitMemorySize(fileElem.getFileSize(), 2));

                // The extension comes from the file name, not the path, and is matched below by
                // lower-case substring.
                String extensionName = FileUtil.getExtensionName(fileElem.getFileName());
                if (!StringUtils.isEmpty(extensionName)) {
                    // "doc" is tested first, so "docx" gets the Word icon and "xlsx" the sheet
                    // icon; any other extension, or none, gets the generic icon.
                    if (extensionName.toLowerCase().contains("doc")) {
                        ivFileIcon.setImageResource(R.mipmap.open_im_file_doc);
                    } else if (extensionName.toLowerCase().contains("xls")) {
                        ivFileIcon.setImageResource(R.mipmap.open_im_file_xls);
                    } else if (extensionName.toLowerCase().contains("pdf")) {
                        ivFileIcon.setImageResource(R.mipmap.open_im_file_pdf);
                    } else {
                        ivFileIcon.setImageResource(R.mipmap.open_im_file_other);
                    }
                } else {
                    ivFileIcon.setImageResource(R.mipmap.open_im_file_other);
                }

                // The click reads the fileElem and extension captured by this bind.
                rlFileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d_2.i(v);

                        // Nothing opens unless both the file path and the extension are non-empty.
                        if (!StringUtils.isEmpty(fileElem.getFilePath()) && !StringUtils.isEmpty(extensionName)) {
                            // Word and Excel files open through an online Office viewer, with the
                            // raw file path appended to its query string as is; PDFs load the path
                            // directly in WebActivity, and other extensions do nothing.
                            if (extensionName.toLowerCase().contains("doc") || extensionName.toLowerCase().contains("xls")) {
                                WebActivity.start(context, "", "https://view.officeapps.live.com/op/view.aspx?src=" + fileElem.getFilePath());
                            } else if (extensionName.toLowerCase().contains("pdf")) {
                                WebActivity.start(context, "", fileElem.getFilePath());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the fixed s8_337 text for the user's own messages whose content type has no dedicated
     * row, with the user's avatar and no tap handling.
     */
    private void bindLowVersionRight(BaseViewHolder holder, Message messageObj) {
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        TextView tvContent = holder.findView(R.id.tv_open_message);
        // The message content is not shown; only the fixed s8_337 text is.
        tvContent.setText(context.getString(R.string.s8_337));

        Glide.with(context)
                .asBitmap()
                .load(userImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);
        // Logs the message status for own-message rows; the status is not shown in this layout.
        Logger.print(TAG2, "当前我的文本消息 status" + messageObj.getStatus());
    }

    /**
     * Binds the user's own order-consult card: avatar, send-state indicators and then
     * bindTradeCard on the custom element's data.
     */
    private void bindOrderConsultRight(BaseViewHolder holder, Message messageObj) {
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        ImageView ivResendFail = (ImageView) holder.findView(R.id.iv_resend_fail);
        ProgressBar ivSendingRight = (ProgressBar) holder.findView(R.id.iv_resend_sending);
        Glide.with(context)
                .asBitmap()
                .load(userImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);
        Logger.print(TAG2, "当前我的文本消息 status" + messageObj.getStatus());
        // Status 1 shows the progress indicator, status 3 shows the failure icon, and any other
        // status hides both; this row has no resend tap.
        if (messageObj.getStatus() == 1) {
            ivSendingRight.setVisibility(View.VISIBLE);
            ivResendFail.setVisibility(View.GONE);
        } else if (messageObj.getStatus() == 3) {
            ivSendingRight.setVisibility(View.GONE);
            ivResendFail.setVisibility(View.VISIBLE);
        } else {
            ivSendingRight.setVisibility(View.GONE);
            ivResendFail.setVisibility(View.GONE);
        }
        // The custom element is assumed non-null; getItemViewType checks it before returning this
        // type.
        String content = messageObj.getCustomElem().getData();
        bindTradeCard(holder, content);
    }

    /**
     * Binds the user's own text row: avatar, send-state indicators, plain text or a quoted reply,
     * and a resend tap on the failure icon. Only content types 101 and 114 reach this type, so the
     * two branches below cover every case it gets.
     */
    private void bindRightText(BaseViewHolder holder, Message messageObj) {
        ImageView ivResendFail = (ImageView) holder.findView(R.id.iv_resend_fail);
        ProgressBar ivSendingRight = (ProgressBar) holder.findView(R.id.iv_resend_sending);
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        TextView tvContent = holder.findView(R.id.tv_open_message);
        TextView tvReplyName = holder.findView(R.id.tv_open_reply_name);
        TextView tvReplyMessage = holder.findView(R.id.tv_open_reply_message);
        ImageView ivReplyImg = holder.findView(R.id.iv_open_reply_img);
        LinearLayout llReplyLayout = holder.findView(R.id.ll_reply_layout);
        View viewLine = holder.findView(R.id.view_line);

        // The sender's face URL is only logged; the avatar always uses the userImage field.
        Logger.d(TAG2, "faceUrl=" + messageObj.getSenderFaceUrl());
        Glide.with(context)
                .asBitmap()
                .load(userImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);
        Logger.print(TAG2, "当前我的文本消息 status" + messageObj.getStatus());
        // Same indicator rule as the other right rows: status 1 shows progress, status 3 shows
        // failure, others show neither.
        if (messageObj.getStatus() == 1) {
            ivSendingRight.setVisibility(View.VISIBLE);
            ivResendFail.setVisibility(View.GONE);
        } else if (messageObj.getStatus() == 3) {
            ivSendingRight.setVisibility(View.GONE);
            ivResendFail.setVisibility(View.VISIBLE);
        } else {
            ivSendingRight.setVisibility(View.GONE);
            ivResendFail.setVisibility(View.GONE);
        }

        // Type 101, or content that is not JSON, is shown as plain text with the reply header
        // hidden; e.g. "hello" fails both JSON parses and lands here even for type 114.
        if (101 == messageObj.getContentType() || !isJsonString(messageObj.getContent())) {
            llReplyLayout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);

            // 普通文本消息
            String content = messageObj.getContent();
            // Empty content leaves tvContent as it was; otherwise MoonUtil renders emoji and link
            // spans, tagging links with color_557FFF and tagSpanListener.
            if (!StringUtils.isEmpty(content)) {
                MoonUtil.identifyOpenIMContent(context, tvContent, content,
                        -1, 0.45f, tagSpanListener, tvContent.getContext().getResources().getColor(R.color.color_557FFF));
            }
        } else if (114 == messageObj.getContentType() && isJsonString(messageObj.getContent())) {
            // 回复：统一使用QuoteElem解析
            QuoteElem quoteElem = com.alibaba.fastjson.JSON.parseObject(messageObj.getContent(), QuoteElem.class);
            // A quote element with a quoted message shows the reply header and divider line;
            // otherwise the content is shown as plain text in the else branch.
            if (quoteElem != null && quoteElem.getQuoteMessage() != null) {
                QuoteElem.QuoteMessageBean quoteMessage = quoteElem.getQuoteMessage();
                llReplyLayout.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);

                // 显示引用信息
                String senderNickname = quoteMessage.getSenderNickname();
                // 原消息发送者
                tvReplyName.setText(senderNickname);

                // A quoted text (101) shows in color_D9DCF2, an image (102) shows its snapshot
                // URL, and a file (105) shows its name in white; any other quoted type leaves the
                // reply views as set by the previous bind.
                if (quoteMessage.getContentType() == 101) {
                    // 文本消息
                    tvReplyMessage.setVisibility(View.VISIBLE);
                    tvReplyMessage.setTextColor(ContextCompat.getColor(context, R.color.color_D9DCF2));

                    ivReplyImg.setVisibility(View.GONE);
                    MoonUtil.identifyRecentVHFaceExpressionAndTags(context, tvReplyMessage,
                            quoteMessage.getContent(),
                            -1,
                            0.45f);
                } else if (quoteMessage.getContentType() == 102) {
                    // 图片消息
                    tvReplyMessage.setVisibility(View.GONE);
                    ivReplyImg.setVisibility(View.VISIBLE);
                    // Missing picture or snapshot objects simply skip the load, leaving the reply
                    // image view visible but unchanged.
                    QuoteElem.QuoteMessageBean.PictureElemBean pictureElem = quoteMessage.getPictureElem();
                    if (pictureElem != null) {
                        QuoteElem.QuoteMessageBean.PictureElemBean.SnapshotPictureBean snapshotPicture = pictureElem.getSnapshotPicture();
                        if (snapshotPicture != null) {
                            Glide.with(ivReplyImg).load(snapshotPicture.getUrl()).into(ivReplyImg);
                        }
                    }
                } else if (quoteMessage.getContentType() == 105) {
                    // 文件消息
                    tvReplyMessage.setVisibility(View.VISIBLE);
                    // Quoted text and quoted file names use different colors, so the color is set
                    // on each branch instead of once.
                    tvReplyMessage.setTextColor(ContextCompat.getColor(context, R.color.white));

                    ivReplyImg.setVisibility(View.GONE);
                    QuoteElem.QuoteMessageBean.FileElemBean fileElem = quoteMessage.getFileElem();
                    if (fileElem != null) {
                        String fileName = fileElem.getFileName();
                        tvReplyMessage.setText(fileName);
                    }
                }
                // 显示当前回复的消息内容
                String content = quoteElem.getText();
                // The reply body comes from quoteElem.getText(), not the raw content; when it is
                // empty, tvContent is not updated.
                if (!StringUtils.isEmpty(content)) {
                    MoonUtil.identifyOpenIMContent(context, tvContent, content,
                            -1, 0.45f, tagSpanListener, tvContent.getContext().getResources().getColor(R.color.color_557FFF));
                }
            } else {
                // 当作普通文本处理
                llReplyLayout.setVisibility(View.GONE);
                // A JSON body without a usable quote is rendered raw, braces included.
                viewLine.setVisibility(View.GONE);

                // This path calls MoonUtil without an empty check, unlike the other branches.
                String content = messageObj.getContent();
                MoonUtil.identifyOpenIMContent(context, tvContent, content,
                        -1, 0.45f, tagSpanListener, tvContent.getContext().getResources().getColor(R.color.color_557FFF));
            }
        }

        // The listener is attached on every bind, but the icon is only visible for status 3.
        ivResendFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                if (replyListener != null) {
                    replyListener.onResend(messageObj);
                }
            }
        });
    }

    /**
     * Binds a received message whose type has no dedicated row: sender name, the fixed s8_337
     * text, label and avatar.
     */
    private void bindLowVersionLeft(BaseViewHolder holder, Message messageObj) {
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        TextView tvContent = holder.findView(R.id.tv_open_message);

        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明
        TextView tvCustomName = holder.findView(R.id.tv_customer_name);

        // Name falls back to "servicedesk" when the nickname is missing.
        if (messageObj != null) {
            tvCustomName.setText(NumberUtils2.valueOrDefault(messageObj.getSenderNickname(), "servicedesk"));
        }
        // The received content is replaced by the same fixed s8_337 text used on the right side.
        tvContent.setText(context.getString(R.string.s8_337));

        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }


        // csImage is loaded without an empty check, with the customer-service placeholder.
        Glide.with(context)
                .asBitmap()
                .load(csImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);
        ivUserHead.setOnClickListener(view -> onCustomerHeadClick(view));
    }


    /**
     * Replaces the template list and refreshes every row, so recharge cards already on screen
     * rebind against the new templates.
     */
    public void setRechargeActivityList(List<RechargeCardEntity> list) {
        rechargeActivityList = list;
        // A full refresh, not a ranged one, because any row can be a recharge card.
        notifyDataSetChanged();
    }

    /**
     * Binds a received image row: name, label, avatar, a rounded thumbnail, and a tap that opens
     * the full image. The picture element and both pictures are dereferenced without checks, so
     * image messages must carry them.
     */
    public void bindLeftImage(BaseViewHolder holder, Message messageObj) {
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        ImageView ivLeftImage = holder.findView(R.id.iv_left_image);

        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明

        TextView tvCustomName = holder.findView(R.id.tv_customer_name);
        if (messageObj != null) {
            tvCustomName.setText(NumberUtils2.valueOrDefault(messageObj.getSenderNickname(), "servicedesk"));
        }

        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }

        // getItemViewType gives TYPE_IMAGE_LEFT on content type 102 alone, so a picture element is
        // expected to be present.
        PictureElem pictureElem = messageObj.getPictureElem();
        PictureInfo sourcePicture = pictureElem.getSourcePicture();
        PictureInfo snapshotPicture = pictureElem.getSnapshotPicture();
        Glide.with(context)
                .asBitmap()
                .load(csImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);
        ivUserHead.setOnClickListener(view -> onImageHeadClick(view));

        // The thumbnail loads the snapshot URL, or the local sourcePath when that URL is empty.
        // CenterCrop runs before RoundedCorners, so the picture is cropped to the view before the
        // margin_3dp corners are cut.
        Glide.with(context)
                .load(StringUtils.isEmpty(snapshotPicture.getUrl()) ?
                        pictureElem.getSourcePath() : snapshotPicture.getUrl())
                .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.margin_3dp)))
                .into(ivLeftImage);
        // The tap opens the full image, preferring the source URL and falling back to the local
        // path; the path is also passed as the second argument.
        ivLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                EventTracker.track(v.getContext(), "im_chat_page_type_click");
                // The page-type click is tracked on every tap, before the viewer starts.
                ImageViewAttachActivity.start(context, StringUtils.isEmpty(sourcePicture.getUrl()) ?
                        pictureElem.getSourcePath() : sourcePicture.getUrl(), pictureElem.getSourcePath(), false);
            }
        });
    }

    /**
     * Binds the user's own image row: send-state indicators, avatar, a rounded thumbnail with a
     * local placeholder while unsent, a tap to view, and a resend tap.
     */
    public void bindRightImage(BaseViewHolder holder, Message messageObj) {
        ImageView ivResendFail = (ImageView) holder.findView(R.id.iv_resend_fail);
        ProgressBar ivSendingRight = (ProgressBar) holder.findView(R.id.iv_resend_sending);

        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        ImageView ivRightImage = (ImageView) holder.findView(R.id.iv_right_image);

        // The picture element is assumed present, as in bindLeftImage.
        PictureElem pictureElem = messageObj.getPictureElem();
        Logger.print(TAG2, "当前我的文本消息 status" + messageObj.getStatus());
        // Status 1 shows progress, status 3 shows the failure icon, and others show neither.
        if (messageObj.getStatus() == 1) {
            ivSendingRight.setVisibility(View.VISIBLE);
            ivResendFail.setVisibility(View.GONE);
        } else if (messageObj.getStatus() == 3) {
            ivSendingRight.setVisibility(View.GONE);
            ivResendFail.setVisibility(View.VISIBLE);
        } else {
            ivSendingRight.setVisibility(View.GONE);
            ivResendFail.setVisibility(View.GONE);
        }

        // The source picture goes to the viewer and the snapshot to the thumbnail.
        PictureInfo sourcePicture = pictureElem.getSourcePicture();
        PictureInfo snapshotPicture = pictureElem.getSnapshotPicture();
        Glide.with(context)
                .asBitmap()
                .load(userImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);

        // The request is built first so that a placeholder can be added only when there is no
        // snapshot URL.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                .load(StringUtils.isEmpty(snapshotPicture.getUrl()) ?
                        pictureElem.getSourcePath() : snapshotPicture.getUrl())
                .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.margin_3dp)));

        // With no snapshot URL, the image is loaded from the local path, and a downsampled decode
        // of that file is set as the placeholder so something shows during the load.
        if (StringUtils.isEmpty(snapshotPicture.getUrl())) {
            try {
                // BitmapDecoder.decodeSampled gets 5 as its sampling argument, keeping the
                // placeholder bitmap small.
                Bitmap bitmap = BitmapDecoder.decodeSampled(pictureElem.getSourcePath(), 5);
                // A failed decode is only logged, and the request continues without the
                // placeholder.
                drawableRequestBuilder.placeholder(new BitmapDrawable(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (drawableRequestBuilder != null) {
            // ObjectKey(startTime) becomes part of Glide's cache key, so within one adapter the
            // same path or URL reuses the cache, while a newly built adapter loads it again.
            drawableRequestBuilder.signature(new ObjectKey(startTime));
            drawableRequestBuilder.into(ivRightImage);
        }
        // The viewer gets the source URL, or the local path when that URL is empty, plus the path.
        ivRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                // The checks run at tap time; the element and picture were already dereferenced
                // during bind.
                if (sourcePicture != null && pictureElem != null) {
                    ImageViewAttachActivity.start(context, StringUtils.isEmpty(sourcePicture.getUrl()) ?
                            pictureElem.getSourcePath() : sourcePicture.getUrl(), pictureElem.getSourcePath(), false);
                }
            }
        });
        // The resend listener is always attached, but the icon only shows for status 3.
        ivResendFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                if (replyListener != null) {
                    replyListener.onResend(messageObj);
                }
            }
        });
    }


    /**
     * 绑定消息列表数据
     */
    @Override
    protected void bindItem(BaseViewHolder holder, final int position, final Message messageObj) {
        // A null message binds nothing, not even the time header.
        if (null != messageObj) {

            // Each row goes to exactly one bind method chosen by the holder's view type, then
            // falls through to bindTimeDivider.
            if (holder.getItemViewType() == TYPE_TEXT_RIGHT) {
                bindRightText(holder, messageObj);
            } else if (holder.getItemViewType() == TYPE_TEXT_LEFT) {
                bindLeftText(holder, messageObj);
            } else if (holder.getItemViewType() == TYPE_IMAGE_RIGHT) {
                bindRightImage(holder, messageObj);
            } else if (holder.getItemViewType() == TYPE_IMAGE_LEFT) {
                // The withdraw branch only looks up tv_open_message and sets nothing on it.
                bindLeftImage(holder, messageObj);
            } else if (holder.getItemViewType() == TYPE_WITHDRAW) {
                //撤回消息
                TextView tvContent = holder.findView(R.id.tv_open_message);
            } else if (holder.getItemViewType() == TYPE_LEFT_FILE) {
                //文件消息
                bindLeftFile(holder, messageObj);
            } else if (TYPE_H5_CARD == holder.getItemViewType()) {
                //h5
                bindH5Card(holder, messageObj);
            } else if (TYPE_ORDER_CONSULT_RIGHT == holder.getItemViewType()) {
                //订单卡片
                bindOrderConsultRight(holder, messageObj);
            } else if (TYPE_NOT_SUPPORTED_CARD == holder.getItemViewType()) {
                //未知消息类型
                bindNotSupported(holder, messageObj);
            } else if (TYPE_BOTTOM_SPACE == holder.getItemViewType()) {
                //空白占位
                bindBottomSpace(holder, messageObj);
                // The spacer returns here so that it never gets a time header.
                return;
            } else if (TYPE_LOW_VERSION_RIGHT == holder.getItemViewType()) {
                //低版本右类型
                bindLowVersionRight(holder, messageObj);
            } else if (TYPE_LOW_VERSION_LEFT == holder.getItemViewType()) {
                //低版本左类型
                bindLowVersionLeft(holder, messageObj);
            } else if (TYPE_RECHARGE_CARD == holder.getItemViewType()) {
                //充值卡片消息
                bindRechargeCardMessage(holder, messageObj);
            } else if (TYPE_MESSAGE_LEFT_ALT == holder.getItemViewType()) {
                //带有小提示的文字消息
                bindCustomerTip(holder, messageObj);
            }

            // Runs after the content bind for every type except the spacer, TYPE_UNKNOWN included.
            bindTimeDivider(holder, messageObj);
        }
    }

    /**
     * 不支持的卡片类型
     */
    private void bindNotSupported(BaseViewHolder holder, Message messageObj) {

    }


    /**
     * 左侧文字消息
     */
    public void bindLeftText(BaseViewHolder holder, Message messageObj) {
        // Binds a received text row. It first hides the reply, divider and order views left from a
        // recycled bind. For JSON object content it parses a QuoteElem and shows a quoted image, a
        // quoted order card, or a quoted text with a name line, then the reply text. Plain content
        // is rendered with link spans. Name, label and avatar are set last.
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        TextView tvReplyMessage = holder.findView(R.id.tv_open_message_reply);
        TextView tvContent = holder.findView(R.id.tv_open_message);
        ImageView tvReplyImage = holder.findView(R.id.iv_open_reply_img);

        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明
        TextView tvCustomName = holder.findView(R.id.tv_customer_name);

        View llOrderConsultLayout = holder.findView(R.id.ll_order_consult_card);
        View viewLine = holder.findView(R.id.view_line);
        View layoutOpenMessage = holder.findView(R.id.layout_open_message);

        // These four views are hidden on every bind, so only the branch below that needs one shows
        // it again.
        tvReplyMessage.setVisibility(View.GONE);
        tvReplyImage.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        llOrderConsultLayout.setVisibility(View.GONE);
        // The brace checks run before isJsonString so that ordinary text skips both fastjson
        // parses; JSON arrays fail the check and are shown as plain text.
        if (null != messageObj && null != messageObj.getContent() && messageObj.getContent().startsWith("{") && messageObj.getContent().endsWith("}") && isJsonString(messageObj.getContent())) {
            //message.getContent不是普通的字符串消息
            QuoteElem quoteElem = com.alibaba.fastjson.JSON.parseObject(messageObj.getContent(), QuoteElem.class);
            //如果有回复的消息
            QuoteElem.QuoteMessageBean quoteMessage = quoteElem.getQuoteMessage();
            // A JSON object without a quoted message is shown raw in the else branch below.
            if (quoteMessage != null) {
                //有图片消息，获取url路径
                if (quoteElem.getQuoteMessage().getContentType() == 102) {
                    // Quoted images use the default bubble background.
                    layoutOpenMessage.setBackgroundResource(R.mipmap.open_im_message_other);

                    tvReplyImage.setVisibility(View.VISIBLE);

                    QuoteElem.QuoteMessageBean.PictureElemBean pictureElem = quoteMessage.getPictureElem();
                    if (pictureElem != null) {
                        QuoteElem.QuoteMessageBean.PictureElemBean.SnapshotPictureBean snapshotPicture = pictureElem.getSnapshotPicture();
                        if (snapshotPicture != null) {
                            Glide.with(tvReplyImage).load(snapshotPicture.getUrl()).into(tvReplyImage);
                        }
                    }

                    // The width comparison is posted so that it runs after layout, when measured
                    // widths reflect this bind's text and not the recycled row's.
                    tvReplyImage.post(new Runnable() {
                        @Override
                        public void run() {
                            // The divider's LayoutParams are changed in place and set back to make
                            // RelativeLayout apply them.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
                            //判断引用图片消息和文字 谁的长度比较长
                            int messageWidth = tvContent.getMeasuredWidth();
                            int replyMessageWidth = tvReplyMessage.getMeasuredWidth();
                            // The divider lines up with the right edge of whichever is wider,
                            // message text or quoted content; addRule on ALIGN_RIGHT replaces any
                            // anchor left from a previous bind.
                            if (messageWidth > replyMessageWidth) {
                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_open_message);
                            } else {
                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_open_reply_img);
                            }
                            viewLine.setLayoutParams(layoutParams);
                        }
                    });
                } else {
                    // A quoted custom message (110) with extension "2" is an order card; any other
                    // extension gets only a name line.
                    if (quoteElem.getQuoteMessage().getContentType() == 110) {
                        // The quoted message's custom element is dereferenced without a null
                        // check.
                        if ("2".equals(quoteElem.getQuoteMessage().getCustomElem().getExtension())) {
                            String content = quoteElem.getQuoteMessage().getCustomElem().getData();

                            // The order card is shown inside the bubble, and the background
                            // becomes white_round_3dp tinted color_FFD68D.
                            llOrderConsultLayout.setVisibility(View.VISIBLE);
                            // bindTradeCard fills the card from the quoted custom data, so this
                            // layout must contain the order-card view ids.
                            layoutOpenMessage.setBackground(DrawableUtil.tintDrawable(context, R.drawable.white_round_3dp, R.color.color_FFD68D));
                            bindTradeCard(holder, content);
                        } else {
                            // Any other custom extension shows just a name line above the reply.
                            layoutOpenMessage.setBackgroundResource(R.mipmap.open_im_message_other);
                            tvReplyMessage.setVisibility(View.VISIBLE);

                            // The divider gets the same alignment as for images, but measured
                            // right away instead of after a post.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
                            // UNSPECIFIED specs measure each view at its natural, unwrapped width,
                            // synchronously, so the comparison does not wait for layout.
                            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            // Measured here, tvReplyMessage may still hold the previous bind's
                            // text, since it is set only further down.
                            tvContent.measure(w, h);
                            tvReplyMessage.measure(w, h);

                            //判断引用图片消息和文字 谁的长度比较长
                            int messageWidth = tvContent.getMeasuredWidth();
                            int replyMessageWidth = tvReplyMessage.getMeasuredWidth();
                            if (messageWidth > replyMessageWidth) {
                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_open_message);
                            } else {
                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_open_message_reply);
                            }
                            viewLine.setLayoutParams(layoutParams);
                            viewLine.setVisibility(View.VISIBLE);

                            //回复消息类型
                            if (quoteElem.getQuoteMessage().getSendID().equals(messageObj.getSendID())) {
                                // When the quoted message came from the same sender as this one,
                                // the quote's sender nickname is shown on its own line.
                                MoonUtil.identifyRecentVHFaceExpressionAndTags(context, tvReplyMessage, quoteElem.getQuoteMessage().getSenderNickname() + "\n", -1, 0.45f);
                            } else {
                                // Otherwise the current user's nickname from UserDao is shown, or
                                // nothing when there is no user or the name is empty.
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                String name = userInfo == null ? "" : userInfo.getNickName();
                                MoonUtil.identifyRecentVHFaceExpressionAndTags(context, tvReplyMessage, (StringUtils.isEmpty(name) ? "" : name + "\n") + "", -1, 0.45f);
                            }
                        }
                    } else {
                        // Quoted types other than 102 and 110 get the name and quoted content in
                        // tvReplyMessage.
                        layoutOpenMessage.setBackgroundResource(R.mipmap.open_im_message_other);
                        tvReplyMessage.setVisibility(View.VISIBLE);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        tvContent.measure(w, h);
                        tvReplyMessage.measure(w, h);

                        //判断引用图片消息和文字 谁的长度比较长
                        int messageWidth = tvContent.getMeasuredWidth();
                        int replyMessageWidth = tvReplyMessage.getMeasuredWidth();
                        if (messageWidth > replyMessageWidth) {
                            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_open_message);
                        } else {
                            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_open_message_reply);
                        }
                        viewLine.setLayoutParams(layoutParams);
                        viewLine.setVisibility(View.VISIBLE);

                        // The quoted text is appended after the name line, e.g. a name N and text
                        // "ok" give "N\nok".
                        String replyContent = quoteElem.getQuoteMessage().getContent();
                        //回复消息类型
                        if (quoteElem.getQuoteMessage().getSendID().equals(messageObj.getSendID())) {
                            // Same sender choice as the custom branch, but with the quoted content
                            // added after the newline.
                            MoonUtil.identifyRecentVHFaceExpressionAndTags(context, tvReplyMessage, quoteElem.getQuoteMessage().getSenderNickname() + "\n" + replyContent, -1, 0.45f);
                        } else {
                            // An empty current-user name removes the name line, leaving just the
                            // quoted content.
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            String name = userInfo == null ? "" : userInfo.getNickName();
                            MoonUtil.identifyRecentVHFaceExpressionAndTags(context, tvReplyMessage, (StringUtils.isEmpty(name) ? "" : name + "\n") + replyContent, -1, 0.45f);
                        }
                    }
                }
                // The reply body comes from quoteElem.getText() and is rendered with the variant
                // that takes no link listener, so links here do not open WebActivity.
                MoonUtil.identifyRecentVHFaceExpressionAndTags(context, tvContent, quoteElem.getText(), -1, 0.45f);
            } else {
                //当前消息
                layoutOpenMessage.setBackgroundResource(R.mipmap.open_im_message_other);
                // A JSON object without a quote is shown as its raw string, with link spans.
                MoonUtil.identifyOpenIMContent(context, tvContent, messageObj.getContent(),
                        -1, 0.45f, tagSpanListener, tvContent.getContext().getResources().getColor(R.color.color_557FFF));
            }
        } else {
            // Plain text goes through identifyOpenIMContent, so links open through
            // tagSpanListener.
            layoutOpenMessage.setBackgroundResource(R.mipmap.open_im_message_other);
            MoonUtil.identifyOpenIMContent(context, tvContent, messageObj.getContent(),
                    -1, 0.45f, tagSpanListener, tvContent.getContext().getResources().getColor(R.color.color_557FFF));
        }


        // Name falls back to "servicedesk" when the nickname is missing.
        if (messageObj != null) {
            tvCustomName.setText(NumberUtils2.valueOrDefault(messageObj.getSenderNickname(), "servicedesk"));
        }

        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }

        // This row uses icon_im_customer_service_head as placeholder, unlike the other left rows.
        Glide.with(context)
                .asBitmap()
                .load(csImage)
                .circleCrop()
                .placeholder(R.mipmap.icon_im_customer_service_head)
                .into(ivUserHead);
        ivUserHead.setOnClickListener(view -> onLeftTextHeadClick(view));
    }

    //客服备注类型
    public void bindCustomerTip(BaseViewHolder holder, Message messageObj) {
        // Binds a text row with a hint: hides the reply, divider and order views, parses a
        // ProductEntity from the custom data, and sets name, label and avatar. The custom element
        // is dereferenced directly, so the message must carry one.
        ImageView ivUserHead = (ImageView) holder.findView(R.id.iv_open_message_head);
        TextView tvReplyMessage = holder.findView(R.id.tv_open_message_reply);
        TextView tvContent = holder.findView(R.id.tv_open_message);
        ImageView tvReplyImage = holder.findView(R.id.iv_open_reply_img);

        LinearLayout llCustomTip = (LinearLayout) holder.findView(R.id.ll_custom_tip);  //客服备注信息
        ImageView ivCustomTipIcon = (ImageView) holder.findView(R.id.iv_customer_clab_tip);  //客服备注信息图标
        TextView tvCustomTip = (TextView) holder.findView(R.id.tv_customer_clab_tip);  //客服备注信息说明
        TextView tvCustomName = holder.findView(R.id.tv_customer_name);

        View llOrderConsultLayout = holder.findView(R.id.ll_order_consult_card);
        View viewLine = holder.findView(R.id.view_line);
        View layoutOpenMessage = holder.findView(R.id.layout_open_message);

        // TYPE_MESSAGE_LEFT_ALT shares item_open_message_left, so these are the same views that
        // bindLeftText resets.
        tvReplyMessage.setVisibility(View.GONE);
        tvReplyImage.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        llOrderConsultLayout.setVisibility(View.GONE);

        // Parsing assumes getCustomElem() is non-null.
        ProductEntity productEntity = JsonUtils.fromJson(messageObj.getCustomElem().getData(), ProductEntity.class);

        tvCustomName.setText(NumberUtils2.valueOrDefault(messageObj.getSenderNickname(), "servicedesk"));

        if (openImObj != null) {
            if (!StringUtils.isEmpty(openImObj.getClab()) && !StringUtils.isEmpty(openImObj.getClabIcon())) {
                llCustomTip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithDefaultOptions(ivCustomTipIcon.getContext(), openImObj.getClabIcon(), ivCustomTipIcon);
                tvCustomTip.setText(openImObj.getClab());
            } else {
                llCustomTip.setVisibility(View.GONE);
            }
        } else {
            llCustomTip.setVisibility(View.GONE);
        }

        // csImage is loaded without an empty check.
        Glide.with(context)
                .asBitmap()
                .load(csImage)
                .circleCrop()
                .placeholder(R.mipmap.open_im_head_customer)
                .into(ivUserHead);
        ivUserHead.setOnClickListener(view -> onCustomerTipHeadClick(view));
    }


    /**
     * h5头像点击事件
     *
     * @param view 当前View
     */
    private void onH5HeadClick(View view) {
        // Opens the manager profile only when the host is OpenImChatMessageAct; inside
        // OpenImChatMessageDialogAct the tap does nothing.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }

    /**
     * 充值卡片点击头像
     */
    private void onRechargeHeadClick(View view) {
        // Same rule as the banner avatar: only an OpenImChatMessageAct host reacts.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }

    /**
     * 文件消息头像点击事件
     *
     * @param view 当前View
     */
    private void onFileHeadClick(View view) {
        // Same host check as the other avatar handlers.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }


    /**
     * 图片消息头像点击事件
     *
     * @param view 当前View
     */
    private void onImageHeadClick(View view) {
        // Same host check as the other avatar handlers.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }


    /**
     * 左侧文字消息头像点击事件
     *
     * @param view 当前View
     */
    private void onLeftTextHeadClick(View view) {
        // Same host check as the other avatar handlers.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }

    //客服备注类型头像点击
    private void onCustomerTipHeadClick(View view) {
        // Same host check as the other avatar handlers.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }


    /**
     * 低版本左类型头像点击事件
     *
     * @param view 当前View
     */
    private void onCustomerHeadClick(View view) {
        // Same host check as the other avatar handlers.
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).onManagerProfileClick();
        }
    }

    /**
     * Handles a tap on an order card: the tap is always tracked; then behaviour depends on order
     * status and type. Status 4 with source data uses that data locally, and status 3 fetches
     * order detail from the server; other statuses do nothing more.
     */
    private void onOrderCardClick(OpenImOrder orderObj, View view) {
        // The tap is tracked before any status checks, so every tap is counted.
        EventTracker.track(view.getContext(), "order_send_out_card_click");
        // Status 4 needs non-empty source data; option orders (type 3) parse it into OptionOrder2
        // and track the detail event without a request.
        if (!StringUtils.isEmpty(orderObj.getSrcData()) && orderObj.getOrderStatus() == 4) {
            if (orderObj.getOrderType() == 3) {
                OptionOrder2 optionOrder2 = JsonUtils.fromJson(orderObj.getSrcData(), OptionOrder2.class);
                EventTracker.track(view.getContext(), "order_send_detail_layer_show");
            }
        } else if (orderObj.getOrderStatus() == 3) {
            // For status 3, option orders send the key "id" and other orders send "orderId" to the
            // same detail endpoint.
            if (orderObj.getOrderType() == 3) {
                // The parameter map holds just the order id under the key the endpoint expects for
                // this order type.
                HashMap<String, String> parms = new HashMap<>();
                parms.put("id", orderObj.getOrderID());
                // The callback tracks the detail event only on a successful response with data.
                HttpHelper.enqueueWithParams("/app/option/exchange/trade/history/detail", parms, new JsonCallback<OptionOrder2>() {
                    // Returning true makes onResult run on the main thread, where the view's
                    // context is used.
                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }

                    @Override
                    public void onResult(HttpResponse<OptionOrder2> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            OptionOrder2 optionOrder2 = response.getData();
                            EventTracker.track(view.getContext(), "order_send_detail_layer_show");
                        }
                    }
                });
            } else {
                // Non-option orders use the "orderId" key and a TradeOrder callback.
                HashMap<String, String> parms = new HashMap<>();
                parms.put("orderId", orderObj.getOrderID());
                // This callback's onResult takes no action on the response.
                HttpHelper.enqueueWithParams("/app/option/exchange/trade/history/detail", parms, new JsonCallback<TradeOrder>() {
                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }

                    @Override
                    public void onResult(HttpResponse<TradeOrder> response) {
                    }
                });
            }
        }
    }

    /**
     * Both hosts receive the card with false as the second argument; other hosts get only the
     * tracking event.
     */
    private void onRechargeOneClick(RechargeCardEntity cardInfo, View view) {
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).handleRechargeCard(cardInfo, false);
        } else if (context instanceof OpenImChatMessageDialogAct) {
            ((OpenImChatMessageDialogAct) context).openCardDeposit(cardInfo, false);
        }

        // Tracking runs whatever the host is.
        EventTracker.track(context,"im_chat_deposit_type_click");
    }

    /**
     * The same dispatch as the first button, for the style-2 card's button.
     */
    private void onRechargeTwoClick(RechargeCardEntity cardInfo, View view) {
        if (context instanceof OpenImChatMessageAct) {
            ((OpenImChatMessageAct) context).handleRechargeCard(cardInfo, false);
        } else if (context instanceof OpenImChatMessageDialogAct) {
            ((OpenImChatMessageDialogAct) context).openCardDeposit(cardInfo, false);
        }

        EventTracker.track(context,"im_chat_deposit_type_click");
    }


    /**
     * 判断哪个模板id相同，如果不相同就用默认的
     */
    private RechargeCardEntity findMatchingRecharge(RechargeCardEntity cardInfoObj) {

        // An empty or null template list returns the parsed card unchanged.
        if (ListUtils.isNotEmpty(rechargeActivityList)) { //有可用模板

            // 遍历活动列表，查找第一个匹配的项
            for (RechargeCardEntity act : rechargeActivityList) {
                // A null card is checked inside the loop, so it is returned as null.
                if (cardInfoObj != null) {
                    // The first template with an equal id wins; e.g. template ids [A, B] and card
                    // id B return the B template object. Template ids must be non-null for equals
                    // to be called.
                    if (act.getId().equals(cardInfoObj.getId())) {
                        cardInfoObj = act;
                        break;
                    }
                }
            }
        }
        // Returns either a template object from the list or the card that was passed in.
        return cardInfoObj;
    }

    /**
     * 底部空白占位
     */
    private void bindBottomSpace(BaseViewHolder holder, Message data) {

    }

    /**
     * Classifies each position. Content type -1 is the spacer. Then status 4 or an empty myUid
     * gives TYPE_UNKNOWN. Own messages become right text, right image, order consult or the right
     * fallback; received ones become left text, left image, withdraw, banner, recharge card or the
     * left fallback. Custom types are confirmed by parsing their JSON.
     */
    @Override
    public int getItemViewType(int position) {
        // An out-of-range position falls through to TYPE_UNKNOWN.
        if (ListUtils.isValidIndex(getData(), position)) {
            Message message = getData().get(position);
            // The -1 check runs before the sender and status checks, so a spacer row is recognised
            // even with an empty myUid.
            if ((message != null && message.getContentType() == -1)) {
                return TYPE_BOTTOM_SPACE;
            } else if ((message != null && message.getStatus() != 4) && !StringUtils.isEmpty(myUid)) {
                // A null sender id counts as received, since equals returns false.
                if (myUid.equals(message.getSendID())) {
                    // 发送消息
                    if (101 == message.getContentType() || 114 == message.getContentType()) {
                        // Types 101 and 114 share a row, and bindRightText tells plain text from
                        // quotes.
                        return TYPE_TEXT_RIGHT;
                    } else if (102 == message.getContentType()) {
                        return TYPE_IMAGE_RIGHT;
                    } else if (110 == message.getContentType()) {
                        // A custom message without its element cannot be bound, so it becomes
                        // TYPE_UNKNOWN.
                        if (message.getCustomElem() == null) {
                            return TYPE_UNKNOWN;
                        }
                        // Only extension "2" with parseable order JSON gets the order card; any
                        // other extension gets the fallback row.
                        if ("2".equals(message.getCustomElem().getExtension())) {
                            String content = message.getCustomElem().getData();
                            try {
                                // Parsing here, in addition to bind, keeps invalid order JSON from
                                // reaching bindTradeCard with this layout.
                                OpenImOrder orderObj = JsonUtils.fromJson(content, OpenImOrder.class);
                                if (orderObj != null) {
                                    return TYPE_ORDER_CONSULT_RIGHT;
                                } else {
                                    return TYPE_UNKNOWN;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return TYPE_UNKNOWN;
                            }
                        }
                        // A custom message from the user with another extension shows the fallback
                        // text.
                        return TYPE_LOW_VERSION_RIGHT;
                    } else {
                        // Any other own content type also shows the fallback text.
                        return TYPE_LOW_VERSION_RIGHT;
                    }
                } else if (!myUid.equals(message.getSendID())) {
                    // 接收消息
                    if (101 == message.getContentType() || 114 == message.getContentType()) {
                        // Received 101 and 114 both use the left text row, which works out quotes
                        // itself.
                        return TYPE_TEXT_LEFT;
                    } else if (102 == message.getContentType()) {
                        return TYPE_IMAGE_LEFT;
                    } else if (111 == message.getContentType()) {
                        // Type 111 maps to the withdraw layout.
                        return TYPE_WITHDRAW;
                    } else if (110 == message.getContentType()) {
                        // As on the right side, a missing custom element gives TYPE_UNKNOWN.
                        if (message.getCustomElem() == null) {
                            return TYPE_UNKNOWN;
                        }
                        // Extension "1" becomes a banner card when its JSON parses; if it parses
                        // to null, control reaches the second banner check below.
                        if ("1".equals(message.getCustomElem().getExtension())) {
                            //客服发送的banner消息
                            String content = message.getCustomElem().getData();
                            try {
                                BannerEntity banner = null;
                                banner = JsonUtils.fromJson(content, BannerEntity.class);
                                if (banner != null) {
                                    return TYPE_H5_CARD;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("3".equals(message.getCustomElem().getExtension())) { //充值活动方案
                            // Extension "3" becomes a recharge card when its JSON parses to a
                            // non-null entity.
                            String content = message.getCustomElem().getData();
                            try {
                                // An exception here is only logged and falls through to the banner
                                // check below.
                                RechargeCardEntity cardInfoObj = JsonUtils.fromJson(content, RechargeCardEntity.class);
                                if (cardInfoObj != null) {
                                    return TYPE_RECHARGE_CARD;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other extension, a null one included, shows the left fallback
                            // text.
                            return TYPE_LOW_VERSION_LEFT;
                        }
                        // Reached only for extensions "1" or "3" whose first parse gave null or
                        // threw; the data is parsed again as a banner.
                        String content = message.getCustomElem().getData();
                        try {
                            BannerEntity banner = JsonUtils.fromJson(content, BannerEntity.class);
                            if (banner != null) {
                                // The second parse accepts only banners whose type is 1.
                                if (1 == banner.getType()) {
                                    //客服发送的banner消息
                                    return TYPE_H5_CARD;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Extension "1" or "3" data that passes no check becomes TYPE_UNKNOWN and
                        // gets the generic layout.
                        return TYPE_UNKNOWN;
                    } else {
                        // Other received content types show the left fallback text.
                        return TYPE_LOW_VERSION_LEFT;
                    }
                }
            }
        }
        // Reached for invalid positions, null messages, status-4 messages or an empty myUid.
        return TYPE_UNKNOWN;
    }

    /**
     * 清除文本选择状态
     */
    public void clearSelection() {
        // The helper is created lazily in getItemLayoutId, so before any row is created this has
        // no effect and leaves replyMessage unchanged.
        if (selectHelper != null) {
            selectHelper.clearHighlight();
            selectHelper.dismissAll();
            replyMessage = null;
        }
    }

    /**
     * Maps view types to layouts and, on the first call, creates the shared TextSelectHelper with
     * its action listener.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        // Creating the helper here means it exists once any row has been built; clearSelection and
        // tagSpanListener treat null as no selection.
        if (selectHelper == null) {
            selectHelper = new TextSelectHelper();
            // The copy action works through bindText and the reply action through onReply;
            // onDownload and onCopy do nothing.
            selectHelper.setSelectActionListener(new MessageSelectListener() {
                @Override
                public void bindText(TextView textView, CharSequence selectedText) {
                    // Copies only when both the view and a non-empty selection exist, then clears
                    // replyMessage, so a copy never leaves a reply pending.
                    if (textView != null && !TextUtils.isEmpty(selectedText)) {
                        TextHelper.copyToClipboard(textView, selectedText.toString());
                    }
                    // replyMessage is cleared even when nothing was copied.
                    replyMessage = null;

                    EventTracker.track(context, "click_copy_word_im");
                }

                @Override
                public void onReply(CharSequence selectedText) {
                    // Forwarding needs both a listener and a pending replyMessage; tracking fires
                    // only when the reply is forwarded.
                    if (replyListener != null && replyMessage != null) {
                        replyListener.onReply(replyMessage);


                        EventTracker.track(context, "click_reply_word_im");
                    }
                }

                @Override
                public void onDownload(CharSequence selectedText) {
                }

                @Override
                public void onCopy(CharSequence selectedText) {
                }
            });
        }

        // Each type maps to exactly one layout; bindItem relies on the view ids in that layout.
        if (viewType == TYPE_TEXT_RIGHT) {
            return R.layout.item_open_message_right;
        } else if (viewType == TYPE_TEXT_LEFT) {
            return R.layout.item_open_message_left;
        } else if (viewType == TYPE_IMAGE_RIGHT) {
            return R.layout.item_open_image_right;
        } else if (viewType == TYPE_WITHDRAW) {
            return R.layout.item_open_message_withdraw;
        } else if (viewType == TYPE_LEFT_FILE) {
            return R.layout.item_open_left_file;
        } else if (viewType == TYPE_IMAGE_LEFT) {
            return R.layout.item_open_image_left;
        } else if (viewType == TYPE_H5_CARD) {
            return R.layout.item_open_card_h5;
        } else if (viewType == TYPE_NOT_SUPPORTED_CARD) {
            return R.layout.item_open_card_not_supported;
        } else if (viewType == TYPE_ORDER_CONSULT_RIGHT) {
            return R.layout.item_open_order_consult_right;
        } else if (viewType == TYPE_BOTTOM_SPACE) {
            return R.layout.item_open_bottom_space;
        } else if (viewType == TYPE_LOW_VERSION_RIGHT) {
            return R.layout.item_open_low_version_right;
        } else if (viewType == TYPE_LOW_VERSION_LEFT) {
            return R.layout.item_open_low_version_left;
        } else if (viewType == TYPE_RECHARGE_CARD) {
            return R.layout.item_open_card_recharge;
        } else if (viewType == TYPE_MESSAGE_LEFT_ALT) {
            // The hinted text type reuses the left text layout, so bindCustomerTip finds the same
            // view ids as bindLeftText.
            return R.layout.item_open_message_left;
        } else {
            // TYPE_UNKNOWN and any unlisted value use item_open_type_other.
            return R.layout.item_open_type_other;
        }
    }


    /**
     * Sets the countdown helper used by recharge cards; it should be called before such cards
     * bind.
     */
    public void setCountDownTask(CountDownHelper countDownHelper) {
        // The field is replaced only when TimerUtil.isSame reports a different helper.
        if (!TimerUtil.isSame(countDownTask, countDownHelper)) {
            countDownTask = countDownHelper;
        }
    }

    /**
     * Does not refresh rows; only rows bound afterwards load the new avatar.
     */
    public void setCsImage(String csImage) {
        this.csImage = csImage;
    }

    /**
     * Passing null turns off both reply and resend handling.
     */
    public void setReplyListener(MessageReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Callbacks to the chat screen for user actions on message rows.
     */
    public interface MessageReplyListener {
        /**
         * Called with replyMessage from the selection reply action; onResend is called from the
         * failure icon on right text and image rows.
         */
        void onReply(Message replyMessage); // 回复消息

        void onResend(Message message); // 重新发送消息

        void onMessageAction(Message message);
    }

    /**
     * Reports whether fastjson can parse the string as a JSON object or a JSON array; empty input
     * returns false. E.g. "{\"a\":1}" passes as an object, "[1]" passes as an array, and "hi"
     * fails both parses, so the result is false.
     */
    public static boolean isJsonString(String message) {
        // Empty input returns before any parsing.
        if (StringUtils.isEmpty(message)) {
            return false;
        }
        boolean isJsonObj = true;
        // A failure to parse as an object is caught, and the array parse is still tried.
        try {
            // 尝试解析为JSON对象
            JSON.parseObject(message);
        } catch (Exception e) {
            isJsonObj = false;
        }

        boolean isJsonArr = true;
        // Both parses always run, even when the object parse already succeeded.
        try {
            // 尝试解析为JSON数组
            JSON.parseArray(message);
        } catch (Exception e) {
            isJsonArr = false;
        }

        // A string counts as JSON when either parse succeeded.
        return isJsonObj || isJsonArr;
    }
}
