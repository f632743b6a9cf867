/*
 * Gives typed access to the views of a card-entry form: a submit button plus six auto-complete
 * text fields and six TextInputLayout views. inflate builds the tree from the
 * act_cashout_addcard_hk layout and delegates to bind, which looks up all thirteen child ids in a
 * fixed order and constructs the binding only when every one is present. The object holds
 * references only and reads or writes no text itself. getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the act_cashout_addcard_hk layout.
 */
public final class CashOutAddCardHkBinding implements ViewBinding {

    /**
     * The outer layout, the same view passed to bind; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AppButton btnSubmit;

    /**
     * The six et* fields are the editable inputs, each with a til* TextInputLayout of matching
     * name suffix; TextInputLayout is the Material component that carries hint and error display.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView etBankAccountType;

    @NonNull
    public final AppCompatAutoCompleteTextView etBankName;

    @NonNull
    public final AppCompatAutoCompleteTextView etCardNumber;

    @NonNull
    public final AppCompatAutoCompleteTextView etFirstname;

    @NonNull
    public final AppCompatAutoCompleteTextView etLastname;

    @NonNull
    public final AppCompatAutoCompleteTextView etMidname;

    @NonNull
    public final TextInputLayout tilBankAccountType;

    @NonNull
    public final TextInputLayout tilBankName;

    @NonNull
    public final TextInputLayout tilCardNumber;

    @NonNull
    public final TextInputLayout tilFirstname;

    @NonNull
    public final TextInputLayout tilLastname;

    @NonNull
    public final TextInputLayout tilMidname;

    /**
     * Private, so instances only come from bind, which has already checked every argument is
     * non-null. Argument order must match the call in bind exactly: six parameters share one type
     * and six share another, so a swap would compile silently and tie a field to the wrong widget.
     */
    private CashOutAddCardHkBinding(@NonNull LinearLayout rootLayout, @NonNull AppButton btnSubmit, @NonNull AppCompatAutoCompleteTextView etBankAccountType, @NonNull AppCompatAutoCompleteTextView etBankName, @NonNull AppCompatAutoCompleteTextView etCardNumber, @NonNull AppCompatAutoCompleteTextView etFirstname, @NonNull AppCompatAutoCompleteTextView etLastname, @NonNull AppCompatAutoCompleteTextView etMidname, @NonNull TextInputLayout tilBankAccountType, @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilCardNumber, @NonNull TextInputLayout tilFirstname, @NonNull TextInputLayout tilLastname, @NonNull TextInputLayout tilMidname) {
        this.rootLayout = rootLayout;
        this.btnSubmit = btnSubmit;
        this.etBankAccountType = etBankAccountType;
        this.etBankName = etBankName;
        this.etCardNumber = etCardNumber;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etMidname = etMidname;
        this.tilBankAccountType = tilBankAccountType;
        this.tilBankName = tilBankName;
        this.tilCardNumber = tilCardNumber;
        this.tilFirstname = tilFirstname;
        this.tilLastname = tilLastname;
        this.tilMidname = tilMidname;
    }

    @NonNull
    public static CashOutAddCardHkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // parent is used only to compute layout params; attachToRoot stays false, so the explicit
        // addView below is the only place the root joins parent.
        View root = inflater.inflate(R.layout.act_cashout_addcard_hk, parent, false);
        if (addToParent) {
            // Precondition: parent must be non-null whenever addToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashOutAddCardHkBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation with no parent: the root's own layout attributes have no parent
        // LayoutParams to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashOutAddCardHkBinding bind(@NonNull View view) {

        // Tracks the id of the lookup in progress; when any lookup returns null, control falls out
        // of the nested blocks to the throw with id still naming that view.
        int id;
        {
            id = R.id.btn_submit;
            // findChildViewById searches the descendants of view, not view itself, and returns
            // null instead of throwing when nothing matches.
            AppButton btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit != null) {
                id = R.id.et_bank_account_type;
                AppCompatAutoCompleteTextView etBankAccountType = ViewBindings.findChildViewById(view, id);
                if (etBankAccountType != null) {
                    id = R.id.et_bank_name;
                    AppCompatAutoCompleteTextView etBankName = ViewBindings.findChildViewById(view, id);
                    if (etBankName != null) {
                        id = R.id.et_card_number;
                        AppCompatAutoCompleteTextView etCardNumber = ViewBindings.findChildViewById(view, id);
                        if (etCardNumber != null) {
                            id = R.id.et_firstname;
                            AppCompatAutoCompleteTextView etFirstname = ViewBindings.findChildViewById(view, id);
                            if (etFirstname != null) {
                                id = R.id.et_lastname;
                                AppCompatAutoCompleteTextView etLastname = ViewBindings.findChildViewById(view, id);
                                if (etLastname != null) {
                                    id = R.id.et_midname;
                                    AppCompatAutoCompleteTextView etMidname = ViewBindings.findChildViewById(view, id);
                                    // When this check passes, the button and all six text fields
                                    // are resolved; the six TextInputLayout lookups follow in the
                                    // same all-or-nothing chain.
                                    if (etMidname != null) {
                                        id = R.id.til_bank_account_type;
                                        TextInputLayout tilBankAccountType = ViewBindings.findChildViewById(view, id);
                                        if (tilBankAccountType != null) {
                                            id = R.id.til_bank_name;
                                            TextInputLayout tilBankName = ViewBindings.findChildViewById(view, id);
                                            if (tilBankName != null) {
                                                id = R.id.til_card_number;
                                                TextInputLayout tilCardNumber = ViewBindings.findChildViewById(view, id);
                                                if (tilCardNumber != null) {
                                                    id = R.id.til_firstname;
                                                    TextInputLayout tilFirstname = ViewBindings.findChildViewById(view, id);
                                                    if (tilFirstname != null) {
                                                        id = R.id.til_lastname;
                                                        TextInputLayout tilLastname = ViewBindings.findChildViewById(view, id);
                                                        if (tilLastname != null) {
                                                            id = R.id.til_midname;
                                                            TextInputLayout tilMidname = ViewBindings.findChildViewById(view, id);
                                                            if (tilMidname != null) {
                                                                // Reached only when all thirteen lookups succeed;
                                                                // the cast assumes the layout root is a LinearLayout
                                                                // and otherwise throws ClassCastException.
                                                                return new CashOutAddCardHkBinding((LinearLayout) view, btnSubmit, etBankAccountType, etBankName, etCardNumber, etFirstname, etLastname, etMidname, tilBankAccountType, tilBankName, tilCardNumber, tilFirstname, tilLastname, tilMidname);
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
        // Example: if et_card_number is absent, id was last set to R.id.et_card_number, so the
        // message ends with that resource's full name, and no later ids from et_firstname onward
        // were searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
