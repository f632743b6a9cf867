/*
 * Offers a recharge card package that matches the deposit amount the user chose. The constructor
 * scans the packages for the first range that holds the amount and fills the dialog with that
 * package's price, gift and date range. Confirm and cancel are sent to Handler callbacks as a
 * Message whose obj is the chosen package. Analytics event names gain a "1" suffix when the
 * package has a positive gift amount. A static helper maps a package's card type to a tracking
 * key, and show displays the dialog.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.List;
import java.util.Objects;

public class DepositRecommendDialog {

    private Dialog dialog;
    private List<RechargePackage3> items;
    /**
     * Holds the first TYPE_ONE package whose range contains the chosen amount, or null when no
     * package matches.
     */
    RechargePackage3 selectedItem = null;
    private BaseActivity activity;

    private String chooseAmount;

    /**
     * True only when the selected package's give amount parses to more than 0. It picks which set
     * of event names is tracked.
     */
    private boolean hasGift = false;

    /**
     * All building happens in the constructor; callers must still call show. activity and items
     * must be non-null, and chooseAmount parses to 0.0 when it is not a number.
     */
    @SuppressLint("StringFormatInvalid")
    public DepositRecommendDialog(BaseActivity activity, List<RechargePackage3> items,String chooseAmount, Handler.Callback cancleCall, Handler.Callback confirmCall) {
        this.activity = activity;
        this.items = items;
        this.chooseAmount = chooseAmount;

        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWiddth = dm.widthPixels;
        int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);

        TextView tv_cancel;
        TextView tv_cancel_another;

        // Checks whether a 400dp dialog would fill 90% or more of the screen. On a 1080 px screen,
        // 400dp at density 3 is 1200 px, which is at least 972, so the vertical layout is used at
        // 864 px (80%). At density 2 it is 800 px, so the side-by-side layout keeps 800 px.
        if (width >= screenWiddth * 0.9) {
            dialog.setContentView(R.layout.dialog_deposit_recommend_vertical);
            lp.width = (int) (screenWiddth * 0.8);
            tv_cancel = dialog.findViewById(R.id.tv_cancle);
            tv_cancel_another = dialog.findViewById(R.id.tv_cancle_another);
            tv_cancel.setVisibility(View.GONE);
            tv_cancel_another.setVisibility(View.VISIBLE);
        } else {
            dialog.setContentView(R.layout.dialog_deposit_recommend);
            lp.width = width;
            tv_cancel = dialog.findViewById(R.id.tv_cancle);
            tv_cancel_another = dialog.findViewById(R.id.tv_cancle_another);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel_another.setVisibility(View.GONE);
        }
        // Height follows the content. The dialog is not cancelable, so only the cancel, close and
        // confirm views dismiss it.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);

        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);

        TextView tv_title_hint_text = dialog.findViewById(R.id.tv_title_hint_text);

        TextView tv_buy_amount = dialog.findViewById(R.id.tv_buy_amount);

        TextView tv_card_amount = dialog.findViewById(R.id.tv_card_amount);

        TextView tv_return_data = dialog.findViewById(R.id.tv_return_data);

        TextView tv_desc_03 = dialog.findViewById(R.id.tv_desc_03);

        TextView tv_card_name = dialog.findViewById(R.id.tv_card_name);

        TextView tv_eq_price = dialog.findViewById(R.id.tv_eq_price);
        TextView tv_give_amount = dialog.findViewById(R.id.tv_give_amount);
        LinearLayout ll_card_content = dialog.findViewById(R.id.ll_card_content);


        // The start of each range is exclusive and the end is inclusive, and the first match wins.
        // With chooseAmount "150" and a TYPE_ONE package from "100" to "200", 150 > 100 and 150 <=
        // 200, so that package is chosen. An amount of exactly 100 would not match it.
        double curAmount = NumberUtils2.parseDouble(chooseAmount,0.0);
        for (int i = 0; i < items.size(); i++) {
            RechargePackage3 item = items.get(i);
            if (RechargePackage3.TYPE_ONE.equals(item.getType())){
                double itemStartAmount = NumberUtils2.parseDouble(item.getStartAmount(),0.0);
                double itemEndAmount = NumberUtils2.parseDouble(item.getAmount(),0.0);
                if (curAmount> itemStartAmount && curAmount <=itemEndAmount){
                    selectedItem = item;
                    break;
                }
            }
        }
        // With no match the constructor stops here. The layout and width are set by then, but no
        // text, tracking or click handlers are.
        if (selectedItem == null ){
            return;
        }

        if (NumberUtils2.parseDouble(selectedItem.getGiveAmount(),0.0)> 0){
            hasGift = true;
        }else {
            hasGift = false;
        }

        if(hasGift){
            EventTracker.track(MyApplication.instance, "deposit_card_dialog_show1");
        }else {
            EventTracker.track(MyApplication.instance, "deposit_card_dialog_show");
        }


        if (Objects.equals(selectedItem.getCardType(), RechargePackage3.TYPE_TWO)){
            ll_card_content.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.color_08cbd7)));
        }
        // Only card types 1, 2 and 11 set the title and card name. Any other type leaves the
        // layout's own text.
        if (selectedItem.getCardType() == 1){
            tv_title_hint_text.setText(activity.getString(R.string.s6_266,activity.getString(R.string.s6_124)));
            tv_card_name.setText(activity.getString(R.string.s6_124));
        }else if (selectedItem.getCardType() == 2){
            tv_title_hint_text.setText(activity.getString(R.string.s6_266,activity.getString(R.string.s6_125)));
            tv_card_name.setText(activity.getString(R.string.s6_125));
        }else if (selectedItem.getCardType() == 11){
            tv_title_hint_text.setText(activity.getString(R.string.s6_266,activity.getString(R.string.s6_237)));
            tv_card_name.setText(activity.getString(R.string.s6_237));
        }

        String currency = AppConfig.getInstance().getCurrencySymbol();
        tv_buy_amount.setText(currency+ NumberUtils.formatAmount(NumberUtils.parseDoubleSafe(selectedItem.getAmount())));
        // Builds the card value from the currency symbol, the formatted equivalent price and, when
        // a give amount exists, "+" with the formatted gift. For example, with "$", price 50 and
        // gift 10 it reads "$50+$10", with each number as formatAmount renders it.
        String cardAmount = currency;
        cardAmount += NumberUtils.formatAmount(NumberUtils.parseDoubleSafe(selectedItem.getEqPrice()));
        tv_eq_price.setText(cardAmount);
        // This check and the one for tv_desc_03 test only for a non-empty give string, not the
        // value above 0 that hasGift uses.
        if (StringUtils.isNotEmpty(selectedItem.getGiveAmount())){
            cardAmount= cardAmount + "+"+currency + NumberUtils.formatAmount(NumberUtils.parseDoubleSafe(selectedItem.getGiveAmount()));
            tv_give_amount.setText("+"+currency+ NumberUtils.formatAmount(NumberUtils.parseDoubleSafe(selectedItem.getGiveAmount())));
        }


        tv_card_amount.setText(cardAmount);
        // Gives "start", "start ~ end", or " ~ end" when only the end is present. Both dates must
        // be numeric strings, because Long.parseLong throws on anything else.
        String returnDate = "";
        if (StringUtils.isNotEmpty(selectedItem.getStartDate())){

            returnDate = TimeUtils.formatDate(activity, Long.parseLong(selectedItem.getStartDate()));

        }
        if (StringUtils.isNotEmpty(selectedItem.getEndDate())){
            returnDate = returnDate+" ~ "+TimeUtils.formatDate(activity, Long.parseLong(selectedItem.getEndDate()));
        }
        tv_return_data.setText(StringUtils.nullToEmpty(returnDate));


        tv_desc_03.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(selectedItem.getGiveAmount())){
            tv_desc_03.setVisibility(View.VISIBLE);
            tv_desc_03.setText(activity.getString(R.string.s6_272,currency+ NumberUtils.formatAmount(selectedItem.getGiveAmount())));
        }

        // A single Message is shared by the cancel and confirm handlers, so both callbacks receive
        // the selected package in obj.
        Message message = Message.obtain();
        message.obj = selectedItem;
        View.OnClickListener itemclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                // Both cancel texts and the close icon close the dialog and call cancleCall. The
                // tracked event still tells them apart: "giveup" for the cancel texts and "x" for
                // the icon.
                if (v.getId() == R.id.tv_cancle || v.getId() == R.id.tv_cancle_another || v.getId() == R.id.iv_close) {
                    dialog.dismiss();
                    if(cancleCall != null) {
                        cancleCall.handleMessage(message);
                    }
                    if (v.getId() == R.id.tv_cancle || v.getId() == R.id.tv_cancle_another){
                        if(hasGift){
                            EventTracker.track(MyApplication.instance, "deposit_card_dialog_giveup1");
                        }else {
                            EventTracker.track(MyApplication.instance, "deposit_card_dialog_giveup");
                        }

                    }else   if (v.getId() == R.id.iv_close){
                        if(hasGift){
                            EventTracker.track(MyApplication.instance, "deposit_card_dialog_x1");
                        }else {
                            EventTracker.track(MyApplication.instance, "deposit_card_dialog_x");
                        }

                    }
                }
            }
        };
        tv_cancel.setOnClickListener(itemclick);
        tv_cancel_another.setOnClickListener(itemclick);
        iv_close.setOnClickListener(itemclick);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                // The dialog closes first, then confirmCall gets the package, then the buy event
                // is tracked.
                dialog.dismiss();
                if(confirmCall != null) {
                    confirmCall.handleMessage(message);
                }
                if(hasGift){
                    EventTracker.track(MyApplication.instance, "deposit_card_dialog_buy1");
                }else {
                    EventTracker.track(MyApplication.instance, "deposit_card_dialog_buy");
                }

            }
        });
    }


    /**
     * Returns the tracking key for card types 1, 2 and 11. A null package or any other type
     * returns an empty string.
     */
    public static String getTrackingKey(RechargePackage3 m){
        if(m == null){
            return "";
        }
        if(m.getCardType() == 1){
            return "deposit_weekly_card4";
        } else if(m.getCardType() == 2){
            return "deposit_monthly_card4";
        } else if(m.getCardType() == 11){
            return "deposit_sweekly_card4";
        }
        return "";
    }

    /**
     * Calls WindowUtils.beforeShow and afterShow on the same window around dialog.show. It does
     * not check whether the dialog is already showing.
     */
    public void show() {
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }
}
