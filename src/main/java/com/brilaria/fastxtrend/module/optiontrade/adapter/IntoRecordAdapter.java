/*
 * Binds deposit records. Each RechargeOrder shows its signed amount with its source label, the
 * date, a colored status and an optional reward line. For status 1 it also shows a pay entry,
 * fires tracking events, and can show a countdown and an HTML tip. Tapping a status 1 row posts a
 * RechargeEvent carrying the order on the default EventBus; tapping any other row opens a detail
 * dialog picked by rechargeType. Countdown timers are kept in the countdown view's tag, so a
 * recycled row can cancel the timer left by its previous item before starting its own.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.utils.FundDetailDialog;
import com.brilaria.fastxtrend.module.me.utils.FundReverseDetailDialog;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import callback.TradeTypeListener;

/**
 * 账户记录 - 入金 adapter
 */
public class IntoRecordAdapter extends BaseListAdapter<RechargeOrder, BaseViewHolder> {

    public IntoRecordAdapter(List<RechargeOrder> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_real_account_into_record;
    }

    private TradeTypeListener callBack;

    @Override
    protected void bindItem(BaseViewHolder holder, int position, final RechargeOrder obj) {
        LinearLayout ll_child_root = (LinearLayout) holder.findView(R.id.ll_child_root);
        TextView tv_money_amount = (TextView) holder.findView(R.id.tv_money_amount);
        TextView tv_money_date = (TextView) holder.findView(R.id.tv_money_date);
        View rl_record_deposit = holder.findView(R.id.rl_record_deposit);
        TextView tv_record_deposit = (TextView) holder.findView(R.id.tv_record_deposit);
        ImageView iv_record_deposit_red_point = (ImageView) holder.findView(R.id.iv_record_deposit_red_point);
        TextView tv_record_status = (TextView) holder.findView(R.id.tv_record_status);
        TextView tv_reward = (TextView) holder.findView(R.id.tv_reward);
        /// Tip。用html处理，支持自定义属性标签
        TextView tv_banner_text = (TextView) holder.findView(R.id.tv_banner_text);
        TextView tv_count_time = (TextView) holder.findView(R.id.tv_count_time);
        View view_spilt = holder.findView(R.id.view_spilt);
        String amount;
        // The amount reads plus, a space, the symbol, then the value with trailing zeros stripped
        // and localized; a null symbol becomes empty. A non-empty source description is added
        // after two spaces, in parentheses.
        amount = "+ " + StringUtils.nullToEmpty(obj.getSymbol()) + NumberUtils.formatLocalized(NumberUtils.stripTrailingZeros(obj.getAmount()));
        String sourceKey = TextUtils.isEmpty(obj.getSourceKeyDesc()) ? "" : "  (" + StringUtils.nullToEmpty(obj.getSourceKeyDesc()) + ")";
        tv_money_amount.setText(amount + sourceKey);
        tv_money_date.setText(TimeUtils.formatDate(context, obj.getCreateTime()));
        // The reward is hidden first so a recycled holder never keeps a previous item's reward; it
        // is shown again only when sendAmount is non-empty.
        tv_reward.setVisibility(View.GONE);
        // Statuses 3 and 11 draw the status text red; all others, 2 included, draw it white.
        if ("3".equals(obj.getStatus()) || "11".equals(obj.getStatus())) {
            tv_record_status.setTextColor(context.getResources().getColor(R.color.color_FF4164));
        } else if ("2".equals(obj.getStatus())) {
            tv_record_status.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            //其他状态
            tv_record_status.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (!StringUtils.isEmpty(obj.getSendAmount())) {
            tv_reward.setVisibility(View.VISIBLE);
            String reward = "+ " + StringUtils.nullToEmpty(obj.getSymbol()) + NumberUtils.formatLocalized(obj.getSendAmount());
            tv_reward.setText(reward);
        }
        // Status 1 replaces the status label with the pay entry and the red dot. The show events
        // fire on every bind, so a row scrolled back into view is counted again.
        if ("1".equals(obj.getStatus())) {
            //去支付
            rl_record_deposit.setVisibility(View.VISIBLE);
            tv_record_status.setVisibility(View.GONE);
            iv_record_deposit_red_point.setVisibility(View.VISIBLE);
            if (obj.getActivityType() == 1) {
                EventTracker.track(MyApplication.instance,"buying_gift_show");
            }
            if (StringUtils.isNotEmpty(obj.getTipContent())) {
                EventTracker.track(MyApplication.instance,"depositing_gift_show");
            } else {
                EventTracker.track(MyApplication.instance,"depositing_no_gift_show");
            }
            EventTracker.track(MyApplication.instance,"r_transfer_in_unpaid_show");
        } else {
            tv_record_status.setText(obj.getStatusDesc());
            //其他状态
            rl_record_deposit.setVisibility(View.GONE);
            iv_record_deposit_red_point.setVisibility(View.GONE);
            tv_record_status.setVisibility(View.VISIBLE);
        }
        ll_child_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Uses the same status test as at bind time. Status 1 passes the order to whatever
                // handles a RechargeEvent of type 1. Other statuses open FundReverseDetailDialog
                // for rechargeType 99 and FundDetailDialog otherwise, which needs context to be a
                // BaseActivity.
                if ("1".equals(obj.getStatus())) {
                    //去支付
                    EventBus.getDefault().post(new RechargeEvent().setType(1).setSelectRechargeRecordObj(obj));
                    EventTracker.track(MyApplication.instance,"r_transfer_in_unpaid_click");
                    if (obj.getActivityType() == 1) {
                        EventTracker.track(MyApplication.instance,"buying_gift_show");
                    }
                    if (StringUtils.isNotEmpty(obj.getTipContent())) {
                        EventTracker.track(MyApplication.instance,"depositing_gift_click");
                    } else {
                        EventTracker.track(MyApplication.instance,"depositing_no_gift_click");
                    }
                } else if(obj.getRechargeType() == 99) { //冲正
                    new FundReverseDetailDialog((BaseActivity) context, obj);
                }else{     //充值
                    new FundDetailDialog((BaseActivity) context, obj);
                }
                EventTracker.track(MyApplication.instance,"r_transfer_in_date_click");
            }
        });
        // 待支付订单显示倒计时
        tv_count_time.setVisibility(View.GONE);
        tv_banner_text.setVisibility(View.GONE);
        // The tag holds the timer started when this view last showed a pending order; cancelling
        // it stops that timer from writing into the row now bound to a different item.
        if (tv_count_time.getTag() != null && tv_count_time.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) tv_count_time.getTag()).cancel();
        }
        if ("1".equals(obj.getStatus())) {
            // expireTime is parsed as a long, with 0 for missing or bad input. Values under 1000
            // start no timer, so a zero or nearly expired order shows no countdown.
            long second = NumberUtils2.parseLong(obj.getExpireTime(), 0);
            if (second >= 1000) {
                tv_count_time.setVisibility(View.VISIBLE);
                // The timer uses a step of 1000 and is tied to the top activity, not to the
                // adapter's context.
                TextCountDownTimer timer = new TextCountDownTimer(BaseActivity.getTopActivity(), tv_count_time, second, 1000) {
                    @Override
                    public String formatTick(int seconds) {
                        // The first three parts from TimeUtils.splitDuration are joined with
                        // colons; fewer than three give empty text for that tick.
                        String[] parts = TimeUtils.splitDuration(seconds);
                        if (parts.length >= 3) {
                            return parts[0] + ":" + parts[1] + ":" + parts[2];
                        }
                        return "";
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick writes the remaining millis back into the order, so a rebind
                        // of the row restarts from the time left instead of the original expiry.
                        obj.setExpireTime("" + millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        if (tv_count_time != null) {
                            // When the timer finishes, the countdown and the banner are hidden,
                            // while the pay entry stays visible.
                            tv_count_time.setVisibility(View.GONE);
                        }
                        if (tv_banner_text != null) {
                            tv_banner_text.setVisibility(View.GONE);
                        }
                    }
                });
                timer.setTickColor(R.color.color_FF4164).setFinishColor(R.color.color_FF4164);
                timer.start();
                // Kept on the view so the next bind of this view can cancel it in the check above.
                tv_count_time.setTag(timer);
            }
            if (StringUtils.isNotEmpty(obj.getTipContent())) {
                tv_banner_text.setVisibility(View.VISIBLE);
                tv_banner_text.setText(Html.fromHtml(StringUtils.nullToEmpty(obj.getTipContent()), null, new HtmlSpanTagHandler()));
            } else {
                tv_banner_text.setVisibility(View.GONE);
            }
        }
        // The last row hides its divider; INVISIBLE keeps the divider's space.
        if (position == (getItemCount() - 1)) {
            view_spilt.setVisibility(View.INVISIBLE);
        } else {
            view_spilt.setVisibility(View.VISIBLE);
        }
        MeUtils.Companion.setRecordBackground(ll_child_root, position, getData().size());
    }


    public IntoRecordAdapter setHistoryTabCallBack(TradeTypeListener historyTabCallBack) {
        this.callBack = historyTabCallBack;
        return this;
    }
}
