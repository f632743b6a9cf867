/*
 * Lets the user turn on, edit and submit the take-profit and stop-loss of one leverage order
 * passed in the fragment arguments under "leverageOrder". onCreateView reads the order, then
 * bindViews fills the header and seeds the per-direction stored prices and point counts,
 * bindViewModel observes the update result, and setupListeners wires keypads, text watchers,
 * switches and buttons, so the initial setText and setChecked calls run before any listener
 * exists. Edits that pass validation, the plus and minus buttons and quote events all call
 * refreshStopValues, which recomputes the allowed ranges from the order's live prices and rewrites
 * descriptions or error texts. Confirm sends the field texts and switch states to
 * OptionTradeViewModel.updateOrderStops, and handleCloseResult closes the sheet on success.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

import androidx.lifecycle.ViewModelProviders;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import netty.NettyEvent;

import java.util.ArrayList;
import java.util.Map;
import listener.ViewClickListener;

/**
 * Bottom sheet for editing the take-profit and stop-loss of one open leverage order. Input comes
 * only from two in-layout keypads. LoginActivity.stopPlType picks the unit: with 1 the fields hold
 * prices, with 2 they hold point counts, turned into prices as createPrice ± points × pointPrice.
 * orderTypeCode "2" puts take-profit above the entry price and stop-loss below it. Any other order
 * type is handled as "1", the mirror case.
 */
