/*
 * Renders open leverage trade orders, each row showing prices, profit and loss, stop levels, fees,
 * lots and an expandable detail section. setItems and setItemsWithPromptBanner replace the order
 * list and build one OptionalObservable per order ID. onBindViewHolder looks up that observable
 * and registers the row's HoldViewHolder as its subscriber; refresh repaints only the
 * price-dependent fields. Row taps go to a HoldActionListener, while overnight-fee taps open
 * fragments directly in the activity. LoginActivity.plShowType decides whether profit and stop
 * levels come from change-based values or from points.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OvernightFeeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

public class LeverageHoldAdapter extends BaseRecyclerAdapter {

    /**
     * Receives row actions. Every call site checks it for null, so rows still bind and toggle
     * without a listener.
     */
    private HoldActionListener listener;
    BaseActivity activity;
    /**
     * Held directly, not copied: both setItems methods clear and refill this same list, so the
     * list given to the constructor changes with them.
     */
    List<LeverageTradeOrder> orders;

    /**
     * One observable per order ID, filled only by the two setItems methods, and a later order with
     * the same ID replaces the earlier entry. onBindViewHolder expects an entry for every order it
     * binds.
     */
    Map<String, OptionalObservable<LeverageTradeOrder>> observables = new HashMap<>();


    public LeverageHoldAdapter(BaseActivity activity, List<LeverageTradeOrder> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    /**
     * Both stop icons open the order detail with stop set to true and differ only in the tracking
     * event. Tracking runs whether or not a listener is set.
     */
    private void onStopProfitIconClick(final LeverageTradeOrder order, View view) {
        if (listener != null) {
            listener.onDetailClick(order, true);
        }
        EventTracker.track(activity, "hold_tp_icon_click");
    }

    private void onStopLossIconClick(final LeverageTradeOrder order, View view) {
        if (listener != null) {
            listener.onDetailClick(order, true);
        }
        EventTracker.track(activity, "hold_sl_icon_click");
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder v, final int position) {
        if (v instanceof HoldViewHolder) {
            final HoldViewHolder holder = (HoldViewHolder) v;
            // Orders are read by adapter position, so this list must match what getItemCount
            // reports.
            final LeverageTradeOrder order = orders.get(position);
            // Registers this holder with the order's observable before painting. refresh paints
            // the live price fields, and the lines below paint everything else, including the
            // profit and change-point fields again.
            observables.get(order.getOrderId()).register(holder);
            holder.refresh(order);
            // Type 2 shows the sell price with a green icon and type 1 the buy price with a red
            // icon; refresh applies the same type rule to the current price.
            if ("2".equals(order.getType())) {
                holder.typeIcon.setImageResource(R.mipmap.green_triangle_v1);
                holder.currentPrice.setText(order.getSell());
                holder.type.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            } else if ("1".equals(order.getType())) {
                holder.currentPrice.setText(order.getBuy());
                holder.typeIcon.setImageResource(R.mipmap.red_triangle_v1);
                holder.type.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
            }
            // A plShowType of 1 shows the change-based profit; any other value shows the real-time
            // profit. A minus anywhere in the formatted text marks a loss. For example, a
            // formatted -12.50 has its minus replaced by the s2_49 text built from an empty string
            // and the currency symbol, and turns red. Otherwise the value goes into s2_48 with the
            // symbol and is shown green.
            String showProfitAndLoss = NumberUtils.formatLocalized( LoginActivity.plShowType == 1 ? order.getChangeRealTimeProfitLoss() : order.getRealTimeProfitLoss());
            if (showProfitAndLoss.contains("-")) {
                holder.profitAndLoss.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
                String newValue = showProfitAndLoss.replace("-", activity.getResources().getString(R.string.s2_49, "", AppConfig.getInstance().getCurrencySymbol()));
                holder.profitAndLoss.setText(newValue);

            } else {
                holder.profitAndLoss.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                String strValue = activity.getResources().getString(R.string.s2_48, showProfitAndLoss, AppConfig.getInstance().getCurrencySymbol());
                holder.profitAndLoss.setText(strValue);
            }
            // The colour follows the sign in the raw change-point string, while the text shown is
            // its formatted form.
            if (order.getChangePoint().contains("-")) {
                holder.floating.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
            } else {
                holder.floating.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            }
            holder.floating.setText(NumberUtils.formatLocalized(order.getChangePoint()));
            holder.name.setText(order.getProductName());
            holder.stopProfitEdit.setImageResource(R.mipmap.icon_floating_eidt);
            holder.stopLossEdit.setImageResource(R.mipmap.icon_floating_eidt);

            // The expanded state lives on the order rather than the holder, so a recycled view
            // shows the right state for whichever order it binds.
            if (order.isOpen()) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.arrow.setImageResource(R.mipmap.option_up_arrow);
            } else {
                holder.bottomLayout.setVisibility(View.GONE);
                holder.arrow.setImageResource(R.mipmap.option_down_arrow);
            }
            holder.type.setText(order.getTypeName());
            holder.createPrice.setText(order.getCreatePrice());
            // With plShowType 1, stop levels are the stored price strings, each replaced by - -
            // unless isScientificNumber accepts it. Otherwise they are shown as points.
            if (LoginActivity.plShowType == 1) {

                if (NumberUtils.isScientificNumber(order.getStopProfitPrice())) {
                    holder.stopProfitPrice.setText(order.getStopProfitPrice());
                } else {
                    holder.stopProfitPrice.setText("- -");
                }
                if (NumberUtils.isScientificNumber(order.getStopLossPrice())) {
                    holder.stopLossPrice.setText(order.getStopLossPrice());
                } else {
                    holder.stopLossPrice.setText("- -");
                }
            } else {
                // A point value of 0 means no stop and shows - -. Any other value, for example 50,
                // is formatted plain and placed into s2_492.
                if (order.getStopProfitPoint() == 0){
                    holder.stopProfitPrice.setText("- -");
                }else{
                    holder.stopProfitPrice.setText(activity.getString(R.string.s2_492, NumberUtils.formatPlain(order.getStopProfitPoint())));
                }
                if (order.getStopLossPoint() == 0){
                    holder.stopLossPrice.setText("- -");
                }else{
                    holder.stopLossPrice.setText(activity.getString(R.string.s2_492, NumberUtils.formatPlain(order.getStopLossPoint())));
                }
            }


            // The card icon needs both isTest 9 and the e-wallet not being hidden on the option
            // trade main activity.
            if (order.getIsTest() == 9 && !BaseActivity.getOptionTradeMainAct().hideEWallet) {
                holder.cardType.setVisibility(View.VISIBLE);
            } else {
                holder.cardType.setVisibility(View.GONE);
            }
            // Investment and fee are prefixed with the currency symbol with no space; for example,
            // symbol $ and a formatted 100.00 give $100.00.
            holder.investment.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(order.getBuyMoney()));
            holder.fee.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(order.getFee()));
            // The create time is shown as month/day plus 24-hour time with seconds.
            holder.createTime.setText(TimeUtils.formatDate(order.getCreateTime(), "MM/dd HH:mm:ss"));
            holder.orderNumber.setText(order.getOrderNum());

            // Both an empty value and the literal -- count as absent and show --. Otherwise the
            // formatted volume is followed directly by the unit.
            if (!StringUtils.isEmpty(order.getContactVolume()) && !"--".equals(order.getContactVolume())) {
                holder.volume.setText(NumberUtils.formatLocalized(order.getContactVolume()) + order.getUnit());
            } else {
                holder.volume.setText("--");
            }

            //杠杆倍数
            if (!StringUtils.isEmpty(order.getLeverageRatio()) && !"--".equals(order.getLeverageRatio())) {
                // For example, a ratio of 100 shows as 1:100.
                holder.leverage.setText("1:" + order.getLeverageRatio());
            } else {
                holder.leverage.setText("--");
            }

            // The overnight section is hidden for isTest 9 orders and shown for all others.
            if (order.getIsTest() == 9) {
                holder.overnightLayout.setVisibility(View.GONE);
            } else {
                holder.overnightLayout.setVisibility(View.VISIBLE);
            }
            // An unparsable deferred value counts as zero and shows the symbol followed by 0. A
            // positive value gets a plus before the symbol. A negative value puts the symbol after
            // the minus: with symbol $, a formatted -3.20 becomes -$3.20.
            if (NumberUtils.parseDoubleOrZero(order.getDeferred()) == 0)
                holder.overnightFee.setText(AppConfig.getInstance().getCurrencySymbol() + "0");
            else if (NumberUtils.parseDoubleOrZero(order.getDeferred()) > 0) {
                holder.overnightFee.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(order.getDeferred()));
            } else {
                String defer = NumberUtils.formatLocalized(order.getDeferred());
                defer = defer.replace("-", "-" + AppConfig.getInstance().getCurrencySymbol());
                holder.overnightFee.setText(defer);
            }

            // All four lot fields are cleared first because holders are reused. Only createType 2
            // refills them: the credit pair for isTest 9 orders and the plain pair for the rest.
            holder.lots.setText("");
            holder.lotsText.setText("");
            holder.lotsCredit.setText("");
            holder.lotsCreditText.setText("");
            if (order.getIsTest() == 9) {
                if ("2".equals(order.getCreateType())) {
                    holder.lotsCredit.setText(activity.getString(R.string.s2_498, NumberUtils.stripTrailingZeros(order.getLots())));
                    holder.lotsCreditText.setText(activity.getString(R.string.s2_494));
                } else {
                    holder.lotsCredit.setText("");
                    holder.lotsCreditText.setText("");
                }
            } else if ("2".equals(order.getCreateType())) {
                holder.lots.setText(activity.getString(R.string.s2_498, NumberUtils.stripTrailingZeros(order.getLots())));
                holder.lotsText.setText(activity.getString(R.string.s2_494));
            } else {
                holder.lots.setText("");
                holder.lotsText.setText("");
            }

            // Opens this order's overnight fee details in fl_leverage_right_content_2, replacing
            // whatever fragment is there. commitAllowingStateLoss lets the commit proceed even
            // after the activity state has been saved.
            holder.overnightFee.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    d_2.i(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", order.getOrderId());
                    OvernightFeeFragment addMemberFirstFragment = OvernightFeeFragment.newInstance(bundle);
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fl_leverage_right_content_2, addMemberFirstFragment);
                    transaction.commitAllowingStateLoss();
                }
            });
            // Opens the overnight fee page in a WebViewFragment in the same container, using the
            // URL from ApiUrlConfig and the s2_462 title.
            holder.overnightFeeText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    d_2.i(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ApiUrlConfig.overnightFeeUrl);
                    bundle.putString("title", activity.getString(R.string.s2_462));
                    WebViewFragment addMemberFirstFragment = WebViewFragment.newInstance(bundle);
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fl_leverage_right_content_2, addMemberFirstFragment);
                    transaction.commitAllowingStateLoss();
                }
            });
            holder.overnightDay.setText(order.getDays());

            // The formatted point profit and the product currency are placed into s2_286.
            String pointValue = activity.getResources().getString(R.string.s2_286, NumberUtils.formatLocalized(order.getPointPl()), order.getProductCurrency());
            holder.pointValue.setText(pointValue);

            // Tapping the product name passes the order's type ID and code to the listener.
            holder.name.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onSymbolClick(order.getTypeId(), order.getCode());
                    }
                }
            });
            holder.stopLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onDetailClick(order, true);
                    }
                }
            });
            holder.stopLossEdit.setOnClickListener(view -> onStopLossIconClick(order, view));
            holder.stopProfitEdit.setOnClickListener(view -> onStopProfitIconClick(order, view));

            // The arrow and the top-left area both flip the order's expanded flag and rebind the
            // row at the position captured during this bind. Tracking fires only when the row
            // opens.
            holder.arrow.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    order.setOpen(!order.isOpen());
                    notifyItemChanged(position);
                    if (order.isOpen()) {
                        EventTracker.track(activity, "details_positions_deals_leverage_trade");
                    }
                }
            });
            holder.topLeftLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    order.setOpen(!order.isOpen());
                    notifyItemChanged(position);
                    if (order.isOpen()) {
                        EventTracker.track(activity, "details_positions_deals_leverage_trade");
                    }
                }
            });

            holder.closeLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onCloseClick(order);
                    }
                }
            });

            // The banner shows only when the order has banner text, using color_6D778B for isTest
            // 2 and color_F5A623 otherwise.
            if (StringUtils.isNotEmpty(order.getPromptBannerText())) {
                if (order.getIsTest() == 2) {
                    holder.promptBanner.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
                } else {
                    holder.promptBanner.setTextColor(activity.getResources().getColor(R.color.color_F5A623));
                }
                holder.promptBanner.setVisibility(View.VISIBLE);
                holder.promptBanner.setText(StringUtils.nullToEmpty(order.getPromptBannerText()));
            } else {
                holder.promptBanner.setVisibility(View.GONE);
            }
        }
    }

    /** The observable the bound row of this order listens to, or null when the order is not listed. */
    public OptionalObservable<LeverageTradeOrder> findOrder(String orderId) {
        return observables.get(orderId);
    }

    /**
     * Returns null when the list is null or the position is past its end.
     */
    @Override
    public LeverageTradeOrder getItem(int position) {
        if (orders != null && position < orders.size()) {
            return orders.get(position);
        }
        return null;
    }

    /**
     * Replaces the rows and rebuilds the observables from the given list, then refreshes the whole
     * list. A null or empty list returns early and leaves the current rows and observables
     * unchanged.
     */
    public void setItems(List<LeverageTradeOrder> leverageTradeOrders) {
        if (leverageTradeOrders == null) {
            return;
        }

        try {
            if (leverageTradeOrders != null && leverageTradeOrders.size() == 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int size = leverageTradeOrders.size();
        // Orders and observables are cleared together, so every listed order gets a fresh
        // observable holding it.
        orders.clear();

        observables.clear();
        for (int i = 0; i < size; i++) {
            orders.add(leverageTradeOrders.get(i));
            OptionalObservable<LeverageTradeOrder> observable = new OptionalObservable<>();
            observable.set(leverageTradeOrders.get(i));
            observables.put(leverageTradeOrders.get(i).getOrderId(), observable);
        }
        notifyDataSetChanged();
    }

    /**
     * Works like setItems, except an empty list clears the rows. Before copying, it may write
     * banner text into the caller's last order: the stop-day text when isShowPromptBanner is true,
     * otherwise the s2_370 text if any order has isTest 9.
     */
    public void setItemsWithPromptBanner(List<LeverageTradeOrder> leverageTradeOrders, String stopDay, boolean isShowPromptBanner) {
        if (leverageTradeOrders == null) {
            return;
        }

        int size = leverageTradeOrders.size();
        orders.clear();
        observables.clear();

        if (ListUtils.isNotEmpty(leverageTradeOrders) && isShowPromptBanner) {
            leverageTradeOrders.get(leverageTradeOrders.size() - 1).setPromptBannerText(activity.getString(R.string.s2_342, StringUtils.nullToEmpty(stopDay)));
        } else if (ListUtils.isNotEmpty(leverageTradeOrders)) {
            for (int i = 0; i < leverageTradeOrders.size(); i++) {
                if (leverageTradeOrders.get(i).getIsTest() == 9) {
                    // The banner goes on the last order, not on the isTest 9 order that matched,
                    // and the loop stops at the first match.
                    leverageTradeOrders.get(leverageTradeOrders.size() - 1).setPromptBannerText(activity.getString(R.string.s2_370));
                    break;
                }
            }
        }
        for (int i = 0; i < size; i++) {
            orders.add(leverageTradeOrders.get(i));
            OptionalObservable<LeverageTradeOrder> observable = new OptionalObservable<>();
            observable.set(leverageTradeOrders.get(i));
            observables.put(leverageTradeOrders.get(i).getOrderId(), observable);
        }
        notifyDataSetChanged();
    }

    //获取列表Data
    public List<LeverageTradeOrder> getData() {
        return orders;
    }

    /**
     * getItemCount and getDataCount both report the size of the order list.
     */
    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public int getDataCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the view itself.
        return new HoldViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leverage_hold_item, parent, false));
    }

    /**
     * Row holder that also subscribes to an order observable. refresh repaints only profit, change
     * point and current price, leaving the other fields as the last full bind set them.
     */
    private class HoldViewHolder extends RecyclerView.ViewHolder implements OptionalObservable.Subscriber<LeverageTradeOrder> {
        TextView name;
        TextView profitAndLoss;
        ImageView typeIcon;
        ImageView stopProfitEdit;
        ImageView stopLossEdit;
        ImageView arrow;
        TextView createPrice;
        TextView type;
        TextView stopProfitPrice;
        TextView stopLossPrice;
        TextView currentPrice;
        TextView investment;
        ImageView cardType;
        TextView volume;
        TextView fee;
        TextView leverage;
        TextView pointValue;
        TextView createTime;
        TextView orderNumber;
        TextView floating;
        View closeLayout;
        View bottomLayout;
        View topLeftLayout;
        TextView overnightFee, overnightFeeText, overnightDay, lots, lotsCredit, lotsText, lotsCreditText;
        View stopLayout, overnightLayout;
        TextView promptBanner;
        /**
         * Holds whatever tag is set through setSubscriberTag; the holder only stores and returns
         * it.
         */
        int subscriberTag;

        @Override
        public int getSubscriberTag() {
            return subscriberTag;
        }

        @Override
        public void setSubscriberTag(int tag) {
            this.subscriberTag = tag;
        }

        /**
         * Looks up every child view once, so binds and refreshes reuse the references.
         */
        public HoldViewHolder(View itemView) {
            super(itemView);
            profitAndLoss = itemView.findViewById(R.id.tv_rofit_and_loss);
            name = itemView.findViewById(R.id.tv_name);
            typeIcon = itemView.findViewById(R.id.iv_type);
            stopProfitEdit = itemView.findViewById(R.id.iv_stop_profit_edit);
            stopLossEdit = itemView.findViewById(R.id.iv_stop_loss_edit);
            arrow = itemView.findViewById(R.id.iv_arrow);
            createPrice = itemView.findViewById(R.id.tv_create_price);
            type = itemView.findViewById(R.id.tv_type);
            stopProfitPrice = itemView.findViewById(R.id.tv_stop_profit_price);
            stopLossPrice = itemView.findViewById(R.id.tv_stop_loss_price);
            currentPrice = itemView.findViewById(R.id.tv_current_price);
            investment = itemView.findViewById(R.id.tv_investment);
            cardType = itemView.findViewById(R.id.iv_card_type);
            volume = itemView.findViewById(R.id.tv_volume);
            fee = itemView.findViewById(R.id.tv_fee);
            leverage = itemView.findViewById(R.id.tv_leverage);
            pointValue = itemView.findViewById(R.id.tv_point_value);
            createTime = itemView.findViewById(R.id.tv_create_order_time);
            orderNumber = itemView.findViewById(R.id.tv_order_number);
            floating = itemView.findViewById(R.id.tv_floating);
            closeLayout = itemView.findViewById(R.id.ll_close);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            topLeftLayout = itemView.findViewById(R.id.ll_top_left);
            stopLayout = itemView.findViewById(R.id.rl_stop_loss_or_stop_profit);
            promptBanner = itemView.findViewById(R.id.tv_show_prompt_banner);
            overnightLayout = itemView.findViewById(R.id.ll_overnight);
            overnightFee = itemView.findViewById(R.id.tv_overnight_fee);
            overnightFeeText = itemView.findViewById(R.id.tv_overnight_fee_text);
            overnightDay = itemView.findViewById(R.id.tv_overnight_day);
            lots = itemView.findViewById(R.id.tv_lots);
            lotsCredit = itemView.findViewById(R.id.tv_lots_credit);
            lotsText = itemView.findViewById(R.id.tv_lots_text);
            lotsCreditText = itemView.findViewById(R.id.tv_lots_credit_text);
        }

        /**
         * Applies the same sign, colour and plShowType rules as onBindViewHolder, using the
         * adapter's activity for resources.
         */
        @Override
        public void refresh(LeverageTradeOrder order) {
            String showProfitAndLoss = NumberUtils.formatLocalized( LoginActivity.plShowType == 1 ? order.getChangeRealTimeProfitLoss() : order.getRealTimeProfitLoss());
            if (showProfitAndLoss.contains("-")) {
                profitAndLoss.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
                String newValue = showProfitAndLoss.replace("-", activity.getResources().getString(R.string.s2_49, "", AppConfig.getInstance().getCurrencySymbol()));
                profitAndLoss.setText(newValue);
            } else {
                profitAndLoss.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                String strValue = activity.getResources().getString(R.string.s2_48, showProfitAndLoss, AppConfig.getInstance().getCurrencySymbol());
                profitAndLoss.setText(strValue);
            }

            if (order.getChangePoint().contains("-")) {
                floating.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
            } else {
                floating.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            }
            floating.setText(NumberUtils.formatLocalized(order.getChangePoint()));

            if ("2".equals(order.getType())) {
                currentPrice.setText(order.getSell());
            } else if ("1".equals(order.getType())) {
                currentPrice.setText(order.getBuy());
            }
        }

    }

    /**
     * Performs the same lookup as findOrder, with the argument used as the order-ID key.
     */
    public OptionalObservable<LeverageTradeOrder> getObservable(String type) {
        return observables.get(type);
    }

    /**
     * Replaces any earlier listener. Rows bound before this call also use the new one, because the
     * handlers read the field at click time.
     */
    public void setClickListener(HoldActionListener listener) {
        this.listener = listener;
    }

    /**
     * onSymbolClick receives a type ID and code, and onCloseClick receives the order whose close
     * area was tapped. Every onDetailClick call from this adapter passes true for stop.
     */
    public interface HoldActionListener {
        void onSymbolClick(String typeId, String productId);

        void onCloseClick(LeverageTradeOrder order);

        void onDetailClick(LeverageTradeOrder order, boolean stop);
    }
}
