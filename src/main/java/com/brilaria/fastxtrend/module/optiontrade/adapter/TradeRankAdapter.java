/*
 * Binds ranking entries to rows with a position badge, avatar or country flag, name, profit value
 * and profit percent. The rank type chosen at construction switches between trophy and medal icons
 * and between the leverage profit amount, in green with an optional prefix, and the option-trade
 * profit number, in white. The local-country flag, set in the constructor and in setData, chooses
 * between user avatar and nickname and between national flag and country name. The entry flagged
 * as the current user gets a "me" marker and a lighter background tint.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingListModel;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class TradeRankAdapter extends BaseRecyclerAdapter {
    /**
     * Owned by the adapter: the constructor and setData copy entries into it instead of keeping
     * the caller's list.
     */
    List<RankingListModel> rankList = new ArrayList<>();
    Context context;
    /**
     * Overwritten by the constructor, so the default only applies before construction completes.
     */
    private String rankType = OPTION_TRADE_RANK;
    public final static String OPTION_TRADE_RANK = "optionTradeRank";
    public final static String LEVERAGE_RANK = "leverageRank";
    /**
     * True shows the user's round-cropped avatar and nickname; false shows the flag and country
     * name.
     */
    private boolean isLocalCountry = true;
    /**
     * Null or empty shows the profit amount as given; otherwise the prefix is put before the
     * localized amount.
     */
    private String prefix = null;

    public TradeRankAdapter(Context context, List<RankingListModel> prductList, String rankType, boolean isLocalCountry) {
        this.context = context;
        rankList.clear();
        rankList.addAll(prductList);
        this.rankType = rankType;
        this.isLocalCountry = isLocalCountry;
    }

    /**
     * Empties the list and rebinds, leaving no rows.
     */
    public void clearData() {
        rankList.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Past the end returns null instead of throwing.
        if (rankList != null && position < rankList.size())
            return rankList.get(position);
        return null;
    }

    /**
     * Replaces entries and the country mode together, then rebinds all rows.
     */
    public void setData(List<RankingListModel> prductList, boolean isLocalCountry) {
        rankList.clear();
        rankList.addAll(prductList);
        this.isLocalCountry = isLocalCountry;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trade_rand_data_item, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankViewHolder) {
            RankViewHolder victoryViewHolder = (RankViewHolder) holder;
            RankingListModel victoryModel = rankList.get(position);

            // Holders are recycled, so the image badge is restored before the rank decides what to
            // show.
            victoryViewHolder.rankText.setVisibility(View.GONE);
            victoryViewHolder.rankImage.setVisibility(View.VISIBLE);
            // Ranks 1 to 3 get an image: trophies for leverage rankings, medals otherwise.
            if (victoryModel.getRank() == 1) {
                if (LEVERAGE_RANK.equals(rankType)) {
                    victoryViewHolder.rankImage.setImageResource(R.mipmap.icon_rank_first_trophy);
                } else {
                    victoryViewHolder.rankImage.setImageResource(R.mipmap.icon_rank_first);
                }
            } else if (victoryModel.getRank() == 2) {
                if (LEVERAGE_RANK.equals(rankType)) {
                    victoryViewHolder.rankImage.setImageResource(R.mipmap.icon_rank_second_trophy);
                } else {
                    victoryViewHolder.rankImage.setImageResource(R.mipmap.icon_rank_second);
                }
            } else if (victoryModel.getRank() == 3) {
                if (LEVERAGE_RANK.equals(rankType)) {
                    victoryViewHolder.rankImage.setImageResource(R.mipmap.icon_rank_third_trophy);
                } else {
                    victoryViewHolder.rankImage.setImageResource(R.mipmap.icon_rank_third);
                }
            } else {
                // Ranks above 3 show the number as text instead of an image. The tint set here is
                // replaced by the current-user check below.
                victoryViewHolder.rootLayout.setBackgroundTintList(ContextCompat.getColorStateList(victoryViewHolder.rootLayout.getContext(), R.color.color_182039));
                victoryViewHolder.rankText.setVisibility(View.VISIBLE);
                victoryViewHolder.rankText.setText(String.valueOf(victoryModel.getRank()));
                victoryViewHolder.rankImage.setVisibility(View.GONE);
            }

            // For leverage rankings, a prefix P and amount A give P followed by the localized A.
            if (LEVERAGE_RANK.equals(rankType)) {
                victoryViewHolder.profitNumView.setTextColor(ContextCompat.getColor(context, R.color.color_00BE7C));
                if (!TextUtils.isEmpty(prefix)) {
                    victoryViewHolder.profitNumView.setText(prefix + NumberUtils.formatLocalized(victoryModel.getProfitAmount()));
                } else {
                    victoryViewHolder.profitNumView.setText(victoryModel.getProfitAmount());
                }
            } else {
                victoryViewHolder.profitNumView.setTextColor(ContextCompat.getColor(context, R.color.white));
                victoryViewHolder.profitNumView.setText(NumberUtils.formatLocalized(victoryModel.getProfitNum()));
            }

            // The current user (me == 1) gets the marker and a lighter tint; every other row,
            // whatever its rank, gets the default tint.
            if (victoryModel.getMe() == 1) {
                victoryViewHolder.meView.setVisibility(View.VISIBLE);
                victoryViewHolder.rootLayout.setBackgroundTintList(ContextCompat.getColorStateList(victoryViewHolder.rootLayout.getContext(), R.color.color_424E73));
            } else
            {
                victoryViewHolder.meView.setVisibility(View.GONE);
                victoryViewHolder.rootLayout.setBackgroundTintList(ContextCompat.getColorStateList(victoryViewHolder.rootLayout.getContext(), R.color.color_182039));
            }

            if (isLocalCountry) {
                // circleCrop gives avatars a round shape; flags are loaded without cropping.
                Glide.with(context).load(victoryModel.getHead()).circleCrop().into(victoryViewHolder.headImage);
                victoryViewHolder.usernameView.setText(victoryModel.getNickName());
            } else {
                Glide.with(context).load(victoryModel.getNationalFlag()).into(victoryViewHolder.headImage);
                victoryViewHolder.usernameView.setText(victoryModel.getCountryName());
            }

            // A percent that already ends in "%" has it removed before formatting, then exactly
            // one "%" is added back, so "12.5%" and "12.5" both give a single trailing "%". An
            // empty or null value shows "-".
            if (!TextUtils.isEmpty(victoryModel.getPrecent())) {
                if (victoryModel.getPrecent().contains("%")) {
                    String val = victoryModel.getPrecent().replace("%","");
                    victoryViewHolder.profitPercentView.setText(NumberUtils.formatLocalized(val) + "%");
                } else {
                    victoryViewHolder.profitPercentView.setText(NumberUtils.formatLocalized(victoryModel.getPrecent()) + "%");
                }
            } else {
                victoryViewHolder.profitPercentView.setText("-");
            }

        }
    }

    @Override
    public int getDataCount() {
        return rankList.size();
    }

    /**
     * Only applies to rows bound after this call; no rebind is triggered here.
     */
    public void setPrefix(String prefix){
        this.prefix = prefix;
    }

    private class RankViewHolder extends BaseViewHolder {
        /**
         * The tint of this layout marks the current user's row.
         */
        TintLinearLayout rootLayout;
        private TextView rankText;
        private TextView meView;
        private ImageView rankImage;
        private ImageView headImage;
        private TextView usernameView;
        private TextView profitPercentView;
        private TextView profitNumView;

        public RankViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.line_root);
            this.rankText = itemView.findViewById(R.id.text_user_rank);
            this.meView = itemView.findViewById(R.id.tv_me);
            this.rankImage = itemView.findViewById(R.id.img_user_rank);
            this.headImage = itemView.findViewById(R.id.img_use_head);
            this.usernameView = itemView.findViewById(R.id.text_username);
            this.profitPercentView = itemView.findViewById(R.id.text_profit_percent);
            this.profitNumView = itemView.findViewById(R.id.text_profit_num);
        }

    }
}
