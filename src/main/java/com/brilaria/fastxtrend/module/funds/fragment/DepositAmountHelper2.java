/*
 * Handles the amount-entry part of a deposit screen run by a RechargeGiftPackFragment. It takes
 * typed or keypad input and checks the amount against limits from the selected payment channel,
 * the current payment config, the gift pack and the guide settings. It then writes tips, bonus
 * text and button labels back into the fragment's views. The helper keeps almost no state of its
 * own: it reads and writes the fragment's fields, so currentPaymentInfo, rechargeInfo,
 * selectedPaymentChannel and selectedGiftPack must be set before validation does anything. Text
 * changes go from amountWatcher to validateAmount, which either shows an error tip or calls
 * updateBonusView. A payment starts in requestPayment, which builds a parameter map and passes it
 * to the fragment's view model.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import androidx.core.content.ContextCompat;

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

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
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
 * One helper is built per fragment. The constructor reads fragment.getActivity(), so it must run
 * once the fragment is attached; before that, activity would hold null.
 */
public class DepositAmountHelper2 {
    /**
     * Set once from AppConfig in the constructor and used as the prefix of the bonus and button
     * amounts in updateBonusView.
     */
    String currencySymbol = "";
    public static final int requestCode = 4097;
    /**
     * Holds the pay type last chosen through selectPayType or selectPayTypeWithTransfer;
     * submitTransferPayment does not change it.
     */
    int payType = 0;
    /**
     * When true, updateBonusView re-enables and re-tints the three deposit buttons after an amount
     * passes the checks; nothing in this class sets it to false.
     */
    boolean autoEnableButtons = true;
    private final RechargeGiftPackFragment fragment;
    private final BaseActivity activity;
    /**
     * This key and versionNumber are added to every payment request map, so the request carries
     * "versionNo" with the text "3". Both are static and non-final, so a change affects every
     * instance.
     */
    public static String versionNoKey = "versionNo";
    public static int versionNumber = 3;

    public DepositAmountHelper2(RechargeGiftPackFragment fragment) {
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        init();
    }

    private void init() { }

    /**
     * Stops the system keyboard from opening on focus, which leaves keyboardClickListener's in-app
     * keypad as the input path.
     */
    public void disableSoftKeyboard(EditText view) {
        view.setShowSoftInputOnFocus(false);
    }

    /**
     * Builds a per-user storage key by joining the user id and "last_amount", so user id 42 gives
     * "42last_amount". It assumes a current user is present.
     */
    public String getLastAmountKey() {
        return UserDao.getInstance().getCurrentUser().getUserId() + "last_amount";
    }

    public String getCurrencySymbol() {
        return StringUtils.nullToEmpty(currencySymbol);
    }

