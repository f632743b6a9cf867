/*
 * Binds option orders into rows of a record list. Each row shows an icon, the contract name, a
 * signed profit in green or red, the buy direction, a formatted close time and some optional
 * markers. One row is highlighted when selectedPosition matches the holder's layout position;
 * setSelectedPosition only stores the value, so the caller must refresh. For leveraged orders the
 * profit shown depends on the static LoginActivity.plShowType. The e-wallet tag reads hideEWallet
 * from the activity returned by BaseActivity.getOptionTradeMainAct, which must be non-null while
 * rows bind.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class QuickRecordAdapter extends BaseListAdapter<OptionOrder2, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts highlighted.
     */
    private int selectedPosition = 0;

    public QuickRecordAdapter(List<OptionOrder2> list) {
        super(list);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, OptionOrder2 optional) {

        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.rl);
        ImageView ivIcon = (ImageView) holder.findView(R.id.iv_icon);
        ImageView iv = (ImageView) holder.findView(R.id.iv_direction);
        ImageView ivRedPoint = (ImageView) holder.findView(R.id.iv_red_point);
        TextView contractName = (TextView) holder.findView(R.id.tv_name);
        View ivEarnGuaranteeTip = holder.findView(R.id.rl_earn_guarantee_tip);
        TextView tvEarnGuaranteeTip = (TextView) holder.findView(R.id.tv_earn_guarantee_tip);
        TextView tvProfit = (TextView) holder.findView(R.id.tv_profit_or_loss);
        TextView tvDirection = (TextView) holder.findView(R.id.tv_direction);
        TextView tvPositionBuildingTime = (TextView) holder.findView(R.id.tv_position_building_time);
        ImageView ivTagIcon = (ImageView) holder.findView(R.id.iv_tag_icon);
        // Compares against the holder's layout position, not the position argument.
        if (selectedPosition == holder.getLayoutPosition()) {
            rl.setSelected(true);
        } else {
            rl.setSelected(false);
        }
        // Glide loads the order's icon into the view, tied to the adapter's context.
        Glide.with(context).load(optional.getIcon()).into(ivIcon);
        contractName.setText(optional.getContractName());
        String itemProfit = NumberUtils.formatLocalized(optional.getProfitLoss());
        // Leveraged orders show the changed profit only when LoginActivity.plShowType is 1. All
        // other cases use the plain profit.
        if (optional.getIsLeverage() == 1) {
            if (LoginActivity.plShowType == 1) {
                itemProfit = NumberUtils.formatLocalized(optional.getChangeProfitLoss());
            } else {
                itemProfit = NumberUtils.formatLocalized(optional.getProfitLoss());
            }
        }
        // Loss is detected by a "-" in the formatted text. For example, "-12.5" has its minus
        // replaced by the s2_49 string, formatted with an empty first argument and the currency
        // symbol. A zero or positive value goes to the green branch, formatted through s2_48 with
        // the value and the symbol.
        if (itemProfit.contains("-")) {
            itemProfit = itemProfit.replace("-",  context.getResources().getString(R.string.s2_49, "",AppConfig.getInstance().getCurrencySymbol()));
            tvProfit.setText(itemProfit);
            tvProfit.setTextColor(context.getResources().getColor(R.color.color_FF4063));
        } else {
            itemProfit = context.getResources().getString(R.string.s2_48, itemProfit,AppConfig.getInstance().getCurrencySymbol());
            tvProfit.setText(itemProfit);
            tvProfit.setTextColor(context.getResources().getColor(R.color.color_00be7c));
        }
        // Buy type "2" gets the green triangle with s2_11, and "1" gets the red triangle with
        // s2_12. Any other value leaves these views as they were at their previous bind.
        if ("2".equals(optional.getBuyType())) {
            iv.setImageResource(R.mipmap.green_triangle_v1);
            tvDirection.setText(context.getString(R.string.s2_11));
            tvDirection.setTextColor(context.getResources().getColor(R.color.color_00be7c));
        } else if ("1".equals(optional.getBuyType())) {
            iv.setImageResource(R.mipmap.red_triangle_v1);
            tvDirection.setText(context.getString(R.string.s2_12));
            tvDirection.setTextColor(context.getResources().getColor(R.color.color_FF4063));
        }
        // The value shown here is the order's close time.
        tvPositionBuildingTime.setText(TimeUtils.formatTime(context, optional.getCloseTime()));

        MeUtils.Companion.setRecordBackground(rl, position, getData().size());
        // The red dot appears only for leveraged orders whose notify status is the string "0".
        if (optional.getIsLeverage() == 1 && "0".equals(optional.getNotifyStatus())) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.GONE);
        }

        // The tag needs both isTest equal to 9 and hideEWallet false on the main option trade
        // activity.
        if (optional.getIsTest() == 9 && !BaseActivity.getOptionTradeMainAct().hideEWallet) {
            //电子钱包
            ivTagIcon.setVisibility(View.VISIBLE);
            ivTagIcon.setBackgroundResource(R.mipmap.icon_close_type_e_wallet);
        } else {
            ivTagIcon.setVisibility(View.GONE);
        }

        // The tip appears only when the earn guarantee credit is non-empty. Its text puts the
        // currency symbol before the localized credit and formats the result into s6_500.
        if (StringUtils.isEmpty(optional.getEarnGuaranteeCredit())) {
            ivEarnGuaranteeTip.setVisibility(View.GONE);
        } else {
            ivEarnGuaranteeTip.setVisibility(View.VISIBLE);
            tvEarnGuaranteeTip.setText(context.getString(R.string.s6_500, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(optional.getEarnGuaranteeCredit())));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_real_account_quick_record;
    }

    /**
     * Returns the adapter for chaining. Without a later refresh, already bound rows keep their old
     * highlight.
     */
    public QuickRecordAdapter setSelectedPosition(int selectPos) {
        this.selectedPosition = selectPos;
        return this;
    }
}
