/*
 * Binds each RecommendAmount to a row that shows its amount after the app's currency symbol, and
 * reports a tap on a row through an optional OnAmountClickListener. A recommended item shows a
 * flame icon and lets the amount label wrap its text. A non-empty prompt switches the row from the
 * plain recharge layout to the rewards layout with a "+" bonus line. replaceData swaps the list
 * contents and redraws every row.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class AmountChooseAdapter extends BaseListAdapter<RecommendAmount, BaseViewHolder> {


    /**
     * Stays null until setOnAmountClickListener is called; until then taps on rows are ignored.
     */
    OnAmountClickListener clickListener;
    List<RecommendAmount> items;
    Context context2;

    public AmountChooseAdapter(Context context, List<RecommendAmount> data) {
        super(data);

        context2 = context;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, final RecommendAmount item) {
        TextView tvAmount = (TextView) holder.findView(R.id.btn_text);
        ImageView iv_little_flames = (ImageView) holder.findView(R.id.iv_little_flames);

        TextView tvAmount2 = (TextView) holder.findView(R.id.tv_give_amount);

        TextView tvCashInAmount2 = (TextView) holder.findView(R.id.tv_recharge_amount);

        LinearLayout rlt_recharge_item = (LinearLayout) holder.findView(R.id.rlt_recharge_item);

        LinearLayout rlt_rewards_item = (LinearLayout) holder.findView(R.id.rlt_rewards_item);


        // Read once per bind and put before the amount in each of the three amount labels set
        // below.
        String currencyCode =StringUtils.nullToEmpty(AppConfig.getInstance().getCurrencySymbol());

        // The same LayoutParams object is changed and then set back on tvAmount, so the view lays
        // itself out again with the new width.
        ViewGroup.LayoutParams layoutParams = tvAmount.getLayoutParams();

        // Both branches set visibility and width explicitly because a row view can be reused for
        // another item; otherwise the flame and the wrap width could remain from an earlier item.
        if (item.isRecommend()) {
                iv_little_flames.setVisibility(View.VISIBLE);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            iv_little_flames.setVisibility(View.GONE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        tvAmount.setLayoutParams(layoutParams);

      // A non-empty prompt is shown as a bonus. For example, a prompt of "50" gives "+", then the
      // symbol, then the formatted 50, and the rewards container replaces the recharge container.
      if(StringUtils.isNotEmpty(item.getPrompt())){
        tvAmount2.setVisibility(View.VISIBLE);
          tvAmount2.setText("+" + currencyCode +NumberUtils.formatAmount(item.getPrompt()));
          rlt_recharge_item.setVisibility(View.GONE);
          rlt_rewards_item.setVisibility(View.VISIBLE);
      }else{
          tvAmount2.setVisibility(View.GONE);
          rlt_recharge_item.setVisibility(View.VISIBLE);
          rlt_rewards_item.setVisibility(View.GONE);
      }
      // The amount goes into the labels of both containers, so whichever container is visible
      // shows it.
      tvAmount.setText(currencyCode+ NumberUtils.formatAmount(item.getAmount()));
        tvCashInAmount2.setText(currencyCode+ NumberUtils.formatAmount(item.getAmount()));
      // A new listener is set on every bind so that a tap reports the item now in this row, and it
      // sends the raw amount string rather than the formatted text.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              d_2.i(v);
              if(clickListener!=null){
                  clickListener.onAmountClick(item.getAmount());
              }
          }
      });

    }

    /**
     * Replaces the list in place. If datas is the same list object as getData(), clear() empties
     * it first and nothing is added back.
     */
    public void replaceData(List<RecommendAmount> datas) {
        getData().clear();
        getData().addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_choose_amount_v3;
    }


    public interface OnAmountClickListener {
        void onAmountClick(String data);
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnAmountClickListener(OnAmountClickListener listener) {
        this.clickListener = listener;
    }
}
