/*
 * Handles the server's reply to a deposit request made from the chat screen. The loading indicator
 * is closed first. A successful reply with data opens the payment web page. A failure goes to the
 * shared error handler, then through a chain of error-code checks that open a form, a verification
 * screen or a guide dialog, and otherwise ends in a toast. The card and source given at
 * construction are forwarded to those screens and to a retry request sent from one dialog. Some
 * branches set the activity's openedDepositPage flag, and the callback asks for main-thread
 * delivery.
 */
package com.brilaria.fastxtrend.module.openim;

import android.app.Activity;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.openim.entity.RechargeCardEntity;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import app.funds.CardVerifyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import tracking.DepositEmailSource;

class DepositRequestCallback extends JsonCallback<CashoutResponse> {
    /**
     * Chat activity that owns the loading indicator, hosts the dialogs, starts every follow-up
     * screen and carries the openedDepositPage flag written here.
     */
    final OpenImChatMessageAct chatActivity;
    /**
     * Card the deposit was requested for; its amount, pay type, currency, package id and id go to
     * the form and profile screens, and its pay type and currency go to the retry request.
     */
    final RechargeCardEntity cardInfo;
    /**
     * Source tag passed through to the follow-up screens; when non-empty it is also sent as both
     * rechargeSource and buySource in the retry.
     */
    final String source;

    DepositRequestCallback(final OpenImChatMessageAct openImChatMessageAct, final RechargeCardEntity rechargeCardEntity, final String source) {
        this.chatActivity = openImChatMessageAct;
        this.cardInfo = rechargeCardEntity;
        this.source = source;
    }

