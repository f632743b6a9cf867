/*
 * Drives a deposit screen that offers gift packs, reading and writing the activity's public fields
 * and views directly instead of keeping its own copy of screen state. Keys from the on-screen
 * keypad are written into the amount field through keypadListener. amountWatcher reacts to text
 * changes: it resizes the text with fitTextSize, and for non-empty input it calls handleAmount.
 * handleAmount works out the minimum and maximum allowed amounts from the selected pay method,
 * payment config, gift option and recharge info, then shows a red error tip or hands off to
 * updateBonusHint for the bonus and recommended-amount display. Payment goes through selectPayType
 * or submitPaymentWithTransfer into submitPayment, which builds a parameter map for the view
 * model's H5 payment request.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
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

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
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
 * Presenter with no lifecycle of its own; it must be built with a fully inflated activity, because
 * its listeners dereference the activity's views without null checks.
 */
public class CashInGiftPackPresenter {
    /**
     * Every method reaches screen state through this reference, including selectedPayment,
     * selectedPayMethod, selectedGiftOption, rechargeInfo, currentCardType and inputAmountMap.
     */
    private final CashInGiftPackAct activity;
    /**
     * Parameter name and value that submitPayment adds to every payment request; both are mutable
     * statics, so changing either affects every later submission from any instance.
     */
    public static String versionKey = "versionNo";
    public static int versionCode = 3;
    public static final int requestCode = 0x1001;
    /**
     * Only read in updateBonusHint, where true makes that method re-enable and re-tint both
     * deposit buttons after a valid amount.
     */
    boolean enableButtons = true;
    /**
     * Filled once in the constructor from AppConfig and prefixed to every bonus amount shown;
     * later changes in AppConfig are not picked up.
     */
    String currencySymbol = "";


