/*
 * Shows a fixed-size, non-cancelable dialog with a title, body text, a close icon and a deposit
 * button, filled from a DialogContent. The constructor inflates the layout, sizes the window and
 * wires both buttons; callers then use show, isShowing and dismiss. The deposit button either
 * hands off to the hosting trading screen through EventBus or opens the cash-in screen, and both
 * paths track the tap and close the dialog.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogContent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import listener.ViewClickListener;

public class NotRechargeTipDialog {
    BaseActivity activity;
    DialogContent tip;
    Dialog dialog;
    public NotRechargeTipDialog(BaseActivity activity, DialogContent tip){
        this.activity = activity;
        this.tip = tip;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View dialogView = View.inflate(activity, R.layout.dialog_not_recharge_tip, null);
        dialog.setContentView(dialogView);
        // Back presses and outside taps cannot close it, so only the close icon or the deposit
        // button dismisses it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Width and height come from fixed dimension resources, not from the display size.
        params.width = (int) activity.getResources().getDimension(R.dimen.margin_350dp);
        params.height = (int) activity.getResources().getDimension(R.dimen.margin_275dp);
        bindViews(dialog);
    }

    private void bindViews(Dialog dialog) {
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_deposit = dialog.findViewById(R.id.tv_deposit);
        // With no tip, the layout's own title and body text stay and the deposit button gets no
        // click handler; the close icon is wired either way.
        if (tip!=null){
            tv_title.setText(tip.getTitle());
            tv_content.setText(tip.getContent());
            tv_deposit.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // When the host is the trading screen with inlineDeposit set, the deposit
                    // source is stored on that screen and an OptionTradeEvent2 is posted on the
                    // default EventBus; otherwise the cash-in screen is started with the same
                    // source tag.
                    if (activity instanceof OptionTradeMainAct && ((OptionTradeMainAct) activity).inlineDeposit){
                        ((OptionTradeMainAct) activity).depositSource = "undeposit_guide_deposit";
                        OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(optionTradeEvent2);
                    } else {
                        CashInNewAct.start(activity, "undeposit_guide_deposit");
                    }
                    // Tracking and dismissal run after either branch.
                    EventTracker.track(activity, "undeposit_guide2_deposit");
                    dismiss();
                }
            });
        }
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });

    }

    public void dismiss(){
        if (dialog !=null ){
            dialog.dismiss();
        }
    }
    /**
     * Returns false when there is no dialog instead of failing.
     */
    public boolean isShowing(){
        if (dialog !=null ){
           return  dialog.isShowing();
        }
        return false;
    }
    /**
     * A null listener leaves any dismiss listener set earlier in place; the WindowUtils calls
     * bracket the actual show.
     */
    public void show(DialogInterface.OnDismissListener listener){
        if (listener !=null){
            dialog.setOnDismissListener(listener);
        }
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }
}