    /**
     * Runs validation on every edit. Non-empty text enables the buttons and runs the full checks;
     * empty text resets the labels and tips.
     */
    public final SimpleTextWatcher amountWatcher = new SimpleTextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        public void afterTextChanged(Editable s) {
            if (!StringUtils.isEmpty(s.toString())){
                // The buttons are enabled before validation, so an amount that fails still leaves
                // them enabled; validateAmount only changes the tip and the divider colour.
                fragment.depositButton.setEnabled(true);
                fragment.depositAnotherButton.setEnabled(true);
                fragment.depositBottomButton.setEnabled(true);
                fragment.depositButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.depositButton.getContext(), R.color.color_527dff));
                fragment.depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.depositAnotherButton.getContext(), R.color.color_527dff));
                fragment.depositBottomButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.depositBottomButton.getContext(), R.color.color_527dff));
                validateAmount(s.toString());
                EventTracker.track(activity, "deposit_enter_x_show_tab");
            }else {
                // Empty field: hide the bonus line and put the default label back on all three
                // buttons, because no amount is left to show.
                fragment.giveAmountText.setVisibility(View.GONE);
                fragment.depositButton.setText(fragment.getString(R.string.s3_2));
                fragment.depositAnotherButton.setText(fragment.getString(R.string.s3_2));
                fragment.depositBottomButton.setText(fragment.getString(R.string.s3_2));
                // The divider takes the accent colour while the keypad is open and the neutral
                // colour otherwise; updateBonusView uses the same rule.
                if (fragment.keyboardContainer.getVisibility() ==View.VISIBLE){
                    fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_527dff));
                }else {
                    fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_33426C));
                }
                fragment.tipText.setVisibility(View.GONE);
                // The field is empty here, so the parse falls back to 0.0 and the guide lookup
                // runs for an amount of zero. The recommendation stays shown only for a
                // single-type guide.
                if (fragment.rechargeInfo!=null){
                    double amount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(fragment.amountEdit.getText()).trim(), 0.0);
                    RechargePackage3 gift = fragment.findMatchingGuide(amount, fragment.rechargeInfo.getRechargeGuideModelList());
                    fragment.recommendLayout.setVisibility(View.GONE);
                    if (gift!=null&&fragment.isSingleType(gift.getType())){
                        fragment.recommendLayout.setVisibility(View.VISIBLE);
                        layoutRecommendTip(false);
                    }
                }
            }

        }
    };

    /**
     * The keypad grid maps item positions to edits: positions 0 to 10 insert the item's "name"
     * text at the cursor, 11 deletes, and any higher position is ignored. Nothing happens when the
     * field or the key list is missing.
     */
    public final AdapterView.OnItemClickListener  keyboardClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
            d_2.e(parent,view, position);
            EditText editText = fragment.amountEdit;
            ArrayList<Map<String, String>> keyboardItems = fragment.keyItems;
            if (editText != null && !ListUtils.isEmpty(keyboardItems)) {
                if (position < 11) {
                    String amount = StringUtils.nullToEmpty(editText.getText()).trim();
                    // Keys 9 and 10 cannot start the number: they do nothing when the field is
                    // empty or the cursor is at position 0.
                    if (position == 9 || position == 10) {
                        if (StringUtils.isEmpty(amount)) {
                            return;
                        }
                        if (editText.getSelectionStart() == 0) {
                            return;
                        }
                    }

                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();
                    Editable text = editText.getEditableText();
                    // With no selection, the key text goes in at the cursor. When the cursor is at
                    // the end, or reported as -1, the text is appended instead, so insert always
                    // gets an index inside the text.
                    if (end - start == 0) {
                        if (start >= 0 && start < text.length()) {
                            text.insert(start, keyboardItems.get(position).get("name"));
                        } else {
                            text.append(keyboardItems.get(position).get("name"));
                        }
                    } else {
                        // A selected range is replaced by the key text, as typing over a selection
                        // would do.
                        text.replace(start, end, keyboardItems.get(position).get("name"));
                    }
                } else if (position == 11) {
                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();
                    Editable text = editText.getEditableText();
                    // Backspace removes the one character before the cursor, or the whole
                    // selection. A cursor at 0 with no selection changes nothing.
                    if (start >= 1 && end - start == 0) {
                        text.delete(start - 1, start);
                    } else if (end - start > 0) {
                        text.delete(start, end);
                    }
                }
            }
        }
    };

    @SuppressLint("StringFormatInvalid")
    public void validateAmount(String money) {
        fragment.amountTipType = 0;
        // The reset of amountTipType above runs even when this early return is taken, so an empty
        // amount or a missing gift pack always ends with type 0.
        if (StringUtils.isEmpty(money) || fragment.selectedGiftPack == null) {
            return;
        }
        String amount = NumberUtils.stripTrailingZeros(money);
        fragment.giveAmountText.setVisibility(View.GONE);
        // Without both the payment config and the guide settings, no check runs and the buttons
        // stay as the watcher left them.
        if (fragment.currentPaymentInfo != null && fragment.rechargeInfo != null) {
            if (fragment.selectedPaymentChannel == null) {
                return;
            }

            // A positive value here is used below as an upper cutoff: amounts at or above it get a
            // tip showing the value minus 1.
            double currencyMinValue = NumberUtils.parseDoubleSafe(fragment.rechargeInfo.getSingleMaxValue());
            String minAmount = fragment.selectedPaymentChannel.getRechargeMin();
            String maxAmount = fragment.selectedPaymentChannel.getRechargeLimit();
            RechargeConfig rechargeConfig = fragment.currentPaymentInfo;
            RechargePayMethod rechargePayMethod = fragment.selectedPaymentChannel;
            RechargeConfig2 guideSetting = fragment.rechargeInfo;
            if (rechargeConfig != null) {
                // The floor is the larger of the channel minimum and the config minimum, and a
                // gift-pack minimum can raise it further. For example, channel 10, config 20 and
                // pack 50 give 50; text that does not parse counts as 0.
                String highestMinAmount = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(rechargePayMethod.getRechargeMin(), 0.0), NumberUtils2.parseDouble(fragment.currentPaymentInfo.getMinAmount(), 0.0)));
                if (fragment.selectedGiftPack != null && !StringUtils.isEmpty(fragment.selectedGiftPack.getMinAmount())) {
                    minAmount = NumberUtils.formatAmount(Math.max(NumberUtils.parseDoubleSafe(highestMinAmount), NumberUtils2.parseDouble(fragment.selectedGiftPack.getMinAmount(), 0.0)));
                } else {
                    minAmount = highestMinAmount;
                }
                // The ceiling is the smaller of the channel limit and the config maximum. For
                // example, a channel limit of 5000 and a config maximum of 3000 give 3000.
                if (NumberUtils.parseDoubleSafe(rechargePayMethod.getRechargeLimit()) > NumberUtils.parseDoubleSafe(rechargeConfig.getMaxAmount())) {
                    maxAmount = rechargeConfig.getMaxAmount();
                } else {
                    maxAmount = rechargePayMethod.getRechargeLimit();
                }

                // A positive guide value that is not above the ceiling becomes the new ceiling.
                // For example, a guide value of 2000 against 3000 gives 2000, while 4000 leaves
                // 3000.
                if (NumberUtils.parseDoubleSafe(guideSetting.getSingleMaxValue()) > 0.0D) {
                    if (!(NumberUtils.parseDoubleSafe(guideSetting.getSingleMaxValue()) > NumberUtils.parseDoubleSafe(maxAmount))) {
                        maxAmount = guideSetting.getSingleMaxValue();
                    }
                } else {
                    maxAmount = NumberUtils.formatAmount(maxAmount);
                }
            }

            // Clear the tip, the recommendation and the labels first, so that no message from the
            // previous keystroke is left on screen.
            fragment.tipText.setVisibility(View.GONE);
            fragment.recommendLayout.setVisibility(View.GONE);
            fragment.depositButton.setText(fragment.getString(R.string.s3_2));
            fragment.depositAnotherButton.setText(fragment.getString(R.string.s3_2));
            fragment.depositBottomButton.setText(fragment.getString(R.string.s3_2));
            // The floor without the gift pack is computed again here because the earlier variable
            // only exists inside the block above.
            String highestMinAmount = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(fragment.selectedPaymentChannel.getRechargeMin(), 0.0), NumberUtils2.parseDouble(fragment.currentPaymentInfo.getMinAmount(), 0.0)));
            // A type-1 pack is checked against the larger of its own minimum and the
            // channel/config floor. The message names the pack minimum when that one is the larger
            // or equal bound; otherwise it names the channel minimum and the channel's pay name.
            if (fragment.selectedGiftPack.getType()==1){
                if (fragment.selectedGiftPack != null && NumberUtils2.parseDouble(amount, 0.0) < Math.max(NumberUtils.parseDoubleSafe(fragment.selectedGiftPack.getMinAmount()), NumberUtils.parseDoubleSafe(highestMinAmount))) {
                    if (NumberUtils.parseDoubleSafe(fragment.selectedGiftPack.getMinAmount()) >= NumberUtils.parseDoubleSafe(highestMinAmount)) {
                        fragment.tipText.setText(fragment.getString(R.string.s2_428, fragment.currentPaymentInfo.getSymbol() + NumberUtils.formatAmount(fragment.selectedGiftPack.getMinAmount())));
                    } else {
                        fragment.tipText.setText(fragment.getString(R.string.s10_54, NumberUtils.formatAmount(highestMinAmount), fragment.currentPaymentInfo.getSymbol(), fragment.selectedPaymentChannel.getPayName()));
                    }

                    fragment.tipText.setVisibility(View.VISIBLE);
                    fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
                    fragment.recommendLayout.setVisibility(View.GONE);
                    return;
                }
            }else {
                // Other pack types use minAmount from above. The pack-minimum message is used only
                // when the pack has a percentage and its minimum is at least the channel/config
                // floor.
                if (!StringUtils.isEmpty(minAmount) && NumberUtils2.parseDouble(amount, 0.0) < NumberUtils.parseDoubleSafe(minAmount)) {
                    if (!StringUtils.isEmpty(fragment.selectedGiftPack.getPercentage()) && NumberUtils.parseDoubleSafe(fragment.selectedGiftPack.getMinAmount()) >= NumberUtils.parseDoubleSafe(highestMinAmount)) {
                        fragment.tipText.setText(fragment.getString(R.string.s2_428, fragment.currentPaymentInfo.getSymbol() + NumberUtils.formatAmount(fragment.selectedGiftPack.getMinAmount())));
                    } else {
                        fragment.tipText.setText(fragment.getString(R.string.s10_54, NumberUtils.formatAmount(minAmount), fragment.currentPaymentInfo.getSymbol(), fragment.selectedPaymentChannel.getPayName()));
                    }

                    fragment.tipText.setVisibility(View.VISIBLE);
                    fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
                    fragment.recommendLayout.setVisibility(View.GONE);
                    return;
                }
            }

            // The ceiling check applies only when the maximum parses to a positive number.
            if (!StringUtils.isEmpty(maxAmount) && NumberUtils.parseDoubleSafe(maxAmount) > 0.0D && NumberUtils2.parseDouble(amount, 0.0) > NumberUtils.parseDoubleSafe(maxAmount)) {
                DecimalFormat df;
                // When the guide value minus 1 is below the ceiling, that value is shown instead.
                // For example, a guide value of 1000 gives a ceiling of 1000, and an amount of
                // 1200 then shows the tip with "999".
                if (currencyMinValue > 0.0D) {
                    double moneyValue = currencyMinValue - 1.0;
                    if (moneyValue < NumberUtils.parseDoubleSafe(maxAmount)) {
                        // The "0.##" pattern drops zero decimals, so 999.0 prints as "999" and
                        // 99.5 as "99.5".
                        df = new DecimalFormat("0.##");
                        String res = String.valueOf(df.format(moneyValue));
                        fragment.tipText.setText(fragment.getString(R.string.s3_45, fragment.currentPaymentInfo.getSymbol(), res));
                        fragment.tipText.setVisibility(View.VISIBLE);
                        fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
                        fragment.recommendLayout.setVisibility(View.GONE);
                        return;
                    }
                }

                // With more than one channel, the loop finds the first channel whose limit,
                // together with the config maximum, covers the amount. The loop variable type
                // keeps that channel and is read only when a match was found.
                if (fragment.currentPaymentInfo.getList().size() > 1) {
                    boolean isFind = false;
                    RechargePayMethod type = null;

                    for (int i = 0; i < fragment.currentPaymentInfo.getList().size(); ++i) {
                        type = (RechargePayMethod) fragment.currentPaymentInfo.getList().get(i);
                        if (NumberUtils.parseDoubleSafe(type.getRechargeLimit()) >= NumberUtils2.parseDouble(amount, 0.0) && NumberUtils.parseDoubleSafe(rechargeConfig.getMaxAmount()) >= NumberUtils2.parseDouble(amount, 0.0)) {
                            isFind = true;
                            break;
                        }
                    }

                    if (isFind) {
                        fragment.amountTipType = 1;
                        EventTracker.track(activity, "deposit_other_way_word_show");
                        fragment.tipText.setText(fragment.getString(R.string.s3_156, fragment.selectedPaymentChannel.getPayName(), fragment.currentPaymentInfo.getSymbol() + NumberUtils.formatAmount(maxAmount), type.getPayName()));
                    } else {
                        fragment.amountTipType = 2;
                        EventTracker.track(activity, "deposit_amount_fix_word_show");
                        fragment.tipText.setText(fragment.getString(R.string.s3_155, fragment.selectedPaymentChannel.getPayName(), fragment.currentPaymentInfo.getSymbol() + NumberUtils.formatAmount(maxAmount)));
                    }
                } else {
                    // With a single channel there is nothing to suggest, so the type-2 tip is
                    // shown without a tracking event.
                    fragment.amountTipType = 2;
                    fragment.tipText.setText(fragment.getString(R.string.s3_155, fragment.selectedPaymentChannel.getPayName(), fragment.currentPaymentInfo.getSymbol() + NumberUtils.formatAmount(maxAmount)));
                }

                fragment.tipText.setVisibility(View.VISIBLE);
                fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
                fragment.recommendLayout.setVisibility(View.GONE);
            } else if (currencyMinValue > 0.0D && NumberUtils2.parseDouble(amount, 0.0) >= currencyMinValue) {
                DecimalFormat df = new DecimalFormat("0.##");
                String res = String.valueOf(df.format(currencyMinValue - 1.0));
                fragment.tipText.setText(fragment.getString(R.string.s3_45, fragment.currentPaymentInfo.getSymbol(), res));
                fragment.tipText.setVisibility(View.VISIBLE);
                fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff4164));
                fragment.recommendLayout.setVisibility(View.GONE);
            } else {
                // Every check has passed, so the bonus text, the labels and the recommendation are
                // built from the stripped amount.
                updateBonusView(amount);
            }

            // The amount is cached for the selected gift id only when no tip is shown. The raw
            // field text is stored, not the stripped amount.
            if (fragment.tipText.getVisibility() != View.VISIBLE) {
                fragment.inputAmountCache.put(fragment.selectedGiftId, StringUtils.nullToEmpty(fragment.amountEdit.getText()));
            }
        }
    }

    /**
     * Changes the field's text size in 1sp steps until the text fits in 156dp, within 4sp to 30sp.
     * An empty field goes back to 30sp.
     */
    private void adjustTextSize(EditText editText) {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            // 恢复字体大小为原始值
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30); // 恢复原始字体大小
            return;
        }
        float scaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels, so it is divided by scaledDensity to work in sp, matching the
        // setTextSize calls.
        float currentTextSizeSp = editText.getTextSize() / scaledDensity; // 当前字体大小（SP）
        float maxWidthDp = 156;
        // The cast cuts off the fraction; at a density of 2.75, 156dp gives 429px.
        float maxWidthPx = (int) (maxWidthDp * activity.getResources().getDisplayMetrics().density);

        float textWidth = editText.getPaint().measureText(text);

        // 动态调整字体大小
        if (textWidth > maxWidthPx) {
            // The shrink loop stops once the text fits or the size reaches 4sp, so very long text
            // can still overflow at 4sp.
            while (editText.getPaint().measureText(text) > maxWidthPx && currentTextSizeSp > 4f) {
                currentTextSizeSp -= 1;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSizeSp);
            }
        } else {
            // The grow loop goes up one step at a time. As soon as a step overflows, it goes back
            // one size and stops, so the text ends at the largest size that fits, up to 30sp.
            while (editText.getPaint().measureText(text) < maxWidthPx && currentTextSizeSp < 30f) {
                currentTextSizeSp += 1;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSizeSp);
                if (editText.getPaint().measureText(text) > maxWidthPx) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSizeSp - 1); // 恢复一个字号
                    break;
                }
            }
        }
        // With the keypad hidden, the size is set back to 30sp whatever the fit result was.
        if (fragment.keyboardContainer.getVisibility() == View.GONE) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30); // 恢复默认文字大小
        }
    }

    // 赠送金额展示
    private void updateBonusView(String amount) {
        // Tier bonus: the first tier whose start and end amounts both include the amount wins. For
        // example, with tiers 100–499 giving 10 and 500–999 giving 60, an amount of 500 picks 60.
        // If no tier matches, the bonus line stays hidden, as validateAmount hid it.
        if (fragment.amountRanges != null && 0 < fragment.amountRanges.size()) {
            for (int i = 0; i < fragment.amountRanges.size(); ++i) {
                RechargeTier activity1 = fragment.amountRanges.get(i);
                if (NumberUtils.parseDoubleSafe(activity1.getStartAmount()) <= NumberUtils2.parseDouble(amount, 0.0) && NumberUtils.parseDoubleSafe(activity1.getEndAmount()) >= NumberUtils2.parseDouble(amount, 0.0)) {
                    fragment.giveAmountText.setVisibility(View.VISIBLE);
                    fragment.giveAmountText.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatAmount(activity1.getGiveAmount()))));
                    String mainPart = fragment.getString(R.string.s3_67,currencySymbol, NumberUtils.formatAmount(amount));
                    String smallPart = fragment.getString(R.string.s3_108, currencySymbol + NumberUtils.formatAmount(activity1.getGiveAmount()));
                    SpannableString spannableString = new SpannableString(mainPart + smallPart);
                    // The bonus part of the label is drawn at 12dp (the second span argument means
                    // dip units), from the end of the main part to the end of the string; the main
                    // part keeps the button's own size.
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), mainPart.length(), mainPart.length() + smallPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.depositButton.setText(spannableString);
                    fragment.depositAnotherButton.setText(spannableString);
                    fragment.depositBottomButton.setText(spannableString);
                    break;
                }
            }
        } else {
            fragment.giveAmountText.setVisibility(View.GONE);
        }

        // The gift-pack bonus applies only when the gift info is flagged 1. It overwrites any tier
        // text set above.
        if (fragment.selectedGiftPack!=null&&fragment.giftPackInfo != null && fragment.giftPackInfo.getIsRechargeGift() == 1) {
            String mainPart;
            String smallPart;
            SpannableString spannableString;
            if (fragment.selectedGiftPack.getType()== 1) {
                double returnAmount = NumberUtils2.parseDouble(amount, 0.0);
                // Bonus = amount × rate, rounded half-up to 2 decimals. For example, 150 × 0.1
                // gives 15.00, and 33.335 × 1 gives 33.34. BigDecimal.valueOf(double) takes the
                // decimal text of the double, so the rounding works on that decimal value.
                double limitPercentage = BigDecimal.valueOf(returnAmount)
                        .multiply(BigDecimal.valueOf(NumberUtils2.parseDouble(fragment.selectedGiftPack.getPercentage(), 0.0)))
                        .setScale(2, RoundingMode.HALF_UP)
                        .doubleValue();
                fragment.giveAmountText.setVisibility(View.VISIBLE);
                // A type-1 percentage bonus is capped by giveMaxAmt. For example, 1000 at 0.2
                // gives 200, and a cap of 150 shows 150. A cap that does not parse counts as 0, so
                // any positive bonus then shows the cap text.
                if (limitPercentage > NumberUtils2.parseDouble(fragment.selectedGiftPack.getGiveMaxAmt(), 0.0)) {
                    fragment.giveAmountText.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+" + currencySymbol + NumberUtils.formatAmount(fragment.selectedGiftPack.getGiveMaxAmt()))));
                    mainPart = fragment.getString(R.string.s3_67,currencySymbol, NumberUtils.formatAmount(amount));
                    smallPart = fragment.getString(R.string.s3_108, currencySymbol + NumberUtils.formatAmount(fragment.selectedGiftPack.getGiveMaxAmt()));
                    spannableString = new SpannableString(mainPart + smallPart);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), mainPart.length(), mainPart.length() + smallPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.depositButton.setText(spannableString);
                    fragment.depositAnotherButton.setText(spannableString);
                    fragment.depositBottomButton.setText(spannableString);
                }
                else {
                    fragment.giveAmountText.setText(Html.fromHtml(fragment.getString(R.string.s3_103, "+"+currencySymbol  + NumberUtils.formatAmount(NumberUtils.formatAmount(limitPercentage)))));
                    mainPart = fragment.getString(R.string.s3_67,currencySymbol, NumberUtils.formatAmount(amount));
                    smallPart = fragment.getString(R.string.s3_108, currencySymbol  + NumberUtils.formatAmount(NumberUtils.formatAmount(limitPercentage)));
                    spannableString = new SpannableString(mainPart + smallPart);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), mainPart.length(), mainPart.length() + smallPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.depositButton.setText(spannableString);
                    fragment.depositAnotherButton.setText(spannableString);
                    fragment.depositBottomButton.setText(spannableString);
                }
            } else if (StringUtils.isEmpty(fragment.selectedGiftPack.getPercentage())) {
                fragment.depositButton.setText(fragment.getString(R.string.s3_67, currencySymbol,NumberUtils.formatAmount(amount)));
                fragment.depositAnotherButton.setText(fragment.getString(R.string.s3_67,currencySymbol, NumberUtils.formatAmount(amount)));
                fragment.depositBottomButton.setText(fragment.getString(R.string.s3_67,currencySymbol, NumberUtils.formatAmount(amount)));
            } else {
                // Other pack types with a percentage always show the full giveMaxAmt as the bonus,
                // whatever the amount.
                fragment.giveAmountText.setVisibility(View.VISIBLE);
                fragment.giveAmountText.setText(Html.fromHtml(fragment.getString(R.string.s3_103,"+"+currencySymbol  + NumberUtils.formatAmount(fragment.selectedGiftPack.getGiveMaxAmt()))));
                mainPart = fragment.getString(R.string.s3_67,currencySymbol, NumberUtils.formatAmount(amount));
                smallPart = fragment.getString(R.string.s3_108, currencySymbol  + NumberUtils.formatAmount(fragment.selectedGiftPack.getGiveMaxAmt()));
                spannableString = new SpannableString(mainPart + smallPart);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), mainPart.length(), mainPart.length() + smallPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.depositButton.setText(spannableString);
                fragment.depositAnotherButton.setText(spannableString);
                fragment.depositBottomButton.setText(spannableString);
            }
        }

        // The tip is hidden because this method only runs after every limit check has passed.
        fragment.tipText.setVisibility(View.GONE);
        if (autoEnableButtons) {
            if (fragment.keyboardContainer.getVisibility() == View.VISIBLE){
                fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_527dff));
            }else {
                fragment.dividerLine.setBackgroundColor(fragment.getResources().getColor(R.color.color_33426C));
            }
            fragment.depositButton.setEnabled(true);
            fragment.depositAnotherButton.setEnabled(true);
            fragment.depositBottomButton.setEnabled(true);
            fragment.depositButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.depositButton.getContext(), R.color.color_527dff));
            fragment.depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.depositAnotherButton.getContext(), R.color.color_527dff));
            fragment.depositBottomButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.depositBottomButton.getContext(), R.color.color_527dff));

        }

            // The recommendation uses the field text, not the stripped amount. It needs
            // rechargeInfo to be non-null, which validateAmount checks before it calls this
            // method.
            double money = NumberUtils2.parseDouble(StringUtils.nullToEmpty(fragment.amountEdit.getText()).trim(), 0.0);
            RechargePackage3 gift = fragment.findMatchingGuide(money, fragment.rechargeInfo.getRechargeGuideModelList());
            if (gift != null) {
                // Type-2 guide: the label shows the larger of the typed amount and the guide
                // amount. With a guide amount of 500, typing 800 shows 800 and typing 300 shows
                // 500.
                if (gift.getType()==2) {
                    fragment.recommendLayout.setVisibility(View.VISIBLE);
                    if (NumberUtils.parseDoubleSafe(StringUtils.nullToEmpty(fragment.amountEdit.getText())) > NumberUtils.parseDoubleSafe(gift.getAmount())) {
                        fragment.depositRecommendText.setText(fragment.getString(R.string.s3_43, fragment.currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(StringUtils.nullToEmpty(fragment.amountEdit.getText()))));
                    } else {
                        fragment.depositRecommendText.setText(fragment.getString(R.string.s3_43, fragment.currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(gift.getAmount())));
                    }
                } else {
                    // Other guide types pass the guide and the payment config to the fragment to
                    // fill in the recommendation.
                    fragment.recommendLayout.setVisibility(View.VISIBLE);
                    fragment.updateRechargeGuide(gift,fragment.currentPaymentInfo);
                }
                // The layout is visible in both branches above. The tip is aligned to the right
                // edge when the keypad is hidden.
                if (fragment.recommendLayout.getVisibility() == View.VISIBLE) {
                    boolean isParentRight = fragment.keyboardContainer.getVisibility() != View.VISIBLE;
                    layoutRecommendTip(isParentRight);
                }
            } else {
                // 没有匹配的推荐时隐藏推荐布局
                fragment.recommendLayout.setVisibility(View.GONE);
            }
    }

    /**
     * The arrow's selected state decides whether the agreement text shows, so each call switches
     * both together.
     */
    public void toggleExpand() {
        boolean isExpanded = fragment.arrowIcon.isSelected();
        fragment.arrowIcon.setSelected(!isExpanded);

        if (fragment.arrowIcon.isSelected()) {
            fragment.agreementText.setVisibility(View.VISIBLE);
        } else {
            fragment.agreementText.setVisibility(View.GONE);
        }

    }


    /**
     * Stores the pay type and always sends the request with the transfer flag set. A null channel
     * does nothing.
     */
    public void selectPayType(RechargePayMethod type) {
        if (type == null) {
            return;
        }
        this.payType = type.getPayType();
        requestPayment(payType, true);
    }



    /**
     * Same as selectPayType, except the caller passes the transfer flag used for
     * haveFirstEnterGift.
     */
    public void selectPayTypeWithTransfer(RechargePayMethod type,boolean ishow) {
        if (type == null) {
            return;
        }
        this.payType = type.getPayType();
        requestPayment(payType, ishow);
    }
    /**
     * True if any non-null gift in the adapter has type 1. False when the adapter is missing or
     * its list is empty.
     */
    public boolean hasFirstEnterGift () {
        if (fragment.giftPackAdapter != null && ListUtils.isNotEmpty(fragment.giftPackAdapter.getData())){
            for (RechargeGuide.Gift gift : fragment.giftPackAdapter.getData()){
                if (gift != null&&gift.getType()==1){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends a transfer request for the given pay type without storing it in payType.
     */
    public void submitTransferPayment(int payType) {
        requestPayment(payType, true);
    }

    /**
     * A checked box goes straight on to loading the profile tip with the default code. Otherwise a
     * confirm dialog asks for agreement first.
     */
    public void confirmAgreement() {
        if (fragment.checkBox.isChecked()) {
            fragment.viewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
        } else {
            Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(activity, (String)null, fragment.getString(R.string.s4_38), fragment.getString(R.string.s4_37), true, new Handler.Callback() {
                public boolean handleMessage(@NonNull Message message) {
                    return false;
                }
            }, new Handler.Callback() {
                // The confirm callback ticks the box and clicks the deposit button again, so the
                // deposit click handling runs once more now that the box is checked. The other
                // callback does nothing.
                public boolean handleMessage(@NonNull Message message) {
                    fragment.checkBox.setChecked(true);
                     fragment.depositButton.performClick();
                    return false;
                }
            });
            // The dialog's message view is shown and the hit view hidden. The message is then
            // filled with s3_5, with the three policy links in the accent colour.
            TextView titleMsg = dialog.findViewById(R.id.titleMsg);
            TextView titleHit = dialog.findViewById(R.id.titleHit);
            titleMsg.setVisibility(View.VISIBLE);
            titleHit.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        }

    }

    /**
     * Marks only the item at index as checked and clears the rest. An index outside the list, such
     * as -1, clears all of them; the adapter is not notified here.
     */
    public void setSelectedItem(List<RechargeGuide.Gift> items, int index) {
        if (ListUtils.isEmpty(items)){
            return;
        }
        for (int i = 0; i < items.size(); ++i) {
            RechargeGuide.Gift item = items.get(i);
            if (i == index) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }

    }

    public void setTipVisibility(int visibility) {
        // A value of 0 is View.VISIBLE. Any other value makes the help icon invisible, keeping its
        // space, and removes the banner from the layout.
        if (visibility == 0) {
            fragment.helpUpIcon.setVisibility(View.VISIBLE);
            fragment.rewardBanner.setVisibility(View.VISIBLE);
        } else {
            fragment.helpUpIcon.setVisibility(View.INVISIBLE);
            fragment.rewardBanner.setVisibility(View.GONE);
        }

    }
    /**
     * 根据推荐提示是否靠右对齐，调整其位置和描述文字的最大宽度
     * */
    public void layoutRecommendTip(boolean isParentRight){
        // New 120dp × 40dp params are built on each call, so rules from earlier calls are not
        // kept. When right-aligned, the description's maximum width is the divider width minus the
        // label width minus 36dp; otherwise it is the amount field width minus the label width
        // minus 18dp. Widths read before layout are 0.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(fragment.getResources().getDimensionPixelOffset(R.dimen.margin_120dp),fragment.getResources().getDimensionPixelOffset(R.dimen.margin_40dp));
        if (isParentRight){
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fragment.recommendAmountDescribe.setMaxWidth((fragment.dividerLine.getWidth()-fragment.depositRecommendText.getWidth()-DensityUtils.dpToPx(activity,36)));
        }else{
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.ll_deposit_recommend_tip);
            fragment.recommendAmountDescribe.setMaxWidth((fragment.amountEdit.getWidth()-fragment.depositRecommendText.getWidth()-DensityUtils.dpToPx(activity,18)));
        }
        fragment.depositRecommendText.setLayoutParams(layoutParams);
    }


    @SuppressLint("StaticFieldLeak")
    public void requestPayment(int payType, boolean isTransfer){
        if (fragment.currentPaymentInfo == null) {
            return;
        } else {
            HashMap<String, String> map = new HashMap();
            String amount = StringUtils.nullToEmpty(fragment.amountEdit.getText());
            if (StringUtils.isEmpty(amount)) {
                return;
            }

            map.put("amount", amount);
            map.put("methodId", String.valueOf(payType));
            if (StringUtils.isNotEmpty(fragment.selectedPackageId)) {
                map.put("packageId", fragment.selectedPackageId);
            }
            if (StringUtils.isNotEmpty(fragment.rechargeGiftId)) {
                map.put("rechargeGiftId", fragment.rechargeGiftId);
            }
            // The pay type is sent both as methodId and, when channels are auto-selected, as
            // payChannel.
            if (fragment.autoSelectChannel) {
                map.put("payChannel", String.valueOf(payType));
            }
            if (fragment.currentPaymentInfo != null) {
                map.put("currency", fragment.currentPaymentInfo.getCurrency());
            }
            map.put(versionNoKey, String.valueOf(versionNumber));
            StringBuilder rechargeSource = new StringBuilder();
            // In every branch the source comes out as fragment.source, or as an empty string when
            // that is null or empty.
            if ("1".equals(StringUtils.nullToEmpty(fragment.noviceTaskFlag))) {
                if (StringUtils.isNotEmpty(fragment.source)) {
                    rechargeSource.append(fragment.source);
                }
                if (StringUtils.isNotEmpty(fragment.source) && rechargeSource.indexOf(fragment.source) < 0) {
                    rechargeSource.append(",").append(fragment.source);
                }
            } else {
                if (fragment.selectedGiftPack != null && fragment.selectedGiftPack.getType()==1){
                    rechargeSource.append(StringUtils.nullToEmpty(fragment.source));
                }else {
                    if (StringUtils.isNotEmpty(fragment.source)) {
                        rechargeSource.append(fragment.source);
                    }
                }
            }
            map.put("rechargeSource", rechargeSource.toString());
            map.put("buySource", fragment.buySource);
            // The first-entry flag is sent only for transfer requests with a gift selected in the
            // adapter (-1 means none). This reads giftPackAdapter without a null check, so the
            // adapter must exist.
            if (isTransfer && fragment.giftPackAdapter.getSelectedPosition() != -1) {
                map.put("haveFirstEnterGift", "1");
            }
            if (fragment.dollarContinue) {
                map.put("dollarContinue", "1");
            }

            // The loader is shown before the request is passed to the view model. lastAmount then
            // records the raw text that was sent.
            activity.showLoading((String)null);
            fragment.viewModel.startH5Payment(map);
            fragment.lastAmount = amount;
        }
    }

}