    @Override
    public void onResult(HttpResponse<CashoutResponse> response) {
        // Dismissed before the null check so the indicator closes on every path, even when no
        // response arrives.
        this.chatActivity.dismissLoading();
        if (response == null) {
            return;
        }
        // Success needs both the flag and a data body; a success without data falls through to the
        // error handling below.
        if (response.isSuccess() && response.getData() != null) {
            CashoutResponse cashoutResponse = response.getData();
            RechargeWebAct.openRechargeFromActivity(this.chatActivity, cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(),
                    new ArrayList<>());
            // Set only after the web page is started, marking on the activity that a deposit page
            // was opened.
            this.chatActivity.openedDepositPage = true;
            return;
        }
        // The shared handler gets the first look; when it returns true the error counts as handled
        // and none of the code-specific branches below run, so a code it consumes never reaches
        // them.
        if (ApiRequestHelper.handleErrorResult(this.chatActivity, response.getErrorCode(), response.getErrorInfo())) {
            return;
        }
        if ("10052".equals(response.getErrorCode())) {
            // Code 10052 opens the info form with the card's amount, pay type as text, currency
            // and package id plus the source; this branch does not set openedDepositPage.
            CashInInfoWriteAct.start(this.chatActivity, cardInfo.getRechargeAmount(), "", String.valueOf(cardInfo.getPayType()), cardInfo.getCurrency(), cardInfo.getPackageId(), source, null, true, null);
        } else if ("72000".equals(response.getErrorCode())) {
            // Code 72000 opens the about-you screen in recharge mode with the card data and the
            // ay_deposit tag, then marks the deposit page as opened.
            AboutYouAct.startForRecharge(this.chatActivity, cardInfo.getRechargeAmount(),
                    cardInfo.getPayType() + "", cardInfo.getCurrency(), cardInfo.getPackageId(), cardInfo.getId(), source, null, true, null, "ay_deposit");
            this.chatActivity.openedDepositPage = true;
        } else if ("10107".equals(response.getErrorCode())) {
            // Code 10107 only opens the mobile binding screen.
            BindMobileAct.launch(this.chatActivity);
        } else if ("10108".equals(response.getErrorCode())) {
            // Code 10108 starts password creation with the stored user's dial code and mobile
            // number; with no current user nothing happens.
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                CreatePwdAct.startFromBind(this.chatActivity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
            }
        } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode()) || "72021".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode()) || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {
            if (response.getData() != null && !StringUtils.isEmpty(response.getData().getAmount())) {
                EventTracker.track(this.chatActivity, "deposit_no_kyc_popups_show");
                String strEq = this.chatActivity.getString(R.string.s5_73);
                if ("72021".equals(response.getErrorCode())) {
                    strEq = this.chatActivity.getString(R.string.s5_73);
                }
                // The dialog gets the server's error text, the s5_36 string filled with the
                // reply's amount formatted for the locale and the app's currency, and the s5_73
                // text.
                DialogToastUtils.showAuthGuideDialog(this.chatActivity, response.getErrorInfo(),
                        this.chatActivity.getString(R.string.s5_36, NumberUtils.formatLocalized(response.getData().getAmount()), AppConfig.getInstance().getCurrency()),
                        strEq, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object object) {
                                EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_kyc_popups_deposit");
                                HashMap<String, String> mapDeposit = new HashMap<>();
                                mapDeposit.put("amount", response.getData().getAmount());
                                mapDeposit.put("methodId", String.valueOf(DepositRequestCallback.this.cardInfo.getPayType()));
                                mapDeposit.put("currency", DepositRequestCallback.this.cardInfo.getCurrency());
                                // The two source keys are added together and only for a non-empty
                                // source, so an empty or null source sends neither.
                                if (StringUtils.isNotEmpty(DepositRequestCallback.this.source)) {
                                    mapDeposit.put("rechargeSource", DepositRequestCallback.this.source);
                                    mapDeposit.put("buySource", DepositRequestCallback.this.source);
                                }
                                mapDeposit.put("dollarContinue", "1");
                                // The retry posts to the h5 v2 pay path; its reply either opens
                                // the payment web page like a first-time success or shows the
                                // error text as a toast.
                                HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", mapDeposit, new JsonCallback<CashoutResponse>() {
                                    @Override
                                    public void onResult(HttpResponse<CashoutResponse> response2) {
                                        if (response2.isSuccess() && response2.getData() != null) {
                                            CashoutResponse cashoutResponse2 = response2.getData();
                                            RechargeWebAct.openRechargeFromActivity(DepositRequestCallback.this.chatActivity, cashoutResponse2.getUrl(), cashoutResponse2.getCallback(),
                                                    cashoutResponse2.getTipModel(), new ArrayList<>());
                                            return;
                                        }
                                        DepositRequestCallback.this.chatActivity.showToast(response2.getErrorInfo());
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_kyc_popups_go");
                                if ("72019".equals(response.getErrorCode())) {
                                    DepositEmailSource.poiSource = "poi_deposit";
                                    FVPoiFirstAct.startWithSource(DepositRequestCallback.this.chatActivity, "poi_deposit");
                                    return;
                                }
                                if ("72020".equals(response.getErrorCode())) {
                                    DepositEmailSource.porSource = "por_deposit";
                                    FVPorFirstAct.start(DepositRequestCallback.this.chatActivity, "por_deposit");
                                    return;
                                }
                                if ("72021".equals(response.getErrorCode())) {
                                    // Code 72021 opens the sourceOfFinance path through
                                    // OpenActivityUtil and sets no source field.
                                    OpenActivityUtil.openPath(DepositRequestCallback.this.chatActivity, "sourceOfFinance");
                                    return;
                                }
                                if ("72022".equals(response.getErrorCode())) {
                                    DepositEmailSource.aboutYouSource = "ay_deposit";
                                    // Here the card is null-checked: with a card the recharge
                                    // variant gets the source for two arguments, without one the
                                    // plain completion entry opens; either way the deposit page
                                    // counts as opened.
                                    if (DepositRequestCallback.this.cardInfo != null) {
                                        AboutYouAct.startForRecharge(DepositRequestCallback.this.chatActivity, DepositRequestCallback.this.cardInfo.getRechargeAmount(),
                                                DepositRequestCallback.this.cardInfo.getPayType() + "", DepositRequestCallback.this.cardInfo.getCurrency(),
                                                DepositRequestCallback.this.cardInfo.getPackageId(), DepositRequestCallback.this.cardInfo.getId(),
                                                DepositRequestCallback.this.source, DepositRequestCallback.this.source, true, null, "ay_deposit");
                                    } else {
                                        AboutYouAct.startWithCompleteEntry(DepositRequestCallback.this.chatActivity, false, "ay_deposit");
                                    }
                                    DepositRequestCallback.this.chatActivity.openedDepositPage = true;
                                    return;
                                }
                                if ("72023".equals(response.getErrorCode())) {
                                    DepositEmailSource.poiSource = "poi_deposit";
                                    // Codes 72023 and 72024 open the same review screen, told
                                    // apart by STATUS_1 or STATUS_2 and the matching source tag.
                                    FvProfileReviewAct.startWithSource(DepositRequestCallback.this.chatActivity, CardVerifyInfo.STATUS_1, "poi_deposit");
                                } else if ("72024".equals(response.getErrorCode())) {
                                    DepositEmailSource.porSource = "por_deposit";
                                    FvProfileReviewAct.startWithSource(DepositRequestCallback.this.chatActivity, CardVerifyInfo.STATUS_2, "por_deposit");
                                }
                            }
                        });
            } else {
                this.chatActivity.showToast(response.getErrorInfo());
            }
        } else {
            // Second group: codes 72001, 72002, 72003, 72004 and 72007 share a dialog with the
            // s5_73 and s4_41 texts.
            if ("72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode()) || "72003".equals(response.getErrorCode()) || "72004".equals(response.getErrorCode()) || "72007".equals(response.getErrorCode())) {
                String strEq2 = this.chatActivity.getString(R.string.s5_73);
                if ("72007".equals(response.getErrorCode())) {
                    strEq2 = this.chatActivity.getString(R.string.s5_73);
                }
                // Only 72001, 72003 and 72007 track a show event; the 72002 and 72004 branches
                // track nothing, and the same split holds for the go and later events below.
                if ("72001".equals(response.getErrorCode())) {
                    EventTracker.track(this.chatActivity, "deposit_no_poi_popups_show");
                } else if ("72002".equals(response.getErrorCode())) {
                } else if ("72003".equals(response.getErrorCode())) {
                    EventTracker.track(this.chatActivity, "deposit_no_por_popups_show");
                } else if ("72004".equals(response.getErrorCode())) {
                } else if ("72007".equals(response.getErrorCode())) {
                    EventTracker.track(this.chatActivity, "deposit_no_sof_popups_show");
                }
                DialogToastUtils.showAuthGuideDialog(this.chatActivity, response.getErrorInfo(), strEq2,
                        this.chatActivity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                // Confirming opens the screen for the code: 72001 the poi start
                                // with an email tag, 72002 and 72004 the review screen with
                                // STATUS_1 or STATUS_2, 72003 the por start and 72007 the
                                // sourceOfFinance path.
                                if ("72001".equals(response.getErrorCode())) {
                                    FVPoiFirstAct.startWithEmail(DepositRequestCallback.this.chatActivity, "poi_deposit", "email_deposit_poi_email");
                                    EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_poi_popups_go");
                                    return;
                                }
                                if ("72002".equals(response.getErrorCode())) {
                                    FvProfileReviewAct.start(DepositRequestCallback.this.chatActivity, CardVerifyInfo.STATUS_1);
                                    return;
                                }
                                if ("72003".equals(response.getErrorCode())) {
                                    FVPorFirstAct.start(DepositRequestCallback.this.chatActivity, "por_deposit");
                                    EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_por_popups_go");
                                } else if ("72004".equals(response.getErrorCode())) {
                                    FvProfileReviewAct.start(DepositRequestCallback.this.chatActivity, CardVerifyInfo.STATUS_2);
                                } else if ("72007".equals(response.getErrorCode())) {
                                    OpenActivityUtil.openPath(DepositRequestCallback.this.chatActivity, "sourceOfFinance");
                                    EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_sof_popups_go");
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only records a later event, for 72001, 72003 and
                                // 72007.
                                if ("72001".equals(response.getErrorCode())) {
                                    EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_poi_popups_later");
                                } else if ("72002".equals(response.getErrorCode())) {
                                } else if ("72003".equals(response.getErrorCode())) {
                                    EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_por_popups_later");
                                } else if ("72004".equals(response.getErrorCode())) {
                                } else if ("72007".equals(response.getErrorCode())) {
                                    EventTracker.track(DepositRequestCallback.this.chatActivity, "deposit_no_sof_popups_later");
                                }
                            }
                        }).show();
                // Returning here keeps the fallback toast at the end from also showing.
                return;
            }
            if ("50054".equals(response.getErrorCode())) {
                // Code 50054 attaches its dialog to whatever activity is on top at that moment
                // rather than to the chat activity, while the texts still come from the chat
                // activity.
                DialogToastUtils.showAuthGuideDialog(BaseActivity.getTopActivity(), response.getErrorInfo(), this.chatActivity.getString(R.string.s2_158),
                        this.chatActivity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                // The top activity is read again on confirm, as it may differ from
                                // the one at show time; the online chat opens only if that
                                // activity is alive and a BaseActivity.
                                Activity topActivity = BaseActivity.getTopActivity();
                                if (ActivityUtils.isAlive(topActivity) && (topActivity instanceof BaseActivity)) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) topActivity);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                return;
            }
            // Any other code ends in a toast of the server's error text.
            this.chatActivity.showToast(response.getErrorInfo());
        }
    }

    @Override
    protected boolean runOnMainThread() {
        return true;
    }
}
