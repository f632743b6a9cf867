/*
 * Shows a list of card-purchase tips in a RecyclerView, one inflated card per
 * CardBuyInfo.BuyTipModel, with amounts prefixed by the symbol given to setSymbol.
 * onBindViewHolder picks a tint, labels and one of two layouts per item: items whose getMore() is
 * 1 get a one-line summary and a single buy button, the rest show the card type and a start ~ end
 * time range. Each bind creates an ActivityCardClickListener that reads this adapter's
 * package-visible fields (activity, items, symbol, callBack) and clears showTypeA, showTypeB or
 * showTypeC when a card is closed. filterBuyTips then uses those flags to drop later tips of the
 * closed types.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityCardBuyAdapter extends BaseRecyclerAdapter {

    /**
     * Never null after construction, because a null argument is replaced by an empty ArrayList; a
     * non-null list is kept by reference, so getItems hands back the caller's own list.
     */
    List<CardBuyInfo.BuyTipModel> items;
    Activity activity;
    ActivityBuyCallBack callBack;
    /**
     * Put before every amount shown; stays null until setSymbol is called, and goes through
     * StringUtils.nullToEmpty before being joined.
     */
    String symbol;
    /**
     * Read by filterBuyTips; all start true and are only ever set to false, by
     * ActivityCardClickListener when a STATUS_ONE, STATUS_TWO or STATUS_ELEVEN card is closed.
     */
    boolean showTypeA = true;
    boolean showTypeB = true;
    boolean showTypeC = true;

    public ActivityCardBuyAdapter(Activity activity, List<CardBuyInfo.BuyTipModel> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.adapter_activity_card_buy_data,parent,false);
        return new ActivityCardViewHolder(rootView);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // items.get throws for an out-of-range position, so the list must not shrink without a
        // notify call; a null entry binds nothing.
        CardBuyInfo.BuyTipModel item = items.get(position);
        if (item != null) {
            if(holder instanceof ActivityCardViewHolder) {
                ActivityCardViewHolder cardViewHolder = (ActivityCardViewHolder) holder;
                String  buyAmont = StringUtils.nullToEmpty(symbol)+StringUtils.nullToEmpty(item.getAmount());
                String  amont = StringUtils.nullToEmpty(symbol)+StringUtils.nullToEmpty(item.getReturnAmt());
                // System.currentTimeMillis() is the default handed to parseLong for each end of
                // the range, so both ends are formatted with TimeUtils.formatTime and joined by "
                // ~ ".
                String  time = TimeUtils.formatTime(activity,NumberUtils2.parseLong(item.getStartTime(),System.currentTimeMillis()))
                        +" ~ "+TimeUtils.formatTime(activity,NumberUtils2.parseLong(item.getEndTime(),System.currentTimeMillis()));
                // amountText and cardsAmountText both show the return amount, buyAmountText the
                // purchase amount: symbol "$", amount "100" and returnAmt "120" give "$120",
                // "$120" and "$100".
                cardViewHolder.amountText.setText(amont);
                cardViewHolder.cardsAmountText.setText(amont);
                cardViewHolder.buyAmountText.setText(buyAmont);
                // Restores the layout's original tint and rainbow background, captured in the
                // holder, before the branches below; without this a recycled holder would keep the
                // colours set for an earlier getMore() or STATUS_TWO item.
                cardViewHolder.headLayout.setBackgroundTintList(cardViewHolder.defaultHeadTint);
                cardViewHolder.rainbowImage.setBackground(cardViewHolder.defaultRainbow);
                // getMore() == 1 wins over the card type and only changes the tint; its type
                // labels are not set, which does not show because the next block hides both type
                // texts. STATUS_ONE and STATUS_ELEVEN keep the default tint and rainbow.
                if (item.getMore() == 1) {
                    cardViewHolder.headLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.color_FD6709)));
                } else if (CardBuyInfo.STATUS_ONE.equals(item.getCardType())) {
                    cardViewHolder.typeOneText.setText(activity.getString(R.string.s6_124));
                    cardViewHolder.typeTwoText.setText(activity.getString(R.string.s6_124));
                } else if (CardBuyInfo.STATUS_ELEVEN.equals(item.getCardType())) {
                    cardViewHolder.typeOneText.setText(activity.getString(R.string.s6_237));
                    cardViewHolder.typeTwoText.setText(activity.getString(R.string.s6_237));
                }else if (CardBuyInfo.STATUS_TWO.equals(item.getCardType())) {
                    cardViewHolder.typeOneText.setText(activity.getString(R.string.s6_125));
                    cardViewHolder.typeTwoText.setText(activity.getString(R.string.s6_125));
                    cardViewHolder.headLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.color_08cbd7)));
                    cardViewHolder.rainbowImage.setBackground( ContextCompat.getDrawable(activity,R.mipmap.bg_green_shadow_84_4));
                }
                // Both branches set the same eight views, each explicitly shown or hidden, so a
                // recycled holder switching between the summary layout and the typed layout is
                // fully reset.
                if (item.getMore() == 1) {
                    cardViewHolder.manyDescText.setVisibility(View.VISIBLE);
                    cardViewHolder.dateText.setVisibility(View.GONE);
                    cardViewHolder.buyView.setVisibility(View.GONE);
                    cardViewHolder.singleBuyLayout.setVisibility(View.VISIBLE);
                    cardViewHolder.cardsAmountText.setVisibility(View.VISIBLE);
                    cardViewHolder.typeOneText.setVisibility(View.GONE);
                    cardViewHolder.amountText.setVisibility(View.GONE);
                    cardViewHolder.typeTwoText.setVisibility(View.GONE);
                    // buyAmont is the format argument of s6_265; the card_buy_remind_show event is
                    // sent on every bind of such an item, so scrolling it back into view sends it
                    // again.
                    cardViewHolder.manyDescText.setText(activity.getString(R.string.s6_265,buyAmont));
                    EventTracker.track(MyApplication.appContext, "card_buy_remind_show");
                } else {
                    cardViewHolder.dateText.setText(time);
                    cardViewHolder.dateText.setVisibility(View.VISIBLE);
                    cardViewHolder.buyView.setVisibility(View.VISIBLE);
                    cardViewHolder.singleBuyLayout.setVisibility(View.GONE);
                    cardViewHolder.cardsAmountText.setVisibility(View.GONE);
                    cardViewHolder.typeOneText.setVisibility(View.VISIBLE);
                    cardViewHolder.typeTwoText.setVisibility(View.VISIBLE);
                    cardViewHolder.amountText.setVisibility(View.VISIBLE);
                    cardViewHolder.manyDescText.setVisibility(View.GONE);
                }
                cardViewHolder.buyText.setText(activity.getResources().getString(R.string.s6_126));
                cardViewHolder.singleBuyText.setText(activity.getResources().getString(R.string.s6_126));
                cardViewHolder.logoText.setText(activity.getResources().getString(R.string.s2_314));
                // One listener per bind, shared by all four clickable views and told apart by view
                // id; it captures this bind's position, which stays unchanged if items later move
                // without a rebind.
                ActivityCardClickListener listener = new ActivityCardClickListener(this,item,position,cardViewHolder);
                cardViewHolder.closeIcon.setOnClickListener(listener);
                cardViewHolder.buyView.setOnClickListener(listener);
                cardViewHolder.typeLayout.setOnClickListener(listener);
                cardViewHolder.singleBuyLayout.setOnClickListener(listener);
            }
        }
    }

    public class ActivityCardViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout headLayout;
        private TextView amountText,typeOneText,typeTwoText,dateText,buyAmountText,buyText;
        private TextView cardsAmountText,singleBuyText,logoText,manyDescText;
        private ImageView rainbowImage,closeIcon;
        private ColorStateList defaultHeadTint;
        private Drawable defaultRainbow;
        private View buyView,typeLayout;
        private LinearLayout singleBuyLayout;

        public ActivityCardViewHolder(@NonNull View itemView) {
            super(itemView);
            headLayout = itemView.findViewById(R.id.rlt_activity_card_head);
            amountText = itemView.findViewById(R.id.tv_activity_card_amount);
            typeOneText = itemView.findViewById(R.id.tv_activity_card_type_01);
            typeTwoText = itemView.findViewById(R.id.tv_activity_card_type_02);
            dateText = itemView.findViewById(R.id.tv_activity_card_date);
            buyAmountText = itemView.findViewById(R.id.tv_activity_card_buy_amount);
            closeIcon = itemView.findViewById(R.id.iv_activity_card_close);
            buyView = itemView.findViewById(R.id.view_activity_card_buy);
            typeLayout = itemView.findViewById(R.id.rlt_activity_card_type);
            buyText = itemView.findViewById(R.id.tv_activity_card_buy);
            singleBuyLayout = itemView.findViewById(R.id.view_single_activity_card_buy);
            cardsAmountText = itemView.findViewById(R.id.tv_activity_cards_amount);
            singleBuyText = itemView.findViewById(R.id.tv_single_activity_card_buy);
            logoText = itemView.findViewById(R.id.iv_activity_card_logo);
            manyDescText = itemView.findViewById(R.id.tv_activity_card_many_desc);
            rainbowImage = itemView.findViewById(R.id.iv_rainbow_piece_color);
            // Kept so onBindViewHolder can put back the layout's own tint and background on each
            // bind.
            defaultHeadTint = headLayout.getBackgroundTintList();
            defaultRainbow = rainbowImage.getBackground();
        }
    }
    /**
     * Returns this for chaining after the constructor; while no callback is set, buy clicks are
     * ignored by the listener.
     */
    public ActivityCardBuyAdapter setCallBack(ActivityBuyCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ActivityCardBuyAdapter setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public interface ActivityBuyCallBack {
         void onClose();
         void onBuyTip(CardBuyInfo.BuyTipModel buyTipModel);
         void onBuy(CardBuyInfo.BuyTipModel buyTipModel);
    }

    // Drops the card types whose tips were closed by the user
    public List<CardBuyInfo.BuyTipModel>  filterBuyTips(List<CardBuyInfo.BuyTipModel> buyTips) {
        // A list ListUtils.isEmpty accepts is returned as given; otherwise a new list is built and
        // the argument is left untouched.
        if(ListUtils.isEmpty(buyTips)) {
            return buyTips;
        }
        List<CardBuyInfo.BuyTipModel> newBuyTips = new ArrayList<>();
        // Keeps order and passes any other card type: with showTypeB false, types [STATUS_ONE,
        // STATUS_TWO, other, STATUS_TWO] become [STATUS_ONE, other].
        for (int i = 0; i<buyTips.size(); i++) {
            CardBuyInfo.BuyTipModel  buyTip = buyTips.get(i);
            if(CardBuyInfo.STATUS_ONE.equals(buyTip.getCardType())){
                if(showTypeA) {
                    newBuyTips.add(buyTip);
                }

            } else if(CardBuyInfo.STATUS_TWO.equals(buyTip.getCardType())) {
                if(showTypeB) {
                    newBuyTips.add(buyTip);
                }
            } else if(CardBuyInfo.STATUS_ELEVEN.equals(buyTip.getCardType())) {
                if(showTypeC) {
                    newBuyTips.add(buyTip);
                }

            } else {
                newBuyTips.add(buyTip);
            }

        }
        return newBuyTips;
    }

    /**
     * The live backing list, not a copy; any change to it needs a matching notify call before the
     * next bind.
     */
    public List<CardBuyInfo.BuyTipModel> getItems() {
        return items;
    }
}
