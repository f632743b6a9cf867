/*
 * Binds the act_cashout_addcard_thailand layout to typed fields. inflate builds the view tree with
 * the given inflater and passes its root to bind. bind looks up twelve views by resource ID in a
 * fixed order and returns a binding holding all of them, or throws an exception naming the first
 * ID it could not find. Callers can also call bind on a tree inflated elsewhere, but its root must
 * be a LinearLayout. The fields are final and set once, so a binding keeps the views it was
 * created with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.trade211.R;

public final class CashoutAddCardBinding implements ViewBinding {
    /**
     * This is the layout's root, held as a LinearLayout because bind casts the view it receives;
     * getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppButton btnSubmit;

    /**
     * Each of the five entry fields has a TextInputLayout field of matching name, for example
     * etBankAccount with tilBankAccount. The pairing is by ID name only, and bind does not check
     * how the two views are nested.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView etBankAccount;

    @NonNull
    public final AppCompatAutoCompleteTextView etBankName;

    @NonNull
    public final AppCompatAutoCompleteTextView etBeneficiaryName;

    @NonNull
    public final AppCompatAutoCompleteTextView etBranchName;

    @NonNull
    public final AppCompatAutoCompleteTextView etPhone;

    @NonNull
    public final TextInputLayout tilBankAccount;

    @NonNull
    public final TextInputLayout tilBankName;

    @NonNull
    public final TextInputLayout tilBeneficiaryName;

    @NonNull
    public final TextInputLayout tilBranchName;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextView tvTelCode;

    /**
     * The constructor is private, so instances come only from bind, which has checked that every
     * argument is non-null before calling it.
     */
    private CashoutAddCardBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
            @NonNull AppCompatAutoCompleteTextView etBankAccount,
            @NonNull AppCompatAutoCompleteTextView etBankName,
            @NonNull AppCompatAutoCompleteTextView etBeneficiaryName,
            @NonNull AppCompatAutoCompleteTextView etBranchName,
            @NonNull AppCompatAutoCompleteTextView etPhone,
            @NonNull TextInputLayout tilBankAccount, @NonNull TextInputLayout tilBankName,
            @NonNull TextInputLayout tilBeneficiaryName, @NonNull TextInputLayout tilBranchName,
            @NonNull TextInputLayout tilPhone, @NonNull TextView tvTelCode) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etBankAccount = etBankAccount;
        this.etBankName = etBankName;
        this.etBeneficiaryName = etBeneficiaryName;
        this.etBranchName = etBranchName;
        this.etPhone = etPhone;
        this.tilBankAccount = tilBankAccount;
        this.tilBankName = tilBankName;
        this.tilBeneficiaryName = tilBeneficiaryName;
        this.tilBranchName = tilBranchName;
        this.tilPhone = tilPhone;
        this.tvTelCode = tvTelCode;
    }

    /**
     * This inflates with no parent and does not attach, so the root's layout_ attributes are not
     * turned into layout params; the caller adds the root to a container itself.
     */
    @NonNull
    public static CashoutAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it only to build fitting layout params and never
     * attaches the view itself. If attachToParent is true, the root is added with addView, so
     * parent must then be non-null.
     */
    @NonNull
    public static CashoutAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_cashout_addcard_thailand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a lookup fails, the exception is thrown with the root
        // already attached to parent.
        return bind(root);
    }

    /**
     * Each required ID is tried in turn inside the labeled block missingId. The first lookup that
     * returns null breaks out while id still holds that ID. If every view is found, the return
     * inside the block is reached and the throw below is skipped.
     */
    @NonNull
    public static CashoutAddCardBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that its last value survives the break and can be
        // named in the exception.
        int id;
        missingId: {
            // For example, if et_bank_name is absent, btn_submit and et_bank_account are found
            // first. id then becomes R.id.et_bank_name, that lookup gives null, and the break
            // fires, so the message names et_bank_name. Later IDs such as til_phone are never
            // checked.
            id = R.id.btn_submit;
            AppButton btnSubmit = ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_bank_account;
            AppCompatAutoCompleteTextView etBankAccount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etBankAccount == null) {
                break missingId;
            }

            id = R.id.et_bank_name;
            AppCompatAutoCompleteTextView etBankName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_name;
            AppCompatAutoCompleteTextView etBeneficiaryName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etBeneficiaryName == null) {
                break missingId;
            }

            id = R.id.et_branch_name;
            AppCompatAutoCompleteTextView etBranchName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etBranchName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatAutoCompleteTextView etPhone = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.til_bank_account;
            TextInputLayout tilBankAccount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tilBankAccount == null) {
                break missingId;
            }

            id = R.id.til_bank_name;
            TextInputLayout tilBankName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tilBankName == null) {
                break missingId;
            }

            id = R.id.til_beneficiary_name;
            TextInputLayout tilBeneficiaryName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tilBeneficiaryName == null) {
                break missingId;
            }

            id = R.id.til_branch_name;
            TextInputLayout tilBranchName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tilBranchName == null) {
                break missingId;
            }

            id = R.id.til_phone;
            TextInputLayout tilPhone = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tv_tel_code;
            TextView tvTelCode = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTelCode == null) {
                break missingId;
            }

            // The cast runs only after all twelve lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-ID
            // message.
            return new CashoutAddCardBinding((LinearLayout) rootView, btnSubmit, etBankAccount,
                    etBankName, etBeneficiaryName, etBranchName, etPhone, tilBankAccount, tilBankName,
                    tilBeneficiaryName, tilBranchName, tilPhone, tvTelCode);
        }
        // getResourceName expands the numeric id into its full package:type/entry name, so the
        // message points at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
