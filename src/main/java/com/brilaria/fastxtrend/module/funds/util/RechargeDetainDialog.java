/*
 * Builds a retention dialog for a deposit flow that shows one of two panels, chosen once in the
 * constructor from isDepositUser, and sizes its window against the screen width. The constructor
 * fills the chosen panel from the passed strings and wires three click handlers, and showDialog
 * must be called afterwards to display it. The deposit button posts orderNum to the
 * recharge-source endpoint and dismisses only from the response callback. The refuse button
 * dismisses and also finishes the host activity, and each action records a tracking event through
 * EventTracker.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;


import java.util.HashMap;
import listener.ViewClickListener;

public class RechargeDetainDialog {


    /**
     * Created in the constructor and shared by the click handlers and showDialog; the activity is
     * kept so showDialog can check it is still alive and the refuse handler can finish it.
     */
    private Dialog dialog;
    private Activity activity;

    public RechargeDetainDialog(Activity activity, boolean isDepositUser, String minimumDeposit, String profitPercent, String giveAmout, String orderNum) {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        this.activity = activity;
        dialog.setContentView(R.layout.dialog_web_recharge_detain);
        WindowManager.LayoutParams windowManager = dialog.getWindow().getAttributes();

        //宽度取固定尺寸，不小于屏幕90%时改为屏幕的75%，高度自适应。
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int marginH = (int) activity.getResources().getDimension(R.dimen.margin_327dp);
        // Worked example: on a 1080 px wide screen the threshold is 972 px, so a dimension of 981
        // px gives a width of 810 px, while on a 1440 px screen 981 px is below the 1296 px
        // threshold and is used as is.
        if (marginH >= width * 0.9) {
            windowManager.width = (int) (width * 0.75);
        } else {
            windowManager.width = marginH;
        }
        windowManager.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View close = dialog.findViewById(R.id.img_close);

        //已存款用户
        View ll_deposit_user = dialog.findViewById(R.id.ll_deposit_user);
        TextView tv_deposit_user_title = dialog.findViewById(R.id.tv_deposit_user_title);
        TextView tv_deposit_user_per = dialog.findViewById(R.id.tv_deposit_user_per);
        TextView tv_deposit_user_content = dialog.findViewById(R.id.tv_deposit_user_content);

        //首次存款用户
        View ll_not_deposit_user = dialog.findViewById(R.id.ll_not_deposit_user);
        ImageView img_top = dialog.findViewById(R.id.img_top);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);

        // Only one of the two panels is visible: deposit users see the minimum deposit and profit
        // percent, while other users see the gift amount in both the title and the content text.
        if (isDepositUser) {
            ll_deposit_user.setVisibility(View.VISIBLE);
            ll_not_deposit_user.setVisibility(View.GONE);

            // A trailing space is appended to minimumDeposit before it is formatted into the
            // string resource.
            tv_deposit_user_title.setText(activity.getString(R.string.s3_40, minimumDeposit + " "));
            tv_deposit_user_per.setText(profitPercent);
            tv_deposit_user_content.setText(activity.getString(R.string.s3_42));

        } else {
            ll_deposit_user.setVisibility(View.GONE);
            ll_not_deposit_user.setVisibility(View.VISIBLE);

            img_top.setImageResource(R.mipmap.icon_web_recharge_detain_top);
            tv_title.setText(giveAmout);
            tv_content.setText(activity.getString(R.string.s3_39, "", giveAmout));
        }

        AppButton to_deposit = dialog.findViewById(R.id.btn_deposit);
        AppTextView refuse = dialog.findViewById(R.id.btn_refuse);
        close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                //退出第三方推荐
                EventTracker.track(activity, "exit_third_party_deposit_dialog");

            }
        });
        to_deposit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("orderNum", orderNum);
                // The dialog stays open while the request is in flight; it is dismissed and the
                // event tracked only when onResult runs for this call.
                HttpHelper.enqueueWithParams("/app/recharge/update/recharge/source", params, new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse<Object> resp) {
                        dialog.dismiss();
                        //跳转第三方
                        EventTracker.track(activity, "third_party_deposit_dialog");
                    }
                });

            }
        });

        refuse.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                //拒绝，埋点
                EventTracker.track(activity, "reject_third_party_deposit_dialog");


                // Dismissing before finish closes the dialog window while the activity still
                // exists, so refusing leaves the whole screen and not just the dialog.
                dialog.dismiss();

                activity.finish();

            }
        });

    }

    public void showDialog() {
        if (dialog == null) {
            return;
        }
        // Showing is skipped unless ActivityUtils.isAlive reports the activity alive, so the
        // dialog is not attached to the window of an activity that has gone away.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        dialog.show();

    }


}
