/*
 * Inflates act_cashout_addcard_taiwan, or wraps an existing view, and exposes as typed fields its
 * LinearLayout root, a submit button and three pairs of a TextInputLayout with an auto-complete
 * field. Both inflate overloads feed bind, which resolves the seven children by id in a fixed
 * order. The constructor runs only after all seven are found, and the first missing id ends
 * binding with a NullPointerException.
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

public final class CashoutAddcardTaiwanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final AppCompatAutoCompleteTextView etBankAccount;

  @NonNull
  public final AppCompatAutoCompleteTextView etBankName;

  @NonNull
  public final AppCompatAutoCompleteTextView etBeneficiaryName;

  /**
   * The TextInputLayout wrappers are looked up separately from the fields inside them. bind does
   * not check that each et view sits inside its matching til view.
   */
  @NonNull
  public final TextInputLayout tilBankAccount;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilBeneficiaryName;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private CashoutAddcardTaiwanBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnSubmit, @NonNull AppCompatAutoCompleteTextView etBankAccount,
      @NonNull AppCompatAutoCompleteTextView etBankName,
      @NonNull AppCompatAutoCompleteTextView etBeneficiaryName,
      @NonNull TextInputLayout tilBankAccount, @NonNull TextInputLayout tilBankName,
      @NonNull TextInputLayout tilBeneficiaryName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etBeneficiaryName = etBeneficiaryName;
    this.tilBankAccount = tilBankAccount;
    this.tilBankName = tilBankName;
    this.tilBeneficiaryName = tilBeneficiaryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutAddcardTaiwanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutAddcardTaiwanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is this layout's LinearLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.act_cashout_addcard_taiwan, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout whose descendants include all seven ids. Any
   * other root type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static CashoutAddcardTaiwanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_submit is checked first, so when btn_submit and et_bank_name are both absent, the
      // message names btn_submit.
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

      id = R.id.et_bank_name;
      AppCompatAutoCompleteTextView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_name;
      AppCompatAutoCompleteTextView etBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.til_bank_account;
      TextInputLayout tilBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccount == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.til_beneficiary_name;
      TextInputLayout tilBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (tilBeneficiaryName == null) {
        break missingId;
      }

      return new CashoutAddcardTaiwanBinding((LinearLayout) rootView, btnSubmit, etBankAccount,
          etBankName, etBeneficiaryName, tilBankAccount, tilBankName, tilBeneficiaryName);
    }
    // Runs only after a break, with id set to the lookup that failed. An id missing from the
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
