/*
 * Drives the gift banner on the deposit screen of a CashInNewActV2. The constructor binds the
 * banner views and attaches the click handler first, then subscribes to the activity-scoped
 * GiftTipViewModel. Each successful response is stored in guideInfo, its amount rules are pushed
 * into the activity, the amount preview is recomputed, and the banner is shown or hidden. The
 * click handler reads the same guideInfo, so a tap before any successful response does nothing.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.module.funds.util.CashInGiftDialog;
import com.brilaria.fastxtrend.module.funds.vm.GiftTipViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;

import prefs.SpUtils;
import listener.ViewClickListener;

public class CashInGuideHelper {

    private CashInNewActV2 activity;
    private GiftTipViewModel viewModel;
    private RechargeGiveDetail guideInfo;

    private TintRelativeLayout authLayout;
    private MarqueeForeverTextView authText;

    public CashInGuideHelper(CashInNewActV2 activity) {
        this.activity = activity;
        bindViews();
        observeGuideData();
    }

    /**
     * Reads a per-user counter from SpUtils, keyed by the fixed prefix plus the current user id,
     * and clamps it at zero: a stored -1 returns 0 and a stored 3 returns 3. Being static, it can
     * be called without a helper instance.
     */
    public static int getRechargePageCount() {
        return Math.max(SpUtils.getInt(MyApplication.appContext, "key_into_recharge_page_count" + UserDao.getCurrentUserId()), 0);
    }

    private void observeGuideData() {
        // ViewModelProviders.of(activity) scopes the view model to the activity, so everything
        // else using this activity gets the same GiftTipViewModel and LiveData.
        viewModel = ViewModelProviders.of(activity).get(GiftTipViewModel.class);
        // With the activity as lifecycle owner, callbacks arrive only while it is at least
        // started, and the observer is removed when it is destroyed.
        viewModel.getGiftTip().observe(activity, new Observer<HttpResponse<RechargeGiveDetail>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGiveDetail> response) {
                // A failed response or a null payload leaves the previous guideInfo, gift rules
                // and banner state untouched.
                if(response.isSuccess() && null != response.getData()) {
                    guideInfo = response.getData();
                    // The rules are assigned before the preview is recomputed, so the amount
                    // already in the edit box is re-evaluated against the new rules.
                    activity.giftRules = guideInfo.getRechargeGiveEwalletAmtModels();
                    activity.updateAmountPreview(activity.amountEdit.getText().toString());

                    // The data and preview updates above still run when the layout has no banner
                    // views; only the banner part is skipped.
                    if(null == authLayout || null == authText) {
                        return;
                    }
                    if(guideInfo.isTip()) {
                        authLayout.setVisibility(View.VISIBLE);
                        // nullToEmpty keeps a null message out of Html.fromHtml. The show event is
                        // logged for every response with a tip, not once per screen.
                        authText.setText(Html.fromHtml(StringUtils.nullToEmpty(guideInfo.getMessage())));
                        EventTracker.track(activity, "deposit_banner1_show");
                    } else {
                        authLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void bindViews() {
        authLayout = activity.findViewById(R.id.ll_guide_authentication);
        authText = activity.findViewById(R.id.tv_guide_authentication);

        // If either banner view is missing, no click handler is attached, and the observer skips
        // its banner updates too.
        if(null == authLayout || null == authText) {
            return;
        }
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                int viewId = view.getId();
                if(viewId == R.id.ll_guide_authentication) {
                    // Only guide type 1 opens the gift detail dialog. Any other type, or no data
                    // yet, makes the tap a no-op and logs no click event.
                    if(null == guideInfo || guideInfo.getType() != 1) {
                        return;
                    }
                    EventTracker.track(activity, "deposit_banner1_click");
                    new CashInGiftDialog(activity, R.layout.dialog_cashin_gift_details).
                            setGiftDetails(guideInfo).show();
                }
            }
        };
        authLayout.setOnClickListener(clickListener);
    }



    /**
     * Calls loadGiftTip on the view model when one exists. Any result arrives through the observer
     * registered above.
     */
    public void cancelRequest() {
        if(null != viewModel) {
            viewModel.loadGiftTip();
        }
    }

}
