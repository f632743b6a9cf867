/*
 * Binds a list of RechargeRecord entries to list rows in which every row is shown disabled with
 * its check view hidden, and each row shows a name, an icon, a formatted balance line and,
 * depending on the record, a state label. The list passed to the constructor is kept as bankCards
 * and is the same instance the ArrayAdapter base reads, so addBank and updateData change it in
 * place and then call notifyDataSetChanged. updateData also sets supportEWallet, which getView and
 * the state-label click handler read to decide how e-wallet records are labelled and whether their
 * label opens a WireTransferRejectDialog.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.module.funds.util.WireTransferRejectDialog;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;


import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

public class BankCardAdapter3 extends ArrayAdapter<RechargeRecord> {

    /**
     * Used only as an argument to WireTransferRejectDialog from the state-label click handler.
     */
    CashOutFragment3 fragment;
    /**
     * Serves as the context for inflating rows, reading colors and strings, loading icons and
     * tracking events.
     */
    CashOutAct activity;
    /**
     * Same list instance that was handed to super, so the base adapter's count and items follow
     * every change made here; it must be mutable for addBank and updateData to work.
     */
    List<RechargeRecord> bankCards;

    /**
     * Starts true until updateData sets it; it is read both when a row is bound and when its state
     * label is clicked.
     */
    boolean supportEWallet = true;

    public BankCardAdapter3(@NonNull CashOutAct activity, CashOutFragment3 fragment, int resource, @NonNull List<RechargeRecord> objects) {
        super(activity, resource, objects);
        bankCards = objects;
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Appends without any duplicate check, then refreshes the rows.
     */
    public void addBank(RechargeRecord bankAccountDetail) {
        bankCards.add(bankAccountDetail);
        notifyDataSetChanged();
    }

    /**
     * objects must be non-null because its size is logged first; contents are replaced in place,
     * so objects must not be the list returned by getBankCards, or clear() would empty it before
     * addAll and the adapter would end up empty.
     */
    public void updateData(List<RechargeRecord> objects, boolean isSupportEWallet) {
        Logger.d("CashOutCreditCardMethodAdapter", "objects====" + objects.size());
        supportEWallet = isSupportEWallet;
        bankCards.clear();
        bankCards.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused; otherwise a fixed layout is inflated with no parent.
        View view = convertView;

        if (view == null) {
            view = View.inflate(activity, R.layout.item_cashout_not_available_recharge_bank_card, null);
        }

        // Views are looked up on every bind because no holder is cached on the row.
        View lineCashOutMethod = ViewFinder.find(view, R.id.line_cashout_method);
        TextView tv_bankName = (TextView) ViewFinder.find(view, R.id.tv_bankname);
        View select = ViewFinder.find(view, R.id.checkView);

        TextView limitAmount = (TextView) ViewFinder.find(view, R.id.tv_card_limitamout);
        ImageView iv_bank = (ImageView) ViewFinder.find(view, R.id.img_bank);
        ViewFinder.find(view, R.id.view_spilt_line);
        View ll_limitamout = ViewFinder.find(view, R.id.ll_limitamout);
        TextView tv_state = (TextView) ViewFinder.find(view, R.id.tv_state);

        RechargeRecord bank = bankCards.get(position);

        // Resets visibility and colors on every bind, because a recycled row may still have a
        // hidden balance line or a visible state label from a previous record.
        ll_limitamout.setVisibility(View.VISIBLE);
        limitAmount.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        tv_bankName.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        tv_state.setVisibility(View.GONE);
        limitAmount.setVisibility(View.VISIBLE);

        // E-wallet rows always show the card name followed by the card number in parentheses.
        if (bank.getIsEwallet()) {
            tv_bankName.setText(bank.getCardName() + " (" + bank.getBankCard() + ")");
            // With e-wallets supported, audit status 3 always shows s4_239 and hides the balance
            // line; statuses 1 and all others follow the same balance rule: balance "12.5" hides
            // the balance line and shows s4_203, while balance "0" keeps the line and hides the
            // label.
            if (supportEWallet) {
                if (bank.getAuditStatus() == 1) {
                    if (NumberUtils.parseDoubleOrZero(bank.getBalance()) > 0) {
                        ll_limitamout.setVisibility(View.GONE);
                        tv_state.setText(activity.getString(R.string.s4_203));
                        tv_state.setVisibility(View.VISIBLE);
                    } else {
                        tv_state.setVisibility(View.GONE);
                    }
                } else if (bank.getAuditStatus() == 3) {
                    ll_limitamout.setVisibility(View.GONE);
                    tv_state.setText(activity.getString(R.string.s4_239));
                    tv_state.setVisibility(View.VISIBLE);
                } else {
                    if (NumberUtils.parseDoubleOrZero(bank.getBalance()) > 0) {
                        ll_limitamout.setVisibility(View.GONE);
                        tv_state.setText(activity.getString(R.string.s4_203));
                        tv_state.setVisibility(View.VISIBLE);
                    } else {
                        tv_state.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without e-wallet support a positive balance shows s4_203 but, unlike the other
                // branches, leaves the balance line visible.
                if (NumberUtils.parseDoubleOrZero(bank.getBalance()) > 0) {
                    tv_state.setText(activity.getString(R.string.s4_203));
                    tv_state.setVisibility(View.VISIBLE);
                } else {
                    tv_state.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-e-wallet record whose balance parses to exactly -1, with no picture and type 0:
            // only the card number is shown and the balance line is always hidden.
            if (NumberUtils.parseDoubleOrZero(bank.getBalance()) == -1
                    && StringUtils.isEmpty(bank.getPic())
                    && bank.getType() == 0) {
                tv_bankName.setText(bank.getBankCard());

                // Audit status 2 shows s4_239, and the show event is tracked each time such a row
                // is bound, including rebinds while scrolling; any other status shows s4_203.
                if (bank.getAuditStatus() == 2) {
                    ll_limitamout.setVisibility(View.GONE);
                    tv_state.setText(activity.getString(R.string.s4_239));
                    tv_state.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "useless_card_reject_show");
                } else {
                    ll_limitamout.setVisibility(View.GONE);
                    tv_state.setText(activity.getString(R.string.s4_203));
                    tv_state.setVisibility(View.VISIBLE);
                }
            } else {
                // Records with a picture and a nonzero type show the card name alone when the card
                // number is empty, otherwise the name with the number in parentheses.
                if (!StringUtils.isEmpty(bank.getPic()) && bank.getType() != 0) {
                    if (StringUtils.isEmpty(bank.getBankCard())) {
                        tv_bankName.setText(bank.getCardName());
                    } else {
                        tv_bankName.setText(bank.getCardName() + " (" + bank.getBankCard() + ")");
                    }
                    // Type 16 follows the status rule below; any other nonzero type always hides
                    // the balance line and shows s4_203.
                    if (bank.getType()
                            == 16) {
                        // Status 1 with audit status other than 2 shows s4_203 only when the
                        // balance is positive; any other combination always shows s4_203 with the
                        // balance line hidden.
                        if (bank.getStatus()
                                == 1 && bank.getAuditStatus() != 2) {
                            if (NumberUtils.parseDoubleOrZero(bank.getBalance()) > 0) {
                                ll_limitamout.setVisibility(View.GONE);
                                tv_state.setText(activity.getString(R.string.s4_203));
                                tv_state.setVisibility(View.VISIBLE);
                            } else {
                                tv_state.setVisibility(View.GONE);
                            }
                        } else {
                            ll_limitamout.setVisibility(View.GONE);
                            tv_state.setText(activity.getString(R.string.s4_203));
                            tv_state.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_limitamout.setVisibility(View.GONE);
                        tv_state.setText(activity.getString(R.string.s4_203));
                        tv_state.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Remaining non-e-wallet records (no picture or type 0, but not the -1 case):
                    // for example status 1, audit 0, balance "0" keeps the balance line and hides
                    // the label, while status 0 always shows s4_203.
                    tv_bankName.setText(bank.getCardName() + " (" + bank.getBankCard() + ")");

                    if (bank.getStatus()
                            == 1 && bank.getAuditStatus() != 2) {
                        if (NumberUtils.parseDoubleOrZero(bank.getBalance()) > 0) {
                            ll_limitamout.setVisibility(View.GONE);
                            tv_state.setText(activity.getString(R.string.s4_203));
                            tv_state.setVisibility(View.VISIBLE);
                        } else {
                            tv_state.setVisibility(View.GONE);
                        }
                    } else {
                        ll_limitamout.setVisibility(View.GONE);
                        tv_state.setText(activity.getString(R.string.s4_203));
                        tv_state.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // INVISIBLE keeps the check view's space in the layout; together with the disabled
        // container this leaves every row non-selectable.
        select.setVisibility(View.INVISIBLE);
        lineCashOutMethod.setEnabled(false);

        // The balance text is set even when its line is hidden, using resource s4_2 with the
        // localized balance and the configured currency.
        limitAmount.setText(activity.getString(R.string.s4_2, NumberUtils.formatLocalized(bank.getBalance()), AppConfig.getInstance().getCurrency()));

        // Only e-wallet records with a picture, and type-0 non-e-wallet records with a picture,
        // load the record's picture; all others use the bundled bank icon.
        if (StringUtils.isEmpty(bank.getPic())) {
            GlideImageLoader.loadWithTransparency(activity, R.mipmap.icon_wire_bank, iv_bank);
        } else {
            if (!bank.getIsEwallet() && !StringUtils.isEmpty(bank.getPic()) && bank.getType() != 0) {
                GlideImageLoader.loadWithTransparency(activity, R.mipmap.icon_wire_bank, iv_bank);
            } else {
                GlideImageLoader.loadWithTransparency(activity, bank.getPic(), iv_bank);
            }
        }
        // A new listener is attached on every bind, replacing the one left by a previous record on
        // a recycled row, and it captures this row's record.
        tv_state.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The click event is tracked on every click, even when no dialog follows.
                EventTracker.track(activity, "useless_card_reject_click");
                // The two cases opening the dialog match exactly the rows labelled s4_239 in the
                // binding above; a GONE label receives no clicks.
                if (!bank.getIsEwallet() && NumberUtils.parseDoubleOrZero(bank.getBalance()) == -1
                        && StringUtils.isEmpty(bank.getPic()) && bank.getType() == 0) {
                    if (bank.getAuditStatus() == 2) {
                        new WireTransferRejectDialog(activity, bank.getRemark(), bank.getId(), bank, fragment);
                    }
                } else if (bank.getIsEwallet() && supportEWallet && bank.getAuditStatus() == 3) {
                    new WireTransferRejectDialog(activity, bank.getRemark(), bank.getId(), bank, fragment);
                }
            }
        });

        return view;
    }

    /**
     * Returns the live list rather than a copy; changing it alters the adapter's contents without
     * refreshing the rows.
     */
    public List<RechargeRecord> getBankCards() {
        return bankCards;
    }
}
