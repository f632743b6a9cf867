/*
 * Runs the deposit amount field of a DepositGiftPackFragment, which holds all the views and state
 * this helper reads and writes. The custom keypad edits etAmount, and the text watcher reacts to
 * each edit: it resizes the font, turns the deposit buttons on and runs checkAmountLimit. That
 * check works out the minimum and maximum from the selected payment method, the currency config,
 * the recharge info and the selected gift, then either shows an error tip or hands a valid amount
 * to refreshAmountHints. That method builds the gift-amount text, the button labels and the
 * recommendation tip. submitRecharge gathers the field and fragment state into request parameters
 * for the fragment's viewModel, and confirmAgreement gates the deposit on the agreement checkbox.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.trade211.R;

import listener.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金额输入框和按钮的辅助类
 */
public class DepositAmountHelper {
    /**
     * Owning fragment; every view and state field this helper touches lives on it, so its fields
     * must be bound before the watcher or keypad fires.
     */
    private final DepositGiftPackFragment fragment;
    /**
     * Cast from fragment.getActivity() once in the constructor, so the helper must be built while
     * the fragment is attached; used for resources, tracking, the loading indicator and dialogs.
     */
    private final BaseActivity activity;
    /**
     * Pay type of the last method passed to selectPayType or selectPayTypeTransfer.
     */
    int payTypeId = 0;
    /**
     * When false, refreshAmountHints leaves the line colour and deposit button state untouched;
     * nothing in this class sets it to false.
     */
    boolean buttonsEnabled = true;
    /**
     * Read once from AppConfig in the constructor and put in front of every amount in the gift
     * text and button labels.
     */
    String currencySymbol = "";
    /**
     * Parameter name under which submitRecharge sends versionNumber; both are static and
     * non-final, so a change applies to every instance.
     */
    public static String versionNoKey = "versionNo";
    // 传Api接口的版本号
    public static int versionNumber = 3;
    public static final int REQUEST_CODE = 4097;

    /**
     * Reads the activity and currency symbol once, so a symbol changed later in AppConfig is only
     * picked up by a new helper.
     */
    public DepositAmountHelper(DepositGiftPackFragment fragment) {
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        init();
    }

    /**
     * Per-user key made by appending to the current user's id, e.g. user id "42" gives
     * "42last_amount"; needs UserDao to have a current user.
     */
    public String getLastAmountKey() {
        return UserDao.getInstance().getCurrentUser().getUserId() + "last_amount";
    }

    /**
     * Called last in the constructor; its body is empty.
     */
    private void init() {
    }

