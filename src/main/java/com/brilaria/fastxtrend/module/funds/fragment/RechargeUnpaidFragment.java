/*
 * Displays one pending, unpaid recharge as a removable panel. The panel shows the amount, the
 * bonus text, a countdown and a list of payment methods, and lets the user pay it again.
 * newInstance packs the recharge and a source tag into arguments, and onCreate unpacks them with
 * the host activity. onCreateView inflates the layout and hands it to initViews, which binds
 * everything or removes the fragment at once when there is nothing to pay. The method chosen in
 * the list is kept in selectedMethod and read by submitPayment. submitPayment posts the payment
 * request and either opens the returned web payment page or sends each known error code to its
 * dialog or follow-up screen.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeTypeToBePaidAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.funds.CardVerifyInfo;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

public class RechargeUnpaidFragment extends BaseFragment {

    /**
     * Host activity, cast in onCreate, so the fragment must be attached to a BaseActivity. It is
     * used for loading, toasts, tracking and every screen launch.
     */
    private BaseActivity activity;
    /**
     * The unpaid recharge read from the arguments. Null when the arguments were missing, and then
     * initViews removes the fragment.
     */
    private RechargeBonus unpaidInfo;

    /**
     * Starts as the first payment method in initViews and changes only through
     * onPaymentMethodItemClick. submitPayment and the error handlers read its pay type and name.
     */
    private RechargePayMethod selectedMethod;
    /**
     * Tag of the screen that opened the panel. When it is non-empty, requests and follow-up
     * screens get it with "_unpaid" appended.
     */
    private String source;

    private void initViews(View contentView) {
        View ll_left = contentView.findViewById(R.id.ll_left);
        View ll_right = contentView.findViewById(R.id.ll_right);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_time = contentView.findViewById(R.id.tv_time);
        TextView tv_hour = contentView.findViewById(R.id.tv_hour);
        TextView tv_minute = contentView.findViewById(R.id.tv_minute);
        TextView tv_second = contentView.findViewById(R.id.tv_second);
        TextView tv_amount = contentView.findViewById(R.id.tv_amount);
        TextView tv_give_amount = contentView.findViewById(R.id.tv_give_amount);
        ListView rv_list = (ListViewForScrollView) contentView.findViewById(R.id.rv_payment_method);
        View ll_deposit = contentView.findViewById(R.id.ll_deposit);
        TextView tv_deposit = contentView.findViewById(R.id.tv_deposit);
        TextView tv_deposit_give_amount = contentView.findViewById(R.id.tv_deposit_give_amount);
        // The fragment removes itself when no recharge was passed. Returning here keeps the code
        // below from dereferencing a null unpaidInfo.
        if (unpaidInfo == null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
            return;
        }
        // An empty or null method list also removes the fragment, because optionList.get(0) below
        // would throw on an empty list.
        if (unpaidInfo.getMethodIdList() == null || unpaidInfo.getMethodIdList().size() == 0) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
            return;
        }
        ListUtils.adjustView(activity, ll_right);
        List<RechargePayMethod> optionList = unpaidInfo.getMethodIdList();
        RechargeTypeToBePaidAdapter optionAdapter = new RechargeTypeToBePaidAdapter(activity, 0, optionList);
        rv_list.setAdapter(optionAdapter);
        // The first method is the default, so pressing deposit without touching the list pays with
        // item 0.
        selectedMethod = optionList.get(0);
        rv_list.setOnItemClickListener((parent, view, position, id) -> onPaymentMethodItemClick(optionAdapter, parent, view, position, id));

        // Shows the currency symbol followed by the localized amount string. The raw, unformatted
        // string is what submitPayment sends.
        tv_amount.setText(unpaidInfo.getSymbol() + NumberUtils.formatLocalized(unpaidInfo.getAmountStr()));
        tv_give_amount.setText(unpaidInfo.getGiveEwalletDesc());
        // Whether the bonus description is empty picks the "_non" or "_credit" variant of each
        // tracking event. The deposit and close handlers below make the same split.
        if (StringUtils.isEmpty(unpaidInfo.getGiveEwalletDesc())) {
            EventTracker.track(activity, "deposit_page_unpaid_show_non");
        } else {
            EventTracker.track(activity, "deposit_page_unpaid_show_credit");
        }
        tv_deposit.setText(unpaidInfo.getButtonDesc());
        // The suffix text view is hidden when there is nothing to show, so no empty gap is left in
        // the button.
        if (StringUtils.isEmpty(unpaidInfo.getButtonSuffixDesc())) {
            tv_deposit_give_amount.setVisibility(View.GONE);
        } else {
            tv_deposit_give_amount.setVisibility(View.VISIBLE);
            tv_deposit_give_amount.setText(unpaidInfo.getButtonSuffixDesc());
        }
        // Tapping deposit records the matching pay event and then starts the request. The fragment
        // removes itself only once the response arrives.
        ll_deposit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (StringUtils.isEmpty(unpaidInfo.getGiveEwalletDesc())) {
                    EventTracker.track(activity, "deposit_page_unpaid_pay_non");
                } else {
                    EventTracker.track(activity, "deposit_page_unpaid_pay_credit");
                }
                submitPayment();
            }
        });

        // The countdown starts only when the expiry exceeds 1000, the same value passed as the
        // tick interval. A remaining time shorter than one tick therefore never starts a timer,
        // and the digit views keep their layout text.
        if (unpaidInfo.getExpireTime() > 1000) {
            TextCountDownTimer mTimer = new TextCountDownTimer(activity, tv_time, unpaidInfo.getExpireTime(), 1000) {
                @Override
                public String formatTick(int second) {
                    // splitDuration turns the seconds left into string parts. With at least three
                    // parts, the first three fill hours, minutes and seconds. Fewer parts leave
                    // the views unchanged for that tick.
                    String[] times = TimeUtils.splitDuration(second);
                    if (times.length >= 3) {
                        tv_hour.setText(times[0]);
                        tv_minute.setText(times[1]);
                        tv_second.setText(times[2]);
                    }
                    // The digits are written straight into the three separate views, so nothing is
                    // returned for the timer's own text view.
                    return "";
                }

                @Override
                public void onFinish() {
                    // On expiry the parent's finish handling runs first, then every field is set
                    // to "00".
                    super.onFinish();
                    tv_hour.setText("00");
                    tv_minute.setText("00");
                    tv_second.setText("00");
                }
            };
            // The same color is used while ticking and after finishing, so the text color does not
            // change at expiry.
            mTimer.setTickColor(R.color.color_6D778B)
                    .setFinishColor(R.color.color_6D778B);
            mTimer.start();
        }

        // The close icon logs the "_non" or "_credit" close event before removing the panel.
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (StringUtils.isEmpty(unpaidInfo.getGiveEwalletDesc())) {
                    EventTracker.track(activity, "deposit_page_unpaid_x_non");
                } else {
                    EventTracker.track(activity, "deposit_page_unpaid_x_credit");
                }
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .remove(RechargeUnpaidFragment.this)
                        .commit();
            }
        });
        // The left area also dismisses the panel, but without a tracking event.
        ll_left.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .remove(RechargeUnpaidFragment.this)
                        .commit();
            }
        });
        // This listener does nothing, but registering a click listener makes the view clickable,
        // so taps on it are consumed by this view.
        ll_right.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
    }

    /**
     * Disabled rows are ignored. For an enabled row, the adapter records the position, the
     * fragment copies the chosen item into selectedMethod, and notifyDataSetChanged redraws the
     * rows so the selection mark moves.
     */
    private void onPaymentMethodItemClick(RechargeTypeToBePaidAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        if (view.isEnabled()) {
            adapter.setSelectedPosition(position);
            selectedMethod = adapter.getSelectedItem();
            adapter.notifyDataSetChanged();
        }
    }

    private void submitPayment() {
        // The loading indicator stays up until onResult dismisses it.
        activity.showDefaultLoading();
        // Builds the form parameters. For example, source "home" and id 57 give rechargeSource
        // "home_unpaid" and parentId "57". An id of 0 sends no parentId, and an empty currency or
        // source omits that key. dollarContinue is always "1".
        Map<String, String> params = new HashMap<>();
        params.put("amount", unpaidInfo.getAmountStr());
        params.put("methodId", String.valueOf(selectedMethod.getPayType()));
        if (!StringUtils.isEmpty(unpaidInfo.getCurrency())) {
            params.put("currency", unpaidInfo.getCurrency());
        }
        if (StringUtils.isNotEmpty(source)) {
            params.put("rechargeSource", source + "_unpaid");
        }
        if (unpaidInfo.getId() != 0) {
            params.put("parentId", "" + unpaidInfo.getId());
        }
        params.put("dollarContinue", "1");
        // The request goes to the h5 v2 pay endpoint. runOnMainThread returning true lets the
        // callback touch views and the fragment manager directly.
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                // Loading is dismissed and the panel removed as soon as any result arrives, null
                // or not. Every dialog and screen after this is started on the host activity.
                activity.dismissLoading();
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .remove(RechargeUnpaidFragment.this)
                        .commit();
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        final CashoutResponse cashoutResponse = response.getData();
                        // Marks the host activity as expecting a return from the payment page
                        // before that page is opened.
                        activity.pendingReturn = true;
                        if (cashoutResponse.getTipModel() != null) {
                            // The order number from the tip model is saved in a static field of
                            // whichever of the two host types is present. Other hosts do not
                            // record it.
                            if (activity instanceof CashInNewActV2) {
                                CashInNewActV2.lastOrderNum = cashoutResponse.getTipModel().getOrderNum();
                            } else if (activity instanceof CashInGiftPackAct) {
                                CashInGiftPackAct.pendingOrderNo = cashoutResponse.getTipModel().getOrderNum();
                            }
                        }
                        // Opens the payment web page with the returned URL, callback and tip
                        // model, plus an empty list.
                        RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(), new ArrayList<>());
                    } else {
                        // The shared error handler gets the first chance. A true result means it
                        // dealt with the code, and nothing below runs.
                        if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                            return;
                        }

                        // For this code, the info-write screen opens with the same amount, method
                        // name and type, currency and id as parentId. The source gets "_unpaid"
                        // added, or an empty string is used when there is no source.
                        if ("10052".equals(response.getErrorCode())) {
                            CashInInfoWriteAct.start(activity, unpaidInfo.getAmountStr(), selectedMethod.getPayName(),
                                    String.valueOf(selectedMethod.getPayType()), unpaidInfo.getCurrency(), unpaidInfo.getId() + "", StringUtils.isNotEmpty(source) ? source + "_unpaid" : "", null, true, null);
                        } else if ("72000".equals(response.getErrorCode())) {
                            // This code opens the about-you screen in recharge mode with the same
                            // payment details and the "ay_deposit" entry tag.
                            AboutYouAct.startWithRecharge(activity, unpaidInfo.getAmountStr(),
                                    selectedMethod.getPayType() +
                                            "", unpaidInfo.getCurrency(), "", unpaidInfo.getId() + "", "", StringUtils.isNotEmpty(source) ? source + "_unpaid" : "", null, true, null, "ay_deposit");
                        } else if ("10107".equals(response.getErrorCode())) {
                            BindMobileAct.launchWithSwitch(activity, true);
                        } else if ("10108".equals(response.getErrorCode())) {
                            // The create-password screen needs the stored phone data, so nothing
                            // happens when no current user is stored.
                            final UserInfo user = UserDao.getInstance().getCurrentUser();
                            if (user != null) {
                                CreatePwdAct.startFromBind(activity, user.getTelCode(), user.getMobileNum(), true);
                            }
                        } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode()) || "72021".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode()) || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {
                            // Verification incomplete: offer to deposit the allowed amount or to complete the missing step
                            if (response.getData() != null && !StringUtils.isEmpty(response.getData().getAmount())) {
                                // The dialog appears only when the error data carries an amount.
                                // Its message formats that amount with the app name. Without an
                                // amount, the user just gets the server's error text as a toast.
                                EventTracker.track(activity, "deposit_no_kyc_popups_show");

                                // The dialog's left button carries this text and its callbacks are
                                // onConfirm and onCancel. The shown handlers treat onConfirm as
                                // depositing now and onCancel as going to the verification step.
                                String leftBtnText = activity.getString(R.string.s5_73);
                                if ("72021".equals(response.getErrorCode())) {
                                    leftBtnText = activity.getString(R.string.s5_73);
                                }
                                DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(),
                                        activity.getString(R.string.s5_36, NumberUtils.formatLocalized(response.getData().getAmount()), AppConfig.getInstance().getAppName()),
                                        leftBtnText, new DialogToastUtils.DialogResultCallback() {
                                            @Override
                                            public void onConfirm(Object para) {
                                                EventTracker.track(activity, "deposit_no_kyc_popups_deposit");
                                                // The second request pays the amount from the error
                                                // data, not the original amount. For example, an
                                                // unpaid amount of "500" with a returned amount of
                                                // "200" sends "200". It also differs from
                                                // submitPayment: no parentId, rechargeSource is the
                                                // bare source without "_unpaid", and buySource is
                                                // added.
                                                Map<String, String> params = new HashMap<>();
                                                params.put("amount", response.getData().getAmount());
                                                params.put("methodId", String.valueOf(selectedMethod.getPayType()));
                                                if (!StringUtils.isEmpty(unpaidInfo.getCurrency())) {
                                                    params.put("currency", unpaidInfo.getCurrency());
                                                }
                                                if (StringUtils.isNotEmpty(source)) {
                                                    params.put("rechargeSource", source);
                                                    params.put("buySource", source);
                                                }
                                                params.put("dollarContinue", "1");
                                                HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
                                                    @Override
                                                    public void onResult(HttpResponse<CashoutResponse> response) {
                                                        // No loading indicator is shown for this second
                                                        // request, and a null response is dropped with no
                                                        // message.
                                                        if (response == null) {
                                                            return;
                                                        }
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            final CashoutResponse cashoutResponse = response.getData();
                                                            // On success it takes the same path as the first
                                                            // request but stores no order number in the host.
                                                            activity.pendingReturn = true;
                                                            RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(), new ArrayList<>());
                                                        } else {
                                                            activity.showToast(response.getErrorInfo());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                                EventTracker.track(activity, "deposit_no_kyc_popups_go");
                                                // Each code opens the screen for its missing step.
                                                // Most set a static DepositEmailSource field first,
                                                // and 72021 opens the sourceOfFinance path instead.
                                                if ("72019".equals(response.getErrorCode())) {
                                                    DepositEmailSource.poiSource = "poi_deposit";
                                                    FVPoiFirstAct.startWithSource(activity, "poi_deposit");
                                                } else if ("72020".equals(response.getErrorCode())) {
                                                    DepositEmailSource.porSource = "por_deposit";
                                                    FVPorFirstAct.start(activity, "por_deposit");
                                                } else if ("72021".equals(response.getErrorCode())) {
                                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                                } else if ("72022".equals(response.getErrorCode())) {
                                                    DepositEmailSource.aboutYouSource = "ay_deposit";
                                                    // With the recharge present, the about-you screen is
                                                    // opened in recharge mode carrying the order
                                                    // details. Otherwise it falls back to the plain
                                                    // completion entry.
                                                    if (unpaidInfo != null) {
                                                        AboutYouAct.startWithRecharge(activity,
                                                                unpaidInfo.getAmountStr(),
                                                                selectedMethod.getPayType() +
                                                                        "", unpaidInfo.getCurrency(), "", unpaidInfo.getId() + "", "", StringUtils.isNotEmpty(source) ? source + "_unpaid" : "", null, true, null, "ay_deposit");
                                                    } else {
                                                        AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                                                    }
                                                } else if ("72023".equals(response.getErrorCode())) {
                                                    DepositEmailSource.poiSource = "poi_deposit";
                                                    FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_1, "poi_deposit");
                                                } else if ("72024".equals(response.getErrorCode())) {
                                                    DepositEmailSource.porSource = "por_deposit";
                                                    FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_2, "por_deposit");
                                                }
                                            }
                                        }).show();
                            } else {
                                activity.showToast(response.getErrorInfo());
                            }
                        } else if ("72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode()) || "72003".equals(response.getErrorCode()) || "72004".equals(response.getErrorCode()) || "72007".equals(response.getErrorCode())) {
                            // These codes share one two-button guide dialog that shows the server
                            // message. Only 72001, 72003 and 72007 log show, go and later events.
                            // 72002 and 72004 open the profile review screen with status 1 or 2
                            // and log nothing.
                            String leftBtnText = activity.getString(R.string.s5_73);
                            if ("72007".equals(response.getErrorCode())) {
                                leftBtnText = activity.getString(R.string.s5_73);
                            }
                            if ("72001".equals(response.getErrorCode())) {
                                EventTracker.track(activity, "deposit_no_poi_popups_show");
                            } else if ("72002".equals(response.getErrorCode())) {
                            } else if ("72003".equals(response.getErrorCode())) {
                                EventTracker.track(activity, "deposit_no_por_popups_show");
                            } else if ("72004".equals(response.getErrorCode())) {
                            } else if ("72007".equals(response.getErrorCode())) {
                                EventTracker.track(activity, "deposit_no_sof_popups_show");
                            }
                            DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), leftBtnText, activity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object param) {
                                    // Confirm opens the screen for the code. 72001 goes to the
                                    // first-step screen with email tags, 72003 to its first-step
                                    // screen, and 72007 to the sourceOfFinance path.
                                    if ("72001".equals(response.getErrorCode())) {
                                        FVPoiFirstAct.startWithEmail(activity, "poi_deposit", "email_deposit_poi_email");
                                        EventTracker.track(activity, "deposit_no_poi_popups_go");
                                    } else if ("72002".equals(response.getErrorCode())) {
                                        FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_1);
                                    } else if ("72003".equals(response.getErrorCode())) {
                                        FVPorFirstAct.start(activity, "por_deposit");
                                        EventTracker.track(activity, "deposit_no_por_popups_go");
                                    } else if ("72004".equals(response.getErrorCode())) {
                                        FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_2);
                                    } else if ("72007".equals(response.getErrorCode())) {
                                        OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                        EventTracker.track(activity, "deposit_no_sof_popups_go");
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel only logs a "later" event for the three tracked codes
                                    // and opens nothing.
                                    if ("72001".equals(response.getErrorCode())) {
                                        EventTracker.track(activity, "deposit_no_poi_popups_later");
                                    } else if ("72002".equals(response.getErrorCode())) {
                                    } else if ("72003".equals(response.getErrorCode())) {
                                        EventTracker.track(activity, "deposit_no_por_popups_later");
                                    } else if ("72004".equals(response.getErrorCode())) {
                                    } else if ("72007".equals(response.getErrorCode())) {
                                        EventTracker.track(activity, "deposit_no_sof_popups_later");
                                    }
                                }
                            }).show();
                        } else if ("10071".equals(response.getErrorCode())) {
                            // A single-button dialog with the server message. Confirm opens online
                            // chat and cancel does nothing.
                            DialogToastUtils.showAuthGuideDialogSimple(activity, response.getErrorInfo(), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object para) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                        } else if ("10070".equals(response.getErrorCode())) {
                            // Unlike the other branches, the message comes from a local string
                            // resource, not the server error info. Confirm opens online chat.
                            DialogToastUtils.showAuthGuideDialog(activity, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm(Object param) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                                }
                            }).show();
                        } else if ("72010".equals(response.getErrorCode())) {
                            // The email entry tag is stored statically and also passed as an
                            // extra. The activity is built from the current top activity and
                            // started through the fragment with request code 4097.
                            DepositEmailSource.emailSource = "deposit_email_email";
                            Intent intent = new Intent(BaseActivity.getTopActivity(), AddEmailLandscapeAct.class);
                            intent.putExtra("source", AddEmailAct.sourceDeposit);
                            intent.putExtra("sourceOfEntry", "deposit_email_email");
                            startActivityForResult(intent, 4097);
                        } else if ("60003".equals(response.getErrorCode())) {
                            // The dialog shows the server message with one button label and an
                            // empty second label. Both callbacks do nothing.
                            DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), getString(R.string.s8_76), "", new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm(Object param) {

                                }
                            }).show();
                        } else if ("50054".equals(response.getErrorCode())) {
                            // The dialog is shown on whatever activity is on top when the response
                            // arrives, not necessarily the host.
                            DialogToastUtils.showAuthGuideDialog(BaseActivity.getTopActivity(), response.getErrorInfo(), activity.getString(R.string.s2_158), activity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm(Object param) {
                                    // The top activity is looked up again when the user taps, and
                                    // chat opens only if it is still alive and a BaseActivity.
                                    // This local variable hides the field inside the callback.
                                    Activity activity = BaseActivity.getTopActivity();
                                    if (ActivityUtils.isAlive(activity) && activity instanceof BaseActivity) {
                                        EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) activity);
                                    }
                                }
                            }).show();
                        } else if ("72026".equals(response.getErrorCode())) {
                            // This code and any code not listed above end in a toast of the
                            // server's error text.
                            activity.showToast(response.getErrorInfo());
                        } else {
                            activity.showToast(response.getErrorInfo());
                        }
                    }
                }
            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }
        });
    }

    /**
     * Both values go into the arguments bundle under the keys that onCreate reads back.
     * RechargeBonus must therefore be Serializable. Creating the fragment any other way leaves it
     * without data.
     */
    public static RechargeUnpaidFragment newInstance(RechargeBonus unpaidInfo, String source) {
        RechargeUnpaidFragment fragment = new RechargeUnpaidFragment();
        Bundle args = new Bundle();
        args.putSerializable("RechargeUnpaidObj", unpaidInfo);
        args.putSerializable("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are filled only when arguments exist. Without them, activity and unpaidInfo
        // stay null.
        if (getArguments() != null) {
            activity = (BaseActivity) getActivity();
            unpaidInfo = (RechargeBonus) getArguments().getSerializable("RechargeUnpaidObj");
            source = getArguments().getString("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from the container's context, so the fragment must be added into a container
        // view. attachToRoot is false because the fragment manager attaches the returned view
        // itself.
        final View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_to_be_paid, container, false);
        // Binding happens before the view is returned. initViews may already have removed the
        // fragment by then, when there is no recharge or no payment method.
        initViews(contentView);
        return contentView;
    }
}
