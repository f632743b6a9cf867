/*
 * Runs a deposit screen inside CashInGiftPackVerticalAct where the user types or picks an amount,
 * chooses a payment channel and submits a payment request through RechargeViewModel. onCreateView
 * must keep its order: read the arguments, attach the ViewModel observers, bind the views, then
 * bind the listeners, because each step reads fields the one before it set. Submitting runs
 * submitDeposit, then the profile-tip check in handleCheckResult, then selectPayType and
 * doRecharge, and onRechargeResult either opens the payment web page or sends the error code to a
 * dialog or a verification screen. Typed amounts are stored in the activity's extraParams under
 * rewardPercent and saved per user when the fragment is destroyed. Shared fields such as
 * sourceTab, packageId, pendingOrder, cardType and dollarContinue are set and reset across these
 * callbacks, so any change to one flow must keep the others in mind.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackPresenter;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.ChooseAmountAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeVerticalAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGuideDialog2;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailVerticalAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;

import de.greenrobot.event.EventBus;
import app.funds.CardVerifyInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * Most views are routed to the single onClick below, and the custom keyboard layout reports its
 * visibility through onVisibilityChanged so the divider under the amount field can be recoloured.
 */
public class DepositFragment extends DepositCardFragment implements View.OnClickListener, CustomGiftPackLinearLayout.VisibilityListener {

    /**
     * Argument key read in readArguments; a non-empty value replaces the inherited sourceTab,
     * which is then copied into source.
     */
    public static final String SOURCE_KEY = "source";

    private ListView paymentMethodList;
    private ChooseAmountAdapter moneyAdapter;

    private RechargeVerticalAdapter payMethodAdapter;

    /**
     * Name of the request parameter under which doRecharge sends CashInNewAct.VERSION_NO.
     */
    public static String VERSION_NO_KEY = "versionNo";

    /**
     * Assigned by casting getActivity() in onCreateView. Almost every method reads it, so the
     * fragment must be hosted by CashInGiftPackVerticalAct or that cast throws ClassCastException.
     */
    private CashInGiftPackVerticalAct activity;

    private ViewGroup.LayoutParams amountLayoutParams;

    private GridView keyboardGridView;

    private View paymentMethodLayout, agreementLayout;
    private View dividerLine;

    private RecyclerView moneyChooseList;
    /**
     * Comes from the arguments. The recommend dialog's plain-deposit callback sets it to null, and
     * its package callback replaces it with the chosen package; doRecharge sends it only when it
     * is non-empty.
     */
    public String packageId;
    public String buySource;
    /**
     * Set to false when the arguments' source equals CashInNewAct.SOURCE_REGISTER_AY.
     */
    boolean notFromNewCashIn = true;
    String rechargeGiftId;
    /**
     * Set by the retention dialog's retry; the next deposit request sends "dollarContinue" = "1".
     */
    boolean dollarContinue;
    String requestType;
    /**
     * Channel id of the last recharge started through selectPayType or selectPayTypeAndRecharge.
     * The confirm path of the amount dialog in onRechargeResult resends this value as methodId and
     * payChannel.
     */
    private int payType = 0; //充值渠道id
    /**
     * When true, the request also carries payChannel with the same id as methodId.
     * handleCheckResult and the high-reward cancel path set it to true before each recharge.
     */
    private boolean includePayChannel = true;
    /**
     * Gates the enabled blue button styling in updateGiftInfo and refreshAmountState; when false,
     * refreshAmountState shows only the plain button text.
     */
    private boolean enableButtonStyle = true;
    /**
     * While true, saved amounts are merged into activity.extraParams on start and written back on
     * destroy. onRechargeInfoLoaded clears it when the product has no default amount, which also
     * stops onDestroy from saving.
     */
    private boolean restoreInput = true;
    /**
     * Kept as a handle so bindListeners can remove this watcher before adding its own, which
     * leaves one watcher with the same body on the field.
     */
    private TextWatcher amountTextWatcher;
    private ImageView arrowIcon;
    private TextView agreementText, agreementLinkText, paymentMethodText;
    public AppTextView depositButton;
    private AppTextView depositAnotherButton;
    /**
     * Updated from window insets on API 30 and above; it picks the divider colour, blue while the
     * system keyboard shows and dark otherwise, unless a red tip is visible.
     */
    boolean keyboardVisible = false;

    private TextView leftTitleText;

    private RechargePayMethod selectedPayType; // 当前选中的支付渠道
    private TextView tipText;
    public TextView giveAmountText;
    private TextView symbolText;

    public DeleteIconEditText amountInput; // 用户输入 充值金额

    private NestedScrollView scrollView;
    private View scrollLayout;
    private View leftLayout, closeButton;
    private FrameLayout frameLayout;
    private CustomGiftPackLinearLayout keyboardLayout;
    private ImageView keyboardCloseIcon;
    private ImageView keyboardArrowIcon;

    TextView moreQaText;
    RecyclerView qaList;
    View qaLayout;
    private View rootLayout;
    private QaListAdapter qaAdapter;

    ImageView helpIcon;
    RelativeLayout giftRewardLayout;
    RCRelativeLayout rewardBannerLayout;
    RelativeLayout rewardTextLayout;
    ImageView closeRewardIcon;

    /**
     * Scoped to this fragment; its LiveData values drive onRechargeInfoLoaded, onRechargeResult,
     * handleRechargeDialog and handleCheckResult.
     */
    private RechargeViewModel fundsViewModel;

    /**
     * Key under which the typed amount is kept in activity.extraParams: the gift pack's package
     * id, or "0" when there is no pack or its id is empty. Example: pack id "p1" stores the amount
     * as "p1" and restores it only for that same pack.
     */
    public String rewardPercent = "0";

    /**
     * Gift pack passed in the arguments. Type 1 is treated as a percentage bonus and any other
     * type as a fixed bonus; it drives the bonus preview, the minimum-amount tip and the tracking
     * event names.
     */
    private RechargeGuide.Gift giftPackOption;
    TextView refundMoneyText2;
    ImageView helpUpIcon;
    public LossBackViewModel lossBackViewModel;

    TextView rewardBannerText;

    /**
     * First currency entry of the loaded config. It supplies the channel list, the recommended
     * amounts, the default amount, the symbol, the currency and the product minimum and maximum.
     */
    private RechargeConfig productInfo;
    private RechargeGiveDetail giveDetail;
    List<RechargeTier> giftRules;
    /**
     * From the arguments. When non-null, onResume asks for the config with the flag set to true,
     * and doRecharge with isTransfer adds haveFirstEnterGift.
     */
    public RechargeGuide.Gift rechargeHighRewardGuide;

    /**
     * Observer for the unpaid-guide LiveData; it reads the response and changes no fragment state.
     */
    private static void checkGiftList(HttpResponse<RechargeBonus> response) {
        if (response.isSuccess() && null != response.getData()) {
            RechargeBonus giftData = response.getData();
            if (null != giftData.getMethodIdList()) {
                giftData.getMethodIdList().size();
            }
        }
    }

