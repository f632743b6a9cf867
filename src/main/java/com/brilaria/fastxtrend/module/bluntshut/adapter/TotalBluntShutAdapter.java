/*
 * Renders each TotalStageTask as a row with two reward tracks, normal and advanced, and picks
 * text, icons, visibility and selected state from the item's string codes. A bright value of "-1"
 * gives a locked row with "?" amounts and no buttons. Any other value shows progress as
 * "current/required" pairs, with the current part colored, and sets each track from status and
 * highStatus. Claim clicks go to the OnClaimListener given to setCallback, and the trade button
 * posts an OptionTradeEvent2 on the default EventBus. symbol and hideRubscript are shared by all
 * rows and are read at bind time, so a change shows only when rows are bound again.
 */
package com.brilaria.fastxtrend.module.bluntshut.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import app.reward.TotalStageTask;

import java.util.List;

import de.greenrobot.event.EventBus;
import listener.ViewClickListener;

/**
 * Adapter for the Blunt Shut total stage list.
 * - Layout: item_total_blunt_shut
 */
public class TotalBluntShutAdapter extends BaseRecyclerAdapter {

    /**
     * Callback when user clicks "领取" (Claim) button.
     */
    public interface OnClaimListener {
        /**
         * @param id    The stage task ID
         * @param isVip Whether this is the advanced receive button
         */
        void onClaim(String id, boolean isVip);
    }

    /**
     * May be null. It is read when the click happens, not at bind time, so a listener set after
     * binding still gets later clicks. While it is null, claim clicks do nothing.
     */
    OnClaimListener listener;
    /**
     * Put in front of both reward amounts and passed into the trade label format string. No
     * refresh is triggered when it changes.
     */
    String symbol = "";
    /**
     * Starts true, so the right subscript stays hidden unless setHideRubscript(false) is called
     * before binding.
     */
    boolean hideRubscript = true;
    /**
     * The list is held by reference, and setData swaps the reference. getItem, getDataCount and
     * binding all read it directly, so it must not be null.
     */
    List<TotalStageTask> items;
    /**
     * Used for string and color lookups and as the EventTracker context, including inside click
     * listeners built during binding.
     */
    Context context;

    public TotalBluntShutAdapter(Context context, List<TotalStageTask> data) {
        this.items = data;
        this.context = context;
    }

