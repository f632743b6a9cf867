/*
 * Shows the success screen for a check-in from a CheckInReward passed in the "data" intent extra,
 * finishing immediately if it is absent. The reward text and the next-reward text are shown as
 * given. The description line depends on the reward type.
 */
package com.brilaria.fastxtrend.module.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

public class CheckInSuccessActivityV3 extends BaseActivity {
    private CheckInReward reward;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.activity_check_in_success_v3);
        reward = (CheckInReward) getIntent().getSerializableExtra("data");
        if (reward == null) {
            finish();
            // Return so initView is not reached with a null reward.
            return;
        }
        initView();
    }

    public static void start(Context context, CheckInReward data) {
        Intent intent = new Intent(context, CheckInSuccessActivityV3.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    private void initView() {
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvRewardDesc = findViewById(R.id.tv_reward_desc);
        TextView tvNextAmount = findViewById(R.id.tv_next_amount);
        TextView tvGotIt = findViewById(R.id.tv_got_it);
        tvReward.setText(reward.getReward());
        // Only coupon and cash types set a description; any other type leaves the text view with
        // its layout default.
        if (reward.getRewardType() == CheckInReward.REWARD_TYPE_COUPON) {
            tvRewardDesc.setText(getString(R.string.s5_65));
        } else if (reward.getRewardType() == CheckInReward.REWARD_TYPE_CASH) {
            tvRewardDesc.setText(getString(R.string.s5_90));
        }
        // Set as is, with no empty check, unlike the zero check in CheckInSuccessActivity.
        tvNextAmount.setText(reward.getNextRewardText());
        tvGotIt.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
    }
}
