/*
 * Shows a non-cancelable prompt that asks the user to review the app in the store. The constructor
 * builds, sizes and binds the dialog and records a show event at that moment, before showDialog is
 * ever called. The close icon goes through this class's onClick and the evaluate text through
 * goToMarket. Both close the dialog through dismissDialog, which, like showDialog, acts only while
 * the activity is alive.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * 引导去应用商店评价的弹窗
 */
public class ReviewGuideDialog implements View.OnClickListener {

    /**
     * Created once in initDialog; showDialog and dismissDialog reuse the same instance.
     */
    private Dialog dialog;

    private Activity activity;

    public ReviewGuideDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_guide_evaluation);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Compared against 90% of the screen width. For example, a 1080 px screen with a 1200 px
        // dimension gives 1200 >= 972, so the width becomes 810 px.
        int width = activity.getResources().getDimensionPixelSize(R.dimen.margin_400dp);
        //屏幕较窄时按屏幕宽度的75%显示
        if (width >= screenWidth * 0.9) {
            layoutParams.width = (int) (screenWidth * 0.75);
        } else {
            layoutParams.width = width;
        }
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        // The back key and outside touches don't close it; only the close icon or a successful
        // store launch do.
        dialog.setCancelable(false);
        bindViews();
        // Recorded at construction, even if showDialog is never called or skips showing.
        EventTracker.track(MyApplication.appContext, "review_guide_popup_show");
        // A placeholder listener; setOnDismissListener replaces it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    private void bindViews() {
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tvEvaluation = (TextView) dialog.findViewById(R.id.tv_evaluation);
        // The close icon is handled by this class's onClick.
        ivClose.setOnClickListener((View.OnClickListener) this);
        tvEvaluation.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                goToMarket();
            }
        });
    }

    public void dismissDialog() {
        // A no-op when the activity is no longer alive or the dialog is not showing.
        if (dialog != null && ActivityUtils.isAlive(activity)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Replaces the empty listener set in initDialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    public void showDialog() {
        if (dialog != null && ActivityUtils.isAlive(activity)) {
            // Returns early if the dialog is already visible, so show is never called twice.
            if (dialog.isShowing()) {
                return;
            }
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }


    public void goToMarket() {
        try {
            // Builds a market URI from this app's package name and restricts the intent to the
            // com.android.vending package, launched in a new task.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage("com.android.vending");
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(goToMarket);
            EventTracker.track(MyApplication.appContext, "review_guide_popup_button");
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Records the raw click first; only the close icon is acted on, since it is the only view
        // bound to this listener.
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.iv_close) {//关闭按钮
            dismissDialog();
            EventTracker.track(MyApplication.appContext, "review_guide_popup_x");

        }
    }
}
