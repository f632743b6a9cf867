/*
 * Shows a deposit promotion banner on the vertical cash-in screen and opens a gift details dialog
 * when it is tapped. The constructor binds the views and click listener first, then observes the
 * activity-scoped GiftTipViewModel. Each successful response with data replaces guideInfo, makes
 * the activity recompute its amount hint from the current input, and shows or hides the banner.
 * refresh() asks the view model to reload, and the result comes back through the same observer.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.module.funds.util.CashInGiftDialog;
import com.brilaria.fastxtrend.module.funds.vm.GiftTipViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

public class CashInGuideBanner {
    /**
     * Latest successful gift tip. It stays null until the first good response, and the click
     * handler checks for that.
     */
    private RechargeGiveDetail guideInfo;

    private CashInVerticalAct activity;

    private TintRelativeLayout guideLayout;

    private MarqueeForeverTextView guideText;

    private GiftTipViewModel viewModel;

    public CashInGuideBanner(CashInVerticalAct act) {
        activity = act;
        initViews();
        // initViews must run first, because the observer can fire at once if the LiveData already
        // holds a value, and it touches guideLayout and guideText.
        observeGuide();
    }

    private void observeGuide() {
        // Scoping to the activity means other users of GiftTipViewModel in the same activity share
        // this instance and its LiveData.
        viewModel = ViewModelProviders.of(activity).get(GiftTipViewModel.class);
        viewModel.getGiftTip().observe(activity, new Observer<HttpResponse<RechargeGiveDetail>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGiveDetail> response) {
                // Failed or empty responses are ignored, so the previous guideInfo and banner
                // visibility stay as they were.
                if(!response.isSuccess() || response.getData()== null) return;
                guideInfo = response.getData();
                // New gift data can change the hint, so the activity recomputes it from whatever
                // amount is currently typed.
                activity.updateAmountHint(activity.amountEditText.getText().toString());
                if(guideInfo.isTip()){
                    guideLayout.setVisibility(View.VISIBLE);
                    // The message may carry HTML markup; a null message is shown as empty text.
                    guideText.setText(Html.fromHtml(StringUtils.nullToEmpty(guideInfo.getMessage())));
                    EventTracker.track(activity,"deposit_banner1_show");
                }else{
                    guideLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews(){
        guideLayout = activity.findViewById(R.id.ll_guide_authentication);
        guideText = activity.findViewById(R.id.tv_guide_authentication);
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(v.getId() == R.id.ll_guide_authentication ){
                    // Only type 1 opens the details dialog. A tap before any data arrives, or on
                    // another type, does nothing.
                    if(guideInfo != null && guideInfo.getType()==1){
                        EventTracker.track(activity,"deposit_banner1_click");
                        CashInGiftDialog cashInGiftDialog = new CashInGiftDialog(activity, R.layout.dialog_cashin_gift_details_vertical);
                        cashInGiftDialog.setGiftDetails(guideInfo).show();
                    }
                }
            }
        };
        guideLayout.setOnClickListener(clickListener);
    }

    public void refresh(){
        // The reload result is delivered to the observer registered in observeGuide, not returned
        // here.
        if(viewModel != null)
            viewModel.loadGiftTip();
    }

}
