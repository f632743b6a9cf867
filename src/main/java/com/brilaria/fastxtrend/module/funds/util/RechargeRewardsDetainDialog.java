/*
 * Builds a retention dialog that presents a gift promotion while a deposit order is pending,
 * giving it a fixed width that falls back to 75 percent of the screen on narrow displays. The
 * constructor fills the titles and gift amount from the GiftPromo, picks one of two credit text
 * views after layout, records a show event and wires the buttons. showDialog then displays the
 * dialog if the activity is alive. Confirming posts orderNum with retrieveType 2 to the
 * recharge-source endpoint and dismisses from the response callback, while refusing dismisses the
 * dialog and finishes the activity.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.funds.entity.GiftPromo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import java.util.HashMap;
import listener.ViewClickListener;

public class RechargeRewardsDetainDialog {


    private Dialog dialog;
    private Activity activity;
    private String orderNum;

    public RechargeRewardsDetainDialog(Activity activity, GiftPromo giftPromo,String orderNum) {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        this.activity = activity;
        this.orderNum = orderNum;
        dialog.setContentView(R.layout.dialog_web_recharge_rewards_detain);
        WindowManager.LayoutParams windowManager = dialog.getWindow().getAttributes();

        //宽度取固定尺寸，不小于屏幕90%时改为屏幕的75%，高度自适应。
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int marginH = (int) activity.getResources().getDimension(R.dimen.margin_320dp);
        // Example: a 320dp dimension of 960 px on a 1080 px screen is below the 972 px threshold
        // and becomes the width; on a 1000 px screen the threshold is 900 px, so the width drops
        // to 750 px.
        if (marginH >= width * 0.9) {
            windowManager.width = (int) (width * 0.75);
        } else {
            windowManager.width = marginH;
        }
        windowManager.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_sub_title = dialog.findViewById(R.id.tv_sub_title);
        TextView tv_gift_give_amount = dialog.findViewById(R.id.tv_gift_give_amount);
        TextView tv_givie_amount = dialog.findViewById(R.id.tv_givie_amount);
        TextView tv_credit_text = dialog.findViewById(R.id.tv_credit_text);
        TextView tv_credit_text1 = dialog.findViewById(R.id.tv_credit_text1);


        tv_title.setText(giftPromo.getTitle());
        tv_sub_title.setText(giftPromo.getTitle2());

        // When a second gift amount exists, it is shown first with a plus sign in a fixed colour
        // via Html.fromHtml, followed by the main amount; for example, symbol $ with formatted
        // amounts 50 and 100 reads $50+$100. Otherwise only the main amount is shown as plain
        // text.
        if (!StringUtils.isEmpty(giftPromo.getGiveAmt2())) {
            tv_gift_give_amount.setVisibility(View.VISIBLE);
            String gifrAmount2 = giftPromo.getSymbol() + NumberUtils.formatLocalized(giftPromo.getGiveAmt2()) + "+";
            String amountStr = "<span style='color:#182039'>" + gifrAmount2 + "</span>";

            String giftGivieAmount = giftPromo.getSymbol() + NumberUtils.formatLocalized(giftPromo.getGiveAmt());
            tv_givie_amount.setText(Html.fromHtml(amountStr + giftGivieAmount));
        } else {
            tv_givie_amount.setText(giftPromo.getSymbol() + NumberUtils.formatLocalized(giftPromo.getGiveAmt()));
        }
        // Line count is only known after layout, so the choice is made in a global layout
        // listener: if tv_credit_text wraps onto more than one line it is hidden and
        // tv_credit_text1 is shown instead. The listener removes itself after its first pass, so
        // later layouts do not change the choice.
        tv_credit_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tv_credit_text.getLineCount() > 1) {
                    tv_credit_text.setVisibility(View.GONE);
                    tv_credit_text1.setVisibility(View.VISIBLE);
                } else {
                    tv_credit_text.setVisibility(View.VISIBLE);
                    tv_credit_text1.setVisibility(View.GONE);
                }
                tv_credit_text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        AppButton to_deposit = dialog.findViewById(R.id.btn_deposit);
        AppTextView refuse = dialog.findViewById(R.id.btn_refuse);

        //有更好的赠金充值_展示
        EventTracker.track(activity, "deposit_stay_credit_show_3rd");

        // The show event above is tracked during construction, so it is logged even when
        // showDialog later returns without showing the dialog.
        to_deposit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("orderNum", orderNum);
                // retrieveType 2 is sent along with the order number, and the dialog stays open
                // until onResult runs for the request.
                params.put("retrieveType", "2");
                HttpHelper.enqueueWithParams("/app/recharge/update/recharge/source", params, new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse<Object> resp) {
                        dialog.dismiss();
                        //有更好的赠金充值_确认跳转三方
                        EventTracker.track(activity, "deposit_stay_credit_ok_3rd");
                    }
                });


            }
        });

        refuse.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                //有更好的赠金充值_取消
                EventTracker.track(activity, "deposit_stay_credit_no_3rd");


                // Refusing closes the dialog and then finishes the host activity, leaving the
                // screen entirely.
                dialog.dismiss();

                activity.finish();

            }
        });

    }

    public void showDialog() {
        if (dialog == null) {
            return;
        }
        // Guards against attaching the dialog to an activity that ActivityUtils.isAlive reports as
        // no longer alive.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        dialog.show();


    }


}
