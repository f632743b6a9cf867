/*
 * Holds direct references to the root LinearLayout of the act_cashout_addcard_vietnam layout and
 * its thirteen required children: a submit button and six auto-complete inputs, each with a
 * TextInputLayout. Callers get an instance from one of the inflate methods, which build the view
 * tree and pass it to bind, or by calling bind on a tree that is already inflated. bind resolves
 * every child by id before it builds the object, so a returned binding never holds a null view. If
 * any view is missing, bind throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.trade211.R;

/**
 * Every public field is final and set once by the private constructor, so the references stay
 * fixed for the life of the binding.
 */
public final class ActCashoutAddcardVietnamBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which returns it
   * with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppButton submitButton;

  /**
   * The constructor maps the et_-named parameters to these fields, for example etBankAccount to
   * bankAccountInput, so the field names do not match the layout ids.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView bankAccountInput;

  @NonNull
  public final AppCompatAutoCompleteTextView bankIdInput;

  @NonNull
  public final AppCompatAutoCompleteTextView bankProvinceInput;

  @NonNull
  public final AppCompatAutoCompleteTextView beneficiaryCityInput;

  @NonNull
  public final AppCompatAutoCompleteTextView beneficiaryNameInput;

  @NonNull
  public final AppCompatAutoCompleteTextView branchNameInput;

  /**
   * These come from the til_ ids. A layout field and an input field share a name stem, such as
   * bankAccountLayout and bankAccountInput, but nothing in this class links the two.
   */
  @NonNull
  public final TextInputLayout bankAccountLayout;

  @NonNull
  public final TextInputLayout bankIdLayout;

  @NonNull
  public final TextInputLayout bankProvinceLayout;

  @NonNull
  public final TextInputLayout beneficiaryCityLayout;

  @NonNull
  public final TextInputLayout beneficiaryNameLayout;

  @NonNull
  public final TextInputLayout branchNameLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * Arguments are stored unchanged in the order the fields are declared.
   */
  private ActCashoutAddcardVietnamBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnSubmit, @NonNull AppCompatAutoCompleteTextView etBankAccount,
      @NonNull AppCompatAutoCompleteTextView etBankId,
      @NonNull AppCompatAutoCompleteTextView etBankProvince,
      @NonNull AppCompatAutoCompleteTextView etBeneficiaryCity,
      @NonNull AppCompatAutoCompleteTextView etBeneficiaryName,
      @NonNull AppCompatAutoCompleteTextView etBranchName, @NonNull TextInputLayout tilBankAccount,
      @NonNull TextInputLayout tilBankId, @NonNull TextInputLayout tilBankProvince,
      @NonNull TextInputLayout tilBeneficiaryCity, @NonNull TextInputLayout tilBeneficiaryName,
      @NonNull TextInputLayout tilBranchName) {
    this.root = rootView;
    this.submitButton = btnSubmit;
    this.bankAccountInput = etBankAccount;
    this.bankIdInput = etBankId;
    this.bankProvinceInput = etBankProvince;
    this.beneficiaryCityInput = etBeneficiaryCity;
    this.beneficiaryNameInput = etBeneficiaryName;
    this.branchNameInput = etBranchName;
    this.bankAccountLayout = tilBankAccount;
    this.bankIdLayout = tilBankId;
    this.bankProvinceLayout = tilBankProvince;
    this.beneficiaryCityLayout = tilBeneficiaryCity;
    this.beneficiaryNameLayout = tilBeneficiaryName;
    this.branchNameLayout = tilBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActCashoutAddcardVietnamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCashoutAddcardVietnamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attach is
    // always false here, so the call returns the layout's own root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.act_cashout_addcard_vietnam, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCashoutAddcardVietnamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id naming the view that was
    // not found. The lookups run in a fixed order, so only the first missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      AppCompatAutoCompleteTextView etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_bank_id;
      AppCompatAutoCompleteTextView etBankId = ViewBindings.findChildViewById(rootView, id);
      if (etBankId == null) {
        break missingId;
      }

      id = R.id.et_bank_province;
      AppCompatAutoCompleteTextView etBankProvince = ViewBindings.findChildViewById(rootView, id);
      if (etBankProvince == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_city;
      AppCompatAutoCompleteTextView etBeneficiaryCity = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryCity == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_name;
      AppCompatAutoCompleteTextView etBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      AppCompatAutoCompleteTextView etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.til_bank_account;
      TextInputLayout tilBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccount == null) {
        break missingId;
      }

      id = R.id.til_bank_id;
      TextInputLayout tilBankId = ViewBindings.findChildViewById(rootView, id);
      if (tilBankId == null) {
        break missingId;
      }

      id = R.id.til_bank_province;
      TextInputLayout tilBankProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilBankProvince == null) {
        break missingId;
      }

      id = R.id.til_beneficiary_city;
      TextInputLayout tilBeneficiaryCity = ViewBindings.findChildViewById(rootView, id);
      if (tilBeneficiaryCity == null) {
        break missingId;
      }

      id = R.id.til_beneficiary_name;
      TextInputLayout tilBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (tilBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.til_branch_name;
      TextInputLayout tilBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tilBranchName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type fails here
      // with a ClassCastException, and only after all thirteen lookups have succeeded.
      return new ActCashoutAddcardVietnamBinding((LinearLayout) rootView, btnSubmit, etBankAccount,
          etBankId, etBankProvince, etBeneficiaryCity, etBeneficiaryName, etBranchName,
          tilBankAccount, tilBankId, tilBankProvince, tilBeneficiaryCity, tilBeneficiaryName,
          tilBranchName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/entry, for example ending in id/et_bank_id, and the message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
