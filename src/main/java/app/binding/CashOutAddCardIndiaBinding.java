/*
 * Wraps the views of the India add-card cash-out layout so callers reach each input and its
 * wrapper through typed final fields instead of repeated id lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind checks fifteen ids below the
 * root and either builds the holder or throws, naming the first id it could not find. Every
 * reference is fixed at construction and points into the one inflated tree that getRoot returns.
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

public final class CashOutAddCardIndiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton submitButton;

  @NonNull
  public final AppCompatAutoCompleteTextView addressField;

  @NonNull
  public final AppCompatAutoCompleteTextView bankAccountField;

  @NonNull
  public final AppCompatAutoCompleteTextView emailField;

  @NonNull
  public final AppCompatAutoCompleteTextView ifscField;

  @NonNull
  public final AppCompatAutoCompleteTextView nameField;

  @NonNull
  public final AppCompatAutoCompleteTextView phoneField;

  @NonNull
  public final AppCompatAutoCompleteTextView vpaField;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout bankAccountLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout ifscLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout vpaLayout;

  private CashOutAddCardIndiaBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
      @NonNull AppCompatAutoCompleteTextView etAddress,
      @NonNull AppCompatAutoCompleteTextView etBankAccount,
      @NonNull AppCompatAutoCompleteTextView etEmail, @NonNull AppCompatAutoCompleteTextView etIfsc,
      @NonNull AppCompatAutoCompleteTextView etName, @NonNull AppCompatAutoCompleteTextView etPhone,
      @NonNull AppCompatAutoCompleteTextView etVpa, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBankAccount, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilIfsc, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilVpa) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    this.addressField = etAddress;
    this.bankAccountField = etBankAccount;
    this.emailField = etEmail;
    this.ifscField = etIfsc;
    this.nameField = etName;
    this.phoneField = etPhone;
    this.vpaField = etVpa;
    this.addressLayout = tilAddress;
    this.bankAccountLayout = tilBankAccount;
    this.emailLayout = tilEmail;
    this.ifscLayout = tilIfsc;
    this.nameLayout = tilName;
    this.phoneLayout = tilPhone;
    this.vpaLayout = tilVpa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutAddCardIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutAddCardIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind receives. When attachToParent is true, the parent is
    // still passed so its layout params apply, and addView then attaches the root exactly once.
    View root = inflater.inflate(R.layout.act_cashout_addcard_india, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutAddCardIndiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing id,
    // which skips the return. Because the lookups run in a fixed order, if both et_email and
    // et_phone are missing, the error names et_email.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches below rootView and returns null on no match. Its generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of giving null.
      AppButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatAutoCompleteTextView addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      AppCompatAutoCompleteTextView bankAccountField = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountField == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatAutoCompleteTextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.et_ifsc;
      AppCompatAutoCompleteTextView ifscField = ViewBindings.findChildViewById(rootView, id);
      if (ifscField == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatAutoCompleteTextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatAutoCompleteTextView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.et_vpa;
      AppCompatAutoCompleteTextView vpaField = ViewBindings.findChildViewById(rootView, id);
      if (vpaField == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.til_bank_account;
      TextInputLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_ifsc;
      TextInputLayout ifscLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifscLayout == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til_vpa;
      TextInputLayout vpaLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpaLayout == null) {
        break missingId;
      }

      // This point is reached only when all fifteen lookups succeeded.
      return new CashOutAddCardIndiaBinding((LinearLayout) rootView, submitButton, addressField,
          bankAccountField, emailField, ifscField, nameField, phoneField, vpaField, addressLayout,
          bankAccountLayout, emailLayout, ifscLayout, nameLayout, phoneLayout, vpaLayout);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