    // 根据输入金额 更新赠送金额展示
    private void updateGiftInfo(String amt) {
        // Called from refreshAmountState only after the amount has passed every limit check, with
        // the abbreviation-expanded amount. Tier rules are tried first and the first tier whose
        // inclusive range holds the amount wins; the gift pack, when present, then overwrites the
        // same texts, so the pack takes precedence over a tier.
        final String currencySign = AppConfig.getInstance().getCurrencySymbol();

        if (giftRules != null && giftRules.size() > 0) {
            for (int i = 0; i < giftRules.size(); i++) {
                RechargeTier rule = giftRules.get(i);
                // Both ends are inclusive and an unparsable amount counts as 0. Example: a tier
                // from 100 to 500 matches "100" and "500" but not "500.01".
                if (NumberUtils.parseDoubleOrZero(rule.getStartAmount()) <= NumberUtils2.parseDouble(amt, 0) &&
                    NumberUtils.parseDoubleOrZero(rule.getEndAmount()) >= NumberUtils2.parseDouble(amt, 0)) {
                    giveAmountText.setVisibility(View.VISIBLE);
                    String rewardAmount = "+" + currencySign + NumberUtils.formatLocalized(rule.getGiveAmount());
                    giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, rewardAmount)));

                    String enterPreString = getString(R.string.s3_67, currencySign, NumberUtils.formatLocalized(amt));
                    String getString = getString(R.string.s3_108, currencySign + NumberUtils.formatLocalized(NumberUtils.stripTrailingZeros(rule.getGiveAmount())));
                    // Builds a two-line button label: the deposit line, then the bonus line. The
                    // span starts just after the newline, so only the second line is drawn at
                    // 12dp; for a first line of 10 characters it covers from index 11 to the end.
                    SpannableString spannableString = new SpannableString(enterPreString + "\n" + getString);

                    // 设置获取文本的字体大小为12dp
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(12, true),
                            (enterPreString + "\n").length(),
                            (enterPreString + "\n" + getString).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    depositButton.setText(spannableString);
                    depositAnotherButton.setText(spannableString);

                    break;
                }
            }
        } else {
            giveAmountText.setVisibility(View.GONE);
        }

        if (giftPackOption != null) {
            double inputAmt = NumberUtils2.parseDouble(amt, 0);
            if (giftPackOption.getType() == 1) {// 百分比礼包

                // The bonus is the amount times the percentage, rounded half-up to 2 decimals in
                // BigDecimal to avoid double drift. Example: 200 × 0.05 gives 10.00, and 333.33 ×
                // 0.05 = 16.6665 gives 16.67.
                double giveAmount = BigDecimal.valueOf(inputAmt)
                        .multiply(BigDecimal.valueOf(NumberUtils2.parseDouble(giftPackOption.getPercentage(), 0)))
                        .setScale(2, RoundingMode.HALF_UP)
                        .doubleValue();
                giveAmountText.setVisibility(View.VISIBLE);

                // The cap is tested before the minimum, so any amount whose computed bonus exceeds
                // giveMaxAmt takes this branch and shows giveMaxAmt. Example: a cap of 8 with a
                // bonus of 10.00 shows +8.
                if (giveAmount > NumberUtils2.parseDouble(giftPackOption.getGiveMaxAmt(), 0)) {

                    String amount = "+" + currencySign + NumberUtils.formatLocalized(
                            NumberUtils.stripTrailingZeros(giftPackOption.getGiveMaxAmt()));
                    giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, amount)));

                    String enterPreString = getString(R.string.s3_67, currencySign, NumberUtils.formatLocalized(amt));
                    String getString = getString(R.string.s3_108, currencySign + NumberUtils.formatLocalized(
                            NumberUtils.stripTrailingZeros(giftPackOption.getGiveMaxAmt())));
                    SpannableString spannableString = new SpannableString(enterPreString + "\n" + getString);

                    // 设置获取文本的字体大小为12dp
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(12, true),
                            (enterPreString + "\n").length(),
                            (enterPreString + "\n" + getString).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    depositButton.setText(spannableString);
                    depositAnotherButton.setText(spannableString);
                } else if (inputAmt >= NumberUtils2.parseDouble(giftPackOption.getMinAmount(), 0)) {

                    String amount = "+" + currencySign + NumberUtils.formatLocalized(NumberUtils.formatPlain(giveAmount));
                    giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, amount)));

                    String enterPreString = getString(R.string.s3_67, currencySign, NumberUtils.formatLocalized(amt));
                    String getString = getString(R.string.s3_108, currencySign + NumberUtils.formatLocalized(NumberUtils.formatPlain(giveAmount)));
                    SpannableString spannableString = new SpannableString(enterPreString + "\n" + getString);

                    // 设置获取文本的字体大小为12dp
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(12, true),
                            (enterPreString + "\n").length(),
                            (enterPreString + "\n" + getString).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    depositButton.setText(spannableString);
                    depositAnotherButton.setText(spannableString);
                } else {
                    // Under the minimum the bonus line is hidden, and the button keeps the text
                    // refreshAmountState has just set.
                    giveAmountText.setVisibility(View.GONE);
                }

            } else {// 固定礼包
                // Fixed pack: at or above the minimum, an empty percentage shows only the deposit
                // line, and a non-empty one shows giveMaxAmt as the bonus. Below the minimum the
                // bonus line is hidden.
                if (inputAmt >= NumberUtils2.parseDouble(giftPackOption.getMinAmount(), 0)) {
                    if (StringUtils.isEmpty(giftPackOption.getPercentage())) {
                        depositButton.setText(getString(R.string.s3_67, currencySign, NumberUtils.formatLocalized(amt)));
                        depositAnotherButton.setText(getString(R.string.s3_67, currencySign, NumberUtils.formatLocalized(amt)));
                    } else {
                        giveAmountText.setVisibility(View.VISIBLE);
                        String amount = "+" + currencySign + NumberUtils.formatLocalized(
                                NumberUtils.stripTrailingZeros(giftPackOption.getGiveMaxAmt()));
                        giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, amount)));

                        String enterPreString = getString(R.string.s3_67, currencySign, NumberUtils.formatLocalized(amt));
                        String getString = getString(R.string.s3_108, currencySign + NumberUtils.formatLocalized(
                                NumberUtils.stripTrailingZeros(giftPackOption.getGiveMaxAmt())));
                        SpannableString spannableString = new SpannableString(enterPreString + "\n" + getString);

                        // 设置获取文本的字体大小为12dp
                        spannableString.setSpan(
                                new AbsoluteSizeSpan(12, true),
                                (enterPreString + "\n").length(),
                                (enterPreString + "\n" + getString).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        depositButton.setText(spannableString);
                        depositAnotherButton.setText(spannableString);
                    }

                } else {
                    giveAmountText.setVisibility(View.GONE);
                }
            }
        }


        // Reached only after all limit checks passed, so any earlier tip is cleared and both
        // buttons are enabled in blue.
        tipText.setVisibility(View.GONE);
        if (enableButtonStyle) {
            if (keyboardVisible) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
            depositButton.setEnabled(true);
            depositAnotherButton.setEnabled(true);
            depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
            depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
        }
    }

    /**
     * 禁用输入框的光标手柄和选择手柄
     *
     * @param editText 需要禁用的 EditText
     */
    private void disableEditorControllers(EditText editText) {
        // Turns off the cursor-insertion and selection handles by setting hidden framework fields
        // through reflection. If either field is missing or cannot be accessed, the exception is
        // caught and printed and the default handles stay. disableEditTextSelection calls this on
        // every touch-down.
        try {
            // 反射获取 TextView.mEditor 对应的 Editor 对象
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);

            // 获取 Editor 类的 mSelectionControllerEnabled 和 mInsertionControllerEnabled 字段
            Class<?> editorClass = Class.forName("android.widget.Editor");
            // 屏蔽选中光标手柄
            Field insertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertionControllerEnabledField.setAccessible(true);
            insertionControllerEnabledField.set(editor, false);
            // 屏蔽选中项手柄
            Field selectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectionControllerEnabledField.setAccessible(true);
            selectionControllerEnabledField.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于设置 amountEdt 中文字大小，动态调整文字大小，保证输入的数字能够正常显示
     *
     * @param amountEdt 用于展示数字的 TextView
     */
    private void autoSizeText(EditText amountEdt) {
        // 获取输入框中的文本
        String inputText = amountEdt.getText().toString();
        if (inputText.isEmpty()) {
            amountEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            return;
        }
        // 获取当前文本大小并计算初始字体大小
        float textSize = amountEdt.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
        int desiredWidth = (int) (156 * activity.getResources().getDisplayMetrics().density);
        if (amountEdt.getPaint().measureText(inputText) > desiredWidth) {
            // 文本长度超过输入框的最大宽度时，逐个减小字体大小
            while (amountEdt.getPaint().measureText(inputText) > desiredWidth && textSize > 4) {
                textSize -= 1;
                amountEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        } else {
            // 文本长度小于输入框的最大宽度时，逐个增加字体大小
            while (amountEdt.getPaint().measureText(inputText) < desiredWidth && textSize < 30) {
                textSize += 1;
                amountEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                if (amountEdt.getPaint().measureText(inputText) > desiredWidth) {
                    amountEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 1);
                    break;
                }
            }
        }
        if (keyboardLayout.getVisibility() == View.GONE) {
            amountEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
    }

    // 读取上一级页面传递的参数
    private void readArguments() {
        // Expects arguments to be set, as newInstance does; getArguments() returning null would
        // throw here. It also reads activity, so onCreateView must assign activity before calling
        // it.
        Bundle argument = this.getArguments();
        if (!StringUtils.isEmpty(argument.getString(SOURCE_KEY))) {
            sourceTab = argument.getString(SOURCE_KEY);
        }
        this.giftPackOption = (RechargeGuide.Gift) argument.getSerializable("giftPackOptionObj");
        packageId = argument.getString("packageId");
        buySource = argument.getString("buySource");
        rechargeGiftId = argument.getString("rechargeGiftId");
        requestType = argument.getString("requestType");
        rechargeHighRewardGuide = (RechargeGuide.Gift) argument.getSerializable("rechargeHighRewardGuideObj");
        // source mirrors sourceTab after the optional override; later flows reset sourceTab back
        // to source after appending suffixes.
        this.source = this.sourceTab;

        // Example: a pack with package id "p1" gives "p1", while no pack or an empty id gives "0",
        // so amounts typed for different packs are remembered separately.
        rewardPercent = giftPackOption == null || TextUtils.isEmpty(giftPackOption.getPackageId()) ? "0" : giftPackOption.getPackageId();

        if (CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
            notFromNewCashIn = false;
        }

        // Merges the per-user JSON map saved in onDestroy into activity.extraParams, so
        // onRechargeInfoLoaded can prefill the amount for this pack's key.
        if (restoreInput) {
            String savedAmounts = SpUtils.getString(activity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(savedAmounts)) {
                Gson gson = new Gson();
                Map<String, String> savedAmountsMap = gson.fromJson(savedAmounts, new TypeToken<Map<String, String>>() {
                }.getType());
                if (savedAmountsMap != null && !savedAmountsMap.isEmpty()) {
                    activity.extraParams.putAll(savedAmountsMap);
                }
            }
        }

        // Reports which bonus banner was shown: the percentage text for type 1, "first" for type
        // 2, and for other types "normal" or the max amount depending on whether a percentage is
        // set.
        if (giftPackOption != null) {
            if (giftPackOption.getType() == 1) {
                EventTracker.track(MyApplication.appContext, "ui7_float_show_" + getGiftPercentText());
            } else if (giftPackOption.getType() == 2) {
                EventTracker.track(activity, "ui7_float_show_first");
            } else {
                if (!StringUtils.isEmpty(giftPackOption.getPercentage())) {
                    EventTracker.track(MyApplication.appContext, "ui7_float_show_normal");
                } else {
                    EventTracker.track(MyApplication.appContext, "ui7_float_show_amt" + giftPackOption.getGiveMaxAmt());
                }
            }
        } else {
            EventTracker.track(MyApplication.appContext, "ui7_float_show_normal");
        }
    }

    // 观察 ViewModel 数据
    private void observeViewModel() {
        // Observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed, and results only arrive after onResume has started the loads.
        fundsViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);

        fundsViewModel.getRechargeAmounts().observe(getViewLifecycleOwner(),
                res -> onRechargeInfoLoaded(res));

        fundsViewModel.getPayH5().observe(getViewLifecycleOwner(),
                res -> onRechargeResult(res));

        fundsViewModel.getGiftInfo().observe(getViewLifecycleOwner(),
                res -> handleRechargeDialog(res));

        fundsViewModel.getUnpaidGuide().observe(getViewLifecycleOwner(),
                DepositFragment::checkGiftList);

        // 用户点充值之前，先判断是否有充值弹窗
        fundsViewModel.getProfileTip().observe(getViewLifecycleOwner(),
                res -> handleCheckResult(res));
    }

    /**
     * Second step of a deposit: submitDeposit requested this profile tip. A tip of type one, two
     * or three shows a dialog whose confirm opens the tip's protocol path, and the deposit stops
     * there. Any other tip, or no tip, continues with the selected channel. A failed response or
     * null data ends the flow with nothing shown.
     */
    private void handleCheckResult(HttpResponse<PopupInfo> res) {
        if (res.isSuccess()) {
            if (res.getData() != null) {
                PopupInfo popupInfo = res.getData();
                if (popupInfo != null && popupInfo.isTip()) {
                    if (PopupInfo.VALUE_ONE.equals(popupInfo.getTipType()) ||
                            PopupInfo.VALUE_TWO.equals(popupInfo.getTipType()) ||
                            PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {

                        String confirmText = getString(R.string.s5_73);
                        if (!StringUtils.isEmpty(popupInfo.getButton1())) {
                            confirmText = popupInfo.getButton1();
                        }

                        // An empty cancel text is passed when the server sends no second button.
                        String cancelText = "";
                        if (!StringUtils.isEmpty(popupInfo.getButton2())) {
                            cancelText = popupInfo.getButton2();
                        }

                        Dialog dialog = DialogToastUtils.showAuthGuideDialog(activity, popupInfo.getMessage(),
                                confirmText, cancelText, new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object obj) {
                                        OpenActivityUtil.openPath(activity, popupInfo.getProtocol());
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        dialog.show();

                    } else {
                        // 其他弹窗返回，仍然继续充值。
                        if (payMethodAdapter != null) {
                            includePayChannel = true;
                            selectPayType(payMethodAdapter.getSelectedItem());

                        }
                    }
                } else {
                    if (payMethodAdapter != null) {
                        includePayChannel = true;
                        selectPayType(payMethodAdapter.getSelectedItem());

                    }
                }
            }
        }
    }

    /**
     * 设置各个 View 的监听
     */
    private void bindListeners() {
        // Must run after initViews because it uses the views found there. It replaces some
        // listeners set there: the checkbox listener now also hides the custom keyboard, tipText
        // gets its own click handler, and the amount watcher is swapped.
        arrowIcon.setOnClickListener(this);

        agreementLinkText.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            ClickTracker.trackClick(compoundButton);

            keyboardLayout.setVisibility(View.GONE);
        });

        tipText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // selectedIndex is set by refreshAmountState: 1 when another channel can take the
                // amount, 2 when the amount should be capped. Any other value makes a tip tap do
                // nothing.
                if (selectedIndex == 1) {
                    EventTracker.track(activity, "deposit_other_way_word_click");


                    // Picks the first channel whose limit is at or above the amount and whose
                    // product maximum covers it. The choice is stored as this user's remembered
                    // channel.
                    for (int i = 0; i < productInfo.getList().size(); i++) {
                        if (NumberUtils.parseDoubleOrZero(productInfo.getList().get(i).getRechargeLimit()) >=
                                NumberUtils2.parseDouble(amountInput.getText().toString(), 0) &&
                                NumberUtils.parseDoubleOrZero(productInfo.getMaxAmount()) >= NumberUtils2.parseDouble(amountInput.getText().toString(), 0)) {
                            payMethodAdapter.setSelectedPosition(i);
                            selectedPayType = payMethodAdapter.getSelectedItem();
                            payMethodAdapter.notifyDataSetChanged();
                            keyboardLayout.setVisibility(View.GONE);
                            SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPayType.getPayType());
                            break;
                        }
                    }
                    // This runs even when no channel matched; the recharge then goes through the
                    // agreement check on the channel already selected.
                    submitDeposit();

                } else if (selectedIndex == 2) {
                    EventTracker.track(activity, "deposit_amount_fix_word_click");

                    String rechargeAmt;
                    // The capped amount is the smaller of the product maximum and the channel
                    // limit. Example: maximum 5000 and channel limit 2000 give 2000. Setting the
                    // text runs the watcher, which validates again and clears the tip.
                    if (NumberUtils.parseDoubleOrZero(productInfo.getMaxAmount()) > NumberUtils.parseDoubleOrZero(selectedPayType.getRechargeLimit())) {
                        rechargeAmt = selectedPayType.getRechargeLimit();
                    } else {
                        rechargeAmt = productInfo.getMaxAmount();
                    }
                    amountInput.setText(rechargeAmt);
                    amountInput.setSelection(amountInput.getText().toString().length());
                }
            }
        });

        // initViews added amountTextWatcher; removing it first means only the watcher below reacts
        // to edits.
        amountInput.removeTextChangedListener(amountTextWatcher);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit enables both buttons and then revalidates;
                // refreshAmountState may then show a red tip, which the deposit click treats as a
                // block.
                if (!StringUtils.isEmpty(editable.toString())) {
                    depositButton.setEnabled(true);
                    depositAnotherButton.setEnabled(true);
                    depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                    depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                    refreshAmountState(editable.toString());
                    EventTracker.track(activity, "deposit_enter_x_show_tab");
                } else {
                    // Empty field: the bonus line is hidden, the buttons show the plain deposit
                    // text, and the divider returns to the keyboard-based colour.
                    giveAmountText.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    depositAnotherButton.setText(getString(R.string.s3_2));
                    if (keyboardVisible) {
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    } else {
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }
                    tipText.setVisibility(View.GONE);
                }
            }
        });

        keyboardCloseIcon.setOnClickListener(this);

        amountInput.setOnClickListener(this);

        // 设置键盘状态监听接口
        keyboardLayout.setListener(this);

        // Tapping the field closes the custom keyboard when it is showing; otherwise it only
        // records that the keyboard was requested.
        amountInput.setClickListener(new DeleteIconEditText.EditTextClickListener() {
            @Override
            public void onEditTextClick() {
                // 在这里处理点击事件
                if (keyboardLayout.getVisibility() == View.VISIBLE) {
                    keyboardLayout.setVisibility(View.GONE);
                } else {
                    EventTracker.track(activity, "deposit_keyboard_show_tab");
                }
            }

            @Override
            public void onDeleteIconClick() {
            }
        });

        // Shared by both deposit buttons. The guards run in order: no config loaded does nothing,
        // an empty amount shows the required tip in red, and a visible tip from a failed limit
        // check blocks the submit.
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_deposit || v.getId() == R.id.tv_deposit_another) {
                    if (rechargeInfo == null) return;

                    if (StringUtils.isEmpty(amountInput.getText().toString())) {
                        tipText.setText(getString(R.string.s3_148));
                        tipText.setVisibility(View.VISIBLE);
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        return;
                    }

                    if (tipText.getVisibility() == View.VISIBLE) return;

                    String amount = StringUtils.nullToEmpty(amountInput.getText()).trim();
                    double compareVal = NumberUtils2.parseDouble(amount, 0);

                    // Packages matching the amount are offered in a dialog only when the main
                    // trading activity is alive and card buying is enabled there; the return skips
                    // the normal submit below.
                    List<RechargePackage3> payMethods = rechargeInfo.filterRechargeGuideByAmount(compareVal);
                    if (ListUtils.isNotEmpty(payMethods)) {
                        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                        if (ActivityUtils.isActivityAlive(optionTradeMainAct) && optionTradeMainAct.cardBuyEnabled) {
                            new DepositRecommendDialog(activity, rechargeInfo.filterRechargeGuideByAmount(compareVal), StringUtils.nullToEmpty(amountInput.getText()),
                                    new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message message) {
                                            // The first callback deposits without any package, so
                                            // packageId is cleared before submitting.
                                            packageId = null;
                                            submitDeposit(); // 提交充值方法
                                            return false;
                                        }
                                    }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    // The second callback deposits the chosen package: its amount
                                    // replaces the input, which revalidates it, and its tracking
                                    // key and package id become sourceTab and packageId. Type-one
                                    // packages also change buySource.
                                    Object recharge = message.obj;
                                    if (recharge instanceof RechargePackage3) {
                                        RechargePackage3 pkg = (RechargePackage3) recharge;
                                        amountInput.setText(pkg.getAmount());
                                        amountInput.setSelection(amountInput.getText().toString().length());
                                        if (RechargePackage3.TYPE_ONE.equals(pkg.getType())) {
                                            buySource = "buy_card_deposit_dialog";
                                        }
                                        sourceTab = DepositRecommendDialog.getTrackingKey(pkg);
                                        packageId = pkg.getPackageId();

                                        submitDeposit(); // 提交充值方法
                                    }
                                    return false;
                                }
                            }).show();

                            return;
                        }

                    }

                    // Tracking mirrors readArguments, except that a type-1 pack with a display
                    // name reports "normal" instead of its percentage.
                    if (giftPackOption != null) {
                        if (giftPackOption.getType() == 1) {
                            if (StringUtils.isEmpty(giftPackOption.getShowGiftName())) {
                                EventTracker.track(MyApplication.appContext, "ui7_float_deposit_" + giftPackOption.getPercentage());
                            } else {
                                EventTracker.track(MyApplication.appContext, "ui7_float_deposit_normal");
                            }
                        } else if (giftPackOption.getType() == 2) {
                            EventTracker.track(activity, "ui7_float_deposit_first");
                        } else {
                            if (!StringUtils.isEmpty(giftPackOption.getPercentage())) {
                                EventTracker.track(MyApplication.appContext, "ui7_float_deposit_normal");
                            } else {
                                EventTracker.track(MyApplication.appContext, "ui7_float_deposit_amt" + giftPackOption.getGiveMaxAmt());
                            }
                        }
                    } else {
                        EventTracker.track(MyApplication.appContext, "ui7_float_deposit_normal");
                    }
                    submitDeposit(); // 提交充值方法
                }
            }
        };

        depositButton.setOnClickListener(clickListener);
        depositAnotherButton.setOnClickListener(clickListener);
    }

    /**
     * 初始化 UI 逻辑相关的 View
     *
     * @param root 通过 Inflate 得到的 View
     */
    private void initViews(View root) {
        // Needs activity to be set because adapters, layout managers and the insets listener use
        // it.
        closeButton = root.findViewById(R.id.iv_close);
        rootLayout = root.findViewById(R.id.ll_root);
        paymentMethodLayout = root.findViewById(R.id.ll_payment_method);
        agreementLayout = root.findViewById(R.id.rl_agreement);
        leftTitleText = root.findViewById(R.id.tv_left_title);
        amountInput = root.findViewById(R.id.et_amount);
        amountLayoutParams = amountInput.getLayoutParams();
        giveAmountText = root.findViewById(R.id.tv_give_amount);
        symbolText = root.findViewById(R.id.tv_symbol);
        tipText = root.findViewById(R.id.tv_tip);
        agreementLinkText = root.findViewById(R.id.tv_agreement_text);
        depositButton = root.findViewById(R.id.tv_deposit);
        agreementText = root.findViewById(R.id.tv_agreement);
        checkBox = root.findViewById(R.id.cb_agreement);
        dividerLine = root.findViewById(R.id.view_line);
        // The custom amount keyboard; its grid and key items feed keyboardItemClickListener.
        keyboardView = root.findViewById(R.id.keyboard_view);

        moneyChooseList = root.findViewById(R.id.rv_money_choose);
        paymentMethodText = root.findViewById(R.id.tv_payment_method_text);
        paymentMethodList = root.findViewById(R.id.rv_payment_method);
        scrollView = root.findViewById(R.id.nsv);
        scrollLayout = root.findViewById(R.id.ll_nsv);
        leftLayout = root.findViewById(R.id.ll_left);
        frameLayout = root.findViewById(R.id.frameLayout);
        depositAnotherButton = root.findViewById(R.id.tv_deposit_another);
        keyboardLayout = root.findViewById(R.id.ll_keyboard);
        keyboardCloseIcon = root.findViewById(R.id.iv_keyboard_close);
        keyboardArrowIcon = root.findViewById(R.id.iv_keyboard_arrow);
        arrowIcon = root.findViewById(R.id.iv_arrow);

        // qa 问答模块
        qaLayout = root.findViewById(R.id.ll_qa);
        qaList = root.findViewById(R.id.rv_qa);
        moreQaText = root.findViewById(R.id.tv_more_qa);

        // 充值赠送
        giftRewardLayout = root.findViewById(R.id.rlt_recharge_give_reward);
        rewardBannerLayout = root.findViewById(R.id.rlt_recharge_give_reward_banner);
        rewardTextLayout = root.findViewById(R.id.rlt_recharge_give_reward_text);
        closeRewardIcon = root.findViewById(R.id.iv_close_recharge_give_reward);
        refundMoneyText2 = root.findViewById(R.id.tv_recharge_give_reward);
        helpIcon = root.findViewById(R.id.iv_icon_help);
        helpUpIcon = root.findViewById(R.id.iv_help_up);

        rewardBannerText = root.findViewById(R.id.tv_recharge_give_reward_banner_text);

        // 这里设置默认的隐藏文字为 hint
        amountInput.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);

        // Key taps on the custom keyboard are handled by keyboardItemClickListener, which edits
        // the field at its cursor.
        keyboardGridView = keyboardView.getGridView();
        keyboardGridView.setOnItemClickListener(keyboardItemClickListener);

        closeButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        paymentMethodLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        scrollView.setOnClickListener(this);
        scrollLayout.setOnClickListener(this);
        leftTitleText.setOnClickListener(this);

        symbolText.setOnClickListener(this);
        amountInput.setOnClickListener(this);
        tipText.setOnClickListener(this);
        paymentMethodText.setOnClickListener(this);
        keyboardCloseIcon.setOnClickListener(this);
        keyboardLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        refundMoneyText2.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        closeRewardIcon.setOnClickListener(this);

        // Blocks long-press, the selection menu and the selection handles so the field is edited
        // only through the keys.
        disableEditTextSelection(amountInput);

        // Tracking-only listener; bindListeners replaces it with one that also hides the keyboard.
        checkBox.setOnCheckedChangeListener((compoundButton, b)
                -> ClickTracker.trackClick(compoundButton));

        // Each key item is a map whose "name" entry is the text inserted for that grid position.
        keyItems = keyboardView.getKeyItems();

        int keyLinkColor = R.color.app_btn_bgcolor_v3;
        // Makes parts of the agreement text link to the client agreement, execution policy and
        // risk disclosure URLs.
        TextStyleUtil.setLinkText(agreementText, R.string.s3_5, keyLinkColor, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl,
                ApiUrlConfig.orderExecutionPolicyUrl,
                ApiUrlConfig.riskDisclosureUrl);

        rewardBannerText.setText(getString(R.string.s2_427, AppConfig.getInstance().getCurrencySymbol()));

        agreementText.setOnClickListener(this);

        // Recommended amounts in a 3-column grid; tapping one sets the field through
        // setAmountText, which revalidates it and hides the keyboard.
        moneyAdapter = new ChooseAmountAdapter(activity, new ArrayList<>());

        moneyChooseList.setLayoutManager(new GridLayoutManager(activity, 3));
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(activity,
                getResources().getDimensionPixelSize(R.dimen.margin_8dp));
        moneyChooseList.addItemDecoration(itemDecoration);
        moneyChooseList.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(amount -> setAmountText(amount));

        // Channel list starting at position 0; taps go through onPayTypeSelected, and
        // onRechargeInfoLoaded fills the items.
        payMethodAdapter = new RechargeVerticalAdapter(activity, 0, new ArrayList<>());
        paymentMethodList.setAdapter(payMethodAdapter);
        paymentMethodList.setOnItemClickListener((parent, view, position, id) -> onPayTypeSelected(parent, view, position, id));

        // Same body as the watcher in bindListeners; the field is stored so that method can remove
        // this one.
        amountInput.addTextChangedListener(amountTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    depositButton.setEnabled(true);
                    depositAnotherButton.setEnabled(true);
                    depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                    depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                    refreshAmountState(editable.toString());
                    EventTracker.track(activity, "deposit_enter_x_show_tab");
                } else {
                    giveAmountText.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    depositAnotherButton.setText(getString(R.string.s3_2));

                    if (keyboardVisible) {
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    } else {
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }

                    tipText.setVisibility(View.GONE);
                }
            }
        });

        // Listens to window insets on the content view. Only API 30 and above can ask whether the
        // system keyboard is visible, so on older devices keyboardVisible keeps its last value,
        // false at start. The insets are returned unchanged so normal layout still gets them.
        activity.getWindow().getDecorView().findViewById(android.R.id.content)
                .setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View decorView, WindowInsets windowInsets) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // 根据软键盘是否显示 切换分割线颜色
                            if (windowInsets.isVisible(WindowInsets.Type.ime())) {
                                keyboardVisible = true;
                                if (tipText.getVisibility() == View.VISIBLE) {
                                    dividerLine.setBackgroundColor(activity.getResources().getColor(R.color.color_ff4164));
                                } else {
                                    dividerLine.setBackgroundColor(activity.getResources().getColor(R.color.color_527dff));
                                }
                            } else {
                                keyboardVisible = false;
                                if (tipText.getVisibility() == View.VISIBLE) {
                                    dividerLine.setBackgroundColor(activity.getResources().getColor(R.color.color_ff4164));
                                } else {
                                    dividerLine.setBackgroundColor(activity.getResources().getColor(R.color.color_33426C));
                                }
                            }
                        }
                        return windowInsets;
                    }
                });

        // Focuses the field at start so the caret sits in the amount.
        amountInput.requestFocus();

        // qa
        qaAdapter = new QaListAdapter(activity, new ArrayList<>());
        qaList.setLayoutManager(new LinearLayoutManager(activity));
        qaList.setAdapter(qaAdapter);

        // Does nothing until the config has loaded. Otherwise it opens the config's more-questions
        // URL in a WebViewFragment placed in the activity's right content container, committed
        // even after state saving.
        moreQaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (rechargeInfo == null) return;

                EventTracker.track(activity, "qa_more_click_deposit_tab");
                String moreQuestionUrl = rechargeInfo.getMoreQuestionUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", moreQuestionUrl);
                WebViewFragment fragment = WebViewFragment.newInstance(bundle);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_leverage_right_content_2, fragment).commitAllowingStateLoss();
            }
        });

        // For Arabic locales the arrow icons are swapped for right-pointing ones to match the
        // mirrored layout.
        if (LanguageUtils.getLanguage(getContext()).startsWith("ar")) {
            keyboardArrowIcon.setImageResource(R.mipmap.icon_triangle_right);
            keyboardCloseIcon.setImageResource(R.mipmap.icon_triangle_right2);
        }
    }

    /**
     * Runs after each load started in onResume. On success the first currency entry becomes
     * productInfo, and the channel list, remembered channel, recommended amounts, prefilled amount
     * and bonus banner are rebuilt in that order. If the currency list is empty it returns after
     * storing rechargeInfo, with nothing else updated.
     */
    private void onRechargeInfoLoaded(HttpResponse<RechargeConfig2> response) {
        activity.dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            rechargeInfo = response.getData();
            List<RechargeConfig> list = rechargeInfo.getCurrencys();
            if (ListUtils.isEmpty(list)) {
                return;
            }
            productInfo = list.get(0);
            // 填充支付方式
            List<RechargePayMethod> payTypes = productInfo.getList();
            payMethodAdapter.updateItems(payTypes);

            // The remembered channel is stored per user as the payType string. Example: a saved
            // "3" selects the first item whose payType is 3; with no match the adapter keeps its
            // current position.
            String selectedName = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(selectedName)) {
                for (int i = 0; i < payTypes.size(); i++) {
                    if (selectedName.equals("" + payTypes.get(i).getPayType())) {
                        payMethodAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }


            // The bounds check keeps a stale selected position from reading past a shorter list.
            // When it fails, selectedPayType keeps its previous value.
            if (ListUtils.isNotEmpty(payTypes) && payTypes.size() > payMethodAdapter.getSelectedPosition()) {
                selectedPayType = payTypes.get(payMethodAdapter.getSelectedPosition());
            }

            // 填充推荐金额。
            List<RecommendAmount> chooseAmountList = productInfo.getRechargeAmount();
            moneyAdapter.replaceData(chooseAmountList != null ? chooseAmountList : new ArrayList<>());
            if (moneyAdapter.getData().size() == 0) {
                moneyChooseList.setVisibility(View.GONE);
            } else {
                moneyChooseList.setVisibility(View.VISIBLE);
            }

            // 根据配置填充 默认金额
            if (StringUtils.isEmpty(productInfo.getDefaultAmount())) {
                restoreInput = false;
            }

            // 替换为使用上一次记忆金额
            if (UserDao.getInstance().hasCurrentUser()) {
                if (activity != null && activity.extraParams.containsKey(rewardPercent) && restoreInput) {
                    amountInput.setText(activity.extraParams.get(rewardPercent));
                } else {
                    amountInput.setText(productInfo.getDefaultAmount());
                }

                amountInput.setSelection(amountInput.getText().toString().length());
            }

            symbolText.setText(StringUtils.nullToEmpty(productInfo.getSymbol()));

            amountInput.setSelection(StringUtils.nullToEmpty(amountInput.getText()).length());
            if (!StringUtils.isEmpty(amountInput.getText().toString())) {
                depositButton.setEnabled(true);
                depositAnotherButton.setEnabled(true);
                depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
            } else {
                giveAmountText.setVisibility(View.GONE);
                depositButton.setText(getString(R.string.s3_2));
                depositAnotherButton.setText(getString(R.string.s3_2));
            }

            // When the config has guide packages, the prefilled amount is validated again
            // explicitly now that selectedPayType is set.
            if (rechargeInfo != null && ListUtils.isNotEmpty(rechargeInfo.getRechargeGuideModelList())) {
                double compareVal = NumberUtils2.parseDouble(StringUtils.nullToEmpty(amountInput.getText()).trim(), 0);

                if (!StringUtils.isEmpty(StringUtils.nullToEmpty(amountInput.getText()))) {
                    refreshAmountState(StringUtils.nullToEmpty(amountInput.getText()));
                }
            }

            // Percentage pack banner. Example: percentage 0.1 and minimum 100 give a rate of "10"
            // and a text built from the minimum and "10%".
            if (giftPackOption != null && giftPackOption.getType() == 1) {
                rewardTextLayout.setVisibility(View.VISIBLE);

                String rate = NumberUtils.formatPlain(NumberUtils2.parseDouble(giftPackOption.getPercentage(), 0) * 100);
                String amount2 = AppConfig.getInstance().getCurrencySymbol() +
                        NumberUtils.formatLocalized(giftPackOption.getMinAmount());
                refundMoneyText2.setText(Html.fromHtml(getString(R.string.s2_435, amount2,
                        NumberUtils.formatLocalized(rate) + "%")));

                // The reward layout keeps its current visibility; the call makes the help arrow
                // agree with it.
                if (giftRewardLayout.getVisibility() == View.VISIBLE) {
                    setRewardVisibility(View.VISIBLE);
                } else {
                    setRewardVisibility(View.INVISIBLE);
                }
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_tab_" + getGiftPercentText());
            } else if (giftPackOption != null && !StringUtils.isEmpty(giftPackOption.getPercentage())) {

                // Fixed pack with a percentage set: the banner shows the minimum and the maximum
                // bonus amount instead of a rate.
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_amtab_" + giftPackOption.getGiveMaxAmt());

                rewardTextLayout.setVisibility(View.VISIBLE);
                refundMoneyText2.setText(Html.fromHtml(getString(R.string.s2_435, AppConfig.getInstance().getCurrencySymbol() +
                        NumberUtils.formatLocalized(giftPackOption.getMinAmount()), AppConfig.getInstance().getCurrencySymbol() +
                        NumberUtils.formatLocalized(giftPackOption.getGiveMaxAmt()))));
                if (giftRewardLayout.getVisibility() == View.VISIBLE) {
                    setRewardVisibility(View.VISIBLE);
                } else {
                    setRewardVisibility(View.INVISIBLE);
                }
            } else {
                giveAmountText.setVisibility(View.GONE);
                rewardTextLayout.setVisibility(View.GONE);
                setRewardVisibility(View.INVISIBLE);
            }
            // The locale is applied again after the UI text is set.
            LanguageUtils.applyLocale(activity.getBaseContext());
            LanguageConfig.updateLocale(activity);
        } else {
            // The helper handles the error codes it knows; any other error is shown as a message.
            if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                showError(response.getErrorInfo());
            }
        }
    }

    // 充值请求结果
    private void onRechargeResult(HttpResponse<CashoutResponse> response) {
        // dollarContinue is a one-shot flag and is cleared on every result, so only the request
        // right after a retention retry carries it.
        hideLoading();
        dollarContinue = false;
        CashoutResponse cashoutResponse;
        if (response.isSuccess() && response.getData() != null) {
            cashoutResponse = response.getData();
            // When the response is marked as limited, nothing opens here and pendingOrder is still
            // cleared at the end.
            if (!cashoutResponse.isLimitAmount()) {
                // Opens the payment page for its URL and callback, then resets sourceTab to source
                // so suffixes added for this order do not carry over.
                RechargeWebAct.openRechargeFromFragment(this, response.getData().getUrl(),
                        response.getData().getCallback(),
                        response.getData().getTipModel(), rechargeInfo);
                sourceTab = source;

                if (cashoutResponse.getTipModel() != null) {
                    // The order number is kept so that closing the page can ask whether this order
                    // was paid before showing retention dialogs.
                    selectedCardKey = cashoutResponse.getTipModel().getOrderNum();
                }

                activity.shouldRefresh = true;
                BuriedPointReporter.reportFirstEnterGift(5);
            }
        } else {
            if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                return;
            }
            // A guide model with more than one item shows its own dialog and returns; like the
            // high-reward return below, this leaves pendingOrder as it is.
            if (response.getData() != null && response.getData().getDollarGuideModel() != null
                    && response.getData().getDollarGuideModel().getList() != null && response.getData().getDollarGuideModel().getList().size() > 1) {
                RechargeGuideDialog2 dialog = new RechargeGuideDialog2(activity, response.getData().getDollarGuideModel());
                dialog.show();
                return;
            } else if (response.getData() != null && response.getData().getGuideModel() != null) {
                RechargeGiftTip modal = response.getData().getGuideModel();
                // Confirm recharges with the offered coupon through rechargeWithCoupon. Cancel
                // retries with the selected channel and isTransfer false, so haveFirstEnterGift is
                // not sent.
                HighRewardGuideDialog mHighRewardDialog = new HighRewardGuideDialog(this.activity, modal,
                        new DialogToastUtils.DialogResultCallback() {
                            public void onConfirm(Object arg0) {
                                if ((arg0 instanceof RechargeGiftTip)) {
                                    rechargeWithCoupon((RechargeGiftTip) arg0);
                                }
                            }

                            public void onCancel() {
                                if (payMethodAdapter != null) {
                                    includePayChannel = true;
                                    selectPayTypeAndRecharge(payMethodAdapter.getSelectedItem(), false);
                                }
                            }
                        });
                mHighRewardDialog.show();
                return;
            }
            // Marks the host activity to refresh for every error handled below.
            activity.shouldRefresh = true;
            if ("10107".equals(response.getErrorCode())) {
                BuriedPointReporter.reportFirstEnterGift(9);
                BindMobileAct.launchWithSwitch(activity, true);

            } else if ("10108".equals(response.getErrorCode())) {
                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                if (null != userInfo) {
                    CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                }
            } else if ("10052".equals(response.getErrorCode())) {
                // A non-null pendingOrder means the failed request came from the coupon flow, so
                // its amount, package and source are passed instead of the typed amount.
                if (pendingOrder != null) {
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    CashInInfoWriteAct.startWithBuySource(activity, pendingOrder.getRechargeAmount(),
                            selectedPayType.getPayName(),
                            "" + selectedPayType.getPayType(), productInfo.getCurrency(),
                            pendingOrder.getPackageId(),
                            sourceTab,
                            pendingOrder.getRechargeSource(), pendingOrder, includePayChannel, rechargeInfo,
                            "deposit_part_ay");
                } else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(activity, StringUtils.nullToEmpty(amountInput.getText()).trim(),
                            selectedPayType.getPayName(),
                            "" + selectedPayType.getPayType(), productInfo.getCurrency(),
                            packageId, sourceTab, buySource, rechargeInfo.getGeneralMsgOne(),
                            rechargeInfo.getGeneralMsgTwo(), includePayChannel, rechargeInfo, "deposit_part_ay");
                }

            } else if ("72019".equals(response.getErrorCode()) ||
                    "72020".equals(response.getErrorCode()) ||
                    "72021".equals(response.getErrorCode()) ||
                    "72022".equals(response.getErrorCode()) ||
                    "72023".equals(response.getErrorCode()) ||
                    "72024".equals(response.getErrorCode())) {

                // These codes show a dialog only when the response carries an amount; otherwise
                // the server message is shown as an error.
                if (response.getData() != null && !StringUtils.isEmpty(response.getData().getAmount())) {
                    String text = getString(R.string.s5_73);
                    if ("72021".equals(response.getErrorCode())) {
                        text = getString(R.string.s5_73);
                    }
                    DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), getString(R.string.s5_36, NumberUtils.formatLocalized(response.getData().getAmount()), productInfo.getSymbol()), text,
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    activity.showLoading(null);
                                    // The retry is built here instead of in doRecharge: it uses
                                    // the server's amount, the version key from
                                    // CashInGiftPackPresenter and dollarContinue "1", and it puts
                                    // packageId even when that is null.
                                    Map<String, String> reqParams = new HashMap<String, String>();
                                    reqParams.put("amount", response.getData().getAmount());
                                    reqParams.put("methodId", String.valueOf(payType));
                                    if (includePayChannel) {
                                        reqParams.put("payChannel", String.valueOf(payType));
                                    }

                                    if (productInfo != null) {
                                        reqParams.put("currency", productInfo.getCurrency());
                                    }
                                    reqParams.put(CashInGiftPackPresenter.versionKey, String.valueOf(CashInGiftPackPresenter.versionCode));
                                    reqParams.put("packageId", packageId);
                                    reqParams.put("rechargeSource", sourceTab);
                                    reqParams.put("buySource", buySource);
                                    reqParams.put("dollarContinue", "1");

                                    double amt1 = NumberUtils2.parseDouble(amountInput.getText(), 0);

                                    double amt2 = NumberUtils2.parseDouble(response.getData().getAmount(), 0);

                                    // The field shows the larger of the typed amount and the
                                    // server amount. Example: typed 50 and server 100 give "100".
                                    // The edit also revalidates through the watcher.
                                    amountInput.setText(NumberUtils.formatPlain(Math.max(amt1, amt2)));
                                    amountInput.setSelection(StringUtils.nullToEmpty(amountInput.getText()).length());

                                    fundsViewModel.startH5Payment(reqParams);
                                    // cardType keeps the amount sent, which the about-you screens
                                    // below read if a later response routes there.
                                    cardType = response.getData().getAmount();
                                }

                                @Override
                                public void onCancel() {
                                    // 跳转下一步操作。
                                    if ("72019".equals(response.getErrorCode())) {
                                        // Each cancel opens the follow-up screen for its code and
                                        // sets the entry source used by that screen.
                                        DepositEmailSource.poiSource = "poi_deposit";
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        FVPoiFirstAct.startWithSource(activity, "poi_deposit");

                                    } else if ("72020".equals(response.getErrorCode())) {
                                        DepositEmailSource.porSource = "por_deposit";
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        FVPorFirstAct.start(activity, "por_deposit");

                                    } else if ("72021".equals(response.getErrorCode())) {
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                    } else if ("72022".equals(response.getErrorCode())) {
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        DepositEmailSource.aboutYouSource = "ay_deposit";

                                        // The source is captured before the reset at the end of
                                        // this branch, so the screen opened here still gets this
                                        // deposit's source.
                                        String rechargeSource1 = sourceTab;

                                        if (pendingOrder != null) {
                                            AboutYouAct.startForBuy(activity,
                                                    pendingOrder.getRechargeAmount(), "" + selectedPayType.getPayType(),
                                                    productInfo.getCurrency(), pendingOrder.getPackageId(),
                                                    sourceTab,
                                                    pendingOrder.getRechargeSource(),
                                                    includePayChannel, rechargeInfo, "ay_deposit");
                                        } else if (rechargeInfo != null) {
                                            AboutYouAct.startForBuy(activity,
                                                    StringUtils.nullToEmpty(cardType), "" + selectedPayType.getPayType(),
                                                    productInfo.getCurrency(), packageId, rechargeSource1, buySource,
                                                    includePayChannel, rechargeInfo, "ay_deposit");
                                        } else {
                                            AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                                        }

                                        sourceTab = source;
                                    } else if ("72023".equals(response.getErrorCode())) {
                                        DepositEmailSource.poiSource = "poi_deposit";
                                        FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_1, "poi_deposit");
                                    } else if ("72024".equals(response.getErrorCode())) {
                                        DepositEmailSource.porSource = "por_deposit";
                                        FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_2, "por_deposit");
                                    }
                                }
                            });

                } else {
                    showError(response.getErrorInfo());
                }

            } else if ("72000".equals(response.getErrorCode())) {

                // Same routing as the 72022 cancel path, except that a pending coupon order also
                // passes its own buySource.
                BuriedPointReporter.reportFirstEnterGift(4);
                String rechargeSource1 = sourceTab;

                if (pendingOrder != null) {
                    AboutYouAct.startForBuy(activity,
                            pendingOrder.getRechargeAmount(), "" + selectedPayType.getPayType(),
                            productInfo.getCurrency(), pendingOrder.getPackageId(), pendingOrder.getRechargeSource(),
                            pendingOrder.getBuySource(),
                            includePayChannel, rechargeInfo, "ay_deposit");
                } else if (rechargeInfo != null) {
                    AboutYouAct.startForBuy(activity,
                            StringUtils.nullToEmpty(cardType), "" + selectedPayType.getPayType(),
                            productInfo.getCurrency(), packageId, rechargeSource1, buySource,
                            includePayChannel, rechargeInfo, "ay_deposit");
                } else {
                    AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                }

                sourceTab = source;

            } else if ("10071".equals(response.getErrorCode())) {
                // Confirm opens the online chat; cancel only closes the dialog.
                Dialog dialog = DialogToastUtils.showAuthGuideDialogSimple(activity, response.getErrorInfo(), getString(R.string.s2_158),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                dialog.show();


            } else if ("72001".equals(response.getErrorCode()) ||
                    "72002".equals(response.getErrorCode()) ||
                    "72003".equals(response.getErrorCode()) ||
                    "72004".equals(response.getErrorCode()) ||
                    "72007".equals(response.getErrorCode())) {

                // Confirm opens the verification screen for the code; cancel only closes the
                // dialog.
                String text = getString(R.string.s5_73);
                if ("72007".equals(response.getErrorCode())) {
                    text = getString(R.string.s5_73);
                }

                Dialog dialog = DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), text, getString(R.string.s4_41),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                BuriedPointReporter.reportFirstEnterGift(4);
                                if ("72001".equals(response.getErrorCode())) {
                                    FVPoiFirstAct.startWithEmail(activity, "poi_deposit", "email_deposit_poi_email");

                                } else if ("72002".equals(response.getErrorCode())) {
                                    FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_1);

                                } else if ("72003".equals(response.getErrorCode())) {
                                    FVPorFirstAct.start(activity, "por_deposit");

                                } else if ("72004".equals(response.getErrorCode())) {
                                    FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_2);

                                } else if ("72007".equals(response.getErrorCode())) {
                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.show();
            } else if ("10070".equals(response.getErrorCode())) {
                // Uses a fixed message instead of the server text and opens the chat on confirm.
                Dialog dialog = DialogToastUtils.showAuthGuideDialog(activity, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                dialog.show();

            } else if ("72010".equals(response.getErrorCode())) {
                // Opens the vertical add-email screen with the deposit source and switch flag,
                // using request code 4097.
                DepositEmailSource.emailSource = "deposit_email_email";
                Intent intent = new Intent(activity, AddEmailVerticalAct.class);
                intent.putExtra("source", AddEmailAct.sourceDeposit);
                intent.putExtra("isShowSwitch", true);
                intent.putExtra("sourceOfEntry", "deposit_email_email");

                startActivityForResult(intent, 4097);

            } else if ("60003".equals(response.getErrorCode())) {
                // Shows the server message with a single button; both callbacks only close the
                // dialog.
                Dialog dialog = DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), getString(R.string.s8_76), "",
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                dialog.show();
            } else {
                showError(response.getErrorInfo());
            }
        }
        // Cleared after every handled result that reaches the end, so the next plain deposit is
        // not taken for a coupon order.
        pendingOrder = null;
    }

    /**
     * Set by rechargeWithCoupon or by the gift dialog's first callback; the error routing for
     * 10052, 72022 and 72000 reads it in place of the typed amount.
     */
    private RechargeOrder pendingOrder;

    /**
     * Stores the order from the gift response and opens its button protocol with the order's
     * source; returning false reports the message as unhandled.
     */
    private boolean handleOrderCreated(HttpResponse<RechargeOrder> upgradeRechargeHttpResponse, Message position) {
        pendingOrder = upgradeRechargeHttpResponse.getData();
        OpenActivityUtil.openRechargeUrl(activity, pendingOrder.getButtonProtocol(), "", pendingOrder.getRechargeSource(), pendingOrder, null);

        return false;
    }

    /**
     * The gift dialog's second callback drops any stored order, so later errors fall back to the
     * typed amount.
     */
    private boolean clearPendingOrder(Message position) {
        pendingOrder = null;
        return false;
    }

    /**
     * Handles the gift info loaded in onResume; a successful response with data shows the gift
     * dialog again on each resume.
     */
    private void handleRechargeDialog(HttpResponse<RechargeOrder> rechargeHttpResponse) {
        if (rechargeHttpResponse.isSuccess() && rechargeHttpResponse.getData() != null) {
            RechargeGiftDialog dialog = new RechargeGiftDialog(activity, rechargeHttpResponse.getData(),
                    position -> handleOrderCreated(rechargeHttpResponse, position),
                    position -> clearPendingOrder(position));
            dialog.show();
        }
    }

    // 用户提交充值：已勾选协议则先查询弹窗，否则弹出协议确认框
    public void submitDeposit() {
        // With the agreement checked, the profile tip is requested and handleCheckResult continues
        // the deposit. Otherwise a confirm dialog appears; confirming checks the box and clicks
        // depositButton again, which re-runs every click guard, the recommend dialog included.
        if (checkBox.isChecked()) {
            fundsViewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
        } else {
            Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(activity, null,
                    getString(R.string.s4_38),
                    getString(R.string.s4_37),
                    true,
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            EventTracker.track(activity, "cancel_checkbox_deposit");
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            EventTracker.track(activity, "confirm_checkbox_deposit");
                            checkBox.setChecked(true);
                            depositButton.performClick();
                            return false;
                        }
                    });
            // The dialog's message view is shown and its hint hidden, and the message is turned
            // into the same three agreement links as on the page.
            TextView titleMsg = dialog.findViewById(R.id.titleMsg);
            TextView titleHit = dialog.findViewById(R.id.titleHit);
            titleMsg.setVisibility(View.VISIBLE);
            titleHit.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff,
                    "pdf_pdf_pdf",
                    ApiUrlConfig.clientAgreementUrl,
                    ApiUrlConfig.orderExecutionPolicyUrl,
                    ApiUrlConfig.riskDisclosureUrl);
        }
    }

    public boolean isTypeOne(int type) {
        return type == 1;
    }

    // 根据输入金额 返回匹配的充值包
    public RechargePackage3 selectPayTypeForAmount(double amount, List<RechargePackage3> guides) {
        // Returns the first guide that matches, or null. A type-one guide matches when start <
        // amount <= its amount; example start 100 and amount 300 match 300 but not 100. A type-2
        // guide matches any amount as soon as the loop reaches it.
        if (ListUtils.isEmpty(guides)) return null;

        for (int i = 0; i < guides.size(); i++) {

            RechargePackage3 guide = guides.get(i);

            if (RechargePackage3.TYPE_ONE.equals(guide.getType())) {
                if (amount > NumberUtils2.parseDouble(guide.getStartAmount(), 0)
                        && amount <= NumberUtils2.parseDouble(guide.getAmount(), 0)) {
                    return guide;
                }
            } else if (2 == guide.getType().intValue()) {
                return guide;
            }
        }

        return null;
    }

    // 充值赠送说明 是否展示
    public void setRewardVisibility(int visible) {
        // Any value other than VISIBLE hides the banner: the help arrow becomes INVISIBLE, so it
        // keeps its space, while the reward layout becomes GONE.
        if (visible == View.VISIBLE) {
            helpUpIcon.setVisibility(View.VISIBLE);
            giftRewardLayout.setVisibility(View.VISIBLE);
        } else {
            helpUpIcon.setVisibility(View.INVISIBLE);
            giftRewardLayout.setVisibility(View.GONE);
        }
    }

    // 以当前输入金额和选中的充值渠道 发起充值
    @SuppressLint("StaticFieldLeak")
    public void doRecharge(int payType, boolean isTransfer) {
        // Returns without a request when the config is not loaded or the field is empty, so no
        // loading indicator is shown in that case.
        if (productInfo == null) return;
        if(StringUtils.isEmpty(amountInput.getText().toString())) return;

        Map<String, String> reqParams = new HashMap<String, String>();
        String depositAmount = amountInput.getText().toString();
        // The amount is remembered under the pack key before sending, so it can be restored on the
        // next load even if the fragment is closed before the result.
        activity.extraParams.put("" + rewardPercent, StringUtils.nullToEmpty(amountInput.getText()));
        reqParams.put("amount", depositAmount);
        reqParams.put("methodId", String.valueOf(payType));
        if (StringUtils.isNotEmpty(packageId)) {
            reqParams.put("packageId", packageId);
        }
        if (includePayChannel) {
            reqParams.put("payChannel", String.valueOf(payType));
        }

        if (productInfo != null) {
            reqParams.put("currency", productInfo.getCurrency());
        }
        reqParams.put(VERSION_NO_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        reqParams.put("rechargeSource", sourceTab);
        reqParams.put("buySource", buySource);

        // isTransfer is true on the normal submit path through rechargeWithPayType and false for
        // the high-reward cancel retry.
        if (isTransfer && rechargeHighRewardGuide != null) {
            reqParams.put("haveFirstEnterGift", "1");
        }

        // The loading indicator shown here is hidden in onRechargeResult.
        activity.showLoading(null);

        if (dollarContinue) {
            reqParams.put("dollarContinue", "1");
        }

        fundsViewModel.startH5Payment(reqParams);
        // cardType keeps the amount sent; the about-you routing in onRechargeResult reads it.
        cardType = depositAmount;
    }

    public void selectPayTypeAndRecharge(RechargePayMethod payMethod, boolean isTransfer) {
        if (payMethod == null) return;

        // payType is stored so the amount dialog in onRechargeResult can resend with the same
        // channel.
        payType = payMethod.getPayType();
        doRecharge(payType, isTransfer);
    }

    public void rechargeWithPayType(int payType) {
        // Normal submit path, reached from selectPayType; it always asks for haveFirstEnterGift
        // when a high-reward guide was passed in.
        doRecharge(payType, true);
    }

    // 按赠送信息中的金额 发起充值
    public void rechargeWithCoupon(RechargeGiftTip obj) {
        // Recharges with the coupon's effective amount instead of the typed one, through the
        // selected channel. It returns without any message when the config or the selected channel
        // is missing, or when the amount is below that channel's minimum.
        if (productInfo == null) return;
        String rechargeAmt = obj.getEffectiveAmount();
        if (payMethodAdapter == null) return;
        if (payMethodAdapter.getSelectedItem() == null) return;

        // 支付方式 准备
        RechargePayMethod ecPayMethod = payMethodAdapter.getSelectedItem();
        int methodId = ecPayMethod.getPayType();
        double effectiveAmount = NumberUtils.parseDoubleOrZero(rechargeAmt);
        double minAmount = NumberUtils.parseDoubleOrZero(ecPayMethod.getRechargeMin());

        // 金额 限制
        if (effectiveAmount < minAmount) {
                return;
        }

        Map<String, String> reqParams = new HashMap<String, String>();
        if (StringUtils.isEmpty(rechargeAmt)) {
            return;
        }
        reqParams.put("amount", rechargeAmt);
        reqParams.put("methodId", String.valueOf(methodId));
        if (StringUtils.isNotEmpty(obj.getPackageId())) {
            reqParams.put("packageId", obj.getPackageId());
        }
        if (StringUtils.isNotEmpty(obj.getPackageId())) {
            // The coupon's package id is sent both as packageId and as rechargeGiftId.
            reqParams.put("rechargeGiftId", obj.getPackageId());
        }
         if (includePayChannel) {
            reqParams.put("payChannel", String.valueOf(methodId));
        }

        if (productInfo != null) {
            reqParams.put("currency", productInfo.getCurrency());
        }
        // Sends DepositAmountHelper.versionNumber under the presenter's version key, not
        // CashInNewAct.VERSION_NO as doRecharge does.
        reqParams.put(CashInGiftPackPresenter.versionKey, String.valueOf(DepositAmountHelper.versionNumber));

        // The coupon's source is appended to the current sourceTab unless it already ends with it,
        // and stays until a flow resets it from source. Example: "a" with suffix "_b" becomes
        // "a_b", and stays "a_b" on a second call.
        if (!StringUtils.isEmpty(sourceTab) && !sourceTab.endsWith(String.valueOf(obj.getRechargeSource()))) {
            sourceTab = sourceTab + obj.getRechargeSource();
        }
        reqParams.put("rechargeSource", sourceTab);
        reqParams.put("buySource", obj.getBuySource());
        // Coupon recharges always send dollarContinue, whatever the field's value.
        reqParams.put("dollarContinue", "1");

        activity.showLoading(null);
        // The order is built before the request so that the error routing in onRechargeResult can
        // use the coupon's package, amount and source.
        pendingOrder = new RechargeOrder(obj.getPackageId(), "", rechargeAmt,
                obj.getGiveAmount(), sourceTab);
        pendingOrder.setBuySource(obj.getBuySource());

        // Uses the alternate payment call of the ViewModel, not startH5Payment.
        fundsViewModel.startH5PaymentAlt(reqParams);
        cardType = rechargeAmt;
    }

    public void disableSoftInput(EditText editText) {
        // Stops the system keyboard from opening when the field gains focus, leaving input to the
        // custom keyboard.
        editText.setShowSoftInputOnFocus(false);
    }

    @Override
    public void onClick(View view) {
        // Any view other than the amount field closes the custom keyboard and shows the second
        // deposit button before the view-specific handling below.
        ClickTracker.trackClick(view);

        if (view.getId() != R.id.et_amount) {
            EventTracker.track(activity, "deposit_page_enter_tab");
            keyboardLayout.setVisibility(View.GONE);
            depositAnotherButton.setVisibility(View.VISIBLE);
        }


        if (view.getId() == R.id.iv_close) { // Recharge Page close.
            EventTracker.track(activity, "page_deposit_back_new");
            if (activity instanceof CashInGiftPackVerticalAct) {
                // For this host the retention switch comes from the activity; when it is off,
                // closing removes the fragment at once.
                autoSelect = activity.retainEnabled;
            }

            if (autoSelect) {
                // Retention dialogs are tried in order: the card guide, then the high-reward
                // detain dialog, then the retain text, and only when none applies is the fragment
                // removed.
                if (rechargeInfo != null && rechargeInfo.getUserCardGuideModel() != null &&
                        rechargeInfo.getUserCardGuideModel().getShowStatus()) {
                    BugCardGuideDialog dialog = new BugCardGuideDialog(activity,
                            rechargeInfo.getUserCardGuideModel(), "0");
                    dialog.show();
                    EventTracker.track(activity, "deposit_retain_dialog_show");

                } else if (rechargeInfo != null && rechargeInfo.getRetentionModel() != null) {

                    // Confirm recharges with the offered coupon once the agreement is accepted,
                    // asking for it first when unchecked. Cancel removes this fragment.
                    HighRewardDetainDialog dialog = new HighRewardDetainDialog(activity, rechargeInfo.getRetentionModel(),
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    if (checkBox != null && checkBox.isChecked()) {
                                        rechargeWithCoupon((RechargeGiftTip) obj);
                                    } else {
                                        Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(activity, null,
                                                getString(R.string.s4_38),
                                                getString(R.string.s4_37),
                                                true,
                                                new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(@NonNull Message message) {
                                                        EventTracker.track(activity, "");

                                                        return false;
                                                    }
                                                }, new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(@NonNull Message message) {
                                                        EventTracker.track(activity, "");
                                                        checkBox.setChecked(true);
                                                        rechargeWithCoupon((RechargeGiftTip) obj);
                                                        return false;
                                                    }
                                                });
                                        TextView titleMsg = dialog.findViewById(R.id.titleMsg);
                                        TextView titleHit = dialog.findViewById(R.id.titleHit);
                                        titleMsg.setVisibility(View.VISIBLE);
                                        titleHit.setVisibility(View.GONE);
                                        TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff,
                                                "pdf_pdf_pdf",
                                                ApiUrlConfig.clientAgreementUrl,
                                                ApiUrlConfig.orderExecutionPolicyUrl,
                                                ApiUrlConfig.riskDisclosureUrl);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    activity.getSupportFragmentManager().beginTransaction().remove(DepositFragment.this).commitAllowingStateLoss();
                                }
                            });
                    dialog.show();
                } else if (rechargeInfo != null && !StringUtils.isEmpty(rechargeInfo.getRetainDialogStr())) {

                    // With a last order number and a logged-in user, the server is asked for that
                    // order's status first: status 1 or a failed query closes the page, and any
                    // other status shows a retention dialog.
                    if (!StringUtils.isEmpty(selectedCardKey) && UserDao.isLoggedIn()) {
                        HashMap<String, String> params2 = new HashMap<>();
                        params2.put("orderNum", selectedCardKey);

                        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status",
                                params2, new JsonCallback<RechargeStatusInfo>() {
                                    @Override
                                    public void onResult(HttpResponse<RechargeStatusInfo> response2) {
                                        if (response2.isSuccess() && response2.getData() != null) {
                                            if (response2.getData().getRechargeStatus() == 1) {
                                                if (activity instanceof CashInGiftPackVerticalAct) {
                                                    autoSelect = activity.retainEnabled;
                                                }
                                                activity.getSupportFragmentManager().beginTransaction().remove(DepositFragment.this).commitAllowingStateLoss();
                                            } else {

                                                // Sources listed in cardKeys get the card retention
                                                // dialog; its retry tags sourceTab as stay and
                                                // clicks deposit only if the button is enabled.
                                                if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(sourceTab)) {
                                                    DialogToastUtils.showCardRechargeRetentionSimple(activity, rechargeInfo.getRetainDialogStr(),
                                                            getString(R.string.s5_47), new Handler.Callback() {
                                                                @Override
                                                                public boolean handleMessage(@NonNull Message message) {
                                                                    if (depositButton.isEnabled()) {
                                                                        sourceTab = source + "_page_stay";
                                                                        depositButton.performClick();
                                                                    }

                                                                    return false;
                                                                }
                                                            });

                                                } else {
                                                    // Guide type 1 shows the dollar retain dialog;
                                                    // otherwise the simple dialog's retry also sets
                                                    // dollarContinue, so the next request carries it.
                                                    if (rechargeInfo.getShowGuideType() == 1) {
                                                        RechargeRetainDialog dialog = new RechargeRetainDialog(activity,
                                                                rechargeInfo.getDollarRetainDialogModel(), false, sourceTab);
                                                        dialog.show();
                                                    } else {
                                                        DialogToastUtils.showRechargeRetentionSimple(activity, getString(R.string.s5_45),
                                                                rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47),
                                                                new Handler.Callback() {
                                                                    @Override
                                                                    public boolean handleMessage(@NonNull Message message) {
                                                                        if (depositButton.isEnabled()) {
                                                                            sourceTab = source + "_page_stay";
                                                                            dollarContinue = true;
                                                                            depositButton.performClick();
                                                                        }

                                                                        return false;
                                                                    }
                                                                });
                                                    }
                                                }

                                            }
                                        } else {
                                            if (activity instanceof CashInGiftPackVerticalAct) {
                                                autoSelect = activity.retainEnabled;
                                            }
                                            activity.getSupportFragmentManager().beginTransaction().remove(DepositFragment.this).commitAllowingStateLoss();
                                        }
                                    }

                                    @Override
                                    protected boolean runOnMainThread() {
                                        // Keeps the callback on the main thread because it touches
                                        // views and fragment transactions.
                                        return true;
                                    }
                                });

                    } else if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(sourceTab)) {
                        DialogToastUtils.showCardRechargeRetentionSimple(activity, rechargeInfo.getRetainDialogStr(),
                                getString(R.string.s5_47), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        if (depositButton.isEnabled()) {
                                            sourceTab = source + "_page_stay";
                                            depositButton.performClick();
                                        }

                                        return false;
                                    }
                                });
                    } else {
                        if (rechargeInfo.getShowGuideType() == 1) {
                            RechargeRetainDialog dialog = new RechargeRetainDialog(activity,
                                    rechargeInfo.getDollarRetainDialogModel(), false, sourceTab);
                            dialog.show();
                        } else {
                            DialogToastUtils.showRechargeRetentionSimple(activity, getString(R.string.s5_45),
                                    rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47),
                                    new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message message) {
                                            if (depositButton.isEnabled()) {
                                                sourceTab = source + "_page_stay";
                                                dollarContinue = true;
                                                depositButton.performClick();
                                            }

                                            return false;
                                        }
                                    });
                        }
                    }

                } else {
                    if (activity instanceof CashInGiftPackVerticalAct) {
                        autoSelect = activity.retainEnabled;
                    }
                    activity.getSupportFragmentManager().beginTransaction().remove(DepositFragment.this).commitAllowingStateLoss();
                }

            } else {
                // Retention is off, so the page closes immediately.
                activity.getSupportFragmentManager().beginTransaction().remove(DepositFragment.this).commitAllowingStateLoss();
            }

        } else if (view.getId() == R.id.btn_help) {

            EventTracker.track(activity, "customer_service_deposit_new");
            EChatOnlineHelper.getInstance().openWebHelp(activity);

        } else if (view.getId() == R.id.tv_agreement_text || view.getId() == R.id.iv_arrow) {
            // The arrow's selected state toggles the full agreement text.
            arrowIcon.setSelected(!arrowIcon.isSelected());
            if (arrowIcon.isSelected()) {
                agreementText.setVisibility(View.VISIBLE);
            } else {

                agreementText.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_keyboard_close) {
            keyboardLayout.setVisibility(View.GONE);
            depositAnotherButton.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.iv_icon_help || view.getId() == R.id.tv_recharge_give_reward) {
            keyboardLayout.setVisibility(View.GONE);
            // Help taps toggle the reward banner; it counts as open only when both the arrow and
            // the layout are visible.
            if (helpUpIcon.getVisibility() == View.VISIBLE && giftRewardLayout.getVisibility() == View.VISIBLE) {
                setRewardVisibility(View.INVISIBLE);
            } else {
                setRewardVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.iv_close_recharge_give_reward) {
            keyboardLayout.setVisibility(View.GONE);
            setRewardVisibility(View.INVISIBLE);
        }
    }


    // 根据输入金额 校验最小、最大限额及渠道限额，并更新提示和按钮文案
    public void refreshAmountState(String amount) {
        // selectedIndex is reset first so a tip tap cannot act on an older state. Without config
        // or a selected channel it returns after hiding the bonus line, and the buttons keep their
        // state.
        selectedIndex = 0;
        if (StringUtils.isEmpty(amount)) return;
        String parsedAmount = NumberUtils.parseAbbreviated(amount);
        giveAmountText.setVisibility(View.GONE);
        if (productInfo == null || rechargeInfo == null) return;

        if (selectedPayType == null) {
            return;
        }

        // 单笔最大充值额
        double compareMax = NumberUtils.parseDoubleOrZero(rechargeInfo.getSingleMaxValue());

        String rechargeMin = selectedPayType.getRechargeMin();
        String rechargeLimit = selectedPayType.getRechargeLimit();
        if (productInfo != null) {
            // The effective minimum is the larger of the channel and product minimums. Example:
            // channel 10 and product 20 give "20".
            rechargeMin = NumberUtils.formatPlain(Math.max(
                    NumberUtils2.parseDouble(selectedPayType.getRechargeMin(), 0),
                    NumberUtils2.parseDouble(productInfo.getMinAmount(), 0)));
            // The effective limit starts as the smaller of the channel limit and the product
            // maximum. Example: channel 3000 and product 2000 give "2000".
            if (NumberUtils.parseDoubleOrZero(selectedPayType.getRechargeLimit()) > NumberUtils.parseDoubleOrZero(productInfo.getMaxAmount())) {
                rechargeLimit = productInfo.getMaxAmount();
            } else {
                rechargeLimit = selectedPayType.getRechargeLimit();
            }


            // A positive single maximum replaces the limit when it is not larger. Example: limit
            // 2000 and single max 1500 give 1500, while single max 3000 keeps 2000.
            if (NumberUtils.parseDoubleOrZero(rechargeInfo.getSingleMaxValue()) > 0) {

                if (!(NumberUtils.parseDoubleOrZero(rechargeInfo.getSingleMaxValue()) > NumberUtils.parseDoubleOrZero(rechargeLimit))) {
                    rechargeLimit = rechargeInfo.getSingleMaxValue();
                }
            } else {
                rechargeLimit = NumberUtils.stripTrailingZeros(rechargeLimit);
            }
        }


        tipText.setVisibility(View.GONE);
        depositButton.setText(getString(R.string.s3_2));
        depositAnotherButton.setText(getString(R.string.s3_2));
        double compareVal = NumberUtils2.parseDouble(parsedAmount, 0);
        // 赠金门槛大于渠道最小充值额时 提示赠金门槛
        if (giftPackOption != null && !StringUtils.isEmpty(giftPackOption.getPackageId())
                && compareVal < Math.max(NumberUtils.parseDoubleOrZero(giftPackOption.getMinAmount()), NumberUtils.parseDoubleOrZero(rechargeMin))) {
            if (NumberUtils.parseDoubleOrZero(giftPackOption.getMinAmount()) >= NumberUtils.parseDoubleOrZero(rechargeMin)) {
                tipText.setText(getString(R.string.s2_428, productInfo.getSymbol() + NumberUtils.formatLocalized(giftPackOption.getMinAmount())));
            } else {
                tipText.setText(getString(R.string.s10_54, NumberUtils.formatLocalized(rechargeMin),
                        productInfo.getSymbol(), selectedPayType.getPayName()));
            }
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            return;
        }

        // Without a pack, or above the pack threshold, the channel minimum is checked next.
        if (!StringUtils.isEmpty(rechargeMin) && compareVal < NumberUtils.parseDoubleOrZero(rechargeMin)) {
            tipText.setText(getString(R.string.s10_54, NumberUtils.formatLocalized(rechargeMin),
                    productInfo.getSymbol(), selectedPayType.getPayName()));
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else if (compareMax > 0 && compareVal >= compareMax) {
            EventTracker.track(activity, "deposit_limit_toast_show");
            DecimalFormat df = new DecimalFormat("0.##");
            tipText.setText(getString(R.string.s3_45, productInfo.getSymbol(), String.valueOf(df.format(compareMax - 1))));
            tipText.setVisibility(View.VISIBLE);

            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else if (!StringUtils.isEmpty(rechargeLimit)
                && NumberUtils.parseDoubleOrZero(rechargeLimit) > 0
                && compareVal > NumberUtils.parseDoubleOrZero(rechargeLimit)) {

            // When one less than the single maximum is below the limit, the single-max text is
            // shown and selectedIndex stays 0, so tapping the tip does nothing.
            if (compareMax > 0 && (compareMax - 1) < NumberUtils.parseDoubleOrZero(rechargeLimit)) {
                DecimalFormat df = new DecimalFormat("0.##");
                tipText.setText(getString(R.string.s3_45, productInfo.getSymbol(), String.valueOf(df.format(compareMax - 1))));
            } else if (productInfo.getList().size() > 1) {
                // 判断其他渠道是否支持该金额，支持才提示切换到其他渠道
                RechargePayMethod selectPayType = null;
                boolean isPostClick = true;

                // Looks for the first channel whose own limit and the product maximum both cover
                // the amount.
                for (int i = 0; i < productInfo.getList().size(); i++) {
                    selectPayType = productInfo.getList().get(i);

                    if (NumberUtils.parseDoubleOrZero(selectPayType.getRechargeLimit()) >=
                            NumberUtils2.parseDouble(parsedAmount, 0) &&
                            NumberUtils.parseDoubleOrZero(productInfo.getMaxAmount()) >= NumberUtils2.parseDouble(parsedAmount, 0)) {
                        isPostClick = false;
                        break;
                    }

                }

                // No channel fits, so the tip offers to cap the amount (index 2); a found channel
                // makes it offer a switch to that channel (index 1).
                if (isPostClick) { // 档位按钮，
                    selectedIndex = 2;

                    EventTracker.track(activity, "deposit_amount_fix_word_show");
                    tipText.setText(getString(R.string.s3_155,
                            selectedPayType.getPayName(), productInfo.getSymbol() + NumberUtils.formatLocalized(rechargeLimit)));
                } else { // 切换 到 其他充值 方式。
                    selectedIndex = 1;

                    EventTracker.track(activity, "deposit_other_way_word_show");
                    tipText.setText(getString(R.string.s3_156,
                            selectedPayType.getPayName(), productInfo.getSymbol() + NumberUtils.formatLocalized(rechargeLimit),
                            selectPayType.getPayName()));
                }

            } else {
                // With one channel there is nothing to switch to, so the tip always offers the
                // cap.
                selectedIndex = 2;
                tipText.setText(getString(R.string.s3_155,
                        selectedPayType.getPayName(), productInfo.getSymbol() + NumberUtils.formatLocalized(rechargeLimit)));
            }
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else {
            tipText.setVisibility(View.GONE);

            if (enableButtonStyle) {

                if (keyboardVisible) {
                    dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                } else {
                    dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                }
                depositButton.setEnabled(true);
                depositAnotherButton.setEnabled(true);
                depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                // 设置底部充值按钮文案。
                depositButton.setText(getString(R.string.s3_67, productInfo.getSymbol(), NumberUtils.formatLocalized(amount)));
                depositAnotherButton.setText(getString(R.string.s3_67, productInfo.getSymbol(), NumberUtils.formatLocalized(amount)));

            } else {
                depositButton.setText(getString(R.string.s3_2));
                depositAnotherButton.setText(getString(R.string.s3_2));
            }

            // The bonus preview runs only for amounts that passed every check.
            updateGiftInfo(parsedAmount);
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // The custom keyboard's visibility sets the divider colour; a visible tip keeps it red in
        // both states.
        if (visibility == View.VISIBLE) {
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            }
        } else {
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
        }
    }

    public void disableEditTextSelection(final EditText editText) {
        if (editText == null) return;

        try {
            // Consuming long-press and disabling it keeps the text-selection menu from appearing.
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true; // 返回 true 表示消费掉长按事件
                }
            });
            editText.setLongClickable(false); // 防止长按操作仍然弹出选择悬浮菜单

            // 在 Down 事件时禁用光标手柄和选择手柄
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Handles are disabled on each touch-down; returning false lets focus and
                    // cursor placement go on as usual.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorControllers(editText);
                    }
                    return false;
                }
            });

            // 设置自定义的 ActionMode.Callback，确保返回 false
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                // Returning false from onCreateActionMode cancels any selection menu that still
                // starts.
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false; // 返回 false 表示拒绝显示选择悬浮菜单
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给 url 添加 systemLanguage 参数。
     */
    public String appendSystemLanguage(String rechargeAmountUrl) {
        // Empty or null input is returned as is. Example: "a?x=1" becomes "a?x=1&systemLanguage="
        // followed by the app's language, and "a" becomes "a?systemLanguage=" followed by it.
        if (TextUtils.isEmpty(rechargeAmountUrl)) {
            return rechargeAmountUrl;
        }
        if (rechargeAmountUrl.contains("?")) {
            return rechargeAmountUrl + "&systemLanguage=" + MyApplication.systemLanguage;
        } else {
            return rechargeAmountUrl + "?systemLanguage=" + MyApplication.systemLanguage;
        }
    }

    public String getGiftPercentText() {
        // Turns the pack's fraction into a percent string for event names. Example: "0.05" gives
        // "5"; an unparsable value gives "0", and so does no pack.
        if (null != giftPackOption) {
            double percentage = NumberUtils2.parseDouble(giftPackOption.getPercentage(), 0);
            // 转换为百分比
            String percentFormat = NumberUtils.formatPlain(percentage * 100);
            Logger.log(logTag, "" + percentFormat);
            return percentFormat;
        }
        return "0";
    }

    // 选择当前 充值渠道.
    public void selectPayType(RechargePayMethod payMethod) {
        if (payMethod == null) return;

        // payType is stored and the request goes through rechargeWithPayType, so it is sent with
        // isTransfer true.
        payType = payMethod.getPayType();
        rechargeWithPayType(payType);
    }

    private void onPayTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        // 选中 Item 后的操作。
        if (view.isEnabled()) {
            payMethodAdapter.setSelectedPosition(position);
            selectedPayType = payMethodAdapter.getSelectedItem();

            payMethodAdapter.notifyDataSetChanged();

            SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPayType.getPayType());

            EventTracker.track(activity, "deposit_paytype_click_" + selectedPayType.getPayType());
            keyboardLayout.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(amountInput.getText().toString())) {
                refreshAmountState(amountInput.getText().toString());
            }
        }
    }

    private void setAmountText(String amount) {
        // Setting the text runs the watcher, so a chosen recommended amount is validated at once.
        amountInput.setText(amount);
        amountInput.setSelection(amountInput.getText().length());
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * Arguments must be set here because readArguments reads them without a null check.
     */
    public static DepositFragment newInstance(Bundle args) {
        DepositFragment fragment = new DepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AdapterView.OnItemClickListener keyboardItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //加入埋点
            ClickTracker.trackItemClick(parent, view, position);

            // Positions 0 to 10 insert the key's name, position 11 deletes, and any other position
            // is ignored.
            if (position < 11) {
                String originAmount = amountInput.getText().toString().trim();
                // Positions 9 and 10 are not inserted into an empty field or at the very start of
                // the text.
                if (position == 9 || position == 10) {
                    if (StringUtils.isEmpty(originAmount)) {
                        return;
                    }
                    if (amountInput.getSelectionStart() == 0) {
                        return;
                    }
                }
                int start = amountInput.getSelectionStart();
                int end = amountInput.getSelectionEnd();
                Editable editable = amountInput.getEditableText();

                // With no selection the text is inserted at the cursor, or appended when the
                // cursor is at the end or unset. Example: "12" with the cursor at 1 and key "5"
                // gives "152"; a selection is replaced by the key.
                if (end - start == 0) {
                    if (start >= 0 && start < editable.length()) {
                        editable.insert(start, keyItems.get(position).get("name"));
                    } else {
                        editable.append(keyItems.get(position).get("name"));
                    }
                } else {
                    editable.replace(start, end, keyItems.get(position).get("name"));
                }
                EventTracker.track(activity, "keyboard_" + keyItems.get(position).get("name") + "_drawers_deposit_new");
            } else if (position == 11) {
                int start = amountInput.getSelectionStart();
                int end = amountInput.getSelectionEnd();
                Editable editable = amountInput.getEditableText();
                // Example: "123" with the cursor at 3 becomes "12"; a selection of "23" leaves
                // "1". A cursor at 0 with no selection deletes nothing.
                if (start >= 1 && end - start == 0) { //没有选中多个数字时，删除光标前一个数字
                    editable.delete(start - 1, start);
                } else if (end - start > 0) { //如果有选定几个数字，就把选定的删除
                    editable.delete(start, end);
                }
                EventTracker.track(activity, "del_keyboard_drawers_deposit_new");
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with the container's context, so container must be non-null. The EventBus check
        // avoids registering twice when the view is recreated, and the following calls must keep
        // their order.
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_cashin_gift_pack_vertical, container, false);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity = (CashInGiftPackVerticalAct) getActivity();
        readArguments();
        observeViewModel();
        initViews(root);
        bindListeners();
        // A static flag on AddEmailAct is set on every view creation of this screen.
        AddEmailAct.isOptimalFlow = true;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing the order number means a new instance will not query an old order's status on
        // close.
        selectedCardKey = "";

        if (restoreInput) {
            // The current amount is saved only when it is non-empty and passed validation, since a
            // visible tip means an amount was rejected.
            if (StringUtils.isNotEmpty(rewardPercent) && tipText.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(amountInput.getText().toString())) {
                activity.extraParams.put(rewardPercent, StringUtils.nullToEmpty(amountInput.getText()));
            }

            // The whole map, with every pack key, is saved as JSON for the current user and read
            // back in readArguments.
            if (!activity.extraParams.isEmpty()) {
                SpUtils.putString(activity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId(),
                        new JSONObject(activity.extraParams).toString());
            }
        }
    }

    public void onEventMainThread(OptionTradeEvent2 event) {
        int type = event.getType();
        // Event type 21 copies the activity's source into both source and sourceTab, so later
        // requests use the new entry source.
        if (type == 21) {
            if (activity instanceof CashInGiftPackVerticalAct) {
                source = sourceTab = activity.source;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.applyLocale(activity.getBaseContext());
        // Reloads config and gift info on every resume, so returning from the payment page
        // refreshes limits and may show the gift dialog again.
        fundsViewModel.loadRechargeAmountsWithType(buySource, packageId, rechargeHighRewardGuide != null, requestType);
        fundsViewModel.loadGiftInfo();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Assigned in initViews; key taps reach keyboardItemClickListener through its grid.
     */
    private AmountKeyboardViewV3 keyboardView;

    /**
     * Filled from the keyboard view in initViews; indexed by grid position in
     * keyboardItemClickListener.
     */
    private ArrayList<Map<String, String>> keyItems;
}
