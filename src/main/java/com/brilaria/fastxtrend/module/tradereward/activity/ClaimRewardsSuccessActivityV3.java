/*
 * Shows a horizontal list of the check-in rewards the user has just claimed, logs a show event,
 * and closes when the "got it" view is tapped. start() packs the list into the Intent under
 * "data", and onCreate reads it back. onCreate finishes at once when the list is null or empty, so
 * initView only runs with at least one reward.
 */
package com.brilaria.fastxtrend.module.tradereward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward;
import com.brilaria.fastxtrend.module.tradereward.adapter.ClaimRewardsAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.io.Serializable;
import java.util.List;
import listener.ViewClickListener;

public class ClaimRewardsSuccessActivityV3 extends BaseActivity {
    /**
     * Read from the Intent in onCreate before initView runs, and non-empty whenever initView is
     * reached.
     */
    private List<CheckInReward> rewards;

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        TextView tvGotIt = findViewById(R.id.tv_got_it);
        ClaimRewardsAdapter adapter = new ClaimRewardsAdapter(this, rewards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // A list of exactly one reward logs the single event, and two or more log the many event.
        // Empty lists never reach this point because onCreate already finished.
        if (rewards.size() == 1) {
            EventTracker.track(this, "claim_page_single_show");
        } else {
            EventTracker.track(this, "claim_page_many_show");
        }
        tvGotIt.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList. onCreate reads it back under the same "data" key.
     */
    public static void start(Context context, List<CheckInReward> rewards) {
        Intent intent = new Intent(context, ClaimRewardsSuccessActivityV3.class);
        intent.putExtra("data", (Serializable) rewards);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.activity_claim_rewards_success);
        // Runs after the layout is set and before initView, which reads rewards.
        rewards  = (List<CheckInReward>) getIntent().getSerializableExtra("data");
        // Absent or empty data closes the screen without building the list or logging an event.
        if (rewards == null || rewards.size() == 0) {
            finish();
            return;
        }
        initView();
    }


}
