/*
 * Shows a dialog that lists recharge gift tiers. onViewReady looks up the close icon, the tier
 * list and the gift-count text, and it wires the close click. setGiftDetails then fills the count
 * and builds a vertical list with a header row first, followed by the detail's tiers.
 * setGiftDetails reads the views that onViewReady stores, so it has to run after onViewReady, or
 * those fields are still null. show displays the dialog only when the base class has one.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.module.vipcard.adapter.CashInGiftAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;


import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class CashInGiftDialog extends BaseDialog {

    private RecyclerView giftList;
    private CashInGiftAdapter adapter;
    private RechargeGiveDetail giftDetails;
    private TextView giftCountView;
    private ImageView closeButton;

    public CashInGiftDialog(Activity activity, int layout) {
        super(activity, layout);

    }

    /**
     * The show event is logged here, not in show().
     */
    @Override
    public void onViewReady(View rootView) {
        closeButton = rootView.findViewById(R.id.iv_close);
        giftList = rootView.findViewById(R.id.recycler_gift_list);
        giftCountView = rootView.findViewById(R.id.tv_cashin_gift_count);

        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is attached only to the close icon, so this id check is always true
                // as wired. It still keeps other views from dismissing the dialog if the listener
                // is ever shared.
                if (v.getId() == R.id.iv_close) {
                    EventTracker.track(activity, "banner1_event_dialog_x");
                    getDialog().dismiss();
                }
            }
        };

        closeButton.setOnClickListener(clickListener);
        EventTracker.track(activity, "banner1_event_dialog_show");

    }

    public CashInGiftDialog setGiftDetails(RechargeGiveDetail tradeCashInGiftDetail) {
        this.giftDetails = tradeCashInGiftDetail;
        // A null detail is still stored, but the method returns before touching the count or the
        // list, so the dialog keeps whatever it showed before.
        if (tradeCashInGiftDetail == null) {
            return this;
        }
        // valueOrDefault is given "0" as the default, so a missing gift count is formatted into
        // the string as "0".
        giftCountView.setText(activity.getString(R.string.s6_299, NumberUtils2.valueOrDefault(tradeCashInGiftDetail.getGiveCount(), "0")));

        List<RechargeTier> amountRangeList = new ArrayList<>();
        // first row is the table header
        amountRangeList.add(
                new RechargeTier().setType(1)
                        .setRechargeTitleText(activity.getString(R.string.s2_77))
                        .setGiveTitleText(activity.getString(R.string.s6_300))
        );
        // A null tier list is treated as empty, so only the header row appears. For example, two
        // tiers from the server give three rows: the header, then the two tiers.
        amountRangeList.addAll(tradeCashInGiftDetail.getRechargeGiveEwalletAmtModels() == null ? new ArrayList<RechargeTier>() : tradeCashInGiftDetail.getRechargeGiveEwalletAmtModels());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        giftList.setLayoutManager(layoutManager);
        // Each call builds a new adapter and replaces the old one. The currency symbol comes from
        // this detail, not from app config.
        giftList.setAdapter(adapter = new CashInGiftAdapter(activity, amountRangeList).setCurrencySymbol(tradeCashInGiftDetail.getSymbol()));
        return this;
    }

    public void show(){
        if( getDialog() != null ){
            getDialog().show();
        }
    }

}
