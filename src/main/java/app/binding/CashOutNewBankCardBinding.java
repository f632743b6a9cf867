/*
 * Binds the views of the frag_cash_out_new_bank_card layout into typed fields: four list views,
 * seven LinearLayout sections, ten TextViews, six plain Views, three FrameLayouts, two ImageViews,
 * and a nested SubmitCashoutBinding built from the ll_bottom view. inflate builds the tree and
 * passes it to bind, which walks thirty-three lookups in a fixed order and stops at the first
 * missing id with a NullPointerException naming it. Only on full success is the private
 * constructor called. getRoot returns the outer RelativeLayout, which is also stored in the public
 * rootView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the frag_cash_out_new_bank_card layout.
 */
public final class CashOutNewBankCardBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to RelativeLayout and returned by getRoot; the public rootView
     * field refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The three FrameLayouts come from ids fl_1, fl_2 and fl_3; the constructor takes them as fl1
     * to fl3 and stores them under the frameLayout names.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout3;

    /**
     * imgMoreBank, below, is filled from the id img_morebank, whose spelling differs from the
     * field name; search the layout by that id, not by the field name.
     */
    @NonNull
    public final ImageView imgMoreBankCard;

    @NonNull
    public final ImageView imgMoreBank;

    /**
     * All four lists share the type ListViewForScrollView, so only their position in the
     * constructor call keeps each field tied to its own id.
     */
    @NonNull
    public final ListViewForScrollView listBank;

    /**
     * Comes from list_not_available_card; llNotAvailableCard and tvNotAvailable are separate
     * lookups with their own ids.
     */
    @NonNull
    public final ListViewForScrollView listNotAvailableCard;

    @NonNull
    public final ListViewForScrollView listRechargeBank;

    @NonNull
    public final ListViewForScrollView listWireTransfer;

    /**
     * Seven LinearLayout fields are bound; llBottom, which sits among them by name, is a
     * SubmitCashoutBinding instead.
     */
    @NonNull
    public final LinearLayout llAddBankCard;

    @NonNull
    public final LinearLayout llAddWireTransferCard;

    @NonNull
    public final LinearLayout llBank;

    /**
     * Holds the nested binding built from the ll_bottom view, not that view itself; no raw View
     * field exists for ll_bottom.
     */
    @NonNull
    public final SubmitCashoutBinding llBottom;

    @NonNull
    public final LinearLayout llFoldAndUnfold;

    @NonNull
    public final LinearLayout llGoldDepositCard;

    @NonNull
    public final LinearLayout llNotAvailableCard;

    @NonNull
    public final LinearLayout llWireTransfer;

    /**
     * Not a looked-up child: bind casts the root view it was given and stores it here as well, so
     * rootView and getRoot() give the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * First of ten TextViews; it is the only one whose id starts with text_ rather than tv_.
     */
    @NonNull
    public final TextView textLimitExplain;

    @NonNull
    public final TextView tvAddBankCard;

    @NonNull
    public final TextView tvAddWireTransferCard;

    @NonNull
    public final TextView tvBankText;

    @NonNull
    public final TextView tvBankTextDesc;

    @NonNull
    public final TextView tvFoldAndUnfold;

    @NonNull
    public final TextView tvGoldDepositCardText;

    @NonNull
    public final TextView tvNotAvailable;

    @NonNull
    public final TextView tvWireTransferText;

    @NonNull
    public final TextView tvWireTransferTextDesc;

    /**
     * The six plain View fields keep the ids' "spilt" spelling; use that spelling when looking
     * them up in the layout.
     */
    @NonNull
    public final View viewSpiltAddBankCard;

    @NonNull
    public final View viewSpiltAddWireTransferCard;

    @NonNull
    public final View viewSpiltBank;

    @NonNull
    public final View viewSpiltLine;

    @NonNull
    public final View viewSpiltLineFoldAndUnfold;

    @NonNull
    public final View viewSpiltWireTransfer;

    /**
     * Private, so every instance comes from bind with all thirty-five arguments non-null.
     * Parameter order must match the single call in bind position for position: many parameters
     * share a type (seven LinearLayouts, ten TextViews, six Views, four lists), so a swap would
     * still compile and bind fields to the wrong widgets.
     */
    private CashOutNewBankCardBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2, @NonNull FrameLayout fl3, @NonNull ImageView imgMoreBankCard, @NonNull ImageView imgMorebank, @NonNull ListViewForScrollView listBank, @NonNull ListViewForScrollView listNotAvailableCard, @NonNull ListViewForScrollView listRechargeBank, @NonNull ListViewForScrollView listWireTransfer, @NonNull LinearLayout llAddBankCard, @NonNull LinearLayout llAddWireTransferCard, @NonNull LinearLayout llBank, @NonNull SubmitCashoutBinding llBottom, @NonNull LinearLayout llFoldAndUnfold, @NonNull LinearLayout llGoldDepositCard, @NonNull LinearLayout llNotAvailableCard, @NonNull LinearLayout llWireTransfer, @NonNull RelativeLayout rootView, @NonNull TextView textLimitExplain, @NonNull TextView tvAddBankCard, @NonNull TextView tvAddWireTransferCard, @NonNull TextView tvBankText, @NonNull TextView tvBankTextDesc, @NonNull TextView tvFoldAndUnfold, @NonNull TextView tvGoldDepositCardText, @NonNull TextView tvNotAvailable, @NonNull TextView tvWireTransferText, @NonNull TextView tvWireTransferTextDesc, @NonNull View viewSpiltAddBankCard, @NonNull View viewSpiltAddWireTransferCard, @NonNull View viewSpiltBank, @NonNull View viewSpiltLine, @NonNull View viewSpiltLineFoldAndUnfold, @NonNull View viewSpiltWireTransfer) {
        this.rootLayout = rootLayout;
        // Parameters are renamed only for the FrameLayouts here and for imgMorebank to imgMoreBank
        // below; all others keep their names.
        this.frameLayout1 = fl1;
        this.frameLayout2 = fl2;
        this.frameLayout3 = fl3;
        this.imgMoreBankCard = imgMoreBankCard;
        this.imgMoreBank = imgMorebank;
        this.listBank = listBank;
        this.listNotAvailableCard = listNotAvailableCard;
        this.listRechargeBank = listRechargeBank;
        this.listWireTransfer = listWireTransfer;
        this.llAddBankCard = llAddBankCard;
        this.llAddWireTransferCard = llAddWireTransferCard;
        this.llBank = llBank;
        this.llBottom = llBottom;
        this.llFoldAndUnfold = llFoldAndUnfold;
        this.llGoldDepositCard = llGoldDepositCard;
        this.llNotAvailableCard = llNotAvailableCard;
        this.llWireTransfer = llWireTransfer;
        // Same reference as rootLayout, assigned above, because bind passes the one root view in
        // both positions.
        this.rootView = rootView;
        this.textLimitExplain = textLimitExplain;
        this.tvAddBankCard = tvAddBankCard;
        this.tvAddWireTransferCard = tvAddWireTransferCard;
        this.tvBankText = tvBankText;
        this.tvBankTextDesc = tvBankTextDesc;
        this.tvFoldAndUnfold = tvFoldAndUnfold;
        this.tvGoldDepositCardText = tvGoldDepositCardText;
        this.tvNotAvailable = tvNotAvailable;
        this.tvWireTransferText = tvWireTransferText;
        this.tvWireTransferTextDesc = tvWireTransferTextDesc;
        this.viewSpiltAddBankCard = viewSpiltAddBankCard;
        this.viewSpiltAddWireTransferCard = viewSpiltAddWireTransferCard;
        this.viewSpiltBank = viewSpiltBank;
        this.viewSpiltLine = viewSpiltLine;
        this.viewSpiltLineFoldAndUnfold = viewSpiltLineFoldAndUnfold;
        this.viewSpiltWireTransfer = viewSpiltWireTransfer;
    }

    @NonNull
    public static CashOutNewBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // attachToRoot is false, so parent only lends layout params; attaching is left to the
        // explicit addView.
        View root = inflater.inflate(R.layout.frag_cash_out_new_bank_card, parent, false);
        if (addToParent) {
            // addToParent true with a null parent fails here, before any lookup is done.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashOutNewBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes have no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashOutNewBankCardBinding bind(@NonNull View view) {

        // Always holds the id most recently searched; every failing null check falls through to
        // the throw below, where it names exactly the view that was not found.
        int id;
        {
            id = R.id.fl_1;
            // ViewBindings.findChildViewById searches below view, not view itself, and returns
            // null instead of throwing when nothing matches.
            FrameLayout fl1 = ViewBindings.findChildViewById(view, id);
            if (fl1 != null) {
                id = R.id.fl_2;
                FrameLayout fl2 = ViewBindings.findChildViewById(view, id);
                if (fl2 != null) {
                    id = R.id.fl_3;
                    FrameLayout fl3 = ViewBindings.findChildViewById(view, id);
                    if (fl3 != null) {
                        id = R.id.img_more_bank_card;
                        ImageView imgMoreBankCard = ViewBindings.findChildViewById(view, id);
                        if (imgMoreBankCard != null) {
                            // The id is img_morebank, held in local imgMorebank; it ends up in the
                            // field imgMoreBank.
                            id = R.id.img_morebank;
                            ImageView imgMorebank = ViewBindings.findChildViewById(view, id);
                            if (imgMorebank != null) {
                                id = R.id.list_bank;
                                // The chain runs in alphabetical order of id names, so when a
                                // missing id is reported, every id sorting before it was found and
                                // none after it was searched.
                                ListViewForScrollView listBank = ViewBindings.findChildViewById(view, id);
                                if (listBank != null) {
                                    id = R.id.list_not_available_card;
                                    ListViewForScrollView listNotAvailableCard = ViewBindings.findChildViewById(view, id);
                                    if (listNotAvailableCard != null) {
                                        id = R.id.list_recharge_bank;
                                        ListViewForScrollView listRechargeBank = ViewBindings.findChildViewById(view, id);
                                        if (listRechargeBank != null) {
                                            id = R.id.list_wire_transfer;
                                            ListViewForScrollView listWireTransfer = ViewBindings.findChildViewById(view, id);
                                            if (listWireTransfer != null) {
                                                id = R.id.ll_add_bank_card;
                                                LinearLayout llAddBankCard = ViewBindings.findChildViewById(view, id);
                                                if (llAddBankCard != null) {
                                                    id = R.id.ll_add_wire_transfer_card;
                                                    LinearLayout llAddWireTransferCard = ViewBindings.findChildViewById(view, id);
                                                    if (llAddWireTransferCard != null) {
                                                        id = R.id.ll_bank;
                                                        LinearLayout llBank = ViewBindings.findChildViewById(view, id);
                                                        if (llBank != null) {
                                                            id = R.id.ll_bottom;
                                                            // ll_bottom is looked up as a plain View because
                                                            // only the binding built from it is kept.
                                                            View llBottomView = ViewBindings.findChildViewById(view, id);
                                                            if (llBottomView != null) {
                                                                // SubmitCashoutBinding.bind is called as soon as
                                                                // ll_bottom is found, so its work runs before the
                                                                // lookups from ll_fold_and_unfold onward; if it
                                                                // throws, that exception comes from the nested
                                                                // binding rather than from the throw at the end of
                                                                // this method.
                                                                SubmitCashoutBinding llBottom = SubmitCashoutBinding.bind(llBottomView);
                                                                id = R.id.ll_fold_and_unfold;
                                                                LinearLayout llFoldAndUnfold = ViewBindings.findChildViewById(view, id);
                                                                if (llFoldAndUnfold != null) {
                                                                    id = R.id.ll_gold_deposit_card;
                                                                    LinearLayout llGoldDepositCard = ViewBindings.findChildViewById(view, id);
                                                                    if (llGoldDepositCard != null) {
                                                                        id = R.id.ll_not_available_card;
                                                                        LinearLayout llNotAvailableCard = ViewBindings.findChildViewById(view, id);
                                                                        if (llNotAvailableCard != null) {
                                                                            id = R.id.ll_wire_transfer;
                                                                            LinearLayout llWireTransfer = ViewBindings.findChildViewById(view, id);
                                                                            // When this check passes, all four lists, seven
                                                                            // LinearLayouts and the nested binding are resolved;
                                                                            // later failures can only come from text_, tv_ or
                                                                            // view_spilt ids.
                                                                            if (llWireTransfer != null) {
                                                                                // A cast, not a lookup: id is not updated here and
                                                                                // still holds R.id.ll_wire_transfer until the next
                                                                                // assignment, and a root that is not a
                                                                                // RelativeLayout throws ClassCastException at this
                                                                                // point.
                                                                                RelativeLayout rootView = (RelativeLayout) view;
                                                                                id = R.id.text_limit_explain;
                                                                                // From here the ten TextView lookups run, then the
                                                                                // six plain View lookups; none depends on another,
                                                                                // only on its place in the chain.
                                                                                TextView textLimitExplain = ViewBindings.findChildViewById(view, id);
                                                                                if (textLimitExplain != null) {
                                                                                    id = R.id.tv_add_bank_card;
                                                                                    TextView tvAddBankCard = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvAddBankCard != null) {
                                                                                        id = R.id.tv_add_wire_transfer_card;
                                                                                        TextView tvAddWireTransferCard = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvAddWireTransferCard != null) {
                                                                                            id = R.id.tv_bank_text;
                                                                                            // tv_bank_text and tv_bank_text_desc are distinct
                                                                                            // ids despite the shared prefix; each has its own
                                                                                            // field and null check.
                                                                                            TextView tvBankText = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvBankText != null) {
                                                                                                id = R.id.tv_bank_text_desc;
                                                                                                TextView tvBankTextDesc = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvBankTextDesc != null) {
                                                                                                    id = R.id.tv_fold_and_unfold;
                                                                                                    TextView tvFoldAndUnfold = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvFoldAndUnfold != null) {
                                                                                                        id = R.id.tv_gold_deposit_card_text;
                                                                                                        TextView tvGoldDepositCardText = ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvGoldDepositCardText != null) {
                                                                                                            id = R.id.tv_not_available;
                                                                                                            TextView tvNotAvailable = ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvNotAvailable != null) {
                                                                                                                id = R.id.tv_wire_transfer_text;
                                                                                                                // As with the bank texts, tv_wire_transfer_text and
                                                                                                                // tv_wire_transfer_text_desc are two separate
                                                                                                                // lookups.
                                                                                                                TextView tvWireTransferText = ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvWireTransferText != null) {
                                                                                                                    id = R.id.tv_wire_transfer_text_desc;
                                                                                                                    TextView tvWireTransferTextDesc = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvWireTransferTextDesc != null) {
                                                                                                                        id = R.id.view_spilt_add_bank_card;
                                                                                                                        // The last six lookups use plain View type, so any
                                                                                                                        // widget class found under these ids is accepted.
                                                                                                                        View viewSpiltAddBankCard = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (viewSpiltAddBankCard != null) {
                                                                                                                            id = R.id.view_spilt_add_wire_transfer_card;
                                                                                                                            View viewSpiltAddWireTransferCard = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (viewSpiltAddWireTransferCard != null) {
                                                                                                                                id = R.id.view_spilt_bank;
                                                                                                                                View viewSpiltBank = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (viewSpiltBank != null) {
                                                                                                                                    id = R.id.view_spilt_line;
                                                                                                                                    View viewSpiltLine = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (viewSpiltLine != null) {
                                                                                                                                        id = R.id.view_spilt_line_fold_and_unfold;
                                                                                                                                        View viewSpiltLineFoldAndUnfold = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (viewSpiltLineFoldAndUnfold != null) {
                                                                                                                                            id = R.id.view_spilt_wire_transfer;
                                                                                                                                            View viewSpiltWireTransfer = ViewBindings.findChildViewById(view, id);
                                                                                                                                            // Final lookup; a missing view_spilt_wire_transfer
                                                                                                                                            // is the last way bind can reach the throw.
                                                                                                                                            if (viewSpiltWireTransfer != null) {
                                                                                                                                                // Reached only when all thirty-three lookups
                                                                                                                                                // succeed; view is cast again here and passed twice,
                                                                                                                                                // once as rootLayout and once, via the local
                                                                                                                                                // rootView, for the public field.
                                                                                                                                                return new CashOutNewBankCardBinding((RelativeLayout) view, fl1, fl2, fl3, imgMoreBankCard, imgMorebank, listBank, listNotAvailableCard, listRechargeBank, listWireTransfer, llAddBankCard, llAddWireTransferCard, llBank, llBottom, llFoldAndUnfold, llGoldDepositCard, llNotAvailableCard, llWireTransfer, rootView, textLimitExplain, tvAddBankCard, tvAddWireTransferCard, tvBankText, tvBankTextDesc, tvFoldAndUnfold, tvGoldDepositCardText, tvNotAvailable, tvWireTransferText, tvWireTransferTextDesc, viewSpiltAddBankCard, viewSpiltAddWireTransferCard, viewSpiltBank, viewSpiltLine, viewSpiltLineFoldAndUnfold, viewSpiltWireTransfer);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_gold_deposit_card_text is missing, id was last set to
        // R.id.tv_gold_deposit_card_text, so the message names it; the ids before it in the chain
        // were all found and those after it were never searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the cast root, the same object as the rootView field.
        return rootLayout;
    }
}