    // 监听金额输入框
    public final SimpleTextWatcher amountWatcher = new SimpleTextWatcher() {
        // Non-empty text turns on and tints both deposit buttons, validates through
        // checkAmountLimit and returns. Empty text instead resets the field to 24sp, hides the
        // gift amount and tip, restores the default button labels and line colour, and shows the
        // recommendation only for a type-one guide.
        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isEmpty(s.toString())) {
                fragment.tvDeposit.setEnabled(true);
                fragment.tvDepositAnother.setEnabled(true);
                fragment.tvDeposit.setBackgroundTintList(ContextCompat.getColorStateList(fragment.tvDeposit.getContext(), R.color.color_527dff));
                fragment.tvDepositAnother.setBackgroundTintList(ContextCompat.getColorStateList(fragment.tvDepositAnother.getContext(), R.color.color_527dff));
                checkAmountLimit(s.toString());
                // 埋点--存款输入任意金额显示tap
                EventTracker.track(activity, "deposit_enter_x_show_tab");
                return;
            }
            // A TextWatcher gets onTextChanged before afterTextChanged, so for empty text
            // autoSizeText has already set 30sp and this line then overrides it to 24sp.
            fragment.etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            fragment.tvGiveAmount.setVisibility(View.GONE);
            fragment.tvDeposit.setText(fragment.getString(R.string.s3_2));
            fragment.tvDepositAnother.setText(fragment.getString(R.string.s3_2));
            fragment.viewLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_33426C));
            fragment.tvTip.setVisibility(View.GONE);
            // 如果输入框什么都没有，底部提示文案不显示
            if (fragment.rechargeInfo != null) {
                // 0 is passed as the default for the parse, so with an empty field the guide
                // lookup is done for amount 0.
                double newAomount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(fragment.etAmount.getText()).trim(), 0);
                RechargePackage3 rechargePackage = fragment.findMatchingGuide(newAomount, fragment.rechargeInfo.getRechargeGuideModelList());
                fragment.depositRecommendLayout.setVisibility(View.GONE);
                // Only a guide the fragment classes as type one shows the recommendation here,
                // placed right after the input rather than at the parent's right edge.
                if (rechargePackage != null && fragment.isTypeOne(rechargePackage.getType())) {
                    fragment.depositRecommendLayout.setVisibility(View.VISIBLE);
                    // 提示跟在输入框后面
                    alignTipView(false);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            autoSizeText(fragment.etAmount);
        }
    };

    /**
     * 禁止键盘弹出
     *
     * @param editText 输入框
     */
    public void disableSoftInput(EditText editText) {
        // 不打开软键盘
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * 根据文字适配字体大小
     */
    public void autoSizeText(EditText editText) {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            return;
        }
        // 获取当前EditText的字体大小
        float textSize = editText.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
        // 获取可用宽度
        int availableWidth = (int) (145 * activity.getResources().getDisplayMetrics().density);
        // 减少字体大小直到文本适应可用宽度或达到最小字体大小
        if (editText.getPaint().measureText(text) > availableWidth) {
            // Shrinks 1sp per step and re-measures, since setTextSize updates the paint; it stops
            // at 4sp even if the text still overflows.
            while (editText.getPaint().measureText(text) > availableWidth && textSize > 4) {
                textSize -= 1;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        } else {
            // 增加字体大小直到使用最大字体大小或文本填满可用宽度
            while (editText.getPaint().measureText(text) < availableWidth && textSize < 30) {
                textSize += 1;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                if (editText.getPaint().measureText(text) > availableWidth) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 1);
                    break;
                }
            }
        }
        // 如果tips不展示，字体统一大小
        if (fragment.giftKeyboardLayout.getVisibility() == View.GONE) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
    }

    /**
     * 自定义键盘点击
     */
    public final AdapterView.OnItemClickListener keypadClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View clickView, int position, long id) {
            d_2.e(parent, clickView, position);
            // The target is always etAmount; the null check only guards an unbound view.
            EditText fromOrToInput = null;
            fromOrToInput = fragment.etAmount;
            ArrayList<Map<String, String>> listItems = fragment.amountTextList;
            if (fromOrToInput != null && !ListUtils.isEmpty(listItems)) {
                if (position < 11) {
                    String oldInputText = StringUtils.nullToEmpty(fromOrToInput.getText()).trim();
                    // 插入0或者00
                    if (position == 9 || position == 10) {
                        // 如果输入为空就点击0或者00 不做任何处理
                        if (StringUtils.isEmpty(oldInputText)) {
                            return;
                        }
                        // 光标在0位置时
                        if (fromOrToInput.getSelectionStart() == 0) {
                            return;
                        }
                    }

                    int start = fromOrToInput.getSelectionStart();
                    int end = fromOrToInput.getSelectionEnd();
                    Editable editable = fromOrToInput.getEditableText();
                    // With no selection, the key text goes in at the caret when the caret is
                    // inside the text and is appended otherwise (caret at the end or -1); e.g.
                    // "15" with caret at 1 and key "0" gives "105". A selection is replaced by the
                    // key text.
                    if (end - start == 0) {
                        if (start >= 0 && start < editable.length()) {
                            editable.insert(start, listItems.get(position).get("name"));
                        } else {
                            editable.append(listItems.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, listItems.get(position).get("name"));
                    }
                    // 删除
                } else if (position == 11) {
                    int start = fromOrToInput.getSelectionStart();
                    int end = fromOrToInput.getSelectionEnd();
                    Editable editable = fromOrToInput.getEditableText();
                    // A bare caret removes the one character before it, a selection removes the
                    // selected range, and a caret at 0 removes nothing.
                    if (start >= 1 && end - start == 0) {
                        editable.delete(start - 1, start);
                    } else if (end - start > 0) {
                        editable.delete(start, end);
                    }
                }
            }
        }

    };

    // 校验输入金额，显示限额提示
    @SuppressLint("StringFormatInvalid")
    public void checkAmountLimit(String amount) {
        // Reset on every check, so a 1 or 2 from an earlier keystroke never outlives a new check;
        // only the over-max branch sets them again.
        fragment.amountTipType = 0;
        if (StringUtils.isEmpty(amount) || fragment.selectedGift == null)
            return;
        amount = NumberUtils.stripTrailingZeros(amount);
        fragment.tvGiveAmount.setVisibility(View.GONE);
        if (fragment.currentCurrency == null || fragment.rechargeInfo == null) {
            return;
        }
        if (fragment.selectedPayment == null) {
            return;
        }
        // A positive singleMaxValue acts as a separate cap below; a value not above 0 switches
        // that cap off.
        double singleMaxAmount = NumberUtils.parseDoubleSafe(fragment.rechargeInfo.getSingleMaxValue());
        String minAmount = fragment.selectedPayment.getRechargeMin();
        String maxAmount = fragment.selectedPayment.getRechargeLimit();
        // 结合渠道、充值配置和活动计算最小、最大金额
        RechargePayMethod tempPayWay = fragment.selectedPayment;
        RechargeConfig tempRechargeConfig = fragment.currentCurrency;
        RechargeConfig2 tempData = fragment.rechargeInfo;
        if (tempRechargeConfig != null) {
            // The minimum is the larger of the payment and currency minimums, raised to the gift
            // minimum when the gift has one; e.g. 10, 20 and a gift minimum of 50 give 50.
            minAmount = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(tempPayWay.getRechargeMin(), 0), NumberUtils2.parseDouble(tempRechargeConfig.getMinAmount(), 0)));
            if (fragment.selectedGift != null) {
                if (StringUtils.isEmpty(fragment.selectedGift.getMinAmount())) {
                    minAmount = minAmount;
                } else {
                    minAmount = NumberUtils.formatPlain(Math.max(NumberUtils.parseDoubleSafe(minAmount), NumberUtils2.parseDouble(fragment.selectedGift.getMinAmount(), 0)));
                }
            }
            // The maximum is the smaller of the payment limit and currency max, then lowered to
            // singleMaxValue when that is positive and not above it; e.g. 5000, 3000 and single
            // max 2000 give 2000. With no positive single max, the value is only reformatted.
            if (NumberUtils.parseDoubleSafe(tempPayWay.getRechargeLimit()) > NumberUtils.parseDoubleSafe(tempRechargeConfig.getMaxAmount())) {// 取最小的maxAmount
                maxAmount = tempRechargeConfig.getMaxAmount();
            } else {
                maxAmount = tempPayWay.getRechargeLimit();
            }
            if (NumberUtils.parseDoubleSafe(tempData.getSingleMaxValue()) > 0) {
                if (NumberUtils.parseDoubleSafe(tempData.getSingleMaxValue()) > NumberUtils.parseDoubleSafe(maxAmount)) {
                    maxAmount = maxAmount;
                } else {
                    maxAmount = tempData.getSingleMaxValue();
                }
            } else {
                maxAmount = NumberUtils.formatAmount(maxAmount);
            }

        }
        // 每次都重新计算检测
        fragment.tvTip.setVisibility(View.GONE);
        fragment.depositRecommendLayout.setVisibility(View.GONE);
        fragment.tvDeposit.setText(fragment.getString(R.string.s3_2));
        fragment.tvDepositAnother.setText(fragment.getString(R.string.s3_2));
        // Channel floor without the gift minimum; it decides which of two tip texts explains a
        // too-small amount.
        double addTypeMin = Math.max(NumberUtils2.parseDouble(fragment.selectedPayment.getRechargeMin(), 0), NumberUtils2.parseDouble(fragment.currentCurrency.getMinAmount(), 0));
        // 渠道最低入金金额
        String baseMinAmount = NumberUtils.formatAmount(addTypeMin);

        // 满充赠送时，金额低于活动金额或渠道最低金额
        if (fragment.selectedGift.getType() == 1) {
            if (fragment.selectedGift != null && NumberUtils2.parseDouble(amount, 0) < Math.max(NumberUtils.parseDoubleSafe(fragment.selectedGift.getMinAmount()), NumberUtils.parseDoubleSafe(baseMinAmount))) {
                if (NumberUtils.parseDoubleSafe(fragment.selectedGift.getMinAmount()) >= NumberUtils.parseDoubleSafe(baseMinAmount)) {
                    fragment.tvTip.setText(fragment.getString(R.string.s2_428, fragment.currentCurrency.getCurrencyName() + NumberUtils.formatAmount(fragment.selectedGift.getMinAmount())));
                } else {
                    fragment.tvTip.setText(fragment.getString(R.string.s10_54, NumberUtils.formatAmount(baseMinAmount), fragment.currentCurrency.getCurrencyName(), fragment.selectedPayment.getPayName()));
                }
                fragment.tvTip.setVisibility(View.VISIBLE);
                fragment.viewLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
                fragment.depositRecommendLayout.setVisibility(View.GONE);
                return;
            }
            // 小于最低入金金额
        } else if (!StringUtils.isEmpty(minAmount) && NumberUtils2.parseDouble(amount, 0) < NumberUtils.parseDoubleSafe(minAmount)) {
            if (StringUtils.isEmpty(fragment.selectedGift.getPercentage()) || NumberUtils.parseDoubleSafe(fragment.selectedGift.getMinAmount()) < NumberUtils.parseDoubleSafe(baseMinAmount)) {
                fragment.tvTip.setText(fragment.getString(R.string.s10_54, NumberUtils.formatAmount(minAmount), fragment.currentCurrency.getCurrencyName(), fragment.selectedPayment.getPayName()));
            } else {
                fragment.tvTip.setText(fragment.getString(R.string.s2_428, fragment.currentCurrency.getCurrencyName() + NumberUtils.formatAmount(fragment.selectedGift.getMinAmount())));
            }
            fragment.tvTip.setVisibility(View.VISIBLE);
            fragment.viewLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
            fragment.depositRecommendLayout.setVisibility(View.GONE);
            return;
        }

        // 是否大于最大金额
        if (!StringUtils.isEmpty(maxAmount) && NumberUtils.parseDoubleSafe(maxAmount) > 0 && NumberUtils2.parseDouble(amount, 0) > NumberUtils.parseDoubleSafe(maxAmount)) {
            if (singleMaxAmount > 0 && (singleMaxAmount - 1) < NumberUtils.parseDoubleSafe(maxAmount)) {
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                fragment.tvTip.setText(fragment.getString(R.string.s3_45, fragment.currentCurrency.getCurrencyName(), String.valueOf(decimalFormat.format(singleMaxAmount - 1))));
            } else {
                if (fragment.currentCurrency.getList().size() > 1) {
                    RechargePayMethod payWay = null;
                    boolean flag = false;
                    // 遍历所有支付渠道 是否存在超过最大充值金额时,有更高的金额支持
                    for (int i = 0; i < fragment.currentCurrency.getList().size(); i++) {
                        payWay = (RechargePayMethod) fragment.currentCurrency.getList().get(i);
                        if (NumberUtils.parseDoubleSafe(payWay.getRechargeLimit()) >= NumberUtils2.parseDouble(amount, 0) && (NumberUtils.parseDoubleSafe(tempRechargeConfig.getMaxAmount()) >= NumberUtils2.parseDouble(amount, 0))) {
                            flag = true;
                            break;
                        }
                    }
                    // amountTipType 1 marks the tip naming another channel that accepts the
                    // amount; 2 marks the tip giving this channel's maximum.
                    if (flag) {
                        // 提示其他渠道能入更高金额
                        fragment.amountTipType = 1;
                        // 埋点--存款超过x提示其他渠道show赋值
                        EventTracker.track(activity, "deposit_other_way_word_show");
                        fragment.tvTip.setText(fragment.getString(R.string.s3_156, fragment.selectedPayment.getPayName(), fragment.currentCurrency.getCurrencyName() + NumberUtils.formatAmount(maxAmount), payWay.getPayName()));
                    } else {
                        // 提示当前渠道最大可入金额
                        fragment.amountTipType = 2;
                        // 埋点--存款超过x提示赋值
                        EventTracker.track(activity, "deposit_amount_fix_word_show");
                        fragment.tvTip.setText(fragment.getString(R.string.s3_155, fragment.selectedPayment.getPayName(), fragment.currentCurrency.getCurrencyName() + NumberUtils.formatAmount(maxAmount)));
                    }
                } else {
                    // With only one method in the currency there is no other channel to suggest,
                    // so the maximum tip is used directly.
                    fragment.amountTipType = 2;
                    fragment.tvTip.setText(fragment.getString(R.string.s3_155, fragment.selectedPayment.getPayName(), fragment.currentCurrency.getCurrencyName() + NumberUtils.formatAmount(maxAmount)));
                }
            }
            fragment.tvTip.setVisibility(View.VISIBLE);
            fragment.viewLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
            fragment.depositRecommendLayout.setVisibility(View.GONE);
            // 输入金额达到单笔最大金额
        } else if (singleMaxAmount > 0 && NumberUtils2.parseDouble(amount, 0) >= singleMaxAmount) {
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            fragment.tvTip.setText(fragment.getString(R.string.s3_45, fragment.currentCurrency.getCurrencyName(), String.valueOf(decimalFormat.format(singleMaxAmount - 1))));
            fragment.tvTip.setVisibility(View.VISIBLE);
            fragment.viewLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
            fragment.depositRecommendLayout.setVisibility(View.GONE);
        } else {
            // Only amounts that passed every minimum and maximum check get gift and recommendation
            // hints.
            refreshAmountHints(amount);
        }

        // The no-gift hint needs three things: no gift amount shown, selectedPackageId equal to
        // "0", and a gift with no percentage.
        if (fragment.tvGiveAmount.getVisibility() != View.VISIBLE && "0".equals(fragment.selectedPackageId) && StringUtils.isEmpty(fragment.selectedGift.getPercentage())) {
            fragment.noGiftTipView.setVisibility(View.VISIBLE);
        } else {
            fragment.noGiftTipView.setVisibility(View.GONE);
        }
        // 没有错误提示时缓存输入金额
        if (fragment.tvTip.getVisibility() != View.VISIBLE) {
            fragment.amountCache.put(fragment.selectedPackageId, StringUtils.nullToEmpty(fragment.etAmount.getText()));
        }
    }

    /**
     * Builds the hints in layers: tier gift text first, then gift-rule text that may overwrite it,
     * then button state, and last the guide recommendation. rechargeInfo must be non-null, which
     * checkAmountLimit ensures before calling.
     */
    private void refreshAmountHints(String amount) {
        //刷新金额下方提示
        //渠道多笔多阶赠送
        if (fragment.tiers != null && fragment.tiers.size() > 0) {
            // The first tier whose start and end bounds (both inclusive) contain the amount wins.
            // With no match, the gift amount stays hidden as checkAmountLimit left it.
            for (int i = 0; i < fragment.tiers.size(); i++) {
                RechargeTier tmp = fragment.tiers.get(i);
                if ((NumberUtils.parseDoubleSafe(tmp.getStartAmount()) <= NumberUtils2.parseDouble(amount, 0)) && (NumberUtils.parseDoubleSafe(tmp.getEndAmount()) >= NumberUtils2.parseDouble(amount, 0))) {
                    fragment.tvGiveAmount.setVisibility(View.VISIBLE);
                    fragment.tvGiveAmount.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatAmount(tmp.getGiveAmount()))));
                    String priceBefore = fragment.getString(R.string.s3_67, this.currencySymbol, NumberUtils.formatAmount(amount));
                    String priceAfter = fragment.getString(R.string.s3_108, this.currencySymbol + NumberUtils.formatAmount(tmp.getGiveAmount()));
                    SpannableString challengePrice = new SpannableString(priceBefore + priceAfter);
                    // Only the appended gift part of the button label is drawn at 12dp; the amount
                    // part keeps the button's own size.
                    challengePrice.setSpan(new AbsoluteSizeSpan(12, true), priceBefore.length(), (priceBefore + priceAfter).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.tvDeposit.setText(challengePrice);
                    fragment.tvDepositAnother.setText(challengePrice);
                    break;
                }
            }
        } else {
            //没有多阶赠送配置
            fragment.tvGiveAmount.setVisibility(View.GONE);
        }
        // 根据充值规则显示赠送文案
        if (fragment.selectedGift != null && fragment.rechargeGuide != null && 1 == fragment.rechargeGuide.getIsRechargeGift()) {
            if (fragment.selectedGift.getType() == 1) {
                // 赠送比例文案显示
                double giftAmount = BigDecimal.valueOf(NumberUtils2.parseDouble(amount, 0))
                        .multiply(BigDecimal.valueOf(NumberUtils2.parseDouble(fragment.selectedGift.getPercentage(), 0)))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
                fragment.tvGiveAmount.setVisibility(View.VISIBLE);
                // 最大赠送金额小于计算赠送金额显示最大
                if (giftAmount > NumberUtils2.parseDouble(fragment.selectedGift.getGiveMaxAmt(), 0)) {
                    fragment.tvGiveAmount.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatAmount(fragment.selectedGift.getGiveMaxAmt()))));
                    String priceBefore = fragment.getString(R.string.s3_67, this.currencySymbol, NumberUtils.formatAmount(amount));
                    String priceAfter = fragment.getString(R.string.s3_108, this.currencySymbol + NumberUtils.formatAmount(fragment.selectedGift.getGiveMaxAmt()));
                    SpannableString challengePrice = new SpannableString(priceBefore + priceAfter);
                    challengePrice.setSpan(new AbsoluteSizeSpan(12, true), priceBefore.length(), (priceBefore + priceAfter).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.tvDeposit.setText(challengePrice);
                    fragment.tvDepositAnother.setText(challengePrice);
                } else {
                    fragment.tvGiveAmount.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatAmount(NumberUtils.formatAmount(giftAmount)))));
                    String priceBefore = fragment.getString(R.string.s3_67, this.currencySymbol, NumberUtils.formatAmount(amount));
                    String priceAfter = fragment.getString(R.string.s3_108, this.currencySymbol + NumberUtils.formatAmount(NumberUtils.formatAmount(giftAmount)));
                    SpannableString challengePrice = new SpannableString(priceBefore + priceAfter);
                    challengePrice.setSpan(new AbsoluteSizeSpan(12, true), priceBefore.length(), (priceBefore + priceAfter).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.tvDeposit.setText(challengePrice);
                    fragment.tvDepositAnother.setText(challengePrice);
                }
            } else {
                // A gift that is not type 1 and has no percentage gets a plain amount label. One
                // with a percentage shows giveMaxAmt as a fixed gift, not a computed share.
                if (StringUtils.isEmpty(fragment.selectedGift.getPercentage())) {
                    fragment.tvDeposit.setText(fragment.getString(R.string.s3_67, this.currencySymbol, NumberUtils.formatAmount(amount)));
                    fragment.tvDepositAnother.setText(fragment.getString(R.string.s3_67, this.currencySymbol, NumberUtils.formatAmount(amount)));
                } else {
                    fragment.tvGiveAmount.setVisibility(View.VISIBLE);
                    fragment.tvGiveAmount.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatAmount(fragment.selectedGift.getGiveMaxAmt()))));
                    String priceBefore = fragment.getString(R.string.s3_67, this.currencySymbol, NumberUtils.formatAmount(amount));
                    String priceAfter = fragment.getString(R.string.s3_108, this.currencySymbol + NumberUtils.formatAmount(fragment.selectedGift.getGiveMaxAmt()));
                    SpannableString challengePrice = new SpannableString(priceBefore + priceAfter);
                    challengePrice.setSpan(new AbsoluteSizeSpan(12, true), priceBefore.length(), (priceBefore + priceAfter).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.tvDeposit.setText(challengePrice);
                    fragment.tvDepositAnother.setText(challengePrice);
                }
            }
        }
        // The amount passed every check, so the tip is hidden and, when buttons are on, the normal
        // colours come back.
        fragment.tvTip.setVisibility(View.GONE);
        if (buttonsEnabled) {
            fragment.viewLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_33426C));
            fragment.tvDeposit.setEnabled(true);
            fragment.tvDepositAnother.setEnabled(true);
            fragment.tvDeposit.setBackgroundTintList(ContextCompat.getColorStateList(fragment.tvDeposit.getContext(), R.color.color_527dff));
            fragment.tvDepositAnother.setBackgroundTintList(ContextCompat.getColorStateList(fragment.tvDepositAnother.getContext(), R.color.color_527dff));
        }

        // Re-reads the field text instead of the stripped amount argument.
        double newAomount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(fragment.etAmount.getText()).trim(), 0);
        RechargePackage3 rechargePackage = fragment.findMatchingGuide(newAomount, fragment.rechargeInfo.getRechargeGuideModelList());
        if (rechargePackage != null) {
            // A type-2 guide shows the larger of the guide amount and the input, e.g. guide 500
            // with input 300 shows 500 and input 800 shows 800. Other types are filled in by
            // applyRechargeGuide.
            if (rechargePackage.getType() == 2) {
                fragment.depositRecommendLayout.setVisibility(View.VISIBLE);
                if (NumberUtils.parseDoubleSafe(StringUtils.nullToEmpty(fragment.etAmount.getText())) <= NumberUtils.parseDoubleSafe(rechargePackage.getAmount())) {
                    fragment.tvRecommendAmountDescribe.setText(fragment.getString(R.string.s3_43, fragment.currentCurrency.getCurrencyName(), NumberUtils.formatAmount(rechargePackage.getAmount())));
                } else {
                    fragment.tvRecommendAmountDescribe.setText(fragment.getString(R.string.s3_43, fragment.currentCurrency.getCurrencyName(), NumberUtils.formatAmount(StringUtils.nullToEmpty(fragment.etAmount.getText()))));
                }
            } else {
                fragment.depositRecommendLayout.setVisibility(View.VISIBLE);
                fragment.applyRechargeGuide(rechargePackage, fragment.currentCurrency);
            }
            if (fragment.depositRecommendLayout.getVisibility() == View.VISIBLE) {
                // The tip is aligned to the parent's right edge when the gift keyboard is hidden
                // and placed beside the input otherwise.
                alignTipView(fragment.giftKeyboardLayout.getVisibility() != View.VISIBLE);
            }
        } else {
            fragment.depositRecommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call flips the arrow's selected state and shows the agreement text only while it is
     * selected.
     */
    public void toggleDetail() {
        fragment.ivArrow.setSelected(!fragment.ivArrow.isSelected());
        if (fragment.ivArrow.isSelected()) {
            fragment.tvAgreementText.setVisibility(View.VISIBLE);
        } else {
            fragment.tvAgreementText.setVisibility(View.GONE);
        }
    }

    /**
     * A null method is ignored; otherwise the pay type is recorded and submitted through
     * submitPayment, which always passes isTransfer as true.
     */
    public void selectPayType(RechargePayMethod item) {
        RechargePayMethod channel = item;
        if (channel == null) {
            return;
        }
        payTypeId = channel.getPayType();
        // 发起充值
        submitPayment(payTypeId);
    }

    /**
     * Same as selectPayType, but the caller chooses isTransfer.
     */
    public void selectPayTypeTransfer(RechargePayMethod item, boolean isTransfer) {
        RechargePayMethod channel = item;
        if (channel == null) {
            return;
        }
        payTypeId = channel.getPayType();
        // 发起充值
        submitRecharge(payTypeId, isTransfer);
    }

    public String getCurrencySymbol() {
        return StringUtils.nullToEmpty(currencySymbol);
    }

    /**
     * Returns true when any non-null gift in the adapter data has type 1; the check flag set by
     * selectItem is not consulted.
     */
    public boolean hasGiftSelected() {
        if (fragment.giftPackAdapter != null && ListUtils.isNotEmpty(fragment.giftPackAdapter.getData())) {
            for (RechargeGuide.Gift gift : fragment.giftPackAdapter.getData()) {
                if (gift != null && (gift.getType() == 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    public void submitRecharge(int payType, boolean isTransfer) {
        if (fragment.currentCurrency == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        String amount = StringUtils.nullToEmpty(fragment.etAmount.getText()); //当前币种一个充值金额
        if (StringUtils.isEmpty(amount)) {
            return;
        }
        params.put("amount", amount);
        params.put("methodId", String.valueOf(payType));
        if (StringUtils.isNotEmpty(fragment.packageId)) {
            params.put("packageId", fragment.packageId);
        }
        if (StringUtils.isNotEmpty(fragment.rechargeGiftId)) {
            params.put("rechargeGiftId", fragment.rechargeGiftId);
        }
        // When on, payChannel repeats the value already sent as methodId.
        if (fragment.payChannelEnabled) {
            params.put("payChannel", String.valueOf(payType));
        }
        if (fragment.currentCurrency != null) {
            params.put("currency", fragment.currentCurrency.getCurrency()); //充值时的一个币种
        }
        // 充值流程版本号
        params.put(versionNoKey, String.valueOf(versionNumber));
        StringBuilder stringBuilder = new StringBuilder();
        // In every branch rechargeSource ends up as fragment.source, or an empty string when that
        // is null or empty.
        if ("1".equals(StringUtils.nullToEmpty(fragment.noviceTaskFlag))) {
            if (StringUtils.isNotEmpty(fragment.source)) {
                stringBuilder.append(fragment.source);
            }
            if (StringUtils.isNotEmpty(fragment.source) && stringBuilder.indexOf(fragment.source) < 0) {
                stringBuilder.append(",");
                stringBuilder.append(fragment.source);
            }
        } else {
            if (fragment.selectedGift != null && fragment.selectedGift.getType() == 1) { //满充赠送
                stringBuilder.append(StringUtils.nullToEmpty(fragment.source));
            } else if (StringUtils.isNotEmpty(fragment.source)) {
                stringBuilder.append(fragment.source);
            }
        }
        params.put("rechargeSource", stringBuilder.toString()); //充值来源
        params.put("buySource", fragment.buySource);
        // 转账的金额需要将第一充 赠送优惠进行处理
        if (isTransfer && fragment.giftPackAdapter.getSelectedPosition() != -1) {
            params.put("haveFirstEnterGift", "1");
        }
        if (fragment.dollarContinue) {
            params.put("dollarContinue", "1");
        }
        // The loading indicator is shown before the request is handed to the viewModel.
        activity.showLoading(null);
        fragment.viewModel.startH5Payment(params);
        // Recorded as soon as the request is handed off, whatever its outcome.
        fragment.lastAmount = amount;
    }

    /**
     * Always submits as a transfer, so haveFirstEnterGift depends only on the adapter's selection.
     */
    public void submitPayment(int payType) {
        submitRecharge(payType, true);
    }

    /**
     * 弹协议：（会员协议，风险披露，执行规则）
     */
    public void confirmAgreement() {
        // With the box already checked, the profile tip is requested with PopupInfo.DEFAULT_CODE.
        // Otherwise a confirm dialog whose accept callback checks the box and clicks tvDeposit
        // again, so the deposit flow runs once more.
        if (fragment.checkBox.isChecked()) {
            fragment.viewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
            return;
        }
        Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(activity, null, fragment.getString(R.string.s4_38), fragment.getString(R.string.s4_37), true,
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        // 取消不处理
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        // 同意协议后继续存款
                        fragment.checkBox.setChecked(true);
                        fragment.tvDeposit.performClick();
                        return false;
                    }
                });
        // Needs the dialog layout to have titleMsg and titleHit; the message view gets linked text
        // and the hint view is hidden.
        TextView titleMsg = dialog.findViewById(R.id.titleMsg);
        TextView titleHit = dialog.findViewById(R.id.titleHit);
        titleMsg.setVisibility(View.VISIBLE);
        titleHit.setVisibility(View.GONE);
        // Passes the client agreement, order execution policy and risk disclosure URLs in that
        // order to the linked text.
        TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
    }

    /*
     * 选择赠送单选框的item
     */
    public void selectItem(List<RechargeGuide.Gift> mDatas, int position) {
        // Marks only the item at position as checked; a position out of range, such as -1,
        // unchecks every item.
        if (ListUtils.isEmpty(mDatas)) {
            return;
        }

        for (int i = 0; i < mDatas.size(); i++) {
            RechargeGuide.Gift gift = mDatas.get(i);
            if (i == position) {
                gift.setCheck(true);
            } else {
                gift.setCheck(false);
            }
        }
    }


    /**
     * 为VISIBLE时显示底部视图，否则隐藏
     */
    public void setBottomVisibility(int visibility) {
        // Any value other than VISIBLE hides the views; ivHelpUp becomes INVISIBLE and keeps its
        // space, while the banner becomes GONE.
        if (visibility != View.VISIBLE) {
            fragment.ivHelpUp.setVisibility(View.INVISIBLE);
            fragment.rltRechargeGiveRewardBanner.setVisibility(View.GONE);
        } else {
            fragment.ivHelpUp.setVisibility(View.VISIBLE);
            fragment.rltRechargeGiveRewardBanner.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces the describe view's layout params with new 120dp × 40dp params, so rules from its
     * layout XML are dropped. getWidth is 0 before layout, so calls made earlier leave the max
     * widths unreliable.
     */
    public void alignTipView(boolean alignParentRight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                fragment.getResources().getDimensionPixelOffset(R.dimen.margin_120dp),
                fragment.getResources().getDimensionPixelOffset(R.dimen.margin_40dp));
        if (alignParentRight) {
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // At the right edge, the max width is viewLine's width minus the describe view's width
            // minus 36dp, e.g. 1000 − 300 − 108 (36dp at density 3) gives 592px.
            fragment.tvDepositRecommend.setMaxWidth(fragment.viewLine.getWidth() - fragment.tvRecommendAmountDescribe.getWidth() - DensityUtils.dpToPx(activity, 36));
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.ll_deposit_recommend_tip);
            // Beside the input, the max width uses etAmount's width and a smaller 18dp margin.
            fragment.tvDepositRecommend.setMaxWidth(fragment.etAmount.getWidth() - fragment.tvRecommendAmountDescribe.getWidth() - DensityUtils.dpToPx(activity, 18));

        }
        fragment.tvRecommendAmountDescribe.setLayoutParams(params);
    }
}
