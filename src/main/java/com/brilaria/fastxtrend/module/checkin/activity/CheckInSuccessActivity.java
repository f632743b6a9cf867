/*
 * Shows the result of a successful check-in from a UserCheckedInSuccessNewObj passed in the "data"
 * intent extra, closing at once if it is absent. The reward amount is always shown. The
 * percentage-reduction block and the next-reward line appear only when their values are present,
 * and analytics events are tracked to match the variant shown.
 */
package com.brilaria.fastxtrend.module.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessNewObj;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

public class CheckInSuccessActivity extends BaseActivity {
    private UserCheckedInSuccessNewObj reward;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.activity_check_in_success);
        reward = (UserCheckedInSuccessNewObj) getIntent().getSerializableExtra("data");
        if (reward == null) {
            // Return after finish so initView never reads a null reward.
            finish();
            return;
        }
        initView();
    }

    public static void start(Context context, UserCheckedInSuccessNewObj data) {
        Intent intent = new Intent(context, CheckInSuccessActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    private void initView() {
        TextView tvAmount = findViewById(R.id.tv_amount);
        ImageView ivAdd = findViewById(R.id.iv_add);
        LinearLayout percentageLayout = findViewById(R.id.ll_percentage_reduction);
        TextView tvPercentageReduction = findViewById(R.id.tv_percentage_reduction);
        TextView tvNextAmount = findViewById(R.id.tv_next_amount);
        TextView tvGotIt = findViewById(R.id.tv_got_it);
        // Symbol and amount are joined with no separator, e.g. "$" and "1.50" give "$1.50".
        tvAmount.setText(reward.getSymbol() + reward.getRewardAmount());
        // An empty reduce proportion means a cash-only reward: the plus icon and percentage block
        // are hidden and the cash event is tracked. Otherwise both are shown with the cashfee
        // event.
        if (StringUtils.isEmpty(reward.getReduceProportion())) {
            ivAdd.setVisibility(View.GONE);
            percentageLayout.setVisibility(View.GONE);
            EventTracker.track(this, "show_cash_dlg_success_new_checkin");
        } else {
            ivAdd.setVisibility(View.VISIBLE);
            percentageLayout.setVisibility(View.VISIBLE);
            tvPercentageReduction.setText(reward.getReduceProportion());
            EventTracker.track(this, "show_cashfee_dlgdlg_success_new_checkin");
        }
        // A next amount that parses to zero, such as "0.00", hides the line with INVISIBLE,
        // keeping its space in the layout.
        if (NumberUtils.parseDoubleSafe(reward.getNextRewardAmount()) == 0d) {
            tvNextAmount.setVisibility(View.INVISIBLE);
        } else {
            tvNextAmount.setText(getString(R.string.s5_66, reward.getSymbol()+reward.getNextRewardAmount()));
        }
        tvGotIt.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
                // Applies the same empty-proportion test as the display, so the "got it" event
                // matches the variant the user saw.
                if (StringUtils.isEmpty(reward.getReduceProportion())) {
                    EventTracker.track(CheckInSuccessActivity.this, "gotit_cash_dlg_success_new_checkin");
                } else {
                    EventTracker.track(CheckInSuccessActivity.this, "gotit_cashfee_dlg_success_new_checkin");
                }
            }
        });
    }
}
