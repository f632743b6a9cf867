package com.brilaria.fastxtrend.module.optiontrade.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContentGroup;
import com.brilaria.fastxtrend.module.optiontrade.entity.SubTitleContent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order panel for leveraged trades. One click handler covers the deposit, close, leverage, volume
 * and take-profit/stop-loss controls and the buy/sell tabs. State is kept separately per trade
 * direction and per stop input mode.
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {

    private OptionTradeMainAct tradeActivity;
    private LeverageYKSelectView2 ykSelectView;
    private ImageView buyArrow, sellArrow, closeIcon, accountTipsIcon;
    private Switch stopProfitSwitch, stopLossSwitch;
    private CustomGiftPackLinearLayout buyGiftPack;
    private CustomGiftPackLinearLayout bottomPanel, middlePanel;
    private View emptyView, buyTab, buyLayout;
    public LeverageTradeProduct product;
    private TextView sellText, buyText;
    public EditText contractQuantityInput;
    public String selectedLeverage = "";
    private EditText stopProfitInput, stopLossInput;
    private AmountKeyboardViewV4 amountKeyboard;
    private TextView priceEditingView, expiryText;
    /**
     * Only "2" selects the buy-up branches below. Any other value, including null, takes the
     * buy-down branches.
     */
    public String tradeDirection;// 2: 买涨, 1:买跌
    private ImageView buyArrow2;
    private List<String> leverageOptions = new ArrayList<>();
	private TextView deliveryText;
    /**
     * Stop values remembered per direction and per input mode. A value of "0" or 0.0 counts as
     * unset, which turns the matching switch off when that direction's tab is selected.
     */
    private String buyProfitPrice = "0";
    private String buyLossPrice = "0";
    private String limitPriceBuy = "0";
    private String priceCache = "0";
    private double buyProfitInput = 0.0;
    private double buyLossInput = 0.0;
    private double clampedBuyPrice = 0.0;
    private double lowPrice = 0.0;
    /**
     * Bounds for the +/- stepping of the stop inputs. Each direction and mode pair reads its own
     * pair of fields, as listed at each step below.
     */
    private double buyTpMin = 0.0;
    private double buyTpMax = 0.0;
    private double buyTpPoints = 0.0;
    private double bidPrice = 0.0;
    private double askPrice = 0.0;
    private double bidSize = 0.0;
    private double askSize = 0.0;
    private double buyMax = 0.0;
    private double buySlMax = 0.0;
    private double buySlMin = 0.0;
    private double buySlPoints = 0.0;
    private double buySlPointsWide = 0.0;
    private double availableBalance2 = 0.0;
    private double frozenBalance = 0.0;
    private double liquidationPrice = 0.0;
    private double closePriceValue = 0.0;


    @Override
    @SuppressLint("StringFormatInvalid")
    public void onClick(View v) {
        // The click is tracked before any guide-step check, so clicks ignored during the guide are
        // still recorded.
        ClickTracker.trackClick(v);
        // Every click hides the leverage list first. The tv_lever case then rebuilds it and shows
        // it again.
        ykSelectView.setVisibility(GONE);
        switch (v.getId()) {
            case R.id.tv_top_deposit:
                // clicks are ignored during guide steps 4 and 14
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                OptionTradeMainEChatAct mainEChatAct = tradeActivity;
                // The deposit goes through an in-activity event only when the recharge entry
                // protocol mentions "rechargeTab". Otherwise the deposit screen is started
                // directly with the same source tag.
                if (mainEChatAct != null && mainEChatAct.lossBackFlowObj != null && mainEChatAct.lossBackFlowObj.getRechargeEntryProtocol28().contains("rechargeTab")) {
                    // The source is assigned before the event is created and handed to EventBus.
                    // Keep that order if whatever handles event 21 reads depositSource.
                    tradeActivity.depositSource = "leverage_open_page_deposit";
                    OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                    EventBus.e().n(optionTradeEvent2);
                } else {
                    CashInNewAct.start(tradeActivity, "leverage_open_page_deposit");
                }
                EventTracker.track(tradeActivity, "lv_open_deposit_click");
                break;
            case R.id.iv_close:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                Fragment  ff = getActivity().getSupportFragmentManager().q0("leverage");
                // The instanceof check skips a null or differently typed result, so the right
                // panel is hidden only on a LeverageTradeFragment.
                if(ff instanceof LeverageTradeFragment){
                    ((LeverageTradeFragment) ff).setRightPanelVisible(false, 0);
                }

                // Runs after the right panel of the leverage fragment has been hidden.
                getActivity().getSupportFragmentManager().r().B(LeverageOrderFragment.this).r();
                EventTracker.track(getActivity(), "lv_open_x");
                break;
            case R.id.iv_top_keyboard_close:
                buyGiftPack.setVisibility(GONE);

                break;
            case R.id.tv_leverage_text:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // The productId is signed together with the request helper's own parameters and
                // appended to the rule URL. The page opens with an empty title.
                Map<String, String> paramsLvRule = new LinkedHashMap<>();
                paramsLvRule.put("productId", product.getProductId());
                Map<String, String> signedParams = ApiRequestHelper.buildSignedParams(tradeActivity, paramsLvRule);
                String bonusBalanceFlowUrl = UrlUtils.appendParams(ApiUrlConfig.leverRuleUrl, signedParams);
                LeverageRuleFragment.toggleRuleFragment(tradeActivity, bonusBalanceFlowUrl, "");
                break;
            case R.id.iv_account_type_tips:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // This case has a product null check; the tv_leverage_text case above reads
                // product without one.
                if (product == null) {
                    return;
                }
                EventTracker.track(tradeActivity, "lv_open_credit_q_click_new");
                String title = getString(R.string.s6_158);
                String url = ApiUrlConfig.bonusBalanceDisvocerUrl;
                Map<String, String> params = new LinkedHashMap<>();
                params.put("contractCode", product.getContract());
                Map<String, String> signedParams2 = ApiRequestHelper.buildSignedParams(tradeActivity, params);
                String bonusBalanceFlowUrl2 = UrlUtils.appendParams(url, signedParams2);
                LeverageRuleFragment.toggleRuleFragment(tradeActivity, bonusBalanceFlowUrl2, title);
                break;
            case R.id.et_contract_quantity:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // Only modes 1 (volume) and 2 (lots) send a tracking event. Any other mode tracks
                // nothing but still toggles the keyboard.
                if (LoginActivity.volumeUnitMode == 1) {
                    EventTracker.track(getContext(), "lv_open_volume_click");
                } else if (LoginActivity.volumeUnitMode == 2) {
                    EventTracker.track(getContext(), "lv_open_lots_click");
                }
                if (buyGiftPack.getVisibility() == VISIBLE) {
                    buyGiftPack.setVisibility(GONE);

                } else {
                    // Opening the quantity keyboard hides the leverage list and both stop
                    // keyboards, so only one input panel is open at a time.
                    buyGiftPack.setVisibility(VISIBLE);
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                    middlePanel.setVisibility(GONE);
                    bottomPanel.setVisibility(GONE);
                    // Moves the cursor to the end so keyboard input appends to the current value.
                    contractQuantityInput.setSelection(contractQuantityInput.getText().toString().length());
                }
                break;
            case R.id.iv_contact_volume_reduce:
                if (product != null) {
                    if (LoginActivity.volumeUnitMode == 1) {
                        EventTracker.track(getContext(), "lv_open_volume_icon");
                    } else if (LoginActivity.volumeUnitMode == 2) {
                        EventTracker.track(getContext(), "lv_open_lots_icon");
                    }
                    // Stays "" if the volume unit mode is neither 1 nor 2.
                    String volume = "";
                    if (LoginActivity.volumeUnitMode == 1) {
                        // Mode 1 steps by the product's fixed volume and mode 2 by its fixed
                        // number. For example, "3" minus a step of "1" gives "2".
                        volume = NumberUtils.subtractStrings(contractQuantityInput.getText().toString(), product.getFixedVolume());
                    } else if (LoginActivity.volumeUnitMode == 2) {
                        volume = NumberUtils.subtractStrings(contractQuantityInput.getText().toString(), product.getFixedNumber());
                    }
                    // The input is rewritten only when validateVolume returns false. Otherwise the
                    // text stays as it was.
                    if (!validateVolume(volume)) {
                        contractQuantityInput.setText(volume);
                    }
                }
                // Stop levels are refreshed even when product is null, and after any change to the
                // quantity.
                refreshStopLevels();
                contractQuantityInput.setSelection(contractQuantityInput.getText().length());

                break;
            case R.id.iv_contact_volume_add:
                if (product != null) {
                    if (LoginActivity.volumeUnitMode == 1) {
                        EventTracker.track(getContext(), "lv_open_volume_icon");
                    } else if (LoginActivity.volumeUnitMode == 2) {
                        EventTracker.track(getContext(), "lv_open_lots_icon");
                    }
                    String volume = "";
                    if (LoginActivity.volumeUnitMode == 1) {
                        volume = NumberUtils.addStrings(contractQuantityInput.getText().toString(), product.getFixedVolume());
                    } else if (LoginActivity.volumeUnitMode == 2) {
                        volume = NumberUtils.addStrings(contractQuantityInput.getText().toString(), product.getFixedNumber());
                    }
                    if (!validateVolume(volume)) {
                        contractQuantityInput.setText(volume);
                    }
                }
                refreshStopLevels();
                contractQuantityInput.setSelection(contractQuantityInput.getText().length());

                break;
            case R.id.tv_contact_volume:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // Stays empty if the volume unit mode is neither 1 nor 2. The panel is then still
                // shown with empty content.
                String leverStr = "";
                if (product != null) {
                    if (LoginActivity.volumeUnitMode == 1) {
                        // Account type 9 shows the credit maximum instead of the normal maximum
                        // create volume or number.
                        if (tradeActivity.accountType == 9) {
                            // Lines are joined with "<br>" markup, so the content is meant to be
                            // rendered as HTML-style text.
                            leverStr = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_468) + product.getCreditMaxCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_476) + product.getFixedVolume() + product.getUnit();
                        } else {
                            leverStr = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_468) + product.getMaxCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_476) + product.getFixedVolume() + product.getUnit();

                        }
                    } else if (LoginActivity.volumeUnitMode == 2) {
                        if (tradeActivity.accountType == 9) {
                            leverStr = getString(R.string.s2_477) + product.getStandardVolume() + product.getUnit() + "<br>" + getString(R.string.s2_471, product.getMinCreateNumber()) + "<br>" + getString(R.string.s2_472, product.getCreditMaxCreateNumber()) + "<br>" + getString(R.string.s2_478) + product.getFixedNumber();
                        } else {
                            leverStr = getString(R.string.s2_477) + product.getStandardVolume() + product.getUnit() + "<br>" + getString(R.string.s2_471, product.getMinCreateNumber()) + "<br>" + getString(R.string.s2_472, product.getMaxCreateNumber()) + "<br>" + getString(R.string.s2_478) + product.getFixedNumber();
                        }
                    }
                    ContentGroup contentGroup = new ContentGroup().setTitle(getString(R.string.s2_475));
                    ArrayList<SubTitleContent> itemContents = new ArrayList<>();
                    SubTitleContent subTitleContent = new SubTitleContent().setSubTitle(product.getName()).setContent(leverStr);
                    itemContents.add(subTitleContent);
                    contentGroup.setItemContents(itemContents);
                    LeftSlideAnimFragment.show((BaseActivity) requireActivity(), contentGroup);
                }
                break;
            case R.id.tv_lever:
                // Other panels close before the guide and product checks, so they close even when
                // the click is then ignored.
                buyGiftPack.setVisibility(GONE);
                middlePanel.setVisibility(GONE);
                bottomPanel.setVisibility(GONE);
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                if (product == null) {
                    return;
                }
                EventTracker.track(getContext(), "lv_open_leverage_click");
                if (ykSelectView.getVisibility() == VISIBLE) {
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                } else {
                    EventTracker.track(getContext(), "lvg_float_show");
                    // For example, leverages "5,10,20" give three options. An empty string splits
                    // into one empty option, so get(0) below never hits an empty list.
                    String[] mLeverage = product.getLeverages().split(",");
                    leverageOptions.clear();
                    for (int i = 0; i < mLeverage.length; i++) {
                        leverageOptions.add(mLeverage[i]);
                    }
                    // An empty selection or one missing from the current list falls back to the
                    // first option. For example, "50" against "5,10,20" becomes "5".
                    if (StringUtils.isEmpty(selectedLeverage)) {
                        selectedLeverage = leverageOptions.get(0);
                    } else if (!leverageOptions.contains(selectedLeverage)) {
                        selectedLeverage = leverageOptions.get(0);
                    }
                    int defaultSelectIndex = 0;
                    // If the list holds duplicates, the last matching index is used.
                    for (int i = 0; i < leverageOptions.size(); i++) {
                        if (selectedLeverage.equals(leverageOptions.get(i))) {
                            defaultSelectIndex = i;
                        }
                    }

                    ykSelectView.setAmountListAndSelectIndex(this, leverageOptions, defaultSelectIndex);
                    ykSelectView.setVisibility(VISIBLE);// 杠杆->列表显示。
                }
                // The listener is set on every tv_lever click, replacing the earlier one. Its
                // closure reads the leverageOptions list built above.
                ykSelectView.setOnItemClick(new LeverageYKSelectView2.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, View view, int position) {
                        ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                        // Picking the already selected leverage only closes the list. Nothing is
                        // recomputed.
                        if (!selectedLeverage.equals(leverageOptions.get(position))) {
                            selectedLeverage = leverageOptions.get(position);
                            // Shows the ratio, for example "1 : 20". Cost and fee are refreshed
                            // before the stop levels, which follow the new leverage.
                            expiryText.setText("1 : " + selectedLeverage);
                            refreshCostAndFee();
                            refreshStopLevels();
                        }
                    }
                });

                break;
            case R.id.iv_stop_profit_add:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_tp_open_icon");
                    // Mode 1 steps by the product's point price and mode 2 by 1. For example,
                    // "1.25" with point price "0.01" becomes "1.26", and "30" in mode 2 becomes
                    // "31".
                    if (LoginActivity.stopInputMode == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            // The bound is strict, so landing exactly on buyTpMax is allowed. When
                            // priceEditingView is visible the bound is skipped and applyPriceLimit
                            // is called instead.
                            if (NumberUtils.parseDoubleSafe(temp) > buyTpMax && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            // The stepped value is kept only in this direction's field. The
                            // EditText is not written in this method.
                            buyProfitPrice = temp;
                        } else {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            // Buy-down in mode 1 is capped by bidSize here and floored by askPrice
                            // on reduce.
                            if (NumberUtils.parseDoubleSafe(temp) > bidSize && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            limitPriceBuy = temp;
                        }
                    } else if (LoginActivity.stopInputMode == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), "1");
                            // In mode 2, buy-up is capped by bidPrice and floored by buyTpPoints.
                            // Buy-down is capped by buyMax and floored by askSize.
                            if (NumberUtils.parseDoubleSafe(temp) > bidPrice && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitInput = NumberUtils.parseDoubleSafe(temp);
                        } else {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleSafe(temp) > buyMax && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            clampedBuyPrice = NumberUtils.parseDoubleSafe(temp);
                        }
                    }
                    if (priceEditingView.getVisibility() == VISIBLE) {
                        // Receives the text still in the box, not the stepped value just computed.
                        applyPriceLimit(stopProfitInput.getText().toString());
                    }
                    stopProfitInput.setSelection(stopProfitInput.getText().length());
                    // The flags differ from the stop-loss buttons, which pass (true, false, true).
                    validateStopLevels(true, true, false);
                }
                break;
            case R.id.iv_stop_profit_reduce:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_tp_open_icon");
                    if (LoginActivity.stopInputMode == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            // Reduce checks only the lower bound, so a value below it returns
                            // before any field changes.
                            if (NumberUtils.parseDoubleSafe(temp) < buyTpMin && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitPrice = temp;
                        } else {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleSafe(temp) < askPrice && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            limitPriceBuy = temp;
                        }
                    } else if (LoginActivity.stopInputMode == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleSafe(temp) < buyTpPoints && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitInput = NumberUtils.parseDoubleSafe(temp);
                        } else {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleSafe(temp) < askSize && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            clampedBuyPrice = NumberUtils.parseDoubleSafe(temp);
                        }
                    }
                    if (priceEditingView.getVisibility() == VISIBLE) {
                        applyPriceLimit(stopProfitInput.getText().toString());
                    }
                    stopProfitInput.setSelection(stopProfitInput.getText().length());
                    validateStopLevels(true, true, false);
                }
                break;
            case R.id.iv_stop_profit_keyboard_close:
                this.middlePanel.setVisibility(GONE);
                break;
            case R.id.et_stop_profit:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                EventTracker.track(getContext(), "lv_open_tp_open_enter");
                if (this.middlePanel.getVisibility() == VISIBLE) {
                    this.middlePanel.setVisibility(GONE);

                } else {
                    buyGiftPack.setVisibility(GONE);
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                    middlePanel.setVisibility(VISIBLE);
                    bottomPanel.setVisibility(GONE);

                }
                break;
            case R.id.iv_stop_loss_add:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_sl_open_icon");
                    if (LoginActivity.stopInputMode == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            // Buy-up in mode 1 is capped by buySlMin on add and floored by
                            // buySlMax on reduce. The names are used as they stand.
                            if (NumberUtils.parseDoubleSafe(temp) > buySlMin && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossPrice = temp;
                        } else {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            // Buy-down in mode 1 is capped by frozenBalance and floored by
                            // availableBalance2.
                            if (NumberUtils.parseDoubleSafe(temp) > frozenBalance && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            priceCache = temp;
                        }
                    } else if (LoginActivity.stopInputMode == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), "1");
                            // In mode 2, buy-up uses buySlPointsWide and buySlPoints as its
                            // bounds. Buy-down uses closePriceValue and liquidationPrice.
                            if (NumberUtils.parseDoubleSafe(temp) > buySlPointsWide && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossInput = NumberUtils.parseDoubleSafe(temp);
                        } else {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleSafe(temp) > closePriceValue && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            lowPrice = NumberUtils.parseDoubleSafe(temp);
                        }
                    }
                    // With deliveryText visible the bound checks above are skipped and
                    // validateAmount checks the text still in the box.
                    if (deliveryText.getVisibility() == VISIBLE) {
                        validateAmount(stopLossInput.getText().toString());
                    }

                    stopLossInput.setSelection(stopLossInput.getText().length());
                    validateStopLevels(true, false, true);
                }
                break;
            case R.id.iv_stop_loss_reduce:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_sl_open_icon");
                    if (LoginActivity.stopInputMode == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleSafe(temp) < buySlMax && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossPrice = temp;
                        } else {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleSafe(temp) < availableBalance2 && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            priceCache = temp;
                        }
                    } else if (LoginActivity.stopInputMode == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleSafe(temp) < buySlPoints && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossInput = NumberUtils.parseDoubleSafe(temp);
                        } else {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleSafe(temp) < liquidationPrice && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            lowPrice = NumberUtils.parseDoubleSafe(temp);
                        }
                    }
                    if (deliveryText.getVisibility() == VISIBLE) {
                        validateAmount(stopLossInput.getText().toString());
                    }
                    stopLossInput.setSelection(stopLossInput.getText().length());
                    validateStopLevels(true, false, true);
                }
                break;
            case R.id.iv_stop_loss_keyboard_close:
                this.bottomPanel.setVisibility(GONE);
                break;
            case R.id.et_stop_loss:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                EventTracker.track(getContext(), "lv_open_sl_open_enter");
                if (this.bottomPanel.getVisibility() == VISIBLE) {
                    this.bottomPanel.setVisibility(GONE);

                } else {
                    buyGiftPack.setVisibility(GONE);
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                    middlePanel.setVisibility(GONE);
                    bottomPanel.setVisibility(VISIBLE);

                }
                break;

            case R.id.rl_leverage_buy:
            	// 买涨页面
                EventTracker.track(getActivity(), "lv_open_buy_sell_click");
                // Selects buy-up ("2"). The switches are then restored from this direction's own
                // stored values, so switching tabs does not carry stops across directions.
                tradeDirection = "2";
                buyLayout.setSelected(true);
                buyTab.setSelected(false);
                sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_unselect), null, null, null);
                buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_select), null, null, null);
                sellArrow.setVisibility(VISIBLE);
                buyArrow2.setVisibility(GONE);
                // Mode 1 reads the string prices and any other mode reads the numeric inputs. This
                // differs from stepping, which requires mode exactly 2.
                if (LoginActivity.stopInputMode == 1) {
                    // A value that parses to zero, including a non-numeric one, turns the switch
                    // off. Anything else turns it on.
                    if (NumberUtils.parseDoubleSafe(buyProfitPrice) == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (NumberUtils.parseDoubleSafe(buyLossPrice) == 0) {
                        stopLossSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                } else {
                    if (buyProfitInput == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (buyLossInput == 0) {
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                        stopLossSwitch.setChecked(false);
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                }
                // Cost is refreshed before the stop levels for the newly selected direction.
                refreshCostAndFee();
                refreshStopLevels();
                break;
            case R.id.rl_leverage_sell:
            	// 买跌页面
                EventTracker.track(getActivity(), "lv_open_buy_sell_click");
                // Selects buy-down ("1"). Its stops are stored in limitPriceBuy/priceCache for
                // mode 1 and clampedBuyPrice/lowPrice otherwise.
                tradeDirection = "1";
                buyLayout.setSelected(false);
                buyTab.setSelected(true);
                sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_select), null, null, null);
                buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_unselect), null, null, null);
                sellArrow.setVisibility(GONE);
                buyArrow2.setVisibility(VISIBLE);
                if (LoginActivity.stopInputMode == 1) {
                    if (NumberUtils.parseDoubleSafe(limitPriceBuy) == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (NumberUtils.parseDoubleSafe(priceCache) == 0) {
                        stopLossSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                } else {
                    if (clampedBuyPrice == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (lowPrice == 0) {
                        stopLossSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                }

                refreshCostAndFee();
                refreshStopLevels();
                break;
        }
    }
}