    @Override
    public TotalStageTask getItem(int position) {
        // The position is used directly as an index into items, with no bounds check.
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Set the claim listener for receive button.
     */
    public void setCallback(OnClaimListener listener) {
        this.listener = listener;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol(){
        return symbol;
    }

    public boolean isHideRubscript() {
        return hideRubscript;
    }

    public void setHideRubscript(boolean hideRubscript) {
        this.hideRubscript = hideRubscript;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_total_blunt_shut, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateItemViewHolder are bound. Any other holder type is skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            TotalStageTask item = items.get(position);

            // Set stage number
            vh.tvNumber.setText(item.getIdx());
            // bright codes: "-1" gives the locked layout, "1" gives a highlighted open row, and
            // any other value gives an open row that is not highlighted.
            if ("-1".equals(item.getBright())) {
                // status == -1 (locked)
                vh.toBeOpened.setVisibility(View.VISIBLE);
                vh.accumulateTradeLayout.setVisibility(View.GONE);
                vh.accumulateOpenLayout.setVisibility(View.GONE);

                // Status icon + unknown amount for locked state
                vh.normalStatus.setImageResource(R.mipmap.icon_blunt_shut_lock_normal);
                vh.advancedStatus.setImageResource(R.mipmap.icon_blunt_shut_lock_advanced);
                vh.normalStatus.setVisibility(View.VISIBLE);
                vh.advancedStatus.setVisibility(View.VISIBLE);
                // Locked rows show "?" for both amounts instead of real reward values.
                vh.normalRewardAmount.setText("?");
                vh.normalRewardAmount.setVisibility(View.VISIBLE);
                vh.advancedRewardAmount.setText("?");
                vh.advancedRewardAmount.setVisibility(View.VISIBLE);

                // Hide receive button for locked state
                vh.normalReceive.setVisibility(View.GONE);
                vh.normalTrade.setVisibility(View.GONE);
                vh.advancedReceive.setVisibility(View.GONE);

                // Locked rows are always unselected.
                updateSelected(vh,false);
            } else {
                // The selection set here can later be forced to true by status "1" or highStatus
                // "1", but nothing in the same bind sets it back to false.
                if("1".equals(item.getBright())){
                    updateSelected(vh,true);
                }else{
                    updateSelected(vh,false);
                }
                vh.toBeOpened.setVisibility(View.GONE);
                vh.accumulateTradeLayout.setVisibility(View.VISIBLE);
                vh.accumulateOpenLayout.setVisibility(View.VISIBLE);

                // The label is formatted with the current symbol, which is why symbol must be set
                // before binding.
                vh.accumulateTradeText.setText(context.getString(R.string.s6_53, symbol));
                // For example, tradeAmount 30 and tradeAmountRule 100 give "30/100". indexOf("/")
                // is 2, so the span covers "30" and "/100" keeps the default color.
                String status = item.getTradeAmount() + "/" + item.getTradeAmountRule();
                SpannableString ss = new SpannableString(status);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFA035));
                ss.setSpan(fcsRed, 0, status.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                vh.accumulateTradeAmount.setText(ss);

                vh.accumulateOpenText.setText(context.getString(R.string.s6_62));
                // Uses the same coloring as the amount pair, applied to trade count against its
                // rule, e.g. "2/5" colors only "2".
                String openStatus = item.getTradeNum() + "/" + item.getTradeNumRule();
                SpannableString ss2 = new SpannableString(openStatus);
                ForegroundColorSpan fcsRed2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFA035));
                ss2.setSpan(fcsRed2, 0, openStatus.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                vh.accumulateOpenNumber.setText(ss2);

                // Show reward amounts
                vh.normalRewardAmount.setText(symbol + item.getReward());
                vh.advancedRewardAmount.setText(symbol + item.getHighReward());

                // Normal track status
                if("0".equals(item.getStatus())){
                    if ("1".equals(item.getBright())) {
                        vh.normalTrade.setVisibility(View.VISIBLE);
                        // The show event fires on every bind of a matching row, so scrolling and
                        // rebinding record it again.
                        EventTracker.track(context,"contest_total_trade_show");
                        vh.normalStatus.setVisibility(View.GONE);
                        vh.normalReceive.setVisibility(View.GONE);
                        // A new listener is attached on each bind and replaces the one left by
                        // whatever row this holder showed before.
                        vh.normalTrade.setOnClickListener(new ViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                EventTracker.track(context,"contest_total_trade_click");
                                // The event carries a fixed argument of 12. Handling is left to
                                // EventBus subscribers, not this adapter.
                                EventBus.getDefault().post(new OptionTradeEvent2(12));
                            }
                        });
                    }else{
                        vh.normalStatus.setVisibility(View.VISIBLE);
                        vh.normalReceive.setVisibility(View.GONE);
                        vh.normalStatus.setImageResource(R.mipmap.icon_blunt_shut_lock_normal);
                        vh.normalTrade.setVisibility(View.GONE);
                    }
                }else if("1".equals(item.getStatus())){
                    updateSelected(vh,true);
                    vh.normalStatus.setVisibility(View.GONE);
                    vh.normalReceive.setVisibility(View.VISIBLE);
                    vh.normalTrade.setVisibility(View.GONE);
                    // The event name contains the stage index, so idx "3" gives
                    // "contest_total_claim3_show".
                    EventTracker.track(context,"contest_total_claim"+item.getIdx()+"_show");
                    vh.normalReceive.setOnClickListener(new ViewClickListener(){
                        @Override
                        public void onViewClick(View v) {
                            if (listener != null) {
                                // The click is tracked only when a listener exists to handle the
                                // claim.
                                EventTracker.track(context,"contest_total_claim"+item.getIdx()+"_click");
                                // The item is captured when the row is bound, so the click reports
                                // the id of the task bound at that moment. isVip false marks the
                                // normal track.
                                listener.onClaim(item.getId(), false);
                            }
                        }
                    });
                }else if("2".equals(item.getStatus())){
                    vh.normalStatus.setVisibility(View.VISIBLE);
                    vh.normalReceive.setVisibility(View.GONE);
                    vh.normalTrade.setVisibility(View.GONE);
                    vh.normalStatus.setImageResource(R.mipmap.bg_total_blunt_shut_receive);
                }