public class OrderDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvStopLossTitle;
    private TextView tvStopProfitTitle;
    private EditText etStopProfit;
    private EditText etStopLoss;
    private TextView tvStopLossDesc;
    private TextView tvStopProfitDesc;
    private TextView tvStopProfitError;
    private TextView tvStopLossError;
    private TextView tvCreatePrice;
    private TextView tvProductName;
    private TextView tvCurrentMp;
    private TextView tvCurrentPrice;
    private TextView tvCreateDirection;
    private ImageView ivClose;
    private View llLeft;
    private View llRight;
    private Switch switchStopProfit;
    private Switch switchStopLoss;
    private TextView tvCancel;
    private TextView tvConfirm;
    private View llStopLoss;
    private View llStopProfit;
    private CustomGiftPackLinearLayout llStopProfitKeyboard;
    private AmountKeyboardViewV4 stopProfitKeyboardView;
    private ArrayList<Map<String, String>> stopProfitKeys;
    private CustomGiftPackLinearLayout llStopLossKeyboard;
    private AmountKeyboardViewV4 stopLossKeyboardView;
    private ArrayList<Map<String, String>> stopLossKeys;
    private View viewStopProfit;
    private View viewStopLoss;
    private ScrollView scrollView;
    private ImageView ivStopLossReduce;
    private ImageView ivStopProfitAdd, ivStopLossAdd, ivStopProfitReduce, ivStopProfitKeyboardClose, ivStopLossKeyboardClose;
    private OptionTradeViewModel viewModel;
    /**
     * Direction selector for all branching below: bindViews sets it to "2" when the order type is
     * "2" and to "1" for anything else, and every branch that does not match "2" treats the
     * initial "0" the same way as "1".
     */
    private String orderTypeCode = "0";
    /**
     * Read from the arguments in onCreateView; its buy and sell prices, mp and changePoint are
     * overwritten in place by matching "qp" quote events, so every range computed from it moves
     * with the market.
     */
    private LeverageTradeOrder leverageOrder;
    /**
     * contractValue is pointPrice × contactVolume, the money one point is worth before dividing by
     * currencyRate; for example pointPrice 0.1 and volume 100 give 10, and with currencyRate 2 one
     * point shows as 5.00.
     */
    private String contractValue, currencyRate;
    /**
     * Stored point counts per direction, used when stopPlType is 2; zero means unset, in which
     * case the switch listeners and refreshStopValues fill in defaultStopPlPoint.
     */
    private double typeTwoStopProfitPoint = 0, typeTwoStopLossPoint = 0;
    private double typeOneStopProfitPoint = 0, typeOneStopLossPoint = 0;
    /**
     * The double fields ending in Value are price bounds checked in price mode; the matching
     * strings are point-count bounds checked in point mode and shown in the s2_485 range message
     * in both modes. All are rewritten on each refreshStopValues call and hold zero until the
     * first one.
     */
    private double typeTwoTpMinValue = 0, typeTwoTpMaxValue = 0;
    private String typeTwoTpMin = "0", typeTwoTpMax = "0";
    private double typeOneTpMinValue = 0, typeOneTpMaxValue = 0;
    private String typeOneTpMin = "0", typeOneTpMax = "0";
    private double typeTwoSlMinValue = 0, typeTwoSlMaxValue = 0;
    private String typeTwoSlMin = "0", typeTwoSlMax = "0";
    private double typeOneSlMinValue = 0, typeOneSlMaxValue = 0;
    private String typeOneSlMin = "0", typeOneSlMax = "0";
    /**
     * Point caps computed as buyMoney ÷ (contractValue ÷ currencyRate), rounded down; they are
     * enforced only when getIsTest() returns 9, and a breach shows s2_486 instead of the range
     * message.
     */
    private String typeTwoTpLimit, typeOneTpLimit, typeTwoSlLimit, typeOneSlLimit;
    /**
     * Point counts at which a downward target, createPrice − points × pointPrice, would drop below
     * zero; they apply to the take-profit of "1" orders and the stop-loss of "2" orders and
     * produce s2_484 when exceeded.
     */
    private String typeOneTpCeiling, typeTwoSlCeiling;
    /**
     * Stored prices per direction, used when stopPlType is 1 and kept as strings so they can be
     * written back to the field as they are; text that parses to zero means unset and is replaced
     * by the default price createPrice ± defaultStopPlPoint × pointPrice.
     */
    private String typeTwoStopProfitPrice = "0";
    private String typeTwoStopLossPrice = "0";
    private String typeOneStopProfitPrice = "0";
    private String typeOneStopLossPrice = "0";
    private String currencySymbol;
    /**
     * Decimal count of the buy price when the sheet opened; typed prices are trimmed to it and
     * prices derived from point counts are rounded to it. A buy price of 1.2345 gives 4.
     */
    private int decimalPlaces;
    /**
     * Pixel size of margin_180dp, subtracted when placing the stop-loss keypad so it sits that far
     * above viewStopLoss.
     */
    int keyboardOffset;

    /**
     * Scopes OptionTradeViewModel to this fragment and routes every update result to
     * handleCloseResult; observing with the view lifecycle owner stops delivery once the view is
     * destroyed.
     */
    private void bindViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        this.viewModel.getUpdateOrderResult().observe(getViewLifecycleOwner(), this::handleCloseResult);
    }

    /**
     * Wires every interaction after bindViews has filled the fields, so the switch and text
     * listeners set here never fire for the initial values. The keypads, watchers and switches
     * come in matching pairs, one for take-profit and one for stop-loss, and share the stored
     * values, the range fields and refreshStopValues.
     */
    @SuppressLint("StringFormatInvalid")
    private void setupListeners() {
        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

            }
        });
        llLeft.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivStopProfitKeyboardClose.setOnClickListener(this);
        ivStopLossKeyboardClose.setOnClickListener(this);
        ivStopProfitAdd.setOnClickListener(this);
        ivStopProfitReduce.setOnClickListener(this);
        ivStopLossReduce.setOnClickListener(this);
        ivStopLossAdd.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // An enabled side whose field is empty stops the request with the s2_491 toast; a
                // disabled side is not checked at all.
                if (switchStopProfit.isChecked() && StringUtils.isEmpty(etStopProfit.getText().toString())) {
                    showToastRes(R.string.s2_491);
                } else if (switchStopLoss.isChecked() && StringUtils.isEmpty(etStopLoss.getText().toString())) {
                    showToastRes(R.string.s2_491);
                } else {
                    if ("2".equals(leverageOrder.getType())) {
                        // The request carries the order id, the take-profit and stop-loss texts,
                        // the same two texts again and both switch states, so the text of a
                        // disabled side still reaches updateOrderStops next to a false flag.
                        viewModel.updateOrderStops(leverageOrder.getOrderId(), etStopProfit.getText().toString(), etStopLoss.getText().toString(),
                                etStopProfit.getText().toString(), etStopLoss.getText().toString(), switchStopProfit.isChecked(), switchStopLoss.isChecked());
                    } else {
                        viewModel.updateOrderStops(leverageOrder.getOrderId(), etStopProfit.getText().toString(), etStopLoss.getText().toString(),
                                etStopProfit.getText().toString(), etStopLoss.getText().toString(), switchStopProfit.isChecked(), switchStopLoss.isChecked());
                    }
                }
            }
        });
        // With the system keyboard suppressed and long press, selection handles and the text
        // action menu disabled, the fields change only through the in-layout keypads, the step
        // buttons and the code's own setText calls.
        disableSoftKeyboard(etStopProfit);
        disableSoftKeyboard(etStopLoss);
        disableLongClick(etStopProfit);
        disableLongClick(etStopLoss);

        // Both keypads are repositioned on every scroll change so they stay next to the fields
        // they edit.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            syncKeyboardPositions();
        });
        // Key items are maps whose "name" entry is the text a key inserts; the list is kept in a
        // field so the point-mode setup further down can relabel key 9.
        GridView gridView = stopProfitKeyboardView.getGridView();
        stopProfitKeys = stopProfitKeyboardView.getKeyItems();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                // Positions 0 to 10 insert their key's name and position 11 deletes. Position 9 is
                // refused when the field is empty or already contains a dot, so its text can never
                // start the number or be added once a dot is present.
                if (position < 11) {
                    String num;
                    num = etStopProfit.getText().toString().trim();
                    if (position == 9) {
                        if (StringUtils.isEmpty(num))
                            return;
                        if (num.contains(".")) {
                            return;
                        }
                    }
                    int start = etStopProfit.getSelectionStart();
                    int end = etStopProfit.getSelectionEnd();
                    Editable editable = etStopProfit.getEditableText();
                    // With a bare caret the key text goes in at the caret, or is appended when the
                    // caret sits at the end or is -1; a selected range is replaced. For "12" with
                    // the caret at 1, key "5" gives "152".
                    if (end - start == 0) {
                        if (start >= 0 && start < editable.length()) {
                            editable.insert(start, stopProfitKeys.get(position).get("name"));
                        } else {
                            editable.append(stopProfitKeys.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, stopProfitKeys.get(position).get("name"));
                    }
                    // The analytics event name embeds the key's text, for example
                    // keyboard_7_drawers_leverage.
                    EventTracker.track(getActivity(), "keyboard_" + stopProfitKeys.get(position).get("name") + "_drawers_leverage");
                } else if (position == 11) {
                    int start = etStopProfit.getSelectionStart();
                    int end = etStopProfit.getSelectionEnd();
                    Editable editable = etStopProfit.getEditableText();
                    // Delete removes the character before a bare caret or the whole selection;
                    // with the caret at position 0 and no selection nothing changes, though the
                    // delete event is still tracked.
                    if (start >= 1 && end - start == 0) {
                        editable.delete(start - 1, start);
                    } else if (end - start > 0) {
                        editable.delete(start, end);
                    }
                    EventTracker.track(getActivity(), "del_keyboard_drawers_leverage");
                }
            }
        });
        // Gaining focus shows this keypad and hides the other, so at most one keypad is visible;
        // losing focus hides it. The visibility listener further down clears focus when the keypad
        // is hidden another way, so focus and keypad stay in step.
        etStopProfit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llStopProfitKeyboard.setVisibility(View.VISIBLE);
                    llStopLossKeyboard.setVisibility(View.GONE);
                } else {
                    llStopProfitKeyboard.setVisibility(View.GONE);
                }
            }
        });
        // Runs after every change to the take-profit text, typed on the keypad or set by code. It
        // first trims excess decimals, then either validates and stores the value while the keypad
        // is showing, or clamps it into range without a message while the keypad is hidden.
        etStopProfit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("StringFormatInvalid")
            @Override
            public void afterTextChanged(Editable s) {
                // Every limit below is derived from the order, so without one the text is left as
                // it is.
                if (leverageOrder == null) {
                    return;
                }
                // A price may carry at most decimalPlaces decimals. The trimmed text is set back,
                // which re-enters this watcher at once, so validation happens in that nested call
                // and this one returns. The caret keeps its place, pulled back one when it sat at
                // the end: with decimalPlaces 2, "1.234" with the caret at 5 becomes "1.23" with
                // the caret at 4.
                if (LoginActivity.stopPlType == 1) {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > decimalPlaces) {
                        int selectionEnd = etStopProfit.getSelectionStart();
                        if (selectionEnd >= etStopProfit.getText().length()) {
                            selectionEnd = etStopProfit.getText().length() - 1;
                        }
                        etStopProfit.setText(NumberUtils.roundDown(s.toString(), decimalPlaces));
                        etStopProfit.setSelection(selectionEnd);
                        return;
                    }
                } else {
                    // Point counts allow one decimal; "12.34" becomes "12.3" with the caret at the
                    // end, and validation is again left to the nested call.
                    if (NumberUtils.getDecimalPlaces(s.toString()) > 1) {
                        etStopProfit.setText(NumberUtils.roundDown(s.toString(), 1));
                        etStopProfit.setSelection(etStopProfit.getText().length());
                        return;
                    }
                }

                // Full validation runs only while the keypad is visible, which covers user typing;
                // text written by code while the keypad is hidden goes to clampStopProfitInput
                // instead, which snaps it to the nearest bound without any message.
                if (llStopProfitKeyboard.getVisibility() == View.VISIBLE) {
                    // A trailing dot is dropped so a half-typed "12." is judged as 12; the keypad
                    // guard allows at most one dot in the field.
                    String num = s.toString();
                    if (num.endsWith("."))
                        num = num.replace(".", "");
                    String remindStr = "";
                    boolean showError = false;
                    // The first failing check wins. For a "2" order in price mode the order is:
                    // empty, negative (s2_484), below the minimum price, above the test cap
                    // createPrice + typeTwoTpLimit × pointPrice when getIsTest() is 9 (s2_486),
                    // then above the maximum price. With createPrice 100, pointPrice 0.1 and a
                    // limit of 50 points the test cap is 105.
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(orderTypeCode)) {
                            if (StringUtils.isEmpty(num)) {
                                remindStr = getString(R.string.s2_485, typeTwoTpMin, typeTwoTpMax);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < 0) {
                                remindStr = getString(R.string.s2_484);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < typeTwoTpMinValue) {
                                remindStr = getString(R.string.s2_485, typeTwoTpMin, typeTwoTpMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoTpLimit, leverageOrder.getPointPrice())))) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > typeTwoTpMaxValue) {
                                remindStr = getString(R.string.s2_485, typeTwoTpMin, typeTwoTpMax);
                                showError = true;
                            }
                        } else {
                            // For "1" orders the take-profit lies below entry, so the maximum is
                            // checked first and the test cap becomes createPrice − typeOneTpLimit
                            // × pointPrice, a floor rather than a ceiling.
                            if (StringUtils.isEmpty(num)) {
                                remindStr = getString(R.string.s2_485, typeOneTpMin, typeOneTpMax);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < 0) {
                                remindStr = getString(R.string.s2_484);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > typeOneTpMaxValue) {
                                remindStr = getString(R.string.s2_485, typeOneTpMin, typeOneTpMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneTpLimit, leverageOrder.getPointPrice())))) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < typeOneTpMinValue) {
                                remindStr = getString(R.string.s2_485, typeOneTpMin, typeOneTpMax);
                                showError = true;
                            }
                        }
                    } else {
                        // Point mode compares the typed count with the string bounds and has no
                        // empty check, so the text goes straight to parseDoubleSafe; the test cap
                        // here is the point limit itself rather than a price.
                        if ("2".equals(orderTypeCode)) {
                            if (NumberUtils.parseDoubleSafe(num) < NumberUtils.parseDoubleSafe(typeTwoTpMin)) {
                                remindStr = getString(R.string.s2_485, typeTwoTpMin, typeTwoTpMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeTwoTpLimit)) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeTwoTpMax)) {
                                remindStr = getString(R.string.s2_485, typeTwoTpMin, typeTwoTpMax);
                                showError = true;
                            }
                        } else {
                            // A "1" take-profit moves the price down from entry, so a count above
                            // typeOneTpCeiling, where createPrice − points × pointPrice would fall
                            // below zero, is rejected first with s2_484.
                            if (NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeOneTpCeiling)) {
                                remindStr = getString(R.string.s2_484);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < NumberUtils.parseDoubleSafe(typeOneTpMin)) {
                                remindStr = getString(R.string.s2_485, typeOneTpMin, typeOneTpMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeOneTpLimit)) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeOneTpMax)) {
                                remindStr = getString(R.string.s2_485, typeOneTpMin, typeOneTpMax);
                                showError = true;
                            }
                        }
                    }
                    // On failure only the labels change; the stored value keeps its last valid
                    // content, so a later switch toggle or a refresh that rewrites the field
                    // starts from that value rather than from the rejected text.
                    if (showError) {
                        EventTracker.track(getActivity(), "lv_hold_tpsl_error_show");
                        tvStopProfitError.setVisibility(View.VISIBLE);
                        tvStopProfitError.setText(remindStr);
                        tvStopProfitDesc.setVisibility(View.GONE);
                    } else {
                        // A valid value is stored for the active direction: the raw text in price
                        // mode, the parsed count in point mode. refreshStopValues(false, true,
                        // false) then recomputes the ranges and the take-profit description
                        // without rewriting the field, which keeps the caret and avoids
                        // re-entering this watcher.
                        if (LoginActivity.stopPlType == 1) {
                            if ("2".equals(orderTypeCode)) {
                                typeTwoStopProfitPrice = s.toString();
                            } else {
                                typeOneStopProfitPrice = s.toString();
                            }
                        } else if (LoginActivity.stopPlType == 2) {
                            if ("2".equals(orderTypeCode)) {
                                typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(s.toString());
                            } else {
                                typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(s.toString());
                            }
                        }
                        tvStopProfitError.setVisibility(View.GONE);
                        tvStopProfitDesc.setVisibility(View.VISIBLE);
                        refreshStopValues(false, true, false);
                    }
                } else {
                    clampStopProfitInput(s.toString());
                }
            }
        });
        llStopProfitKeyboard.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility != View.VISIBLE) {
                    etStopProfit.clearFocus();
                }
            }
        });
        // Taps on the field go to onClick, which toggles the keypad; the tap that first gives the
        // field focus is handled by the focus listener instead, since Android delivers no click
        // for a tap that takes focus.
        etStopProfit.setOnClickListener(this);
        GridView gridView2 = stopLossKeyboardView.getGridView();
        stopLossKeys = stopLossKeyboardView.getKeyItems();
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                if (position < 11) {
                    String num;
                    num = etStopLoss.getText().toString().trim();
                    if (position == 9) {
                        if (StringUtils.isEmpty(num))
                            return;
                        if (num.contains(".")) {
                            return;
                        }
                    }
                    int start = etStopLoss.getSelectionStart();
                    int end = etStopLoss.getSelectionEnd();
                    Editable editable = etStopLoss.getEditableText();
                    if (end - start == 0) {
                        if (start >= 0 && start < editable.length()) {
                            editable.insert(start, stopLossKeys.get(position).get("name"));
                        } else {
                            editable.append(stopLossKeys.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, stopLossKeys.get(position).get("name"));
                    }
                    EventTracker.track(getActivity(), "keyboard_" + stopLossKeys.get(position).get("name") + "_drawers_leverage");
                } else if (position == 11) {
                    int start = etStopLoss.getSelectionStart();
                    int end = etStopLoss.getSelectionEnd();
                    Editable editable = etStopLoss.getEditableText();
                    if (start >= 1 && end - start == 0) {
                        editable.delete(start - 1, start);
                    } else if (end - start > 0) {
                        editable.delete(start, end);
                    }
                    EventTracker.track(getActivity(), "del_keyboard_drawers_leverage");
                }
            }
        });
        etStopLoss.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llStopLossKeyboard.setVisibility(View.VISIBLE);
                    llStopProfitKeyboard.setVisibility(View.GONE);
                } else {
                    llStopLossKeyboard.setVisibility(View.GONE);
                }
            }
        });

        // Stop-loss counterpart of the take-profit watcher, with the same trimming, keypad-visible
        // validation and hidden-keypad clamping; only the bounds and the order of the checks
        // differ.
        etStopLoss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (leverageOrder == null) {
                    return;
                }
                if (LoginActivity.stopPlType == 1) {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > decimalPlaces) {
                        int selectionEnd = etStopLoss.getSelectionStart();
                        if (selectionEnd >= etStopLoss.getText().length()) {
                            selectionEnd = etStopLoss.getText().length() - 1;
                        }
                        etStopLoss.setText(NumberUtils.roundDown(s.toString(), decimalPlaces));
                        etStopLoss.setSelection(selectionEnd);
                        return;
                    }
                } else {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > 1) {
                        etStopLoss.setText(NumberUtils.roundDown(s.toString(), 1));
                        etStopLoss.setSelection(etStopLoss.getText().length());
                        return;
                    }
                }

                if (llStopLossKeyboard.getVisibility() == View.VISIBLE) {
                    String num = s.toString();
                    if (num.endsWith("."))
                        num = num.replace(".", "");
                    String remindStr = "";
                    boolean showError = false;
                    if (LoginActivity.stopPlType == 1) {
                        // A "2" stop-loss lies below entry, so the maximum price is checked before
                        // the test floor createPrice − typeTwoSlLimit × pointPrice and the minimum
                        // price. With createPrice 100, pointPrice 0.1 and a limit of 30 points the
                        // floor is 97.
                        if ("2".equals(orderTypeCode)) {
                            if (StringUtils.isEmpty(num)) {
                                remindStr = getString(R.string.s2_485, typeTwoSlMin, typeTwoSlMax);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < 0) {
                                remindStr = getString(R.string.s2_484);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > typeTwoSlMaxValue) {
                                remindStr = getString(R.string.s2_485, typeTwoSlMin, typeTwoSlMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoSlLimit, leverageOrder.getPointPrice())))) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < typeTwoSlMinValue) {
                                remindStr = getString(R.string.s2_485, typeTwoSlMin, typeTwoSlMax);
                                showError = true;
                            }
                        } else {
                            // A "1" stop-loss lies above entry, so the minimum comes first and the
                            // test cap createPrice + typeOneSlLimit × pointPrice acts as a
                            // ceiling.
                            if (StringUtils.isEmpty(num)) {
                                remindStr = getString(R.string.s2_485, typeOneSlMin, typeOneSlMax);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < 0) {
                                remindStr = getString(R.string.s2_484);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < typeOneSlMinValue) {
                                remindStr = getString(R.string.s2_485, typeOneSlMin, typeOneSlMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneSlLimit, leverageOrder.getPointPrice())))) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > typeOneSlMaxValue) {
                                remindStr = getString(R.string.s2_485, typeOneSlMin, typeOneSlMax);
                                showError = true;
                            }
                        }
                    } else {
                        // In point mode a "2" stop-loss counts down from entry, so a count above
                        // typeTwoSlCeiling is rejected with s2_484 before the range checks.
                        if ("2".equals(orderTypeCode)) {
                            if (NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeTwoSlCeiling)) {
                                remindStr = getString(R.string.s2_484);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) < NumberUtils.parseDoubleSafe(typeTwoSlMin)) {
                                remindStr = getString(R.string.s2_485, typeTwoSlMin, typeTwoSlMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeTwoSlLimit)) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeTwoSlMax)) {
                                remindStr = getString(R.string.s2_485, typeTwoSlMin, typeTwoSlMax);
                                showError = true;
                            }
                        } else {
                            // A "1" stop-loss counts upward from entry, so no zero-price ceiling
                            // is checked here.
                            if (NumberUtils.parseDoubleSafe(num) < NumberUtils.parseDoubleSafe(typeOneSlMin)) {
                                remindStr = getString(R.string.s2_485, typeOneSlMin, typeOneSlMax);
                                showError = true;
                            } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeOneSlLimit)) {
                                remindStr = getString(R.string.s2_486);
                                showError = true;
                            } else if (NumberUtils.parseDoubleSafe(num) > NumberUtils.parseDoubleSafe(typeOneSlMax)) {
                                remindStr = getString(R.string.s2_485, typeOneSlMin, typeOneSlMax);
                                showError = true;
                            }
                        }
                    }
                    if (showError) {
                        EventTracker.track(getActivity(), "lv_hold_tpsl_error_show");
                        tvStopLossError.setVisibility(View.VISIBLE);
                        tvStopLossError.setText(remindStr);
                        tvStopLossDesc.setVisibility(View.GONE);
                    } else {
                        // Same storing rule as for take-profit, followed by a refresh of the
                        // stop-loss side alone.
                        if (LoginActivity.stopPlType == 1) {
                            if ("2".equals(orderTypeCode)) {
                                typeTwoStopLossPrice = s.toString();
                            } else {
                                typeOneStopLossPrice = s.toString();
                            }
                        } else if (LoginActivity.stopPlType == 2) { //点位
                            if ("2".equals(orderTypeCode)) {
                                typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(s.toString());
                            } else {
                                typeOneStopLossPoint = NumberUtils.parseDoubleSafe(s.toString());
                            }
                        }
                        tvStopLossError.setVisibility(View.GONE);
                        tvStopLossDesc.setVisibility(View.VISIBLE);
                        refreshStopValues(false, false, true);
                    }
                } else {
                    clampStopLossInput(s.toString());
                }
            }
        });
        llStopLossKeyboard.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility != View.VISIBLE) {
                    etStopLoss.clearFocus();
                }
            }
        });
        etStopLoss.setOnClickListener(OrderDetailFragment.this);
        // In point mode key 9 types "00" instead of its default label; the position-9 guard still
        // applies, so "00" cannot start the count or be added once a dot is present. This edits
        // the key maps fetched above, so it has to follow both fetches.
        if (LoginActivity.stopPlType == 2) {
            stopProfitKeys.get(9).put("name", "00");
            stopLossKeys.get(9).put("name", "00");
        }
        // Turning take-profit on shows its section, writes the stored value, or the default when
        // it is zero, into the field and builds the description directly. Turning it off only
        // hides the section; the stored value and the field text stay, so turning it on again
        // restores them.
        switchStopProfit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                if (isChecked) {
                    EventTracker.track(getActivity(), "lv_hold_tp_close_open");
                    llStopProfit.setVisibility(View.VISIBLE);
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(orderTypeCode)) {
                            // A stored price of zero means unset, so the default distance of
                            // defaultStopPlPoint points above entry is used: createPrice 100,
                            // default 20 and pointPrice 0.5 give 110.
                            if (NumberUtils.parseDoubleSafe(typeTwoStopProfitPrice) == 0) {
                                typeTwoStopProfitPrice = NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                            }
                            etStopProfit.setText(NumberUtils.stripTrailingZeros(typeTwoStopProfitPrice));
                            // The point count is the distance from entry in points at scale 0, and
                            // the amount is points × contactVolume × pointPrice ÷ currencyRate,
                            // kept to 4 places and then rounded half up to 2. Entry 100, price
                            // 110, pointPrice 0.5, volume 10 and rate 2 give 20 points and 20 × 10
                            // × 0.5 ÷ 2 = 50.00.
                            double point = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(etStopProfit.getText().toString()), NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0);
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String amountDesc = getString(R.string.s2_487, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopProfitDesc.setText(amountDesc);
                        } else {
                            if (NumberUtils.parseDoubleSafe(typeOneStopProfitPrice) == 0) {
                                typeOneStopProfitPrice = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                            }
                            etStopProfit.setText(NumberUtils.stripTrailingZeros(typeOneStopProfitPrice));
                            // Mirror for "1" orders: the distance is entry minus the field, so a
                            // target below entry gives a positive count.
                            double point = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice()), NumberUtils.parseDoubleSafe(etStopProfit.getText().toString())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0);
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String amountDesc = getString(R.string.s2_487, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopProfitDesc.setText(amountDesc);
                        }
                    } else if (LoginActivity.stopPlType == 2) {
                        if ("2".equals(orderTypeCode)) {
                            if (typeTwoStopProfitPoint == 0) {
                                typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                            }
                            etStopProfit.setText(NumberUtils.formatPlain(typeTwoStopProfitPoint));
                            // In point mode the amount is points × contractValue ÷ currencyRate,
                            // and the description shows the price the count maps to, rounded to
                            // decimalPlaces: 20 points at pointPrice 0.01 on entry 1.5 give 1.7.
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopProfit.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String num = NumberUtils.roundHalfUp(NumberUtils.addStrings(NumberUtils.multiplyStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice()), leverageOrder.getCreatePrice()), decimalPlaces);
                            String amountDesc = getString(R.string.s2_489, num, currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopProfitDesc.setText(amountDesc);
                        } else {
                            if (typeOneStopProfitPoint == 0) {
                                typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                            }
                            etStopProfit.setText(NumberUtils.formatPlain(typeOneStopProfitPoint));
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopProfit.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            // Mirror for "1" orders: the shown price is entry minus count ×
                            // pointPrice.
                            String num = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice())), decimalPlaces);
                            String amountDesc = getString(R.string.s2_489, num, currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopProfitDesc.setText(amountDesc);
                        }
                    }
                } else {
                    EventTracker.track(getActivity(), "lv_hold_tp_open_close");
                    llStopProfit.setVisibility(View.GONE);
                }
            }
        });
        switchStopLoss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                if (isChecked) {
                    EventTracker.track(getActivity(), "lv_hold_sl_close_open");
                    llStopLoss.setVisibility(View.VISIBLE);
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(orderTypeCode)) {
                            if (NumberUtils.parseDoubleSafe(typeTwoStopLossPrice) == 0) {
                                typeTwoStopLossPrice = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                            }
                            etStopLoss.setText(NumberUtils.stripTrailingZeros(typeTwoStopLossPrice));
                            // Math.abs keeps the stop-loss count positive whichever side of entry
                            // the field holds.
                            double point = Math.abs(NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice()), NumberUtils.parseDoubleSafe(etStopLoss.getText().toString())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0));
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String amountDesc = getString(R.string.s2_488, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopLossDesc.setText(amountDesc);
                        } else {
                            if (NumberUtils.parseDoubleSafe(typeOneStopLossPrice) == 0) {
                                typeOneStopLossPrice = NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                            }
                            etStopLoss.setText(NumberUtils.stripTrailingZeros(typeOneStopLossPrice));
                            double point = Math.abs(NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(etStopLoss.getText().toString()), NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0));
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String amountDesc = getString(R.string.s2_488, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopLossDesc.setText(amountDesc);
                        }
                    } else if (LoginActivity.stopPlType == 2) {
                        String loss;
                        if ("2".equals(orderTypeCode)) {
                            if (typeTwoStopLossPoint == 0) {
                                typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                            }
                            etStopLoss.setText(NumberUtils.formatPlain(typeTwoStopLossPoint));
                            // The derived stop-loss price is createPrice − points × pointPrice,
                            // shown as "0" when that goes negative, while the amount still uses
                            // the full count.
                            loss = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice())), decimalPlaces);
                            if (NumberUtils.parseDoubleSafe(loss) < 0) {
                                loss = "0";
                            }
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopLoss.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String amountDesc = getString(R.string.s2_490, loss, currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopLossDesc.setText(amountDesc);
                        } else {
                            if (typeOneStopLossPoint == 0) {
                                typeOneStopLossPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                            }
                            etStopLoss.setText(NumberUtils.formatPlain(typeOneStopLossPoint));
                            loss = NumberUtils.roundHalfUp(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice())), decimalPlaces);
                            if (NumberUtils.parseDoubleSafe(loss) < 0) {
                                loss = "0";
                            }
                            double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopLoss.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                            String amountDesc = getString(R.string.s2_490, loss, currencySymbol + NumberUtils.formatLocalized(amount));
                            tvStopLossDesc.setText(amountDesc);
                        }
                    }
                } else {
                    EventTracker.track(getActivity(), "lv_hold_sl_open_close");
                    llStopLoss.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up every view, then fills the header and seeds state from the order. It has to run
     * before setupListeners so its setChecked and setText calls fire no listener, and before any
     * refresh, since it sets contractValue, currencyRate, currencySymbol and orderTypeCode that
     * refreshStopValues reads.
     */
    private void bindViews(View view) {
        llLeft = (View) view.findViewById(R.id.ll_left);
        llRight = (View) view.findViewById(R.id.ll_right);
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        llStopProfitKeyboard = (CustomGiftPackLinearLayout) view.findViewById(R.id.ll_stop_profit_keyboard);
        stopProfitKeyboardView = (AmountKeyboardViewV4) view.findViewById(R.id.stop_profit_keyboard_view);
        ivStopProfitKeyboardClose = (ImageView) view.findViewById(R.id.iv_stop_profit_keyboard_close);
        llStopLossKeyboard = (CustomGiftPackLinearLayout) view.findViewById(R.id.ll_stop_loss_keyboard);
        stopLossKeyboardView = (AmountKeyboardViewV4) view.findViewById(R.id.stop_loss_keyboard_view);
        ivStopLossKeyboardClose = (ImageView) view.findViewById(R.id.iv_stop_loss_keyboard_close);
        tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
        tvCreateDirection = (TextView) view.findViewById(R.id.tv_create_direction);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvCreatePrice = (TextView) view.findViewById(R.id.tv_create_price);
        tvCurrentPrice = (TextView) view.findViewById(R.id.tv_current_price);
        tvCurrentMp = (TextView) view.findViewById(R.id.tv_current_mp);
        tvStopProfitTitle = (TextView) view.findViewById(R.id.tv_stop_profit_title);
        switchStopProfit = (Switch) view.findViewById(R.id.switch_stop_profit);
        llStopProfit = (View) view.findViewById(R.id.ll_stop_profit);
        ivStopProfitReduce = (ImageView) view.findViewById(R.id.iv_stop_profit_reduce);
        etStopProfit = (EditText) view.findViewById(R.id.et_stop_profit);
        ivStopProfitAdd = (ImageView) view.findViewById(R.id.iv_stop_profit_add);
        tvStopProfitDesc = (TextView) view.findViewById(R.id.tv_stop_profit_desc);
        tvStopProfitError = (TextView) view.findViewById(R.id.tv_stop_profit_error);
        tvStopLossTitle = (TextView) view.findViewById(R.id.tv_stop_loss_title);
        switchStopLoss = (Switch) view.findViewById(R.id.switch_stop_loss);
        llStopLoss = (View) view.findViewById(R.id.ll_stop_loss);
        ivStopLossReduce = (ImageView) view.findViewById(R.id.iv_stop_loss_reduce);
        etStopLoss = (EditText) view.findViewById(R.id.et_stop_loss);
        ivStopLossAdd = (ImageView) view.findViewById(R.id.iv_stop_loss_add);
        tvStopLossDesc = (TextView) view.findViewById(R.id.tv_stop_loss_desc);
        tvStopLossError = (TextView) view.findViewById(R.id.tv_stop_loss_error);
        viewStopProfit = (View) view.findViewById(R.id.view_stop_profit);
        viewStopLoss = (View) view.findViewById(R.id.view_stop_loss);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Titles follow the unit: point-count titles for mode 2, price titles for mode 1 and for
        // any other value.
        if (LoginActivity.stopPlType == 1) {
            tvStopProfitTitle.setText(getString(R.string.s2_480));
            tvStopLossTitle.setText(getString(R.string.s2_481));
        } else if (LoginActivity.stopPlType == 2) {
            tvStopProfitTitle.setText(getString(R.string.s2_482));
            tvStopLossTitle.setText(getString(R.string.s2_483));
        } else {
            tvStopProfitTitle.setText(getString(R.string.s2_480));
            tvStopLossTitle.setText(getString(R.string.s2_481));
        }
        contractValue = NumberUtils.multiplyStrings(leverageOrder.getPointPrice(), leverageOrder.getContactVolume());
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        currencyRate = leverageOrder.getCurrencyRate();

        tvProductName.setText(leverageOrder.getProductName());
        tvCreatePrice.setText(leverageOrder.getCreatePrice());
        tvCreateDirection.setText(leverageOrder.getTypeName());
        tvCurrentMp.setText("(" + leverageOrder.getMp() + ")");
        // The profit ratio takes one colour when its text contains a minus sign and the other
        // otherwise; the quote handler repeats this check after recomputing it.
        if (leverageOrder.getMp().contains("-")) {
            tvCurrentMp.setTextColor(getResources().getColor(R.color.color_FF4063));
        } else {
            tvCurrentMp.setTextColor(getResources().getColor(R.color.color_00be7c));
        }
        // Type "2" shows the sell price as current, marks the direction with the buy arrow and
        // seeds the typeTwo stored values; any other type shows the buy price and the sell arrow
        // and seeds typeOne. Only one set is seeded, so the other keeps its initial zeros.
        if ("2".equals(leverageOrder.getType())) {
            tvCurrentPrice.setText(leverageOrder.getSell());
            orderTypeCode = "2";
            tvCreateDirection.setTextColor(getResources().getColor(R.color.color_00be7c));
            tvCreateDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_unselect), null, null, null);
            typeTwoStopProfitPrice = NumberUtils.stripTrailingZeros(leverageOrder.getStopProfitPrice());
            typeTwoStopLossPrice = NumberUtils.stripTrailingZeros(leverageOrder.getStopLossPrice());
            typeTwoStopProfitPoint = leverageOrder.getStopProfitPoint();
            typeTwoStopLossPoint = leverageOrder.getStopLossPoint();
        } else {
            tvCurrentPrice.setText(leverageOrder.getBuy());
            orderTypeCode = "1";
            tvCreateDirection.setTextColor(getResources().getColor(R.color.color_FF4063));
            tvCreateDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_unselect), null, null, null);
            typeOneStopProfitPrice = NumberUtils.stripTrailingZeros(leverageOrder.getStopProfitPrice());
            typeOneStopLossPrice = NumberUtils.stripTrailingZeros(leverageOrder.getStopLossPrice());
            typeOneStopProfitPoint = leverageOrder.getStopProfitPoint();
            typeOneStopLossPoint = leverageOrder.getStopLossPoint();
        }

        // Take-profit starts enabled when any stored take-profit price or point is above zero,
        // which, with only one direction seeded, means the order already has one. The field is
        // filled straight from the order in the current unit; descriptions and range checks come
        // from the refresh at the end.
        if (NumberUtils.parseDoubleSafe(typeTwoStopProfitPrice) > 0 || (NumberUtils.parseDoubleSafe(typeOneStopProfitPrice) > 0) || (typeTwoStopProfitPoint > 0) || (typeOneStopProfitPoint > 0)) {
            switchStopProfit.setChecked(true);
            llStopProfit.setVisibility(View.VISIBLE);
            if (LoginActivity.stopPlType == 1) {
                etStopProfit.setText(NumberUtils.stripTrailingZeros(leverageOrder.getStopProfitPrice()));
            } else {
                etStopProfit.setText(NumberUtils.formatPlain(leverageOrder.getStopProfitPoint()));
            }
            EventTracker.track(getActivity(), "lv_hold_tp_open_show");
        } else {
            EventTracker.track(getActivity(), "lv_hold_tp_close_show");
        }

        if (NumberUtils.parseDoubleSafe(typeTwoStopLossPrice) > 0 || (NumberUtils.parseDoubleSafe(typeOneStopLossPrice) > 0) || (typeTwoStopLossPoint > 0) || (typeOneStopLossPoint > 0)) {
            switchStopLoss.setChecked(true);
            llStopLoss.setVisibility(View.VISIBLE);
            if (LoginActivity.stopPlType == 1) {
                etStopLoss.setText(NumberUtils.stripTrailingZeros(leverageOrder.getStopLossPrice()));
            } else {
                etStopLoss.setText(NumberUtils.formatPlain(leverageOrder.getStopLossPoint()));
            }
            EventTracker.track(getActivity(), "lv_hold_sl_open_show");
        } else {
            EventTracker.track(getActivity(), "lv_hold_sl_close_show");
        }

        // Computes both ranges and both descriptions without touching the fields, because they
        // were just filled above.
        refreshStopValues(false, true, true);
        keyboardOffset = (int) getResources().getDimensionPixelOffset(R.dimen.margin_180dp);
    }

    /**
     * Success posts LeverageHoldEvent(true, null) on EventBus and removes the sheet. Error code
     * "30022" shows the s2_493 message and also closes the sheet; any other error shows the server
     * text and leaves the sheet open so the values can be changed and confirmed again.
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    private void handleCloseResult(HttpResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new LeverageHoldEvent(true, null));
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            if ("30022".equals(response.getErrorCode())) {
                showToast(getString(R.string.s2_493));
                requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Moves each keypad by setting its translationY to a screen-space Y: the take-profit keypad to
     * the screen top of its title, the stop-loss keypad to the top of viewStopLoss less
     * keyboardOffset. It runs on every scroll change, so the keypads follow the fields as the
     * sheet scrolls.
     */
    private void syncKeyboardPositions() {
        // 同步止盈键盘位置
        int[] location = new int[2];
        tvStopProfitTitle.getLocationOnScreen(location);
        int x = location[1];
        llStopProfitKeyboard.setTranslationY(x);

        // 同步止损键盘位置
        int[] locationOrder = new int[2];
        viewStopLoss.getLocationOnScreen(locationOrder);
        int y = locationOrder[1];
        llStopLossKeyboard.setTranslationY(y - keyboardOffset);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_leverage_set_stop_profit_or_loss, container, false);
        // Registration is skipped when already registered, because EventBus throws when the same
        // subscriber registers twice; the onEvent method below receives the quote events.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//注册EventBus
        // The order is read from the arguments under "leverageOrder", as supplied through
        // newInstance; without it the sheet removes itself and returns the bare layout with no
        // views bound and no listeners set.
        leverageOrder = (LeverageTradeOrder) getArguments().get("leverageOrder");
        if (leverageOrder == null) {
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return view;
        }
        // decimalPlaces must be known before bindViews, whose refreshStopValues call rounds
        // derived prices with it; setupListeners comes last so the values set by bindViews fire no
        // listener.
        decimalPlaces = NumberUtils.getDecimalPlaces(leverageOrder.getBuy());
        EventTracker.track(getActivity(), "lv_hold_tpsl_float_show");
        bindViews(view);
        bindViewModel();
        setupListeners();
        return view;
    }

    /**
     * Single handler for the close controls, field taps, step buttons and keypad close icons,
     * dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int id = v.getId();
        // Cancel, the left area and the close icon all remove the sheet without sending anything;
        // only the close icon logs its own event.
        if (id == R.id.tv_cancel || id == R.id.ll_left || id == R.id.iv_close) {
            if (id == R.id.iv_close) {
                EventTracker.track(getActivity(), "lv_hold_tpsl_float_x");
            }
            getActivity().getSupportFragmentManager().beginTransaction().remove(OrderDetailFragment.this).commitAllowingStateLoss();
        } else if (id == R.id.et_stop_profit) {
            EventTracker.track(getActivity(), "lv_hold_tp_open_enter");
            if (llStopProfitKeyboard.getVisibility() == View.VISIBLE) {
                llStopProfitKeyboard.setVisibility(View.GONE);
            } else {
                llStopProfitKeyboard.setVisibility(View.VISIBLE);
                llStopLossKeyboard.setVisibility(View.GONE);
            }
        } else if (id == R.id.et_stop_loss) {
            EventTracker.track(getActivity(), "lv_hold_sl_open_enter");
            if (llStopLossKeyboard.getVisibility() == View.VISIBLE) {
                llStopLossKeyboard.setVisibility(View.GONE);
            } else {
                llStopProfitKeyboard.setVisibility(View.GONE);
                llStopLossKeyboard.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_stop_profit_add) {
            if (leverageOrder != null) {
                EventTracker.track(getActivity(), "lv_hold_tp_open_icon");
                if (LoginActivity.stopPlType == 1) {
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.addStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) > typeTwoTpMaxValue && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopProfitPrice = value;
                    } else {
                        String value = NumberUtils.addStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) > typeOneTpMaxValue && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopProfitPrice = value;
                    }
                } else if (LoginActivity.stopPlType == 2) { //点位
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.addStrings(etStopProfit.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) > NumberUtils.parseDoubleSafe(typeTwoTpMax) && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(value);
                    } else {
                        String value = NumberUtils.addStrings(etStopProfit.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) > NumberUtils.parseDoubleSafe(typeOneTpMax) && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(value);
                    }
                }
                // clampStopProfitInput tests the field text from before the step; if that text is
                // out of range it replaces the stored value with the nearest bound, so the rewrite
                // below writes the bound instead of the stepped value.
                if (tvStopProfitError.getVisibility() == View.VISIBLE) {
                    clampStopProfitInput(etStopProfit.getText().toString());
                }
                etStopProfit.setSelection(etStopProfit.getText().length());
                // With isNeedEdit true the stored value is written back into the field, which runs
                // the text watcher again, and the description is rebuilt from it.
                refreshStopValues(true, true, false);
            }
        } else if (id == R.id.iv_stop_profit_reduce) {
            if (leverageOrder != null) {
                EventTracker.track(getActivity(), "lv_hold_tp_open_icon");
                if (LoginActivity.stopPlType == 1) {
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.subtractStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) < typeTwoTpMinValue && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopProfitPrice = value;
                    } else {
                        String value = NumberUtils.subtractStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) < typeOneTpMinValue && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopProfitPrice = value;
                    }
                } else if (LoginActivity.stopPlType == 2) { //点位
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.subtractStrings(etStopProfit.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) < NumberUtils.parseDoubleSafe(typeTwoTpMin) && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(value);
                    } else {
                        String value = NumberUtils.subtractStrings(etStopProfit.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) < NumberUtils.parseDoubleSafe(typeOneTpMin) && tvStopProfitError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(value);
                    }
                }
                if (tvStopProfitError.getVisibility() == View.VISIBLE) {
                    clampStopProfitInput(etStopProfit.getText().toString());
                }
                etStopProfit.setSelection(etStopProfit.getText().length());
                refreshStopValues(true, true, false);
            }
        } else if (id == R.id.iv_stop_loss_add) {
            if (leverageOrder != null) {
                EventTracker.track(getActivity(), "lv_hold_sl_open_icon");
                if (LoginActivity.stopPlType == 1) {
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.addStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) > typeTwoSlMaxValue && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopLossPrice = value;
                    } else {
                        String value = NumberUtils.addStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) > typeOneSlMaxValue && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopLossPrice = value;
                    }
                } else if (LoginActivity.stopPlType == 2) { //点位
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.addStrings(etStopLoss.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) > NumberUtils.parseDoubleSafe(typeTwoSlMax) && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(value);
                    } else {
                        String value = NumberUtils.addStrings(etStopLoss.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) > NumberUtils.parseDoubleSafe(typeOneSlMax) && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopLossPoint = NumberUtils.parseDoubleSafe(value);
                    }
                }
                if (tvStopLossError.getVisibility() == View.VISIBLE) {
                    clampStopLossInput(etStopLoss.getText().toString());
                }
                refreshStopValues(true, false, true);
                etStopLoss.setSelection(etStopLoss.getText().length());
            }
        } else if (id == R.id.iv_stop_loss_reduce) {
            if (leverageOrder != null) {
                EventTracker.track(getActivity(), "lv_hold_sl_open_icon");
                if (LoginActivity.stopPlType == 1) {
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.subtractStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) < typeTwoSlMinValue && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopLossPrice = value;
                    } else {
                        String value = NumberUtils.subtractStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice());
                        if (NumberUtils.parseDoubleSafe(value) < typeOneSlMinValue && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopLossPrice = value;
                    }
                } else if (LoginActivity.stopPlType == 2) { //点位
                    if ("2".equals(orderTypeCode)) {
                        String value = NumberUtils.subtractStrings(etStopLoss.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) < NumberUtils.parseDoubleSafe(typeTwoSlMin) && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(value);
                    } else {
                        String value = NumberUtils.subtractStrings(etStopLoss.getText().toString(), "1");
                        if (NumberUtils.parseDoubleSafe(value) < NumberUtils.parseDoubleSafe(typeOneSlMin) && tvStopLossError.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        typeOneStopLossPoint = NumberUtils.parseDoubleSafe(value);
                    }
                }
                if (tvStopLossError.getVisibility() == View.VISIBLE) {
                    clampStopLossInput(etStopLoss.getText().toString());
                }
                refreshStopValues(true, false, true);
                etStopLoss.setSelection(etStopLoss.getText().length());
            }
        } else if (id == R.id.iv_stop_profit_keyboard_close) {
            llStopProfitKeyboard.setVisibility(View.GONE);
        } else if (id == R.id.iv_stop_loss_keyboard_close) {
            llStopLossKeyboard.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus subscriber for socket messages; EventBus calls it on the posting thread, so the
     * view work is posted to the UI thread. isAdded is checked before posting and again inside the
     * runnable because the fragment can be removed in between.
     */
    public void onEvent(final NettyEvent nettyEvent) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (nettyEvent == null) {
                        return;
                    }
                    NettyResponse<Optional> nettyResponse = nettyEvent.getResponse();
                    if (nettyResponse == null) {
                        return;
                    }
                    // Connection, timeout and heartbeat messages carry no quote and are ignored;
                    // only "qp" messages whose product code equals the order's code are used.
                    if ("connect".equals(nettyResponse.getType())) {
                        return;
                    } else if ("TYPE_NORES_EXTRATIME".equals(nettyResponse.getType())) {
                        return;
                    } else if ("RECIVE_HEART".equals(nettyResponse.getType())) {
                        return;
                    } else if ("qp".equals(nettyResponse.getType())) {
                        Optional optional = nettyResponse.getData();
                        if (optional == null) {
                            return;
                        }
                        // The order's buy and sell are overwritten with the quote's getBuyone and
                        // getSellone values, which every later range calculation reads.
                        if (isAdded() && leverageOrder != null && leverageOrder.getCode() != null && leverageOrder.getCode().equals(optional.getProductCode())) {
                            leverageOrder.setSell(optional.getSellone());
                            leverageOrder.setBuy(optional.getBuyone());

                            // For a "2" order the reference is the sell price: mp = (sell −
                            // createPrice) ÷ createPrice at 4 places × 100 with a "%" sign, so
                            // sell 101.5 on entry 100 gives 1.5%. changePoint is the same
                            // difference divided by calculatePoint × pointStep, rounded half up to
                            // one decimal.
                            if ("2".equals(leverageOrder.getType())) {
                                tvCurrentPrice.setText(leverageOrder.getSell());
                                String mp = NumberUtils.stripTrailingZeros(NumberUtils.multiplyStrings(NumberUtils.divideWithScale(NumberUtils.subtractStrings(leverageOrder.getSell(), leverageOrder.getCreatePrice()), leverageOrder.getCreatePrice(), 4), "100")) + "%";
                                leverageOrder.setMp(mp);
                                String changePoint = NumberUtils.divideDefault(NumberUtils.subtractStrings(leverageOrder.getSell(), leverageOrder.getCreatePrice()), NumberUtils.multiplyBig(leverageOrder.getCalculatePoint(), leverageOrder.getPointStep()).toEngineeringString());
                                leverageOrder.setChangePoint(NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(changePoint, 1)));
                            } else {
                                // For other orders the buy price is used and the difference is
                                // reversed to createPrice − buy, so a falling price gives a
                                // positive ratio.
                                tvCurrentPrice.setText(leverageOrder.getBuy());
                                String mp = NumberUtils.stripTrailingZeros(NumberUtils.multiplyStrings(NumberUtils.divideWithScale(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), leverageOrder.getBuy()), leverageOrder.getCreatePrice(), 4), "100")) + "%";
                                leverageOrder.setMp(mp);
                                String changePoint = NumberUtils.divideDefault(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), leverageOrder.getBuy()), NumberUtils.multiplyBig(leverageOrder.getCalculatePoint(), leverageOrder.getPointStep()).toEngineeringString());
                                leverageOrder.setChangePoint(NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(changePoint, 1)));
                            }
                            tvCurrentMp.setText("(" + leverageOrder.getMp() + ")");
                            if (leverageOrder.getMp().contains("-")) {
                                tvCurrentMp.setTextColor(getResources().getColor(R.color.color_FF4063));
                            } else {
                                tvCurrentMp.setTextColor(getResources().getColor(R.color.color_00be7c));
                            }
                            // Ranges depend on the live price and on changePoint, so both sides
                            // are revalidated while the fields are left as typed.
                            refreshStopValues(false, true, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps the system keyboard from opening when the field gains focus; the caret still works.
     */
    private void disableSoftKeyboard(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Divides num1 by num2 at five decimal places and reports whether the result has no fractional
     * part; a zero divisor returns false instead of dividing. 1.5 and 0.5 give 3 and true, 1 and
     * 0.3 give 3.33333 and false.
     */
    public boolean isWholeNumber(double num1, double num2) {
        if (num2 == 0) return false;
        double points = NumberUtils.divideScale(num1, num2, 5);
        return points == (int) points;
    }

    /**
     * The bundle needs a LeverageTradeOrder under "leverageOrder"; onCreateView casts that entry
     * and closes the sheet when it is absent.
     */
    public static OrderDetailFragment newInstance(Bundle bundle) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns off the caret insertion handle and the selection handles by setting the framework
     * Editor flags mInsertionControllerEnabled and mSelectionControllerEnabled to false through
     * reflection. The lookup relies on framework internals, so any failure is printed and ignored
     * and the handles stay as they were.
     */
    private void disableSelectionHandles(EditText editText) {
        try {
            // Hide insertion handle and line
            java.lang.reflect.Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");

            java.lang.reflect.Field insertionControllerField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertionControllerField.setAccessible(true);
            insertionControllerField.set(editor, false);

            java.lang.reflect.Field selectionControllerField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectionControllerField.setAccessible(true);
            selectionControllerField.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces the stop-loss into its allowed range without a message: an out-of-range value is
     * replaced in the stored field by the nearest bound and written back, and the return value
     * tells whether that happened. The error label is hidden and the description shown in every
     * case, even when nothing changed; writing the field re-enters the text watcher.
     */
    public boolean clampStopLossInput(String now) {
        boolean isRefresh = false;
        if (LoginActivity.stopPlType == 1) {
            if ("2".equals(orderTypeCode)) {
                // Price mode compares with the price bounds, point mode with the point strings; a
                // "2" stop-loss typed as 90 against a minimum price of 95 is stored and shown as
                // 95.
                if (NumberUtils.parseDoubleSafe(now) < typeTwoSlMinValue) {
                    isRefresh = true;
                    typeTwoStopLossPrice = NumberUtils.formatPlain(typeTwoSlMinValue);
                } else if (NumberUtils.parseDoubleSafe(now) > typeTwoSlMaxValue) {
                    isRefresh = true;
                    typeTwoStopLossPrice = NumberUtils.formatPlain(typeTwoSlMaxValue);
                }
                if (isRefresh) {
                    etStopLoss.setText(NumberUtils.stripTrailingZeros(typeTwoStopLossPrice));
                }
            } else {
                if (NumberUtils.parseDoubleSafe(now) < typeOneSlMinValue) {
                    isRefresh = true;
                    typeOneStopLossPrice = NumberUtils.formatPlain(typeOneSlMinValue);
                } else if (NumberUtils.parseDoubleSafe(now) > typeOneSlMaxValue) {
                    isRefresh = true;
                    typeOneStopLossPrice = NumberUtils.formatPlain(typeOneSlMaxValue);
                }
                if (isRefresh) {
                    etStopLoss.setText(NumberUtils.stripTrailingZeros(typeOneStopLossPrice));
                }
            }
        } else {
            if ("2".equals(orderTypeCode)) {
                if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeTwoSlMin)) {
                    isRefresh = true;
                    typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(typeTwoSlMin);
                } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoSlMax)) {
                    isRefresh = true;
                    typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(typeTwoSlMax);
                } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoSlCeiling)) {
                    isRefresh = true;
                    typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(typeTwoSlCeiling);
                }
                if (isRefresh) {
                    etStopLoss.setText(NumberUtils.formatPlain(typeTwoStopLossPoint));
                }
            } else {
                if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeOneSlMin)) {
                    isRefresh = true;
                    typeOneStopLossPoint = NumberUtils.parseDoubleSafe(typeOneSlMin);
                } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneSlMax)) {
                    isRefresh = true;
                    typeOneStopLossPoint = NumberUtils.parseDoubleSafe(typeOneSlMax);
                }
                if (isRefresh) {
                    etStopLoss.setText(NumberUtils.formatPlain(typeOneStopLossPoint));
                }
            }
        }
        // The caret moves to the end only when the text was replaced.
        if (isRefresh) {
            etStopLoss.setSelection(etStopLoss.getText().toString().length());
        }
        tvStopLossError.setVisibility(View.GONE);
        tvStopLossDesc.setVisibility(View.VISIBLE);
        return isRefresh;
    }

    /**
     * Take-profit counterpart of clampStopLossInput with the same rules and return value; for "1"
     * orders in point mode the zero-price ceiling typeOneTpCeiling is applied after the range
     * bounds.
     */
    public boolean clampStopProfitInput(String now) {
        boolean isRefresh = false;
        if (LoginActivity.stopPlType == 1) {
            if ("2".equals(orderTypeCode)) {
                if (NumberUtils.parseDoubleSafe(now) < typeTwoTpMinValue) {
                    isRefresh = true;
                    typeTwoStopProfitPrice = NumberUtils.formatPlain(typeTwoTpMinValue);
                } else if (NumberUtils.parseDoubleSafe(now) > typeTwoTpMaxValue) {
                    isRefresh = true;
                    typeTwoStopProfitPrice = NumberUtils.formatPlain(typeTwoTpMaxValue);
                }
                if (isRefresh) {
                    etStopProfit.setText(NumberUtils.stripTrailingZeros(typeTwoStopProfitPrice));
                }
            } else {
                if (NumberUtils.parseDoubleSafe(now) < typeOneTpMinValue) {
                    isRefresh = true;
                    typeOneStopProfitPrice = NumberUtils.formatPlain(typeOneTpMinValue);
                } else if (NumberUtils.parseDoubleSafe(now) > typeOneTpMaxValue) {
                    isRefresh = true;
                    typeOneStopProfitPrice = NumberUtils.formatPlain(typeOneTpMaxValue);
                }
                if (isRefresh) {
                    etStopProfit.setText(NumberUtils.stripTrailingZeros(typeOneStopProfitPrice));
                }
            }
        } else {
            if ("2".equals(orderTypeCode)) {
                if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeTwoTpMin)) {
                    isRefresh = true;
                    typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(typeTwoTpMin);
                } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoTpMax)) {
                    isRefresh = true;
                    typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(typeTwoTpMax);
                }
                if (isRefresh) {
                    etStopProfit.setText(NumberUtils.formatPlain(typeTwoStopProfitPoint));
                }
            } else {
                if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeOneTpMin)) {
                    isRefresh = true;
                    typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(typeOneTpMin);
                } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneTpMax)) {
                    isRefresh = true;
                    typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(typeOneTpMax);
                } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneTpCeiling)) {
                    isRefresh = true;
                    typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(typeOneTpCeiling);
                }
                if (isRefresh) {
                    etStopProfit.setText(NumberUtils.formatPlain(typeOneStopProfitPoint));
                }
            }
        }
        if (isRefresh) {
            etStopProfit.setSelection(etStopProfit.getText().toString().length());
        }
        tvStopProfitError.setVisibility(View.GONE);
        tvStopProfitDesc.setVisibility(View.VISIBLE);
        return isRefresh;
    }

    /**
     * Blocks every way of selecting, copying or pasting text in the field, leaving taps and keypad
     * input; a null field is ignored, and any exception while installing the listeners is printed
     * and skipped.
     */
    public void disableLongClick(EditText editText) {
        if (editText == null) return;

        try {
            // 禁用长按事件
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true; // 返回true表示消费事件，阻止默认行为
                }
            });

            // 禁用系统自动弹出的文本操作弹窗
            editText.setLongClickable(false);

            // 禁用选中文本，防止粘贴、复制功能触发弹窗
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 在触摸时禁用选择手柄，防止弹窗
                        disableSelectionHandles(editText);
                    }
                    // Returning false lets the EditText handle the touch as usual, so taps still
                    // focus the field and place the caret; the handles are switched off on each
                    // ACTION_DOWN before that handling.
                    return false;
                }
            });

            // 自定义禁用文本选择弹窗
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false; // 不创建操作菜单
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false; // 不准备操作菜单
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false; // 不处理操作菜单项点击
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
     * Recomputes all bounds for the active direction, then, for each side whose switch is on and
     * whose flag is set, fills a default when the stored value is zero, writes the stored value
     * into the field when isNeedEdit is true, rebuilds the description and reruns the range
     * checks. The step buttons and refreshAllStopValues pass isNeedEdit true; the watchers and
     * quote events pass false so typed text is left alone.
     */
    public void refreshStopValues(boolean isNeedEdit, boolean isSetStopProfit, boolean isSetStopLoss) {
        // 先计算止盈止损的可设范围，再刷新已开启项的说明与错误提示
        if ("2".equals(orderTypeCode)) {
            // Point bounds for a "2" take-profit start at defaultStopPlPoint and 10000 times it,
            // and a positive changePoint raises the minimum by that much: default 10 with
            // changePoint 3.5 gives a minimum of 13.5 and a maximum of 100000.
            typeTwoTpMin = NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint());
            typeTwoTpMax = NumberUtils.stripTrailingZeros(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"));
            String tpMin = NumberUtils.stripTrailingZeros(NumberUtils.addStrings(typeTwoTpMin, leverageOrder.getChangePoint()));
            if (NumberUtils.parseDoubleSafe(typeTwoTpMin) < NumberUtils.parseDoubleSafe(tpMin)) {
                typeTwoTpMin = tpMin;
            }
            // Price bounds: the minimum is sell + default × pointPrice but never below createPrice
            // + default × pointPrice, the maximum createPrice + default × 10000 × pointPrice. Sell
            // 101.5, entry 100, default 10 and pointPrice 0.1 give a minimum of 102.5 and a
            // maximum of 10100.
            typeTwoTpMinValue = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getSell(), NumberUtils.multiplyStrings(NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint()), leverageOrder.getPointPrice())));
            typeTwoTpMaxValue = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"), leverageOrder.getPointPrice())));
            String tmpValue = NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
            if (typeTwoTpMinValue < NumberUtils.parseDoubleSafe(tmpValue)) {
                typeTwoTpMinValue = NumberUtils.parseDoubleSafe(tmpValue);
            }
            // The test limit in points is buyMoney divided by the per-point money contractValue ÷
            // currencyRate, rounded down: buyMoney 500, contractValue 20 and rate 2 give 500 ÷ 10
            // = 50. When getIsTest() is 9 and the price maximum lies beyond createPrice + limit ×
            // pointPrice, the price maximum and the point maximum both shrink to that limit.
            typeTwoTpLimit = NumberUtils.roundDown(NumberUtils.divideWithScale(leverageOrder.getBuyMoney(), NumberUtils.divideWithScale(contractValue, currencyRate, 15), 1), 0);
            if (leverageOrder.getIsTest() == 9 && typeTwoTpMaxValue > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoTpLimit, leverageOrder.getPointPrice())))) {
                typeTwoTpMaxValue = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoTpLimit, leverageOrder.getPointPrice())));
                typeTwoTpMax = NumberUtils.stripTrailingZeros(typeTwoTpLimit);
            }

            // Stop-loss points for a "2" order: the minimum grows when changePoint is negative,
            // since default − changePoint then exceeds the default; default 10 and changePoint −4
            // give 14.
            typeTwoSlMin = NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint());
            typeTwoSlMax = NumberUtils.stripTrailingZeros(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"));
            String slMin = NumberUtils.subtractStrings(leverageOrder.getDefaultStopPlPoint(), NumberUtils.stripTrailingZeros(leverageOrder.getChangePoint()));
            if (NumberUtils.parseDoubleSafe(typeTwoSlMin) < NumberUtils.parseDoubleSafe(slMin)) {
                typeTwoSlMin = NumberUtils.stripTrailingZeros(slMin);
            }
            // typeTwoSlCeiling is createPrice ÷ pointPrice rounded down, the largest count that
            // keeps createPrice − count × pointPrice at or above zero, and the point maximum is
            // capped by it: entry 1.2345 with pointPrice 0.0001 allows 12345 points.
            typeTwoSlCeiling = NumberUtils.roundDown(NumberUtils.divideWithScale(leverageOrder.getCreatePrice(), leverageOrder.getPointPrice(), 1), 0);
            if (NumberUtils.parseDoubleSafe(typeTwoSlMax) > NumberUtils.parseDoubleSafe(typeTwoSlCeiling)) {
                typeTwoSlMax = NumberUtils.stripTrailingZeros(typeTwoSlCeiling);
            }
            // Price bounds run below the sell price: the minimum is sell − default × 10000 ×
            // pointPrice floored at 0, the maximum sell − default × pointPrice but no higher than
            // createPrice − default × pointPrice.
            typeTwoSlMinValue = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getSell(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"), leverageOrder.getPointPrice())));
            if (typeTwoSlMinValue < 0) {
                typeTwoSlMinValue = 0;
            }
            typeTwoSlMaxValue = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getSell(), NumberUtils.multiplyStrings(NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint()), leverageOrder.getPointPrice())));
            String tmpValue2 = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
            if (typeTwoSlMaxValue > NumberUtils.parseDoubleSafe(tmpValue2)) {
                typeTwoSlMaxValue = NumberUtils.parseDoubleSafe(tmpValue2);
            }
            // When getIsTest() is 9 the stop-loss may not go below createPrice − limit ×
            // pointPrice, so the price minimum is raised to that floor and the point maximum set
            // to the limit.
            typeTwoSlLimit = NumberUtils.roundDown(NumberUtils.divideWithScale(leverageOrder.getBuyMoney(), NumberUtils.divideWithScale(contractValue, currencyRate, 15), 1), 0);
            if (leverageOrder.getIsTest() == 9 && typeTwoSlMinValue < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoSlLimit, leverageOrder.getPointPrice())))) {
                typeTwoSlMinValue = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoSlLimit, leverageOrder.getPointPrice())));
                typeTwoSlMax = NumberUtils.stripTrailingZeros(typeTwoSlLimit);
            }
        } else {
            // The "1" branch mirrors the "2" branch with the buy price as reference: take-profit
            // bounds run below entry and get the zero-price ceiling, stop-loss bounds run above
            // it.
            typeOneTpMin = NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint());
            typeOneTpMax = NumberUtils.stripTrailingZeros(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"));
            String tpMin = NumberUtils.addStrings(typeOneTpMin, leverageOrder.getChangePoint());
            if (NumberUtils.parseDoubleSafe(typeOneTpMin) < NumberUtils.parseDoubleSafe(tpMin)) {
                typeOneTpMin = NumberUtils.stripTrailingZeros(tpMin);
            }
            typeOneTpCeiling = NumberUtils.roundDown(NumberUtils.divideWithScale(leverageOrder.getCreatePrice(), leverageOrder.getPointPrice(), 1), 0);
            if (NumberUtils.parseDoubleSafe(typeOneTpMax) > NumberUtils.parseDoubleSafe(typeOneTpCeiling)) {
                typeOneTpMax = NumberUtils.stripTrailingZeros(typeOneTpCeiling);
            }
            // Take-profit prices for "1": minimum buy − default × 10000 × pointPrice floored at 0,
            // maximum buy − default × pointPrice capped at createPrice − default × pointPrice;
            // when getIsTest() is 9 the minimum is raised to createPrice − limit × pointPrice and
            // the point maximum set to the limit.
            typeOneTpMinValue = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getBuy(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"), leverageOrder.getPointPrice())));
            if (typeOneTpMinValue < 0) {
                typeOneTpMinValue = 0;
            }
            typeOneTpMaxValue = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getBuy(), NumberUtils.multiplyStrings(NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint()), leverageOrder.getPointPrice())));
            String tmpValue = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
            if (typeOneTpMaxValue > NumberUtils.parseDoubleSafe(tmpValue)) {
                typeOneTpMaxValue = NumberUtils.parseDoubleSafe(tmpValue);
            }
            typeOneTpLimit = NumberUtils.roundDown(NumberUtils.divideWithScale(leverageOrder.getBuyMoney(), NumberUtils.divideWithScale(contractValue, currencyRate, 15), 1), 0);
            if (leverageOrder.getIsTest() == 9 && typeOneTpMinValue < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneTpLimit, leverageOrder.getPointPrice())))) {
                typeOneTpMinValue = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneTpLimit, leverageOrder.getPointPrice())));
                typeOneTpMax = NumberUtils.stripTrailingZeros(typeOneTpLimit);
            }

            typeOneSlMin = NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint());
            typeOneSlMax = NumberUtils.stripTrailingZeros(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"));
            String slMin = NumberUtils.subtractStrings(typeOneSlMin, leverageOrder.getChangePoint());
            if (NumberUtils.parseDoubleSafe(typeOneSlMin) < NumberUtils.parseDoubleSafe(slMin)) {
                typeOneSlMin = NumberUtils.stripTrailingZeros(slMin);
            }
            // Stop-loss prices for "1": minimum buy + default × pointPrice raised to at least
            // createPrice + default × pointPrice, maximum createPrice + default × 10000 ×
            // pointPrice; when getIsTest() is 9 the price maximum and point maximum are lowered to
            // the limit from the same buyMoney formula.
            typeOneSlMinValue = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getBuy(), NumberUtils.multiplyStrings(NumberUtils.stripTrailingZeros(leverageOrder.getDefaultStopPlPoint()), leverageOrder.getPointPrice())));
            typeOneSlMaxValue = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), "10000"), leverageOrder.getPointPrice())));
            String tmpValue2 = NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
            if (typeOneSlMinValue < NumberUtils.parseDoubleSafe(tmpValue2)) {
                typeOneSlMinValue = NumberUtils.parseDoubleSafe(tmpValue2);
            }
            typeOneSlLimit = NumberUtils.roundDown(NumberUtils.divideWithScale(leverageOrder.getBuyMoney(), NumberUtils.divideWithScale(contractValue, currencyRate, 15), 1), 0);
            if (leverageOrder.getIsTest() == 9 && typeOneSlMaxValue > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneTpLimit, leverageOrder.getPointPrice())))) {
                typeOneSlMaxValue = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneTpLimit, leverageOrder.getPointPrice())));
                typeOneSlMax = NumberUtils.stripTrailingZeros(typeOneTpLimit);
            }
        }
        // Take-profit part, run only when its switch is on and the caller asked for it; the
        // default fill and description match the switch listener, with Math.abs keeping the point
        // count positive on either side of entry.
        if (switchStopProfit.isChecked() && isSetStopProfit) {
            String amountDesc = "";
            boolean showError = false;
            if (LoginActivity.stopPlType == 1) {
                if ("2".equals(orderTypeCode)) {
                    if (NumberUtils.parseDoubleSafe(typeTwoStopProfitPrice) == 0) {
                        typeTwoStopProfitPrice = NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                    }
                    // The stored price replaces the field and the caret goes to the end; this
                    // write runs the text watcher before the description below is built from the
                    // new text.
                    if (isNeedEdit) {
                        etStopProfit.setText(NumberUtils.stripTrailingZeros(typeTwoStopProfitPrice));
                        etStopProfit.setSelection(etStopProfit.getText().toString().length());
                    }
                    double point = Math.abs(NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(etStopProfit.getText().toString()), NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0));
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    amountDesc = getString(R.string.s2_487, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopProfitDesc.setText(amountDesc);
                } else {
                    if (NumberUtils.parseDoubleSafe(typeOneStopProfitPrice) == 0) {
                        typeOneStopProfitPrice = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        etStopProfit.setText(NumberUtils.stripTrailingZeros(typeOneStopProfitPrice));
                        etStopProfit.setSelection(etStopProfit.getText().toString().length());
                    }
                    double point = Math.abs(NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice()), NumberUtils.parseDoubleSafe(etStopProfit.getText().toString())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0));
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    amountDesc = getString(R.string.s2_487, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopProfitDesc.setText(amountDesc);
                }
            } else if (LoginActivity.stopPlType == 2) {
                if ("2".equals(orderTypeCode)) {
                    if (typeTwoStopProfitPoint == 0) {
                        typeTwoStopProfitPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        etStopProfit.setText(NumberUtils.formatPlain(typeTwoStopProfitPoint));
                        etStopProfit.setSelection(etStopProfit.getText().toString().length());
                    }
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopProfit.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    String num = NumberUtils.roundHalfUp(NumberUtils.addStrings(NumberUtils.multiplyStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice()), leverageOrder.getCreatePrice()), decimalPlaces);
                    amountDesc = getString(R.string.s2_489, num, currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopProfitDesc.setText(amountDesc);
                } else {
                    if (typeOneStopProfitPoint == 0) {
                        typeOneStopProfitPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        etStopProfit.setText(NumberUtils.formatPlain(typeOneStopProfitPoint));
                        etStopProfit.setSelection(etStopProfit.getText().toString().length());
                    }
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopProfit.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    String num = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(etStopProfit.getText().toString(), leverageOrder.getPointPrice())), decimalPlaces);
                    amountDesc = getString(R.string.s2_489, num, currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopProfitDesc.setText(amountDesc);
                }
            }
            // The checks mirror the watchers, with the bounds in the range message passed through
            // stripTrailingZeros; because the error label is both set and cleared here, an error a
            // watcher showed disappears once a refresh finds the value in range.
            String now = etStopProfit.getText().toString();
            if (now.endsWith("."))
                now = now.replace(".", "");
            String remindStr = "";
            if (LoginActivity.stopPlType == 1) {
                if ("2".equals(orderTypeCode)) {
                    if (StringUtils.isEmpty(now)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoTpMin), NumberUtils.stripTrailingZeros(typeTwoTpMax));
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < 0) {
                        remindStr = getString(R.string.s2_484);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < typeTwoTpMinValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoTpMin), NumberUtils.stripTrailingZeros(typeTwoTpMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoTpLimit, leverageOrder.getPointPrice())))) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > typeTwoTpMaxValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoTpMin), NumberUtils.stripTrailingZeros(typeTwoTpMax));
                        showError = true;
                    }
                } else {
                    if (StringUtils.isEmpty(now)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneTpMin), NumberUtils.stripTrailingZeros(typeOneTpMax));
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < 0) {
                        remindStr = getString(R.string.s2_484);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > typeOneTpMaxValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneTpMin), NumberUtils.stripTrailingZeros(typeOneTpMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneTpLimit, leverageOrder.getPointPrice())))) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < typeOneTpMinValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneTpMin), NumberUtils.stripTrailingZeros(typeOneTpMax));
                        showError = true;
                    }
                }
            } else {
                if ("2".equals(orderTypeCode)) {
                    if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeTwoTpMin)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoTpMin), NumberUtils.stripTrailingZeros(typeTwoTpMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoTpLimit)) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoTpMax)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoTpMin), NumberUtils.stripTrailingZeros(typeTwoTpMax));
                        showError = true;
                    }
                } else {
                    if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneTpCeiling)) {
                        remindStr = getString(R.string.s2_484);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeOneTpMin)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneTpMin), NumberUtils.stripTrailingZeros(typeOneTpMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneTpLimit)) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneTpMax)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneTpMin), NumberUtils.stripTrailingZeros(typeOneTpMax));
                        showError = true;
                    }
                }
            }
            if (showError) {
                EventTracker.track(getActivity(), "lv_hold_tpsl_error_show");
                tvStopProfitError.setVisibility(View.VISIBLE);
                tvStopProfitError.setText(remindStr);
                tvStopProfitDesc.setVisibility(View.GONE);
            } else {
                tvStopProfitError.setVisibility(View.GONE);
                tvStopProfitDesc.setVisibility(View.VISIBLE);
            }
        }
        // Stop-loss part, following the same pattern as the take-profit part.
        if (switchStopLoss.isChecked() && isSetStopLoss) {
            String amountDesc = "";
            boolean showError = false;
            if (LoginActivity.stopPlType == 1) {
                if ("2".equals(orderTypeCode)) {
                    if (NumberUtils.parseDoubleSafe(typeTwoStopLossPrice) == 0) {
                        typeTwoStopLossPrice = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        etStopLoss.setText(NumberUtils.stripTrailingZeros(typeTwoStopLossPrice));
                        etStopLoss.setSelection(etStopLoss.getText().toString().length());
                    }
                    double point = Math.abs(NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice()), NumberUtils.parseDoubleSafe(etStopLoss.getText().toString())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0));
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    amountDesc = getString(R.string.s2_488, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopLossDesc.setText(amountDesc);
                } else {
                    // For "1" orders the zero-price default is filled only when the field is
                    // rewritten; otherwise the description is built from whatever the field holds.
                    if (isNeedEdit) {
                        if (NumberUtils.parseDoubleSafe(typeOneStopLossPrice) == 0) {
                            typeOneStopLossPrice = NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(leverageOrder.getDefaultStopPlPoint(), leverageOrder.getPointPrice()));
                        }
                        etStopLoss.setText(NumberUtils.stripTrailingZeros(typeOneStopLossPrice));
                        etStopLoss.setSelection(etStopLoss.getText().toString().length());
                    }
                    double point = Math.abs(NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(etStopLoss.getText().toString()), NumberUtils.parseDoubleSafe(leverageOrder.getCreatePrice())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice()), 0));
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(point, NumberUtils.parseDoubleSafe(leverageOrder.getContactVolume())), NumberUtils.parseDoubleSafe(leverageOrder.getPointPrice())), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    amountDesc = getString(R.string.s2_488, NumberUtils.formatLocalized(point), currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopLossDesc.setText(amountDesc);
                }
            } else if (LoginActivity.stopPlType == 2) {
                String loss;
                if ("2".equals(orderTypeCode)) {
                    if (typeTwoStopLossPoint == 0) {
                        typeTwoStopLossPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        etStopLoss.setText(NumberUtils.formatPlain(typeTwoStopLossPoint));
                        etStopLoss.setSelection(etStopLoss.getText().toString().length());
                    }
                    // The derived stop-loss price is floored at "0", as in the switch listener.
                    loss = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice())), decimalPlaces);
                    if (NumberUtils.parseDoubleSafe(loss) < 0) {
                        loss = "0";
                    }
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopLoss.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    amountDesc = getString(R.string.s2_490, loss, currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopLossDesc.setText(amountDesc);
                } else {
                    if (typeOneStopLossPoint == 0) {
                        typeOneStopLossPoint = NumberUtils.parseDoubleSafe(leverageOrder.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        etStopLoss.setText(NumberUtils.formatPlain(typeOneStopLossPoint));
                        etStopLoss.setSelection(etStopLoss.getText().toString().length());
                    }
                    loss = NumberUtils.roundHalfUp(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(etStopLoss.getText().toString(), leverageOrder.getPointPrice())), decimalPlaces);
                    if (NumberUtils.parseDoubleSafe(loss) < 0) {
                        loss = "0";
                    }
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etStopLoss.getText().toString()), NumberUtils.parseDoubleSafe(contractValue)), NumberUtils.parseDoubleSafe(currencyRate), 4), 2));
                    amountDesc = getString(R.string.s2_490, loss, currencySymbol + NumberUtils.formatLocalized(amount));
                    tvStopLossDesc.setText(amountDesc);
                }
            }
            // Range checks run in the same order as in the stop-loss watcher.
            String now = etStopLoss.getText().toString();
            if (now.endsWith("."))
                now = now.replace(".", "");
            String remindStr = "";
            if (LoginActivity.stopPlType == 1) {
                if ("2".equals(orderTypeCode)) {
                    if (StringUtils.isEmpty(now)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoSlMin), NumberUtils.stripTrailingZeros(typeTwoSlMax));
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < 0) {
                        remindStr = getString(R.string.s2_484);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > typeTwoSlMaxValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoSlMin), NumberUtils.stripTrailingZeros(typeTwoSlMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeTwoSlLimit, leverageOrder.getPointPrice())))) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < typeTwoSlMinValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoSlMin), NumberUtils.stripTrailingZeros(typeTwoSlMax));
                        showError = true;
                    }
                } else {
                    if (StringUtils.isEmpty(now)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneSlMin), NumberUtils.stripTrailingZeros(typeOneSlMax));
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < 0) {
                        remindStr = getString(R.string.s2_484);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < typeOneSlMinValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneSlMin), NumberUtils.stripTrailingZeros(typeOneSlMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(leverageOrder.getCreatePrice(), NumberUtils.multiplyStrings(typeOneSlLimit, leverageOrder.getPointPrice())))) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > typeOneSlMaxValue) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneSlMin), NumberUtils.stripTrailingZeros(typeOneSlMax));
                        showError = true;
                    }
                }
            } else {
                if ("2".equals(orderTypeCode)) {
                    if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoSlCeiling)) {
                        remindStr = getString(R.string.s2_484);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeTwoSlMin)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoSlMin), NumberUtils.stripTrailingZeros(typeTwoSlMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoSlLimit)) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeTwoSlMax)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeTwoSlMin), NumberUtils.stripTrailingZeros(typeTwoSlMax));
                        showError = true;
                    }
                } else {
                    if (NumberUtils.parseDoubleSafe(now) < NumberUtils.parseDoubleSafe(typeOneSlMin)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneSlMin), NumberUtils.stripTrailingZeros(typeOneSlMax));
                        showError = true;
                    } else if (leverageOrder.getIsTest() == 9 && NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneSlLimit)) {
                        remindStr = getString(R.string.s2_486);
                        showError = true;
                    } else if (NumberUtils.parseDoubleSafe(now) > NumberUtils.parseDoubleSafe(typeOneSlMax)) {
                        remindStr = getString(R.string.s2_485, NumberUtils.stripTrailingZeros(typeOneSlMin), NumberUtils.stripTrailingZeros(typeOneSlMax));
                        showError = true;
                    }
                }
            }
            if (showError) {
                EventTracker.track(getActivity(), "lv_hold_tpsl_error_show");
                tvStopLossError.setVisibility(View.VISIBLE);
                tvStopLossError.setText(remindStr);
                tvStopLossDesc.setVisibility(View.GONE);
            } else {
                tvStopLossError.setVisibility(View.GONE);
                tvStopLossDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Public entry that rewrites both fields from the stored values and revalidates both sides.
     */
    public void refreshAllStopValues() {
        refreshStopValues(true, true, true);
    }
}
