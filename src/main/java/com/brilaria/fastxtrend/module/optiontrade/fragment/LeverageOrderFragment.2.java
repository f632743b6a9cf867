package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Map;

/**
 * Order entry form for leverage products. Volume, stop-profit and stop-loss each have their own
 * keyboard panel, and at most one panel is open at a time. tradeDirection "2" selects the buy-side
 * fields; any other value, null included, uses the sell side.
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {
    public EditText contractQuantityInput;  //输入合约数
    private String sellSlCreditPoints;
    private ImageView buyArrow;
    private String sellTpPointLimit;
    private TextView marginText;
    private View sellTab;
    private String buySlPointLimit;
    private TextView balanceText;
    private int decimalDigits;
    private TextView feeText;
    int adjustFlag;
    private TextView expiryText;
    private TextView directionText;
    public TextView confirmButton; //确认下单按钮
    private TextView commodityText;
    private Switch stopProfitSwitch;
    private View panelView;
    private ArrayList<Map<String, String>> optionDataList;
    private ImageView refreshIcon;
    private ArrayList<Map<String, String>> orderList;
    private ArrayList<Map<String, String>> historyList;
    public String tradeDirection;
    private String currencySymbol;
    public LeverageTradeProduct product;
    public String currentTradeId;
    private OptionTradeMainAct tradeActivity;
    private View touchOutsideView;
    private View contentLayout;
    private CustomGiftPackLinearLayout buyGiftPack;
    private AmountKeyboardViewV4 amountKeyboard;
    private ImageView buyCloseIcon;
    private CustomGiftPackLinearLayout middlePanel;
    private EditText stopProfitInput;
    private AmountKeyboardViewV4 sellKeyboard;
    private ImageView sellCloseIcon;
    private ImageView modifyIcon;
    private TextView priceEditedView;
    private CustomGiftPackLinearLayout bottomPanel;
    private TextView priceEditingView;
    private AmountKeyboardViewV4 modifyKeyboard;
    private ImageView cancelIcon;
    private Switch stopLossSwitch;
    private ScrollView scrollView;
    private View emptyView;
    private LeverageYKSelectView2 ykSelectView;
    private ImageView helpIcon;
    private EditText stopLossInput;
    private TextView costText;
    private ImageView infoIcon;
    private ImageView accountTipsIcon;
    private TextView deliveryText;
    private TextView infoText;
    private ImageView closeIcon;
    private String maxPriceText;
    private TextView checkHintText;
    private String buyTpCreditPoints;
    private TextView anchorTextView;
    private View buyTab;
    private String sellTpCreditPoints;
    private ImageView contractReduceIcon;
    private String buySlCreditPoints;
    private double costValue = 0.0;
    private String buyProfitPrice = "0";  //买入止盈价格
    private String buyLossPrice = "0";  // 买入止损价格
    private String limitPriceBuy = "0";  //卖出止盈价格
    private String priceCache = "0";  //卖出止损价格
    private double buyProfitInput = 0.0;  //买入止盈点值
    private double buyLossInput = 0.0; //买入止损点值
    private double sellProfitInput = 0.0;  //卖出止盈点值
    private double clampedBuyPrice = 0.0;  //卖出止损点值
    private double buyTpMin = 0.0;
    private double buyTpMax = 0.0;
    private double buyTpMinPoints = 0.0;
    private double buyTpMaxPoints = 0.0;
    private double sellTpMin = 0.0;
    private double sellTpMax = 0.0;
    private double sellTpMinPoints = 0.0;
    private double sellTpMaxPoints = 0.0;
    private double buySlMin = 0.0;
    private double buySlMax = 0.0;
    private double buySlMinPoints = 0.0;
    private double buySlMaxPoints = 0.0;
    private double sellSlMin = 0.0;
    private double sellSlMax = 0.0;
    private double sellSlMinPoints = 0.0;
    private double sellSlMaxPoints = 0.0;

    /**
     * Wires the three custom keyboards, their validating text watchers, the stop switches and the
     * confirm button. It reads the unit types from LoginActivity once for the key relabelling; the
     * watchers read them again on each edit.
     */
    @SuppressLint("StringFormatInvalid")
    private void initListeners() {
        // Any touch outside hides all three keyboard panels and the stop selector. Returning false
        // lets the touch continue to normal handling.
        touchOutsideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                buyGiftPack.setVisibility(View.GONE);
                middlePanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                ykSelectView.setVisibility(View.GONE);

                return false;
            }
        });
        // Registering a listener makes the layout clickable, so taps on its blank area are
        // consumed instead of reaching views behind it.
        contentLayout.setOnClickListener(new ViewClickHelper.ClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        closeIcon.setOnClickListener(this);
        checkHintText.setOnClickListener(this);
        anchorTextView.setOnClickListener(this);
        // Panels are re-aligned on every scroll of the order content.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> alignPanels());  // 下单内容滚动时触发

        //屏蔽手机自身键盘
        disableSoftInput(contractQuantityInput);
        disableSoftInput(stopProfitInput);
        disableSoftInput(stopLossInput);

        disableTextSelection(contractQuantityInput);
        disableTextSelection(stopProfitInput);
        disableTextSelection(stopLossInput);

        // The key lists are fetched once here and looked up by position on each click.
        GridView gridView = amountKeyboard.getGridView();
        optionDataList = amountKeyboard.getKeyItems();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                // Positions 0–10 enter text and 11 is backspace. Any other position is ignored.
                if (position < 11) {  //前11个键为输入键
                    String selectedName = contractQuantityInput.getText().toString().trim();

                    if (position == 9) {  //第10个键为点号
                        if (StringUtils.isEmpty(selectedName)) {  //首位不能输入点号
                            return;
                        }
                        if (selectedName.contains(".")) {  //去重
                            return;
                        }
                    }
                    int start = contractQuantityInput.getSelectionStart();
                    int end = contractQuantityInput.getSelectionEnd();
                    Editable editable = contractQuantityInput.getEditableText();
                    // With no selection, text is inserted at the caret, or appended when there is
                    // no caret (−1) or it sits at the end. A selection is replaced by the key.
                    if (end - start == 0) {
                        if (start < 0 || start >= editable.length()) {
                            editable.append(optionDataList.get(position).get("name"));
                        } else {
                            editable.insert(start, optionDataList.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, optionDataList.get(position).get("name"));
                    }
                    // The event name embeds the key label, so relabelling a key changes the event
                    // name.
                    EventTracker.track(getActivity(), "keyboard_" + optionDataList.get(position).get("name") + "_drawers_leverage");
                } else {
                    if (position == 11) {  //第12个键为退格
                        int start = contractQuantityInput.getSelectionStart();
                        int end = contractQuantityInput.getSelectionEnd();
                        Editable editable = contractQuantityInput.getEditableText();
                        // Backspace removes the character before the caret, or the whole
                        // selection. At position 0 with no selection it does nothing.
                        if (start >= 1 && (end - start) == 0) {
                            editable.delete(start - 1, start);
                        } else if (end - start > 0) {
                            editable.delete(start, end);
                        }
                        EventTracker.track(getActivity(), "del_keyboard_drawers_leverage");
                    }
                }
            }
        });

        contractQuantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // During guide steps 4 and 14 focus changes leave the panels as they are.
                if (OptionTradeGuide.currentStep != 4 && OptionTradeGuide.currentStep != 14) {
                    if (hasFocus) {
                        buyGiftPack.setVisibility(View.VISIBLE);
                        ykSelectView.setVisibility(View.GONE);
                        middlePanel.setVisibility(View.GONE);
                        bottomPanel.setVisibility(View.GONE);
                    } else {
                        buyGiftPack.setVisibility(View.GONE);
                    }
                }
            }
        });


        contractQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void afterTextChanged(Editable s) {
                if (product == null) {
                    return;
                }

                // adjustFlag is cleared on every edit and set back to 1 only by the formatting
                // checks below.
                adjustFlag = 0;
                if (buyGiftPack.getVisibility() == View.VISIBLE) {

                    boolean isShowTip = false;
                    String text = "";
                    // Unit type 1 checks volume and type 2 checks lots. With any other value no
                    // check runs, the tip stays hidden and maxPriceText is left unchanged.
                    if (LoginActivity.volumeUnitType == 1) {
                        if (StringUtils.isEmpty(s.toString())) {
                            text = getString(R.string.s2_467);
                            text += product.getMinCreateVolume() + product.getUnit();
                            isShowTip = true;
                        } else {
                            // The checks run in a fixed order: minimum, credit maximum (trade mode
                            // 9 only), maximum, format, step, trailing zero. Only the first
                            // failing one sets the message.
                            if (NumberUtils.parseDoubleSafe(s.toString()) < NumberUtils.parseDoubleSafe(product.getMinCreateVolume())) {
                                text = getString(R.string.s2_467);
                                text += product.getMinCreateVolume() + product.getUnit();
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 &&
                                    NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getCreditMaxCreateVolume())) {
                                text = getString(R.string.s2_468);
                                text += product.getCreditMaxCreateVolume() + product.getUnit();
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getMaxCreateVolume())) {
                                text = getString(R.string.s2_468);
                                text += product.getMaxCreateVolume() + product.getUnit();
                                isShowTip = true;
                            } else if ("0.".equals(s.toString()) || s.toString().endsWith(".") || s.toString().startsWith("00") ||
                                    (s.toString().startsWith("0") && !s.toString().startsWith("0."))) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            } else if (!isWholeMultiple(NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(s.toString(), product.getMinCreateVolume())),
                                    NumberUtils.parseDoubleSafe(product.getFixedVolume()))) {
                                text = getString(R.string.s2_469, product.getFixedVolume() + product.getUnit());
                                isShowTip = true;
                            } else if (s.toString().contains(".") && s.toString().endsWith("0") && !NumberUtils.isNumeric(s.toString())) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            }
                        }
                    } else if (LoginActivity.volumeUnitType == 2) {
                        if (StringUtils.isEmpty(s.toString())) {
                            text = getString(R.string.s2_471, product.getMinCreateNumber());
                            isShowTip = true;
                        } else {
                            if (NumberUtils.parseDoubleSafe(s.toString()) < NumberUtils.parseDoubleSafe(product.getMinCreateNumber())) {
                                text = getString(R.string.s2_471, product.getMinCreateNumber());
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 &&
                                    NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getCreditMaxCreateNumber())) {
                                text = getString(R.string.s2_472, product.getCreditMaxCreateNumber());
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getMaxCreateNumber())) {
                                text = getString(R.string.s2_472, product.getMaxCreateNumber());
                                isShowTip = true;
                            } else if ("0.".equals(s.toString()) || "0".equals(s.toString()) || s.toString().endsWith(".") || s.toString().startsWith("00") ||
                                    (s.toString().startsWith("0") && !s.toString().startsWith("0."))) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            } else if (!isWholeMultiple(NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(s.toString(), product.getMinCreateNumber())),
                                    NumberUtils.parseDoubleSafe(product.getFixedNumber()))) {
                                text = getString(R.string.s2_473, product.getFixedNumber());
                                isShowTip = true;
                            } else if (s.toString().contains(".") && s.toString().endsWith("0") && !NumberUtils.isNumeric(s.toString())) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            }
                        }
                    }

                    if (isShowTip) {    //需要弹出提示的弹出提示
                        if (LoginActivity.volumeUnitType == 1) {
                            EventTracker.track(getContext(), "lv_open_volume_error");
                        } else if (LoginActivity.volumeUnitType == 2) {
                            EventTracker.track(getContext(), "lv_open_lots_error");
                        }
                        balanceText.setVisibility(View.VISIBLE);
                        balanceText.setText(text);
                        marginText.setVisibility(View.GONE);
                    } else {
                        balanceText.setVisibility(View.GONE);
                        marginText.setVisibility(View.VISIBLE);
                        // Cost and fee are refreshed only when the entry passes; a failing entry
                        // leaves them as they were.
                        refreshCostAndFee();
                        if (LoginActivity.volumeUnitType == 1) {
                            //所需保证金 = 点位价格 * 成交量
                            maxPriceText = NumberUtils.multiplyStrings(product.getPointPrice(), contractQuantityInput.getText().toString());
                            marginText.setText(getString(R.string.s2_474, NumberUtils.formatAmount(maxPriceText) + product.getProductCurrency()));
                        } else if (LoginActivity.volumeUnitType == 2) {
                            //所需保证金 = 点位价格 * 手数 * 标准手数
                            maxPriceText = NumberUtils.multiply(product.getPointPrice(), NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()));
                            marginText.setText(getString(R.string.s2_474, NumberUtils.formatAmount(maxPriceText) + product.getProductCurrency()));
                        }
                    }
                } else {
                    validateVolume(s.toString());
                    refreshCostAndFee();
                }
            }
        });

        buyGiftPack.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                // Closing the volume keyboard by any route drops focus and revalidates the final
                // text through the hidden-panel path.
                if (visibility != View.VISIBLE) {
                    contractQuantityInput.clearFocus();
                    validateVolume(contractQuantityInput.getText().toString());
                    refreshCostAndFee();
                }
            }
        });

        contractQuantityInput.setOnClickListener(this);


        //止盈输入键盘
        GridView stopProfitGridView = sellKeyboard.getGridView();
        orderList = sellKeyboard.getKeyItems();
        stopProfitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                if (position < 11) {  //前11个键为输入键
                    String selectedName = stopProfitInput.getText().toString().trim();
                    if (position == 9) {  //第10个键
                        // Same dot rules as the volume keyboard: no dot on an empty field and only
                        // one dot.
                        if (StringUtils.isEmpty(selectedName)) {
                            return;
                        }
                        if (selectedName.contains(".")) {
                            return;
                        }
                    }
                    int start = stopProfitInput.getSelectionStart();
                    int end = stopProfitInput.getSelectionEnd();
                    Editable editable = stopProfitInput.getEditableText();
                    if (end - start == 0) {
                        if (start < 0 || start >= editable.length()) {
                            editable.append(orderList.get(position).get("name"));
                        } else {
                            editable.insert(start, orderList.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, orderList.get(position).get("name"));
                    }
                    EventTracker.track(getActivity(), "keyboard_" + orderList.get(position).get("name") + "_drawers_leverage");
                } else {
                    if (position == 11) {  //第12个键为退格
                        int start = stopProfitInput.getSelectionStart();
                        int end = stopProfitInput.getSelectionEnd();
                        Editable editable = stopProfitInput.getEditableText();
                        if (start >= 1 && (end - start) == 0) {
                            editable.delete(start - 1, start);
                        } else if (end - start > 0) {
                            editable.delete(start, end);
                        }
                        EventTracker.track(getActivity(), "del_keyboard_drawers_leverage");
                    }
                }

            }
        });

        stopProfitInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (OptionTradeGuide.currentStep != 4 && OptionTradeGuide.currentStep != 14) {
                    if (hasFocus) {
                        middlePanel.setVisibility(View.VISIBLE);
                        ykSelectView.setVisibility(View.GONE);
                        bottomPanel.setVisibility(View.GONE);
                        buyGiftPack.setVisibility(View.GONE);
                    } else {
                        middlePanel.setVisibility(View.GONE);
                        // Leaving the field discards the stored stop-profit value for the current
                        // direction. The next time the switch turns on, the 0 triggers the default
                        // again. During guide steps 4 and 14 nothing is reset.
                        if ("2".equals(tradeDirection)) {
                            buyProfitPrice = "0";
                            buyProfitInput = 0d;
                        } else {
                            limitPriceBuy = "0";
                            sellProfitInput = 0d;
                        }
                    }
                }
            }
        });

        stopProfitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (product == null) {
                    return;
                }

                if (LoginActivity.stopPlUnitType == 1) {

                    // The setText below fires this watcher again, so the return keeps the rest of
                    // this pass from validating the old text. The caret is clamped to length − 1
                    // because the text gets at least one character shorter. Example: decimalDigits
                    // 2 turns "1.234" into "1.23", and caret 5 moves to 4.
                    if (NumberUtils.getDecimalPlaces(s.toString()) > decimalDigits) {
                        int keyPosition = stopProfitInput.getSelectionStart();
                        if (keyPosition >= stopProfitInput.getText().length()) {
                            keyPosition = stopProfitInput.getText().length() - 1;
                        }
                        stopProfitInput.setText(NumberUtils.roundDown(s.toString(), decimalDigits));
                        stopProfitInput.setSelection(keyPosition);
                        return;
                    }
                } else {
                    // Any unit type other than 1 allows at most one decimal. The text is cut and
                    // the caret moved to the end, e.g. "12.34" becomes "12.3".
                    if (NumberUtils.getDecimalPlaces(s.toString()) > 1) {
                        stopProfitInput.setText(NumberUtils.roundDown(s.toString(), 1));
                        stopProfitInput.setSelection(stopProfitInput.getText().length());
                        return;
                    }
                }


                if (middlePanel.getVisibility() == View.VISIBLE) {
                    String text = "";
                    boolean isShowTip = false;
                    String withoutDecimalPoint = s.toString();
                    // A trailing dot is dropped before comparing, so "12." is checked as 12. The
                    // raw text, dot included, is what gets stored on success.
                    if (withoutDecimalPoint.endsWith(".")) {
                        withoutDecimalPoint = withoutDecimalPoint.replace(".", "");
                    }
                    if (LoginActivity.stopPlUnitType == 1) {  //设置价格
                        if ("2".equals(tradeDirection)) {
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buyTpMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(NumberUtils.add(product.getBuy(), NumberUtils.multiplyStrings(buyTpCreditPoints, product.getPointPrice())))) {   //交易模式为9时，价格不可超出额度限制
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buyTpMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            }
                        } else {
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            }

                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {  //如果是负数
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellTpMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) < NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getSell(), NumberUtils.multiplyStrings(sellTpCreditPoints, product.getPointPrice())))) {
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellTpMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            }
                        }

                    } else {   //设置点数
                        if ("2".equals(tradeDirection)) {
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buyTpMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(buyTpCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buyTpMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            }
                        } else {
                            // Checked before the minimum, and reported with the same message as a
                            // negative value.
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(sellTpPointLimit)) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellTpMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(sellTpCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellTpMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            }
                        }
                    }

                    if (isShowTip) {   //需要弹出提示的弹出提示
                        EventTracker.track(getActivity(), "lv_open_tpsl_error_show");
                        priceEditingView.setVisibility(View.VISIBLE);
                        priceEditingView.setText(text);
                        priceEditedView.setVisibility(View.GONE);
                    } else {
                        // Price mode stores the text as typed. Points mode stores it parsed to a
                        // double. Any other unit type stores nothing but still runs
                        // validateStopLevels.
                        if (LoginActivity.stopPlUnitType == 1) {
                            if ("2".equals(tradeDirection)) {
                                buyProfitPrice = s.toString();
                            } else {
                                limitPriceBuy = s.toString();
                            }
                        } else if (LoginActivity.stopPlUnitType == 2) {
                            if ("2".equals(tradeDirection)) {
                                buyProfitInput = NumberUtils.parseDoubleSafe(s.toString());  //转成double类型
                            } else {
                                sellProfitInput = NumberUtils.parseDoubleSafe(s.toString());
                            }
                        }
                        priceEditingView.setVisibility(View.GONE);
                        priceEditedView.setVisibility(View.VISIBLE);
                        // The stop-profit watcher calls validateStopLevels with only the second
                        // flag set; the stop-loss watcher sets only the third.
                        validateStopLevels(false, true, false);
                    }
                } else {
                    // Text set while the keyboard panel is hidden skips the range checks and goes
                    // to applyPriceLimit. This includes text set by the switch handlers below
                    // while the field has no focus.
                    applyPriceLimit(s.toString());
                }
            }
        });

        middlePanel.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                // Hiding the panel drops focus, which runs the blur reset above.
                if (visibility != View.VISIBLE) {
                    stopProfitInput.clearFocus();
                }
            }
        });

        stopProfitInput.setOnClickListener(this);

        //止损输入键盘
        GridView stopLossGridView = modifyKeyboard.getGridView();
        historyList = modifyKeyboard.getKeyItems();
        stopLossGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                if (position < 11) {  //前11个键为输入键
                    String selectedName = stopLossInput.getText().toString().trim();
                    if (position == 9) {  //第10个键
                        if (StringUtils.isEmpty(selectedName)) {
                            return;
                        }
                        if (selectedName.contains(".")) {
                            return;
                        }
                    }
                    int start = stopLossInput.getSelectionStart();
                    int end = stopLossInput.getSelectionEnd();
                    Editable editable = stopLossInput.getEditableText();
                    if (end - start == 0) {
                        if (start < 0 || start >= editable.length()) {
                            editable.append(historyList.get(position).get("name"));
                        } else {
                            editable.insert(start, historyList.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, historyList.get(position).get("name"));
                    }
                    EventTracker.track(getActivity(), "keyboard_" + historyList.get(position).get("name") + "_drawers_leverage");
                } else {
                    if (position == 11) {  //第12个键为退格
                        int start = stopLossInput.getSelectionStart();
                        int end = stopLossInput.getSelectionEnd();
                        Editable editable = stopLossInput.getEditableText();
                        if (start >= 1 && (end - start) == 0) {
                            editable.delete(start - 1, start);
                        } else if (end - start > 0) {
                            editable.delete(start, end);
                        }
                        EventTracker.track(getActivity(), "");
                    }
                }
            }
        });

        stopLossInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (OptionTradeGuide.currentStep != 4 && OptionTradeGuide.currentStep != 14) {
                    if (hasFocus) {
                        bottomPanel.setVisibility(View.VISIBLE);
                        ykSelectView.setVisibility(View.GONE);
                        middlePanel.setVisibility(View.GONE);
                        buyGiftPack.setVisibility(View.GONE);
                    } else {
                        bottomPanel.setVisibility(View.GONE);
                        // Same reset on blur for the stop-loss values of the current direction.
                        if ("2".equals(tradeDirection)) {
                            buyLossPrice = "0";
                            buyLossInput = 0d;
                        } else {
                            priceCache = "0";
                            clampedBuyPrice = 0d;
                        }
                    }
                }
            }
        });

        stopLossInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (product == null) {
                    return;
                }

                if (LoginActivity.stopPlUnitType == 1) {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > decimalDigits) {
                        int keyPosition = stopLossInput.getSelectionStart();
                        if (keyPosition >= stopLossInput.getText().length()) {
                            keyPosition = stopLossInput.getText().length() - 1;
                        }
                        stopLossInput.setText(NumberUtils.roundDown(s.toString(), decimalDigits));
                        stopLossInput.setSelection(keyPosition);
                        return;
                    }
                } else {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > 1) {
                        stopLossInput.setText(NumberUtils.roundDown(s.toString(), 1));
                        stopLossInput.setSelection(stopLossInput.getText().length());
                        return;
                    }
                }

                // Stop-loss validation mirrors stop-profit, with the price direction reversed. The
                // first failing check wins and supplies the single message shown.
                if (bottomPanel.getVisibility() == View.VISIBLE) {
                    String text = "";
                    boolean isShowTip = false;
                    String withoutDecimalPoint = s.toString();
                    if (withoutDecimalPoint.endsWith(".")) {
                        withoutDecimalPoint = withoutDecimalPoint.replace(".", "");
                    }
                    if (LoginActivity.stopPlUnitType == 1) {

                        if ("2".equals(tradeDirection)) {
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buySlMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) < NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getBuy(), NumberUtils.multiplyStrings(buySlCreditPoints, product.getPointPrice())))) {
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buySlMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            }


                        } else {
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {  //设置价格为空时
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {  //如果是负数
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellSlMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getSell(), NumberUtils.multiplyStrings(sellSlCreditPoints, product.getPointPrice())))) {
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellSlMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            }
                        }

                    } else {
                        if ("2".equals(tradeDirection)) {
                            // The point limit is checked first and uses the negative-value
                            // message.
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(buySlPointLimit)) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buySlMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(buySlCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buySlMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            }
                        } else {
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellSlMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(sellSlCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellSlMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            }
                        }
                    }


                    if (isShowTip) {   //需要弹出提示的弹出提示
                        EventTracker.track(getActivity(), "lv_open_tpsl_error_show");
                        infoText.setVisibility(View.VISIBLE);
                        infoText.setText(text);
                        deliveryText.setVisibility(View.GONE);
                    } else {
                        if (LoginActivity.stopPlUnitType == 1) {
                            if ("2".equals(tradeDirection)) {
                                buyLossPrice = s.toString();
                            } else {
                                priceCache = s.toString();
                            }
                        } else if (LoginActivity.stopPlUnitType == 2) {
                            if ("2".equals(tradeDirection)) {
                                buyLossInput = NumberUtils.parseDoubleSafe(s.toString());  //转成double类型
                            } else {
                                clampedBuyPrice = NumberUtils.parseDoubleSafe(s.toString());
                            }
                        }
                        infoText.setVisibility(View.GONE);
                        deliveryText.setVisibility(View.VISIBLE);
                        validateStopLevels(false, false, true);
                    }
                } else {
                    // Hidden-panel path for stop-loss, as with applyPriceLimit for stop-profit.
                    validateAmount(s.toString());
                }
            }
        });

        bottomPanel.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility != View.VISIBLE) {
                    stopLossInput.clearFocus();
                }
            }
        });

        stopLossInput.setOnClickListener(this);


        // 点数模式下第10个键改为"00"
        if (LoginActivity.stopPlUnitType == 2) {
            // In points mode the tenth key of both stop keyboards is relabelled "00" by writing
            // into the maps returned by getKeyItems. The key label is read at click time, so the
            // click handlers pick up "00". The position 9 guards still apply to it: "00" is
            // refused on an empty field and once the text holds a dot.
            orderList.get(9).put("name", "00");
            historyList.get(9).put("name", "00");
        }

        // 监听
        accountTipsIcon.setOnClickListener(this);
        contractReduceIcon.setOnClickListener(this);
        buyArrow.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        sellCloseIcon.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        buyCloseIcon.setOnClickListener(this);
        modifyIcon.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        feeText.setOnClickListener(this);
        expiryText.setOnClickListener(this);
        buyTab.setOnClickListener(this);
        sellTab.setOnClickListener(this);

        stopProfitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackCheckedChange(buttonView);
                ykSelectView.setVisibility(View.GONE);
                if (isChecked) {
                    EventTracker.track(getContext(), "lv_open_tp_close_open");
                    //止盈设置区域显示出来
                    panelView.setVisibility(View.VISIBLE);

                    // The panel is already shown before this check, so without a product the
                    // switch opens an empty panel.
                    if (product == null) {
                        return;
                    }
                    if (LoginActivity.stopPlUnitType == 1) {
                        if ("2".equals(tradeDirection)) {
                            // A stored value of 0 means "unset", so a real stop value of exactly 0
                            // is replaced by the default. Example: buy 100, default stop point 50,
                            // point price 0.01 gives 100 + 50 × 0.01 = 100.5.
                            if (NumberUtils.parseDoubleSafe(buyProfitPrice) == 0) {
                                // 买入止盈价格 = 买价 + 默认止盈点值 * 点位价格
                                buyProfitPrice = NumberUtils.add(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            // setText runs the watcher above; whether it validates depends on
                            // whether the panel is visible at that moment.
                            stopProfitInput.setText(NumberUtils.formatLocalized(buyProfitPrice));

                            // The point count is read back from the field after setText, so it
                            // uses the formatted text shown to the user. Example: price 100.5
                            // against buy 100 at point price 0.01 gives 50 points.
                            double withheld = NumberUtils.divide(NumberUtils.subtract2(NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString()),
                                    NumberUtils.parseDoubleSafe(product.getBuy())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            // Estimate = points × volume × point price, divided by the numeric
                            // value of currentTradeId. In lots mode the volume is lots × standard
                            // volume. Example: 50 points, volume 2, point price 0.01 gives 1
                            // before the division.
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.times(NumberUtils.multiply2(withheld, NumberUtils.parseDoubleSafe(LoginActivity.volumeUnitType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));

                            String text = getString(R.string.s2_487, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        } else {
                            if (NumberUtils.parseDoubleSafe(limitPriceBuy) == 0) {
                                // 卖出止盈价格 = 卖价 - 默认止盈点值 * 点位价格
                                limitPriceBuy = NumberUtils.subtract(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            stopProfitInput.setText(NumberUtils.formatLocalized(limitPriceBuy));

                            double withheld = NumberUtils.divide(NumberUtils.subtract2(NumberUtils.parseDoubleSafe(product.getSell()),
                                    NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.times(NumberUtils.multiply2(withheld, NumberUtils.parseDoubleSafe(LoginActivity.volumeUnitType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));

                            String text = getString(R.string.s2_487, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        }
                    } else if (LoginActivity.stopPlUnitType == 2) {  //显示点数
                        if ("2".equals(tradeDirection)) {
                            if (buyProfitInput == 0) {
                                buyProfitInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopProfitInput.setText(NumberUtils.formatAmount(buyProfitInput));

                            // In points mode the estimate reuses maxPriceText (point price ×
                            // volume) instead of recomputing it. Example: 50 points × 20 gives
                            // 1000 before the division by currentTradeId. maxPriceText only
                            // changes on a valid volume entry while the volume keyboard is open,
                            // so this reads its last value.
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.multiply2(NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));
                            // Shows the implied stop-profit price, buy + points × point price, at
                            // decimalDigits places. Example: 100 + 50 × 0.01 = 100.50 with two
                            // digits.
                            String price = NumberUtils.formatScale(NumberUtils.add(NumberUtils.multiplyStrings(stopProfitInput.getText().toString(), product.getPointPrice()), product.getBuy()), decimalDigits);
                            String text = getString(R.string.s2_489, price, currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        } else {
                            if (sellProfitInput == 0) {
                                sellProfitInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopProfitInput.setText(NumberUtils.formatAmount(sellProfitInput));

                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.multiply2(NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));
                            String price = NumberUtils.formatScale(NumberUtils.subtract(product.getSell(), NumberUtils.multiplyStrings(stopProfitInput.getText().toString(), product.getPointPrice())), decimalDigits);
                            String text = getString(R.string.s2_489, price, currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        }
                    }
                } else {
                    // Switching off clears both the price and the point form for the current
                    // direction only. The other direction keeps its values.
                    EventTracker.track(getContext(), "lv_open_tp_open_close");
                    if ("2".equals(tradeDirection)) {
                        buyProfitInput = 0d;
                        buyProfitPrice = "0";
                    } else {
                        limitPriceBuy = "0";
                        sellProfitInput = 0d;
                    }
                    panelView.setVisibility(View.GONE);
                }
            }
        });

        stopLossSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackCheckedChange(buttonView);
                ykSelectView.setVisibility(View.GONE);

                if (isChecked) {
                    EventTracker.track(getContext(), "lv_open_sl_close_open");
                    //止损设置区域显示出来
                    emptyView.setVisibility(View.VISIBLE);

                    if (product == null) {
                        return;
                    }
                    if (LoginActivity.stopPlUnitType == 1) {
                        if ("2".equals(tradeDirection)) {
                            if (NumberUtils.parseDoubleSafe(buyLossPrice) == 0) {
                                // 买入止损价格 = 买价 - 默认止损点值 * 点位价格
                                buyLossPrice = NumberUtils.subtract(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            stopLossInput.setText(NumberUtils.formatLocalized(buyLossPrice));

                            double withheld = NumberUtils.divide(NumberUtils.subtract2(NumberUtils.parseDoubleSafe(product.getBuy()),
                                    NumberUtils.parseDoubleSafe(stopLossInput.getText().toString())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.times(NumberUtils.multiply2(withheld, NumberUtils.parseDoubleSafe(LoginActivity.volumeUnitType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));

                            String text = getString(R.string.s2_488, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        } else {
                            if (NumberUtils.parseDoubleSafe(priceCache) == 0) {
                                // 卖出止损价格 = 卖价 + 默认止损点值 * 点位价格
                                priceCache = NumberUtils.add(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            stopLossInput.setText(NumberUtils.formatLocalized(priceCache));

                            double withheld = NumberUtils.divide(NumberUtils.subtract2(NumberUtils.parseDoubleSafe(stopLossInput.getText().toString()),
                                    NumberUtils.parseDoubleSafe(product.getSell())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.times(NumberUtils.multiply2(withheld, NumberUtils.parseDoubleSafe(LoginActivity.volumeUnitType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));

                            String text = getString(R.string.s2_488, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        }

                    } else if (LoginActivity.stopPlUnitType == 2) {    //点数
                        if ("2".equals(tradeDirection)) {
                            if (buyLossInput == 0) {
                                buyLossInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopLossInput.setText(NumberUtils.formatAmount(buyLossInput));

                            // Buy stop-loss price = buy − points × point price. Example: buy 0.5,
                            // 100 points, point price 0.01 gives −0.5.
                            String price = NumberUtils.formatScale(NumberUtils.subtract(product.getBuy(), NumberUtils.multiplyStrings(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);

                            // A negative implied price is shown as "0". The estimate below still
                            // uses the full point count.
                            if (NumberUtils.parseDoubleSafe(price) < 0) {
                                price = "0";
                            }

                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.multiply2(NumberUtils.parseDoubleSafe(stopLossInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));

                            String text = getString(R.string.s2_490, price, currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        } else {
                            if (clampedBuyPrice == 0) {
                                clampedBuyPrice = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopLossInput.setText(NumberUtils.formatAmount(clampedBuyPrice));

                            String price = NumberUtils.formatScale(NumberUtils.add(product.getSell(), NumberUtils.multiplyStrings(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);

                            if (NumberUtils.parseDoubleSafe(price) < 0) {
                                price = "0";
                            }

                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.toScaledString(NumberUtils.divide(NumberUtils.multiply2(NumberUtils.parseDoubleSafe(stopLossInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                    2));

                            String text = getString(R.string.s2_490, price, currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        }

                    }
                } else {
                    if ("2".equals(tradeDirection)) {
                        buyLossInput = 0d;
                        buyLossPrice = "0";
                    } else {
                        clampedBuyPrice = 0d;
                        priceCache = "0";
                    }

                    EventTracker.track(getContext(), "lv_open_sl_open_close");
                    emptyView.setVisibility(View.GONE);
                }
            }
        });


        confirmButton.setOnClickListener(new ViewClickHelper.ClickListener() {
            @Override
            public void onSingleClick(View v) {
                ykSelectView.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "lv_open_tpsl_confirm_click");

                // During guide steps 4 and 14 the button advances the guide and posts ResumeEvent
                // instead of placing an order.
                if (OptionTradeGuide.currentStep == 4) {  // 开仓引导
                    OptionTradeGuide.showStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else if (OptionTradeGuide.currentStep == 14) {
                    OptionTradeGuide.showNewestStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else {
                    // The buy tab submits 2, the same code that selects the buy-side fields
                    // through tradeDirection "2".
                    if (buyTab.isSelected()) {
                        submitOrder(2);
                    } else {
                        submitOrder(1);
                    }
                }
            }
        });
    }

}