                // Advanced track status
                if("0".equals(item.getHighStatus())){
                    vh.advancedStatus.setVisibility(View.VISIBLE);
                    vh.advancedReceive.setVisibility(View.GONE);
                    vh.advancedStatus.setImageResource(R.mipmap.icon_blunt_shut_lock_advanced);
                }else if("1".equals(item.getHighStatus())){
                    vh.advancedStatus.setVisibility(View.GONE);
                    vh.advancedReceive.setVisibility(View.VISIBLE);
                    updateSelected(vh,true);
                    // Unlike the normal track, the event name here does not include the stage
                    // index.
                    EventTracker.track(context,"contest_total_claim_show");
                    vh.advancedReceive.setOnClickListener(new ViewClickListener(){
                        @Override
                        public void onViewClick(View v) {
                            if (listener != null) {
                                // isVip true tells the listener that the claim came from the
                                // advanced track.
                                listener.onClaim(item.getId(), true);
                            }
                        }
                    });
                }else if("2".equals(item.getHighStatus())){
                    vh.advancedStatus.setVisibility(View.VISIBLE);
                    vh.advancedReceive.setVisibility(View.GONE);
                    vh.advancedStatus.setImageResource(R.mipmap.bg_total_blunt_shut_receive_advanced);
                }
            }

            // Applied to every row, locked ones included, using the adapter-wide flag.
            if(hideRubscript){
                vh.rightSubscript.setVisibility(View.GONE);
            }else{
                vh.rightSubscript.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Swaps the list reference and refreshes every row, without computing which rows changed.
     */
    public void setData(List<TotalStageTask> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Sets one selected flag on nine views. setSelected only changes each view's selected state,
     * and any visible change comes from the resources those views use.
     */
    public void updateSelected(ViewHolder vh,boolean isSelected){
        vh.tvNumber.setSelected(isSelected);
        vh.leftView.setSelected(isSelected);
        vh.rightView.setSelected(isSelected);
        vh.advancedRewardAmount.setSelected(isSelected);
        vh.normalRewardAmount.setSelected(isSelected);
        vh.accumulateTradeText.setSelected(isSelected);
        vh.accumulateTradeAmount.setSelected(isSelected);
        vh.accumulateOpenText.setSelected(isSelected);
        vh.accumulateOpenNumber.setSelected(isSelected);
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses these references.
     */
    private class ViewHolder extends BaseViewHolder {
        // Stage number and side panels
        private TextView tvNumber;
        private View leftView;
        private View rightView;

        private View accumulateTradeLayout;
        private TextView accumulateTradeText;
        private TextView accumulateTradeAmount;
        private View accumulateOpenLayout;
        private TextView accumulateOpenText;
        private TextView accumulateOpenNumber;
        /**
         * Shown only in the locked state and hidden in every open row.
         */
        private TextView toBeOpened;

        private TextView normalRewardAmount;
        private TextView advancedRewardAmount;

        /**
         * These buttons are shown one at a time per track, depending on the status codes.
         */
        private TextView normalReceive;
        private TextView normalTrade;
        private TextView advancedReceive;
        private ImageView normalStatus;
        private ImageView advancedStatus;
        private TextView rightSubscript;

        public ViewHolder(View view) {
            super(view);

            tvNumber = view.findViewById(R.id.tv_number);
            leftView = view.findViewById(R.id.ll_left);
            rightView = view.findViewById(R.id.ll_right);

            accumulateTradeLayout = view.findViewById(R.id.ll_accumulate_trade);
            accumulateTradeText = view.findViewById(R.id.tv_accumulate_trade_text);
            accumulateTradeAmount = view.findViewById(R.id.tv_accumulate_trade_amount);
            accumulateOpenLayout = view.findViewById(R.id.ll_accumulate_open);
            accumulateOpenText = view.findViewById(R.id.tv_accumulate_open_text);
            accumulateOpenNumber = view.findViewById(R.id.tv_accumulate_open_number);

            toBeOpened = view.findViewById(R.id.tv_to_be_opened);
            normalRewardAmount = view.findViewById(R.id.tv_normal_reward_amount);
            advancedRewardAmount = view.findViewById(R.id.tv_advanced_reward_amount);
            normalReceive = view.findViewById(R.id.tv_normal_receive);
            normalTrade = view.findViewById(R.id.tv_normal_trade);

            advancedReceive = view.findViewById(R.id.tv_advanced_receive);
            normalStatus = view.findViewById(R.id.iv_normal_status);
            advancedStatus = view.findViewById(R.id.iv_advanced_status);
            this.rightSubscript = view.findViewById(R.id.tv_right_subscript);
        }
    }
}