    /**
     * Watches the amount field. Non-empty text enables and tints both deposit buttons and runs
     * full validation through handleAmount. Empty text resets the labels, tip and line colour, and
     * may show the recommended-amount layout for the zero amount.
     */
    public final SimpleTextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            //设置按钮可以点击
            if (!StringUtils.isEmpty(s.toString())) {
                getActivity().depositButton.setEnabled(true);
                getActivity().depositAnotherButton.setEnabled(true);
                getActivity().depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                getActivity().depositAnotherButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                handleAmount(s.toString());
            } else {
                // onTextChanged runs before afterTextChanged, so the 30 sp that fitTextSize sets
                // for empty text is replaced here, and an empty field ends up at 24 sp.
                getActivity().amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                getActivity().giveAmountText.setVisibility(View.GONE);
                getActivity().depositButton.setText(getActivity().getString(R.string.s3_2));
                getActivity().depositAnotherButton.setText(getActivity().getString(R.string.s3_2));
                // The underline is the accent colour while the custom keypad is open, and the
                // muted colour when it is closed.
                if (getActivity().keyboardLayout.getVisibility() == View.VISIBLE) {
                    getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_527dff));
                }else {
                    getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_33426C));
                }
                getActivity().tipText.setVisibility(View.GONE);
                if (getActivity().rechargeInfo != null) {
                    // The field is empty on this path, so the parse uses its 0 fallback and the
                    // guide lookup is made for an amount of 0.
                    double inputAmount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(getActivity().amountEditText.getText()).trim(),0);
                    RechargePackage3 rechargePackage = getActivity().findMatchingGuide(inputAmount,getActivity().rechargeInfo.getRechargeGuideModelList());
                    getActivity().depositRecommendLayout.setVisibility(View.GONE);
                    // Only a package for which the activity's isTypeOne check passes brings back
                    // the recommendation; any other match, or no match, leaves the layout hidden.
                    if (rechargePackage != null && getActivity().isTypeOne(rechargePackage.getType())) {
                        getActivity().depositRecommendLayout.setVisibility(View.VISIBLE);
                        // false places the recommendation next to the tip view rather than against
                        // the parent's right edge.
                        updateHintLayout(false);
                    }
                }

            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Runs on every edit, so the font size follows the text length as each character is
            // typed or deleted.
            fitTextSize(getActivity().amountEditText);
        }
    };
    //数字键盘点击
    public final AdapterView.OnItemClickListener
            keypadListener = new AdapterView.OnItemClickListener() {
        // Positions 0 to 10 insert the text under the "name" key of the matching keyboardList
        // entry at the cursor, and position 11 deletes; any higher position does nothing.
        // Positions 9 and 10 are refused when the field is empty or the cursor is at the start, so
        // those keys can never begin the amount.
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            ClickTracker.trackItemClick(parent, v, pos);
            EditText amountEt = getActivity().amountEditText;
            ArrayList<Map<String, String>> list = getActivity().keyboardList;
            // With no field or no key list, every tap is ignored.
            if (amountEt != null && !ListUtils.isEmpty(list)) {
                if (pos < 11) {
                    String amount = StringUtils.nullToEmpty(amountEt.getText()).trim();
                    if (pos == 9 || pos == 10) {
                        if (StringUtils.isEmpty(amount)) return;// amount为空直接返回
                        if (amountEt.getSelectionStart() == 0) return;// 光标在开始位置时直接返回
                    }
                    // 增加数据到编辑框
                    int selectionStart = amountEt.getSelectionStart();
                    int selectionEnd = amountEt.getSelectionEnd();
                    Editable editable = amountEt.getEditableText();
                    if (selectionEnd - selectionStart == 0) {
                        // getSelectionStart returns -1 when the field has no cursor, and equals
                        // the text length at the end; both cases append instead of inserting at an
                        // invalid index. For example, "12" with the cursor at 1 and key "5"
                        // becomes "152".
                        if (selectionStart >= 0 && selectionStart < editable.length()) {
                            editable.insert(selectionStart, list.get(pos).get("name"));
                        } else {
                            editable.append(list.get(pos).get("name"));
                        }
                    } else {
                        // A selected range is replaced by the key text, so "1234" with 1 to 3
                        // selected and key "0" becomes "104".
                        editable.replace(selectionStart, selectionEnd, list.get(pos).get("name"));
                    }
                } else if (pos == 11) {//delete
                    int selectionStart = amountEt.getSelectionStart();
                    int selectionEnd = amountEt.getSelectionEnd();
                    Editable editable = amountEt.getEditableText();
                    // With no selection this removes the character before the cursor, so "150"
                    // with the cursor at 2 becomes "10". At cursor 0 nothing is deleted, and a
                    // selection is removed as a whole.
                    if (selectionStart >= 1 && selectionEnd - selectionStart == 0) {
                        editable.delete(selectionStart - 1, selectionStart);
                    } else if (selectionEnd - selectionStart > 0) {
                        editable.delete(selectionStart, selectionEnd);
                    }
                }
            }
        }
    };

    /**
     * Builds the bonus display in three passes, and each pass may overwrite the text set by the
     * one before. First the gift-pack tier that covers the amount, then the selected gift option
     * when the pack is flagged as a recharge gift, then the button state and the recommended
     * amount. The amount must already be in plain numeric form, as handleAmount passes it.
     */
    private void updateBonusHint(String amount) {
        List<RechargeTier> rechargeTiers = getActivity().giftPackList;
        if (rechargeTiers != null && getActivity().giftPackList.size() > 0) {
            for (int i = 0; i < getActivity().giftPackList.size(); i++) {
                RechargeTier rechargeTier = getActivity().giftPackList.get(i);
                // Both tier bounds are inclusive and the first match wins because of the break.
                // With tiers 100–500 and 500–1000, an amount of 500 takes the first. If no tier
                // matches, giveAmountText stays hidden, as handleAmount left it.
                if (NumberUtils.parseDoubleOrZero(rechargeTier.getStartAmount()) <= NumberUtils2.parseDouble(amount, 0) &&
                        NumberUtils.parseDoubleOrZero(rechargeTier.getEndAmount()) >= NumberUtils2.parseDouble(amount, 0)) {
                    //输入金额展示赠送信息
                    getActivity().giveAmountText.setVisibility(View.VISIBLE);
                    getActivity().giveAmountText.setText(Html.fromHtml(getActivity().getString(R.string.s3_103, "+" + currencySymbol
                            + NumberUtils.formatLocalized(rechargeTier.getGiveAmount()))));
                    String depositAmount = getActivity().getString(R.string.s3_67, currencySymbol, NumberUtils.formatLocalized(amount));
                    String giveAmount = getActivity().getString(R.string.s3_108, currencySymbol + NumberUtils.formatLocalized(rechargeTier.getGiveAmount()));
                    // The button label joins the deposit text and the bonus text. The span runs
                    // from the end of the deposit part to the end, so only the bonus part is drawn
                    // at 12 dp. For example, a 10-character deposit part and a 6-character bonus
                    // part give a span from 10 to 16.
                    SpannableString spannableString = new SpannableString(depositAmount + giveAmount);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true); // 字号为 12dp
                    spannableString.setSpan(absoluteSizeSpan, depositAmount.length()
                            , (depositAmount + giveAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getActivity().depositButton.setText(spannableString);
                    getActivity().depositAnotherButton.setText(spannableString);
                    break;
                }
            }
        } else {
            getActivity().giveAmountText.setVisibility(View.GONE);
        }
        // This pass runs only when the pack's recharge-gift flag is 1, and then replaces whatever
        // the tier pass wrote.
        if (getActivity().selectedGiftOption != null && getActivity().giftPackData != null && getActivity().giftPackData.getIsRechargeGift() == 1) {
            if (getActivity().selectedGiftOption.getType() == 1) {
                double inputAmount = NumberUtils2.parseDouble(amount, 0);
                // The percentage string is used directly as a multiplier and the result is rounded
                // half-up to 2 places. For example, 1000 with 0.1 gives 100.00.
                // BigDecimal.valueOf(double) carries the double's decimal text into the product.
                double giveAmount = BigDecimal.valueOf(inputAmount).multiply(BigDecimal.valueOf(NumberUtils2.parseDouble(getActivity().selectedGiftOption.getPercentage(), 0)))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
                getActivity().giveAmountText.setVisibility(View.VISIBLE);
                // The percentage bonus is capped at giveMaxAmt. For example, 5000 at 0.1 gives
                // 500.00; with a cap of "300", the label shows 300 instead.
                if (giveAmount > NumberUtils2.parseDouble(getActivity().selectedGiftOption.getGiveMaxAmt(), 0)) {
                    getActivity().giveAmountText.setText(Html.fromHtml(getActivity().getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatLocalized(getActivity().selectedGiftOption.getGiveMaxAmt()))));
                    String depositAmount = getActivity().getString(R.string.s3_67, currencySymbol, NumberUtils.formatLocalized(amount));
                    String giveAmountMax = getActivity().getString(R.string.s3_108, currencySymbol + NumberUtils.formatLocalized(getActivity().selectedGiftOption.getGiveMaxAmt()));
                    SpannableString spannableString = new SpannableString(depositAmount + giveAmountMax);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true); // 字号为 12dp
                    spannableString.setSpan(absoluteSizeSpan, depositAmount.length()
                            , (depositAmount + giveAmountMax).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getActivity().depositButton.setText(spannableString);
                    getActivity().depositAnotherButton.setText(spannableString);
                } else {
                    getActivity().giveAmountText.setText(Html.fromHtml(getActivity().getString(R.string.s3_103, "+" + currencySymbol
                            + NumberUtils.formatPlain(giveAmount))));
                    String depositAmount = getActivity().getString(R.string.s3_67, currencySymbol, NumberUtils.formatLocalized(amount));
                    String giveAmountStr = getActivity().getString(R.string.s3_108, currencySymbol + NumberUtils.formatPlain(giveAmount));
                    SpannableString spannableString = new SpannableString(depositAmount + giveAmountStr);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true); // 字号为 12dp
                    spannableString.setSpan(absoluteSizeSpan, depositAmount.length()
                            , (depositAmount + giveAmountStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getActivity().depositButton.setText(spannableString);
                    getActivity().depositAnotherButton.setText(spannableString);
                }

            } else {
                // For non-percentage options, an empty percentage gives a plain deposit label with
                // no bonus part. Otherwise giveMaxAmt is shown as a fixed bonus whatever the
                // amount is.
                if (StringUtils.isEmpty(getActivity().selectedGiftOption.getPercentage())) {
                    getActivity().depositButton.setText(getActivity().getString(R.string.s3_67, currencySymbol, NumberUtils.formatLocalized(amount)));
                    getActivity().depositAnotherButton.setText(getActivity().getString(R.string.s3_67, currencySymbol, NumberUtils.formatLocalized(amount)));
                } else {
                    getActivity().giveAmountText.setVisibility(View.VISIBLE);
                    getActivity().giveAmountText.setText(Html.fromHtml(getActivity().getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatLocalized(getActivity().selectedGiftOption.getGiveMaxAmt()))));
                    String depositAmount = getActivity().getString(R.string.s3_67, currencySymbol, NumberUtils.formatLocalized(amount));
                    String giveAmountMax = getActivity().getString(R.string.s3_108, currencySymbol + NumberUtils.formatLocalized(getActivity().selectedGiftOption.getGiveMaxAmt()));
                    SpannableString spannableString = new SpannableString(depositAmount + giveAmountMax);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true); // 字号为 12dp
                    spannableString.setSpan(absoluteSizeSpan, depositAmount.length(), (depositAmount + giveAmountMax).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getActivity().depositButton.setText(spannableString);
                    getActivity().depositAnotherButton.setText(spannableString);
                }
            }
        }
        // Reaching this method means the amount passed every limit check, so any earlier error tip
        // is hidden and the underline loses its red colour.
        getActivity().tipText.setVisibility(View.GONE);
        if (enableButtons) {
            if (getActivity().keyboardLayout.getVisibility() == View.VISIBLE) {
                getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_527dff));
            }else {
                getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_33426C));
            }
            getActivity().depositButton.setEnabled(true);
            getActivity().depositAnotherButton.setEnabled(true);
            getActivity().depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
            getActivity().depositAnotherButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
        }
        // Re-reads the raw field text instead of using the amount parameter. handleAmount has
        // already expanded that parameter with parseAbbreviated, so the guide lookup sees the text
        // as typed.
        double inputAmount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(getActivity().amountEditText.getText()).trim(),0);
        // rechargeInfo is dereferenced without a check. handleAmount returns before calling here
        // when it is null, so other callers must guarantee the same.
        RechargePackage3 rechargePackage = getActivity().findMatchingGuide(inputAmount,getActivity().rechargeInfo.getRechargeGuideModelList());
        if (rechargePackage != null) {
            // For type 2, the recommendation shows the larger of the typed amount and the package
            // amount. With a package of 500, typing 300 shows 500 and typing 800 shows 800. Other
            // types delegate the text to the activity's showRecommendAmount.
            if (rechargePackage.getType() == 2) {
                getActivity().depositRecommendLayout.setVisibility(View.VISIBLE);
                if (NumberUtils.parseDoubleOrZero(StringUtils.nullToEmpty(getActivity().amountEditText.getText())) <= NumberUtils.parseDoubleOrZero(rechargePackage.getAmount())) {
                    getActivity().depositRecommendText.setText(getActivity().getString(R.string.s3_43, getActivity().selectedPayment.getSymbol(), NumberUtils.formatLocalized(rechargePackage.getAmount())));
                } else {
                    getActivity().depositRecommendText.setText(getActivity().getString(R.string.s3_43, getActivity().selectedPayment.getSymbol(),
                            NumberUtils.formatLocalized(StringUtils.nullToEmpty(getActivity().amountEditText.getText()))));
                }
            } else {
                getActivity().depositRecommendLayout.setVisibility(View.VISIBLE);
                getActivity().showRecommendAmount(rechargePackage, getActivity().selectedPayment);
            }

            // Both branches above make the layout visible, so this always runs when a package
            // matched. It aligns the text to the parent's right edge when the keypad is not
            // showing.
            if (getActivity().depositRecommendLayout.getVisibility() == View.VISIBLE) {
                updateHintLayout(getActivity().keyboardLayout.getVisibility() != View.VISIBLE);
            }
        } else {
            getActivity().depositRecommendLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fits the amount into 145 dp by stepping the font one sp at a time: down to no less than 4 sp
     * when the text is too wide, or up to no more than 30 sp while it still fits. A grow step that
     * overshoots is undone. For example, text 160 dp wide at 28 sp shrinks to 27, then 26, and so
     * on until it measures 145 dp or less.
     */
    void fitTextSize(EditText editText) {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30); // 默认字号
            return;
        }

        // getTextSize returns pixels, so dividing by scaledDensity gives the sp value that
        // setTextSize with COMPLEX_UNIT_SP expects.
        float textSize = editText.getTextSize() / getActivity().getResources().getDisplayMetrics().scaledDensity; // 转为 sp
        float minTextSize = 4; // 最小字号（可根据需求调整）

        // 145 dp in pixels; at density 3 this is 435 px.
        int maxWidth = (int) (145 * getActivity().getResources().getDisplayMetrics().density);
        // 如果文本太长，逐步减小字号
        if (editText.getPaint().measureText(text) > maxWidth) {
            while (editText.getPaint().measureText(text) > maxWidth && textSize > minTextSize) {
                textSize--;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        } else {
            // 如果文本较短，逐步增大字号
            while (editText.getPaint().measureText(text) < maxWidth && textSize < 30) {
                textSize++;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                // Each grow step is measured again, and if it now overflows, the size drops back
                // one sp so the text stays within maxWidth.
                if (editText.getPaint().measureText(text) > maxWidth) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 1);
                    break;
                }
            }
        }
        // With the keypad gone, the size is forced to 30 sp whatever the fitting loop chose, even
        // for text that overflows.
        if (getActivity().keyboardLayout.getVisibility() == View.GONE) {

            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
    }

    /**
     * The currency symbol is read here once; init does nothing, so construction has no other side
     * effects.
     */
    public CashInGiftPackPresenter(CashInGiftPackAct activity) {
        this.activity = activity;
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        init();
    }


    /**
     * Pay type of the method last passed to selectPayType, and the id that is then submitted.
     */
    int payType = 0;

    // 处理金额
    @SuppressLint("StringFormatInvalid")
    public void handleAmount(String money) {
        // Reset before the early returns, so an invalid or incomplete state always leaves the card
        // type at 0.
        getActivity().currentCardType = 0;
        if (StringUtils.isEmpty(money) || getActivity().selectedGiftOption == null) return;
        // Converts abbreviated input to plain digits. Everything below compares this value, while
        // the raw text is still what gets stored and submitted.
        String amount = NumberUtils.parseAbbreviated(money);
        getActivity().giveAmountText.setVisibility(View.GONE);
        if (getActivity().selectedPayment == null || getActivity().rechargeInfo == null)
            return;

        if (getActivity().selectedPayMethod == null) {
            return;
        }
        // A single-transaction cap from the recharge info; 0 when missing, which switches off the
        // singleMax checks below.
        double maxAmount = NumberUtils.parseDoubleOrZero(getActivity().rechargeInfo.getSingleMaxValue());
        String minAmount = getActivity().selectedPayMethod.getRechargeMin();
        String maxRechargeLimit = getActivity().selectedPayMethod.getRechargeLimit();
        RechargePayMethod selectedPayment = getActivity().selectedPayMethod;
        RechargeConfig chanelPayments = getActivity().selectedPayment;
        RechargeConfig2 rechargeInfo = getActivity().rechargeInfo;
        // selectedPayment cannot be null after the return above, so this block always runs.
        if (getActivity().selectedPayment != null) {
            // The minimum is the largest of the method minimum, the payment minimum and, when set,
            // the gift option minimum. For example, 10, 20 and 50 give "50".
            minAmount = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(getActivity().selectedPayMethod.getRechargeMin(), 0),
                    NumberUtils2.parseDouble(getActivity().selectedPayment.getMinAmount(), 0)));
            if (getActivity().selectedGiftOption != null && !StringUtils.isEmpty(getActivity().selectedGiftOption.getMinAmount())) {
                minAmount = NumberUtils.formatPlain(Math.max(NumberUtils.parseDoubleOrZero(minAmount), NumberUtils2.parseDouble(getActivity().selectedGiftOption.getMinAmount(), 0)));
            }

            // The maximum is the smaller of the method limit and the payment max, and a tie keeps
            // the method limit. For example, 5000 against 3000 gives "3000".
            maxRechargeLimit = NumberUtils.parseDoubleOrZero(selectedPayment.getRechargeLimit()) > NumberUtils.parseDoubleOrZero(chanelPayments.getMaxAmount()) ?
                    chanelPayments.getMaxAmount() : selectedPayment.getRechargeLimit();

            if (NumberUtils.parseDoubleOrZero(rechargeInfo.getSingleMaxValue()) > 0) {
                // A positive single max replaces the limit when it is not larger. So 2000 turns
                // "3000" into "2000", while 4000 leaves "3000".
                if (!(NumberUtils.parseDoubleOrZero(rechargeInfo.getSingleMaxValue()) > NumberUtils.parseDoubleOrZero(maxRechargeLimit))) {
                    maxRechargeLimit = rechargeInfo.getSingleMaxValue();
                }
            } else {
                maxRechargeLimit = NumberUtils.stripTrailingZeros(maxRechargeLimit);
            }

        }
        getActivity().tipText.setVisibility(View.GONE);
        getActivity().depositRecommendLayout.setVisibility(View.GONE);
        getActivity().depositButton.setText(getActivity().getString(R.string.s3_2));
        getActivity().depositAnotherButton.setText(getActivity().getString(R.string.s3_2));

        // Unlike minAmount, this leaves out the gift option minimum, so the messages below can
        // tell which bound the amount failed.
        String minRecharge = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(getActivity().selectedPayMethod.getRechargeMin(), 0), NumberUtils2.parseDouble(getActivity().selectedPayment.getMinAmount(), 0)));
        if (getActivity().selectedGiftOption.getType() == 1) {
            //type== 1是百分比
            if (getActivity().selectedGiftOption != null && (NumberUtils2.parseDouble(amount, 0) < Math.max(NumberUtils.parseDoubleOrZero(getActivity().selectedGiftOption.getMinAmount()), NumberUtils.parseDoubleOrZero(minRecharge)))) {
                if (NumberUtils.parseDoubleOrZero(getActivity().selectedGiftOption.getMinAmount()) >= NumberUtils.parseDoubleOrZero(minRecharge)) {
                    getActivity().tipText.setText(getActivity().getString(R.string.s2_428, getActivity().selectedPayment.getSymbol() + NumberUtils.formatLocalized(getActivity().selectedGiftOption.getMinAmount())));
                } else {
                    getActivity().tipText.setText(getActivity().getString(R.string.s10_54, NumberUtils.formatLocalized(minRecharge), getActivity().selectedPayment.getSymbol(), getActivity().selectedPayMethod.getPayName()));
                }
                getActivity().tipText.setVisibility(View.VISIBLE);
                getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ff4164));
                getActivity().depositRecommendLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            // Other options compare against minAmount, which already includes the gift minimum.
            // The pay-method message is used when the option has no percentage or its minimum is
            // below minRecharge.
            if (!StringUtils.isEmpty(minAmount) && (NumberUtils2.parseDouble(amount, 0) < NumberUtils.parseDoubleOrZero(minAmount))) {
                if (StringUtils.isEmpty(getActivity().selectedGiftOption.getPercentage()) || NumberUtils.parseDoubleOrZero(getActivity().selectedGiftOption.getMinAmount()) < NumberUtils.parseDoubleOrZero(minRecharge)) {
                    getActivity().tipText.setText(getActivity().getString(R.string.s10_54, NumberUtils.formatLocalized(minRecharge), getActivity().selectedPayment.getSymbol(), getActivity().selectedPayMethod.getPayName()));
                } else {
                    getActivity().tipText.setText(getActivity().getString(R.string.s2_428, getActivity().selectedPayment.getSymbol() + NumberUtils.formatLocalized(getActivity().selectedGiftOption.getMinAmount())));
                }
                getActivity().tipText.setVisibility(View.VISIBLE);
                getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ff4164));
                getActivity().depositRecommendLayout.setVisibility(View.GONE);
                return;
            }
        }

        // The error for exceeding the limit depends on the case. When a single max is set and
        // singleMax minus 1 is below the limit, that value is quoted; for example, 2000 shows
        // "1999". Otherwise, if the payment has several methods, card type 1 points to another
        // method that can take the amount, and card type 2 just states the limit.
        if (!StringUtils.isEmpty(maxRechargeLimit) && (NumberUtils.parseDoubleOrZero(maxRechargeLimit) > 0 && NumberUtils2.parseDouble(amount, 0) > NumberUtils.parseDoubleOrZero(maxRechargeLimit))) {
            if (maxAmount > 0 && (maxAmount - 1) < NumberUtils.parseDoubleOrZero(maxRechargeLimit)) {
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                String formattedValue = decimalFormat.format(maxAmount - 1);
                getActivity().tipText.setText(getActivity().getString(R.string.s3_45, getActivity().selectedPayment.getSymbol(), NumberUtils.formatLocalized(formattedValue)));
            } else if (getActivity().selectedPayment.getList().size() > 1) {
                // 查找同类支付中能支付该金额的其它通道
                boolean giveTip = false;
                RechargePayMethod tempPayMethod = null;
                for (int i = 0; i < getActivity().selectedPayment.getList().size(); i++) {
                    tempPayMethod = getActivity().selectedPayment.getList().get(i);
                    // The first method whose limit and the payment max both cover the amount is
                    // chosen; tempPayMethod is only read when such a match was found.
                    if ((NumberUtils.parseDoubleOrZero(tempPayMethod.getRechargeLimit()) >= NumberUtils2.parseDouble(amount, 0) && NumberUtils.parseDoubleOrZero(chanelPayments.getMaxAmount()) >= NumberUtils2.parseDouble(amount, 0))) {
                        giveTip = true;
                        break;
                    }
                }
                if (giveTip) {
                    getActivity().currentCardType = 1;
                    EventTracker.track(getActivity(), "deposit_other_way_word_show");
                    getActivity().tipText.setText(getActivity().getString(R.string.s3_156,
                            getActivity().selectedPayMethod.getPayName(), getActivity().selectedPayment.getSymbol() + NumberUtils.formatLocalized(maxRechargeLimit),tempPayMethod.getPayName()));
                } else {
                    getActivity().currentCardType = 2;
                    EventTracker.track(getActivity(), "deposit_amount_fix_word_show");
                    getActivity().tipText.setText(getActivity().getString(R.string.s3_155,
                            getActivity().selectedPayMethod.getPayName(), getActivity().selectedPayment.getSymbol() + NumberUtils.formatLocalized(maxRechargeLimit)));
                }
            } else {
                getActivity().currentCardType = 2;
                getActivity().tipText.setText(getActivity().getString(R.string.s3_155,
                        getActivity().selectedPayMethod.getPayName(), getActivity().selectedPayment.getSymbol() + NumberUtils.formatLocalized(maxRechargeLimit)));
            }
            getActivity().tipText.setVisibility(View.VISIBLE);
            getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ff4164));
            getActivity().depositRecommendLayout.setVisibility(View.GONE);
        } else if (maxAmount > 0 && (NumberUtils2.parseDouble(amount, 0) >= maxAmount)) {
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            String formattedValue = decimalFormat.format(maxAmount - 1);
            getActivity().tipText.setText(getActivity().getString(R.string.s3_45, getActivity().selectedPayment.getSymbol(), NumberUtils.formatLocalized(formattedValue)));

            getActivity().tipText.setVisibility(View.VISIBLE);
            getActivity().lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ff4164));
            getActivity().depositRecommendLayout.setVisibility(View.GONE);
        } else {
            updateBonusHint(amount);
        }
        // The left title shows only for a type-0 option with no bonus text, package key "0" and an
        // empty percentage.
        if ((getActivity().selectedGiftOption.getType() == 0 && getActivity().giveAmountText.getVisibility() != View.VISIBLE) && "0".equals(getActivity().selectedPackageKey)
                &&  StringUtils.isEmpty(getActivity().selectedGiftOption.getPercentage() )) {
            getActivity().leftTitleText.setVisibility(View.VISIBLE);
        } else {
            getActivity().leftTitleText.setVisibility(View.GONE);
        }
        // Only an amount with no error tip is remembered per package key, and it is stored as the
        // raw field text rather than the expanded value.
        if (getActivity().tipText.getVisibility() != View.VISIBLE) {
            getActivity().inputAmountMap.put(getActivity().selectedPackageKey, StringUtils.nullToEmpty(getActivity().amountEditText.getText()));
        }
    }

    public void toggleAgreement() {
        // The arrow's selected state doubles as the expanded flag for the agreement text.
        getActivity().arrowIcon.setSelected(!getActivity().arrowIcon.isSelected());
        if (getActivity().arrowIcon.isSelected()) {
            getActivity().agreementText.setVisibility(View.VISIBLE);
        } else {
            getActivity().agreementText.setVisibility(View.GONE);
        }
    }


    /**
     * Submits with payTransfer set to true; a null method is ignored and payType keeps its
     * previous value.
     */
    public void selectPayType(RechargePayMethod type) {
        if (type == null) {
            return;
        }
        payType = type.getPayType();
        submitPaymentWithTransfer(payType);
    }

    public void selectPayType(RechargePayMethod type, boolean payTransfer) {
        if (type == null) {
            return;
        }
        payType = type.getPayType();
        submitPayment(payType, payTransfer);
    }

    /**
     * True when any gift in the adapter's data has type 1; false when the adapter is null or its
     * data is empty.
     */
    public boolean hasUsableCoupon() {
        if (activity.giftPackAdapter == null || !ListUtils.isNotEmpty(activity.giftPackAdapter.getData()))
            return false;
        for (RechargeGuide.Gift temp : activity.giftPackAdapter.getData()) {
            if (temp != null && temp.getType() == 1)
                return true;
        }
        return false;
    }

    /**
     * With the box checked, this loads the profile tip using the default popup code. Otherwise it
     * shows a dialog whose second callback checks the box and taps the deposit button again, so
     * the same click handling runs with the agreement accepted.
     */
    public void checkAgreement() {
        if (getActivity().agreementCheckBox.isChecked()) {
            getActivity().fundsViewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
        } else {
            Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(getActivity(), null, getActivity().getString(R.string.s4_38),
                    getActivity().getString(R.string.s4_37), true, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            getActivity().agreementCheckBox.setChecked(true);
                            getActivity().depositButton.performClick();
                            return false;
                        }
                    });
            // These views are looked up after the dialog is built; the message view is shown and
            // filled with linked agreement text, and the hint view is hidden.
            TextView titleMsg = dialog.findViewById(R.id.titleMsg);
            TextView titleHit = dialog.findViewById(R.id.titleHit);
            titleMsg.setVisibility(View.VISIBLE);
            titleHit.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                    ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        }
    }

    /**
     * Single selection: only the gift at pos ends up checked. A pos outside the list clears every
     * check, and for example pos 1 in a list of three checks only the middle gift.
     */
    public void selectCoupon(List<RechargeGuide.Gift> list, int pos) {
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                RechargeGuide.Gift gift = list.get(i);
                if (i == pos) {
                    gift.setCheck(true);
                } else {
                    gift.setCheck(false);
                }
            }
        }
    }

    /**
     * Any value other than VISIBLE hides the icon with INVISIBLE, which keeps its layout space,
     * and the banner with GONE.
     */
    public void setHintVisibility(int visible) {
        if (visible == View.VISIBLE) {
            getActivity().helpUpIcon.setVisibility(View.VISIBLE);
            getActivity().rewardBanner.setVisibility(View.VISIBLE);
        } else {
            getActivity().helpUpIcon.setVisibility(View.INVISIBLE);
            getActivity().rewardBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Fresh 120 dp by 40 dp params are built on each call, so rules from a previous call never
     * carry over. The description's maximum width is the reference view's width minus the
     * recommendation text's width minus a margin. For example, 300 px minus 100 px minus 72 px (36
     * dp at density 2) gives 128 px. Both widths read 0 before layout.
     */
    public void updateHintLayout(boolean parentRight) {
        RelativeLayout.LayoutParams setmoneyLayoutParams = new RelativeLayout.LayoutParams(getActivity().getResources().getDimensionPixelOffset(R.dimen.margin_120dp), getActivity().getResources().getDimensionPixelOffset(R.dimen.margin_40dp));
        if (parentRight) {
            setmoneyLayoutParams.removeRule(RelativeLayout.RIGHT_OF);
            setmoneyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            activity.recommendAmountDescribe.setMaxWidth(activity.lineView.getWidth() - activity.depositRecommendText.getWidth() - DensityUtils.dpToPx(activity, 36.0F));
        } else {
            setmoneyLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setmoneyLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ll_deposit_recommend_tip);
            activity.recommendAmountDescribe.setMaxWidth(getActivity().amountEditText.getWidth() - activity.depositRecommendText.getWidth() - DensityUtils.dpToPx(activity, 18.0F));
        }
        activity.depositRecommendText.setLayoutParams(setmoneyLayoutParams);
    }

    @SuppressLint("StaticFieldLeak")
    public void submitPayment(int methodId, boolean payTransfer) {
        if (getActivity().selectedPayment == null) return;
        HashMap<String, Object> params = new HashMap<>();
        String finalAmount = StringUtils.nullToEmpty(getActivity().amountEditText.getText());
        if (StringUtils.isEmpty(finalAmount)) return;
        params.put("amount", finalAmount);
        params.put("methodId", String.valueOf(methodId));
        if (StringUtils.isNotEmpty(getActivity().selectedPackageId)) {
            params.put("packageId", getActivity().selectedPackageId);
        }
        if (StringUtils.isNotEmpty(getActivity().rechargeGiftId)) {
            params.put("rechargeGiftId", getActivity().rechargeGiftId);
        }
        // When useChannel is set, the same method id is sent a second time as the channel.
        if (getActivity().useChannel) {
            params.put("payChannel", String.valueOf(methodId));
        }
        if (getActivity().selectedPayment != null) {
            params.put("currency", getActivity().selectedPayment.getCurrency());
        }
        params.put(versionKey, String.valueOf(versionCode));
        params.put("rechargeSource", "" + getActivity().rechargeSource);
        params.put("buySource", getActivity().buySource);
        // The entry-gift flag is sent only for transfer submissions when the adapter can find a
        // gift pack, meaning findGiftPackIndex did not return -1.
        if (payTransfer && getActivity().giftPackAdapter.findGiftPackIndex() != -1) {
            params.put("haveFirstEnterGift", "1");
        }
        if (getActivity().tipShown) {
            params.put("dollarContinue", "1");
        }
        // The field is cleared before the request starts; finalAmount was read beforehand, so
        // reading the text again after this line would give an empty amount.
        getActivity().clearInputText(null);
        getActivity().fundsViewModel.startH5Payment(params);
        getActivity().rechargeUrl = finalAmount;
    }

    private void init() {
    }

    public void handleKeyboardFocus(EditText et) {
        // Stops the system keyboard from opening on focus, leaving the custom keypad as the only
        // input.
        et.setShowSoftInputOnFocus(false);
    }


    public CashInGiftPackAct getActivity() {
        return activity;
    }

    /**
     * 获取上次输入的金额
     *
     * @return
     */
    public String getLastAmountKey() {
        // Per-user storage key formed from the user id and a fixed suffix; it requires a current
        // user.
        return UserDao.getInstance().getCurrentUser().getUserId() + "last_amount";
    }

    /**
     * 获取币种
     *
     * @return
     */
    public String getCurrencySymbol() {
        // Never returns null.
        return StringUtils.nullToEmpty(currencySymbol);
    }

    public void clearUserCache() {
        UserDao.getInstance().hasCurrentUser();
    }

    /**
     * Same as submitPayment with payTransfer set to true.
     */
    public void submitPaymentWithTransfer(int methodId) {
        submitPayment(methodId, true);
    }
}
