/*
 * Builds a read-only detail dialog for one OptionOrder2 trade record. The isMarket flag picks the
 * leverage or plain layout and also decides which branch of bindData fills the name, profit/loss,
 * lots and swap rows. Direction, amounts, prices, times, closing method and leverage are filled
 * the same way for both. bindData runs once from the constructor, so the dialog shows a snapshot
 * of the order at construction. The dialog closes through the close icon or a back press, or in
 * the market layout through a tap on the swap row, which also opens the fee detail fragment.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OvernightFeeFragment;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

public class OptionTradeHistoryDialog {

    BaseActivity activity;
    private ImageView iconImage;
    private TextView nameText;
    private TextView priceText;
    private TextView earnGuaranteeTipText;
    private TextView directionText;
    private TextView investmentText;
    private TextView serviceChargesText;
    private TextView positionBuildingPriceText;
    private TextView positionBuildingTimeText;
    private TextView closingMethodText;
    private TextView closePriceText;
    private TextView closeTimeText;
    private ImageView closeIcon;
    private TextView orderNumberText;
    private TextView leverText;
    private TextView leverTypeText;
    private TextView pointValueText;
    private TextView overnightFeeLabel;//递延费(Swap)
    private TextView overnightFeeText;//递延费(Swap)
    private TextView overnightDayLabel;//递延天数
    private TextView overnightDayText;//递延天数
    private TextView lotsLabel;
    private TextView lotsText;

    private View orderNumberLayout;
    /**
     * Swap-fee and deferred-day rows; their visibility is switched only in the market branch.
     */
    private View overnightFeeLayout;
    private View overnightDayTextLayout;
    private View overnightDayLayout;

    Dialog dialog;
    /**
     * Set once in the constructor; selects both the layout and the market-specific binding branch.
     */
    boolean isMarket;
    private ImageView tagIcon;

    public OptionTradeHistoryDialog(BaseActivity activity, OptionOrder2 data, boolean isMarket){
        this.activity = activity;
        this.isMarket = isMarket;
        dialog = new Dialog(activity, R.style.dialog_trade);
        // Each id looked up in bindData resolves against whichever layout is inflated here; an id
        // absent from it gives a null view.
        View dialogView = null;
        if (isMarket){
            dialogView = View.inflate(activity, R.layout.dialog_option_trade_history_leverage, null);
        } else {
            dialogView = View.inflate(activity, R.layout.dialog_option_trade_history, null);
        }
        dialog.setContentView(dialogView);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        bindData(dialog, data);
        dialog.setCancelable(true);
    }

    /**
     * Looks up every view first, then fills them from the order; later blocks overwrite text set
     * by earlier ones, so their order matters, as with the open-position override of the P/L text.
     */
    private void bindData(Dialog dialog, OptionOrder2 data) {
        iconImage = dialog.findViewById(R.id.iv_icon);
        nameText = dialog.findViewById(R.id.tv_name);
        closeIcon = dialog.findViewById(R.id.iv_close);
        priceText = dialog.findViewById(R.id.tv_price);
        earnGuaranteeTipText = dialog.findViewById(R.id.tv_earn_guarantee_tip);
        directionText = dialog.findViewById(R.id.tv_direction);
        investmentText = dialog.findViewById(R.id.tv_investment);
        serviceChargesText = dialog.findViewById(R.id.tv_service_charges);
        positionBuildingPriceText = dialog.findViewById(R.id.tv_position_building_price);
        positionBuildingTimeText = dialog.findViewById(R.id.tv_position_building_time);
        closingMethodText = dialog.findViewById(R.id.tv_closing_method);
        closePriceText = dialog.findViewById(R.id.tv_close_price);

        closeTimeText = dialog.findViewById(R.id.tv_close_time);
        orderNumberLayout = dialog.findViewById(R.id.ll_order_number);
        orderNumberText = dialog.findViewById(R.id.tv_order_number);
        leverText = dialog.findViewById(R.id.tv_lever);
        leverTypeText = dialog.findViewById(R.id.tv_lever_type);
        pointValueText = dialog.findViewById(R.id.tv_point_value);
        overnightFeeLayout = dialog.findViewById(R.id.ll_overnight_fee);
        overnightFeeLabel = dialog.findViewById(R.id.tv_overnight_fee_text);
        overnightFeeText = dialog.findViewById(R.id.tv_overnight_fee);
        overnightDayText = dialog.findViewById(R.id.tv_overnight_day);
        overnightDayTextLayout = dialog.findViewById(R.id.ll_overnight_day_text);
        overnightDayLabel = dialog.findViewById(R.id.tv_overnight_day_text);
        overnightDayLayout = dialog.findViewById(R.id.ll_overnight_day);
        tagIcon = (ImageView) dialog.findViewById(R.id.iv_tag_icon);
        lotsLabel = (TextView) dialog.findViewById(R.id.tv_lots_text);
        lotsText = (TextView) dialog.findViewById(R.id.tv_lots);
        // The tag icon appears only when isTest is 9 and the trading screen's hideEWallet flag is
        // off; in every other case it is hidden.
        if (data.getIsTest()==9&& !BaseActivity.getOptionTradeMainAct().hideEWallet) {
            tagIcon.setVisibility(View.VISIBLE);
            tagIcon.setBackgroundResource(R.mipmap.icon_close_type_e_wallet);
        }else{
            tagIcon.setVisibility(View.GONE);
        }
        Glide.with(activity).load(data.getIcon()).into(iconImage);
        // An empty credit hides the tip. Otherwise the currency symbol and formatted credit are
        // joined and passed to s6_499; with symbol "$" and a credit that formats as "5.00", the
        // argument is "$5.00".
        if (StringUtils.isEmpty(data.getEarnGuaranteeCredit())){
            earnGuaranteeTipText.setVisibility(View.GONE);
        } else {
            earnGuaranteeTipText.setVisibility(View.VISIBLE);
            earnGuaranteeTipText.setText(activity.getString(R.string.s6_499, AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatAmount(data.getEarnGuaranteeCredit())));
        }
        if (isMarket) {
            // Without a leverage ratio only the contract name shows; with one, the formatted
            // volume and unit are appended in parentheses, so "Gold" with volume formatted as
            // "100" and unit "oz" gives "Gold (100oz)".
            if (StringUtils.isEmpty(data.getLeverageRatio())) {
                nameText.setText(data.getContractName());
            }else{
                nameText.setText(data.getContractName() + " (" + NumberUtils.formatAmount(data.getContactVolume()) + data.getUnit() + ")");
            }
            orderNumberText.setText(data.getOrderNum());
            // plShowType 1 shows changeProfitLoss; any other value shows profitLoss.
            String pl = LoginActivity.plShowType == 1 ? NumberUtils.formatAmount(data.getChangeProfitLoss()) : NumberUtils.formatAmount(data.getProfitLoss());
            // The sign is detected by a "-" anywhere in the formatted text. That minus is replaced
            // by the s2_49 text, built from an empty first argument and the currency symbol, and
            // the value turns red. Non-negative values, zero included, go through s2_48 and turn
            // green.
            if (pl.contains("-")) {
                pl = pl.replace("-", activity.getResources().getString(R.string.s2_49, "", AppConfig.getInstance().getCurrencySymbol()));
                priceText.setText(pl);
                priceText.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
            } else {
                pl = activity.getResources().getString(R.string.s2_48, pl, AppConfig.getInstance().getCurrencySymbol());
                priceText.setText(pl);
                priceText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            }
            // Runs after the P/L block, so for an order with close time 0 the P/L text and colour
            // are replaced by s11_58 in white.
            if (data.getCloseTime() == 0) {
                priceText.setText(activity.getString(R.string.s11_58));
                priceText.setTextColor(activity.getResources().getColor(R.color.white));
            }
            // Only createType "2" fills the lots row; other types blank both texts without
            // changing their visibility.
            if ("2".equals(data.getCreateType())) {

                lotsLabel.setText(activity.getString(R.string.s2_494));
                lotsText.setText(activity.getString(R.string.s2_498, data.getLots()));
            } else {
                lotsLabel.setText("");
                lotsText.setText("");
            }
	        // For isTest 9 the swap-fee row is hidden. For createType "2", the lots value moves
	        // into the deferred-day row and the lots texts set just above are cleared; other
	        // create types hide the deferred-day row.
	        if(data.getIsTest() == 9) {
		        if ("2".equals(data.getCreateType())) {
			        overnightDayLabel.setText(activity.getString(R.string.s2_494));
			        overnightDayText.setText(activity.getString(R.string.s2_498, data.getLots()));
			        lotsText.setText("");
			        lotsLabel.setText("");
			        overnightDayLayout.setVisibility(View.VISIBLE);
			        overnightDayTextLayout.setVisibility(View.VISIBLE);
		        } else {
			        overnightDayTextLayout.setVisibility(View.GONE);
			        overnightDayLayout.setVisibility(View.GONE);
		        }
		        overnightFeeLabel.setVisibility(View.GONE);
		        overnightFeeLayout.setVisibility(View.GONE);
	        }else {
		        // Zero shows the symbol followed by "0", and positive values get "+" before the
		        // symbol. Negative values keep their minus with the symbol inserted after it, so
		        // "-3.20" with symbol "$" shows as "-$3.20".
		        if (NumberUtils.parseDoubleSafe(data.getDeferred()) == 0) {
			        overnightFeeText.setText(AppConfig.getInstance().getCurrencySymbol() +"0");
		        } else if (NumberUtils.parseDoubleSafe(data.getDeferred()) > 0.0) {
			        overnightFeeText.setText( "+"+AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatAmount(data.getDeferred()));
		        } else {
			        overnightFeeText.setText(NumberUtils.formatAmount(data.getDeferred()).replace("-","-"+AppConfig.getInstance().getCurrencySymbol()));
		        }

		        overnightDayText.setVisibility(View.VISIBLE);
		        overnightDayText.setText(data.getDays());

		        // A tap closes the dialog first. It then replaces the content of
		        // fl_leverage_right_content_2 in the host activity with an OvernightFeeFragment
		        // for this order's id. commitAllowingStateLoss lets the replace go through after
		        // the activity has saved its state, but that change may then be lost on restore.
		        View.OnClickListener listener = new View.OnClickListener() {
			        @Override
			        public void onClick(View v) {
				        ClickTracker.trackClick(v);
				        dialog.dismiss();
				        Bundle args = new Bundle();
				        args.putString("orderId", data.getOrderId());
				        OvernightFeeFragment fragment = OvernightFeeFragment.newInstance(args);
				        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commitAllowingStateLoss();
			        }
		        };
		        // The same listener goes on the label, the row and the value, so a tap anywhere on
		        // the swap row opens the detail.
		        overnightFeeLabel.setOnClickListener(listener);
		        overnightFeeLayout.setOnClickListener(listener);
		        overnightFeeText.setOnClickListener(listener);
	        }
        } else {
            // The plain layout shows the bare contract name and uses profitLoss only, with the
            // same sign handling but no open-position override.
            nameText.setText(data.getContractName());
            orderNumberText.setText(data.getOrderNum());
            String pl = NumberUtils.formatAmount(data.getProfitLoss());
            if (pl.contains("-")){
                pl = pl.replace("-", activity.getResources().getString(R.string.s2_49, "",AppConfig.getInstance().getCurrencySymbol()));
                priceText.setText(pl);
                priceText.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
            } else {
                pl = activity.getResources().getString(R.string.s2_48, pl,AppConfig.getInstance().getCurrencySymbol());
                priceText.setText(pl);
                priceText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            }
        }


        // buyType "1" gets the red triangle and s2_12; any other value, null included, gets the
        // green triangle and s2_11.
        if ("1".equals(data.getBuyType())){
            directionText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.red_triangle_v1), null, null, null);
            directionText.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
            directionText.setText(activity.getString(R.string.s2_12));
        } else {
            directionText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.green_triangle_v1), null, null, null);
            directionText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            directionText.setText(activity.getString(R.string.s2_11));
        }
        // Investment and fee share the s2_9 template, with the formatted amount first and the
        // currency symbol second.
        investmentText.setText(activity.getString(R.string.s2_9, NumberUtils.formatAmount(data.getAmount()),AppConfig.getInstance().getCurrencySymbol()));
        // A non-empty closeTypeDes is shown as-is. Without it, only close types 4 and 5 map to
        // text; any other type leaves the layout's default text.
        if(StringUtils.isEmpty(data.getCloseTypeDes())){
            if (data.getCloseType() == 4){
                closingMethodText.setText(activity.getString(R.string.s2_61));
            } else if(data.getCloseType() == 5){
                closingMethodText.setText(activity.getString(R.string.s2_122));
            }
        }else{
            closingMethodText.setText(data.getCloseTypeDes());
        }
        serviceChargesText.setText(activity.getString(R.string.s2_9, NumberUtils.formatAmount(data.getFee()),AppConfig.getInstance().getCurrencySymbol()));
        positionBuildingPriceText.setText(data.getCreatePrice());
        positionBuildingTimeText.setText(TimeUtils.formatTime(activity, data.getCreateTime()));
        closePriceText.setText(data.getClosePrice());
        // A close time of 0 shows "--" instead of a formatted time.
        if (data.getCloseTime() == 0){
            closeTimeText.setText("--");
        } else {
            closeTimeText.setText(TimeUtils.formatTime(activity, data.getCloseTime()));
        }
        // Only isLeverage 1 shows the leverage rows, with the ratio as "1:" plus the value
        // ("1:100" for "100") or "--" when empty. Otherwise both views become INVISIBLE, which
        // still keeps their space.
        if (data.getIsLeverage() == 1){
            leverText.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(data.getLeverageRatio())){
                leverTypeText.setText("--");
            } else {
                leverTypeText.setText("1:"+data.getLeverageRatio());
            }
            // pointValueText is null when the inflated layout has no such view. The formatted text
            // is built before the emptiness check and used only when pointPl is non-empty.
            if (pointValueText!=null) {
	            String pointPl = activity.getResources().getString(R.string.s2_286, NumberUtils.formatAmount(data.getPointPl()), data.getProductCurrency());
                if (StringUtils.isEmpty(data.getPointPl())){
                    pointValueText.setText("--");
                } else {
                    pointValueText.setText(pointPl);
                }
            }
        } else {
            leverText.setVisibility(View.INVISIBLE);
            leverTypeText.setVisibility(View.INVISIBLE);
        }

        // Closing here fires the dismiss listener passed to show, if one was set.
        closeIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Does nothing when no dialog exists. A null listener keeps any earlier dismiss listener; the
     * WindowUtils calls surround the actual show.
     */
    public void show(DialogInterface.OnDismissListener listener){
        if (dialog != null){
            if (listener!=null){
                dialog.setOnDismissListener(listener);
            }
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }
}
