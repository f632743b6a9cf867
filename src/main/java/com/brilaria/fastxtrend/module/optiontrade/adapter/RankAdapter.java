/*
 * Shows a ranking list of users with avatar, nickname, profit and reward. The first three
 * positions get medal icons on a lighter tint, and the rest show a numeric rank on a darker tint.
 * Data is replaced in full by replaceData or emptied by clearData, and each is followed by a full
 * redraw.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingInfo;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends BaseRecyclerAdapter {

    Context context;

    /**
     * Row order is rank order: a row's position in this list decides the medal or number it shows.
     */
    List<RankingInfo.RankItem> rankItems = new ArrayList<>();

    public RankAdapter(Context context) {
        this.context = context;
    }

    public void clearData() {
        rankItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end give null.
     */
    @Override
    public Object getItem(int position) {
        if (rankItems != null && position < rankItems.size()) {
            return rankItems.get(position);
        }
        return null;
    }

    /**
     * Clears first, so the new list replaces the old one rather than being appended to it.
     */
    public void replaceData(List<RankingInfo.RankItem> rates) {
        this.rankItems.clear();
        this.rankItems.addAll(rates);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankViewHolder) {
            RankViewHolder itemHolder = (RankViewHolder) holder;

            RankingInfo.RankItem data = rankItems.get(position);
            // Top-three styling is applied first as the default and the final else branch
            // overrides it, which also resets recycled rows that last showed a lower rank.
            itemHolder.rootLayout.setBackgroundTintList(ContextCompat.getColorStateList(itemHolder.rootLayout.getContext(), R.color.color_424E73));
            itemHolder.rankView.setVisibility(View.GONE);
            itemHolder.rankIcon.setVisibility(View.VISIBLE);
            if (position == 0) {
                itemHolder.rankIcon.setImageResource(R.mipmap.optiontrade_rank_first);
            } else if (position == 1) {
                itemHolder.rankIcon.setImageResource(R.mipmap.optiontrade_rank_second);
            } else if (position == 2) {
                itemHolder.rankIcon.setImageResource(R.mipmap.optiontrade_rank_third);
            } else {
                itemHolder.rootLayout.setBackgroundTintList(ContextCompat.getColorStateList(itemHolder.rootLayout.getContext(), R.color.color_182039));
                itemHolder.rankView.setVisibility(View.VISIBLE);
                // Rank text is the position plus one, so position 3 shows "4"; concatenating with
                // "" turns the int into a string.
                itemHolder.rankView.setText(position + 1 + "");
                itemHolder.rankIcon.setVisibility(View.GONE);
            }
            // circleCrop draws the avatar as a circle.
            Glide.with(context).load(data.getAvatar()).circleCrop().into(itemHolder.avatarView);
            itemHolder.nameView.setText(data.getNickName());
            // Profit goes through NumberUtils.formatLocalized while the reward on the next line is
            // passed as returned; both fill the s2_48 string with the currency symbol as its
            // second argument.
            itemHolder.profitView.setText(context.getResources().getString(R.string.s2_48, NumberUtils.formatLocalized(data.getProfit()), AppConfig.getInstance().getCurrencySymbol()));
            itemHolder.rewardView.setText(context.getResources().getString(R.string.s2_48, data.getGiveVoucher(), AppConfig.getInstance().getCurrencySymbol()));
        }
    }

    @Override
    public int getDataCount() {
        return rankItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.optiontrade_rankdata_item, parent, false);
        return new RankViewHolder(v);
    }

    private class RankViewHolder extends ItemViewHolder {

        /**
         * Tinted background whose tint sets top-three rows apart from the others.
         */
        TintLinearLayout rootLayout;
        private TextView rankView;

        private ImageView rankIcon;

        private ImageView avatarView;

        private TextView nameView;

        private TextView profitView;

        private TextView rewardView;

        /**
         * Looks up every child view once, so binding does not repeat findViewById.
         */
        public RankViewHolder(View itemView) {
            super(itemView);
            rootLayout = (TintLinearLayout) itemView.findViewById(R.id.line_root);
            rankView = (TextView) itemView.findViewById(R.id.text_user_rank);
            rankIcon = (ImageView) itemView.findViewById(R.id.img_user_rank);
            avatarView = (ImageView) itemView.findViewById(R.id.img_useravater);
            nameView = (TextView) itemView.findViewById(R.id.text_username);
            profitView = (TextView) itemView.findViewById(R.id.text_userprofit);
            rewardView = (TextView) itemView.findViewById(R.id.text_user_reward);
        }
    }
}
