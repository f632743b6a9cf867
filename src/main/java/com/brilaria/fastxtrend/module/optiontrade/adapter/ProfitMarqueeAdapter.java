/*
 * Binds trade records into the marquee as profit rows showing avatar, nickname, product, profit
 * with currency unit, and close time. The constructor registers one delegate that accepts every
 * record, so all rows share a single layout and are filled by bindItem.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRecord;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.marqueeview.MarqueeAdapter;
import com.brilaria.fastxtrend.view.marqueeview.MarqueeItemDelegate;
import com.brilaria.fastxtrend.view.marqueeview.MarqueeViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ProfitMarqueeAdapter extends MarqueeAdapter<TradeRecord> {

    public ProfitMarqueeAdapter(Context context, List<TradeRecord> datas) {
        super(context, datas);
        // isForViewType always returns true, so this delegate handles every item and no other view
        // type is needed.
        addItemDelegate(new MarqueeItemDelegate<TradeRecord>() {
            @Override
            public int getLayoutId() {
                return R.layout.optiontrade_profitmarquee_item;
            }

            @Override
            public void convert(MarqueeViewHolder holder, TradeRecord item, int position) {
                // Hands off to bindItem, so a subclass can change how rows are bound by overriding
                // that method.
                bindItem(holder, item, position);
            }

            @Override
            public boolean isForViewType(TradeRecord item, int position) {
                return true;
            }
        });
    }

    /**
     * Views are looked up on each bind. The product and profit texts go through the string
     * resources s10_29 and s2_48 with the record's values filled in.
     */
    protected void bindItem(MarqueeViewHolder viewHolder, TradeRecord tableInfo, int position) {
        ImageView mImgAvater;
        TextView mTvUsername;
        TextView mTvClosetime;
        TextView mTvTradeproduct;
        TextView mTvTradeprofit;

        mImgAvater = viewHolder.findView(R.id.img_avater);
        mTvUsername = viewHolder.findView(R.id.text_username);
        mTvClosetime = viewHolder.findView(R.id.text_closetime);
        mTvTradeproduct = viewHolder.findView(R.id.text_tradeproduct);
        mTvTradeprofit = viewHolder.findView(R.id.text_tradeprofit);

        // The default head image is shown until the avatar loads, and the loaded image is then
        // cropped to a circle.
        Glide.with(context).load(tableInfo.getAvatar()).circleCrop().placeholder(R.mipmap.img_me_headimage_default2).into(mImgAvater);
        mTvUsername.setText(tableInfo.getNickName());
        mTvTradeproduct.setText(context.getResources().getString(R.string.s10_29,tableInfo.getProductName()));
        mTvTradeprofit.setText(context.getResources().getString(R.string.s2_48,tableInfo.getProfitLoss(), AppConfig.getInstance().getCurrencyUnit()));
        mTvClosetime.setText(TimeUtils.formatTime(context,tableInfo.getCloseTime()));
    }

}
